/*
 * Lists a headline's sentences, expands the tapped row, and drives listening, recording, scoring,
 * ranking upload and sharing for that sentence from the expanded row's buttons. Tapping a row
 * stores its index in clickPosition and rebinds every row, so the expanded row's holder and item
 * become clickViewHolder and clickVoaDetail. All button listeners and handler cases act on those
 * two. A recording flows from startPC to stopPC (on a tap or on auto-stop), then setRequest
 * uploads the file, and handler's success case writes the scores into the item and the database
 * and rebinds. handler also runs the repeating progress updates, while isRecording, isEvaluating
 * and isSending block repeated actions.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldenix.headlinelibrary.Constant;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.EvaluateBean;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.data.remote.EvaluateRequset;
import com.zaldenix.headlinelibrary.util.HeadlineNetWorkState;
import com.zaldenix.headlinelibrary.util.HeadlineResultParse;
import com.zaldenix.headlinelibrary.util.HeadlineShareUtils;
import com.zaldenix.headlinelibrary.util.MediaRecordHelper;
import com.zaldenix.headlinelibrary.util.ToastUtil;
import com.zaldenix.headlinelibrary.widget.RoundProgressBar;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineCustomDialog;
import com.zaldenix.headlinelibrary.widget.dialog.HeadlineWaittingDialog;
import com.zaldenix.module.toolbox.EnDecodeUtils;
import com.zaldenix.module.toolbox.GsonUtils;
import com.zaldenix.module.user.IyuUserManager;
import com.zaldenix.play.ExtendedPlayer;
import com.zaldenix.play.Player;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import net.protyposis.android.mediaplayer.MediaPlayer;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import permissions.dispatcher.PermissionUtils;

/**
 * setPlayer must be called before the sentence play button is tapped or a recording starts,
 * because those paths call methods on player directly.
 */
public class EvalAdapter extends RecyclerView.Adapter<EvalAdapter.MyViewHolder> {
    /**
     * Message codes for handler; codes 13, 14 and 15 are handled as literal values in its switch.
     */
    private static final int handler_player = 0;
    private static final int handler_sound_db = 1;
    private static final int handler_stop_evaluate = 2;
    private static final int handler_auto_stop = 3;
    private static final int handler_follow_player = 4;
    private static final int handler_send = 5;
    /**
     * When true, playback pauses at the end of the sentence; when false, it seeks back to the
     * sentence start and keeps looping.
     */
    public boolean isSinglePlay;
    private Context mContext;
    private List<HeadlineDetail> list;
    /**
     * Index of the expanded row; starting at 0 expands the first sentence on the first bind.
     */
    private int clickPosition = 0;
    /**
     * Holder last bound at clickPosition; every button listener and handler case updates this
     * holder, not the one passed to onBindViewHolder.
     */
    private MyViewHolder clickViewHolder;
    private Player player;
    private EvalFragment evalFragment;
    private MediaRecordHelper mediaRecordHelper;
    /**
     * Set while a scoring upload is pending; cleared by messages 14 and 15, by an exception in
     * setRequest, or when stopAllVoice cancels a recording.
     */
    private boolean isEvaluating = false;
    /**
     * True from startPC until stopPC, stopAllVoice or message 13 clears it.
     */
    private boolean isRecording = false;
    /**
     * True while the ranking request is enqueued, until one of its callbacks runs.
     */
    private boolean isSending = false;
    private String articlePic;
    private HeadlineDetail clickVoaDetail;
    /**
     * Plays the user's own recording of the expanded sentence; after releasePlayer it is null and
     * its taps are ignored.
     */
    private ExtendedPlayer followPlayer;
    /**
     * Called after a successful score is saved; it must be set through setMixSound before any
     * evaluation succeeds.
     */
    private MixSound mixSound;

