/*
 * Builds multipart form requests that fetch a page of chat users and send a message, plus a
 * doingHandle call. It runs each through DataManager on an IO scheduler and reports the results to
 * the attached MessageMvpView. All three requests share one Disposable, so starting any of them
 * disposes the one still pending and at most one is in flight. detachView also disposes it. Form
 * requests are signed by buildV2Sign from the user id and a protocol code that is sent in the same
 * form.
 */
package personal.zaldenix.personalhomelibrary.ui.message;

import com.zaldenix.module.mvp.BasePresenter;
import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.MD5;
import com.zaldenix.module.toolbox.RxUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import personal.zaldenix.personalhomelibrary.data.DataManager;
import personal.zaldenix.personalhomelibrary.data.model.ChatListBean;
import personal.zaldenix.personalhomelibrary.data.remote.CnApiResponse;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;

import timber.log.Timber;
import personal.iyuba.personalhomelibrary.ui.message.MessageMvpView;

public class MessagePresenter extends BasePresenter<MessageMvpView> {
    private final DataManager mDataManager;
    /**
     * Subscription of the latest request started by any of the three methods. It is replaced on
     * each call and disposed on detach.
     */
    private Disposable mDisposable;

    public MessagePresenter() {
        mDataManager = DataManager.getInstance();
    }

    @Override
    public void detachView() {
        // Cancels any pending request so that no result arrives after the view is gone.
        RxUtil.dispose(mDisposable);
        super.detachView();
    }

