/*
 * Shows a share card with the user's name, level, the number of words answered at the stored
 * level, the percentage answered correctly and the avatar. The share button opens a share dialog
 * pointed at share.png in the external images directory, then screenshots the window into that
 * same file. When a share completes, a credits endpoint is called with the user id, the level and
 * a Base64-encoded date. The reply picks a toast, and each reply with a body, and each failure,
 * closes the activity.
 */
package com.garderel.jplistensimple.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.SignBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*背单词分享*/
public class WordShareActivity extends Activity {

    /**
     * These fields stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.txt_username)
    TextView txt_username;
    @BindView(R.id.txt_level)
    TextView txt_level;
    @BindView(R.id.txt_wordNum)
    TextView txt_wordNum;
    @BindView(R.id.txt_ratio)
    TextView txt_ratio;
    @BindView(R.id.iv_elvator)
    CircleImageView iv_elvator;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.txt_cancel)
    TextView txt_cancel;

    private Context mContext;
    private WordDao mWordDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_word_share);
        // Binding must follow setContentView, because it looks the ids up in that layout.
        ButterKnife.bind(this);

        mContext = this;
        mWordDao = new WordDao(mContext);

        txt_username.setText(AccountManager.newInstance().getUserName());
        // The stored "n_level" int is the key for both the answered count and the right-answer
        // count below.
        int wordNum=mWordDao.getAnsweredWordSum(SPUtil.Instance().loadInt("n_level"));
        // The subtraction runs before string concatenation, so a loadLevel result of 3 shows "2".
        txt_level.setText(SPUtil.Instance().loadLevel(SPUtil.Instance().loadInt("n_level"))-1+"");
        txt_wordNum.setText(wordNum+"");
        // The 1d factor forces floating division, and zero answered words gives 0 instead of a 0/0
        // NaN; for example, 45 right of 60 gives 45.0/60*100 = 75.0.
        double ratio=wordNum==0?0:mWordDao.getRightWordSum(SPUtil.Instance().loadInt("n_level"))*1d/wordNum*100;
        // %.0f rounds to a whole number, so 66.67 shows as "67%".
        txt_ratio.setText(String.format("%.0f", ratio)+"%");
        // The current-time signature gives each load a new cache key, so the avatar is fetched
        // again instead of served from Glide's cache. Both a missing image and a failed load show
        // ic_elvator.
        Glide.with(mContext).load(AccountManager.newInstance().getImgSrc())
                .placeholder(R.mipmap.ic_elvator)
                .error(R.mipmap.ic_elvator)
                .signature(new StringSignature("" + System.currentTimeMillis()))
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        iv_elvator.setImageDrawable(resource);
                    }
                });
    }

    @OnClick(R.id.btn_share)
    void share() {
        // 82 becomes the srid query parameter of the credits request, and the string becomes its
        // appid parameter.
        showShareOnMoment(this, 82, AccountManager.newInstance().getUserId() + "", "YOUR_APP_ID");  //分享成功，调取加积分接口
        // Writes the window screenshot to the same share.png path that the dialog was given.
        writeBitmapToFile();
    }

    @OnClick(R.id.txt_cancel)
    void cancel() {
        finish();
    }

    //分享到朋友圈
    public void showShareOnMoment(Context context, final int flag, final String userID, final String AppId) {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Silent mode shares directly instead of opening an edit page first.
        oks.setSilent(true);

        // These three platforms are left out of the share grid.
        oks.addHiddenPlatform(SinaWeibo.NAME);
        oks.addHiddenPlatform(QQ.NAME);
        oks.addHiddenPlatform(Wechat.NAME);

        // Must match the directory and file name that writeBitmapToFile writes to.
        String customeImageUrl = CommonUtils.getExternalFilesDir("images") +
                "/share.png";
        oks.setImagePath(customeImageUrl);

        oks.setSilent(true);

        // Only a completed share triggers the credits request; error and cancel are just logged,
        // and the activity stays open.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                //Share successful, get extra points and red packages
                startInterfaceADDScore(flag, userID, AppId);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("--分享失败===", throwable.toString());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("--分享取消===", "....");
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    private void startInterfaceADDScore(int flag, String userID, String appid) {

        // Uses the same value as the displayed level, for example "2" when loadLevel returns 3.
        String idIndex = SPUtil.Instance().loadLevel(SPUtil.Instance().loadInt("n_level")) - 1 + "";
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);  //current time
        // Today's date, as yyyy-MM-dd, is Base64-encoded and sent as the flag parameter.
        String time = Base64.encodeToString(dateString.getBytes(), Base64.DEFAULT);

        String url = "http://api.credits.example/credits/updateScore.jsp?srid=" +
                flag + "&mobile=1&flag=" + time +
                "&uid=" + userID + "&appid=" + appid + "&idindex=" + idIndex;
        // The whole URL, query included, is passed to updateJifen.
        Call<SignBean> call = HttpRetrofitManager.getInstance().getRetrofitService().updateJifen(url);
        call.enqueue(new Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                final SignBean bean = response.body();
                // A response without a parsed body closes the activity with no message.
                if (bean == null) {
                    finish();
                    return;
                }
                // Amounts are scaled by 0.01 before formatting, so a money value of 150 is shown
                // as 1.5 before getFormatDouble. An empty money field counts as 0 and selects the
                // message with only the total. The total is parsed without a check, so it must be
                // a numeric string.
                if ("200".equals(bean.getResult())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            float moneyThisTime = 0;
                            if (!TextUtils.isEmpty(bean.getMoney())) {
                                moneyThisTime = Float.parseFloat(bean.getMoney());
                            }
                            float moneyTotal = Float.parseFloat(bean.getTotalcredit());
                            if (moneyThisTime > 0) {
                                Toast.makeText(mContext, "分享成功," + "本次分享获得" + CommonUtils.getFormatDouble(moneyThisTime * 0.01) + "元,总计: " +
                                        CommonUtils.getFormatDouble(moneyTotal * 0.01) + "元,满10元可在\"AI学语言\"公众号提现", Toast.LENGTH_LONG).show();
                                finish();
                            } else {
                                Toast.makeText(mContext, "分享成功," + "总计: " + CommonUtils.getFormatDouble(moneyTotal * 0.01) + "元,满10元可在\"AI学语言\"公众号提现", Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }
                    });
                } else if ("203".equals(bean.getResult())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mContext, "分享成功，每日最多可领取3次红包", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Runs for every non-null body, whatever the result, after the toast runnable is
                // posted.
                finish();
            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {
                // Network or parse failures show a short failure toast and close the activity.
                Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    public void writeBitmapToFile() {
        // The decor view covers the whole window, so the capture includes the card and its
        // buttons.
        View view = getWindow().getDecorView();
        ((TextView)findViewById(R.id.tv_desc)).setText("刚刚在 「标准日本语」上完成了打卡");
        //设置当前View可绘制cache,即可支持截图
        view.setDrawingCacheEnabled(true);

        // Drawing caching must be enabled first, or no cache bitmap is built.
        view.buildDrawingCache();

        // getDrawingCache can return null, for example before layout, and in that case no file is
        // written.
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            // Marking the bitmap opaque drops the alpha channel from the saved PNG.
            bitmap.setHasAlpha(false);
            bitmap.prepareToDraw();
            File newpngfile = new File(CommonUtils.getExternalFilesDir("images"),
                    "share.png");
            // Deleting first means the file on disk holds only this capture.
            if (newpngfile.exists()) {
                newpngfile.delete();
            }
            FileOutputStream out;
            try {
                out = new FileOutputStream(newpngfile);
                // PNG is lossless, so the quality value of 90 does not change the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
                out.close();
            } catch (FileNotFoundException e) {
                // Write errors are only printed, so share.png may be missing or partly written
                // afterwards.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
