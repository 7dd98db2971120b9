/*
 * Hosts a lesson's sentences for recording and scoring, then lets the user merge the recorded
 * sentences into one audio, publish it to a ranking and share it for credits. The adapter calls
 * back into the fragment for three things: to request record and storage permissions through the
 * permissions dispatcher, to report shares, and to signal a new evaluation, which resets the
 * merger view. AudioMergerView drives the rest by calling onMerge, onPublish and onShare in that
 * order. Merge stores the server path in mergeUrlRemote, publish sends that path and hands a
 * MergeAudioResponse back to the view, and share reads that response. Network work runs as
 * enqueued Retrofit calls whose callbacks update the dialogs, toasts and merger view.
 */
package com.garderel.jplistensimple.jps.fragment;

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
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.adapter.LessonEvaluteAdapter;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.entity.MergeAudioMeta;
import com.garderel.jplistensimple.entity.MergeAudioResponse;
import com.garderel.jplistensimple.entity.MergeAudiosResponse;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.SpeakWorkMvpView;
import com.garderel.jplistensimple.rank.SpeakWorkPresenter;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.util.CommonUtils;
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

/**
 * Marks the class for PermissionsDispatcher; the annotated permission methods below are reached
 * through LessonAudioEvaluteFragmentPermissionsDispatcher, to which the permission result callback
 * also forwards.
 */
