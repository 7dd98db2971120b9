/*
 * Lets the user write a short English post, optionally attach a photo or video from the camera or
 * gallery, and publish it. On submit, plain text goes to the presenter's sendMood. A large image
 * goes to the presenter for compression, a large video is converted first, and anything else is
 * uploaded directly through FileUploader. selectedFilePath and sendVideo are set in
 * onActivityResult and read by the submit click, the video callback and the upload URL, so they
 * must always describe the same selection. The presenter reports back through the MvpView methods
 * at the end for messages, translation, compression and text-post results.
 */
package personal.iyuba.personalhomelibrary.ui.publish;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.google.gson.annotations.SerializedName;
import com.zaldenix.fileuploader.FileUploader;
import com.zaldenix.fileuploader.Option;
import com.zaldenix.fileuploader.SimpleOnUploadListener;
import com.zaldenix.fileuploader.UploadRequest;
import com.zaldenix.module.toolbox.GsonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import personal.iyuba.personalhomelibrary.Constant;
import personal.iyuba.personalhomelibrary.event.PublishEvent;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.ui.video.play.VideoPlayActivity;
import personal.iyuba.personalhomelibrary.utils.ConvertVideoUtil;
import personal.iyuba.personalhomelibrary.utils.FileUtil;
import personal.iyuba.personalhomelibrary.utils.ImageUtil;
import personal.iyuba.personalhomelibrary.utils.PathUtils;
import personal.iyuba.personalhomelibrary.utils.SelectPicUtils;
import personal.zaldenix.personalhomelibrary.utils.StringUtils;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.zaldenix.personalhomelibrary.widget.dialog.WaitDialog;

import timber.log.Timber;
import personal.zaldenix.personalhomelibrary.ui.publish.PublishDoingMvpView;
import personal.zaldenix.personalhomelibrary.ui.publish.PublishDoingPresenter;

@RuntimePermissions
public class PublishDoingActivity extends BasicActivity implements PublishDoingMvpView {
  /**
   * Request codes shared by request, startActivityForResult and onActivityResult; REQUEST_DELETE
   * is the code used when returning from the video preview.
   */
  public static final int NONE = 0;
  public static final int REQUEST_CAMERA = 1;
  public static final int REQUEST_GALLERY = 2;
  public static final int REQUEST_CAMERA_VIDEO = 3;
  public static final int REQUEST_GALLERY_VIDEO = 4;
  public static final int REQUEST_DELETE = 404;

