/*
 * Presenter for the chat screen. It builds signed multipart form requests to load pages of
 * messages, send text, file, article and location messages, and withdraw a message, and it
 * compresses an image on a background thread. Results go back to the attached ChattingMvpView.
 * Each kind of operation keeps one Disposable: starting a new one disposes the previous one of
 * that kind, and detachView disposes all four. Send helpers fill the location fields from a cached
 * LocationInfo set through setLocation, or from an empty one when none was set.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.text.TextUtils;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.LocationInfo;
import personal.zaldenix.personalhomelibrary.data.model.MessageBean;
import personal.zaldenix.personalhomelibrary.data.model.ResultBean;
import personal.zaldenix.personalhomelibrary.data.remote.AiResponse;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.utils.SaveImage;

import timber.log.Timber;

public class ChattingPresenter extends BasePresenter<ChattingMvpView> {
    private final DataManager mDataManager = DataManager.getInstance();

    private Disposable mLetterDisposable;

    private Disposable mSendDisposable;

    private Disposable mCompressDisposable;

    private Disposable mWithDrawDisposable;

    /**
     * Set only through setLocation. checkLocal replaces null with a fresh LocationInfo so the send
     * helpers can read its fields.
     */
    private LocationInfo mLocalInfo;

    @Override
    public void detachView() {
        // Disposing before the view detaches stops pending callbacks from reaching a view that is
        // gone.
        RxUtil.dispose(mLetterDisposable, mSendDisposable, mCompressDisposable, mWithDrawDisposable);
        super.detachView();
    }

    /**
     * Same request with isRefresh false.
     */
    public void refreshMessageLetters(final int toGroupId, int friendId, final int pages, int pageCount,
                               String flag) {
        refreshMessageLetters(toGroupId, friendId, pages, pageCount, flag, false);
    }

    public void refreshMessageLetters(final int toGroupId, int friendId, final int pages, int pageCount,
                               String flag, final boolean isRefresh) {

        // A group id of 0 is sent as "0" here, whereas sendMessageLetter sends an empty string for
        // 0.
        String GroupId = "0";
        if (toGroupId != 0) {
            GroupId = String.valueOf(toGroupId);
        }
        final String fromUid = String.valueOf(PersonalManager.getInstance().getUserId());
        final String protocol = "60001";
        // Signed with protocol 60001 and the current user id; see buildV2Sign.
        String sign = this.buildV2Sign(protocol, fromUid);

        // Cancels any earlier page request so only the latest page reaches the view.
        RxUtil.dispose(mLetterDisposable);
        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("from_uid", fromUid)
                .addFormDataPart("to_groupid", GroupId)
                .addFormDataPart("to_uid", String.valueOf(friendId))
                .addFormDataPart("pages", String.valueOf(pages))
                .addFormDataPart("pageNum", String.valueOf(pageCount))
                .addFormDataPart("protocol", protocol)
                .addFormDataPart("platform", "android")
                .addFormDataPart("sign", sign)
                .addFormDataPart("format", "json")
                .addFormDataPart("flag", flag)
                .addFormDataPart("version", "2");

        final RequestBody requestBody = builder.build();
        mLetterDisposable = mDataManager.getChatMessage(requestBody)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<AiResponse.GetMessage>() {
                    @Override
                    public void accept(AiResponse.GetMessage bean) throws Exception {
                        if (isViewAttached()) {
                            final List<MessageBean> contents = bean.data;
                            // An empty page shows a no-more-messages notice instead of passing a
                            // list. The refreshing indicator is stopped in both branches.
                            if (contents.size() > 0) {
                                // pages and isRefresh are passed back unchanged so the view can
                                // place the page correctly.
                                getMvpView().onMessageLettersRefreshed(contents, pages, isRefresh);
                                getMvpView().onMessageUserList(bean.atIds);
                                getMvpView().setRefreshing(false);
                            } else {
                                Timber.i("no history message exist.");
                                getMvpView().showMessage("没有更多消息了");
                                getMvpView().setRefreshing(false);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failure only stops the refreshing indicator; no message is shown.
                        Timber.e(throwable);
                        Timber.e("refresh content failed.");
                        if (isViewAttached()) {
                            getMvpView().setRefreshing(false);
                        }
                    }
                });
    }

    public void setLocation(LocationInfo info) {
        mLocalInfo = info;
    }

    //发消息不需要上传文件
    public void sendMessageLetter(int toGroupId, int friendId, int type, String message, String flag, String atUid) {
        // Must run before the mLocalInfo fields are read. The empty filePath keeps the file part
        // out of the form.
        checkLocal();
        sendMessageLetter(toGroupId, friendId, type, message, "", 0, "", "", "", "",
                mLocalInfo.longitude, mLocalInfo.latitude, mLocalInfo.address, flag, atUid);
    }

  public void sendMessageFile(int toGroupId, int friendId, int type, String filePath,String flag) {
    // The waiting dialog opened here is closed by the send callbacks.
    getMvpView().setWaitingDialog(true);
    checkLocal();
    sendMessageLetter(toGroupId, friendId, type, "", filePath, 0, "",
        "", "", "", mLocalInfo.longitude, mLocalInfo.latitude, mLocalInfo.address,flag,"");
  }

    public void sendMessageArt(int toGroupId, int friendId, int topicId, String topicType, String title,
                        String desc, String pic,String flag) {
        checkLocal();
        // Type 5 is the only send helper that fills the topic fields.
        sendMessageLetter(toGroupId, friendId, 5, "", "", topicId, topicType, title, desc, pic,
                mLocalInfo.longitude, mLocalInfo.latitude, mLocalInfo.address, flag, "");
    }

    public void sendMessageLocation(int toGroupId, int friendId, String longitude, String latitude,
                             String location,String flag) {
        // Type 7 takes the coordinates from its arguments, so the cached location is not used and
        // checkLocal is not called.
        sendMessageLetter(toGroupId, friendId, 7, "", "", 0, "", "", "", "", longitude, latitude
                , location,flag,"");
    }

    public void sendMessageLetter(int toGroupId, int friendId, int type, String message, String filePath,
                                  int topicId, String topicType, String title, String desc, String pic,
                                  String longitude, String latitude, String location, String flag, String atUid) {
        // With no logged-in user (id 0) the method returns without sending anything and without
        // calling back.
        if (PersonalManager.getInstance().getUserId() == 0) {
            return;
        }
        // A group id of 0 becomes an empty to_groupid field.
        String GroupId = "";
        if (toGroupId != 0) {
            GroupId = String.valueOf(toGroupId);
        }
        String toUid = "";
        // flag must be non-null. The value "special" leaves to_uid empty, so only the group field
        // addresses the message.
        if (!flag.equals("special")) {
            toUid = String.valueOf(friendId);
        }
        final String protocol = "60002";
        String sign = this.buildV2Sign(protocol, String.valueOf(PersonalManager.getInstance().getUserId()));

        final MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("from_uid", String.valueOf(PersonalManager.getInstance().getUserId()))
                .addFormDataPart("to_uid", toUid)
                .addFormDataPart("to_groupid", GroupId)
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("msg", message)
                .addFormDataPart("protocol", protocol)
                .addFormDataPart("platform", "android")
                .addFormDataPart("sign", sign)
                .addFormDataPart("topic_id", String.valueOf(topicId))
                .addFormDataPart("topic_idindex", "0")
                .addFormDataPart("topic_idtype", topicType)
                .addFormDataPart("topic_idtitle", title)
                .addFormDataPart("topic_iddesc", desc)
                .addFormDataPart("topic_idpic", pic)
                .addFormDataPart("longitude", longitude)
                .addFormDataPart("latitude", latitude)
                .addFormDataPart("location", location)
                .addFormDataPart("format", "json")
                .addFormDataPart("flag", flag);
        // The atuids part is added only when there is something to send.
        if (!TextUtils.isEmpty(atUid)) {
            builder.addFormDataPart("atuids", atUid);
        }

        // filePath must be non-null. OkHttp reads the file when the body is written during the
        // request, so the file must still exist at that time.
        if (!filePath.isEmpty()) {
            final File file = new File(filePath);
            // 文件名编码后再上传
            final String path = EnDecodeUtils.encode(filePath);
            // 文件部分的类型指定为 application/octet-stream
            builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"" + path + "\""),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }

        final RequestBody requestBody = builder.build();
        // A second send made before the first finishes cancels the first one's callback.
        RxUtil.dispose(mSendDisposable);
        mSendDisposable = mDataManager.sendMessage(requestBody)
                .compose(RxUtil.applySingleIoScheduler())
                .subscribe(new Consumer<Integer>() {

                    @Override
                    public void accept(Integer pair) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setWaitingDialog(false);
                            // The server result 0 means failure and is only logged; any other
                            // value is handed to onSendMessageLetterSuccess.
                            if (pair != 0) {
                                getMvpView().onSendMessageLetterSuccess(pair);
                            } else {
                                Timber.e("send message letter fail.");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        Timber.e("send message letter fail.");
                        // Failure closes the waiting dialog but shows no message.
                        getMvpView().setWaitingDialog(false);
                    }
                });
    }

    /**
     * Compresses srcPicFile into targetFile on the IO scheduler and then hands targetFile to
     * onCompressSucceed. A new call cancels a compression still in progress.
     */
    public void compressThenUpload(final File srcPicFile, final File targetFile) {
        RxUtil.dispose(mCompressDisposable);
        mCompressDisposable = Single.create(new SingleOnSubscribe<File>() {
            @Override
            public void subscribe(SingleEmitter<File> emitter) throws Exception {
                long start = System.currentTimeMillis();
                SaveImage.compress(srcPicFile, targetFile);
                // Logs the compression time in milliseconds.
                Timber.i("compress cost: %s", System.currentTimeMillis() - start);
                // Skips emitting when the subscription was disposed during compression, for
                // example by detachView.
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(targetFile);
                }
            }
        }).compose(RxUtil.<File>applySingleIoScheduler())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().onCompressSucceed(file);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            // Closes the waiting dialog and shows an image-send-failed notice.
                            getMvpView().setWaitingDialog(false);
                            getMvpView().showMessage("图片发送失败");
                        }
                    }
                });
    }

    // 撤回消息
    public void withDraw(int fromUid, int toUid, int groupId, int id, final int position) {
        // Only one withdraw can be in flight; a new one cancels the previous callback.
        RxUtil.dispose(mWithDrawDisposable);
        mWithDrawDisposable = mDataManager.withDraw(fromUid, toUid, groupId, id)
                .compose(RxUtil.<ResultBean>applySingleIoScheduler())
                .subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean pair) throws Exception {
                        if (isViewAttached()) {
                            // Result 1 means success. The list position is returned so the view
                            // can update that row; any other result shows a withdraw-failed
                            // notice.
                            if (pair.result == 1) {
                                getMvpView().withDrawSuccess(position);
                                Timber.e("withDraw" + pair.message);
                            } else {
                                getMvpView().showMessage("撤销失败");
                                Timber.e("withDraw fail.");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The failure notice is shown here as well as in the success callback's
                        // else branch.
                        getMvpView().showMessage("撤销失败");
                        Timber.e(throwable);
                        Timber.e("withDraw fail.");
                    }
                });
    }

    /**
     * Hashes stuff, then protocol, then a fixed suffix with MD5. For example, user id "123" with
     * protocol "60002" hashes "12360002" followed by the suffix.
     */
    private String buildV2Sign(String protocol, String stuff) {
        final StringBuilder sb = new StringBuilder();
        sb.append(stuff).append(protocol).append("zaldenixV2");
        return MD5.getMD5ofStr(sb.toString());
    }

    private void checkLocal() {
        // Guarantees a non-null LocationInfo; a fresh instance carries whatever default field
        // values that class gives it.
        if (null == mLocalInfo) {
            mLocalInfo = new LocationInfo();
        }
    }
}