@RuntimePermissions
public class LessonAudioEvaluteFragment extends Fragment implements LessonEvaluteAdapter.PermissionRequester, AudioMergerView.ActionListener, SpeakWorkMvpView {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.audio_merger) AudioMergerView mAudioMergerView;

    private Context mContext;
    private Handler mDelivery;
    private String mTitle;
    /**
     * Server-relative path of the last successful merge, set in onMerge's callback; onPublish
     * sends it as the content and puts it in the share payload, so it stays null until a merge
     * succeeds.
     */
    private String mergeUrlRemote;

    /**
     * Filled from the arguments bundle; onMerge reads element 0 for the lesson id and the record
     * folder, so the list must not be empty when merging.
     */
    private ArrayList<LessonDetailBean> mSenList;
    public LessonEvaluteAdapter mAdapter;

    private LoadingView mMergeDialog;
    private LoadingView mPublishDialog;

    private SpeakWorkPresenter mPresenter;

    private MergeAudioUploadRequest mUploadRequest;

    /**
     * A fresh evaluation changes a sentence's recording, so the merged audio no longer matches and
     * the merger view is reset.
     */
    private LessonEvaluteAdapter.OnEvaluatedListener mEvaluatedListener = new LessonEvaluteAdapter.OnEvaluatedListener() {
        @Override
        public void onEvaluated() {
            mAudioMergerView.reset();
        }
    };

    /**
     * Forwards share credit to the presenter; the outcome comes back through onShareCreditAdded.
     */
    private LessonEvaluteAdapter.ShareReporter mReporter = new LessonEvaluteAdapter.ShareReporter() {
        @Override
        public void report(int userId, int voaId, int srId) {
            mPresenter.addCredit(userId, voaId, srId);
        }
    };

    /**
     * The keys "sen_list" and "title" must match the ones onCreate reads back.
     */
    public static LessonAudioEvaluteFragment newInstance(String title, ArrayList<LessonDetailBean> senList) {
        LessonAudioEvaluteFragment fragment = new LessonAudioEvaluteFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sen_list", senList);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here but attached to this view only in onViewCreated, after the adapter exists.
        mPresenter = new SpeakWorkPresenter(getContext());
        // Without arguments, mSenList and mTitle stay null and the adapter is built with a null
        // list.
        if (getArguments() != null) {
            mSenList = (ArrayList<LessonDetailBean>) getArguments().getSerializable("sen_list");
            mTitle = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_evalute, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        mAdapter = new LessonEvaluteAdapter(getContext(), mSenList);
        mPresenter.attachView(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(null);
        mAdapter.setRequestPermissionCallback(this);
        mAdapter.setShareReporter(mReporter);
        mAdapter.setEvaluatedListener(mEvaluatedListener);
        mDelivery = new Handler(Looper.getMainLooper());

        mAudioMergerView.setActionListener(this);
        mMergeDialog = new LoadingView(mContext);
        // Two separate dialogs, so merge progress and publish progress are shown and dismissed
        // independently.
        mPublishDialog = new LoadingView(mContext);
    }

    @Override
    public void requestEvaluate(LessonEvaluteAdapter.SentenceViewHolder holder) {
        // The dispatcher calls requestRecord at once when both permissions are held; otherwise it
        // asks for them and calls it only after the user grants.
        LessonAudioEvaluteFragmentPermissionsDispatcher.requestRecordWithPermissionCheck(this, holder);
    }

    @NeedsPermission({"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void requestRecord(LessonEvaluteAdapter.SentenceViewHolder holder) {
        // Lets the holder start recording now that both permissions are held.
        holder.onEvaluatePermissionGranted();
    }

    @OnPermissionDenied({"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void requestEvaluateDenied() {
        // Runs when the user denies but can still be asked again.
        ToastUtil.showToast(getContext(), "申请权限失败,请打开录音和存储权限才能正常使用程序功能!");
    }

    /**
     * 再次提示获取权限
     */
    @OnNeverAskAgain({"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    void showInfo() {
        // Runs when the system will no longer show the prompt, so the user is sent to the settings
        // instead.
        ToastUtil.showToast(getContext(), "请到设置中打开录音和存储权限才能正常使用程序功能!");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so a pending record request is granted or one of the denial
        // handlers runs.
        LessonAudioEvaluteFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onMerge() {
        List<String> audioFiles = new ArrayList<>(mSenList.size());
        MergeAudioMeta meta = new MergeAudioMeta();
        // Lesson id comes from the first sentence's source id; get(0) throws on an empty list and
        // parseInt throws NumberFormatException if the id is not numeric.
        meta.voaId = Integer.parseInt(CommonUtils.getLessonId(mSenList.get(0).getSourceid()));
        meta.title = mTitle;
        double totalScore = 0;

        for (LessonDetailBean item : mSenList) {
            // Every sentence's recording is looked up in a folder named after the first sentence's
            // source id under LESSON_RECORD_PATH.
            String path = Constant.LESSON_RECORD_PATH + mSenList.get(0).getSourceid() + "/" + item.getRecordPathLocal();
            File pcmFile = new File(path);
            // A sentence counts only if it is marked recorded and its file exists; each counted
            // score is multiplied by 20 before summing.
            if (pcmFile.exists() && item.getIsRecord() == 1) {
                audioFiles.add(path);
                totalScore += (item.getScore() * 20);
            }
        }
        // True only when every sentence contributed a local file.
        meta.isAllDone = mSenList.size() == audioFiles.size();
        // With zero or one usable recording it stops here with a toast and sends nothing, which
        // also keeps the division below from using zero.
        if (audioFiles.size() < 2) {
            ToastUtil.showToast(getContext(), "至少读两句方可进行合成!");
        } else {
            // The cast binds to totalScore before dividing, so this is integer division of the
            // truncated total: scores 4.0 and 3.5 give 80 + 70 = 150, and 150 / 2 = 75.
            meta.score = (int) totalScore / audioFiles.size();
            mMergeDialog.show();
            StringBuilder audioUrls = new StringBuilder();

            // The URL list is chosen apart from the local-file check. A sentence is included when
            // marked recorded with a non-empty remote path, and each URL gets a trailing comma, so
            // two sentences give "a,b,".
            for (int i = 0; i < mSenList.size(); i++) {
                if (mSenList.get(i).getIsRecord() == 1 && !TextUtils.isEmpty(mSenList.get(i).getRecordPathRemote())) {
                    audioUrls.append(mSenList.get(i).getRecordPathRemote()+",");
                }
            }

            // Final copy that the anonymous callback captures for setAudioFile.
            final MergeAudioMeta metaData = meta;
            Call<MergeAudiosResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().mergeAudios("https://ai.voicelab.example/jtest/merge/", "biaori", audioUrls.toString());
            call.enqueue(new Callback<MergeAudiosResponse>() {
                @Override
                public void onResponse(Call<MergeAudiosResponse> call, Response<MergeAudiosResponse> response) {
                    mMergeDialog.dismiss();

                    // Only result 1 counts as success. The returned URL is kept for publishing,
                    // and the merger view gets it prefixed with a fixed base address for playback.
                    if (response.body() != null && response.body().result == 1) {
                        mergeUrlRemote = response.body().URL;
                        ToastUtil.showToast(mContext,"合成成功");
                        mAudioMergerView.setAudioFile("http://voa.voicelab.example/voa/"+mergeUrlRemote, metaData);
                    }else {
                        ToastUtil.showToast(mContext, "合成失败，请稍后再试");
                    }
                }

                @Override
                public void onFailure(Call<MergeAudiosResponse> call, Throwable t) {
                    // Dismissed on both paths so the dialog never stays open after the call ends.
                    mMergeDialog.dismiss();
                    ToastUtil.showToast(mContext,"合成失败，请稍后再试");
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any sentence playback still running in the adapter.
        mAdapter.stopAudio();
    }

    @Override
    public void onPublish(File audioFile, final MergeAudioMeta metaData) {

        // When not logged in, nothing is sent; a toast shows and the login screen opens.
        if (AccountManager.newInstance().isLogin()) {
            mPublishDialog.show();
            // Blocks a second publish while this one runs. It is re-enabled on failure or a
            // rejected response, and stays disabled after success.
            mAudioMergerView.setPublish(false);
            // The audioFile parameter is not read. The request is built from query parameters
            // carrying protocol 60003, the user id, the lesson id, the score and mergeUrlRemote as
            // content, so it depends on an earlier successful merge.
            String actionUrl = "http://voa.voicelab.example/voa/UnicomApi?platform=android&format=json&protocol=60003" +
                    "&topic=biaori&userid="+ AccountManager.newInstance().getUserId()+"&voaid="
                    +metaData.voaId+"&score="+metaData.score+"&shuoshuotype=4&content="+mergeUrlRemote;
            Log.e("devtester", actionUrl);
            Call<PublishRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().publishRecord(actionUrl);
            call.enqueue(new Callback<PublishRecordResponse>() {
                @Override
                public void onResponse(Call<PublishRecordResponse> call, Response<PublishRecordResponse> response) {
                    mPublishDialog.dismiss();

                    // Accepted when Message is "Ok" or ResultCode is "501". AddScore is parsed as
                    // an int here and below, so a non-numeric value throws.
                    if (response.body() != null && ("Ok".equals(response.body().Message) || "501".equals(response.body().ResultCode))) {
                        if (Integer.parseInt(response.body().AddScore) > 0) {
                            ToastUtil.showToast(mContext, "发布排行榜成功！获取" + response.body().AddScore + "积分");
                        } else {
                            ToastUtil.showToast(mContext, "发布排行榜成功!");
                        }
                        // Share becomes available only after a successful publish.
                        mAudioMergerView.setEnableShare(true);

                        // Builds the share payload from the server's AddScore and ShuoshuoId plus
                        // the local merge path, title and lesson id. setResponse gives it to the
                        // merger view, which passes it back through onShare.
                        MergeAudioResponse response1 = new MergeAudioResponse();
                        response1.path = mergeUrlRemote;
                        response1.credit = Integer.parseInt(response.body().AddScore);
                        response1.id = Integer.parseInt(response.body().ShuoshuoId);
                        response1.imgUrl = Constant.SHARE_ICON_URL+"biaori.png";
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
            ToastUtil.showToast(getContext(), "请先登录!");
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    @Override
    public void onShare(final MergeAudioResponse response) {
        shareMerge(response);
    }

    public void shareMerge(final MergeAudioResponse response) {
        new ShareDialog(getContext()).setShareTitle("分享").setShareStuff(response).setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Starts at 46; the first two platform names switch it to 45, while the next three
                // listed and any unlisted platform keep 46.
                int srid = 46;
                String name = platform.getName();

                if (name.equals(QQ.NAME) || name.equals(Wechat.NAME)) {
                    srid = 45;
                } else if (name.equals(QZone.NAME) || name.equals(WechatMoments.NAME) || name.equals(SinaWeibo.NAME)) {
                    srid = 46;
                }

                // Credit is reported only for a logged-in user; otherwise the share has already
                // happened and the user is only sent to log in.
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

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setSwipeContainer(boolean isRefreshing) {

    }

    @Override
    public void onUserWorksLoaded(List<SpeakRankWork> works) {

    }

    @Override
    public void onShareCreditAdded(int creditChange, int totalCredit) {
        // Shows the counts only when both are positive; otherwise it shows a plain success
        // message.
        if (creditChange > 0 && totalCredit > 0) {
            String msg = "分享成功，增加了" + creditChange + "积分，共有" + totalCredit + "积分";
            ToastUtil.showToast(getContext(), msg);
        } else {
            ToastUtil.showToast(getContext(), "分享成功");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, while the bound fields are still null, so the
        // merger's playback is paused only when the fragment is hidden and its view has been
        // created.
        if (!getUserVisibleHint() && getView() != null) {
            mAudioMergerView.clickPause();
        }
    }

    /**
     * Upload request for a merged file. getParams sends protocol 60002 with the score and lesson
     * id from the uploadable's meta, and parseResponse copies that meta and the username onto the
     * parsed result.
     */
    private static class MergeAudioUploadRequest extends FileUploader.UploadRequest<MergeAudioStuff, MergeAudioResponse> {
        public int userId;
        public String username;

        MergeAudioUploadRequest(MergeAudioStuff stuff, int userId, String username) {
            super(stuff);
            this.userId = userId;
            this.username = username;
        }

        @Override
        protected String buildUploadUrl() {
            return "http://voa.voicelab.example/voa/UnicomApi";
        }

        @Override
        protected Map<String, String> getParams() {
            Map<String, String> params = new HashMap<>();
            params.put("protocol", "60002");
            params.put("platform", "android");
            params.put("format", "json");
            params.put("score", String.valueOf(mUploadable.meta.score));
            params.put("shuoshuotype", String.valueOf(4));
            params.put("topic", "biaori");
            params.put("userid", String.valueOf(userId));
            // The username is encoded with EnDecodeUtils before it goes into the form parameters.
            params.put("username", EnDecodeUtils.encode(username));
            params.put("voaid", String.valueOf(mUploadable.meta.voaId));
            return params;
        }

        @Override
        protected MergeAudioResponse parseResponse(String rawResponseStr) {
            // Fields the server JSON lacks, such as title, image and description, are filled from
            // the upload's meta, so callers get a complete share payload.
            MergeAudioResponse response = GsonUtils.toObject(rawResponseStr, MergeAudioResponse.class);
            response.voaId = mUploadable.meta.voaId;
            response.imgUrl = mUploadable.meta.imgUrl;
            response.title = mUploadable.meta.title;
            response.titleCn = mUploadable.meta.titleCn;
            response.description = mUploadable.meta.description;
            response.username = username;
            return response;
        }
    }

    /**
     * Pairs the merged file with its metadata; getUploadedFile supplies the file that the uploader
     * sends.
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
            return file;
        }
    }
}
