/*
 * Shows a user's profile and, when it belongs to the logged-in user, lets each field be edited and
 * submitted. The screen is opened with buildIntent carrying a uid and a name. onPostCreate
 * attaches the presenter, requests the user detail and loads the avatar, and the presenter answers
 * through the InfoMvpView callbacks. Row clicks write into a shared EditInfo, and clickCommit
 * sends it through the presenter. A success message sends the EditInfo back as the activity
 * result, posts PersonChangeEvent and closes the screen. For any other user, initClick makes the
 * rows read-only, and tapping the avatar shows a large photo instead of opening the upload screen.
 */
package personal.iyuba.personalhomelibrary.ui.info;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ai.biaori.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.StringSignature;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import personal.iyuba.personalhomelibrary.data.mem.UserImageStampHelper;
import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.zaldenix.personalhomelibrary.data.model.UserDetailInfo;
import personal.iyuba.personalhomelibrary.event.PersonChangeEvent;
import personal.iyuba.personalhomelibrary.event.UserNameChangeEvent;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.zaldenix.personalhomelibrary.widget.dialog.WaitDialog;

import timber.log.Timber;
import personal.zaldenix.personalhomelibrary.ui.info.InfoMvpView;
import personal.zaldenix.personalhomelibrary.ui.info.InfoPresenter;
import personal.zaldenix.personalhomelibrary.ui.info.ModifyNameDialog;

/**
 * 信息完善Activity
 * <p>
 * 获取信息原有信息
 * 静态发起intent，传递
 *
 * @see InfoPresenter
 */
