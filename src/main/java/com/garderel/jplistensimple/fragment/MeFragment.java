/*
 * Builds the account tab: on each resume and LoginEvent it redraws name, avatar, VIP mark, credits
 * and wallet from AccountManager, and on each StageChangeEvent the word level, words per stage and
 * stage reached from SPUtil. Actions go out as Retrofit calls whose callbacks toast the outcome
 * and update AccountManager, SPUtil or the local lesson tables; a new avatar goes through
 * FileUploader. Camera and storage permissions pass through MeFragmentPermissionsDispatcher, which
 * calls back into the annotated methods. EventBus registration made in onCreateView is undone in
 * onDestroyView, so the subscribers only run between those two calls.
 */
package com.garderel.jplistensimple.fragment;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.FavoriteTitleActivity;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.activity.VipCenter;
import com.garderel.jplistensimple.activity.WordAllListActivity;
import com.garderel.jplistensimple.entity.BiaoriDetail;
import com.garderel.jplistensimple.entity.BiaoriVersion;
import com.garderel.jplistensimple.entity.CancalAccountBean;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.ModifyUsernameRes;
import com.garderel.jplistensimple.entity.QQBean;
import com.garderel.jplistensimple.entity.SignBean;
import com.garderel.jplistensimple.entity.StudyTimeBeanNew;
import com.garderel.jplistensimple.event.LoginEvent;
import com.garderel.jplistensimple.event.StageChangeEvent;
import com.garderel.jplistensimple.event.UploadElvatorEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.VersionManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.RankActivity;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.statistics.StatisticsActivity;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ShareUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.UserImageStampHelper;
import com.garderel.jplistensimple.util.Web;
import com.zaldenix.fileuploader.FileUploader;
import com.zaldenix.fileuploader.SimpleOnUploadListener;
import com.zaldenix.fileuploader.UploadRequest;
import com.zaldenix.fileuploader.Uploadable;
import com.zaldenix.module.favor.ui.BasicFavorActivity;
import com.zaldenix.module.toolbox.GsonUtils;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.user.IyuUserManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.groupChat.GroupChatManageActivity;
import personal.iyuba.personalhomelibrary.ui.message.MessageActivity;
import personal.iyuba.personalhomelibrary.ui.my.MySpeechActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的: the account (login, avatar, name, logout, unregister), VIP, credits, wallet and daily
 * sign-in, the collections, word settings, statistics and rankings, and the app's own links.
 */
@RuntimePermissions
public class MeFragment extends Fragment {

    /**
     * Request codes that tell onActivityResult whether the picture came from the gallery or from
     * the camera.
     */
    private static final int REQUEST_ALBUM = 1;
    private static final int REQUEST_CAMERA = 2;
    /** The study group of this app in the personal library's group chat. */
    private static final int CHAT_GROUP_ID = 10271;
    private static final String PROTOCOL_URL = "https://ai.vendor.example/api/ailanguageprotocol.jsp?apptype=标准日本语";

    /**
     * View fields filled by ButterKnife.bind in onCreateView; mUnbinder empties them again in
     * onDestroyView, so they hold views only between those calls.
     */
    TextView txtVersion;
    TextView tv_username;
    CircleImageView user_image;
    Button logout_button;
    TextView txt_unregist;
    TextView txt_level;
    TextView txt_num;
    TextView txt_jifen;
    TextView txt_word_level;
    ImageView img_vip_hint;
    RelativeLayout rl_collect_title;
    TextView txt_wallet;
    ImageView img_modify;
    TextView tv_protocol;
    RelativeLayout rl_updateLesson;
    RelativeLayout rl_tongji;

    /**
     * The hosting activity, taken in onCreateView; every dialog, intent, toast and DAO in this
     * fragment uses it.
     */
    private Context mContext;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding has to come before any use of the view fields, starting with txtVersion just
        // below.
        mUnbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        // Paired with the unregister in onDestroyView, tying event delivery to the view's life
        // rather than the fragment's.
        EventBus.getDefault().register(this);