    /**
     * Fetches page currentPage of chat users for uId, 20 per page. A non-empty result goes to the
     * view with the next page number, so page 1 yields onMoreLoaded(list, 2). An empty list stops
     * the refresh spinner and shows a no-more-data message. An error stops the spinner and turns
     * endless loading back on.
     */
    public void getMessageList(final int uId, final int currentPage) {
        String protocol = "20001";
        // The sign covers uId and the protocol code, and both are also sent below, so the two
        // places must match.
        String sign = buildV2Sign(protocol, String.valueOf(uId));
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("from_uid", String.valueOf(uId))
                .addFormDataPart("pages", String.valueOf(currentPage))
                .addFormDataPart("pageNum", "20")
                .addFormDataPart("protocol", protocol)
                .addFormDataPart("platform", "android")
                .addFormDataPart("sign", sign)
                .addFormDataPart("format", "json");
        RequestBody requestBody = builder.build();

        // Also cancels a pending send or doingHandle request, not only an earlier list request.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.getChatUser(requestBody)
                .compose(RxUtil.applySingleIoSchedulerWith(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().setRecyclerEndless(false);
                        }
                    }
                }))
                .subscribe(new Consumer<List<ChatListBean.MessageUser>>() {
                    @Override
                    public void accept(List<ChatListBean.MessageUser> letters) throws Exception {
                        if (isViewAttached()) {
                            if (letters.size() > 0) {
                                getMvpView().onMoreLoaded(letters, currentPage + 1);
                                getMvpView().setRecyclerEndless(false);
                                getMvpView().setSwipeRefreshing(false);
                            } else {
                                getMvpView().setSwipeRefreshing(false);
                                getMvpView().showMessage("没有更多数据!");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().setSwipeRefreshing(false);
                            getMvpView().setRecyclerEndless(true);
                            getMvpView().showMessage("获取数据失败，请稍后再试!");
                        }
                    }
                });
    }

    /**
     * Sends a message of type 8 with no file, title, description or location, and with "0" as both
     * coordinates. Because filePath is empty, no file part is attached.
     */
    public void sendMessageLetter(int toGroupId, int friendId, String message, String flag, String pic, String topicType, String topicId, String author) {
        sendMessageLetter(toGroupId, friendId, 8, message, "", topicId, topicType, "", "", pic, "0", "0", "", flag, author);
    }

    private void sendMessageLetter(int toGroupId, int friendId, int type, String message, String filePath,
                                   final String topicId, String topicType, String title, String desc,
                                   String pic, String longitude, String latitude, String location, String flag, String author) {
        // Nothing is sent, and the view is not told, when the current user id is 0.
        if (PersonalManager.getInstance().getUserId() != 0) {
            // The author argument travels in the form's url field.
            String url = author;
            // An empty string means the field is not set. to_groupid stays empty when toGroupId is
            // 0, and to_uid stays empty when flag is "special", so flag "special" with friendId 42
            // sends an empty to_uid.
            String GroupId = "";
            String toUid = "";
            if (toGroupId != 0) {
                GroupId = String.valueOf(toGroupId);
            }
            if (!flag.equals("special")) {
                toUid = String.valueOf(friendId);
            }
            String protocol = "60002";
            String sign = buildV2Sign(protocol, String.valueOf(PersonalManager.getInstance().getUserId()));
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("from_uid", String.valueOf(PersonalManager.getInstance().getUserId()))
                    .addFormDataPart("to_uid", toUid)
                    .addFormDataPart("to_groupid", GroupId)
                    .addFormDataPart("type", String.valueOf(type))
                    .addFormDataPart("msg", message)
                    .addFormDataPart("protocol", protocol)
                    .addFormDataPart("platform", "android")
                    .addFormDataPart("sign", sign)
                    .addFormDataPart("topic_id", topicId)
                    .addFormDataPart("topic_idindex", "0")
                    .addFormDataPart("topic_idtype", topicType)
                    .addFormDataPart("topic_idtitle", title)
                    .addFormDataPart("topic_iddesc", desc)
                    .addFormDataPart("topic_idpic", pic)
                    .addFormDataPart("longitude", longitude)
                    .addFormDataPart("latitude", latitude)
                    .addFormDataPart("location", location)
                    .addFormDataPart("format", "json")
                    .addFormDataPart("url", url)
                    .addFormDataPart("flag", flag);
            // A file part is added only for a non-empty path, so filePath must not be null. Its
            // filename header holds the path encoded by EnDecodeUtils, and the body is the file's
            // contents as octet-stream.
            if (!filePath.isEmpty()) {
                File file = new File(filePath);
                String path = EnDecodeUtils.encode(filePath);
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"" + path + "\""),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            RequestBody requestBody = builder.build();

            RxUtil.dispose(mDisposable);
            // The response is an Integer. Any non-zero value counts as success and goes to the
            // view with topicId, while 0 shows a share-failed message.
            mDisposable = mDataManager.sendMessage(requestBody)
                    .compose(RxUtil.<Integer>applySingleIoScheduler())
                    .subscribe(new Consumer<Integer>() {
                        @Override
                        public void accept(Integer pair) throws Exception {
                            if (isViewAttached()) {
                                if (pair != 0) {
                                    getMvpView().onSendMessageLetterSuccess(pair, topicId);
                                } else {
                                    getMvpView().showMessage("分享失败！");
                                    Timber.e("send message letter fail.");
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            getMvpView().showMessage("分享失败！");
                            Timber.e(throwable);
                            Timber.e("send message letter fail.");
                        }
                    });
        }
    }

    /**
     * Returns the MD5 of stuff, then protocol, then a fixed suffix, joined with no separators. For
     * a list request with uId 5 the hashed text is "520001" followed by the suffix.
     */
    private String buildV2Sign(String protocol, String stuff) {
        StringBuilder sb = new StringBuilder();
        sb.append(stuff).append(protocol).append("SIGN_SALT_PLACEHOLDER");
        return MD5.getMD5ofStr(sb.toString());
    }

    /**
     * Sends the current user's id with flag and feedId. The response goes back to the view
     * together with the same flag that was passed in.
     */
    public void doingHandle(final int flag, int feedId) {
        int userId = PersonalManager.getInstance().getUserId();
        // Cancels a pending list or send request as well.
        RxUtil.dispose(mDisposable);
        mDisposable = mDataManager.doingHandle(userId, flag, feedId)
                .compose(RxUtil.<CnApiResponse.DoingHandle>applySingleIoScheduler())
                .subscribe(new Consumer<CnApiResponse.DoingHandle>() {
                    @Override
                    public void accept(CnApiResponse.DoingHandle resultBean) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().doingHandle(resultBean, flag);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable);
                        if (isViewAttached()) {
                            getMvpView().showMessage("加载数据失败，请稍后再试!");
                        }
                    }
                });
    }

}