  /**
   * Static path decoded by getImage; the local photoPath inside onActivityResult is a separate
   * variable and does not assign this one.
   */
  private static String photoPath;
  private static final String TEMP_FILE = Environment.getExternalStorageDirectory() + "/temp.jpg";
  private static final String TEMP_VIDEO = Environment.getExternalStorageDirectory() + "/tempVideo1.mp4";
  /**
   * 1024 * 1024 = 1,048,576 bytes, so a 1,500,000-byte photo is sent to compression while an
   * 800,000-byte photo is uploaded as is.
   */
  private static final int PIC_SIZE_LIMIT = 1024 * 1024;

  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.iv_submit)
  ImageView mIvSubmit;
  @BindView(R.id.et_input)
  EditText mEtInput;
  @BindView(R.id.image_pic)
  ImageView mImagePic;
  @BindView(R.id.iv_translate)
  ImageView mIvTranslate;
  @BindView(R.id.ll_shadow)
  LinearLayout mLlShadow;

  private Context mContext;
  private WaitDialog waiting;
  /**
   * Created in onCreate but attached only in onPostCreate, and detached in onDestroy.
   */
  PublishDoingPresenter mPresenter;
  /**
   * File names under the external storage root; getUri hands them to the camera and
   * onActivityResult reads the same names back, so both sides depend on these fields.
   */
  private String temp = "temp.jpg";
  private String tempVideo = "tempVideo.mp4";
  private String tempVideo1 = "tempVideo1.mp4";
  /**
   * True when the current attachment is a video; it picks the size rule on submit, the dialog
   * shown when the thumbnail is tapped, and the type in the upload URL.
   */
  private boolean sendVideo;
  /**
   * Absolute path of the chosen photo or video, or null when nothing was chosen, which makes
   * submit send text only.
   */
  private String selectedFilePath;
  private int userId;
  private String username;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_publish_doing_personal);
    ButterKnife.bind(this);
    mContext = this;
    waiting = new WaitDialog(this).setContent(getString(R.string.submitting_personal));
    waiting.setCancelable(false);
    // Read once at creation; every Mood and every text post from this screen uses these values.
    userId = PersonalManager.getInstance().getUserId();
    username = PersonalManager.getInstance().userName;
    mPresenter = new PublishDoingPresenter();
  }

  @Override
  protected void onPostCreate(@Nullable Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    // Attaching here, after ButterKnife bound the views in onCreate, means presenter callbacks can
    // touch the views; listeners are set only after the presenter is attached.
    mPresenter.attachView(this);
    initListener();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mPresenter.detachView();
    // An unfinished upload is cancelled when the screen is destroyed.
    if (uploadRequest != null) {
      uploadRequest.cancel();
    }
  }


  private void initListener() {
    mIvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // Checks run in order: empty text stops with a toast, text that StringUtils.isChinese
        // accepts stops with the translate hint, and only then is the attachment considered.
        final String content = mEtInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
          ToastFactory.showShort(mContext, "写点什么在发表吧！");
          return;
        }
        if (StringUtils.isChinese(content.trim())) {
          showTransDialog();
          return;
        }

        // The file is checked for existence again because it may have been removed after it was
        // picked.
        if (selectedFilePath != null && !TextUtils.isEmpty(selectedFilePath)) {
          File file = new File(selectedFilePath);
          if (file.exists()) {
            if (!sendVideo) {
              if (file.length() > PIC_SIZE_LIMIT) {
                // Oversized photos are compressed into mood.jpg in the extra directory; an old
                // mood.jpg is deleted first, and the presenter hands the result to
                // onCompressSucceed, which uploads it.
                File extraDir = new File(PathUtils.getExtraPath(mContext));
                if (!extraDir.exists()) {
                  extraDir.mkdirs();
                }
                final String fileName = "mood.jpg";
                File extraFile = new File(extraDir, fileName);
                if (extraFile.exists()) {
                  extraFile.delete();
                }
                mPresenter.compressThenUpload(file, extraFile, content);
              } else {
                Mood mood = new Mood(file, content, userId);
                upload(mood);
              }
            } else {
              Timber.e("压缩前" + file.length());
              // 较大的视频先压缩，压缩完成后在回调中上传
              if (file.length() > 3 * 1000000) {
                // The threshold is 3 * 1000000 = 3,000,000 bytes, so a 3,100,000-byte clip is
                // converted into Constant.TEMP_VIDEO while a 2,900,000-byte clip is uploaded at
                // once.
                ConvertVideoUtil.convertVideo(selectedFilePath, Constant.TEMP_VIDEO, waiting, back);
              } else {
                // The text is read again from the input; at this point it is the same content that
                // passed the checks above.
                Mood mood = new Mood(file, mEtInput.getText().toString(), userId);
                upload(mood);
              }
            }
          } else {
            ToastFactory.showShort(mContext, "所选图片已被删除!");
          }
        } else {
          // Text-only posts skip FileUploader; the presenter's result arrives in
          // onSendMoodSuccess.
          mPresenter.sendMood(userId, username, content);
        }
      }
    });
    mIvTranslate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String content = mEtInput.getText().toString();
        // Both buttons stay disabled until onTranslateSuccess, or the exact translation-failure
        // message in showMessage, re-enables them, so no second request or submit can start
        // meanwhile.
        mPresenter.translate(content, "toenglish");
        mIvSubmit.setEnabled(false);
        mIvTranslate.setEnabled(false);
      }
    });
    mImagePic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // With a video attached, tapping offers preview or reselect; otherwise it starts the
        // photo-or-video choice.
        if (sendVideo) {
          showVideoDialog();
        } else {
          showTypeDialog();
        }
      }
    });
    mIvBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  /**
   * Runs when ConvertVideoUtil finishes; it uploads the converted file with whatever text the
   * input holds at that moment.
   */
  private ConvertVideoUtil.ConvertCallBack back = new ConvertVideoUtil.ConvertCallBack() {
    @Override
    public void callBack(String path) {
      // 视频压缩完成后上传
      File file = new File(path);
      Mood mood = new Mood(file, mEtInput.getText().toString(), userId);
      upload(mood);
    }
  };

  /**
   * Holds only the most recent upload; upload replaces it and onDestroy cancels it.
   */
  private UploadMoodRequest uploadRequest;

  private void upload(Mood mood) {
    // Starting a new upload cancels an unfinished earlier one, so this screen follows only the
    // latest request.
    if (uploadRequest != null && !uploadRequest.isFinished()) {
      uploadRequest.cancel();
    }
    uploadRequest = new UploadMoodRequest(mood);
    uploadRequest.setOnUploadListener(new SimpleOnUploadListener<UploadMoodResult>() {
      @Override
      public void onStart() {
        // The submit icon and its word label are hidden and disabled while the non-cancelable wait
        // dialog shows, blocking repeat submits until success or error restores them.
        mIvSubmit.setVisibility(View.INVISIBLE);
        findViewById(R.id.iv_submit_word).setVisibility(View.INVISIBLE);
        mIvSubmit.setEnabled(false);
        waiting.setContent("提交中");
        waiting.show();
      }

      @Override
      public void onSuccess(UploadMoodResult response) {
        // Success requires status "0" in the parsed body; any other status restores the submit
        // controls so the user can retry.
        if (response.isSuccessful()) {
          ToastFactory.showShort(mContext, "上传成功!");
          // Unlike onSendMoodSuccess, a file upload closes the screen without posting
          // PublishEvent.
          finish();
        } else {
          mIvSubmit.setVisibility(View.VISIBLE);
          findViewById(R.id.iv_submit_word).setVisibility(View.VISIBLE);
          mIvSubmit.setEnabled(true);
          if (waiting.isShowing()) {
            waiting.dismiss();
          }
          ToastFactory.showShort(mContext, "出现错误!");
        }
      }

      @Override
      public void onError(Throwable e) {
        // Transport or parse failures restore the same controls as a rejected response.
        Timber.e(e);
        mIvSubmit.setVisibility(View.VISIBLE);
        findViewById(R.id.iv_submit_word).setVisibility(View.VISIBLE);
        mIvSubmit.setEnabled(true);
        if (waiting.isShowing()) {
          waiting.dismiss();
        }
        ToastFactory.showShort(mContext, "上传时出现错误，请稍后再试!");
      }
    });
    FileUploader.getInstance().upload(uploadRequest);
  }

  private void showTypeDialog() {
    // Index 0 means photo and 1 means video; the choice becomes the isImage flag for the source
    // dialog.
    final String[] items = {"照片", "视频"};
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext);
    alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case 0:
            showSelectDialog(true);
            break;
          case 1:
            showSelectDialog(false);
            break;
        }
        dialog.dismiss();
      }
    });
    alertBuilder.create().show();
  }

  private void showSelectDialog(final boolean isImage) {
    String[] items = {"相机", "本地相册"};
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext);
    alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case 0:
            // The request code carries both source and media type; for example, camera with
            // isImage false becomes REQUEST_CAMERA_VIDEO. The generated dispatcher calls request
            // only after the permissions are granted.
            PublishDoingActivityPermissionsDispatcher.requestWithPermissionCheck(PublishDoingActivity.this, isImage ? REQUEST_CAMERA : REQUEST_CAMERA_VIDEO);
            break;
          case 1:
            PublishDoingActivityPermissionsDispatcher.requestWithPermissionCheck(PublishDoingActivity.this, isImage ? REQUEST_GALLERY : REQUEST_GALLERY_VIDEO);
            break;
        }
        dialog.dismiss();
      }
    });
    alertBuilder.create().show();
  }

  private void showVideoDialog() {
    final String[] items = {"预览", "重选"};
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(mContext);
    alertBuilder.setItems(items, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case 0:
            // Opens VideoPlayActivity on the selected file; a non-cancelled result under
            // REQUEST_DELETE resets the thumbnail in onActivityResult.
            startActivityForResult(VideoPlayActivity.getIntent(mContext, selectedFilePath, true), REQUEST_DELETE);
            break;
          case 1:
            showTypeDialog();
            break;
        }
        dialog.dismiss();
      }
    });
    alertBuilder.create().show();
  }

  private void showTransDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
    // Only explains the rule and closes on OK; translating is left to the translate button.
    builder.setTitle(mContext.getString(R.string.hint_personal))
            .setMessage("为了营建良好的英语学习交流圈，请发送英语评论，点击下方的翻译按钮可以将内容翻译成英文")
            .setPositiveButton(getString(R.string.alert_btn_ok_personal), null)
            .create().show();
  }

  private void setPicFromFile(File file) {
    // Stores the path first, so submit sees the new file, then lets Glide show the thumbnail.
    selectedFilePath = file.getAbsolutePath();
    Glide.with(mContext).load(file).into(mImagePic);
  }

  /**
   * Both storage write and camera permission are required for every source, gallery picks
   * included.
   */
  @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
  void request(int requestCode) {
    switch (requestCode) {
      case REQUEST_CAMERA:
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The output URI points at temp.jpg under the external storage root, the file the
        // REQUEST_CAMERA result branch reads back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUri(false));
        // From Android N these flags grant the camera app read and write access to the output URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                  | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent,
                REQUEST_CAMERA);
        break;
      case REQUEST_GALLERY:
        SelectPicUtils.selectPicture(PublishDoingActivity.this,
                REQUEST_GALLERY);
        break;
      case REQUEST_CAMERA_VIDEO:
        Intent intent1 = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // 高画质拍摄
        intent1.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        // 限时5秒
        intent1.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 5);
        // Video capture writes to tempVideo.mp4 through getUri(true), the file the
        // REQUEST_CAMERA_VIDEO result branch reads.
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, getUri(true));
        startActivityForResult(intent1, REQUEST_CAMERA_VIDEO);
        break;
      case REQUEST_GALLERY_VIDEO:
        SelectPicUtils.selectVideo(this,
                REQUEST_GALLERY_VIDEO);
        break;
    }
  }


  private Uri getUri(boolean isVideo) {
    String file = isVideo ? tempVideo : temp;
    File photo = new File(Environment.getExternalStorageDirectory(), file);
    Timber.e("photo Path:" + photo.getAbsolutePath());
    // FileUtil.getFileUri turns the file into the URI handed to the capture app.
    return FileUtil.getFileUri(mContext, photo);
  }


    @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent
          data) {
    // Every branch, and the call to super, runs only for non-cancelled results; the gallery
    // branches also return without calling super when no data or path comes back.
    if (resultCode != RESULT_CANCELED) {
      switch (requestCode) {
        case REQUEST_CAMERA:
          File picture = new
                  File(Environment.getExternalStorageDirectory(),
                  temp);
          if (mImagePic.getResources() != null) {
            // Clearing the drawable first lets setImageURI load the same temp.jpg URI again;
            // ImageView skips a URI equal to the one it already shows.
            mImagePic.setImageDrawable(null);
          }
          mImagePic.setImageURI(Uri.fromFile(picture));
          selectedFilePath = picture.getAbsolutePath();
          mLlShadow.setVisibility(View.GONE);
          sendVideo = false;
          break;
        case REQUEST_GALLERY:
          if (data == null) {
            return;
          }
          String photoPath = SelectPicUtils.getPath(this,
                  data.getData());
          if (photoPath != null) {
            // The rotation degree is read and logged only.
            int degree = ImageUtil.readPictureDegree(photoPath);
            Timber.e("旋转角度：" + degree);
            setPicFromFile(new File(photoPath));
          }
          // Any gallery photo switches back to image mode and hides the shadow overlay, even when
          // no path was resolved.
          mLlShadow.setVisibility(View.GONE);
          sendVideo = false;
          break;
        case REQUEST_CAMERA_VIDEO:
          File video = new File(Environment.getExternalStorageDirectory(),
                  tempVideo);

          if (mImagePic.getResources() != null) {
            mImagePic.setImageDrawable(null);
          }
          selectedFilePath = video.getAbsolutePath();
          Uri uri = Uri.fromFile(video);
          // Each capture reuses the same tempVideo.mp4 path, so the time-based signature keeps
          // Glide from showing a cached thumbnail of an earlier clip.
          Glide
                  .with(mContext)
                  .load(uri)
                  .signature(new StringSignature(String.valueOf
                          (System
                                  .currentTimeMillis())))
                  .into(mImagePic);
          // The overlay is shown for video selections and hidden for photos.
          mLlShadow.setVisibility(View.VISIBLE);
          sendVideo = true;
          break;
        case REQUEST_GALLERY_VIDEO:
          if (data == null) {
            return;
          }
          String videoPath = SelectPicUtils.getPath
                  (this,
                          data.getData());
          if (videoPath != null) {
            File video2 = new File(videoPath);
            // The break sits inside the null check; with no resolved path the branch returns and
            // leaves the earlier selection untouched.
            selectedFilePath = video2.getPath();
            Uri uri2 = Uri.fromFile(video2);
            Glide.with(mContext).load(uri2).into(mImagePic);
            mLlShadow.setVisibility(View.VISIBLE);
            sendVideo = true;
            break;
          }
          return;
        case REQUEST_DELETE:
          // Puts back the add-photo icon and image mode; selectedFilePath is not changed here.
          mImagePic.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_photo_add_personal));
          mLlShadow.setVisibility(View.GONE);
          sendVideo = false;
          break;
      }
      super.onActivityResult(requestCode, resultCode,
              data);
    }
  }


  /**
   * Decodes photoPath with RGB_565, two bytes per pixel instead of four, and returns null when
   * decoding fails or throws.
   */
  private Bitmap getImage() {
    Bitmap bitmap = null;
    try {
      BitmapFactory.Options op = new BitmapFactory.Options();
      op.inPreferredConfig = Bitmap.Config.RGB_565;
      bitmap = BitmapFactory.decodeFile(photoPath, op);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return bitmap;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
          grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Forwarding to the generated dispatcher is what runs request, or the denied and never-ask
    // handlers, once the user answers the system prompt.
    PublishDoingActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
  }

  @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
  void onWritePermissionDenied() {
    ToastFactory.showShort(this, "未能获取到权限，操作取消!");
  }

  @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
  void onNeverAskAgain() {
    ToastFactory.showShort(this, "如需正常操作，请再系统设置中打开相关权限!");
  }

  @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
  void showRationale(final PermissionRequest request) {
    // proceed continues to the system permission prompt, and cancel abandons this request.
    new AlertDialog.Builder(this).setTitle(R.string.hint_personal).setMessage("此操作需要获取读写存储权限")
            .setPositiveButton(R.string.confirm_personal, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                request.proceed();
              }
            }).setNegativeButton(R.string.cancel_personal, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        request.cancel();
      }
    }).create().show();
  }

  @Override
  public void showMessage(String message) {
    ToastFactory.showShort(this, message);
    // Only this exact message re-enables the buttons that the translate click disabled; other
    // messages leave them as they are.
    if (message.equals("翻译失败，请稍后再试!")) {
      mIvSubmit.setEnabled(true);
      mIvTranslate.setEnabled(true);
    }
  }

  @Override
  public void setSendProgressBar(boolean isVisible) {

  }

  @Override
  public void setSendButton(boolean isEnable) {
    // Shows or hides the submit icon and its word label together, and toggles clickable rather
    // than enabled.
    mIvSubmit.setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
    findViewById(R.id.iv_submit_word).setVisibility(isEnable ? View.VISIBLE : View.INVISIBLE);
    mIvSubmit.setClickable(isEnable);
  }

  @Override
  public void onSendMoodSuccess(int credit, int doId) {
    ToastFactory.showShort(this, "发送成功!");
    // Posting PublishEvent lets EventBus subscribers react to the new text post before the screen
    // closes.
    EventBus.getDefault().post(new PublishEvent());
    finish();
  }

  @Override
  public void onCompressSucceed(File compressedPic, String content) {
    // The compressed copy is uploaded with the text that was checked at submit.
    Mood mood = new Mood(compressedPic, content, userId);
    upload(mood);
  }

  @Override
  public void onTranslateSuccess(String text) {
    // The translated text replaces the input, so the user must submit again; the isChinese check
    // then runs on the new text.
    mEtInput.setText(text);
    mIvSubmit.setEnabled(true);
    mIvTranslate.setEnabled(true);
  }

  /**
   * Gson fills message and status from the upload response; a missing status makes isSuccessful
   * false, since "0".equals(null) is false.
   */
  private static class UploadMoodResult {
    @SerializedName("message")
    public String message;

    public boolean isSuccessful() {
      return "0".equals(status);
    }

    @SerializedName("status")
    public String status;
  }

  /**
   * An inner class so that buildUploadUrl can read the activity's sendVideo when the URL is built;
   * mUploadable is the Mood given to the constructor.
   */
  private class UploadMoodRequest extends UploadRequest<Mood, UploadMoodResult> {

    public UploadMoodRequest(Mood uploadable) {
      super(uploadable);
    }

    @Override
    protected String buildUploadUrl() {
      // Video uploads add type=video to the same endpoint, while photo uploads send only uid.
      if (sendVideo) {
        return "http://api.photo-host.example/v2/avatar/photo?uid=" + mUploadable.uid + "&type=" + "video";
      } else {
        return "http://api.photo-host.example/v2/avatar/photo?uid=" + mUploadable.uid;
      }
    }

    @Override
    protected Map<String, String> getParams() {
      Map<String, String> paramsMap;
      // "from" is always Android; the description goes in iyu_describe only when the text is
      // non-empty.
      if (mUploadable.isContentEmpty()) {
        paramsMap = new HashMap<>(1);
        paramsMap.put("from", "Android");
      } else {
        paramsMap = new HashMap<>(2);
        paramsMap.put("from", "Android");
        paramsMap.put("iyu_describe", mUploadable.content);
      }
      return paramsMap;
    }


    @Override
    protected Map<String, File> getFileMaps() {
      Map<String, File> fileMap = new HashMap<>(1);
      // Photos and videos both go under the part name uploadImage.
      fileMap.put("uploadImage", mUploadable.getUploadedFile());
      return fileMap;
    }

    @Override
    protected Option getOption() {
      Option option = new Option();
      // 60 * 1000 = 60000.
      option.timeout = 60 * 1000;
      return option;
    }

    @Override
    protected UploadMoodResult parseResponse(String rawResponseStr) {
      // Logs the raw body; GsonUtils then maps it to the UploadMoodResult that onSuccess receives.
      Timber.i(rawResponseStr);
      return GsonUtils.toObject(rawResponseStr, UploadMoodResult.class);
    }
  }
}
