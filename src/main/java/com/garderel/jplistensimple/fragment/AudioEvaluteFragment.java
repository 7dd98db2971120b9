/*
 * Screen that lists the current lesson's sentences for recording and scoring, merges the recorded
 * sentences into one audio on a server, publishes the merged audio to a ranking and shares it.
 * Sentence data comes from the shared text list in MyApplication, which the adapter and onMerge
 * both read. The adapter asks this fragment for runtime permissions, and the generated dispatcher
 * calls back into the sentence holder once they are granted. The merger view drives the flow
 * through onMerge, onPublish and onShare. mergeUrlRemote, set by a successful merge, is then read
 * by publishing and sharing.
 */
package com.garderel.jplistensimple.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.GsonUtils;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.adapter.SearchWordAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.MergeAudioMeta;
import com.garderel.jplistensimple.entity.MergeAudioResponse;
import com.garderel.jplistensimple.entity.MergeAudiosResponse;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.SpeakWorkMvpView;
import com.garderel.jplistensimple.rank.SpeakWorkPresenter;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.util.FileUploader;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.AudioMergerView;
import com.garderel.jplistensimple.view.LoadingView;
import com.garderel.jplistensimple.view.ShareDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RuntimePermissions
public class AudioEvaluteFragment extends Fragment implements
        SearchWordAdapter.PermissionRequester,
        AudioMergerView.ActionListener,
        SpeakWorkMvpView {
    /**
     * Bound by ButterKnife in onCreateView, so it is null until the view has been inflated.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.audio_merger)
    AudioMergerView mAudioMergerView;
    /**
     * Any new sentence evaluation resets the merger view, so a merged result built before that
     * recording is no longer shown.
     */
    private SearchWordAdapter.OnEvaluatedListener mEvaluatedListener =
            new SearchWordAdapter.OnEvaluatedListener() {
                @Override
                public void onEvaluated() {
                    AudioEvaluteFragment.this.mAudioMergerView.reset();
                }
            };
    private Context mContext;

    public SearchWordAdapter mAdapter;
    /**
     * Local copy of the shared text list; onViewCreated and notifyAdapter refill this same
     * instance instead of replacing it, because this is the instance handed to the adapter.
     */
    private List<DetailInfoBean.ItemListBean.TextListBean> textList = new ArrayList<>();
    private MergeAudioUploadRequest mUploadRequest;
    private LoadingView mMergeDialog;
    private LoadingView mPublishDialog;
    private Handler mDelivery;
    /**
     * Relative path returned by the merge service. Playback prefixes it with the server base,
     * while publishing and sharing use it raw. It stays null until a merge succeeds.
     */
    private String mergeUrlRemote;
    /**
     * Created in onCreate and attached in onViewCreated; its credit results come back through the
     * SpeakWorkMvpView callbacks at the end of this class.
     */
    private SpeakWorkPresenter mPresenter;
    /**
     * Forwards share-credit reports from the adapter and from shareMerge to the presenter's
     * addCredit.
     */
    private SearchWordAdapter.ShareReporter mReporter =
            new SearchWordAdapter.ShareReporter() {
                @Override
                public void report(int userId, int voaId, int srId) {
                    AudioEvaluteFragment.this.mPresenter.addCredit(
                            userId,
                            voaId,
                            srId);
                }
            };
    public AudioEvaluteFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; all sentence data is read from MyApplication once the view exists.
     */
    public static AudioEvaluteFragment newInstance() {
        AudioEvaluteFragment fragment = new AudioEvaluteFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists, so it is ready when onViewCreated calls attachView.
        mPresenter = new SpeakWorkPresenter(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_audio_evalute, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        // Clearing first keeps a recreated view from appending the sentences a second time.
        this.textList.clear();
        this.textList.addAll(MyApplication.getInstance().getTextList());
        this.mAdapter = new SearchWordAdapter(getContext(), this.textList, 0);
        mPresenter.attachView(this);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // With no item animator, item refreshes redraw in place without change animations.
        recyclerView.setItemAnimator(null);
        // The adapter routes recording and file-play permission requests back to requestEvaluate
        // and requestFilePermission.
        mAdapter.setRequestPermissionCallback((SearchWordAdapter.PermissionRequester) this);
        mAdapter.setShareReporter(mReporter);
        mAdapter.setEvaluatedListener(mEvaluatedListener);
        // Handler bound to the main thread's looper.
        mDelivery = new Handler(Looper.getMainLooper());
        mAudioMergerView.setActionListener(this);
        mMergeDialog = new LoadingView(mContext);
        mPublishDialog = new LoadingView(mContext);
    }

    /**
     * Reloads the sentences from the shared list into the same list instance and asks the adapter
     * to refresh; onViewCreated must have run first, since mAdapter is created there.
     */
    public void notifyAdapter() {
        this.textList.clear();
        this.textList.addAll(MyApplication.getInstance().getTextList());
        mAdapter.notifyDataset();
    }


    /**
     * Recording needs both microphone and storage access; the dispatcher calls requestRecord only
     * once both are granted.
     */
    @Override
    public void requestEvaluate(SearchWordAdapter.SentenceViewHolder holder) {
        AudioEvaluteFragmentPermissionsDispatcher.requestRecordWithPermissionCheck(this, holder);
    }

    /**
     * Playing a local file needs storage access only; the dispatcher calls requestFilePlay once it
     * is granted.
     */
    @Override
    public void requestFilePermission(SearchWordAdapter.SentenceViewHolder holder) {
        AudioEvaluteFragmentPermissionsDispatcher.requestFilePlayWithPermissionCheck(this, holder);
    }

    @NeedsPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestFilePlay(SearchWordAdapter.SentenceViewHolder holder) {
        holder.requestFilePlayGranted();
    }

    @NeedsPermission(value = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestRecord(SearchWordAdapter.SentenceViewHolder holder) {
        holder.onEvaluatePermissionGranted();
    }


    /**
     * Toast when the combined microphone and storage request is refused.
     */
    @OnPermissionDenied(value = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestEvaluateDenied() {
        ToastUtil.showToast(getContext(), "申请权限失败,请打开录音和存储权限才能正常使用程序功能!");
    }

    /**
     * Toast when the storage-only request is refused.
     */
    @OnPermissionDenied(value = Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void requestFileDenied() {
        ToastUtil.showToast(getContext(), "申请权限失败,请打开存储权限才能正常使用程序功能!");
    }


    /**
     * Shown instead of a new prompt once the user has blocked the recording permissions, pointing
     * them to system settings.
     */
    @OnNeverAskAgain(value = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void showInfo() {
        ToastUtil.showToast(getContext(), "请到设置中打开录音和存储权限才能正常使用程序功能!");
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showInfo1() {
        ToastUtil.showToast(getContext(), "请到设置中打开存储权限才能正常使用程序功能!");
    }

    /**
     * Without this forward to the generated dispatcher, a grant from the system dialog would never
     * reach requestRecord or requestFilePlay.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        AudioEvaluteFragmentPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    /**
     * Counts the sentences that are marked recorded and still have a local file, checks there are
     * at least two, then averages their scores into the meta. It sends the remote paths of the
     * recorded sentences to the merge service and hands the returned URL to the merger view.
     */
    @Override
    public void onMerge() {
        List<DetailInfoBean.ItemListBean.TextListBean> recordItems =
                MyApplication.getInstance().getTextList();

        List<String> existedFiles = new ArrayList<>(recordItems.size());
        MergeAudioMeta meta = new MergeAudioMeta();
        // Title number and name come from the first sentence, so the shared list must not be empty
        // when a merge is requested.
        meta.voaId = MyApplication.getInstance().getTextList().get(0).getTitleNum();
        meta.title = MyApplication.getInstance().getTextList().get(0).getTitleName();

        double score = 0;
        for (DetailInfoBean.ItemListBean.TextListBean item : recordItems) {
            // Local recordings live under RECORD_PATH, then a folder named after the first
            // sentence's title number, then each sentence's own recordPathLocal.
            String filePath = Constant.RECORD_PATH + MyApplication.getInstance().getTextList().get(0).getTitleNum() + "/" + item.getRecordPathLocal();
            File file = new File(filePath);
            // A sentence counts only when it is flagged recorded and its file is still on disk;
            // each counted score is multiplied by 20.
            if (file.exists() && item.getIsRecord() == 1) {
                existedFiles.add(filePath);
                score += item.getScore() * 20.0;
            }
        }
        // True only when every sentence has a counted local recording.
        meta.isAllDone = recordItems.size() == existedFiles.size();
        // Fewer than two counted recordings stops the merge with a toast, before any dialog or
        // request.
        if (existedFiles.size() < 2) {
            ToastUtil.showToast(getContext(), "至少读两句方可进行合成!");
            return;
        }
        // The cast applies to score before the division, so this is integer division. For example,
        // scores 0.8 and 0.9 give 16.0 + 18.0 = 34.0, then 34 / 2 = 17, and 35 / 2 would give 17
        // as well.
        meta.score = (int) score / existedFiles.size();
        mMergeDialog.show();
        // comma-separated list of the remote paths of all recorded sentences
        StringBuilder stringBuilder = new StringBuilder();

        // This loop filters on the record flag and a non-empty remote path, not on the local file
        // check above. Each path gets a trailing comma, so two paths give "a,b,".
        for (int i = 0; i < recordItems.size(); i++) {
            if (recordItems.get(i).getIsRecord() == 1) {
                if (!TextUtils.isEmpty(recordItems.get(i).getRecordPathRemote())) {
                    stringBuilder.append(recordItems.get(i).getRecordPathRemote() + ",");
                }
            }
        }


        // Retrofit delivers these callbacks on the main thread, so the dialog and views can be
        // updated directly inside them.
        Call<MergeAudiosResponse> call = HttpRetrofitManager.getInstance()
                .getRetrofitService()
                .mergeAudios("https://ai.audio-merge.example/jtest/merge/",
                        "biaori",
                        stringBuilder.toString());
        call.enqueue(new Callback<MergeAudiosResponse>() {
            @Override
            public void onResponse(Call<MergeAudiosResponse> call,
                                   Response<MergeAudiosResponse> response) {
                mMergeDialog.dismiss();
                // Only a non-null body with result 1 counts as success; any other response resets
                // the merger view like a network failure does.
                if (response.body() != null && response.body().result == 1) {
                    mergeUrlRemote = response.body().URL;
                    ToastUtil.showToast(mContext, "合成成功");
                    // The meta built above travels with the merged file, so onPublish later
                    // receives its voaId, title and score.
                    mAudioMergerView.setAudioFile(
                            "http://voa.audio-merge.example/voa/" + mergeUrlRemote, meta);
                } else {
                    mAudioMergerView.reset();
                    ToastUtil.showToast(mContext, "合成失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<MergeAudiosResponse> call, Throwable t) {
                mMergeDialog.dismiss();
                mAudioMergerView.reset();
                ToastUtil.showToast(mContext, "合成失败，请稍后再试");
            }
        });
    }


    /**
     * mAdapter is created in onViewCreated, so this assumes the view was created at least once.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter.stopAudio();
    }

    /**
     * Needs a logged-in account and a prior successful merge, since mergeUrlRemote becomes the
     * published content. Without a login it opens the login screen instead.
     */
    @Override
    public void onPublish(File audioFile, MergeAudioMeta metaData) {
        if (AccountManager.newInstance().isLogin()) {
            mPublishDialog.show();
            // The publish action is disabled during the request and re-enabled on rejection or
            // failure, so a second publish cannot start while one is pending.
            mAudioMergerView.setPublish(false);
            // All publish parameters are sent as one prebuilt query string, with the user id, the
            // merge meta's voaId and score, and the merged path as content.
            String parma = "http://voa.audio-merge.example/voa/UnicomApi?" +
                    "platform=android&" + "format=json&" +
                    "protocol=60003&" + "topic=biaori&" +
                    "userid=" + AccountManager.newInstance().getUserId() +
                    "&voaid=" + metaData.voaId +
                    "&score=" + metaData.score +
                    "&shuoshuotype=4&" +
                    "content=" + mergeUrlRemote;
            Log.e("publish_log", parma);
            Call<PublishRecordResponse> call = HttpRetrofitManager.getInstance()
                    .getRetrofitService().publishRecord(parma);
            call.enqueue(new Callback<PublishRecordResponse>() {
                @Override
                public void onResponse(Call<PublishRecordResponse> call,
                                       Response<PublishRecordResponse> response) {
                    mPublishDialog.dismiss();
                    // A body counts as success when Message is "Ok" or ResultCode is "501"; any
                    // other body re-enables publishing without a toast.
                    if (response.body() != null
                            && ("Ok".equals(response.body().Message) || "501".equals(response.body().ResultCode))) {
                        // AddScore and ShuoshuoId are read with Integer.parseInt, so both must be
                        // numeric strings in a successful reply.
                        if (Integer.parseInt(response.body().AddScore) > 0) {
                            ToastUtil.showToast(mContext, "发布排行榜成功！获取" + response.body().AddScore + "积分");
                        } else {
                            ToastUtil.showToast(mContext, "发布排行榜成功!");
                        }
                        mAudioMergerView.setEnableShare(true);
                        // Builds the share payload from the publish reply and the merge meta; its
                        // id is the new ranking entry and its path is the merged audio.
                        MergeAudioResponse response1 = new MergeAudioResponse();
                        response1.path = mergeUrlRemote;
                        response1.credit = Integer.parseInt(response.body().AddScore);
                        response1.id = Integer.parseInt(response.body().ShuoshuoId);
                        response1.imgUrl = Constant.SHARE_ICON_URL + "biaori.png";
                        response1.username = AccountManager.newInstance().getUserName();
                        response1.title = metaData.title;
                        response1.voaId = metaData.voaId;
                        mAudioMergerView.setResponse(response1);
                    } else {
                        mAudioMergerView.setPublish(true);
                    }
                }

                @Override
                public void onFailure(Call<PublishRecordResponse> call, Throwable t) {
                    mPublishDialog.dismiss();
                    mAudioMergerView.setPublish(true);
                    ToastUtil.showToast(getContext(), "上传时出错，请稍后再试!");
                }
            });
        } else {
            // Not logged in: nothing is sent, and the login screen is opened.
            ToastUtil.showToast(getContext(), "请先登录!");
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void onShare(MergeAudioResponse response) {
        shareMerge(response);
    }

    /**
     * Opens the share dialog for a published merge. A finished share reports credit through
     * mReporter if the user is logged in, and otherwise prompts them to log in.
     */
    public void shareMerge(MergeAudioResponse response) {
        new ShareDialog(getContext()).setShareTitle("分享").setShareStuff(response)
                .setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // QQ and WeChat chats report 45; QZone, WeChat Moments, Sina Weibo and any other
                // platform report 46.
                int srid = 46;
                String name = platform.getName();
                if (name.equals(QQ.NAME) || name.equals(Wechat.NAME)) {
                    srid = 45;
                } else if (name.equals(QZone.NAME) || name.equals(WechatMoments.NAME)
                        || name.equals(SinaWeibo.NAME)) {
                    srid = 46;
                }
                if (AccountManager.newInstance().isLogin()) {
                    int uid = AccountManager.newInstance().getUserId();
                    mReporter.report(uid, response.voaId, srid);
                } else {
                    ToastUtil.showToast(getContext(), "登陆后分享可获取积分!");
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(getContext(), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(getContext(), "分享已取消");

            }
        }).show();
    }

    /**
     * Multipart upload request for a merged audio file. getParams sends the score and voaId from
     * the uploadable's meta together with the user fields given to the constructor.
     */
    private static class MergeAudioUploadRequest
            extends FileUploader.UploadRequest<MergeAudioStuff, MergeAudioResponse> {
        public String username;
        public int userId;

        MergeAudioUploadRequest(MergeAudioStuff stuff, int userId, String username) {
            super(stuff);
            this.userId = userId;
            this.username = username;
        }

        @Override
        protected String buildUploadUrl() {
            return "http://voa.audio-merge.example/voa/UnicomApi";
        }

        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            params.put("protocol", "60002");
            params.put("platform", "android");
            params.put("format", "json");
            params.put("score", String.valueOf(this.mUploadable.meta.score));
            params.put("shuoshuotype", String.valueOf(4));
            params.put("topic", "biaori");
            params.put("userid", String.valueOf(userId));
            // The username is passed through EnDecodeUtils.encode before being sent as a form
            // value.
            params.put("username", EnDecodeUtils.encode(username));
            params.put("voaid", String.valueOf(this.mUploadable.meta.voaId));
            return params;
        }

        /**
         * Parses the JSON reply with Gson, then copies the meta's title, image, description and
         * voaId plus the stored username onto it, so the result can be shared without another
         * lookup.
         */
        @Override
        protected MergeAudioResponse parseResponse(String rawResponseStr) {
            MergeAudioResponse response = GsonUtils.toObject(rawResponseStr,
                    MergeAudioResponse.class);
            response.voaId = this.mUploadable.meta.voaId;
            response.imgUrl = this.mUploadable.meta.imgUrl;
            response.title = this.mUploadable.meta.title;
            response.titleCn = this.mUploadable.meta.titleCn;
            response.description = this.mUploadable.meta.description;
            response.username = this.username;
            return response;
        }
    }

    /**
     * Pairs the file to upload with its merge meta; the uploader takes the file from
     * getUploadedFile.
     */
    private static class MergeAudioStuff implements FileUploader.Uploadable {
        public File file;
        public MergeAudioMeta meta;

        MergeAudioStuff(File file, MergeAudioMeta meta) {
            this.file = file;
            this.meta = meta;
        }

        @Override
        public File getUploadedFile() {
            return this.file;
        }

    }


    /**
     * Left empty: this screen shows no presenter messages, refresh state or work lists.
     */
    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void setSwipeContainer(boolean refreshing) {
    }

    @Override
    public void onUserWorksLoaded(List<SpeakRankWork> speakWorks) {

    }

    /**
     * The credit counts appear only when both numbers are positive; otherwise a plain success
     * toast is shown.
     */
    @Override
    public void onShareCreditAdded(int creditChange, int totalCredit) {
        if (creditChange > 0 && totalCredit > 0) {
            String text = "分享成功，增加了" + creditChange + "积分，共有" + totalCredit + "积分";
            ToastUtil.showToast(getContext(), text);
        } else
            ToastUtil.showToast(getContext(), "分享成功");
    }

}