public class InfoFullFillActivity extends BasicActivity implements InfoMvpView {
    /**
     * Extra keys written by buildIntent and read back in onPostCreate; both sides must use the
     * same constants.
     */
    private static final String UID_KEY = "uid";
    private static final String NAME_KEY = "username";
    // 启动Activity
    public static Intent buildIntent(Context context, int uid, String name) {
        Intent intent = new Intent(context, InfoFullFillActivity.class);
        intent.putExtra(UID_KEY, uid);
        intent.putExtra(NAME_KEY, name);
        return intent;
    }

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.user_image) CircleImageView mUserImage;
    @BindView(R.id.text_username) TextView mUsernameTv;
    @BindView(R.id.text_sex) TextView mSexTv;
    @BindView(R.id.text_birth) TextView mBirthTv;
    @BindView(R.id.text_province) TextView mProvinceTv;
    @BindView(R.id.text_identity) TextView mIdentityTv;
    @BindView(R.id.text_education) TextView mEducationTv;
    @BindView(R.id.text_school) TextView mSchoolTv;

    @BindView(R.id.relative_name_container) RelativeLayout mRlName;
    @BindView(R.id.relative_birth_container) RelativeLayout mRlBirth;
    @BindView(R.id.relative_province_container) RelativeLayout mRlProvince;
    @BindView(R.id.relative_identity_container) RelativeLayout mRlIdentity;
    @BindView(R.id.relative_education_container) RelativeLayout mRlEducation;
    @BindView(R.id.relative_school_container) RelativeLayout mRlSchool;
    @BindView(R.id.relative_sex_container) RelativeLayout mRlSex;

    @BindView(R.id.iv_arrow1) ImageView mIvArrow1;
    @BindView(R.id.iv_arrow2) ImageView mIvArrow2;
    @BindView(R.id.iv_arrow3) ImageView mIvArrow3;
    @BindView(R.id.iv_arrow4) ImageView mIvArrow4;
    @BindView(R.id.iv_arrow5) ImageView mIvArrow5;
    @BindView(R.id.iv_arrow6) ImageView mIvArrow6;
    @BindView(R.id.button_commit) Button mBtnCommit;

    /**
     * Created in onPostCreate. It is filled by onUserDetailLoaded and the click handlers, sent by
     * clickCommit and returned in the result Intent.
     */
    private EditInfo mEditInfo;
    private Context mContext;
    /**
     * Created in onCreate, attached in onPostCreate and detached in onDestroy, so the presenter
     * callbacks reach this view only between those two points.
     */
    InfoPresenter mPresenter;
    private int userId;
    private String userName;
    /**
     * Set by onEditSucceed. The home button returns mEditInfo as a result only when this is true.
     */
    private boolean isInfoUploaded;
    private WaitDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_full_fill_personal);
        ButterKnife.bind(this);
        mContext = this;
        // Shown and hidden by the presenter through setWaitingDialog.
        waitingDialog = new WaitDialog(this).setContent("Loading...");
        mPresenter = new InfoPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setTitle(R.string.person_fix_personal);
        // The view is attached before getUserDetail below, so the load's callbacks have a view to
        // report to.
        mPresenter.attachView(this);

        mEditInfo = new EditInfo();
        // A missing extra gives 0, which the check below treats as an invalid user.
        userId = getIntent().getIntExtra(UID_KEY, 0);
        userName = getIntent().getStringExtra(NAME_KEY);
        mUsernameTv.setText(userName);

        mUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is made at click time against the logged-in user. The request
                // code 233 is the one onActivityResult checks before it reloads the avatar.
                if (userId == PersonalManager.getInstance().getUserId()) {
                    startActivityForResult(UploadImageActivity.buildIntent(mContext), 233);
                } else {
                    showPhoto(User.getUserBigImage(userId));
                }
            }
        });
        // finish() does not return from this method, so the avatar load and initClick below still
        // run when the uid is 0.
        if (userId != 0) {
            mPresenter.getUserDetail(userId);
        } else {
            // user id error.
            finish();
        }

        // The signature makes Glide key its cached avatar by a stamp string, so a changed stamp
        // forces a fresh load instead of reusing the cache.
        Glide.with(mContext)
                .load(User.getUserBigImage(userId))
                .signature(buildImageSignature(userId))
                .placeholder(mContext.getResources().getDrawable(R.drawable.avatar_round_personal))
                .dontAnimate()
                .into(mUserImage);

        initClick(userId);
    }

    /**
     * Glide treats a different signature as a different cache entry. The logged-in user's avatar
     * uses the current-user stamp, and every other user's avatar uses the shared default stamp.
     */
    private StringSignature buildImageSignature(int userId) {
        if (userId == PersonalManager.getInstance().getUserId()) {
            return new StringSignature(UserImageStampHelper.getInstance().getCurrentUserStamp());
        }
        return new StringSignature(UserImageStampHelper.getInstance().getDefaultUserStamp());
    }

    /**
     * For other users, every editable row is disabled and the commit button and arrows are hidden.
     * The avatar stays clickable because its listener handles both cases.
     */
    private void initClick(int userId) {
        if (userId != PersonalManager.getInstance().getUserId()) {
            mRlName.setEnabled(false);
            mRlBirth.setEnabled(false);
            mRlIdentity.setEnabled(false);
            mRlEducation.setEnabled(false);
            mRlProvince.setEnabled(false);
            mRlSex.setEnabled(false);
            mRlSchool.setEnabled(false);
            mBtnCommit.setVisibility(View.GONE);
            mIvArrow1.setVisibility(View.GONE);
            mIvArrow2.setVisibility(View.GONE);
            mIvArrow3.setVisibility(View.GONE);
            mIvArrow4.setVisibility(View.GONE);
            mIvArrow5.setVisibility(View.GONE);
            mIvArrow6.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Returns mEditInfo to the caller only after a successful edit; otherwise the screen
            // closes with no result set.
            case android.R.id.home:
                if (isInfoUploaded) {
                    Intent intent = new Intent();
                    intent.putExtra("edit_info", mEditInfo);
                    setResult(RESULT_OK, intent);
                }
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A name change is saved by the dialog itself, not by clickCommit. On success the shown name,
     * the PersonalManager name and the EventBus listeners are all updated. mEditInfo.userName is
     * only filled from the label when the success message arrives.
     */
    @OnClick(R.id.relative_name_container)
    void clickName() {
        new ModifyNameDialog(this)
                .setUserId(userId)
                .setOldName(userName)
                .setModifySuccessCallback(
                        new ModifyNameDialog.ModifySuccessCallback() {
                            @Override
                            public void call(String newName) {
                                userName = newName;
                                mUsernameTv.setText(newName);
                                PersonalManager.getInstance().userName = newName;
                                EventBus.getDefault().post(new UserNameChangeEvent(newName));
                            }
                        }
                )
                .show();
    }

    @OnClick(R.id.relative_sex_container)
    void clickSex() {
        // A position of -1 means the single-choice list opens with no item checked.
        int position = mapGenderToPosition(mEditInfo.gender);
        new AlertDialog.Builder(this)
                .setTitle("请选择性别")
                .setSingleChoiceItems(
                        R.array.gender_personal, position,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The list index maps to the gender code: 0 gives "1" (male), 1
                                // gives "2" (female), and any other index gives "3" (secret).
                                // mapGenderToPosition and setText rely on these same codes.
                                switch (which) {
                                    case 0: {
                                        mEditInfo.gender = "1";
                                        mSexTv.setText(R.string.male_personal);
                                        break;
                                    }
                                    case 1: {
                                        mEditInfo.gender = "2";
                                        mSexTv.setText(R.string.female_personal);
                                        break;
                                    }
                                    default: {
                                        mEditInfo.gender = "3";
                                        mSexTv.setText(R.string.secret_personal);
                                        break;
                                    }
                                }
                                dialog.dismiss();
                            }

                        }
                )
                .setNegativeButton(R.string.cancel_personal, null)
                .create()
                .show();
    }

    /**
     * Reverses the mapping used in clickSex. "3", an empty string and any other value all give -1,
     * so "secret" is never shown as checked.
     */
    private int mapGenderToPosition(String gender) {
        int position;
        switch (gender) {
            case "1": {
                position = 0;
                break;
            }
            case "2": {
                position = 1;
                break;
            }
            default: {
                position = -1;
            }
        }
        return position;
    }

    /**
     * The inflated layout is set on the window after show(), replacing the default dialog content,
     * and the layout is then stretched to full screen. Tapping either the frame or the photo
     * dismisses the dialog.
     */
    private void showPhoto(String path) {

        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.DialogFill_personal).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_photo_personal, null);
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        dialog.show();
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.fl_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ImageView photo = (ImageView) view.findViewById(R.id.iv_photo);

        Glide.with(mContext)
                .load(path)
                .placeholder(mContext.getResources().getDrawable(R.drawable.loading_personal))
                .dontAnimate()
                .into(photo);

        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @OnClick(R.id.relative_birth_container)
    void clickBirth() {
        // The picker opens on today's date. Calendar months are 0-based, as are the months the
        // picker reports back.
        final Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Timber.i("year %s month %s day %s", year, month, dayOfMonth);
                Calendar cl = Calendar.getInstance();
                cl.set(Calendar.YEAR, year);
                cl.set(Calendar.MONTH, month);
                cl.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // A date after now is rejected, and so is a year more than 200 below the current
                // one. Dates that pass still go through EditInfo.checkYMD, which requires 1800 or
                // later; if it fails there, the label simply shows the previous birthdayInfo
                // again.
                if (cl.after(now) || now.get(Calendar.YEAR) - year > 200) {
                    ToastFactory.showShort(InfoFullFillActivity.this, "亲,您穿越啦o(≧v≦)o~~");
                } else {
                    // Adding 1 converts the picker's 0-based month, so picking May (4) stores 5.
                    mEditInfo.setBirthDay(year, month + 1, dayOfMonth);
                    mBirthTv.setText(mEditInfo.birthdayInfo);
                }
            }
        }, year, month, day)
                .show();
    }

    @OnClick(R.id.relative_province_container)
    void clickProvince() {
        // The chosen name is stored as shown on screen; buildKeyValuePair encodes it when the
        // request is built.
        String[] cities = {"北京", "天津", "上海", "重庆", "河北", "河南",
                "云南", "辽宁", "黑龙江", "湖南", "安徽", "山东", "新疆", "江苏", "浙江", "江西",
                "湖北", "广西", "甘肃", "山西", "内蒙古", "陕西", "吉林", "福建", "贵州", "广东",
                "青海", "西藏", "四川", "宁夏", "海南", "台湾", "香港", "澳门"};
        new AlertDialog.Builder(this)
                .setTitle("选择省份")
                .setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEditInfo.province = cities[which];
                        mProvinceTv.setText(cities[which]);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    @OnClick(R.id.relative_identity_container)
    void clickIdentity() {
        // The label text itself is stored in identity and sent later as "occupation".
        String[] identities = {"学生", "上班族"};
        new AlertDialog.Builder(this)
                .setTitle("选择一个身份")
                .setItems(identities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEditInfo.identity = identities[which];
                        mIdentityTv.setText(identities[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick(R.id.relative_education_container)
    void clickEducation() {
        // The chosen label is stored in education unchanged, like the identity choice.
        String[] educations = {"小学", "初中", "高中", "中等专业学校", "大学专科", "本科", "硕士", "博士"};
        new AlertDialog.Builder(this)
                .setTitle("选择学历")
                .setItems(educations, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEditInfo.education = educations[which];
                        mEducationTv.setText(educations[which]);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @OnClick(R.id.relative_school_container)
    void clickSchool() {
        // The school name arrives through the listener; this code never dismisses the dialog
        // itself.
        new UniversityPickerDialog(this)
                .setOnPickerResultListener(new UniversityPickerDialog.OnPickerResultListener() {
                    @Override
                    public void onResult(String universityName) {
                        mEditInfo.school = universityName;
                        mSchoolTv.setText(universityName);
                    }
                })
                .show();
    }

    @OnClick(R.id.button_commit)
    void clickCommit() {
        // Every field is sent, including those loaded by onUserDetailLoaded and left unchanged.
        // The outcome comes back through showMessage, onEditSucceed or showError.
        Pair<String, String> pair = mEditInfo.buildKeyValuePair();
        String key = pair.first;
        String value = pair.second;

        mPresenter.edit(userId, key, value);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Any gender code other than "1" or "2", including an empty string, is shown as "secret".
     */
    public void setText(EditInfo editInfo) {
        if (editInfo.gender.equals("1")) {
            mSexTv.setText(R.string.male_personal);
        } else if (editInfo.gender.equals("2")) {
            mSexTv.setText(R.string.female_personal);
        } else {
            mSexTv.setText(R.string.secret_personal);
        }
        mBirthTv.setText(editInfo.birthdayInfo);
        mProvinceTv.setText(editInfo.province);
        mIdentityTv.setText(editInfo.identity);
        mEducationTv.setText(editInfo.education);
        mSchoolTv.setText(editInfo.school);
    }

    @Override
    public void setWaitingDialog(boolean isShow) {
        if (isShow) {
            waitingDialog.show();
        } else {
            waitingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(this, message);
        // Success is detected only by an exact match on this message text; any other message just
        // shows a toast. The name is copied from the label because name edits bypass mEditInfo.
        if (message.equals("信息修改成功!")) {
            mEditInfo.userName = mUsernameTv.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("edit_info", mEditInfo);
            setResult(RESULT_OK, intent);
            EventBus.getDefault().post(new PersonChangeEvent());
            finish();
        }
    }

    @Override
    public void showError(String message) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.alert_personal)
                .setMessage(message)
                .setPositiveButton(R.string.ok_personal, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        InfoFullFillActivity.this.finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onUserDetailLoaded(UserDetailInfo detailInfo) {
        mEditInfo.gender = detailInfo.gender;
        mEditInfo.setBirthDayInfo(detailInfo.birthday);
        mEditInfo.setProvinceFromLocation(detailInfo.resideLocation);
        mEditInfo.education = detailInfo.education;
        mEditInfo.identity = detailInfo.occupation;
        mEditInfo.school = detailInfo.graduateSchool;

        setText(mEditInfo);
    }

    @Override
    public void onEditSucceed() {
        isInfoUploaded = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The old drawable is cleared first so the previous avatar does not linger. Whether the
        // reload fetches a new image or reuses the cache depends on the stamp from
        // buildImageSignature.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            //重置头像
            if (mUserImage.getResources() != null) {
                mUserImage.setImageDrawable(null);
            }
            //头像地址
            String uri =User.getUserBigImage(userId);
            Timber.e(uri);

            Glide.with(mContext)
                    .load(uri)
                    .signature(buildImageSignature(userId))
                    .placeholder(mContext.getResources().getDrawable(R.drawable.avatar_round_personal))
                    .dontAnimate()
                    .into(mUserImage);

        }
    }
}
