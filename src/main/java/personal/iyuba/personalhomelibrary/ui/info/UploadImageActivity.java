/*
 * Lets the signed-in user take or pick a photo, crop it, and upload it as their avatar. Camera and
 * gallery results arrive in onActivityResult, which sends the picture to a crop step. The crop
 * result is shown in mUserIv and kept as a fixed file in the avatar directory, and that file is
 * what clickSubmit uploads. The nested UploadImageRequest, UploadImage and UploadImageResponse
 * classes describe the upload for FileUploader: the file and user id, the target URL, and how the
 * reply's status is read. On success, the avatar stamp is reset, a UserPhotoChangeEvent is posted,
 * and the activity finishes with RESULT_OK.
 */
package personal.iyuba.personalhomelibrary.ui.info;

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
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.annotations.SerializedName;
import com.zaldenix.fileuploader.FileUploader;
import com.zaldenix.fileuploader.SimpleOnUploadListener;
import com.zaldenix.fileuploader.UploadRequest;
import com.zaldenix.fileuploader.Uploadable;
import com.zaldenix.module.toolbox.GsonUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.iyuba.personalhomelibrary.data.mem.UserImageStampHelper;
import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.iyuba.personalhomelibrary.event.UserPhotoChangeEvent;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.FileUtil;
import personal.iyuba.personalhomelibrary.utils.PathUtils;
import personal.iyuba.personalhomelibrary.utils.SaveImage;
import personal.iyuba.personalhomelibrary.utils.SelectPicUtils;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.zaldenix.personalhomelibrary.widget.dialog.WaitDialog;
import personal.iyuba.presonalhomelibrary.R;

import timber.log.Timber;

/**
 * 上传头像
 */
@RuntimePermissions
public class UploadImageActivity extends BasicActivity {
    public static Intent buildIntent(Context context) {
        return new Intent(context, UploadImageActivity.class);
    }

    /**
     * Fixed names inside the avatar directory: the camera writes TEMP and every crop ends in CROP,
     * so each new photo overwrites the previous one.
     */
    private static final String TEMP = "temp.jpg";
    private static final String CROP = "temp_crop.jpg";

    @BindView(R.id.button_submit)
    Button mSubmitBtn;
    @BindView(R.id.image_user)
    ImageView mUserIv;
    private Context mContext;

    /**
     * The one upload in flight, kept so that a new submit or onDestroy can cancel it.
     */
    private UploadImageRequest mUploadRequest;
    private static final String REG_KEY = "registerEmail";

