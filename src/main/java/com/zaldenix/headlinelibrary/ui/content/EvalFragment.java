/*
 * Shows the current headline's sentences for spoken evaluation, merges the user's recorded
 * sentences into one clip on a server, plays that clip with a seek bar, and then posts it to a
 * ranking or shares it. Loading is lazy: both onCreateView and setUserVisibleHint call lazyLoad,
 * which runs initData and initMixPlayer once, and only when the view exists and the page is
 * visible. The tvMix label doubles as state: "合成" runs addToList then audioCompose, while "试听" and
 * "暂停" toggle playback of the merged clip. The handler polls playback every 300 ms and also
 * reports the send result. The fields totalScore, sentenceSize, mixUrl and shuoshuoId carry
 * results from composing and sending into sharing.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ai.biaori.R;
import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.EvaSendBean;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.data.remote.ApiRetrofit;
import com.zaldenix.headlinelibrary.data.remote.AudioComposeApi;
import com.zaldenix.headlinelibrary.data.remote.AudioSendApi;
import com.zaldenix.headlinelibrary.data.remote.EvaMixBean;
import com.zaldenix.headlinelibrary.util.HeadlineShareUtils;
import com.zaldenix.headlinelibrary.util.ToastUtil;
import com.zaldenix.headlinelibrary.util.VideoDataManager;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineCustomDialog;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;
import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.play.ExtendedPlayer;
import com.zaldenix.play.Player;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.protyposis.android.mediaplayer.MediaPlayer;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RuntimePermissions
public class EvalFragment extends Fragment implements EvalAdapter.MixSound {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tvCurrTime)
    TextView tvCurrTime;
    @BindView(R.id.tvTotalTime)
    TextView tvTotalTime;
    @BindView(R.id.tvSore)
    TextView tvSore;
    @BindView(R.id.tvMix)
    TextView tvMix;
    @BindView(R.id.tvShare)
    TextView tvShare;
    @BindView(R.id.tvPlayStyle)
    TextView tvPlayStyle;

    /**
     * Kept across onCreateView calls so a recreated view reuses the already inflated layout
     * instead of inflating again.
     */
    private View rootView;
    private Headline headline;
    private EvalAdapter evalAdapter;
    private Context mContext;
    private String playerUrl;
    /**
     * Plays the merged clip, while player plays the article's own sound and is handed to the
     * adapter.
     */
    public ExtendedPlayer mixPlayer = null;
    private String mixUrl;
    private boolean isMix = false;//是否已经合成了一个音频
    /**
     * True once mixPlayer has been loaded with the current mixUrl. audioCompose resets it so the
     * next "试听" loads the new clip. It is set before the background load starts so a second tap
     * does not start a second load, and it is cleared again if loading fails.
     */
    private boolean isPrepared = false;
    private Player player;

    private int totalScore = 0;//评测总分
    private String StringUrls = "";//评测url拼接
    /**
     * The average shown and sent is totalScore / sentenceSize in integer division, e.g. scores 85
     * and 90 give 175 / 2 = 87.
     */
    private int sentenceSize = 0;
    /**
     * Id returned by the ranking send, later embedded in the share link.
     */
    private String shuoshuoId;

    private List<HeadlineDetail> details = new ArrayList<HeadlineDetail>();
    /**
     * Makes lazyLoad run only once; pull-to-refresh and refreshData call initData directly
     * instead.
     */
    private boolean hasLoaded = false;

    /**
     * 是否可见
     */
    private boolean isVisibleToUser = false;

    /**
     * Can arrive before onCreateView, in which case isCreated is still false and loading waits
     * until the view is built.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.i("TAG", "setUserVisibleHint: ");
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }

    /**
     * 尝试触发懒加载.
     */
    private void lazyLoad() {
        // 当Fragment对用户可见且没被加载过且Fragment视图已经初始化
        // 就触发懒加载
        if (isVisibleToUser && !hasLoaded && isCreated) {
            initData();
            initMixPlayer();
            hasLoaded = true;
        }
    }

    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls initLocation or locationDenied for its
        // own request code.
        EvalFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Set in onCreateView after binding, so lazyLoad never touches unbound views.
     */
    private boolean isCreated = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.headline_fragment_eval, container, false);
        }
        // Binding runs on every call so the fields point at rootView's views even when the layout
        // is reused.
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        isCreated = true;
        // This builds the waiting dialog when the view is created (showDialog does not show it).
        // sendToRank shows it and dismisses it when the send ends.
        waitingDialog = HeadlineWaittingDialog.showDialog(mContext);
        lazyLoad();
        return rootView;
    }

    private HeadlineCustomDialog waitingDialog;

    /**
     * Reads the current article and its sentence rows from the local database, rebuilds the
     * adapter, then starts the article player through initPlayer. Each call also re-installs the
     * refresh listener, so every pull repeats this whole sequence.
     */
    private void initData() {
        headline = VideoDataManager.instence().getCurrArticle();
        details = HLDBManager.getInstance().findDetails(headline.id, headline.type);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        if (evalAdapter != null) {
            // The old adapter's player is released before the adapter is replaced, so it is not
            // left holding its media resources.
            evalAdapter.releasePlayer();
        }
        evalAdapter = new EvalAdapter(details, mContext, this);
        recyclerView.setAdapter(evalAdapter);
        evalAdapter.setMixSound(this);
        evalAdapter.setArticlePic(headline.getPic());
        // Defaults to the remote sound; initPlayer swaps in a downloaded file when one is
        // available.
        playerUrl = headline.sound;
        initPlayer();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is closed at once, because the reload below reads the
                // database on this thread and only the playback startup runs in the background.
                refreshlayout.finishRefresh();
                initData();
            }
        });
    }

    //合成音频的播放器
    private void initMixPlayer() {
        // An existing player is kept, but its listeners are set again on each call.
        if (mixPlayer == null) {
            mixPlayer = new ExtendedPlayer(mContext);
        }
        mixPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Preparing also starts playback, so the label switches to pause and the progress
                // loop (message 0) begins.
                isPrepared = true;
                tvMix.setText("暂停");
                handler.sendEmptyMessage(0);
            }
        });
        mixPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    // On completion the bar is moved to the end. Any exception from the finished
                    // player is only printed.
                    seekbar.setProgress(mp.getDuration());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
                // Only user drags during playback seek. The handler's own setProgress calls pass
                // fromuser false, so they cannot cause a feedback seek.
                if (fromuser && mixPlayer != null && mixPlayer.isPlaying()) {
                    mixPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases all three players: the adapter's, the merged-clip player and the article
        // player.
        if (evalAdapter != null) {
            evalAdapter.releasePlayer();
        }
        if (mixPlayer != null) {
            mixPlayer.stopAndRelease();
            mixPlayer = null;
        }
        if (player != null && player.getMediaPlayer() != null) {
            player.getMediaPlayer().release();
        }
        player = null;
        super.onDestroy();
    }

    /**
     * Part of EvalAdapter.MixSound. It resets the controls to the pre-compose look but leaves
     * mixUrl and isMix untouched.
     */
    @Override
    public void reStart() {
        tvMix.setText("合成");
        tvCurrTime.setText("00:00");
        tvTotalTime.setText("00:00");
        tvSore.setVisibility(View.INVISIBLE);
        seekbar.setProgress(0);
    }

    public void refreshData() {
        initData();
        reStart();
    }

    private void initPlayer() {
        // The download key joins type and id, e.g. type "voa" with id 123 gives "voa123".
        String downloadTag = headline.type + headline.id;
        DLTaskInfo task = DLManager.getInstance().getDLTaskInfo(downloadTag);
        // The local path replaces the remote one only when a task exists, its state is 5 and its
        // file is on disk.
        if (task != null && task.state == 5) {
            File taskFile = task.getDownloadFile();
            if (taskFile.exists()) {
                playerUrl = taskFile.getAbsolutePath();
            }
        }

        // A new Player is built when there is none or its media player is gone.
        if (player == null || player.getMediaPlayer() == null) {
            player = new Player();
        }

        //连接到播放路径
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (evalAdapter != null) {
                    evalAdapter.setPlayer(player);
                }
                player.startToPlay(playerUrl);
            }
        }).start();
        //设置准备监听事件
        player.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                //准备好后停止播放
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player.isPlaying()) {
                            player.pause();
                        }
                    }
                }, 300);
            }
        });
    }

    /**
     * Pauses rather than stops, so the prepared clip can resume on the next "试听".
     */
    public void stopMixPlayer() {
        if (mixPlayer != null && mixPlayer.isPlaying()) {
            try {
                mixPlayer.pause();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Voices and the merged clip are stopped only once the adapter exists, that is after
        // loading has happened.
        if (evalAdapter != null) {
            evalAdapter.stopAllVoice(null);
            stopMixPlayer();
        }
    }

    /**
     * Message 0 is the playback progress tick and message 1 is a successful ranking send whose
     * arg1 holds the points added.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (!((AppCompatActivity) mContext).isDestroyed() || isAdded()) {
                switch (msg.what) {
                    case 0:
                        // While playing, the labels and bar are updated and the tick re-posts
                        // itself every 300 ms. Once playback stops through pause or completion,
                        // the loop ends and the label returns to "试听".
                        if (mixPlayer != null && mixPlayer.isPlaying()) {
                            tvCurrTime.setText(getTime(mixPlayer.getCurrentPosition()));
                            tvTotalTime.setText(getTime(mixPlayer.getDuration()));
                            seekbar.setMax(mixPlayer.getDuration());
                            seekbar.setProgress(mixPlayer.getCurrentPosition());
                            handler.sendEmptyMessageDelayed(0, 300);
                        } else {
                            handler.removeMessages(0);
                            tvMix.setText("试听");
                        }
                        break;
                    case 1:
                        String addscore = String.valueOf(msg.arg1);
                        // A value of exactly 5 gives the message that names the points; any other
                        // value gives the plain success text.
                        if (addscore.equals("5")) {
                            String mg = "语音成功发送至排行榜，恭喜您获得了" + addscore + "分";
                            Toast.makeText(mContext, mg, Toast.LENGTH_LONG).show();
                        } else {
                            String mg = "语音成功发送至评排行榜";
                            Toast.makeText(mContext, mg, Toast.LENGTH_LONG).show();
                        }
                        // After a successful send the button reads "分享", so the next tap in
                        // sendOrShare shares instead of sending again.
                        tvShare.setText("分享");
                        break;
                }
            }
        }
    };

    /**
     * Converts milliseconds to mm:ss, e.g. 125500 gives 125 s, shown as 02:05. Minutes wrap at 60,
     * so 3725000 ms (62 min 5 s) also shows 02:05.
     */
    private String getTime(int time) {
        int msecond = time / 1000;
        int minute = msecond / 60;
        int second = msecond % 60;
        minute %= 60;
        return String.format("%02d:%02d", minute, second, Locale.CHINA);
    }

    private void sendToRank() {
        // The dialog was built in onCreateView; every outcome below dismisses it.
        waitingDialog.show();
        AudioSendApi audioSendApi = ApiRetrofit.getInstance().getAudioSendApi();
        // Sends the merged clip path mixUrl with the integer average score. sendOrShare calls this
        // only after a successful compose has set isMix.
        audioSendApi.audioSendApi("http://voa.audiohub.example/voa/UnicomApi",
                getTopic(headline.type),
                "android",
                "json",
                "60003",
                EnDecodeUtils.encode(IyuUserManager.getInstance().getUsername()),
                IyuUserManager.getInstance().getUserId()+"",
                headline.id+"",
                totalScore / sentenceSize+"",
                "4",
                mixUrl).enqueue(new Callback<EvaSendBean>() {
            @Override
            public void onResponse(Call<EvaSendBean> call, Response<EvaSendBean> response) {
                if (response.isSuccessful()) {
                    EvaSendBean evaSendBean = response.body();
                    shuoshuoId = evaSendBean.getShuoshuoId() + "";//这个得存起来
                    // Only result code "501" shows the success toast. Any other code closes the
                    // waiting dialog and shows a failure toast.
                    if (evaSendBean.getResultCode().equals("501")) {
                        waitingDialog.dismiss();
                        Message msg = handler.obtainMessage();
                        msg.what = 1;
                        // The points added travel to the handler in arg1 so that the toast is
                        // shown from its message handling.
                        msg.arg1 = evaSendBean.getAddScore();
                        handler.sendMessage(msg);
                    } else {
                        waitingDialog.dismiss();
                        ToastUtil.showToast(mContext, "发布失败");
                    }
                } else {
                    waitingDialog.dismiss();
                    ToastUtil.showToast(mContext, "发布失败");
                }
            }

            @Override
            public void onFailure(Call<EvaSendBean> call, Throwable t) {
                waitingDialog.dismiss();
                ToastUtil.showToast(mContext, "发布失败");
            }
        });
    }


    /**
     * Recomputes the totals from the database on every compose. Only rows with a non-empty
     * soundUrl count, and their URLs are joined with a trailing comma, e.g. "a.mp3,b.mp3,".
     * Returns true only when at least two sentences were recorded.
     */
    private boolean addToList() {
        totalScore = 0;
        StringUrls = "";
        sentenceSize = 0;
        List<HeadlineDetail> detailList = HLDBManager.getInstance().findDetails(headline.id, headline.type);
        for (int i = 0; i < detailList.size(); i++) {
            HeadlineDetail detail = detailList.get(i);
            if (!TextUtils.isEmpty(detail.soundUrl)) {//有评测记录
                // Each row's score must be an integer string; Integer.parseInt throws
                // NumberFormatException otherwise.
                totalScore += Integer.parseInt(detail.totalScore);//总分+
                StringUrls = String.format("%s%s,", StringUrls, detail.soundUrl);//评测url
                sentenceSize++;//评测句子数+
            }
        }
        if (sentenceSize>1) {//2个以上评测才能合成
            return true;
        } else {
            ToastUtil.showToast(mContext, "至少读两句方可合成");
        }
        return false;
    }

    @OnClick(R.id.tvMix)
    void mixOrPlayUrl() {
        if (evalAdapter != null) {
            evalAdapter.stopAllVoice(null);
        }
        if ("合成".equals(tvMix.getText().toString())) {
            if (addToList()) {
                audioCompose(StringUrls);
            }
        } else if ("试听".equals(tvMix.getText().toString())) {
            if (mixPlayer != null) {
                // A prepared and paused clip resumes. An unprepared clip is loaded and played. Any
                // other prepared state, such as after completion, just calls start again.
                if (isPrepared && mixPlayer.isPausing()) {
                    mixPlayer.start();
                    handler.sendEmptyMessage(0);
                    tvMix.setText("暂停");
                } else if (!isPrepared) {
                    isPrepared = true;
                    // Loading runs on a background thread. On an exception isPrepared is cleared
                    // so the next tap retries, and the toast is posted back to the UI thread.
                    new Thread(() -> {
                        try {
                            mixPlayer.initialize("http://voa.audiohub.example/voa/" + mixUrl);
                            mixPlayer.prepareAndPlay();
                        } catch (Exception e) {
                            isPrepared = false;
                            e.printStackTrace();
                            getActivity().runOnUiThread(() -> ToastUtil.showToast(mContext, "播放失败，请稍后再试"));
                        }
                    }).start();
                } else {//已经暂停过
                    try {
                        mixPlayer.start();
                        handler.sendEmptyMessage(0);
                        tvMix.setText("暂停");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if ("暂停".equals(tvMix.getText().toString())) {
            if (mixPlayer != null) {
                // The progress loop stops on its own at its next tick, because the player is no
                // longer playing.
                tvMix.setText("试听");
                mixPlayer.pause();
            }
        }
    }

    /**
     * 合成音频
     */
    private void audioCompose(String audios) {
        AudioComposeApi audioComposeApi = ApiRetrofit.getInstance().getAudioComposeApi();
        String baseUrl;
        if ("japanvideos".equals(headline.type)){
            baseUrl="https://ai.audiohub.example/jtest/merge/";
        }else {
            baseUrl="https://ai.audiohub.example/test/merge/";
        }
        audioComposeApi.audioComposeApi(baseUrl,audios, getTopic(headline.type)).enqueue(new Callback<EvaMixBean>() {
            @Override
            public void onResponse(Call<EvaMixBean> call, Response<EvaMixBean> response) {
                if (response.isSuccessful()) {
                    EvaMixBean evaMixBean = response.body();
                    String result = evaMixBean.getResult();
                    if ("1".equals(result)) {
                        mixUrl = evaMixBean.getURL();
                        isPrepared = false;
                        tvSore.setVisibility(View.VISIBLE);
                        tvSore.setText(totalScore / sentenceSize + "");
                        tvMix.setText("试听");
                        isMix = true;
                        seekbar.setProgress(0);
                    } else {
                        ToastUtil.showToast(mContext, "合成失败，请稍后再试");
                    }
                } else {
                    ToastUtil.showToast(mContext, "合成失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<EvaMixBean> call, Throwable t) {
                ToastUtil.showToast(mContext, "合成失败，请稍后再试");
            }
        });
    }

    /**
     * Builds a video URL from the id, using the minutes path for "bbcwordvideo" and the voa path
     * for every other type.
     */
    private String buildRemoteUrl(String type, String voaId) {
        if (type.equals("bbcwordvideo")) {
            return "http://video.audiohub.example/minutes/" + voaId + ".mp4";
        } else {
            return "http://video.audiohub.example/voa/" + voaId + ".mp4";
        }
    }

    /**
     * Folds article types into the four topics used by compose, send and share; any type not
     * listed becomes "voa".
     */
    private String getTopic(String type) {
        String topic;
        switch (type) {
            case "voa":
            case "csvoa":
            case "topvideos":
            case "meiyu":
            case "voavideo":
                topic = "voa";
                break;
            case "bbc":
            case "bbcwordvideo":
                topic = "bbc";
                break;
            case "ted":
                topic = "ted";
                break;
            case "japanvideos":
                topic = "japanvideos";
                break;
            default:
                topic = "voa";
        }
        return topic;
    }

    @OnClick(R.id.tvShare)
    void sendOrShare() {
        if ("发布".equals(tvShare.getText().toString())) {
            if (!isMix) {
                ToastUtil.showToast(mContext, "请先合成后再发布");
            } else {
                sendToRank();
            }
        } else {
            //分享
            String userName;
            if (TextUtils.isEmpty(IyuUserManager.getInstance().getUsername())) {
                userName = IyuUserManager.getInstance().getUserId() + "";
            } else {
                userName = IyuUserManager.getInstance().getUsername();
            }
            String siteTitle = headline.title;//标题
            String siteUrl = "http://voa.audiohub.example/voa/play.jsp?id=" + shuoshuoId + "&addr=" + mixUrl + "&apptype=" + getTopic(headline.type);//url
            String imgUrl = headline.getPic();
            String siteComment = userName + "在示例学堂评测中获得了" + totalScore / sentenceSize + "分";//分享内容
            HeadlineShareUtils shareUtils = new HeadlineShareUtils();
            shareUtils.setMContext(mContext);
            shareUtils.setVoaId(headline.id);
            //组装分享内容
            HeadlineShareUtils.showShare(mContext, imgUrl, siteUrl, siteComment, siteTitle, shareUtils.platformActionListener);
        }
    }


    @OnClick(R.id.tvPlayStyle)
    void changePlayStyle() {
        if (evalAdapter != null) {
            if (evalAdapter.isSinglePlay) {//单句
                evalAdapter.setIsSinglePlay(false);
                tvPlayStyle.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                evalAdapter.setIsSinglePlay(true);
                tvPlayStyle.setTextColor(getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * Runs once both record-audio and storage permissions are held, either directly from the
     * dispatcher or after the user grants them.
     */
    @NeedsPermission(
                        {
                        "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                        }
    )
    public void initLocation() {

    }

    @OnPermissionDenied(
                            {
                                "android.permission.RECORD_AUDIO",
                                "android.permission.WRITE_EXTERNAL_STORAGE"
                            }
    )
    public void locationDenied() {
        ToastUtil.showToast(mContext, "存储和录音权限都开启后即可正常使用此功能");
    }

    /**
     * Entry point for the permission flow; the dispatcher either proceeds at once or asks the
     * user.
     */
    public void requestPermission() {
        EvalFragmentPermissionsDispatcher.initLocationWithPermissionCheck(this);
    }
}
