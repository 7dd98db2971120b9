/*
 * Lists the user's conversations through MessagePresenter, in one of two modes. In the normal mode
 * a tapped entry opens ChattingActivity. In share mode, started by the static getIntent, a tap
 * opens a confirm dialog, and confirming sends the shared content to that conversation. A
 * successful send with a feed id is then reported through doingHandle(4, id) before the screen
 * closes. The back button and back key both go through pushInitBack, which reopens the main
 * activity when the screen was launched from a push.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.holybible.widget.recycler.EndlessListRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.MessageFormat;
import java.util.List;

import personal.zaldenix.personalhomelibrary.data.local.HLDBManager;
import personal.zaldenix.personalhomelibrary.data.model.ChatListBean;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiResponse;
import personal.iyuba.personalhomelibrary.helper.PersonalSPHelper;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.zaldenix.personalhomelibrary.widget.dialog.WaitDialog;
import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;

import timber.log.Timber;
import personal.zaldenix.personalhomelibrary.ui.message.MessageAdapter;
import personal.zaldenix.personalhomelibrary.ui.message.MessagePresenter;

public class MessageActivity extends BasicActivity implements MessageMvpView {

    /**
     * 分享传递参数
     */
    public static final String SHARE_INIT = "share_init";

    /**
     * Extra keys filled by getIntent and read back by showShareDialog when a share is sent.
     */
    public static final String SHARE_CONTENT = "share_content";
    public static final String SHARE_IMAGE = "share_image";
    public static final String SHARE_IMAGE_ALL = "share_image_all";
    public static final String SHARE_FEED_ID = "share_feed_id";
    public static final String SHARE_AUTHOR_ID = "share_author_id";

    public static final String SHARE_TYPE = "share_type";

    @BindView(R2.id.swipe_refresh_container)
    SwipeRefreshLayout mSwipeRefreshContainer;
    @BindView(R2.id.recycler_view)
    EndlessListRecyclerView mRecyclerView;
    @BindView(R2.id.text_title)
    TextView mTvTitle;

    MessagePresenter mPresenter;

    /**
     * Set to 1 by onLatestLoaded and to the page passed to onMoreLoaded.
     */
    private int currentPage;

    private MessageAdapter mAdapter;

    /**
     * 设置全局context
     */
    private Context mContext;

    private int mUid;

    /**
     * 推送页面初始化
     */
    private String isPushInit;

    private WaitDialog waiting;

    /**
     * Class name of the activity that pushInitBack starts; it comes from PersonalManager, or from
     * PersonalSPHelper when that is empty.
     */
    private String mainActivityPath;

    /**
     * 是否分享
     */
    private boolean isShare;

    /**
     * 得到intent
     */
    public static Intent getIntent(Context context, String content, String image, String imageAll,
                                   String type, String feedId, String author) {

        // Setting SHARE_INIT to true is what switches the new activity into share mode through
        // initIntent.
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra(SHARE_INIT, true);
        intent.putExtra(SHARE_CONTENT, content);
        intent.putExtra(SHARE_IMAGE, image);
        intent.putExtra(SHARE_IMAGE_ALL, imageAll);
        intent.putExtra(SHARE_TYPE, type);
        intent.putExtra(SHARE_FEED_ID, feedId);
        intent.putExtra(SHARE_AUTHOR_ID, author);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_personal);
        ButterKnife.bind(this);
        mContext = this;
        // Created here but attached to this view only in onPostCreate, after the views are bound.
        mPresenter = new MessagePresenter();
        currentPage = 0;
        waiting = new WaitDialog(this).setContent(getString(R.string.loading_personal));
        waiting.setCancelable(false);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mPresenter.attachView(this);
        // The extra is read as a String; only the value "1" is later treated as a push launch.
        if (getIntent().getStringExtra("push_init") != null) {
            isPushInit = getIntent().getStringExtra("push_init");
        } else {
            isPushInit = "0";
        }
        mAdapter = new MessageAdapter();
        mAdapter.setOnItemClickListener(mItemClickListener);
        // Must run before the title check below, which depends on isShare.
        initIntent();
        if (isShare) {
            mTvTitle.setText("发送给");
        }

        mSwipeRefreshContainer.setColorSchemeResources(R.color.blue_personal, R.color.purple_personal, R
                .color.orange_personal, R.color.red_personal);
        mSwipeRefreshContainer.setOnRefreshListener(refreshListener);
        mRecyclerView.setOnEndlessListener(mEndlessListener);
        // Endless loading starts off; the presenter switches it through setRecyclerEndless, and
        // onEndless does nothing anyway.
        mRecyclerView.setEndless(false);
        mRecyclerView.setAdapter(mAdapter);

        mUid = PersonalManager.getInstance().getUserId();
        // A user id of 0 counts as unset, so the stored id is loaded and written back into
        // PersonalManager.
        if (mUid == 0) {
            mUid = PersonalSPHelper.getInstance().getUserId();
            PersonalManager.getInstance().setUserId(mUid);
        }
        Timber.e("push——uid" + mUid);
        mainActivityPath = PersonalManager.getInstance().getMainPath();
        if (TextUtils.isEmpty(mainActivityPath)) {
            mainActivityPath = PersonalSPHelper.getInstance().getMainPath();
            // With an empty path the user only sees a toast, and pushInitBack then simply
            // finishes.
            if (TextUtils.isEmpty(mainActivityPath)) {
                ToastFactory.showShort(this, "mainActivityPath为空！");
            }
        }
        // Requests page 1; onResume, which runs after onPostCreate, requests page 1 again, so each
        // return to this screen reloads the list.
        mPresenter.getMessageList(mUid, 1);
    }

    /**
     * 初始化intent
     */
    private void initIntent() {
        isShare = getIntent().getBooleanExtra(SHARE_INIT, false);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mPresenter.getMessageList(mUid, 1);
        }
    };

    private EndlessListRecyclerView.OnEndlessListener mEndlessListener = new EndlessListRecyclerView
            .OnEndlessListener() {
        @Override
        public void onEndless() {

            // 禁止自动加载
        }
    };

    private MessageAdapter.OnItemClickListener mItemClickListener = new MessageAdapter
            .OnItemClickListener() {
        @Override
        public void onItemClick(ChatListBean.MessageUser messageLetter) {
            if (isShare) {
                showShareDialog(messageLetter);
            } else {
                // Picks the group id: toGroupid by default, or groupId for "special" entries, so
                // flag "special" with toGroupid 0 and groupId 12 gives 12.
                int GroupId = messageLetter.toGroupid;
                if (messageLetter.flag.equals("special")) {
                    GroupId = messageLetter.groupId;
                } else if (messageLetter.flag.equals("two") && GroupId != 0) {
                    // 防止重复setGroupId
                    HLDBManager manager = HLDBManager.getInstance();
                    // For a "two" entry with a non-zero toGroupid, the local database stores the
                    // group id for this user pair only when it has none yet (0).
                    int id = manager.getGroupId(messageLetter.toUid, PersonalManager.getInstance().getUserId());
                    Timber.e("userId" + messageLetter.toUid + "groupId" + id);
                    //将群组加入数据库
                    if (id == 0) {
                        manager.setGroupId(messageLetter.toUid, PersonalManager.getInstance().getUserId
                                (), GroupId);
                    }
                }
                startActivity(ChattingActivity.buildIntent(MessageActivity.this, messageLetter
                        .toUid, GroupId, messageLetter.userName, messageLetter.groupTitle, messageLetter
                        .flag));
            }
        }
    };


    /**
     * 显示dialog
     */
    private void showShareDialog(ChatListBean.MessageUser messageLetter) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.item_share_personal, null);
        // show() runs first so that the dialog's window is set up before its content is replaced
        // with the inflated share layout.
        dialog.show();
        dialog.getWindow().setContentView(view);
        CircleImageView photo = (CircleImageView) view.findViewById(R.id.image_user);
        TextView name = (TextView) view.findViewById(R.id.text_username);
        TextView contentTv = (TextView) view.findViewById(R.id.text_title_content);
        ImageView imageIv = (ImageView) view.findViewById(R.id.iv_photo);
        LinearLayout shadow = (LinearLayout) view.findViewById(R.id.ll_shadow);
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView sure = (TextView) view.findViewById(R.id.tv_sure);
        //传入的参数
        String image = getIntent().getStringExtra(SHARE_IMAGE);
        String imageAll = getIntent().getStringExtra(SHARE_IMAGE_ALL);
        String content = getIntent().getStringExtra(SHARE_CONTENT);
        String type = getIntent().getStringExtra(SHARE_TYPE);
        String feedId = getIntent().getStringExtra(SHARE_FEED_ID);
        String author = getIntent().getStringExtra(SHARE_AUTHOR_ID);
        Glide.with(mContext).load(messageLetter.getImage()).placeholder(R.drawable.defaultavatar_personal)
                .dontAnimate().into(photo);
        // A "two" entry shows the other user's name; any other flag shows the group title.
        name.setText(messageLetter.flag.equals("two") ? messageLetter.userName : messageLetter.groupTitle);
        contentTv.setText(content);
        // The type is sent as "video" only when it is "video"; any other value, for example
        // "image", becomes "pic". The play shadow follows the same test.
        String topicType = type.equals("video") ? type : "pic";
        if (type.equals("video")) {
            shadow.setVisibility(View.VISIBLE);
        } else {
            shadow.setVisibility(View.GONE);
        }
        //加载图片
        Glide.with(mContext).load(imageAll).placeholder(R.drawable.defaultavatar_personal)
                .dontAnimate().into(imageIv);
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //确定
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same group id rule as an item tap, but without the database step.
                int GroupId = messageLetter.toGroupid;
                if (messageLetter.flag.equals("special")) {
                    GroupId = messageLetter.groupId;
                }
                // The result comes back in onSendMessageLetterSuccess.
                mPresenter.sendMessageLetter(GroupId, messageLetter.toUid, content, messageLetter.flag
                        , image, topicType, feedId, author);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getMessageList(mUid, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached here so the presenter stops calling back into a destroyed activity.
        mPresenter.detachView();
    }

    @TargetApi(23)
    @OnClick(R2.id.image_back)
    void back() {
        pushInitBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            pushInitBack();
        }
        // For the back key, pushInitBack runs before the default key handling and finishes the activity.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回操作
     */
    private void pushInitBack() {
        // Only a push launch ("1") goes back to the main activity; every other case just finishes.
        if (!TextUtils.isEmpty(isPushInit) && isPushInit.equals("1")) {
            if (!TextUtils.isEmpty(mainActivityPath)) {

                Intent intent = new Intent();

                // The main activity is addressed by class name within this package, and
                // REORDER_TO_FRONT brings a running instance forward instead of stacking a new
                // one.
                intent.setClassName(getPackageName(), mainActivityPath);

                intent.putExtra("push_init", true);

                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                startActivity(intent);
            }
        }
        // Runs in every case, after any main activity start.
        finish();
    }

    /**
     * 显示消息
     */
    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(this, message);
    }

    /**
     * 设置下拉
     */
    @Override
    public void setSwipeRefreshing(boolean isRefreshing) {
        mSwipeRefreshContainer.setRefreshing(isRefreshing);
    }

    /**
     * 设置recyclerView滑动结束
     */
    @Override
    public void setRecyclerEndless(boolean isEndless) {
        mRecyclerView.setEndless(isEndless);
    }

    @Override
    public void onLatestLoaded(List<ChatListBean.MessageUser> data) {
        // A fresh load replaces the whole list and resets the page to 1.
        mAdapter.setData(data);
        currentPage = 1;
    }

    @Override
    public void onMoreLoaded(List<ChatListBean.MessageUser> data, int page) {
        if (isShare) {
            // 过滤掉系统消息
            for (ChatListBean.MessageUser user : data) {
                if (!TextUtils.isEmpty(user.flag) && user.flag.equals("system")) {
                    data.remove(user);
                    break;
                }
            }
            mAdapter.setData(data);
            currentPage = page;
            Timber.d(MessageFormat.format("{0}", currentPage));
        } else {
            mAdapter.setData(data);
            currentPage = page;
            Timber.d(MessageFormat.format("{0}", currentPage));
        }
    }

    /**
     * 发送私信成功，分享统计
     */
    @Override
    public void onSendMessageLetterSuccess(int code, String feedId) {
        // A non-empty feed id must parse as an int (Integer.valueOf throws otherwise). The success
        // toast and finish then wait for the doingHandle callback.
        if (!TextUtils.isEmpty(feedId)) {
            int id = Integer.valueOf(feedId);
            mPresenter.doingHandle(4, id);
        } else {
            Timber.e("分享统计失败！");
            showMessage("分享成功！");
            finish();
        }
    }

    @Override
    public void doingHandle(CnApiResponse.DoingHandle resultBean, int flag) {
        // Called after the share statistic is reported; resultBean and flag are not read, and the
        // screen closes.
        showMessage("分享成功！");
        finish();
    }

}
