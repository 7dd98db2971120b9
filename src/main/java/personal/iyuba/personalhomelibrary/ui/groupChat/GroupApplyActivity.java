/*
 * Sends a request to join a group together with the user's reason. The group id arrives as an
 * intent extra set by getIntent. Tapping apply checks that a reason was typed, builds a multipart
 * form with the current user id, the group id and the reason, and posts it through DataManager. A
 * true result toasts and closes the screen, while false or an error toasts and keeps it open so
 * the user can retry. The one pending request is held in mDisposable and disposed on each new
 * apply and in onDestroy.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import okhttp3.MultipartBody;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;
import personal.zaldenix.personalhomelibrary.data.DataManager;

import timber.log.Timber;

/**
 * Asks to join a group, with a reason for its admin (AiService addgroup).
 */
public class GroupApplyActivity extends BasicActivity {
    private static final String GROUP_ID = "groupId";

    private EditText mEtReason;
    private String mGroupId;
    private Disposable mDisposable;

    /**
     * Callers should start the screen with this intent, because onCreate reads the group id only
     * from the GROUP_ID extra; without it mGroupId is null.
     */
    public static Intent getIntent(Context context, String groupId) {
        Intent intent = new Intent(context, GroupApplyActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_apply_personal);
        mGroupId = getIntent().getStringExtra(GROUP_ID);
        mEtReason = findViewById(R.id.et_reason);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
    }

    private void apply() {
        // Trimming means a reason of only spaces counts as empty and is rejected with a toast,
        // with no request sent.
        String reason = mEtReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastFactory.showShort(this, "请填写申请理由");
            return;
        }
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("from_uid", String.valueOf(PersonalManager.getInstance().getUserId()))
                .addFormDataPart("groupid", mGroupId)
                .addFormDataPart("reason", reason)
                .build();
        // Disposing the earlier request first keeps only the latest tap's call alive, so repeated
        // taps don't each toast and finish.
        RxUtil.dispose(mDisposable);
        mDisposable = DataManager.getInstance().setApplyGroup(body)
                .compose(RxUtil.<Boolean>applySingleIoScheduler())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success) {
                            ToastFactory.showShort(GroupApplyActivity.this, "申请已发送，请等待群主同意");
                            finish();
                        } else {
                            ToastFactory.showShort(GroupApplyActivity.this, "申请失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        ToastFactory.showShort(GroupApplyActivity.this, "申请失败，请稍后再试!");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here drops a reply that arrives after the screen is gone, so its callbacks
        // don't toast or finish on a destroyed activity.
        RxUtil.dispose(mDisposable);
    }
}
