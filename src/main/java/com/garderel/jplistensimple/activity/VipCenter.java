/*
 * Lets a user compare three membership plans on tabs, pick a term with radio buttons, and start a
 * purchase in PayOrderActivity with a computed price, subject and generated order number. Views
 * are looked up by hand in init() and bound by ButterKnife, so onCreate must inflate the layout
 * and bind before init() and initData() touch them. initData() fills the account header from
 * AccountManager and resets the default term choices. The activity stays registered on EventBus
 * from onCreate to onDestroy, so a LoginEvent re-runs initData() to refresh the header after the
 * user signs in elsewhere. Every purchase button first checks login and sends logged-out users to
 * LoginActivity instead.
 */
package com.garderel.jplistensimple.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.MyGridAdapter;
import com.garderel.jplistensimple.event.LoginEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.MyGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipCenter extends AppCompatActivity {
    private ImageView backBtn;
    private CircleImageView photo;
    private String username;
    private TextView name;
    /**
     * The all-site plan's term choices of 1, 6, 12 and 36 months; buyAllVip maps the checked one
     * to a month count for plan type 1.
     */
    @BindView(R.id.rb_all_vip_1) RadioButton rb_all_vip_1;
    @BindView(R.id.rb_all_vip_6)
    RadioButton rb_all_vip_6;
    @BindView(R.id.rb_all_vip_12)
    RadioButton rb_all_vip_12;
    @BindView(R.id.rb_all_vip_36)
    RadioButton rb_all_vip_36;

    /**
     * The app-only plan's term choices, read by buyLocalVip for plan type 2 with the same month
     * counts as the all-site group.
     */
    @BindView(R.id.rb_local_vip_1) RadioButton rb_local_vip_1;
    @BindView(R.id.rb_local_vip_6)
    RadioButton rb_local_vip_6;
    @BindView(R.id.rb_local_vip_12)
    RadioButton rb_local_vip_12;
    @BindView(R.id.rb_local_vip_36)
    RadioButton rb_local_vip_36;

    /**
     * The gold plan's term choices, which unlike the other two groups offer 3 months and no 36,
     * read by buyGoldVip for plan type 0.
     */
    @BindView(R.id.rb_gold_vip_1) RadioButton rb_gold_vip_1;
    @BindView(R.id.rb_gold_vip_3)
    RadioButton rb_gold_vip_3;
    @BindView(R.id.rb_gold_vip_6)
    RadioButton rb_gold_vip_6;
    @BindView(R.id.rb_gold_vip_12)
    RadioButton rb_gold_vip_12;

    private Context mContext;
    private TabHost th;
    @BindView(R.id.img_vip_hint) ImageView img_vip_hint;
    private TextView state, localVip;
    private MyGridView gv_tequan;
    /**
     * Holds the price of the most recent buyVip call; it is recomputed on each purchase, so it
     * only reflects the last order started.
     */
    private double price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 填充式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_vip_center);
        // Binding must follow setContentView so the @BindView fields resolve, and must precede
        // initData(), which checks the radio buttons.
        ButterKnife.bind(this);
        // Set before init() because composeLayout and MyGridAdapter both inflate or build with
        // this context.
        mContext=this;

        backBtn = findViewById(R.id.button_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Registered here and released in onDestroy, so LoginEvent deliveries reach onEvent for
        // the whole life of the activity.
        EventBus.getDefault().register(this);
        init();
        initData();
    }

    private void init() {
        photo = (CircleImageView) findViewById(R.id.img);
        name = (TextView) findViewById(R.id.buy_username);
        state = (TextView) findViewById(R.id.buy_state);
        th = (TabHost) findViewById(R.id.tabhost);
        localVip = (TextView) findViewById(R.id.view2);
        TextView goldVipText = (TextView) findViewById(R.id.view3);

        // setup() is required before adding tabs to a TabHost that is found in a layout rather
        // than hosted by a TabActivity.
        th.setup();
        th.setFocusable(false);
        // Tab tags tab1, tab2 and tab3 sit at widget indexes 0, 1 and 2; the tab-change listener
        // relies on both the tags and that order.
        th.addTab(th.newTabSpec("tab1").setIndicator(composeLayout("全站VIP", "（不含微课）", R.mipmap.ic_vip_allapp)).setContent(R.id.ll_tab1));
        th.addTab(th.newTabSpec("tab2").setIndicator(composeLayout("本应用VIP", "（不含微课）", R.mipmap.ic_vip_forever)).setContent(R.id.ll_tab2));
        th.addTab(th.newTabSpec("tab3").setIndicator(composeLayout("黄金VIP", "（全部微课）", R.mipmap.ic_vip_gold)).setContent(R.id.ll_tab3));

        gv_tequan = (MyGridView) findViewById(R.id.gv_tequan);
        gv_tequan.setFocusable(false);
        final MyGridAdapter adapter = new MyGridAdapter(mContext);
        gv_tequan.setAdapter(adapter);
        gv_tequan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each grid cell's explanation text comes from the adapter by position and is
                // shown in a dialog whose single button only closes it.
                String hint=adapter.getHint(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setMessage(hint);
                builder.setTitle("权限介绍");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
            }
        });
        localVip.setText(
                "1. 免费用户单词可以闯1关，本应用VIP用户可以闯所有的单词关卡;\n"+
                "2. 本应用VIP应用内无广告，给您一个安静高效的学习空间;\n"+
                "3. VIP用户可享受语音调速功能;\n"+
                "4. 普通用户下载每篇新闻视频花费20积分,VIP用户享受高速无限制下载;\n"+
                "5. 普通用户每篇新闻视频导出PDF花费20积分,VIP用户享受免费导出PDF权限;\n" +
                "6. 普通用户可以免费评测3句，VIP会员可以全部评测;\n"+
                "注：本应用VIP仅限本Android应用使用。"
        );
        goldVipText.setText(
                "1. 免费送日语真题书+核心词汇书(PDF版)；\n" +
                "2. 新标准日本语初、中、高级，日语N1、N2、N3词汇、听力、语法、阅读等考试专项精讲的所有微课全部免费学习；\n" +
                "3. 尊享个性化学习：历年真题解析一键详解；\n" +
                "4. 享受全站VIP特权；"
        );

        // When the launching intent's "from" extra equals that value, the gold tab (index 2) opens
        // first; otherwise the app-only tab (index 1) does.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("from")) && "imooc".equals(getIntent().getStringExtra("from"))) {
            View view = th.getTabWidget().getChildAt(2);
            // 0x80FDDA94 is an ARGB color at half alpha, used as the selected-tab highlight;
            // 0x00FFFFFF below has zero alpha and clears it.
            view.setBackgroundColor(0x80FDDA94);
            th.setCurrentTab(2);
        } else {
            View view = th.getTabWidget().getChildAt(1);
            view.setBackgroundColor(0x80FDDA94);
            th.setCurrentTab(1);
        }

        // Attached after the initial setCurrentTab, so that first selection does not reach this
        // listener, which is why its highlight is painted by hand above.
        th.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                Log.e("tabid", s);
                // Each case highlights the chosen tab's indicator and clears the other two, so
                // exactly one of the three stays tinted.
                switch (s) {
                    case "tab1":
                        View view = th.getTabWidget().getChildAt(0);
                        view.setBackgroundColor(0x80FDDA94);
                        th.getTabWidget().getChildAt(1).setBackgroundColor(0x00FFFFFF);
                        th.getTabWidget().getChildAt(2).setBackgroundColor(0x00FFFFFF);
                        break;
                    case "tab2":
                        view = th.getTabWidget().getChildAt(0);
                        view.setBackgroundColor(0x00FFFFFF);
                        th.getTabWidget().getChildAt(1).setBackgroundColor(0x80FDDA94);
                        th.getTabWidget().getChildAt(2).setBackgroundColor(0x00FFFFFF);
                        break;
                    case "tab3":
                        view = th.getTabWidget().getChildAt(0);
                        view.setBackgroundColor(0x00FFFFFF);
                        th.getTabWidget().getChildAt(1).setBackgroundColor(0x00FFFFFF);
                        th.getTabWidget().getChildAt(2).setBackgroundColor(0x80FDDA94);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Builds a tab indicator from the grid_item layout, filling its icon, title and the bracketed
     * note under it.
     */
    public View composeLayout(String str, String text, int image) {
        View indicatorView = LayoutInflater.from(mContext).inflate(R.layout.grid_item, null);
        ImageView img = (ImageView) indicatorView.findViewById(R.id.iv_item);
        TextView txt = (TextView) indicatorView.findViewById(R.id.tv_item);
        TextView tv_item_hint = (TextView) indicatorView.findViewById(R.id.tv_item_hint);
        img.setImageResource(image);
        txt.setText(str);
        tv_item_hint.setText(text);

        return indicatorView;
    }

    /**
     * Computes the price and passes it, with plan type, months and a fresh order number, to
     * PayOrderActivity. Type 1 is all-site, 2 is app-only and 0 is gold, matching the three buy
     * handlers.
     */
    private void buyVip(int type,int month) {
        Intent intent = new Intent(mContext, PayOrderActivity.class);
        price = getMoney(type,month);
        intent.putExtra("month", month);
        intent.putExtra("vipType", type);
        intent.putExtra("out_trade_no", getOutTradeNo());
        // Sent as text, so a price of 99 arrives as "99.0".
        intent.putExtra("price", "" + price);
        if (type == 1) {
            intent.putExtra("subject", "全站vip");
            intent.putExtra("body", "花费" + price + "元购买全站vip");
        } else if (type == 2) {
            // A month value of 0 labels the order as permanent. None of the radio handlers pass 0.
            if (month == 0) {
                intent.putExtra("subject", "永久vip");
            } else {
                intent.putExtra("subject", "本应用vip");
            }
            intent.putExtra("body", "花费" + price + "元购买永久vip");
        } else if (type == 0) {
            intent.putExtra("subject", "黄金会员");
            intent.putExtra("body", "标准日本语-花费" + price + "元购买标准日本语黄金会员");
        }
        startActivity(intent);
    }

    /**
     * Looks up a fixed price table by plan type and months. For example, type 2 with 12 months
     * gives 99, and type 0 with 3 months gives 288. Any type or month not listed falls through and
     * returns 0.
     */
    public double getMoney(int type,int month){
        double money = 0;
        if (type == 1) {
            switch (month){
                case 1: money=50;break;
                case 6:money=199;break;
                case 12:money=298;break;
                case 36:money=588;break;
            }
        } else if (type == 2) {
            switch (month){
                case 1: money=25;break;
                case 6:money=69;break;
                case 12:money=99;break;
                case 36:money=199;break;
            }
        } else if (type == 0) {
            switch (month){
                case 1: money=98;break;
                case 3:money=288;break;
                case 6:money=518;break;
                case 12:money=998;break;
            }
        }
        return  money;
    }

    @OnClick(R.id.buy_gold_vip)
    void buyGoldVip() {
        // Logged-out users are sent to log in, and no order is built.
        if (!isLoginIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (rb_gold_vip_1.isChecked()) {
                buyVip(0,1);
            } else if (rb_gold_vip_3.isChecked()) {
                buyVip(0,3);
            } else if (rb_gold_vip_6.isChecked()) {
                buyVip(0,6);
            } else if (rb_gold_vip_12.isChecked()) {
                buyVip(0,12);
            }else {
                ToastUtil.showToast(mContext, "请选择购买VIP类型");
            }
        }

    }

    @OnClick(R.id.copy_hint)
    void copyHint(){
        ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies a fixed account name to the clipboard so the user can paste it into a search, as
        // the toast describes.
        clip.setPrimaryClip(ClipData.newPlainText(null, "AI日本語"));
        ToastUtil.showToast(mContext,"公众号已复制，赶快关注微信公众号领会员啦！");
    }

    @OnClick(R.id.buy_local_vip)
    void buyLocalVip() {
        if (!isLoginIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (rb_local_vip_1.isChecked()) {
                buyVip(2,1);
            } else if (rb_local_vip_6.isChecked()) {
                buyVip(2,6);
            } else if (rb_local_vip_12.isChecked()) {
                buyVip(2,12);
            } else if (rb_local_vip_36.isChecked()) {
                buyVip(2,36);
            }else {
                ToastUtil.showToast(mContext, "请选择购买VIP类型");
            }
        }

    }

    @OnClick(R.id.buy_all_vip)
    void buyAllVip() {
        if (!isLoginIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if (rb_all_vip_1.isChecked()) {
                buyVip(1,1);
            } else if (rb_all_vip_6.isChecked()) {
                buyVip(1,6);
            } else if (rb_all_vip_12.isChecked()) {
                buyVip(1,12);
            } else if (rb_all_vip_36.isChecked()) {
                buyVip(1,36);
            }else {
                ToastUtil.showToast(mContext, "请选择购买VIP类型");
            }
        }

    }

    /**
     * Opens the coin purchase screen for logged-in users, passing its title as an extra.
     */
    @OnClick(R.id.buy_iyubi)
    void buyIyubi() {
        if (!isLoginIn()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Intent intent=new Intent();
            intent.setClass(mContext,BuyIyubiActivity.class);
            intent.putExtra("title","购买爱语币");
            startActivity(intent);
        }

    }

    /**
     * Tapping the avatar or the username opens login only when logged out; for a logged-in user
     * both taps do nothing.
     */
    @OnClick(R.id.buy_photo)
    void login() {
        if (!AccountManager.newInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @OnClick(R.id.buy_username)
    void login1() {
        if (!AccountManager.newInstance().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    private boolean isLoginIn() {
        return AccountManager.newInstance().isLogin();
    }

    /**
     * Resets each plan's default term and redraws the header for the current account state.
     * Because onEvent also calls this, a login restores the default term choices.
     */
    private void initData() {
        rb_all_vip_1.setChecked(true);
        rb_local_vip_12.setChecked(true);
        rb_gold_vip_1.setChecked(true);
        if (AccountManager.newInstance().isLogin()) {
            // A signature built from the current time gives each load a new cache key, so a
            // changed avatar at the same address is fetched again instead of reused from Glide's
            // cache.
            Glide.with(mContext)
                    .load(AccountManager.newInstance().getImgSrc()).placeholder(R.mipmap.ic_elvator).error(R.mipmap.ic_elvator)
                    .signature(new StringSignature(System.currentTimeMillis() + "")).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    photo.setImageDrawable(resource);
                }
            });
            username = AccountManager.newInstance().getUserName();
            name.setVisibility(View.VISIBLE);
            name.setText(username);
            if (AccountManager.newInstance().isVip()) {
                img_vip_hint.setVisibility(View.VISIBLE);

                // The expiry is shown as a date, or as the lifetime label via parseVipTime.
                state.setText(parseVipTime(AccountManager.newInstance().getExpireTime()));
            } else {
                img_vip_hint.setVisibility(View.GONE);
                state.setText(R.string.person_not_vip);
            }
        } else {
            // Logged out: show the default avatar, hide the name and VIP badge, and prompt to log
            // in.
            Glide.with(mContext).load(R.mipmap.ic_elvator).into(photo);
            img_vip_hint.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
            state.setText("请登录");
        }
    }

    // 订单号：时间戳加随机数，截取前15位
    private String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);
        Random r = new Random();
        key = key + Math.abs(r.nextInt());
        return key.substring(0, 15);
    }

    /**
     * Treats the value as seconds since the epoch. A negative value, or one past the cutoff date
     * parsed below (converted to seconds for the comparison), is labeled lifetime.
     */
    private String parseVipTime(String timetamp) {
        String deadline = "";
        long time = Long.parseLong(timetamp);
        if (time < 0) {
            deadline = "终身VIP";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            try {
                long allLife = sdf.parse("2099-01-01").getTime() / 1000;
                if (time > allLife) {
                    deadline = "终身VIP";
                } else {
                    // Multiplied by 1000 because Date expects milliseconds while the stored value
                    // is in seconds.
                    deadline = sdf.format(new Date(time * 1000));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return deadline;
    }

    /**
     * Delivered on the main thread, so initData() can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding the destroyed activity and calling
        // initData() on its views.
        EventBus.getDefault().unregister(this);
    }
}
