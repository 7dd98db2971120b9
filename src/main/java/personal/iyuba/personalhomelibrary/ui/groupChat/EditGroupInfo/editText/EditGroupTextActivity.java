/*
 * Edits one field of a chat group, its name, its description or its image, chosen by the type
 * passed in the launch intent (0 name, 1 description, 2 image). onCreate reads the extras, sets up
 * the views for that mode and wires the click handlers. The send button passes the new value,
 * together with the unchanged other fields, to EditGroupTextPresenter, which uploads them and
 * calls back showMessage or changeSuccess. In image mode, camera or gallery results go through
 * onActivityResult into a crop step that writes a fixed file in the avatar directory, and send
 * uploads that file. On success, an event with the updated fields is posted on the default
 * EventBus and the screen closes.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.editText;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.zaldenix.personalhomelibrary.data.remote.AiResponse;
import personal.iyuba.personalhomelibrary.event.RefreshGroupEvent;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.FileUtil;
import personal.iyuba.personalhomelibrary.utils.PathUtils;
import personal.iyuba.personalhomelibrary.utils.SaveImage;
import personal.iyuba.personalhomelibrary.utils.SelectPicUtils;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;

import timber.log.Timber;

/**
 * 聊天群
 */

@RuntimePermissions
public class EditGroupTextActivity extends BasicActivity implements EditGroupTextMvpView {
    /**
     * 从照相机获取
     */
    public static final int REQUEST_CAMERA = 1;
    /**
     * 从本地相册读取
     */
    public static final int REQUEST_LOCAL = 2;
    /**
     * 无操作
     */
    public static final int NONE = 0;
    /**
     * 拍照/读取完照片之后进行图片裁切
     */
    public static final int REQUEST_CROP = 3;


    /**
     * 拍摄得到的图片
     */
    private static final String TEMP = "group.jpg";
    /**
     * 头像裁切设置
     */
    private static final String CROP = "group_crop.jpg";


    @BindView(R.id.button_camera)
    Button buttonCamera;
    @BindView(R.id.image_group)
    CircleImageView imageGroup;
    @BindView(R.id.et_text)
    EditText etText;
    @BindView(R.id.button_local)
    Button buttonLocal;


    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Bound by a numeric view id rather than an R constant; clicking it submits the edit.
     */
    @BindView(2131493336)
    TextView tvSend;
    @BindView(2131493347)
    TextView tvTitle;


    @BindView(R.id.ll_change_image)
    LinearLayout llChangeImage;


    /**
     * Created in onCreate and detached in onDestroy, which also cancels any request still running.
     */
    private EditGroupTextPresenter mPresenter;
    private Context mContext;


    /**
     * Filled from the launch extras by getIntentData; a missing groupId stays 0.
     */
    private int mGroupId = 0;
    private String mGroupImage;
    private String mGroupName;
    private String mGroupDesc;
    /**
     * 0 edits the name, 1 the description, 2 the image; any other value leaves setView configuring
     * nothing and makes send do nothing.
     */
    private int mType = 0;


    /**
     * The extra keys here must match those read in getIntentData; groupTip is stored as the
     * description.
     */
    public static Intent getIntent(Context context, int groupId, String groupImage, String groupName, String groupTip, int type) {
        Intent intent = new Intent(context, EditGroupTextActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupImage", groupImage);
        intent.putExtra("groupName", groupName);
        intent.putExtra("groupTip", groupTip);
        intent.putExtra("type", type);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_edit_group_text_personal);
        ButterKnife.bind(this);
        mContext = this;
        mPresenter = new EditGroupTextPresenter();
        mPresenter.attachView(this);
        // The camera output (TEMP) and the crop output (CROP) are both written into this
        // directory, so it must exist before either step runs.
        File avatarDir = new File(PathUtils.getAvatarPath(this));
        if (!avatarDir.exists()) {
            avatarDir.mkdirs();
        }
        // getIntentData must run first because setView and setListener both branch on mType.
        getIntentData();
        setView();
        setListener();
    }


