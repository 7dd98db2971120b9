/*
 * A chat screen for one-to-one and group conversations. It reads the partner and group from the
 * launching intent, asks ChattingPresenter for the first page of messages, and receives results
 * through the ChattingMvpView callbacks that feed ChatAdapter. A Handler polls for new messages
 * with message code 1. Each poll that finds nothing new lengthens the delay by 3 seconds, and any
 * new data resets it to 3 seconds. The input bar switches between text, voice recording, emotion
 * pages and an attachment panel; photos, videos, locations and articles come back through
 * onActivityResult or EventBus and go out through presenter send calls. Mentions are kept in
 * mAtNameList, turned into a uid string on send and cleared when a text send succeeds.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ai.biaori.R;
import personal.zaldenix.presonalhomelibrary.R2;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.holybible.widget.recycler.ListRecyclerView;
import com.zaldenix.play.Player;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.iyuba.personalhomelibrary.Constant;
import personal.zaldenix.personalhomelibrary.data.local.HLDBManager;
import personal.zaldenix.personalhomelibrary.data.model.AtBean;
import personal.zaldenix.personalhomelibrary.data.model.GroupInfo;
import personal.zaldenix.personalhomelibrary.data.model.LocationInfo;
import personal.zaldenix.personalhomelibrary.data.model.MessageBean;
import personal.zaldenix.personalhomelibrary.data.remote.AiResponse;
import personal.iyuba.personalhomelibrary.event.ArtSendEvent;
import personal.iyuba.personalhomelibrary.event.AtEvent;
import personal.iyuba.personalhomelibrary.helper.PersonalSPHelper;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.MemberManageActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.GroupChatManageActivity;
import personal.iyuba.personalhomelibrary.ui.location.LocationGDActivity;
import personal.iyuba.personalhomelibrary.ui.my.CommonPagerAdapter;
import personal.iyuba.personalhomelibrary.utils.ConvertVideoUtil;
import personal.iyuba.personalhomelibrary.utils.FileUtil;
import personal.iyuba.personalhomelibrary.utils.PathUtils;
import personal.iyuba.personalhomelibrary.utils.SelectPicUtils;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.personalhomelibrary.widget.RecordButton;
import personal.iyuba.personalhomelibrary.widget.dialog.ArtListDialog;
import personal.zaldenix.personalhomelibrary.widget.dialog.WaitDialog;

import timber.log.Timber;

@RuntimePermissions
public class ChattingActivity extends BasicActivity implements ChattingMvpView {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    public static final int REQUEST_CAMERA = 101;
    public static final int REQUEST_LOCAL = 102;
    public static final int REQUEST_CROP = 103;
    public static final int REQUEST_VIDEO = 104;
    public static final int REQUEST_LOCATION = 105;
    /**
     * Used as a result code, not a request code: onActivityResult returns early when resultCode
     * equals it, just as it does on RESULT_CANCELED.
     */
    public static final int NONE = 100;
    /**
     * SEND_TEXT and SEND_VOICE are the two values of mSendType; PAGE_COUNT is the number of
     * messages asked for per page.
     */
    private static final int SEND_TEXT = 10;
    private static final int PAGE_COUNT = 20;
    private static final int SEND_VOICE = 11;
    /**
     * Name of the camera output file in the external storage root; readPermission writes it there
     * and the REQUEST_CAMERA branch of onActivityResult reads it back. compressRequest shadows it
     * with a local TEMP of its own.
     */
    private static final String TEMP = "temp.jpg";
    /**
     * 1966080 bytes is 1.875 × 1048576, that is 1.875 MiB; compressRequest compresses any picture
     * larger than this before sending it.
     */
    private static final int PIC_SIZE_LIMIT = 1966080;
    /**
     * Filled only by onMessageUserList, which appends to it.
     */
    private List<GroupInfo.MemberInfoBean> memberInfoBeans = new ArrayList<>();
    private int mSendType = SEND_TEXT;
    private ChatAdapter mAdapter;
    private WaitDialog waitingDialog;
    private EditTextWatch editTextWatch;
    /**
     * The page number that the next swipe-to-refresh asks for; it starts at 1 and refreshData sets
     * it to page + 1 after each load whose onLoad is false.
     */
    private int pages = 1;

    @BindView(R.id.chatting_send_btn)
    TextView mBtnSend;
    @BindView(R.id.chatting_content_edt)
    EditText textEditor;//编辑正文
    @BindView(R.id.chatting_voice_message)
    ImageView mChatVoice;
    @BindView(R.id.iv_chatting_add)
    ImageView mIvChatAdd;//add
    @BindView(R.id.recycler_chatting_history)
    ListRecyclerView mChatHistoryRv; // 聊天记录
    @BindView(R.id.chatting_username_tv)
    TextView mFriendNameTv;
    @BindView(R.id.rl_emotion)
    RelativeLayout mRlEm; // 表情输入框
    @BindView(R.id.rl_chat_add)
    RelativeLayout mRlAdd; // 更多菜单：相册
    @BindView(R.id.iv_group_info)
    ImageView mIvGroupInfo;
    @BindView(R.id.iv_back)
    ImageView mBack;

    @BindView(com.ai.biaori.R.id.tv_send_image)
    TextView mTvSendImage;
    @BindView(com.ai.biaori.R.id.tv_send_video)
    TextView mTvSendVideo;
    @BindView(com.ai.biaori.R.id.tv_send_art)
    TextView mTvSendArt;
    @BindView(com.ai.biaori.R.id.tv_send_location)
    TextView mTvSendLocation;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.viewpager_emotion)
    ViewPager mEmoViewPager;
    @BindView(R.id.view_1)
    View mV1;
    @BindView(R.id.view_2)
    View mV2;
    @BindView(R.id.view_3)
    View mV3;
    @BindView(R.id.view_4)
    View mV4;
    //语音
    @BindView(R.id.tv_voice_send)
    RecordButton mAddVoice;
    @BindView(R.id.iv_delete)
    ImageView mIvEmDel;

    /**
     * A single player shared with ChatAdapter for voice playback and released in onDestroy.
     */
    Player mPlayer;
    private ArtListDialog mDialog;

    ChattingPresenter mPresenter;

    /**
     * Zero means no group id is known yet. It can be filled later from the first loaded message or
     * from the id returned after a send, and while it stays zero the handler's code-1 poll does
     * nothing.
     */
    private int toGroupId;
    private int friendId;
    private String flag;
    private String groupName;
    private boolean isGroup;
    /**
     * Set by withDrawSuccess so that the next refresh redraws the list even when its newest
     * message id is unchanged.
     */
    private boolean isWithDraw;
    /**
     * Set when the first loaded message has userStatus 3, and passed to the member picker opened
     * on '@'.
     */
    private boolean isManager;
    private Context mContext;

    /**
     * The extra keys written here are read back in onPostCreate; a non-empty groupName puts the
     * screen in group mode.
     */
    public static Intent buildIntent(Context context, int friendId, int toGroupId, String name, String groupName,
                                     String flag) {
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra("friendId", friendId);
        intent.putExtra("toGroupId", toGroupId);
        intent.putExtra("username", name);
        intent.putExtra("groupName", groupName);
        intent.putExtra("flag", flag);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_chatting_personal);
        ButterKnife.bind(this);

        // The same dialog is handed to ConvertVideoUtil while large videos are converted.
        waitingDialog = new WaitDialog(ChattingActivity.this).setContent("发送中！");
        mPresenter = new ChattingPresenter();
        editTextWatch = new EditTextWatch();
        mPlayer = new Player();
        mContext = this;
        // Passing true means that a granted location permission starts a background location fix
        // instead of opening the location picker.
        ChattingActivityPermissionsDispatcher.requestLocalWithPermissionCheck(this, true);
        // Registers for ArtSendEvent and AtEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The presenter is attached after ButterKnife has bound the views and before the first
        // refresh call, so its callbacks find a view ready.
        mPresenter.attachView(this);


        Intent intent = getIntent();
        friendId = intent.getIntExtra("friendId", 0);
        toGroupId = intent.getIntExtra("toGroupId", 0);
        String name = intent.getStringExtra("username");
        groupName = intent.getStringExtra("groupName");
        flag = intent.getStringExtra("flag");

        String title;
        // A null or empty groupName means a private chat titled with the friend's name; otherwise
        // the group name is shown and the group-info button is revealed.
        if (groupName == null || groupName.isEmpty()) {
            title = name;
        } else {
            title = groupName;
            mIvGroupInfo.setVisibility(View.VISIBLE);
            findViewById(R.id.iv_group_info_word).setVisibility(View.VISIBLE);
            isGroup = true;
        }

        mFriendNameTv.setText(title);
        mAdapter = new ChatAdapter();
        mAdapter.setPlayer(mPlayer);
        mChatHistoryRv.setAdapter(mAdapter);

        swipeRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        swipeRefreshLayout.setOnRefreshListener(mRefreshListener);

        // The current user's id lets the adapter tell the user's own messages from incoming ones.
        int uid = PersonalManager.getInstance().getUserId();
        mAdapter.setUserId(uid, name);
        mAdapter.setInterface(clickInterface);
        // The first load always asks for page 1 with the five-argument overload; handler polls use
        // the six-argument overload with true.
        mPresenter.refreshMessageLetters(toGroupId, friendId, 1, PAGE_COUNT, flag);

        // Four emotion pages, numbered 1 to 4, that all report taps to the same onItemClick.
        EmotionFragment fg1 = EmotionFragment.newInstance(1);
        EmotionFragment fg2 = EmotionFragment.newInstance(2);
        EmotionFragment fg3 = EmotionFragment.newInstance(3);
        EmotionFragment fg4 = EmotionFragment.newInstance(4);

        fg1.setItemClick(onItemClick);
        fg2.setItemClick(onItemClick);
        fg3.setItemClick(onItemClick);
        fg4.setItemClick(onItemClick);
        List<Fragment> mFragment = new ArrayList<>();
        mFragment.add(fg1);
        mFragment.add(fg2);
        mFragment.add(fg3);
        mFragment.add(fg4);

        FragmentStatePagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), mFragment, null);
        mEmoViewPager.setAdapter(adapter);


        mEmoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Resets all four indicator dots to the lighter drawable, then darkens the dot for the
            // selected page; positions 0 to 3 map to mV1 to mV4.
            @Override
            public void onPageSelected(int position) {
                mV1.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_gray99_30_personal));
                mV2.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_gray99_30_personal));
                mV3.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_gray99_30_personal));
                mV4.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_gray99_30_personal));

                switch (position) {
                    case 0:
                        mV1.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_gray66_30_personal));
                        break;
                    case 1:
                        mV2.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_gray66_30_personal));
                        break;
                    case 2:
                        mV3.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_gray66_30_personal));
                        break;
                    case 3:
                        mV4.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.shape_button_gray66_30_personal));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // initView wires the listeners; setDataBeginBottom needs mAdapter, which is created above.
        initView();
        setDataBeginBottom();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        textEditor.addTextChangedListener(editTextWatch);
        // Returning false lets the EditText still handle the touch itself (focus, cursor), after
        // the emotion panel has been hidden.
        textEditor.setOnTouchListener(new View.OnTouchListener() {//文本编辑框
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                mRlEm.setVisibility(View.GONE);
                textEditor.requestFocus();
                return false;
            }
        });
        mChatVoice.setOnClickListener(new View.OnClickListener() {//语音或键盘
            @Override
            public void onClick(View v) {
                // From API 23, the voice toggle goes through the audio permission check first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ChattingActivityPermissionsDispatcher.requestAudioWithPermissionCheck(ChattingActivity.this, v);
                } else {
                    sendAudioSet(v);
                }

            }
        });
        //更多：相机、图片、视频、名片
        mIvChatAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the attachment panel: closing it brings the keyboard back, and opening
                // it hides both the keyboard and the emotion panel.
                if (mRlAdd.getVisibility() == View.VISIBLE) {
                    mRlAdd.setVisibility(View.GONE);
                    showKeyboard();
                } else {
                    mRlAdd.setVisibility(View.VISIBLE);
                    hideKeyboard(v);
                    mRlEm.setVisibility(View.GONE);
                }
            }
        });
        mAddVoice.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(String audioPath, int time) {//语音
                // A recording is sent only if its file exists at the reported path.
                File mFile = new File(audioPath);
                if (mFile.exists()) {
                    sendAudioMessage(audioPath, time);
                }
            }
        });
        //本地选择 or 拍摄照片
        mTvSendImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
                mRlAdd.setVisibility(View.GONE);
            }
        });
        //发送视频
        mTvSendVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below API 23 the video picker opens directly without a runtime permission check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ChattingActivityPermissionsDispatcher.readPermissionWithPermissionCheck(ChattingActivity.this, 1);
                } else {
                    SelectPicUtils.selectVideo(ChattingActivity.this, REQUEST_VIDEO);
                }
                mRlAdd.setVisibility(View.GONE);
            }
        });
        //发送课程 & 文章
        mTvSendArt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on each click; the chosen article comes back as an
                // ArtSendEvent, whose handler dismisses this dialog.
                mDialog = new ArtListDialog();
                mDialog.setCancelable(true);
                mDialog.show(getSupportFragmentManager(), "art");
                mRlAdd.setVisibility(View.GONE);
            }
        });
        //位置
        mTvSendLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false means that a granted permission opens LocationGDActivity, and its
                // result arrives as REQUEST_LOCATION.
                ChattingActivityPermissionsDispatcher.requestLocalWithPermissionCheck(ChattingActivity.this, false);
            }
        });

        //监听滚动事件 隐藏键盘
        mChatHistoryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any vertical scroll of the history hides the keyboard and both panels; passing
                // null makes hideKeyboard use the focused view's window token.
                if (dy != 0) {
                    hideKeyboard(null);
                    mRlAdd.setVisibility(View.GONE);
                    mRlEm.setVisibility(View.GONE);
                }
            }
        });

        mIvGroupInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupChatManageActivity.start(mContext, toGroupId, false);
            }
        });
    }

    /**
     * Toggles on mSendType. Text mode switches to voice by showing the record button and hiding
     * the editor and the keyboard. Voice mode switches back by restoring the editor and opening
     * the keyboard.
     */
    private void sendAudioSet(View view) {
        if (mSendType == SEND_TEXT) {
            mChatVoice.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.ic_chat_keyboard_personal));
            ((TextView) findViewById(R.id.chatting_voice_word)).setText("键盘");

            mAddVoice.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the editor's space in the layout while the record
            // button is shown.
            textEditor.setVisibility(View.INVISIBLE);

            hideKeyboard(view);
            mRlEm.setVisibility(View.GONE);
            mRlAdd.setVisibility(View.GONE);

            mSendType = SEND_VOICE;
        } else {
            mChatVoice.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.ic_chat_voice_personal));
            ((TextView) findViewById(R.id.chatting_voice_word)).setText("语音");

            mAddVoice.setVisibility(View.GONE);
            textEditor.setVisibility(View.VISIBLE);

            textEditor.performClick();
            showKeyboard();
            mSendType = SEND_TEXT;
        }

    }

    /**
     * 发送音频
     */
    private void sendAudioMessage(String audioPath, int duration) {
        // File type 2 marks voice; elsewhere in this class 0 is text, 1 is video and 3 is an
        // image.
        mPresenter.sendMessageFile(toGroupId, friendId, 2, audioPath, flag);
    }

    /**
     * Index 0 of the items is the camera and index 1 is the local album; both go through
     * readPermission with the matching request code.
     */
    private void showSelectDialog() {
        String[] items = new String[]{"相机", "本地相册"};
        new AlertDialog.Builder(mContext)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0://相机
                                // readPermission branches on REQUEST_CAMERA and REQUEST_LOCAL. Any
                                // other code, such as the 1 used for video, opens the video picker.
                                ChattingActivityPermissionsDispatcher.readPermissionWithPermissionCheck(ChattingActivity.this, REQUEST_CAMERA);
                                break;
                            case 1://本地相册
                                ChattingActivityPermissionsDispatcher.readPermissionWithPermissionCheck(ChattingActivity.this, REQUEST_LOCAL);
                                break;
                        }
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**********************************************************************************************/
    private ChatAdapter.ClickInterface clickInterface = new ChatAdapter.ClickInterface() {
        @Override
        public void photoLong(String name, int fromId) {//头像@
            // Appends "@name " to the end of the text and records its uid, so that clickSend can
            // list it; a name "Tom" with uid 7 adds "@Tom " and AtBean("@Tom ", 7).
            String atText = "@" + name + " ";
            textEditor.getText().insert(textEditor.getText().length(), atText);
            mAtNameList.add(new AtBean(atText, fromId));
            showKeyboard();
        }

        @Override
        public void withDraw(int fromUid, int toUid, int groupId, int id, int position) {//撤回消息
            // The presenter reports success through withDrawSuccess, which triggers an immediate
            // refresh.
            mPresenter.withDraw(fromUid, toUid, groupId, id, position);
        }
    };
    /**
     * Called when a large video has been converted; it sends the converted file as type 1.
     */
    private ConvertVideoUtil.ConvertCallBack back = new ConvertVideoUtil.ConvertCallBack() {
        @Override
        public void callBack(String path) {
            mPresenter.sendMessageFile(toGroupId, friendId, 1, path, flag);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == NONE || resultCode == RESULT_CANCELED)
            return;

        switch (requestCode) {
            case REQUEST_CAMERA: {//拍照
                // The photo is read from the fixed file given to the camera as EXTRA_OUTPUT, so
                // the returned data intent is not used here.
                File mFile = new File(Environment.getExternalStorageDirectory(), TEMP);
                if (!mFile.exists()) {//文件不存在
                    ToastFactory.showShort(mContext, "文件为空！");
                    return;
                }
                compressRequest(mFile);
            }
            break;

            case REQUEST_LOCAL: //选取本地图库图片
                if (data != null) {
                    // The picked content Uri is resolved to a file path; a null data intent or a
                    // null path sends nothing.
                    String path = SelectPicUtils.getPath(this, data.getData());
                    if (path != null) {
                        File mFile = new File(path);
                        compressRequest(mFile);
                    }
                }
                break;

            case REQUEST_VIDEO://视频
                if (data != null) {
                    String path = SelectPicUtils.getPath(this, data.getData());
                    if (path != null) {//视频转码要耗时
                        File mFile = new File(path);
                        // Videos over 3,000,000 bytes are converted into Constant.TEMP_VIDEO first
                        // and sent by the back callback; a 2,500,000-byte clip is sent as it is.
                        if (mFile.length() > 3000000) {
                            ConvertVideoUtil.convertVideo(path, Constant.TEMP_VIDEO, waitingDialog, back);
                        } else {
                            mPresenter.sendMessageFile(toGroupId, friendId, 1, path, flag);
                        }
                    }
                }
                break;

            case REQUEST_LOCATION://选取位置
                if (data != null) {
                    // The longitude, latitude and address come back as string extras from the
                    // location picker and are passed to the presenter unchanged.
                    String mLongitude = data.getStringExtra("mLongitude");
                    String mLatitude = data.getStringExtra("mLatitude");
                    String mAddress = data.getStringExtra("mAddress");
                    mPresenter.sendMessageLocation(toGroupId, friendId, mLongitude, mLatitude, mAddress, flag);
                }
                break;
        }
    }

    /**
     * 图片上传 发送图片消息 压缩判断
     *
     * @param mFile
     */
    private void compressRequest(File mFile) {
        // A 3,000,000-byte photo exceeds 1,966,080, so it is compressed into mood.jpg and sent
        // later from onCompressSucceed; a 1,000,000-byte photo is sent directly as type 3.
        if (mFile.length() > PIC_SIZE_LIMIT) {
            File output = new File(PathUtils.getExtraPath(mContext));
            if (!output.exists()) {
                output.mkdirs();
            }
            final String TEMP = "mood.jpg";//压缩图片
            final File temp = new File(output, TEMP);
            // Removes any mood.jpg left from an earlier send before the compressor writes to the
            // same name.
            if (temp.exists()) {
                temp.delete();
            }
            mPresenter.compressThenUpload(mFile, temp);
        } else {//直接上传
            mPresenter.sendMessageFile(toGroupId, friendId, 3, mFile.getPath(), flag);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the pending poll so that no refresh is scheduled while the screen is paused.
        handler.removeMessages(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released, the presenter is detached and every pending handler message is
        // removed, so that no delayed poll reaches a detached presenter.
        mPlayer.stopAndRelease();
        mPresenter.detachView();
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void hideKeyboard(View tokenView) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // If no tokenView is given and nothing has focus, getCurrentFocus() returns null;
                // the resulting exception is caught and logged, and the keyboard stays as it is.
                IBinder iBinder = tokenView == null ? getCurrentFocus().getWindowToken() : tokenView.getWindowToken();
                imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            Timber.e("关闭软件盘失败" + e);
            e.printStackTrace();
        }
    }

    /**
     * 点击编辑框 打开键盘
     */
    public void showKeyboard() {
        // Opening the keyboard also closes the attachment panel so the two never show together.
        mRlAdd.setVisibility(View.GONE);
        textEditor.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(textEditor, InputMethodManager.SHOW_IMPLICIT);
        Timber.e("打开软件盘");
    }

    /**
     * 点击发送消息
     */
    @OnClick(R2.id.chatting_send_btn)
    void clickSend() {
        // The raw text is checked first, then trimmed and stripped of \r, \t, \n and \f; for
        // example " hi\n" becomes "hi". Text made only of whitespace sends nothing but still
        // clears the field.
        String content = textEditor.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            content = content.trim()
                    .replaceAll("\r", "")
                    .replaceAll("\t", "")
                    .replaceAll("\n", "")
                    .replaceAll("\f", "");
            if (!TextUtils.isEmpty(content)) {
                StringBuilder uid = new StringBuilder();
                String atId = "";
                // Builds a comma-separated uid list: mentions 12 and 34 give "12,34," and then
                // "12,34" once the last comma is cut. A mention with uid 0 makes the result "all"
                // and stops the loop. With no mentions, atId stays "".
                if (mAtNameList.size() > 0) {
                    for (AtBean bean : mAtNameList) {
                        uid.append(bean.atId).append(",");
                        if (bean.atId == 0) {
                            atId = "all";
                            break;
                        }
                    }
                    if (!atId.equals("all")) {
                        atId = uid.toString().substring(0, uid.length() - 1);
                    }
                    Timber.e("@uid:" + atId);
                }
                // Type 0 marks a text message. mAtNameList is not cleared here but in
                // onSendMessageLetterSuccess.
                mPresenter.sendMessageLetter(toGroupId, friendId, 0, content, flag, atId);
            }
            textEditor.setText(""); // 清空输入框
        }
    }

    /**
     * 点击表情
     */
    @OnClick(R2.id.chatting_showemotion_btn)
    void clickShowEmotions() {
        // Leaves voice mode first, restoring the editor and the voice icon as sendAudioSet does,
        // but without opening the keyboard.
        if (mSendType == SEND_VOICE) {
            mSendType = SEND_TEXT;
            mAddVoice.setVisibility(View.GONE);
            textEditor.setVisibility(View.VISIBLE);
            mChatVoice.setBackground(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.ic_chat_voice_personal));
            ((TextView) findViewById(R.id.chatting_voice_word)).setText("语音");
        }

        if (mRlEm.getVisibility() == View.GONE) {
            mRlEm.setVisibility(View.VISIBLE);
            mRlAdd.setVisibility(View.GONE);
            try {
                // With nothing focused this throws; the catch then clicks the editor instead.
                IBinder iBinder = getCurrentFocus().getWindowToken();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(iBinder, InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
                textEditor.performClick();
            }
            scrollToLastItem();
        } else {
            mRlEm.setVisibility(View.GONE);
        }
    }

    /**
     * 点击编辑框
     */
    @OnClick(R2.id.chatting_content_edt)
    void clickContentEditText() {
        // Tapping the editor closes both panels and shows the newest message above the keyboard.
        mRlEm.setVisibility(View.GONE);
        mRlAdd.setVisibility(View.GONE);
        scrollToLastItem();
    }

    /**
     * 点击退出
     */
    @OnClick(2131493032)
    void back() {
        finish();
    }

    /*********************************************************************************************/
    private EmotionFragment.OnItemClick onItemClick = new EmotionFragment.OnItemClick() {
        @Override
        public void onItemClick(String str) { // 点击表情
            // "删除" acts as the delete key: it cuts everything from the last '[' to the end, so
            // "ok[x]" becomes "ok", and it does nothing unless both '[' and ']' appear. Any other
            // string is inserted at the cursor.
            String tempText = textEditor.getText().toString();
            if (str.equals("删除")) {
                if (tempText.contains("[") && tempText.contains("]")) {
                    tempText = tempText.substring(0, tempText.lastIndexOf("["));
                    textEditor.setText(tempText);
                }
            } else {
                textEditor.getText().insert(textEditor.getSelectionStart(), str);
            }
        }
    };
    /**
     * Delay in milliseconds before the next poll; onMessageLettersRefreshed lengthens it and
     * refreshData resets it to 3000.
     */
    private int refreshTime = 3000;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (toGroupId != 0) {
                        mPresenter.refreshMessageLetters(toGroupId, friendId, 1, PAGE_COUNT, flag, true);
                    }
                    break;
                case 2:
                    mPresenter.refreshMessageLetters(toGroupId, friendId, 1, PAGE_COUNT, flag);
                    break;
                default:
                    break;
            }
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A swipe asks for page `pages`, which is advanced after each load that is not an
            // onLoad one.
            mPresenter.refreshMessageLetters(toGroupId, friendId, pages, PAGE_COUNT, flag);
        }
    };

    /**
     * The dialog cannot be cancelled; confirming writes 0 for this user and group to the local
     * database and closes the chat.
     */
    private void showNoInitDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle(personal.iyuba.presonalhomelibrary.R.string.hint_personal)
                .setMessage("您已不是该群成员，请先加群再开始聊天")
                .setPositiveButton(personal.iyuba.presonalhomelibrary.R.string.confirm_personal, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HLDBManager.getInstance().setInfo(PersonalManager.getInstance().getUserId(), toGroupId, 0);
                        finish();
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * 设置聊天记录Rv初始位置（底部）
     */
    private void setDataBeginBottom() {
        //设置聊天记录初始view位置
        LinearLayoutManager layoutManager = (LinearLayoutManager) mChatHistoryRv.getLayoutManager();
        assert layoutManager != null;
        // Starts the history at its last item. The layout listener below then keeps the newest
        // message in view whenever the list gets shorter.
        layoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        mChatHistoryRv.setLayoutManager(layoutManager);
        //布局高度变小时滚到最后一条
        mChatHistoryRv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list's bottom edge moves up when the keyboard or a panel opens; after 100
                // ms, once the resize has settled, it scrolls to the last item of getListSize.
                if (bottom < oldBottom) {
                    mChatHistoryRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mChatHistoryRv.scrollToPosition(mAdapter.getListSize() - 1);
                        }
                    }, 100);
                }
            }
        });
    }

    private void scrollToLastItem() {
        // On an empty list lastItemPosition is -1 and nothing scrolls. Otherwise, after jumping to
        // the last position, the extra 1000-pixel scroll brings the bottom of a tall last item
        // into view.
        int total = mAdapter.getItemCount();
        int lastItemPosition = total - 1;
        Timber.i("total : %s, last : %s", total, lastItemPosition);
        if (lastItemPosition >= 0) {
            mChatHistoryRv.scrollToPosition(lastItemPosition);
            mChatHistoryRv.scrollBy(0, 1000);
        }
    }

    /*********************************************************************************************/
    @Override
    public void showMessage(String msg) {
        ToastFactory.showShort(this, msg);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void onCompressSucceed(File compressedFile) {
        // The compressed copy is sent as an image, type 3.
        mPresenter.sendMessageFile(toGroupId, friendId, 3, compressedFile.getPath(), flag);
    }

    @Override
    public void withDrawSuccess(int position) {
        // Sets the flag and then polls at once, so the next onMessageLettersRefreshed redraws the
        // list even though its newest id may be unchanged.
        isWithDraw = true;
        handler.sendEmptyMessage(1);
    }

    @Override
    public void setWaitingDialog(boolean isShow) {
        // The pull-to-refresh spinner is stopped whether the dialog is shown or hidden.
        swipeRefreshLayout.setRefreshing(false);
        if (isShow) {
            waitingDialog.show();
        } else {
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        }
    }

    @Override
    public void onMessageLettersRefreshed(List<MessageBean> contents, int page, boolean onLoad) {
        swipeRefreshLayout.setRefreshing(false);

        if (contents.size() > 0) {
            // Membership is read from the first message: userStatus -1 shows the not-a-member
            // dialog, and 3 marks the user as a manager.
            if (contents.get(0).userStatus == -1) {//不是群成员 弹框
                showNoInitDialog();
            } else if (contents.get(0).userStatus == 3) {//是群成员且为管理者
                isManager = true;
            }
        }

        // When no group id is known yet it is taken from the first message, and no new poll is
        // scheduled on this path.
        if (toGroupId == 0) {
            toGroupId = contents.get(0).toGroupid;
        } else {
            // For the "special" flag, the first message's dateline is stored against the group id.
            if (flag.equals("special")) {//保存群聊id与最近一次聊天记录时间
                PersonalSPHelper.getInstance().putGroupMessageTime(contents.get(0).dateline, toGroupId);
            }

            // The list is redrawn only when the newest id differs from the adapter's current one,
            // or right after a withdrawal.
            if (contents.size() > 0 && mAdapter.getMessageId() != contents.get(0).id) { //id 不一致才刷新
                refreshData(page, contents, onLoad);
            } else if (isWithDraw) {//撤回后刷新
                isWithDraw = false;
                refreshData(page, contents, onLoad);
            } else {
                // An idle poll adds 3000 ms to the delay: 3000, 6000, 9000 and so on. From 177000
                // it goes to 180000 and then to 183000; from there a delay over 180000 is cut back
                // to 180000, so at the cap it alternates between 183000 and 180000.
                if (refreshTime > 60 * 3 * 1000) {
                    refreshTime = 60 * 3 * 1000;//3分钟
                } else {
                    refreshTime += 3000;
                }
                handler.sendEmptyMessageDelayed(1, refreshTime);
            }
        }
    }

    @Override
    public void onMessageUserList(List<AiResponse.UserList> userList) {
        // When the incoming list is longer than the current one, each of its users is appended as
        // a new MemberInfoBean; the lists are not merged.
        if (memberInfoBeans != null && userList != null) {
            if (userList.size() > memberInfoBeans.size()) {
                for (AiResponse.UserList user : userList) {
                    GroupInfo.MemberInfoBean bean = new GroupInfo.MemberInfoBean();
                    bean.uid = user.uId;
                    bean.groupuname = user.name;
                    memberInfoBeans.add(bean);
                }
            }
        }
    }

    /**
     * Page 1 replaces the data and jumps to the bottom. Other pages are added through addItem and
     * the list scrolls to contents.size() + 3, so 20 older messages give position 23.
     */
    private void refreshData(int page, List<MessageBean> contents, boolean onLoad) {
        if (page == 1) {
            mAdapter.setData(contents, flag);
            scrollToLastItem();
        } else {
            mAdapter.addItem(contents);
            mChatHistoryRv.scrollToPosition(contents.size() + 3);
        }

        // A load with onLoad true leaves the paging cursor unchanged.
        if (!onLoad) {
            pages = page + 1;
        }
        // Any pending poll is removed before one is scheduled, so only one poll waits at a time
        // and the delay goes back to 3000 ms.
        handler.removeMessages(1);
        refreshTime = 3000;
        handler.sendEmptyMessageDelayed(1, refreshTime);
    }

    @Override
    public void onSendMessageLetterSuccess(int groupId) {
        // Pending mentions are dropped once a text send succeeds.
        mAtNameList.clear();
        //群聊发送消息后 返回新的群组id
        if (toGroupId == 0 && groupId != 0) {
            toGroupId = groupId;
            HLDBManager manage = HLDBManager.getInstance();
            int temp = manage.getGroupId(friendId, PersonalManager.getInstance().getUserId());
            if (temp == 0) {
                manage.setGroupId(friendId, PersonalManager.getInstance().getUserId(), groupId);
            }
        }

        // Polls at once so the sent message appears.
        handler.sendEmptyMessage(1);//1 正常刷新   2 图片等耗时刷新
    }

    @Subscribe
    public void onEvent(ArtSendEvent event) {
        // Closes the article dialog that produced the event before sending; the 500 ms delayed
        // poll then picks up the new message.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }

        mPresenter.sendMessageArt(toGroupId, friendId, event.voaId, event.type, event.title, event.desc, event.image, flag);
        handler.sendEmptyMessageDelayed(1, 500);
    }

    /************************************权限申请*************************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which calls the matching @NeedsPermission
        // or @OnPermissionDenied method.
        ChattingActivityPermissionsDispatcher.onRequestPermissionsResult(ChattingActivity.this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void readPermission(int requestCode) {
        Timber.i("READ_PHONE_STATE request");
        if (requestCode == REQUEST_LOCAL) {
            SelectPicUtils.selectPicture(ChattingActivity.this, REQUEST_LOCAL);
        } else if (requestCode == REQUEST_CAMERA) {
            //调用相机拍照
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes here through a Uri from FileUtil.getFileUri, and onActivityResult
            // reads the same path.
            File photo = new File(Environment.getExternalStorageDirectory(), TEMP);//调用相机拍照保存到根目录
            Timber.e("photo Path:" + photo.getAbsolutePath());
            Uri image = FileUtil.getFileUri(mContext, photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, image);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            SelectPicUtils.selectVideo(ChattingActivity.this, REQUEST_VIDEO);
        }
    }

    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void readPermissionDenied() {
        Timber.w("the permission is denied, READ_PHONE_STATE not change!");
        ToastFactory.showShort(mContext, "开启权限才能发送文件！请到设置中开启");
        finish();
    }

    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestAudio(View v) {
        sendAudioSet(v);
    }

    @OnPermissionDenied({Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestAudioDenied() {
        ToastFactory.showShort(mContext, "申请权限失败,无法录音!");
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void requestLocal(boolean isOncreate) {
        if (isOncreate) {
            getLocationInfo();
        } else {
            startActivityForResult(new Intent(mContext, LocationGDActivity.class), REQUEST_LOCATION);
        }
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Asks the location client for a single battery-saving fix with an address; the result reaches
     * mLocationListener.
     */
    private void getLocationInfo() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Only a fix with error code 0 is turned into a LocationInfo and handed to the
            // presenter; other results are dropped.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    LocationInfo info = new LocationInfo();
                    info.latitude = String.valueOf(aMapLocation.getLatitude());
                    info.longitude = String.valueOf(aMapLocation.getLongitude());
                    info.address = aMapLocation.getAddress();
                    mPresenter.setLocation(info);
                }
            }
        }
    };

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
    public void requestLocalDenied() {
        ToastFactory.showShort(mContext, "申请权限失败,无法定位!");
    }

    /************************************书写时@提示*************************************************/
    private List<AtBean> mAtNameList = new ArrayList<>();

    @Subscribe
    public void onEvent(AtEvent event) {
        mAtNameList.add(event.bean);
        // The first character of atName is skipped so that the '@' already typed to open the
        // picker is not doubled; the rest goes in at the cursor.
        String name = event.bean.atName.substring(1);
        textEditor.getText().insert(textEditor.getSelectionStart(), name);
    }

    /**
     * 监听编辑框输入内容
     */
    public class EditTextWatch implements TextWatcher {
        String text;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            text = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                mIvChatAdd.setVisibility(View.GONE);
                findViewById(R.id.iv_chatting_add_word).setVisibility(View.GONE);
                mBtnSend.setVisibility(View.VISIBLE);
            } else {
                mIvChatAdd.setVisibility(View.VISIBLE);
                findViewById(R.id.iv_chatting_add_word).setVisibility(View.VISIBLE);
                mBtnSend.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only text that grew and now ends with '@' opens the picker; an '@' typed in the
            // middle does not.
            if (s.length() > text.length()) {
                if (s.toString().substring(s.length() - 1, s.length()).equals("@")) {//输入@
                    mContext.startActivity(MemberManageActivity.getAtIntent(mContext, toGroupId, isManager));
                }
            } else if (mAtNameList.size() > 0 && s.length() < text.length() && text.length() - s.length() == 1) {//删除
                if (s.toString().contains("@")) {
                    int last = s.toString().lastIndexOf("@");
                    String result = null;
                    for (AtBean bean : mAtNameList) {
                        String atName = bean.atName;
                        // A cursor before the last '@' means the deletion was outside the latest
                        // mention, so the handler stops.
                        if (textEditor.getSelectionEnd() < last) {
                            return;
                        }
                        // With the text "hi @Tom " and a mention "@Tom ", deleting the space
                        // leaves "hi @Tom". The fragment "@Tom" is found in "@Tom ", so it is cut
                        // out, giving "hi ", and the mention is dropped.
                        String substring = s.toString().substring(last, textEditor.getSelectionEnd());
                        if (atName.contains(substring)) {
                            String temp = s.toString();
                            if (temp.contains(atName)) {
                                temp = temp.replace(atName, "");
                            }
                            result = temp.replace(substring, "");
                            mAtNameList.remove(bean);
                            break;
                        }
                    }
                    try {
                        if (result != null) {
                            textEditor.setText(result);
                            // Puts the cursor at the end of the rewritten text.
                            textEditor.setSelection(result.length());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