        txtVersion.setText("当前版本：" + VersionManager.getVersionName(mContext));
        tv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(Web.buildIntent(mContext, PROTOCOL_URL, "用户隐私协议"));
            }
        });
        showWordSetting();
        // the launcher icon is the picture of the app's shares
        MeFragmentPermissionsDispatcher.saveLauncherToSDWithPermissionCheck(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Account data can change while other screens are open, so the user part is redrawn each
        // time the tab comes back.
        showUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        showUser();
    }

    /** A stage of the word challenge was passed, or its settings changed. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StageChangeEvent event) {
        showWordSetting();
    }

    private boolean isLogin() {
        return AccountManager.newInstance().isLogin();
    }

    /**
     * Starts the login screen when nobody is logged in; true when someone is.
     */
    private boolean checkLogin() {
        if (!isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            return false;
        }
        return true;
    }

    private void showUser() {
        AccountManager account = AccountManager.newInstance();
        // One visibility for all login-only controls: the edit icon with its txt_modify label, the
        // logout button and the unregister text.
        int visibility = isLogin() ? View.VISIBLE : View.GONE;
        img_modify.setVisibility(visibility);
        getView().findViewById(R.id.txt_modify).setVisibility(visibility);
        logout_button.setVisibility(visibility);
        txt_unregist.setVisibility(visibility);
        if (isLogin()) {
            tv_username.setText(account.getUserName());
            img_vip_hint.setVisibility(account.isVip() ? View.VISIBLE : View.GONE);
            txt_jifen.setText(String.valueOf(account.getJifen()));
            // Money is kept in hundredths and scaled by 0.01 for display, so a stored 1234 becomes
            // 12.34 before formatting.
            txt_wallet.setText(CommonUtils.getFormatDouble(account.getMoney() * 0.01));
            // The signature ties Glide's cache entry to the user's current image stamp; once an
            // upload resets the stamp, the same URL is fetched anew instead of served from cache.
            Glide.with(this).load(account.getImgSrc()).placeholder(R.mipmap.ic_elvator).error(R.mipmap.ic_elvator)
                    .signature(new StringSignature(UserImageStampHelper.getInstance().getCurrentUserStamp()))
                    .dontAnimate().into(user_image);
        } else {
            tv_username.setText(R.string.me_click_login);
            img_vip_hint.setVisibility(View.GONE);
            txt_jifen.setText("0");
            txt_wallet.setText(CommonUtils.getFormatDouble(0));
            user_image.setImageResource(R.mipmap.ic_elvator);
        }
        // The VIP text follows the icon, whose visibility was set in whichever branch ran above.
        getView().findViewById(R.id.txt_vip_hint).setVisibility(img_vip_hint.getVisibility());
    }

    /**
     * The word level with the stage reached in it, and the words per stage the word challenge
     * uses. Without a saved level the challenge starts at 标日初级上 (6), as the word tab does.
     */
    private void showWordSetting() {
        // A stored 0 counts as no level chosen; 6 is written back so later reads and the level
        // dialog see the same value.
        if (SPUtil.Instance().loadInt("n_level") == 0) {
            SPUtil.Instance().putInt("n_level", 6);
        }
        int level = SPUtil.Instance().loadInt("n_level");
        // Levels are stored 1-based, so level 6 shows LEVELS[5].
        txt_level.setText(LevelHelper.LEVELS[level - 1]);
        txt_num.setText(LevelHelper.getLevelWordNum() + "个");
        // loadLevel gives the stage reached inside this level, which SPUtil keeps per level.
        txt_word_level.setText("已闯到第" + SPUtil.Instance().loadLevel(level) + "关");
    }

    void login_button() {
        checkLogin();
    }

    /**
     * Only a logged-in user may change the avatar; item 0 takes a photo and any other picks from
     * the album, each behind its own permission check.
     */
    void uploadImage() {
        if (!checkLogin()) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("更换头像")
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            MeFragmentPermissionsDispatcher.openCarmerWithPermissionCheck(MeFragment.this);
                        } else {
                            MeFragmentPermissionsDispatcher.openAlbumWithPermissionCheck(MeFragment.this);
                        }
                    }
                }).show();
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void openAlbum() {
        // Both pickers end in onActivityResult, which turns the chosen picture into avatar.jpg and
        // uploads it.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * The camera hands back a small picture in the result's "data" extra, enough for an avatar.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void openCarmer() {
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * PermissionsDispatcher calls this when storage is refused for the album or the launcher icon;
     * the camera refusal has its own handler below.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showDeniedSD() {
        ToastUtil.showToast(mContext, "存储权限被拒绝，无法使用该功能");
    }

    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showDeniedForCamera() {
        ToastUtil.showToast(mContext, "相机权限被拒绝，无法拍照");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, which then runs openAlbum, openCarmer or
        // saveLauncherToSD, or the matching denial handler.
        MeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or shot returns no data and leaves everything as it was.
        if (resultCode != android.app.Activity.RESULT_OK || data == null) {
            return;
        }
        // Both sources are re-encoded into one JPEG file of quality 90 in the app's images folder,
        // overwritten by each new avatar.
        File avatar = new File(CommonUtils.getExternalFilesDir("images"), "avatar.jpg");
        try (OutputStream out = new FileOutputStream(avatar)) {
            if (requestCode == REQUEST_ALBUM) {
                // The gallery answers a content URI, which is read through the ContentResolver and
                // decoded to a bitmap before compressing.
                try (InputStream in = mContext.getContentResolver().openInputStream(data.getData())) {
                    BitmapFactory.decodeStream(in).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else if (requestCode == REQUEST_CAMERA) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } catch (Exception e) {
            // Any failure while reading, decoding or writing ends here, so nothing is uploaded.
            ToastUtil.showToast(mContext, "读取图片失败");
            return;
        }
        // Reached only after the file was written without an exception.
        uploadAvatar(avatar);
    }

    private void uploadAvatar(File avatar) {
        // The user id is taken now and kept in the Avatar, since AvatarRequest builds its URL from
        // it.
        AvatarRequest request = new AvatarRequest(new Avatar(avatar, AccountManager.newInstance().getUserId()));
        request.setOnUploadListener(new SimpleOnUploadListener<AvatarResponse>() {
            @Override
            public void onSuccess(AvatarResponse response) {
                // Status "0" is success: resetting the stamp makes Glide reload the picture,
                // UploadElvatorEvent lets the challenge map redraw it, and showUser runs only
                // while the fragment is still attached.
                if ("0".equals(response.status)) {
                    ToastUtil.showToast(mContext, "头像上传成功");
                    UserImageStampHelper.getInstance().resetCurrentUserStamp();
                    EventBus.getDefault().post(new UploadElvatorEvent());
                    if (isAdded()) {
                        showUser();
                    }
                } else {
                    ToastUtil.showToast(mContext, "头像上传失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(mContext, "头像上传失败");
            }
        });
        FileUploader.getInstance().upload(request);
    }

    void logout() {
        AccountManager.newInstance().logout();
        // After logout AccountManager gets an empty LoginResponse so it keeps no fields of the
        // previous user; the view is then redrawn in its logged-out form.
        AccountManager.newInstance().setBean(new LoginResponse());
        // the uid-0 user tells the modules that nobody is logged in (LogoutEvent)
        AccountManager.newInstance().initModuleUser(new LoginResponse());
        showUser();
        ToastUtil.showToast(mContext, "已退出登录");
    }

    /**
     * Deleting the account needs its password; the account is signed out when it is gone.
     */
    void txt_unregist() {
        final EditText password = new EditText(mContext);
        // A fixed id lets the platform save and restore the typed text along with the dialog.
        password.setId(R.id.et_unregist_password);
        password.setHint("请输入密码");
        password.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(mContext)
                .setTitle("注销账号")
                .setMessage("注销后账号及其学习记录、会员和积分将被删除且无法恢复。")
                .setView(password)
                .setNegativeButton("取消", null)
                .setPositiveButton("确认注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelAccount(password.getText().toString());
                    }
                }).show();
    }

    private void cancelAccount(String password) {
        String username = AccountManager.newInstance().getUserName();
        // Only the MD5 of the password is sent; the request also carries a sign made by MD5 over
        // the app id 11005, the name, the hashed password and a fixed suffix.
        String pwd = MD5.getMD5ofStr(password);
        Call<CancalAccountBean> call = HttpRetrofitManager.getInstance().getRetrofitService().cancalAccount(
                "https://api.user.example/v2/cancelAccount.jsp", "11005", username, pwd,
                MD5.getMD5ofStr("11005" + username + pwd + "YOUR_SIGN_SALT"), "json");
        call.enqueue(new Callback<CancalAccountBean>() {
            @Override
            public void onResponse(Call<CancalAccountBean> call, Response<CancalAccountBean> response) {
                // Result "1" means the account is gone: the saved username and password are
                // blanked, then logout clears the session and redraws the view.
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    SPUtil.Instance().putString("username", "");
                    SPUtil.Instance().putString("password", "");
                    logout();
                    ToastUtil.showToast(mContext, "账号已注销");
                } else {
                    // Any other answer shows the server's message, or a generic one when no body
                    // could be read.
                    ToastUtil.showToast(mContext, response.body() != null ? response.body().getMessage() : "注销失败");
                }
            }

            @Override
            public void onFailure(Call<CancalAccountBean> call, Throwable t) {
                ToastUtil.showToast(mContext, getString(R.string.check_network));
            }
        });
    }

    void modifyUsername() {
        final EditText name = new EditText(mContext);
        name.setId(R.id.et_new_username);
        name.setText(AccountManager.newInstance().getUserName());
        new AlertDialog.Builder(mContext)
                .setTitle("修改用户名")
                .setView(name)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed name must be non-empty; an unchanged name sends no request
                        // at all.
                        String newName = name.getText().toString().trim();
                        if (TextUtils.isEmpty(newName)) {
                            ToastUtil.showToast(mContext, "用户名不能为空");
                        } else if (!newName.equals(AccountManager.newInstance().getUserName())) {
                            submitUsername(newName);
                        }
                    }
                }).show();
    }

    private void submitUsername(final String newName) {
        int uid = AccountManager.newInstance().getUserId();
        String oldName = AccountManager.newInstance().getUserName();
        // The sign is MD5 over uid, old name and new name plus a fixed suffix, with the old name
        // read from AccountManager before the call.
        Call<ModifyUsernameRes> call = HttpRetrofitManager.getInstance().getRetrofitService().modifyUsername(
                "http://api.user.example/v2/updateUserName.jsp?format=json", uid, oldName, newName,
                MD5.getMD5ofStr(uid + oldName + newName + "YOUR_SIGN_SALT"));
        call.enqueue(new Callback<ModifyUsernameRes>() {
            @Override
            public void onResponse(Call<ModifyUsernameRes> call, Response<ModifyUsernameRes> response) {
                // On result "1" the new name is written to every holder of it here:
                // AccountManager, the saved login, the user module, the personal home library and
                // the label.
                if (response.body() != null && "1".equals(response.body().getResult())) {
                    AccountManager.newInstance().modifyUsername(newName);
                    // the saved account signs in again under its new name
                    SPUtil.Instance().putString("username", newName);
                    IyuUserManager.getInstance().getCurrentUser().name = newName;
                    PersonalManager.getInstance().setUsername(newName);
                    tv_username.setText(newName);
                    ToastUtil.showToast(mContext, "用户名修改成功");
                } else {
                    ToastUtil.showToast(mContext, response.body() != null ? response.body().getMessage() : "修改失败");
                }
            }

            @Override
            public void onFailure(Call<ModifyUsernameRes> call, Throwable t) {
                ToastUtil.showToast(mContext, getString(R.string.check_network));
            }
        });
    }

    /**
     * jumpVip, jumpCenter and jumpVipCenter each open VipCenter and ask for no login.
     */
    void jumpVip() {
        startActivity(new Intent(mContext, VipCenter.class));
    }

    void jumpCenter() {
        startActivity(new Intent(mContext, VipCenter.class));
    }

    void jumpVipCenter() {
        startActivity(new Intent(mContext, VipCenter.class));
    }

    void jifen() {
        if (checkLogin()) {
            // Shows the credit count held in AccountManager without asking the server.
            new AlertDialog.Builder(mContext)
                    .setTitle("我的积分")
                    .setMessage("当前积分：" + AccountManager.newInstance().getJifen()
                            + "\n分享、评测发布可获得积分，积分可用于下载文章和导出PDF。")
                    .setPositiveButton("确定", null).show();
        }
    }

    void wallet() {
        if (checkLogin()) {
            // The balance is copied from txt_wallet, so it is whatever showUser or the last
            // sign-in put there.
            new AlertDialog.Builder(mContext)
                    .setTitle("我的钱包")
                    .setMessage("红包余额：" + txt_wallet.getText() + "元\n满10元可在\"AI学语言\"公众号提现")
                    .setPositiveButton("确定", null).show();
        }
    }

    /**
     * Daily sign-in: today's study time, then the day's red packet (once a day).
     */
    void sign() {
        if (!checkLogin()) {
            return;
        }
        final String uid = String.valueOf(AccountManager.newInstance().getUserId());
        // The day is formatted once as yyyy-MM-dd and passed on as the sign-in flag, so both
        // requests name the same day.
        final String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        String url = "http://daxue.example/ecollege/getMyTime.jsp?uid=" + uid + "&day=" + today + "&flg=1";
        HttpRetrofitManager.getInstance().getRetrofitService().signEveryDay(url).enqueue(new Callback<StudyTimeBeanNew>() {
            @Override
            public void onResponse(Call<StudyTimeBeanNew> call, Response<StudyTimeBeanNew> response) {
                // Only result "1" goes on; without it the red packet request is never made.
                if (response.body() == null || !"1".equals(response.body().getResult())) {
                    ToastUtil.showToast(mContext, "签到失败，请稍后再试");
                    return;
                }
                // Integer division by 60, so a total of 150 becomes 2; the figure only appears in
                // the success toast.
                addSignMoney(uid, today, response.body().getTotalTime() / 60);
            }

            @Override
            public void onFailure(Call<StudyTimeBeanNew> call, Throwable t) {
                ToastUtil.showToast(mContext, getString(R.string.check_network));
            }
        });
    }

    private void addSignMoney(String uid, String today, final int minutes) {
        // NO_WRAP keeps the encoded day free of line breaks inside the URL.
        String flag = Base64.encodeToString(today.getBytes(), Base64.NO_WRAP);
        String url = "http://api.credits.example/credits/updateSign.jsp?srid=81&mobile=1&flag=" + flag
                + "&uid=" + uid + "&appid=271";
        HttpRetrofitManager.getInstance().getRetrofitService().updateJifen(url).enqueue(new Callback<SignBean>() {
            @Override
            public void onResponse(Call<SignBean> call, Response<SignBean> response) {
                SignBean bean = response.body();
                // Result "200" is a new sign-in: totalcredit replaces the stored money and money
                // is today's packet, both in hundredths, so 50 shows 0.50 before formatting; "203"
                // means today was already signed.
                if (bean != null && "200".equals(bean.getResult())) {
                    AccountManager.newInstance().setMoney(Integer.parseInt(bean.getTotalcredit()));
                    txt_wallet.setText(CommonUtils.getFormatDouble(AccountManager.newInstance().getMoney() * 0.01));
                    ToastUtil.showToast(mContext, "签到成功，今日学习" + minutes + "分钟，获得红包"
                            + CommonUtils.getFormatDouble(Integer.parseInt(bean.getMoney()) * 0.01) + "元");
                } else if (bean != null && "203".equals(bean.getResult())) {
                    ToastUtil.showToast(mContext, "今天已经签到过了，明天再来吧");
                } else {
                    ToastUtil.showToast(mContext, "签到失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<SignBean> call, Throwable t) {
                ToastUtil.showToast(mContext, getString(R.string.check_network));
            }
        });
    }

    void jumpTitle() {
        startActivity(new Intent(mContext, FavoriteTitleActivity.class));
    }

    void jumpWordBook() {
        // The TYPE extra picks which list the same screen shows: every word here, only collected
        // words in jumpCollectWord.
        startActivity(new Intent(mContext, WordAllListActivity.class).putExtra(WordAllListActivity.TYPE, WordAllListActivity.ALL_WORD));
    }

    void jumpCollectWord() {
        startActivity(new Intent(mContext, WordAllListActivity.class).putExtra(WordAllListActivity.TYPE, WordAllListActivity.COLLECT_WORD));
    }

    void jumpCollectVideo() {
        startActivity(BasicFavorActivity.buildIntent(mContext));
    }

    void setLevel() {
        new AlertDialog.Builder(mContext)
                .setTitle("选择单词等级")
                .setSingleChoiceItems(LevelHelper.LEVELS, SPUtil.Instance().loadInt("n_level") - 1, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUtil.Instance().putInt("n_level", which + 1);
                        showWordSetting();
                        // The challenge map reloads on this event, and this fragment's own
                        // subscriber runs showWordSetting once more.
                        EventBus.getDefault().post(new StageChangeEvent());
                        dialog.dismiss();
                    }
                }).show();
    }

    void setNum() {
        new AlertDialog.Builder(mContext)
                .setTitle("每关单词数")
                .setSingleChoiceItems(LevelHelper.LEVEL_NUM, SPUtil.Instance().loadInt2("level_word"), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUtil.Instance().putInt("level_word", which);
                        // the stage reached is counted again in stages of the new size
                        LevelHelper.setCurrentLevel(LevelHelper.getLevelWordNum());
                        showWordSetting();
                        EventBus.getDefault().post(new StageChangeEvent());
                        dialog.dismiss();
                    }
                }).show();
    }

    void tongji() {
        if (checkLogin()) {
            // Statistics open for the "listen" kind, and only for a logged-in user.
            StatisticsActivity.instance(mContext, "listen");
        }
    }

    void jumpRank() {
        startActivity(RankActivity.buildIntent(mContext));
    }

    /**
     * Fetches the lessons of the chosen book that changed on the server (a higher version) or are
     * new, with their sentences.
     */
    void updateLesson() {
        // The book's source is read once and used both to list lessons and to fetch each changed
        // lesson's sentences.
        final String source = BiaoriUrlUtil.getSource();
        Call<BiaoriVersion> call = HttpRetrofitManager.getInstance().getRetrofitService().getLessonVersion(
                "http://ai.jpstudy.example/japanese/japanese/getLesson?source=" + source);
        call.enqueue(new Callback<BiaoriVersion>() {
            @Override
            public void onResponse(Call<BiaoriVersion> call, Response<BiaoriVersion> response) {
                if (response.body() == null || response.body().getData() == null) {
                    ToastUtil.showToast(mContext, "课程更新失败，请稍后再试");
                    return;
                }
                LessonTitleDao titleDao = new LessonTitleDao(mContext);
                List<LessonBean> changed = new ArrayList<>();
                for (LessonBean lesson : response.body().getData()) {
                    // Each server lesson is matched to a local row by lesson id and source
                    // together.
                    LessonBean local = titleDao.getLesson(lesson.getLessonid(), lesson.getSource());
                    // getLesson answers an empty lesson when the device has none
                    if (local.getLessonid() == null) {
                        // A new lesson is stored at once, then still queued below for its
                        // sentences.
                        titleDao.insert(Collections.singletonList(lesson));
                        changed.add(lesson);
                    } else if (lesson.getVersion() > local.getVersion()) {
                        changed.add(lesson);
                    }
                }
                if (changed.isEmpty()) {
                    ToastUtil.showToast(mContext, "课程数据已是最新");
                }
                // One request per changed lesson, all in flight together; each success toasts the
                // total count, so three changed lessons give three toasts each saying 3.
                for (LessonBean lesson : changed) {
                    updateSentences(source, lesson, changed.size());
                }
            }

            @Override
            public void onFailure(Call<BiaoriVersion> call, Throwable t) {
                ToastUtil.showToast(mContext, getString(R.string.check_network));
            }
        });
    }

    private void updateSentences(String source, final LessonBean lesson, final int count) {
        Call<BiaoriDetail> call = HttpRetrofitManager.getInstance().getRetrofitService().getLessonDetail(
                "http://lesson-api.example/japanese/japanese/getSentence?source=" + source
                        + "&sourceid=" + Integer.parseInt(lesson.getLessonid()));
        call.enqueue(new Callback<BiaoriDetail>() {
            @Override
            public void onResponse(Call<BiaoriDetail> call, Response<BiaoriDetail> response) {
                // Sentences are stored before the version is raised, so an empty or failed answer
                // keeps the old version and the next update asks for that lesson again.
                if (response.body() != null && response.body().getData() != null) {
                    new LessonSenDao(mContext).insert(response.body().getData());
                    new LessonTitleDao(mContext).updateLessonVersion(lesson.getLessonid(), lesson.getVersion());
                    ToastUtil.showToast(mContext, "已更新" + count + "课：" + lesson.getLesson());
                }
            }

            @Override
            public void onFailure(Call<BiaoriDetail> call, Throwable t) {
                ToastUtil.showToast(mContext, getString(R.string.check_network));
            }
        });
    }

    void jumpMsgCenter() {
        if (checkLogin()) {
            startActivity(new Intent(mContext, MessageActivity.class));
        }
    }

    void jumpChatGroup() {
        GroupChatManageActivity.start(mContext, CHAT_GROUP_ID, "标准日本语学习群", true);
    }

    void jumpSpeakCircle() {
        if (checkLogin()) {
            startActivity(MySpeechActivity.buildIntent(mContext));
        }
    }

    void shareApp() {
        ShareUtil.shareApp(mContext);
    }

    void moreApp() {
        startActivity(Web.buildIntent(mContext, "http://apps.example/android/moreapps.jsp?appid=271", "更多应用"));
    }

    void jumpGoodJudge() {
        // The market link is handled by whichever store app is installed; resolveActivity checks
        // first, so a device without one gets a toast instead of a crash.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName()));
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.showToast(mContext, "未找到应用市场");
        }
    }

    /**
     * Opens the group in QQ; without QQ the group number is copied for the user.
     */
    void jumpQQ() {
        Call<QQBean> call = HttpRetrofitManager.getInstance().getRetrofitService().getQQGroup(
                "http://m.example/jlpt/getJpQQGroup.jsp?type=biaori");
        call.enqueue(new Callback<QQBean>() {
            @Override
            public void onResponse(Call<QQBean> call, Response<QQBean> response) {
                QQBean bean = response.body();
                // An answer without a group number counts as a failure even if it carries a key.
                if (bean == null || TextUtils.isEmpty(bean.getQq())) {
                    ToastUtil.showToast(mContext, "获取QQ群失败");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + bean.getKey()));
                // Without an app that handles that scheme, the group number goes to the clipboard
                // instead.
                if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    clip.setPrimaryClip(ClipData.newPlainText(null, bean.getQq()));
                    ToastUtil.showToast(mContext, "未安装手机QQ，群号" + bean.getQq() + "已复制");
                }
            }

            @Override
            public void onFailure(Call<QQBean> call, Throwable t) {
                ToastUtil.showToast(mContext, getString(R.string.check_network));
            }
        });
    }

    void feedback() {
        // Inflated without a parent because the dialog supplies the container; both fields are
        // read only when 提交 is pressed.
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_feedback, null);
        new AlertDialog.Builder(mContext)
                .setTitle("意见反馈")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = ((EditText) view.findViewById(R.id.et_feedback_content)).getText().toString().trim();
                        String email = ((EditText) view.findViewById(R.id.et_feedback_email)).getText().toString().trim();
                        // The email may stay empty; only the content is required.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtil.showToast(mContext, "请输入反馈内容");
                        } else {
                            submitFeedback(content, email);
                        }
                    }
                }).show();
    }

    private void submitFeedback(String content, String email) {
        Call<ResponseBody> call = HttpRetrofitManager.getInstance().getRetrofitService().submitFeedback(
                "http://api.studyhost.example/feedback/submitFeedback.jsp",
                String.valueOf(AccountManager.newInstance().getUserId()), content, email, "biaori", "android");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Success is judged by the HTTP status alone; the body is never read.
                ToastUtil.showToast(mContext, response.isSuccessful() ? "提交成功，感谢您的反馈" : "提交失败，请稍后再试");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showToast(mContext, getString(R.string.check_network));
            }
        });
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void saveLauncherToSD() {
        // A fixed path under the shared storage root; an existing file is kept, so the icon is
        // written only when it is absent.
        File file = new File(Environment.getExternalStorageDirectory(), "AIEnglish/biaori/ic_launcher.png");
        if (file.exists()) {
            return;
        }
        // Creates any missing folders; a failure here surfaces as an exception when the stream
        // below opens.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            // A partly written file is removed so the exists check above does not keep a broken
            // icon.
            file.delete();
        }
    }

    /**
     * The user's new picture, sent to the avatar service.
     */
    private static class Avatar implements Uploadable {
        private final File mFile;
        /**
         * Kept beside the file because AvatarRequest reads it to build the upload URL.
         */
        private final int mUserId;

        Avatar(File file, int userId) {
            mFile = file;
            mUserId = userId;
        }

        @Override
        public File getUploadedFile() {
            return mFile;
        }
    }

    /**
     * Ties an Avatar to the avatar service: the URL comes from the avatar's user id and the raw
     * answer is parsed through GsonUtils into AvatarResponse.
     */
    private static class AvatarRequest extends UploadRequest<Avatar, AvatarResponse> {

        AvatarRequest(Avatar avatar) {
            super(avatar);
        }

        @Override
        protected String buildUploadUrl() {
            // mUploadable is the Avatar given to the constructor; as both classes are nested in
            // MeFragment, its private mUserId is reachable here.
            return "http://api.avatar-service.example/v2/avatar?uid=" + mUploadable.mUserId;
        }

        @Override
        protected AvatarResponse parseResponse(String rawResponseStr) {
            return GsonUtils.toObject(rawResponseStr, AvatarResponse.class);
        }
    }

    /**
     * status "0" when the picture was taken.
     */
    private static class AvatarResponse {
        /**
         * Filled from the raw answer; when the answer has no status it stays null, which
         * uploadAvatar treats as a failure.
         */
        String status;
    }
}