    EvalAdapter(List<HeadlineDetail> list, Context mContext, EvalFragment evalFragment) {
        this.isSinglePlay = true;
        this.mContext = mContext;
        this.list = list;
        this.evalFragment = evalFragment;
        mediaRecordHelper = new MediaRecordHelper();
        // The dialog is kept and reused by send, which shows it and dismisses it from the request
        // callback.
        waitingDialog = HeadlineWaittingDialog.showDialog(mContext);

        followPlayer = new ExtendedPlayer(mContext);
        // Once the recording is prepared, the handler_follow_player loop switches the button to a
        // stop icon and updates its ring every 300 ms.
        followPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                handler.sendEmptyMessage(handler_follow_player);
            }
        });

        followPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Cancels the progress loop so that a queued tick cannot overwrite the reset state
                // below.
                handler.removeMessages(handler_follow_player);
                clickViewHolder.senReadPlay.setBackgroundResource(R.drawable.headline_play_ok);
                clickViewHolder.senReadPlay.setProgress(0);
            }
        });
    }

    //判断是否可以评测
    private boolean canEvaluate() {
        // Returns true only when the device is online, the user is logged in, and the sentence
        // already has a score, the user is VIP, or fewer than three sentences of this headline are
        // scored. Each failing case shows its own toast or dialog.
        boolean evaluable = false;

        List<HeadlineDetail> details = HLDBManager.getInstance()
                .findDetails(clickVoaDetail.headlineId, clickVoaDetail.type);

        // Counts the stored sentences that have a soundUrl. For example, 5 stored details with 2
        // lacking a url give 3, which reaches the limit.
        int detailsSize = details.size();
        for (HeadlineDetail detail : details) {
            if (TextUtils.isEmpty(detail.soundUrl)) {
                detailsSize--;
            }
        }

        boolean isRead;
        // A sentence that already has both an uploaded url and a local file can be scored again
        // without counting against the limit.
        if (!TextUtils.isEmpty(clickVoaDetail.soundUrl) && !TextUtils.isEmpty(clickVoaDetail.soundPath)) {
            isRead = true;
        } else {
            isRead = false;
        }

        if (!HeadlineNetWorkState.isConnectingToInternet(mContext)) {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.headline_no_internet));
        } else if (IyuUserManager.getInstance().getUserId() == 0) {
            ToastUtil.showToast(mContext, "未登录");
        } else if (!isRead && detailsSize >= 3 && !IyuUserManager.getInstance().isVip()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("提醒");
            builder.setMessage("本篇你已评测3句！成为VIP后可评测更多");
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            evaluable = true;
        }
        return evaluable;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, final int position) {
        final HeadlineDetail detail = list.get(position);
        viewHolder.textIndex.setText("" + (position + 1));
        viewHolder.senEn.setText(detail.sentence);
        viewHolder.senZh.setText(detail.sentenceCn);
        // The row is collapsed and the record button reset on every bind, since a recycled holder
        // may still show another row's expanded or recording state.
        viewHolder.bottomView.setVisibility(View.GONE);
        viewHolder.sepLine.setVisibility(View.GONE);
        viewHolder.senIRead.setBackgroundResource(R.drawable.headline_sen_i_read);
        viewHolder.senIRead.setProgress(0);

        // Only the row at clickPosition becomes clickViewHolder and is expanded; all button
        // listeners below attach to that holder.
        if (clickPosition == position) {
            clickViewHolder = viewHolder;
            clickVoaDetail = detail;
            clickViewHolder.bottomView.setVisibility(View.VISIBLE);
            clickViewHolder.sepLine.setVisibility(View.VISIBLE);
        }

        // A row counts as scored when both soundPath and soundUrl are set; the success case of
        // handler writes them together.
        if (!TextUtils.isEmpty(detail.soundPath) && !TextUtils.isEmpty(detail.soundUrl)) {
            // Both lists are stored with a trailing comma, and split drops the trailing empty
            // entry, so "80,60," gives two scores.
            String[] floats = detail.wordScores.split(",");
            String[] words = detail.words.split(",");
            if ("japanvideos".equals(detail.type)) {
                viewHolder.senEn.setText(HeadlineResultParse.getJPSenResultLocal(floats, words, detail.sentence));
            } else {
                viewHolder.senEn.setText(HeadlineResultParse.getSenResultLocal(floats, detail.sentence));
            }

            // totalScore must hold an integer string here, which is how the success case stores
            // it.
            setReadScoreViewContent(Integer.parseInt(detail.totalScore), viewHolder.senReadResult);

            viewHolder.senReadPlay.setVisibility(View.VISIBLE);
            viewHolder.senReadSend.setVisibility(View.VISIBLE);
            viewHolder.senReadShare.setVisibility(View.VISIBLE);
            viewHolder.senReadResult.setVisibility(View.VISIBLE);

            // The share button shows only once the ranking upload has returned a shuoshuoId. This
            // overrides the VISIBLE set just above.
            if (detail.shuoshuoId != 0) {
                viewHolder.senReadShare.setVisibility(View.VISIBLE);
            } else {
                viewHolder.senReadShare.setVisibility(View.GONE);
            }

        } else {
            viewHolder.senReadPlay.setVisibility(View.GONE);
            viewHolder.senReadSend.setVisibility(View.GONE);
            viewHolder.senReadShare.setVisibility(View.GONE);
            viewHolder.senReadResult.setVisibility(View.GONE);
        }
        // Each caption view under a button copies that button's visibility.
        viewHolder.itemView.findViewById(R.id.sen_read_playing_word).setVisibility(viewHolder.senReadPlay.getVisibility());
        viewHolder.itemView.findViewById(R.id.sen_read_send_word).setVisibility(viewHolder.senReadSend.getVisibility());
        viewHolder.itemView.findViewById(R.id.sen_read_collect_word).setVisibility(viewHolder.senReadShare.getVisibility());

        // Tapping another row stops all audio, moves clickPosition and rebinds every row, so the
        // new row becomes clickViewHolder and the old one collapses. Tapping the expanded row does
        // nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickPosition != position) {
                    stopAllVoice(null);
                    clickPosition = position;
                    clickViewHolder.bottomView.setVisibility(View.VISIBLE);
                    clickViewHolder.sepLine.setVisibility(View.VISIBLE);
                    notifyDataSetChanged();

                    // The article player is paused and its loop cancelled, since that loop reads
                    // the new clickPosition.
                    if (player != null && player.isPlaying()) {
                        player.pause();
                    }
                    handler.removeMessages(handler_player);
                }
            }
        });

        // These listeners are set on clickViewHolder on every bind, so they always act on the
        // expanded row and on clickVoaDetail.
        clickViewHolder.senPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Passing senPlay keeps stopAllVoice from pausing the player this button toggles.
                stopAllVoice(clickViewHolder.senPlay);

                if (player.isPlaying()) {
                    handler.removeMessages(handler_player);
                    player.pause();
                    clickViewHolder.senPlay.setBackgroundResource(R.drawable.headline_sen_play);
                    clickViewHolder.senPlay.setProgress(0);
                } else {
                    // Seeks to timing seconds times 1000, e.g. "12.5" starts at 12500 ms, then
                    // starts the handler_player loop, which stops or loops at the sentence end.
                    if (player.isAlreadyGetPrepared()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                double startTime = Double.parseDouble(clickVoaDetail.timing);
                                player.seekTo((int) (startTime * 1000));
                                player.start();
                                handler.sendEmptyMessage(handler_player);
                            }
                        }).start();
                    } else {
                        ToastUtil.showToast(mContext, "音频加载中，请稍后");
                    }
                }
            }
        });

        clickViewHolder.senIRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // If permission has not been granted yet, this tap ends after the request, and the
                // user taps again once it is granted.
                evalFragment.requestPermission();

                if (PermissionUtils.hasSelfPermissions(mContext,
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.RECORD_AUDIO")) {
                    stopAllVoice(clickViewHolder.senIRead);

                    if (canEvaluate()) {
                        // The same button toggles: when idle it starts recording unless a scoring
                        // request is pending, and while recording it cancels the auto-stop and
                        // stops at once.
                        if (!isRecording) {
                            if (!isEvaluating) {
                                startPC();
                            } else {
                                ToastUtil.showToast(mContext, "正在评测中，请不要重复提交");
                            }
                        } else {
                            handler.removeMessages(handler_auto_stop);
                            stopPC();
                        }
                    }
                }
            }
        });

        clickViewHolder.senReadPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                stopAllVoice(clickViewHolder.senReadPlay);
                // If the recording is playing, it is paused and the button reset; otherwise the
                // saved file is loaded and played on a worker thread.
                if (followPlayer != null) {
                    if (followPlayer.isPlaying()) {
                        try {
                            followPlayer.pause();
                            handler.removeMessages(handler_follow_player);

                            clickViewHolder.senReadPlay.setBackgroundResource(R.drawable.headline_play_ok);
                            clickViewHolder.senReadPlay.setProgress(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // This must stay the same path that startPC records to, setRequest
                                // uploads, and handler's success case stores as soundPath.
                                String mp4FileName = Constant.SAVING_PATH + "/"
                                        + IyuUserManager.getInstance().getUserId()
                                        + "/" + clickVoaDetail.type
                                        + "/" + clickVoaDetail.headlineId + clickVoaDetail.paraId
                                        + clickVoaDetail.idIndex + ".mp4";

                                File file = new File(mp4FileName);
                                // Without a saved file nothing plays and the button stays
                                // unchanged.
                                if (file.exists() && file.isFile()) {
                                    followPlayer.initialize(mp4FileName);
                                    followPlayer.prepareAndPlay();
                                }
                            }
                        }).start();
                    }
                }
            }
        });

        clickViewHolder.senReadSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopAllVoice(null);
                send();
            }
        });

        clickViewHolder.senReadShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopAllVoice(null);
                String userName;
                // Falls back to the numeric user id when no username is set.
                if (TextUtils.isEmpty(IyuUserManager.getInstance().getUsername())) {
                    userName = IyuUserManager.getInstance().getUserId() + "";
                } else {
                    userName = IyuUserManager.getInstance().getUsername();
                }

                String content = clickVoaDetail.sentence;
                // The shared page is keyed by shuoshuoId, which exists only after send succeeds,
                // matching the rule for when this button is visible.
                String siteUrl = "http://voa.langapp.example/voa/play.jsp?id=" + clickVoaDetail.shuoshuoId + "&addr="
                        + clickVoaDetail.soundUrl + "&apptype=" + getTopic(clickVoaDetail.type);
                String imageUrl = articlePic;
                // The title embeds the stored score text of the sentence.
                String title = userName + "在乐学堂评测中获得了" + clickVoaDetail.totalScore + "分";
                HeadlineShareUtils shareUtils = new HeadlineShareUtils();
                shareUtils.setMContext(mContext);
                shareUtils.setVoaId(clickVoaDetail.headlineId);
                HeadlineShareUtils.showShare(mContext, imageUrl, siteUrl, title, content,
                        shareUtils.platformActionListener);
            }
        });
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflates without attaching, because RecyclerView adds the item view itself.
        return new MyViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.headline_item_eval_fragment, viewGroup, false));
    }

    void setMixSound(MixSound mixSound) {
        this.mixSound = mixSound;
    }

    /**
     * 判断评分大小，改变评测结果的控件内容
     */
    private void setReadScoreViewContent(int score, TextView textView) {
        // There are three bands. Below 50, the low background shows with no number; 50 to 80 shows
        // the middle background; above 80 shows the high one. For example, 84 is high, 80 is
        // middle, and 49 is blank.
        if (score < 50) {
            textView.setText("");
            textView.setBackgroundResource(R.drawable.headline_sen_score_lower60);
        } else if (score > 80) {
            textView.setText("" + score);
            textView.setBackgroundResource(R.drawable.headline_sen_score_higher_80);
        } else {
            textView.setText("" + score);
            textView.setBackgroundResource(R.drawable.headline_sen_score_60_80);
        }
    }

    private void startPC() {
        // Marks recording first so that the next tap on the record button goes to stopPC.
        isRecording = true;
        int time;
        // Works out the sentence end in ms. An endTiming of "0" means no end is stored, so the
        // next sentence's start is used, or the player's duration for the last sentence.
        if ("0".equals(list.get(clickPosition).endTiming)) {
            if (clickPosition == list.size() - 1) {
                time = player.getDuration();
            } else {
                double endTime = Double.parseDouble(list.get(clickPosition + 1).timing);
                time = (int) (endTime * 1000);
            }
        } else {
            double endTime = Double.parseDouble(list.get(clickPosition).endTiming);
            time = (int) (endTime * 1000);
        }
        double startTime = Double.parseDouble(clickVoaDetail.timing);

        int totalTime;
        // For example, timing 12.5 and a next timing of 15.0 give 15000 - 12500 = 2500 ms, so
        // auto-stop fires after 3750 ms. An end of 0 falls back to 10000 ms, giving 15000 ms.
        if (time == 0) {
            totalTime = 10000;
        } else {
            totalTime = time - (int) (startTime * 1000);
        }

        String directoryPath = Constant.SAVING_PATH + "/" + IyuUserManager.getInstance().getUserId() + "/" + clickVoaDetail.type;
        // Creates the per-user, per-type folder before recording into it.
        makeRootDirectory(directoryPath);
        mediaRecordHelper.setFilePath(directoryPath + "/" + clickVoaDetail.headlineId
                + clickVoaDetail.paraId + clickVoaDetail.idIndex + ".mp4");
        mediaRecordHelper.recorder_Media();

        // Starts the 100 ms microphone level loop, which handler_stop_evaluate ends.
        handler.sendEmptyMessage(handler_sound_db);
        // 录音时长超过句子时长的1.5倍后自动停止
        handler.sendEmptyMessageDelayed(handler_auto_stop, (long) (totalTime * 1.5));
    }

    private void stopPC() {
        // Does nothing unless recording, so a late auto-stop or a repeated call cannot upload
        // twice.
        if (isRecording) {
            isRecording = false;
            mediaRecordHelper.stop_record();
            // Ends the level loop and resets the button, then uploads the finished file for
            // scoring.
            handler.sendEmptyMessage(handler_stop_evaluate);

            setRequest();
        }
    }

    /**
     * roundProgressBar is the button about to act: its own audio is left running so its listener
     * can toggle it, and null stops all three.
     */
    void stopAllVoice(RoundProgressBar roundProgressBar) {
        //停止原文播放
        if (clickViewHolder != null && roundProgressBar != clickViewHolder.senPlay) {
            if (player != null && player.isPlaying()) {
                handler.removeMessages(handler_player);
                player.pause();
                clickViewHolder.senPlay.setBackgroundResource(R.drawable.headline_sen_play);
                clickViewHolder.senPlay.setProgress(0);
            }
        }
        //停止录音回放
        if (clickViewHolder != null && roundProgressBar != clickViewHolder.senReadPlay) {
            if (followPlayer != null && followPlayer.isPlaying()) {
                followPlayer.pause();
                handler.removeMessages(handler_follow_player);

                clickViewHolder.senReadPlay.setBackgroundResource(R.drawable.headline_play_ok);
                clickViewHolder.senReadPlay.setProgress(0);
            }
        }
        //停止录音
        if (clickViewHolder != null && roundProgressBar != clickViewHolder.senIRead) {
            // Cancelling a recording in progress discards it: no upload is made and both flags are
            // cleared.
            if (mediaRecordHelper.isRecording) {
                mediaRecordHelper.stop_record();
                handler.sendEmptyMessage(handler_stop_evaluate);
                handler.removeMessages(handler_auto_stop);
                isRecording = false;
                isEvaluating = false;
            }
        }
        // Also stops the fragment's mixed playback, but only while the fragment is attached.
        if (evalFragment != null && evalFragment.isAdded()) {
            evalFragment.stopMixPlayer();
        }
    }

    public void setArticlePic(String articlePic) {
        this.articlePic = articlePic;
    }

    //发表说说
    private void send() {
        // Rejects a second upload while one is pending. The flag is set just before enqueueing and
        // cleared in both callbacks.
        if (isSending) {
            Toast.makeText(mContext, "评测发送中，请不要重复提交", Toast.LENGTH_SHORT).show();
            return;
        }
        waitingDialog.show();
        // The request is built on a worker thread and enqueued, and OkHttp runs the callbacks on
        // its own background thread, so any UI work goes through handler.
        new Thread() {
            @Override
            public void run() {
                super.run();

                // Posts the clicked sentence's score and uploaded sound url to the ranking
                // service, with the username encoded for the query string.
                String actionUrl = "http://voa.langapp.example/voa/UnicomApi?"
                        + "platform=android"
                        + "&format=json"
                        + "&protocol=60003"
                        + "&topic=" + getTopic(clickVoaDetail.type)
                        + "&userid=" + IyuUserManager.getInstance().getUserId()
                        + "&username=" + EnDecodeUtils.encode(IyuUserManager.getInstance().getUsername())
                        + "&voaid=" + clickVoaDetail.headlineId
                        + "&paraid=" + clickVoaDetail.paraId
                        + "&idIndex=" + clickVoaDetail.idIndex
                        + "&score=" + clickVoaDetail.totalScore
                        + "&shuoshuotype=2"
                        + "&content=" + clickVoaDetail.soundUrl;
                Log.e("jsonObjectRoot", actionUrl);
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                        .connectTimeout(15, TimeUnit.SECONDS)
                        .readTimeout(15, TimeUnit.SECONDS)
                        .writeTimeout(15, TimeUnit.SECONDS).build();
                Headers headers = new Headers.Builder().build();
                Request request = new Request.Builder()
                        .headers(headers)
                        .url(actionUrl)
                        .build();
                isSending = true;
                okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        isSending = false;
                        waitingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        try {
                            String data = response.body().string().toString();
                            isSending = false;
                            JSONObject jsonObjectRoot = new JSONObject(data);
                            Log.e("jsonObjectRoot", data);
                            String result = jsonObjectRoot.getString("ResultCode");
                            // The returned id is kept on the item so the share button can appear
                            // on the next bind; it is not saved to the database here.
                            int shuoshuoId = jsonObjectRoot.getInt("ShuoshuoId");
                            clickVoaDetail.shuoshuoId = shuoshuoId;
                            String addScore = jsonObjectRoot.getInt("AddScore") + "";
                            waitingDialog.dismiss();
                            // Only a ResultCode of "501" posts handler_send, with AddScore in
                            // arg1; for other codes the dialog just closes.
                            if (result.equals("501")) {
                                Message msg = handler.obtainMessage();
                                msg.what = handler_send;
                                msg.arg1 = Integer.parseInt(addScore);
                                handler.sendMessage(msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            isSending = false;
                            waitingDialog.dismiss();
                        }
                    }
                });
            }
        }.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // This is the sentence playback loop, running every 300 ms. It works out the end
                // time the same way startPC does, sets the ring's max to the sentence length, and
                // sets the progress to the offset from the start. For example, start 12500, end
                // 15000 and position 13000 give max 2500 and progress 500.
                case handler_player:
                    clickViewHolder.senPlay.setBackgroundResource(R.drawable.headline_sen_stop);
                    int stopTime;
                    if ("0".equals(list.get(clickPosition).endTiming)) {
                        if (clickPosition == list.size() - 1) {
                            stopTime = player.getDuration();
                        } else {
                            double endTime = Double.parseDouble(list.get(clickPosition+1).timing);
                            stopTime = (int) (endTime * 1000);
                        }
                    } else {
                        double endTime = Double.parseDouble(list.get(clickPosition).endTiming);
                        stopTime = (int) (endTime * 1000);
                    }

                    int startTime = (int) (Double.parseDouble(clickVoaDetail.timing) * 1000);

                    int currPlayerPosition = player.getCurrentPosition();
                    clickViewHolder.senPlay.setMax(stopTime - startTime);
                    Log.e("播放时间", currPlayerPosition + "==" + startTime);
                    // Before the seek lands, the position can lie before the start, so progress is
                    // clamped at 0.
                    clickViewHolder.senPlay.setProgress(currPlayerPosition - startTime > 0 ? (currPlayerPosition - startTime) : 0);
                    // Past the end, single play pauses and resets; otherwise playback seeks back
                    // to the start and the loop keeps going.
                    if (player.getCurrentPosition() < stopTime) {
                        handler.sendEmptyMessageDelayed(handler_player, 300);
                    } else if (isSinglePlay) {
                        handler.removeMessages(handler_player);
                        player.pause();
                        clickViewHolder.senPlay.setBackgroundResource(R.drawable.headline_sen_play);
                        clickViewHolder.senPlay.setProgress(0);
                    } else {
                        player.seekTo(startTime);
                        handler.sendEmptyMessageDelayed(handler_player, 300);
                    }
                    // If the media itself has finished, as for the last sentence whose end is the
                    // duration, single play stops the loop and repeat play restarts from the
                    // sentence start.
                    if (player.isCompleted()) {
                        if (isSinglePlay) {
                            handler.removeMessages(handler_player);
                            clickViewHolder.senPlay.setBackgroundResource(R.drawable.headline_sen_play);
                            clickViewHolder.senPlay.setProgress(0);
                        } else {
                            player.seekTo(startTime);
                        }
                    }
                    break;
                // Recording playback loop every 300 ms that ends when the position reaches the
                // duration; errors from pause are only logged.
                case handler_follow_player:  //播放录音
                    RoundProgressBar senPlay = clickViewHolder.senReadPlay;
                    senPlay.setBackgroundResource(R.drawable.headline_sen_stop);
                    senPlay.setMax(followPlayer.getDuration());
                    senPlay.setProgress(followPlayer.getCurrentPosition());
                    if (followPlayer.getCurrentPosition() < followPlayer.getDuration()) {
                        handler.sendEmptyMessageDelayed(handler_follow_player, 300);
                    } else {
                        handler.removeMessages(handler_follow_player);
                        try {
                            followPlayer.pause();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        senPlay.setBackgroundResource(R.drawable.headline_play_ok);
                        senPlay.setProgress(0);
                    }
                    break;
                // Shows the microphone level on a 0 to 100 ring every 100 ms until
                // handler_stop_evaluate removes the message; errors are logged and the loop keeps
                // going.
                case handler_sound_db: //更新音量
                    try {
                        clickViewHolder.senIRead.setBackgroundResource(R.drawable.headline_sen_i_stop);
                        clickViewHolder.senIRead.setCricleProgressColor(0xff87C973);
                        clickViewHolder.senIRead.setMax(100);
                        clickViewHolder.senIRead.setProgress(mediaRecordHelper.getDB());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handler.sendEmptyMessageDelayed(handler_sound_db, 100);
                    break;
                case handler_stop_evaluate: //停止评测
                    // Removing handler_sound_db first keeps a queued level tick from redrawing
                    // after the reset.
                    handler.removeMessages(handler_sound_db);
                    clickViewHolder.senIRead.setBackgroundResource(R.drawable.headline_sen_i_read);
                    clickViewHolder.senIRead.setProgress(0);
                    break;
                // Auto-stop, posted by startPC at 1.5 times the sentence length.
                case handler_auto_stop:
                    stopPC();
                    break;
                // Sent by setRequest when the recording file is missing, leaving the user free to
                // record again.
                case 13: //录音失败
                    isRecording = false;
                    Toast.makeText(mContext, "录音失败，请稍后再试", Toast.LENGTH_LONG).show();
                    break;
                case 14://评测失败
                    isEvaluating = false;
                    Toast.makeText(mContext, "评测失败", Toast.LENGTH_LONG).show();
                    break;
                case 15://评测成功
                    // msg.obj holds the result JSON. total_score is scaled by 20 and truncated, so
                    // 4.2 becomes 84 and 4.27 becomes 85.
                    String result = (String) msg.obj;
                    Log.e("评测返回", result);
                    isEvaluating = false;

                    EvaluateBean evaluateBean = GsonUtils.toObject(result, EvaluateBean.class);
                    double totalScore = Double.parseDouble(evaluateBean.getTotal_score());
                    int score = (int) (20 * totalScore); // 20=100/5
                    clickVoaDetail.totalScore = score + "";
                    ToastUtil.showToast(mContext, "评测成功");
                    notifyDataSetChanged();

                    // Builds comma lists with a trailing comma, e.g. words "I" and "am" give
                    // "I,am,", which matches how onBindViewHolder splits them.
                    String wordSoucres = "";
                    String words = "";
                    for (int i = 0; i < evaluateBean.getWords().size(); i++) {
                        EvaluateBean.WordsBean wordsBean = evaluateBean.getWords().get(i);
                        wordSoucres = wordSoucres + wordsBean.getScore() + ",";
                        words = words + wordsBean.getContent() + ",";
                    }
                    clickVoaDetail.wordScores = wordSoucres;
                    clickVoaDetail.soundUrl = evaluateBean.getURL();
                    clickVoaDetail.words = words;
                    String mp4FileName = Constant.SAVING_PATH + "/"
                            + IyuUserManager.getInstance().getUserId() + "/" + clickVoaDetail.type
                            + "/" + clickVoaDetail.headlineId + clickVoaDetail.paraId + clickVoaDetail.idIndex + ".mp4";
                    // soundPath and soundUrl are set together, which marks the row as scored on
                    // the next bind, and then the item is saved.
                    clickVoaDetail.soundPath = mp4FileName;
                    HLDBManager.getInstance().saveEvalInfo(clickVoaDetail);

                    notifyDataSetChanged();

                    // Requires setMixSound to have been called.
                    mixSound.reStart();
                    break;
                case handler_send: //评测发送到排行榜
                    // Shows the share button and its caption right away; the toast with points
                    // appears only when AddScore is 5.
                    String addscore = String.valueOf(msg.arg1);
                    clickViewHolder.senReadShare.setVisibility(View.VISIBLE);
                    clickViewHolder.itemView.findViewById(R.id.sen_read_collect_word).setVisibility(View.VISIBLE);

                    if (addscore.equals("5")) {
                        String mg = "语音成功发送至排行榜，恭喜您获得了" + addscore + "分";
                        Toast.makeText(mContext, mg, Toast.LENGTH_LONG).show();
                    } else {
                        String mg = "语音成功发送至排行榜";
                        Toast.makeText(mContext, mg, Toast.LENGTH_LONG).show();
                    }
                    break;
            }
        }
    };
    private HeadlineCustomDialog waitingDialog;

    /**
     * Creates the folder and its parents if missing. Failures are only logged, and startPC goes on
     * recording to the path.
     */
    public static void makeRootDirectory(String filePath) {
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            Log.i("error:", e + "");
        }
    }

    //设置标记
    public void setIsSinglePlay(boolean isSinglePlay) {
        this.isSinglePlay = isSinglePlay;
    }

    /**
     * Uploads the saved recording with the sentence text for scoring on a worker thread. Results
     * come back through handler, which is passed to EvaluateRequset.post.
     */
    private void setRequest() {
        if (isEvaluating) {
            Toast.makeText(mContext, "正在评测中，请不要重复提交", Toast.LENGTH_SHORT).show();
            return;
        }

        new Thread() {
            @Override
            public void run() {
                super.run();

                Map<String, String> textParams = new HashMap<>();

                String mp4FileName = Constant.SAVING_PATH + "/" + IyuUserManager.getInstance().getUserId()
                        + "/" + clickVoaDetail.type + "/" + clickVoaDetail.headlineId + clickVoaDetail.paraId
                        + clickVoaDetail.idIndex + ".mp4";

                File file = new File(mp4FileName);

                textParams.put("type", getTopic(clickVoaDetail.type));
                textParams.put("userId", IyuUserManager.getInstance().getUserId() + "");
                textParams.put("newsId", clickVoaDetail.headlineId + "");
                textParams.put("paraId", clickVoaDetail.paraId);
                textParams.put("IdIndex", clickVoaDetail.idIndex);


                // Any '+' in the encoded sentence is replaced with %20, so spaces are sent as %20.
                String urlSentence = EnDecodeUtils.encode(clickVoaDetail.sentence).replaceAll("\\+", "%20");
                textParams.put("sentence", urlSentence);


                // isEvaluating is set only when the file exists, so a missing file leaves retrying
                // open. The japanvideos type uses its own scoring endpoint.
                if (file != null && file.exists()) {
                    try {
                        isEvaluating = true;
                        if ("japanvideos".equals(clickVoaDetail.type)) {
                            EvaluateRequset.post("https://ai.langapp.example/jtest/", textParams, mp4FileName, handler);
                        } else {
                            EvaluateRequset.post("https://ai.langapp.example/test/eval/", textParams, mp4FileName, handler);
                        }
                    } catch (Exception e) {
                        // If post throws, the flag is cleared so the record button can start
                        // again.
                        isEvaluating = false;
                        e.printStackTrace();
                        Log.e("Exception", e.toString());
                    }
                } else {
                    handler.sendEmptyMessage(13);
                }
            }
        }.start();
    }

    /**
     * Maps a content type to the topic sent to the servers: both bbc types to bbc, ted and
     * japanvideos to themselves, and any other value to voa. type must not be null, since
     * switching on a null String throws NullPointerException.
     */
    private String getTopic(String type) {
        String topic;
        switch (type) {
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
            case "voa":
            case "meiyu":
            case "csvoa":
            case "voavideo":
            case "topvideos":
            default:
                topic = "voa";
                break;
        }
        return topic;
    }

    /**
     * Callback fired after a successful evaluation has been saved.
     */
    public interface MixSound {
        void reStart();
    }

    /**
     * Views of one sentence row, bound by ButterKnife from the R2 ids.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.sen_index)
        TextView textIndex;
        @BindView(R2.id.sen_en)
        TextView senEn;
        @BindView(R2.id.sen_zh)
        TextView senZh;
        @BindView(R2.id.sen_i_read)
        RoundProgressBar senIRead;
        @BindView(R2.id.sen_play)
        RoundProgressBar senPlay;
        @BindView(R2.id.sen_read_playing)
        RoundProgressBar senReadPlay;
        @BindView(R2.id.sen_read_result)
        TextView senReadResult;
        @BindView(R2.id.sen_read_send)
        ImageView senReadSend;
        @BindView(R2.id.bottom_view)
        LinearLayout bottomView;
        @BindView(R2.id.sen_read_collect)
        ImageView senReadShare;
        @BindView(R2.id.sep_line)
        ImageView sepLine;

        MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stops and frees the recording player. Afterwards, recording playback taps and stopAllVoice
     * skip it through their null checks.
     */
    void releasePlayer() {
        if (followPlayer != null) {
            followPlayer.stopAndRelease();
            followPlayer = null;
        }
    }
}
