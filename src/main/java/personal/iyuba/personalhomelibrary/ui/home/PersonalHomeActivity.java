/*
 * Shows a user's profile page, either the signed-in viewer's own or another user's, whose id, name
 * and first page index arrive in the launching intent. onCreate binds the views, creates the
 * presenter and wait dialog, wires the click listeners and registers with EventBus. onPostCreate
 * then compares the intent uid with the signed-in id, relabels the two action buttons, builds the
 * paged tabs and asks the presenter for basic info. The presenter answers through the
 * PersonalHomeMvpView callbacks with counts, name, gender and follow state, or with follow,
 * unfollow and fan-list results. The EventBus subscriptions refresh the info, avatar or name, but
 * only on the viewer's own profile.
 */
package personal.iyuba.personalhomelibrary.ui.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.zaldenix.personalhomelibrary.data.local.HLDBManager;
import personal.iyuba.personalhomelibrary.data.mem.UserImageStampHelper;
import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.zaldenix.personalhomelibrary.data.model.UserBasicInfo;
import personal.iyuba.personalhomelibrary.event.PersonChangeEvent;
import personal.iyuba.personalhomelibrary.event.UserCreditIncreaseEvent;
import personal.iyuba.personalhomelibrary.event.UserNameChangeEvent;
import personal.iyuba.personalhomelibrary.event.UserPhotoChangeEvent;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.ui.info.InfoFullFillActivity;
import personal.iyuba.personalhomelibrary.ui.list.FollowItem;
import personal.iyuba.personalhomelibrary.ui.list.SimpleListActivity;
import personal.iyuba.personalhomelibrary.ui.message.ChattingActivity;
import personal.iyuba.personalhomelibrary.ui.my.CommonPagerAdapter;
import personal.iyuba.personalhomelibrary.ui.my.MyActionFragment;
import personal.iyuba.personalhomelibrary.ui.my.MyCommentFragment;
import personal.iyuba.personalhomelibrary.ui.my.MySpeechFragment;
import personal.iyuba.personalhomelibrary.ui.publish.PublishDoingActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.zaldenix.personalhomelibrary.widget.dialog.WaitDialog;

import timber.log.Timber;
import personal.zaldenix.personalhomelibrary.ui.home.PersonalHomeMvpView;
import personal.zaldenix.personalhomelibrary.ui.home.PersonalHomePresenter;

public class PersonalHomeActivity extends BasicActivity implements PersonalHomeMvpView {


    /**
     * Intent extra holding the uid of the profile shown; onPostCreate reads it into currentUserId
     * with 0 as the default.
     */
    private static final String CURRENT_UID_KEY = "current_uid";

    /**
     * Intent extra holding the display name, shown until the server's name arrives in
     * onUserBasicInfoLoaded.
     */
    private static final String NAME_KEY = "name";

    @BindView(R.id.fans_attention)
    TextView mTvFansAttention;

    @BindView(R.id.fl_comment_me)
    FrameLayout mFlCommentMe;

    @BindView(R.id.fl_comment)
    FrameLayout mFlComment;

    /**
     * Holds three pages for another user's profile and four for the viewer's own, in the order
     * built by initView.
     */
    FragmentStatePagerAdapter mPagerAdapter;

    @BindView(2131493375)
    ViewPager mViewPage;

    @BindView(R.id.fl_action)
    FrameLayout mFlAction;


    @BindView(R.id.fans_fans)
    TextView mTvFansFans;

    @BindView(2131493327)
    TextView mTvChat;

    @BindView(R.id.personal_view)
    TextView mViewCountTv;

    @BindView(R.id.personal_image)
    CircleImageView person_pic;

    @BindView(R.id.name_text)
    TextView person_name;

    @BindView(R.id.name_sex)
    ImageView person_sex;

    @BindView(R.id.new_action)
    TextView mTvAction;

    @BindView(2131493326)
    TextView mTvComment;

    @BindView(R.id.fl_speech)
    FrameLayout mFlSpeech;

    @BindView(2131493328)
    TextView mTvSpeech;

    @BindView(R.id.publish_doing)
    TextView mTvPublish;

    @BindView(R.id.iv_back)
    ImageView backIv;

    @BindView(R.id.personal_fix)
    TextView fix;
    /**
     * The activity itself, kept so the anonymous listeners can build intents, toasts and dialogs.
     */
    private Context mContext;