    private void setListener() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: in mode 0 with mGroupName "A", entering "A" shows "没有修改！" and sends
                // nothing, while "B" sends changeInfo(uid, id, "B", mGroupDesc). Empty text in
                // modes 0 and 1 does nothing at all.
                String text = etText.getText().toString();
                //调用服务端接口，修改资料
                if (mType != 2 && !text.isEmpty()) {
                    //如果修改的内容和原先的一样
                    if ((mType == 0 && text.equals(mGroupName)) ||
                            (mType == 1 && text.equals(mGroupDesc))) {
                        showMessage("没有修改！");
                    } else {
                        if (mType == 0) {
                            mPresenter.changeInfo(PersonalManager.getInstance().getUserId(), mGroupId, text, mGroupDesc);
                        } else if (mType == 1) {
                            mPresenter.changeInfo(PersonalManager.getInstance().getUserId(), mGroupId, mGroupName, text);
                        }
                    }
                }
                if (mType == 2) {
                    // Existence is the only check, so whatever file already sits at the crop path
                    // is what gets uploaded.
                    File mCropFile = new File(PathUtils.getAvatarPath(mContext), CROP);
                    if (!mCropFile.exists()) {
                        showMessage("图片地址为空");
                        return;
                    }
                    String newImagePath = mCropFile.getPath();
                    mPresenter.changeInfo(PersonalManager.getInstance().getUserId(), mGroupId, mGroupName, mGroupDesc, newImagePath);
                }
            }
        });
        buttonCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The camera writes its photo to the TEMP file through this URI, and
                // onActivityResult reads it from there rather than from the returned intent.
                Uri uri = FileUtil.getFileUri(mContext, new File(PathUtils.getAvatarPath(mContext), TEMP));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                addIntentFlag(intent);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });

        buttonLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen image comes back to onActivityResult under REQUEST_LOCAL.
                SelectPicUtils.selectPicture(EditGroupTextActivity.this, REQUEST_LOCAL);
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 对打开相机的intent增加一些flag，从而可以写入数据到系统的媒体文件夹
     */
    private void addIntentFlag(Intent intent) {
        // From API 24 on, these flags let the camera app read and write the content URI; below
        // that no flags are added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    private void setView() {
        if (mType == 2) {
            tvTitle.setText("修改群头像");
            etText.setVisibility(View.GONE);

            llChangeImage.setVisibility(View.VISIBLE);
            // Shows the current group image, with the round avatar drawable as a placeholder while
            // it loads.
            Glide.with(mContext)
                    .load(mGroupImage)
                    .placeholder(mContext.getResources().getDrawable(personal.iyuba.presonalhomelibrary.R.drawable.avatar_round_personal))
                    .dontAnimate()
                    .into(imageGroup);

            // The runtime permission request for storage, camera and phone state is made only on
            // API 23 and above, and only in image mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                EditGroupTextActivityPermissionsDispatcher.readPermissionWithPermissionCheck(EditGroupTextActivity.this);
            }

        } else if (mType == 0) {
            // Name and description modes prefill the text box with the current value and hide the
            // image picker row.
            tvTitle.setText("修改群名称");
            etText.setText(mGroupName);
            etText.setVisibility(View.VISIBLE);

            llChangeImage.setVisibility(View.GONE);
        } else if (mType == 1) {
            tvTitle.setText("修改群描述");
            etText.setText(mGroupDesc);
            etText.setVisibility(View.VISIBLE);

            llChangeImage.setVisibility(View.GONE);
        }
    }

    private void getIntentData() {
        // Missing int extras default to 0 and missing string extras are null.
        mGroupId = getIntent().getIntExtra("groupId", 0);
        mType = getIntent().getIntExtra("type", 0);
        mGroupImage = getIntent().getStringExtra("groupImage");
        mGroupName = getIntent().getStringExtra("groupName");
        mGroupDesc = getIntent().getStringExtra("groupTip");
    }


    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(mContext, message);
    }

    @Override
    public void changeSuccess(AiResponse.GroupData data) {
        // The description always comes from the server response. The name comes from the edit box
        // in mode 0 and is the original otherwise, and the image is filled only in mode 2 and is
        // empty otherwise.
        showMessage("修改成功!");
        String groupName = "";
        String groupDesc = "";
        String groupImg = "";
        if (mType == 0) {
            groupName = etText.getText().toString();
            groupDesc = data.groupDesc;
        } else if (mType == 1) {
            groupName = mGroupName;
            groupDesc = data.groupDesc;
        } else if (mType == 2) {
            groupName = mGroupName;
            groupDesc = data.groupDesc;
            groupImg = data.groupImage;
        }

        // Posted before finish so listeners receive the updated values; finish then closes the
        // screen.
        EventBus.getDefault().post(new RefreshGroupEvent(
                mGroupId, groupName, groupDesc, groupImg
        ));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // NONE is 0, the same value as Activity.RESULT_CANCELED, so a cancelled pick, photo or
        // crop skips everything, including the super call.
        if (resultCode != NONE) {
            File temp;
            switch (requestCode) {
                //拍照或读取图片之后，跳转裁切
                case REQUEST_LOCAL:
                    // The returned URI is resolved to a file path; if it cannot be resolved, no
                    // crop is started.
                    String path = SelectPicUtils.getPath(this, data.getData());
                    if (path != null) {
                        temp = new File(path);
                        File mCropFile = new File(PathUtils.getAvatarPath(EditGroupTextActivity.this), CROP);
                        crop(EditGroupTextActivity.this, temp, mCropFile);
                    } else {
                        return;
                    }
                    break;
                case REQUEST_CAMERA:
                    // The source is the TEMP file the camera wrote to through EXTRA_OUTPUT.
                    temp = new File(PathUtils.getAvatarPath(EditGroupTextActivity.this), TEMP);
                    File mCropFile = new File(PathUtils.getAvatarPath(EditGroupTextActivity.this), CROP);
                    crop(EditGroupTextActivity.this, temp, mCropFile);
                    break;
                //裁切后放回头像以及保存头像
                case REQUEST_CROP:
                    // On API 24 and above the crop wrote straight to the CROP file. It is loaded
                    // with the memory and disk caches skipped because the same path is reused, and
                    // a cached copy would show the earlier image.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        File imageFile = new File(PathUtils.getAvatarPath(mContext), CROP);
                        Timber.i("imageFile : %s %s", imageFile.getAbsolutePath(), imageFile.length());
                        //使用Glide加载图片
                        Glide
                                .with(mContext)
                                .load(imageFile)
                                .skipMemoryCache(true)//跳过内存缓存
                                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁用硬盘缓存
                                .into(imageGroup);
                    } else {//Android 7 以下使用原来的方法
                        if (data != null) {
                            // Below API 24 the cropped bitmap arrives in the "data" extra; saving
                            // it to the CROP path is what lets the send button find and upload it.
                            Bitmap bm = data.getParcelableExtra("data");
                            imageGroup.setImageBitmap(bm);
                            SaveImage.save(PathUtils.getAvatarPath(mContext) + "/" + CROP, bm);
                        }
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both branches request REQUEST_CROP, so the result always lands in that case of
     * onActivityResult. Below API 24 dest is not passed, and the file is written later from the
     * returned bitmap.
     */
    private void crop(Activity activity, File source, File dest) {
        //API24之前使用以前的方法，API24及之后使用cropPicture24裁切到指定文件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SelectPicUtils.cropPicture24(activity, source, REQUEST_CROP, dest);
        } else {
            Uri uri = Uri.fromFile(source);
            SelectPicUtils.cropPicture(activity, uri, REQUEST_CROP);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher maps the result to readPermission or readPermissionDenied.
        EditGroupTextActivityPermissionsDispatcher.onRequestPermissionsResult(
                EditGroupTextActivity.this, requestCode, grantResults);
    }


    @NeedsPermission({Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    public void readPermission() {
        // Runs once all three permissions are held and only logs.
        Timber.i("READ_PHONE_STATE request");
    }

    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    public void readPermissionDenied() {
        Timber.w("the permission is denied, READ_PHONE_STATE not change!");
        // Runs when any of the three is refused and asks the user to enable them.
        ToastFactory.showShort(mContext, "请先开启权限！");
    }
}