    /**
     * 请求状态码，需大于0
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_LOCAL = 2;
    public static final int REQUEST_CROP = 3;
    public static final int NONE = 0;
    WaitDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image_personal);
        ButterKnife.bind(this);
        waitingDialog = new WaitDialog(this).setContent(getString(R.string.submitting_personal));
        mContext = this;
        // Runtime permissions exist only from Android M, so older versions skip the check;
        // readPermission only logs, so a grant changes nothing else here.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            UploadImageActivityPermissionsDispatcher.readPermissionWithPermissionCheck(this);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        String url = User.getUserBigImage(PersonalManager.getInstance().getUserId());
        // The stamp is part of the Glide cache key, so once an upload resets it, the new avatar is
        // fetched instead of the cached one.
        Glide.with(this).load(url).signature(new StringSignature(UserImageStampHelper.getInstance().getCurrentUserStamp()))
                .into(mUserIv);

        // Created here because the camera and crop steps write into this directory.
        File avatarDir = new File(PathUtils.getAvatarPath(this));
        if (!avatarDir.exists()) {
            avatarDir.mkdirs();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUploadRequest != null) {
            mUploadRequest.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        // Every menu item is reported as handled, though only the home item does anything.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // NONE is 0, the value of Activity.RESULT_CANCELED, so a cancelled camera, gallery or crop
        // screen changes nothing.
        if (resultCode == NONE) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CAMERA: // 拍照完成回调
                // The camera wrote its photo to TEMP through the EXTRA_OUTPUT uri set in
                // clickCamera, so the file is read back here rather than taken from data.
                File pictureFile = new File(PathUtils.getAvatarPath(this), TEMP);
                File cropFile = new File(PathUtils.getAvatarPath(this), CROP);
                crop(this, pictureFile, REQUEST_CROP, cropFile);
                break;

            case REQUEST_LOCAL:
                String path = SelectPicUtils.getPath(this, data.getData());  // 相册路径
                // A gallery item whose path can't be resolved ends the flow without cropping.
                if (path == null) {
                    return;
                }
                File croppedFile = new File(PathUtils.getAvatarPath(this), CROP);

                crop(this, new File(path), REQUEST_CROP, croppedFile);
                break;

            case REQUEST_CROP: // 裁剪完成回调
                // From N the crop was told to write CROP, so the file is loaded with both Glide
                // caches off. Its path stays the same across crops, and a cached copy would show
                // the old picture.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    File cropFile1 = new File(PathUtils.getAvatarPath(this), CROP);
                    Timber.i("imageFile : %s %s", cropFile1.getAbsolutePath(), cropFile1.length());
                    Glide.with(this).load(cropFile1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(mUserIv);
                } else {
                    // Before N the crop returns a bitmap in the data extra instead, and saving it
                    // to CROP is what lets clickSubmit find the file.
                    if (data != null) {
                        Bitmap bm = data.getParcelableExtra("data");
                        mUserIv.setImageBitmap(bm);
                        SaveImage.save(PathUtils.getAvatarPath(this) + "/" + CROP, bm);
                    }
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void crop(Activity activity, File imageFile, int requestCode, File cropFile) {
        // From N the crop gets the target file to write; older versions pass only a file uri of
        // the source, and the result comes back as a bitmap handled in onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            SelectPicUtils.cropPicture24(activity, imageFile, requestCode, cropFile);
        } else {
            Uri imageUri = Uri.fromFile(imageFile);
            SelectPicUtils.cropPicture(activity, imageUri, requestCode);
        }
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @OnClick(R.id.button_camera)
    void clickCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app must be able to write to this uri for the TEMP file; addIntentFlag adds
        // the grants from N.
        Uri uri = FileUtil.getFileUri(this, new File(PathUtils.getAvatarPath(this), TEMP));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        addIntentFlag(intent);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @OnClick(R.id.button_local)
    void clickLocal() {
        SelectPicUtils.selectPicture(this, REQUEST_LOCAL);
    }

    @OnClick(R.id.button_submit)
    void clickSubmit() {
        File croppedHead = new File(PathUtils.getAvatarPath(this), CROP);
        // Nothing happens when no cropped file exists, so a submit before any crop is silently
        // ignored.
        if (croppedHead.exists()) {
            // An earlier request is cancelled before the field is replaced, so it is not left
            // running untracked.
            if (mUploadRequest != null) {
                mUploadRequest.cancel();
            }

            mUploadRequest = new UploadImageRequest(
                    new UploadImage(croppedHead, PersonalManager.getInstance().getUserId()));
            mUploadRequest.setOnUploadListener(new SimpleOnUploadListener<UploadImageResponse>() {
                public void onStart() {
                    waitingDialog.show();
                    // The button stays unclickable until onSuccess or onError re-enables it, which
                    // guards against double submits while the dialog shows.
                    mSubmitBtn.setClickable(false);
                    ToastFactory.showShort(UploadImageActivity.this, R.string.uploadimage_uploading_personal);
                }

                @Override
                public void onSuccess(UploadImageResponse response) {
                    waitingDialog.dismiss();
                    mSubmitBtn.setClickable(true);
                    // A reply can arrive and still be a failure: only status "0" counts as
                    // success, as UploadImageResponse reads it.
                    if (response.isSuccessful()) {
                        ToastFactory.showShort(getApplicationContext(), R.string.uploadimage_success_personal);
                        // Resetting the stamp changes the signature onPostCreate uses, so the next
                        // load skips the cached avatar; subscribers to the event learn that the
                        // photo changed.
                        UserImageStampHelper.getInstance().resetCurrentUserStamp();
                        EventBus.getDefault().post(new UserPhotoChangeEvent());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        new AlertDialog.Builder(UploadImageActivity.this)
                                .setTitle(R.string.error_personal)
                                .setMessage(R.string.uploadimage_failmodify_personal)
                                .create().show();
                    }
                }

                public void onError(Throwable e) {
                    waitingDialog.dismiss();
                    mSubmitBtn.setClickable(true);
                    new AlertDialog.Builder(UploadImageActivity.this)
                            .setTitle(R.string.error_personal)
                            .setMessage(R.string.uploadimage_failmodify_personal)
                            .create().show();
                }
            });

            FileUploader.getInstance().upload(mUploadRequest);
        }
    }

    private void addIntentFlag(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From N these grants let the receiving app read and write the uri; earlier versions
            // add no flags.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the dispatcher can call readPermission or readPermissionDenied for its own
        // request code.
        UploadImageActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void readPermission() {
        Timber.i("READ_PHONE_STATE request");
    }

    @OnPermissionDenied({Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void readPermissionDenied() {
        Timber.w("the permission is denied, READ_PHONE_STATE not change!");
        // A denial closes the screen after the toast.
        ToastFactory.showShort(mContext, "请先开启权限！");
        finish();
    }

    private static class UploadImageRequest extends UploadRequest<UploadImage, UploadImageResponse> {

        UploadImageRequest(UploadImage image) {
            super(image);
        }

        protected String buildUploadUrl() {
            // The user id from UploadImage goes into the query, while the file itself is supplied
            // through getUploadedFile.
            return "http://api.avatar-service.example/v2/avatar?uid=" + mUploadable.userId;
        }

        @Override
        protected UploadImageResponse parseResponse(String rawResponseStr) {
            Timber.i("response str : %s", rawResponseStr);
            // The raw reply is logged, then parsed as JSON into UploadImageResponse.
            return GsonUtils.toObject(rawResponseStr, UploadImageResponse.class);
        }
    }

    private static class UploadImageResponse {
        @SerializedName("status")
        String status;

        boolean isSuccessful() {
            // Written as "0".equals so that a reply without a status field, which leaves it null,
            // reads as a failure rather than throwing.
            return "0".equals(status);
        }
    }

    private static class UploadImage implements Uploadable {
        private File imageFile;
        /**
         * Private, yet readable by UploadImageRequest because both are nested in the same outer
         * class.
         */
        private int userId;

        UploadImage(File imageFile, int userId) {
            this.imageFile = imageFile;
            this.userId = userId;
        }

        public File getUploadedFile() {
            return imageFile;
        }
    }
}