    private PersonalHomePresenter mPresenter;

    private HLDBManager mDBManager;

    /**
     * Owner of the profile being shown; most branches compare it with mUserId to choose
     * own-profile or other-profile behaviour.
     */
    private int currentUserId;

    /**
     * Signed-in user id from PersonalManager; the button handlers treat 0 as not logged in.
     */
    private int mUserId;

    /**
     * Starts as the intent's name extra, which is null if the extra is missing, and is replaced by
     * the server's name once info loads.
     */
    private String username;

    /**
     * Intent extra with the pager index to open first.
     */
    private static final String INTO_TYPE = "type";


    MyActionFragment myActionFragment;

    /**
     * The type argument is the starting page: 0 actions, 1 comments, 2 speech, 3 the second action
     * list, which only the viewer's own profile has.
     */
    public static Intent buildIntent(Context context, int uid,String username,int type) {
        Intent intent = new Intent(context, PersonalHomeActivity.class);
        intent.putExtra(CURRENT_UID_KEY, uid);
        intent.putExtra(NAME_KEY, username);
        intent.putExtra(INTO_TYPE, type);
        return intent;
    }

    /**
     * Shown and hidden by the presenter through setWaitingDialog; cancelable, so the user can
     * dismiss it early.
     */
    private WaitDialog waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_personal_home_personal);
        // Binding has to come before initListener, because every listener is set on a bound view.
        ButterKnife.bind(this);
        mContext = this;
        waiting = new WaitDialog(mContext).setContent(getString(personal.iyuba.presonalhomelibrary.R.string.loading_personal));
        waiting.setCancelable(true);
        mPresenter = new PersonalHomePresenter();
        mDBManager = HLDBManager.getInstance();
        initListener();
        // Paired with the unregister in onDestroy; the onEvent methods below only receive events
        // while registered.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setTitle(personal.iyuba.presonalhomelibrary.R.string.personal_home_personal);

        // The view is attached before any presenter request, so the callbacks have somewhere to
        // go.
        mPresenter.attachView(this);
        mUserId = PersonalManager.getInstance().getUserId();
        currentUserId = getIntent().getIntExtra(CURRENT_UID_KEY, 0);
        username = getIntent().getStringExtra(NAME_KEY);
        int intoType = getIntent().getIntExtra(INTO_TYPE,0);
        // On the viewer's own profile the name and id are written back to PersonalManager and the
        // fix button edits the profile; otherwise it opens messaging and the publish button starts
        // as a follow button until the relation arrives.
        if (currentUserId == mUserId){
            PersonalManager.getInstance().userName = username;
            PersonalManager.getInstance().setUserId(mUserId);
            fix.setText(getString(personal.iyuba.presonalhomelibrary.R.string.person_fix_personal));
        }else {
            fix.setText(getString(personal.iyuba.presonalhomelibrary.R.string.person_message_personal));
            mTvPublish.setText(personal.iyuba.presonalhomelibrary.R.string.person_attention_personal);
        }
        initView(intoType);
        // Asynchronous; the result comes back in onUserBasicInfoLoaded, with the viewer's id first
        // and the owner's id second.
        mPresenter.getUserBasicInfo(mUserId, currentUserId);
    }

    private void initView(int intoType) {
         person_name.setText(username);
        // The signature from buildImageSignature makes Glide reload the avatar when the stamp
        // changes, instead of serving a cached copy of the same URL.
        Glide.with(this)
                .load(User.getUserBigImage(currentUserId))
                .signature(buildImageSignature(currentUserId))
                .placeholder(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.avatar_round_personal))
                .dontAnimate()
                .into(person_pic);
        // The comment tab appears only on the viewer's own profile.
        if (mUserId == currentUserId) {
            mFlComment.setVisibility(View.VISIBLE);
        } else {
            mFlComment.setVisibility(View.GONE);
        }

        // Page order must match the indexes used by onPageSelected and the tab listeners: type-1
        // actions, comments, speech, then type-2 actions only when viewing oneself.
        List<Fragment> fragments = new ArrayList<>();
         myActionFragment = MyActionFragment.newInstance(currentUserId,username,1);
        MyActionFragment mySecondActionFragment = null;
        if (mUserId == currentUserId) {
            mySecondActionFragment = MyActionFragment.newInstance(currentUserId,username,2);
        }
        fragments.add(myActionFragment);
        fragments.add(MyCommentFragment.newInstance(1,currentUserId));
        fragments.add(MySpeechFragment.newInstance(1,currentUserId));

        if (mySecondActionFragment != null) {
            fragments.add(mySecondActionFragment);
        }

        mPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(),fragments,null);
        mViewPage.setAdapter(mPagerAdapter);
        // Recolours the tabs when the user swipes, so the highlighted tab follows the visible
        // page.
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case greys the other three tabs and highlights the one for the page; an
                // unknown position changes nothing.
                switch (position) {
                    case 0:
                        setButtonNoCheck(mTvComment);
                        setButtonNoCheck(mTvSpeech);
                        setButtonNoCheck(mTvChat);
                        setButtonCheck(mTvAction);
                        break;
                    case 1:
                        setButtonNoCheck(mTvAction);
                        setButtonNoCheck(mTvSpeech);
                        setButtonNoCheck(mTvChat);
                        setButtonCheck(mTvComment);
                        break;
                    case 2:
                        setButtonNoCheck(mTvAction);
                        setButtonNoCheck(mTvComment);
                        setButtonNoCheck(mTvChat);
                        setButtonCheck(mTvSpeech);
                        break;
                    case 3:
                        setButtonNoCheck(mTvAction);
                        setButtonNoCheck(mTvComment);
                        setButtonNoCheck(mTvSpeech);
                        setButtonCheck(mTvChat);
                        break;
                    default:
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is registered first, so a start index other than 0 fires onPageSelected and
        // colours its tab; ViewPager clamps an index past the last page, so type 3 on another
        // user's profile lands on page 2.
        mViewPage.setCurrentItem(intoType);
        // A limit of 3 on each side keeps all four possible pages alive, so switching tabs never
        // recreates a fragment.
        mViewPage.setOffscreenPageLimit(3);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops late presenter results from reaching a destroyed view.
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        // Each tab frame colours its own tab right away and then switches the page; onPageSelected
        // repeats the colouring if the page actually changes.
        mFlAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonNoCheck(mTvComment);
                setButtonNoCheck(mTvSpeech);
                setButtonNoCheck(mTvChat);
                setButtonCheck(mTvAction);
                mViewPage.setCurrentItem(0);
            }
        });
        mFlCommentMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonNoCheck(mTvAction);
                setButtonNoCheck(mTvSpeech);
                setButtonNoCheck(mTvChat);
                setButtonCheck(mTvComment);
                mViewPage.setCurrentItem(1);
            }
        });
        mFlSpeech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setButtonNoCheck(mTvAction);
                setButtonNoCheck(mTvComment);
                setButtonNoCheck(mTvChat);
                setButtonCheck(mTvSpeech);
                mViewPage.setCurrentItem(2);
            }
        });
        // Goes to page 3, which exists only on the viewer's own profile; onPageSelected colours
        // the tabs, and a page that does not change keeps its tab.
        mTvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPage.setCurrentItem(3);
            }
        });

        // The avatar opens the info screen for the profile owner, whether or not that is the
        // viewer.
        person_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(InfoFullFillActivity.buildIntent(mContext, currentUserId, username));
            }
        });
        //关注 关注人列表
        mTvFansAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SimpleListActivity.buildIntent(mContext, SimpleListActivity.Type.FOLLOWING, currentUserId));
            }
        });

        mTvFansFans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SimpleListActivity.buildIntent(mContext, SimpleListActivity.Type.FOLLOWER, currentUserId));
            }
        });

        // Three outcomes: not logged in gives a toast; own profile opens the info editor; another
        // profile chats directly when the VIP state is above 0, and otherwise fetches the viewer's
        // fans with 100 as the second argument and lets getFansList decide.
        fix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mUserId == 0){
                    ToastFactory.showShort(mContext,"请先登录！");
                }else if (mUserId == currentUserId){
                    startActivity(InfoFullFillActivity.buildIntent(mContext,mUserId, username));
                }else {
                    if (PersonalManager.getInstance().getVipState() <= 0) {
                        mPresenter.getFansList(mUserId,100);
                    } else startChatActivity();
                }
            }
        });

        // On the viewer's own profile this publishes a post; on anyone else's it follows or
        // unfollows, depending on what the button currently says.
        mTvPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUserId == 0){
                    ToastFactory.showShort(mContext,"请先登录！");
                }else if (mUserId == currentUserId){
                    startActivity(new Intent(mContext, PublishDoingActivity.class));
                }else {
                    // The button text doubles as the follow state: it is set by
                    // onUserBasicInfoLoaded, onFollowSuccess and onUnFollowSuccess, so changing
                    // those strings changes this test.
                    if (mTvPublish.getText().equals(getString(personal.iyuba.presonalhomelibrary.R.string.person_unfollow_personal))) {
                        mPresenter.unFollow(PersonalManager.getInstance().getUserId(), currentUserId);
                    } else {
                        mPresenter.follow(PersonalManager.getInstance().getUserId(), currentUserId);
                    }
                }
            }
        });

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Highlights a tab with the primary colour; setButtonNoCheck below greys one out.
     */
    private void setButtonCheck(TextView textView) {
        textView.setTextColor(getResources().getColor(personal.iyuba.presonalhomelibrary.R.color.colorPrimary));
    }

    private void setButtonNoCheck(TextView textView) {
        textView.setTextColor(getResources().getColor(personal.iyuba.presonalhomelibrary.R.color.default_font_gray_34_personal));
    }

    /**
     * If the local DB has no name for the owner, the name is stored with 0 and the group id stays
     * 0; otherwise the group id for the owner and signed-in user pair is looked up before the chat
     * opens.
     */
    private void startChatActivity(){
        int groupId = 0;
        String name = mDBManager.getUserName(currentUserId);
        if (name.isEmpty()) {
            mDBManager.setUserName(currentUserId, username, 0);
        } else {
            groupId = mDBManager.getGroupId(currentUserId, PersonalManager.getInstance().getUserId());
            Timber.e("userId" + currentUserId + "groupId" + groupId);
        }
        startActivity(ChattingActivity.buildIntent(mContext,currentUserId,groupId,username,"","two"));
    }

    /**
     * Called by the presenter around its requests to show or hide the loading dialog.
     */
    @Override
    public void setWaitingDialog(boolean isShow) {
        if (isShow) {
            waiting.show();
        } else {
            waiting.dismiss();
        }
    }

    /**
     * A uid equal to followUserId means the viewer's own profile, which gets the "me" views text
     * and keeps its publish label; otherwise the relation sets the follow button.
     */
    @Override
    public void onUserBasicInfoLoaded(int uid, int followUserId, UserBasicInfo info) {
        String viewCount;

        if (uid == followUserId) {
            viewCount = getString(personal.iyuba.presonalhomelibrary.R.string.me_view_personal, info.views);
        } else {
            viewCount = getString(personal.iyuba.presonalhomelibrary.R.string.her_view_personal, info.views);
            int relation = info.relation;
            // Integer division: a relation of 100 or 150 gives 1 and shows unfollow, while 0 to 99
            // gives 0 and shows follow.
            if (relation / 100 != 0) {
                mTvPublish.setText(getString(personal.iyuba.presonalhomelibrary.R.string.person_unfollow_personal));
            } else {
                mTvPublish.setText(getString(personal.iyuba.presonalhomelibrary.R.string.person_attention_personal));
            }
        }
        mViewCountTv.setText(viewCount);

        // 粉丝数量 关注数量
        String followerStr = getString(personal.iyuba.presonalhomelibrary.R.string.person_fans_count_personal, info.follower);
        mTvFansFans.setText(followerStr);
        String followingStr = getString(personal.iyuba.presonalhomelibrary.R.string.person_attention_count_personal, info.following);
        mTvFansAttention.setText(followingStr);

        // The server's name replaces the intent's, so the chat and info screens opened later
        // receive it.
        username = info.userName;
        person_name.setText(info.userName);

        // The name is cached in the local DB for uid only when uid is not the signed-in id, the
        // server's name is not empty and nothing is stored yet, so an existing entry is never
        // overwritten.
        if (uid != mUserId) {
            String name = mDBManager.getUserName(uid);
            if (!info.userName.isEmpty() && name.isEmpty()) {
                mDBManager.setUserName(uid, info.userName, 0);
            }
        }

        // Only "2" selects the girl icon; every other value, including an empty string, shows the
        // boy icon.
        if (info.gender.equals("2")) {
            person_sex.setImageResource(personal.iyuba.presonalhomelibrary.R.drawable.ic_user_info_gril_personal);
        } else {
            person_sex.setImageResource(personal.iyuba.presonalhomelibrary.R.drawable.ic_user_info_boy_personal);
        }


    }



    /**
     * The own avatar uses the current-user stamp, so changing that stamp refreshes it; every other
     * user shares the default stamp.
     */
    private StringSignature buildImageSignature(int uid) {
        if (uid == mUserId) {
            return new StringSignature(UserImageStampHelper.getInstance().getCurrentUserStamp());
        } else {
            return new StringSignature(UserImageStampHelper.getInstance().getDefaultUserStamp());
        }
    }

    /**
     * Left empty, along with the two follow-clickable callbacks below, so these presenter signals
     * have no effect on this screen.
     */
    @Override
    public void setRecyclerEndless(boolean isEndless) {

    }

    @Override
    public void setFollowClickable(boolean isClickable) {

    }

    @Override
    public void setUnFollowClickable(boolean isClickable) {

    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(this, message);
    }

    @Override
    public void showMessage(int resId) {
        ToastFactory.showShort(this, resId);
    }

    /**
     * The dialog is closed by its confirm button; the dismiss listener does nothing.
     */
    @Override
    public void showError(String message) {
        new AlertDialog.Builder(this)
                .setTitle(personal.iyuba.presonalhomelibrary.R.string.error_personal)
                .setMessage(message)
                .setPositiveButton(personal.iyuba.presonalhomelibrary.R.string.confirm_personal, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                    }
                })
                .create()
                .show();
    }

    /**
     * The PersonChangeEvent also reaches this activity, but onEvent reloads info only on the
     * viewer's own profile.
     */
    @Override
    public void onUnFollowSuccess(int uid, int followUserId) {
        mTvPublish.setText(getString(personal.iyuba.presonalhomelibrary.R.string.person_attention_personal));
        EventBus.getDefault().post(new PersonChangeEvent());

    }

    /**
     * Shows the credit gained, flips the button to unfollow and broadcasts both the relation
     * change and the credit increase.
     */
    @Override
    public void onFollowSuccess(int credit,int uid, int followUserId) {
        ToastFactory.showShort(this,getString(personal.iyuba.presonalhomelibrary.R.string.social_success_attention_personal,credit));
        mTvPublish.setText(getString(personal.iyuba.presonalhomelibrary.R.string.person_unfollow_personal));
        EventBus.getDefault().post(new PersonChangeEvent());
        EventBus.getDefault().post(new UserCreditIncreaseEvent(credit));
    }

    /**
     * Chats only if the profile owner appears among the viewer's fans; if not, a hint dialog says
     * chatting is limited to fans unless the user has a membership.
     */
    @Override
    public void getFansList(List<FollowItem> list) {
        boolean isFans = false;
        for (FollowItem item:list
             ) {
            if (currentUserId == item.userId){
                isFans = true;
                startChatActivity();
            }
        }
        if (!isFans){
            new AlertDialog.Builder(this)
                    .setTitle(personal.iyuba.presonalhomelibrary.R.string.hint_personal)
                    .setMessage("您只能和您的粉丝聊天! \n开通会员可以和其他人聊天")
                    .setPositiveButton(personal.iyuba.presonalhomelibrary.R.string.confirm_personal, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Reloads counts and name only for the viewer's own profile; another user's page keeps what it
     * loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonChangeEvent event) {
        if (mUserId == currentUserId) {
            mPresenter.getUserBasicInfo(mUserId, currentUserId);
        }
    }

    /**
     * Reloads only the own avatar; buildImageSignature picks up the new stamp so Glide fetches the
     * changed photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserPhotoChangeEvent event) {

        if (mUserId == currentUserId) {
            Glide.with(this)
                    .load(User.getUserBigImage(currentUserId))
                    .signature(buildImageSignature(currentUserId))
                    .placeholder(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.avatar_round_personal))
                    .dontAnimate()
                    .into(person_pic);
        }
    }

    /**
     * Shows the new name only on the own profile; the username field keeps its old value until
     * info reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserNameChangeEvent event) {
        Timber.e("UserNameChangeEvent!!!");
        if (mUserId == currentUserId) {
            person_name.setText(event.newName);
        }
    }

}
