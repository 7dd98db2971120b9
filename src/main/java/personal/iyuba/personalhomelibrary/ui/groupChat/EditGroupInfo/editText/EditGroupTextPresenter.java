/*
 * Sends group edits to the server as a multipart form and reports back to the attached view. The
 * four-argument changeInfo delegates with an empty path, so the five-argument form builds every
 * request. Each call disposes the previous request first, so only the latest one reports. A
 * response with isSuccess set reaches changeSuccess and anything else shows a failure message,
 * while errors are logged and shown as a generic retry message.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.editText;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.remote.AiResponse;

import timber.log.Timber;

public class EditGroupTextPresenter extends BasePresenter<EditGroupTextMvpView> {
    /**
     * Holds the current request; it is disposed on each new call and in detachView.
     */
    private Disposable mDisposable;
    private final DataManager mDataManager;

    public EditGroupTextPresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    public void changeInfo(int uid, int groupId, String groupTitle, String groupDesc) {
        // An empty path means the form carries no file part.
        changeInfo(uid, groupId, groupTitle, groupDesc, "");
    }


    public void changeInfo(int uid, int groupId, String groupTitle, String groupDesc, String filePath) {
        RxUtil.dispose(mDisposable);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The ids are sent as decimal strings; for example, uid 5 and groupId 12 become "5" and
        // "12".
        builder.addFormDataPart("uid", String.valueOf(uid))
                .addFormDataPart("groupid", String.valueOf(groupId))
                .addFormDataPart("grouptitle", groupTitle)
                .addFormDataPart("groupdesc", groupDesc);
        // filePath must be non-null since isEmpty is called on it. The file part is named "file",
        // sent as application/octet-stream, and its filename header carries the full path.
        if (!filePath.isEmpty()) {
            //有文件才加文件
            File file = new File(filePath);
            builder.addPart(
                    Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"" + filePath + "\""),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file)
            );
        }

        RequestBody requestBody = builder.build();

        mDisposable = mDataManager
                .changeGroupInfo(requestBody)
                .compose(RxUtil.<AiResponse.GroupData>applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable o) throws Exception {
                        if (isViewAttached()) {
                        }
                    }
                }))
                .subscribe(new Consumer<AiResponse.GroupData>() {
                    @Override
                    public void accept(AiResponse.GroupData data) throws Exception {
                        // Results are delivered only while a view is attached, so a late response
                        // after detach is dropped.
                        if (isViewAttached()) {
                            if (data.isSuccess) {
                                getMvpView().changeSuccess(data);
                            } else {
                                getMvpView().showMessage("修改失败!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("获取数据失败，请稍后再试!");
                        }
                    }
                });
    }

}
