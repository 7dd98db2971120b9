/*
 * Adapter for a list of lesson sentences in which exactly one row, the one at bottomVisiablePos,
 * shows a button bar. That bar can play the lesson audio, record the user reading the sentence,
 * replay the recording, publish the score, and share it. One shared Handler polls the two players
 * (IJKPlayer for the lesson clip, Player for the recording) and updates the progress bars of
 * mHolder, the selected row's holder. Recording runs as follows: record() checks login and the VIP
 * limit and hands the holder to the PermissionRequester. onEvaluatePermissionGranted then starts
 * AudioManager and a level-polling thread. MSG_VOICE_STOP releases the recorder, and evalutaRecord
 * uploads the file; on success it updates the bean, persists it through LessonSenDao and rebinds
 * the row. Publishing and sharing use remote calls, and a ShareDialog's callback reports through
 * ShareReporter.
 */
package com.garderel.jplistensimple.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldenix.play.IJKPlayer;
import com.zaldenix.play.Player;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.entity.ShareInfo;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.AudioManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.ResultParse;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.RoundProgressBar;
import com.garderel.jplistensimple.view.ShareDialog;
import com.lid.lib.LabelTextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The host must call setRequestPermissionCallback before any read button is clicked, because
 * record() uses it without a null check. The evaluated listener and the share reporter are
 * optional and are checked for null.
 */
public class LessonEvaluteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<LessonDetailBean> searchBeanList = new ArrayList<>();
    private int bottomVisiablePos = 0;//需要显示底部bar的postion
    /**
     * Holder of the selected row. The shared handler and several click paths cast it to
     * SentenceViewHolder and update its views, so it is reassigned whenever the row at
     * bottomVisiablePos is bound.
     */
    private RecyclerView.ViewHolder mHolder;
    private String recordDir = Constant.LESSON_RECORD_PATH;
    public static final int sentence = 2;
    /**
     * Shared by all holders: the level thread loops while it is true, and it is cleared by
     * MSG_VOICE_STOP or by selecting another row.
     */
    private boolean isRecord = false;
    public static final String suffix = ".mp4";
    /**
     * Written in onEvaluatePermissionGranted and read later by evalutaRecord. The layout is
     * recordDir + sourceid + "/" + idindex + ".mp4"; for example, sourceid "12" and idindex "3"
     * give recordDir + "12/3.mp4".
     */
    private String mRecordPath;

    private PermissionRequester mPermissionRequester;
    private OnEvaluatedListener mEvaluatedListener;
    private ShareReporter mReporter;
    private AudioManager mAudioManager;
    private LessonSenDao mSenDao;

    /**
     * Lesson clip duration in whole seconds, set in onPrepared; message 0 keeps polling until the
     * position passes endTime * 1000 + 500 ms.
     */
    private int endTime;
    private Gson gson;
    /**
     * Sentence length taken from the bean's end and start times through CommonUtils.transM2S;
     * recording stops by itself once the elapsed time exceeds twice this value.
     */
    private int totalTime;
    private IJKPlayer oriVideoPlayer;
    private Player recordPlayer;
    /**
     * Message codes: 0 polls lesson playback, 1 polls recording playback, 2 cleans up after the
     * recording finishes, and 3 cleans up after the lesson clip finishes. Each one updates
     * mHolder, not the row that started the playback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                // Example: a 4300 ms clip gives endTime 4, so polling stops once the position
                // reaches 4500 ms. The extra 500 ms covers the milliseconds lost when the duration
                // was truncated to whole seconds.
                if (oriVideoPlayer.getCurrentPosition() < endTime * 1000 + 500) {
                    if (oriVideoPlayer.getCurrentPosition() != 0) {
                        try {
                            ((SentenceViewHolder)mHolder).playProgressBar.setProgress(oriVideoPlayer.getCurrentPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Reschedules itself every 200 ms; the loop ends only through the else branch
                    // below or through removeMessages(0) when playback pauses.
                    handler.sendEmptyMessageDelayed(0, 200);
                } else {
                    // Past the threshold: reset the player so that its next use starts from idle,
                    // and stop polling. The bar then returns to zero with the play icon.
                    oriVideoPlayer.reset();
                    handler.removeMessages(0);
                    ((SentenceViewHolder)mHolder).playProgressBar.setProgress(0);
                    ((SentenceViewHolder)mHolder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
                }
            } else if (msg.what == 1) {
                // Progress is a percentage; for example, a position of 1500 ms in a 3000 ms
                // recording gives round(0.5 * 100) = 50. Polling continues every 500 ms until the
                // position reaches the duration, and then stops without rescheduling, leaving the
                // cleanup to message 2.
                if (recordPlayer.getCurrentPosition() < recordPlayer.getDuration()) {
                    ((SentenceViewHolder)mHolder).recordPlayProgressBar.setProgress(Math.round(recordPlayer.getCurrentPosition() * 1.0f / recordPlayer.getDuration() * 100));
                    handler.sendEmptyMessageDelayed(1, 500);
                }
            } else if (msg.what == 2) {
                // Sent by the recording player's completion listener. It stops polling, resets the
                // player, and swaps the progress bar back to the replay icon.
                handler.removeMessages(1);
                recordPlayer.reset();
                ((SentenceViewHolder)mHolder).recordPlayProgressBar.setProgress(0);
                ((SentenceViewHolder)mHolder).recordPlayProgressBar.setVisibility(View.GONE);
                ((SentenceViewHolder)mHolder).readPlayImageView.setVisibility(View.VISIBLE);
            } else if (msg.what == 3) {
                // Sent by the lesson player's completion listener; it puts the player back to
                // idle, so the next play click builds a fresh URL in requestFilePlay.
                oriVideoPlayer.reset();
                ((SentenceViewHolder)mHolder).playProgressBar.setProgress(0);
                ((SentenceViewHolder)mHolder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            // Returning false makes Handler fall through to its own handleMessage, which does
            // nothing here.
            return false;
        }
    });

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat before = new SimpleDateFormat(
            "yyyy.MM.dd");
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat today = new SimpleDateFormat(
            "HH:mm");

    /**
     * The list is held by reference, so changes made later through setters on its beans are seen
     * by the adapter. Both players are created once and reused for every row.
     */
    public LessonEvaluteAdapter(Context context, List<LessonDetailBean> senList) {
        mContext = context;
        this.searchBeanList = senList;
        initPlayer();
        mSenDao = new LessonSenDao(context);
        gson = new Gson();
        mAudioManager = AudioManager.getInstance(Constant.LESSON_RECORD_PATH);
    }

    /**
     * Stops both players. Recording is not touched here; it is driven by isRecord and
     * AudioManager.
     */
    public void stopAudio() {
        oriVideoPlayer.stopPlay();
        recordPlayer.stopPlay();
    }

    private void initPlayer() {
        oriVideoPlayer = new IJKPlayer();
        recordPlayer = new Player();
    }

    public void setEvaluatedListener(OnEvaluatedListener l) {
        this.mEvaluatedListener = l;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SentenceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_sentence, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SentenceViewHolder) {
            initSentenceHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }

    /**
     * Uses the position as the item id, so ids follow positions rather than the sentences
     * themselves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    private void initSentenceHolder(RecyclerView.ViewHolder holder, int position) {
        LessonDetailBean sentence = searchBeanList.get(position);
        ((SentenceViewHolder)holder).enTextView.setLabelText("" + (position + 1));
        // Row 0 is shown expanded first, and it becomes mHolder when the selection is still at 0.
        // The bottomVisiablePos check below decides the final visibility of the bar for every row.
        if (position == 0) {
            ((SentenceViewHolder) holder).buttonsLayout.setVisibility(View.VISIBLE);
            if (bottomVisiablePos == 0) {
                mHolder = holder;
            }
        } else {
            ((SentenceViewHolder) holder).buttonsLayout.setVisibility(View.GONE);
        }
        // Styled text needs both the bean's record flag and the recording file on disk. It also
        // needs the styleSentence JSON to parse into a list; otherwise the plain sentence is shown
        // and the pronunciation line is hidden.
        if (sentence.getIsRecord() == 1
                && new File(recordDir + sentence.getSourceid() + "/" + sentence.getIdindex() + suffix).exists()) {
            List<EvaluteRecordResponse.WordResponse> list = gson.fromJson(sentence.getStyleSentence(),
                    new TypeToken<List<EvaluteRecordResponse.WordResponse>>(){}.getType());
            if (list != null) {
                ((SentenceViewHolder) holder).enTextView.setText(ResultParse.getSenResultEvaluate(list, sentence.getSentence()));
                // Joins the pronunciation of each word with "__"; for example, the words a, b and
                // c give "a__b__c", with no separator after the last one.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    if (i < list.size() - 1) {
                        sb.append(list.get(i).pron + "__");
                    } else {
                        sb.append(list.get(i).pron);
                    }
                }
                ((SentenceViewHolder)holder).sentence_pron.setVisibility(View.VISIBLE);
                ((SentenceViewHolder)holder).sentence_pron.setText(sb.toString());
            } else {
                ((SentenceViewHolder)holder).sentence_pron.setVisibility(View.GONE);
                ((SentenceViewHolder) holder).enTextView.setText(sentence.getSentence());
            }
        } else {
            ((SentenceViewHolder)holder).sentence_pron.setVisibility(View.GONE);
            ((SentenceViewHolder) holder).enTextView.setText(sentence.getSentence());
        }

        // Only the selected row becomes mHolder and gets the full bar. Every other row is
        // collapsed and its play controls are reset, so a recycled view does not keep another
        // row's stop icon or progress.
        if (position == bottomVisiablePos) {
            mHolder = holder;
            initCheckItem((SentenceViewHolder) holder, sentence);
        } else {
            ((SentenceViewHolder) holder).buttonsLayout.setVisibility(View.GONE);
            // The replay icon still appears on rows that are not selected, whenever their
            // recording exists on disk.
            if (sentence.getIsRecord() == 1
                    && new File(recordDir + sentence.getSourceid() + "/" + sentence.getIdindex() + suffix).exists()) {
                ((SentenceViewHolder) holder).readPlayImageView.setVisibility(View.VISIBLE);
            } else {
                ((SentenceViewHolder) holder).readPlayImageView.setVisibility(View.GONE);
            }
            ((SentenceViewHolder) holder).recordPlayProgressBar.setVisibility(View.GONE);
            ((SentenceViewHolder)holder).playProgressBar.setProgress(0);
            ((SentenceViewHolder)holder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
        }
    }

    /**
     * Called only for the row at bottomVisiablePos, so searchBeanList.get(bottomVisiablePos) and
     * sentence refer to the same bean here.
     */
    private void initCheckItem(SentenceViewHolder holder, LessonDetailBean sentence) {
        holder.buttonsLayout.setVisibility(View.VISIBLE);
        if (sentence.getIsRecord() == 1
                && new File(recordDir + sentence.getSourceid() + "/" + sentence.getIdindex() + suffix).exists()) {
            holder.readPlayImageView.setVisibility(View.VISIBLE);
            // The send icon is hidden once a recording has been published, while share stays
            // available.
            if (searchBeanList.get(bottomVisiablePos).isPunlish()) {
                holder.sendImageView.setVisibility(View.GONE);
            } else {
                holder.sendImageView.setVisibility(View.VISIBLE);
            }
            holder.shareImageView.setVisibility(View.VISIBLE);
            // The stored score is scaled by 20. For example, 3.0 shows "60" on the 60-80
            // background, and 2.5 rounds to 50, which is not above 50, so the badge is left blank
            // on the lower background.
            if (Math.round(sentence.getScore() * 20) > 50) {
                holder.readResultTextView.setVisibility(View.VISIBLE);
                holder.readResultTextView.setText("" + Math.round(sentence.getScore() * 20));
                holder.readResultTextView.setBackgroundResource(R.drawable.sen_score_60_80);
            } else
            {
                holder.readResultTextView.setVisibility(View.VISIBLE);
                holder.readResultTextView.setText("");
                holder.readResultTextView.setBackgroundResource(R.drawable.sen_score_lower60);
            }
        } else {
            holder.readPlayImageView.setVisibility(View.GONE);
            holder.sendImageView.setVisibility(View.GONE);
            holder.shareImageView.setVisibility(View.GONE);
            holder.readResultTextView.setVisibility(View.GONE);
        }
        // The word labels under the icons copy the visibility of their icons, so the labels and
        // icons always appear and disappear together.
        holder.itemView.findViewById(R.id.sen_read_play_word).setVisibility(holder.readPlayImageView.getVisibility());
        holder.itemView.findViewById(R.id.sen_read_send_word).setVisibility(holder.sendImageView.getVisibility());
        holder.itemView.findViewById(R.id.sen_share_word).setVisibility(holder.shareImageView.getVisibility());
        holder.recordPlayProgressBar.setVisibility(View.GONE);
        // Playback state survives a rebind: a playing lesson clip keeps its stop icon, and
        // otherwise the bar is reset.
        if (oriVideoPlayer.isPlaying()) {
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_stop);
        } else {
            holder.playProgressBar.setProgress(0);
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_play);
        }
        // mHolder was set to this holder just before this method was called, so these lines update
        // the same row as holder.
        if (recordPlayer.isPlaying()) {
            ((SentenceViewHolder)mHolder).readPlayImageView.setVisibility(View.GONE);
            ((SentenceViewHolder)mHolder).recordPlayProgressBar.setVisibility(View.VISIBLE);
            holder.recordPlayProgressBar.setBackgroundResource(R.drawable.sen_stop);
        }
    }

    /**
     * Each row's holder owns its own recording timer (mTime, mStateHandler), but it shares the
     * adapter's players, isRecord, mRecordPath and the selected position.
     */
    public class SentenceViewHolder extends RecyclerView.ViewHolder implements AudioManager.AudioStageListener
    {
        @BindView(R.id.sentence_en)
        LabelTextView enTextView;
        @BindView(R.id.sentence_pron)
        TextView sentence_pron;
        @BindView(R.id.sentence_zh)
        TextView chTextView;
        @BindView(R.id.bottom_view)
        LinearLayout buttonsLayout;
        @BindView(R.id.sen_play)
        RoundProgressBar playProgressBar;
        @BindView(R.id.sen_i_read)
        RoundProgressBar readProgressBar;
        @BindView(R.id.sen_read_play)
        ImageView readPlayImageView;
        @BindView(R.id.sen_read_playing)
        RoundProgressBar recordPlayProgressBar;
        @BindView(R.id.sen_read_send)
        ImageView sendImageView;
        @BindView(R.id.sen_share)
        ImageView shareImageView;
        @BindView(R.id.sen_read_result)
        TextView readResultTextView;

        /**
         * Approximate number of seconds recorded so far, in 0.3 s steps; it is reset to 0 on stop.
         */
        private float mTime = 0;
        /**
         * Codes used only by mStateHandler, kept separate from the adapter handler's codes 0-3.
         */
        private static final int MSG_AUDIO_PREPARED = 0x110;
        private static final int MSG_VOICE_CHANGE = 0x111;
        private static final int MSG_VOICE_STOP = 0x004;
        private float mMaxRecordTime;
        /**
         * Runs on a background thread while isRecord is true, ticking every 300 ms. Example: with
         * totalTime 5 the limit is 10, which mTime passes after 34 ticks (10.2), or about 10
         * seconds of recording.
         */
        private Runnable mGetVoiceLevelRunnable = new Runnable() {
            @Override
            public void run() {
                while (isRecord) {
                    try {
                        if (mTime > (totalTime * 2)) {
                            // recording ran past twice the sentence length: stop once and leave
                            mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
                            break;
                        } else {
                            // Each tick adds 0.3 and asks the main thread to refresh the level
                            // display; the sleep keeps the loop from spinning.
                            Thread.sleep(300);
                            mTime += 0.3;
                            mStateHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                        }
                    } catch (InterruptedException e) {
                        // After an interruption the loop checks isRecord again and carries on.
                        e.printStackTrace();
                    }
                }
            }

        };
        @SuppressLint("HandlerLeak")
        private final Handler mStateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_AUDIO_PREPARED:
                        new Thread(mGetVoiceLevelRunnable).start();
                        break;
                    case MSG_VOICE_CHANGE:
                        // AudioManager's level is read with the argument 7, and the result is used
                        // directly as the progress value.
                        readProgressBar.setProgress(mAudioManager.getVoiceLevel(7));
                        break;
                    case MSG_VOICE_STOP:
                        // Clearing isRecord first ends the level thread's loop. The recorder is
                        // released before evalutaRecord uploads the file at mRecordPath, and mTime
                        // goes back to 0 for the next recording.
                        isRecord = false;
                        mStateHandler.removeMessages(MSG_VOICE_CHANGE);
                        readProgressBar.setBackgroundResource(R.drawable.sen_i_read);
                        readProgressBar.setProgress(0);
                        mAudioManager.release();
                        mTime = 0;
                        evalutaRecord();
                        break;
                }
            }
        };

        public SentenceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A click on the row that is already selected does nothing. Selecting another row resets
         * both players and stops any recording without uploading it.
         */
        @OnClick(R.id.linear_text_container)
        void setVisiblePos() {
            handler.sendEmptyMessage(0);
            handler.removeMessages(0);
            if (bottomVisiablePos != getAdapterPosition()) {
                if (oriVideoPlayer.isPlaying() || oriVideoPlayer.isPausing()) {
                    oriVideoPlayer.reset();
                }
                recordPlayer.reset();
                recordPlayer.reset();
                // Both the old and the new position are refreshed, so the old row collapses and
                // the new one rebinds as mHolder with its bar.
                int preBottomPos = bottomVisiablePos;
                bottomVisiablePos = getAdapterPosition();
                notifyItemChanged(preBottomPos);
                notifyItemChanged(bottomVisiablePos);
                if (isRecord) {
                    mAudioManager.release();
                }
                isRecord = false;
            }
        }

        /**
         * A recording in progress is stopped through MSG_VOICE_STOP, which also uploads it for
         * evaluation. Recording playback is then reset and the lesson clip is toggled.
         */
        @OnClick(R.id.sen_play)
        void playOrigAudio() {
            if (isRecord) {
                mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
            }
            if (recordPlayer.isPlaying()) {
                recordPlayer.reset();
                ((SentenceViewHolder)mHolder).readPlayImageView.setVisibility(View.VISIBLE);
                ((SentenceViewHolder)mHolder).recordPlayProgressBar.setVisibility(View.GONE);
            }
            requestFilePlay();
            oriVideoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    // Message 3 resets the lesson player so that the next click starts from idle.
                    LessonEvaluteAdapter.this.handler.sendEmptyMessage(3);
                }
            });
        }

        /**
         * The lesson clip is paused rather than reset, so a later play click resumes it from the
         * same point.
         */
        @OnClick(R.id.sen_i_read)
        void record() {
            if (oriVideoPlayer.isPlaying()) {
                oriVideoPlayer.pause();
                playProgressBar.setProgress(0);
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            if (AccountManager.newInstance().isLogin()) {
                // A logged-in user without VIP is refused once three or more sentences carry the
                // record flag. For example, a count of 3 blocks the click, while 2 lets it through
                // to the permission request.
                if (!AccountManager.newInstance().isVip() && getRecordSize() >= 3) {
                    ToastUtil.showToast(mContext, "非VIP用户，只能免费评测3句，请开通VIP继续使用评测功能！");
                } else {
                    mPermissionRequester.requestEvaluate(this);
                }
            } else {
                // A user who is not logged in is only sent to the login screen; recording does not
                // start.
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        }

        /**
         * Shows the progress view right away, but playback starts only when the recording player
         * is idle. Pausing and resuming are handled by playOwnAudio on the progress view.
         */
        @OnClick(R.id.sen_read_play)
        void toPlayOwnAudio() {
            if (oriVideoPlayer.isPlaying()) {
                oriVideoPlayer.reset();
                playProgressBar.setProgress(0);
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            readPlayImageView.setVisibility(View.GONE);
            recordPlayProgressBar.setVisibility(View.VISIBLE);

            if (recordPlayer.isIdle()) {
                // Plays the selected row's file, using the same path layout as mRecordPath.
                recordPlayer.initialize(mContext, Uri.parse(recordDir + searchBeanList.get(bottomVisiablePos).getSourceid()
                        + "/" + searchBeanList.get(bottomVisiablePos).getIdindex() + suffix));
                recordPlayer.prepareAndPlay();
                recordPlayer.start();
                recordPlayProgressBar.setProgress(0);
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_stop);
                // The first progress poll runs 200 ms later, and message 1 keeps polling every 500
                // ms after that.
                handler.sendEmptyMessageDelayed(1, 200);
            }

            recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // Message 2 resets the player and restores the replay icon.
                    LessonEvaluteAdapter.this.handler.sendEmptyMessage(2);
                }
            });
        }

        /**
         * Toggles between pause and resume; when the player is in neither state, the click does
         * nothing.
         */
        @OnClick(R.id.sen_read_playing)
        void playOwnAudio() {
            if (recordPlayer.isPausing()) {
                recordPlayer.start();
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_stop);
                handler.sendEmptyMessage(1);
            } else if (recordPlayer.isPlaying()) {
                recordPlayer.pause();
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_play);
                handler.removeMessages(1);
            }
        }

        @OnClick(R.id.sen_read_send)
        void publishRecord() {
            requestPublish(false);
        }

        @OnClick(R.id.sen_share)
        void shareRecord() {
            // A recording that is already published is shared right away with its stored publish
            // id. Otherwise it is published first, and the dialog opens from the publish response.
            if (searchBeanList.get(bottomVisiablePos).isPunlish() == true) {
                new ShareDialog(itemView.getContext()).setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                        .setPlatformActionListener(mPlatformActionListener)
                        .setShareStuff(new ShareInfo(searchBeanList.get(bottomVisiablePos).getPunlishId(),
                                searchBeanList.get(bottomVisiablePos).getRecordPathRemote(),
                                "" + Math.round(searchBeanList.get(bottomVisiablePos).getScore() * 20)))
                        .show();
            } else {
                requestPublish(true);
            }
        }

        /**
         * Counts every bean in the list with the record flag set, whether or not its file still
         * exists on disk.
         */
        private int getRecordSize() {
            int count = 0;
            for (LessonDetailBean item : searchBeanList) {
                if (item.getIsRecord() == 1) {
                    count++;
                }
            }
            return count;
        }

        private void requestPublish(final boolean isShare) {
            // The position is captured when the request is sent, so the response updates that row
            // even if the selection changes before it arrives.
            final int localPos = bottomVisiablePos;
            String actionUrl = "http://voa.app.example/voa/UnicomApi?platform=android" +
                    "&format=json&protocol=60003&topic=biaori&userid=" + AccountManager.newInstance().getUserId() +
                    "&voaid=" + CommonUtils.getLessonId(searchBeanList.get(bottomVisiablePos).getSourceid()) +
                    "&idIndex=" + searchBeanList.get(bottomVisiablePos).getIdindex() +
                    "&username=" + AccountManager.newInstance().getUserName() +
                    "&score=" + Math.round(searchBeanList.get(bottomVisiablePos).getScore() * 20) +
                    "&shuoshuotype=2" +
                    "&content=" + searchBeanList.get(bottomVisiablePos).getRecordPathRemote() +
                    "&paraid=1";
            Log.e("LessonEvaluteAdapter", actionUrl);
            Call<PublishRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().publishRecord(actionUrl);
            call.enqueue(new Callback<PublishRecordResponse>() {
                @Override
                public void onResponse(Call<PublishRecordResponse> call, Response<PublishRecordResponse> response) {
                    // Success requires a body that has either the message "Ok" or the result code
                    // "501"; any other answer only shows a failure toast.
                    if (response.body() != null
                            && ("Ok".equals(response.body().Message) || "501".equals(response.body().ResultCode))) {
                        // Marking the bean as published and rebinding its row hides the send icon
                        // through initCheckItem.
                        searchBeanList.get(localPos).setPunlish(true);
                        searchBeanList.get(localPos).setPunlishId(response.body().ShuoshuoId);
                        notifyItemChanged(localPos);
                        if (isShare) {
                            ShareInfo shareInfo = new ShareInfo(response.body().ShuoshuoId,
                                    searchBeanList.get(localPos).getRecordPathRemote(),
                                    "" + Math.round(searchBeanList.get(localPos).getScore() * 20));
                            shareInfo.setPicUrl(Constant.SHARE_ICON_URL + "biaori.png");
                            new ShareDialog(itemView.getContext()).setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                                    .setPlatformActionListener(mPlatformActionListener)
                                    .setShareStuff(shareInfo)
                                    .show();
                        } else {
                            ToastUtil.showToast(mContext, "发布排行榜成功！");
                        }
                    } else {
                        ToastUtil.showToast(mContext, "发布排行榜失败，请稍后再试");
                    }
                }

                @Override
                public void onFailure(Call<PublishRecordResponse> call, Throwable t) {
                    ToastUtil.showToast(mContext, "发布排行榜失败，请检查网络！");
                }
            });
        }

        private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The QQ and Wechat platform names give srid 45, and any other platform gives 46.
                // A report is sent only when the user is logged in and a reporter has been set.
                int srid = 46;
                String name = platform.getName();
                if (name.equals(QQ.NAME) || name.equals(Wechat.NAME)) {
                    srid = 45;
                } else if (name.equals(QZone.NAME) || name.equals(WechatMoments.NAME) || name.equals(SinaWeibo.NAME)) {
                    srid = 46;
                }
                if (AccountManager.newInstance().isLogin()) {
                    if (mReporter != null) {
                        int uid = AccountManager.newInstance().getUserId();
                        // Uses the selection at the moment sharing completes, not the row it was
                        // started from. The lesson id must parse as an int.
                        mReporter.report(uid, Integer.parseInt(CommonUtils.getLessonId(searchBeanList.get(bottomVisiablePos).getSourceid())), srid);
                    }
                } else {
                    ToastUtil.showToast(itemView.getContext(), "登陆后分享可获取积分!");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(itemView.getContext(),"分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(itemView.getContext(),"分享已取消");
            }
        };

        /**
         * Toggles recording. The path and totalTime are recomputed on each call, even when the
         * call only stops a recording in progress.
         */
        public void onEvaluatePermissionGranted() {
            String recordDirYear = recordDir + searchBeanList.get(bottomVisiablePos).getSourceid();
            makeDir(recordDirYear);
            mRecordPath = recordDirYear + "/" + searchBeanList.get(bottomVisiablePos).getIdindex() + suffix;
            totalTime = CommonUtils.transM2S(searchBeanList.get(bottomVisiablePos).getEndTime()) - CommonUtils.transM2S(searchBeanList.get(bottomVisiablePos).getStartTime());
            if (isRecord) {
                mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
            } else {
                isRecord = true;
                readProgressBar.setBackgroundResource(R.drawable.sen_i_stop);
                // Recording starts before MSG_AUDIO_PREPARED starts the level thread; that thread
                // then sees isRecord already set to true.
                mAudioManager.prepareAudio(mRecordPath);
                mStateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
            }
        }

        @Override
        public void wellPrepared() {
        }

        /**
         * Three states: an idle player builds the lesson URL and prepares it, a paused player
         * resumes, and a playing player pauses. The progress loop for message 0 is started or
         * stopped to match.
         */
        public void requestFilePlay() {
            if (oriVideoPlayer.isIdle()) {
                StringBuilder sb = new StringBuilder();
                // A saved value of 6 or below selects the first URL scheme, which names the
                // sentence by sourceid and sound. Any larger value uses BiaoriUrlUtil's base URL.
                if (SPUtil.Instance().loadInt1("1") <= 6) {
                    sb.append("http://static2.app.example/jp/").append(searchBeanList.get(0).getSource())
                            .append("/sentence").append("/").append(searchBeanList.get(bottomVisiablePos).getSourceid())
                            .append("/").append(searchBeanList.get(bottomVisiablePos).getSound()).append(".mp3");
                } else {
                    // The folder is the part of the sound name before the first "_"; for example,
                    // sound "abc_12" gives folder "abc" and file "abc_12.mp3".
                    sb.append(BiaoriUrlUtil.getDajiaLesson()).append(searchBeanList.get(bottomVisiablePos).getSound().split("_")[0])
                            .append("/").append(searchBeanList.get(bottomVisiablePos).getSound()).append(".mp3");
                }
                oriVideoPlayer.initialize(mContext,Uri.parse(sb.toString()));
                oriVideoPlayer.prepareAndPlay();
                playProgressBar.setBackgroundResource(R.drawable.sen_stop);
                oriVideoPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer mediaPlayer) {
                        // Playback starts only after preparation. The bar's maximum is set to the
                        // duration in ms so that message 0 can set the progress from the position
                        // directly.
                        endTime = oriVideoPlayer.getDuration() / 1000;
                        oriVideoPlayer.start();
                        playProgressBar.setProgress(0);
                        playProgressBar.setMax(oriVideoPlayer.getDuration());
                        handler.sendEmptyMessageDelayed(0, 200);
                    }
                });
            } else if (oriVideoPlayer.isPausing()) {
                oriVideoPlayer.start();
                playProgressBar.setBackgroundResource(R.drawable.sen_stop);
                handler.sendEmptyMessageDelayed(0, 200);
            } else if (oriVideoPlayer.isPlaying()) {
                oriVideoPlayer.pause();
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
                handler.removeMessages(0);
            }
        }
    }

    /**
     * Uploads the recording at mRecordPath for scoring as a multipart request. The position is
     * captured so that the response updates the row that was recorded.
     */
    public void evalutaRecord() {
        final int localPos = bottomVisiablePos;
        File file = new File(mRecordPath);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userId", toRequestBody("" + AccountManager.newInstance().getUserId()));
        // Idindex and sourceid go through Integer.parseInt, so both must be numeric strings.
        params.put("IdIndex", toRequestBody("" + Integer.parseInt(searchBeanList.get(localPos).getIdindex())));
        params.put("paraId", toRequestBody("" + Integer.parseInt(searchBeanList.get(localPos).getSourceid())));
        params.put("newsId", toRequestBody(CommonUtils.getLessonId(searchBeanList.get(localPos).getSourceid())));
        params.put("type", toRequestBody(CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"))));
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The key embeds the file name in the part's Content-Disposition header, so the server
        // receives it as a file upload with that name.
        params.put("file\";filename=\"" + file.getName(), requestFile);
        String urlSentence = null;
        try {
            urlSentence = URLEncoder.encode(ResultParse.getFixSentence(searchBeanList.get(localPos).getSentence()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // URLEncoder turns spaces into "+", and this replacement rewrites them as %20; for
        // example, "a b" becomes "a%20b". A literal "+" has already been encoded as %2B, so it is
        // unaffected.
        urlSentence = urlSentence.replaceAll("\\+","%20");
        params.put("sentence", toRequestBody(urlSentence));

        Call<EvaluteRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().uploadSingleFile("https://ai.app.example/jtest/", params);
        call.enqueue(new Callback<EvaluteRecordResponse>() {
            @Override
            public void onResponse(Call<EvaluteRecordResponse> call, Response<EvaluteRecordResponse> response) {
                // Only result 1 counts as success; anything else, including a missing body, shows
                // the failure toast.
                if (response.body() != null && response.body().result == 1) {
                    EvaluteRecordResponse.EvaluteDetail item = response.body().data;
                    searchBeanList.get(localPos).setIsRecord(1);
                    searchBeanList.get(localPos).setPunlish(false);
                    // The score is stored unscaled; the display and the publish request multiply
                    // it by 20.
                    searchBeanList.get(localPos).setScore(Double.valueOf(item.total_score));
                    searchBeanList.get(localPos).setStyleSentence(gson.toJson(item.words));
                    searchBeanList.get(localPos).setRecordPathRemote(item.URL);
                    // Only the file name is stored locally, not the full path.
                    searchBeanList.get(localPos).setRecordPathLocal(searchBeanList.get(localPos).getIdindex() + suffix);
                    notifyItemChanged(localPos);
                    // Persists the score and the word details keyed by sound and idindex, so they
                    // survive a reload of the list.
                    mSenDao.updateSen(searchBeanList.get(localPos).getSound(), searchBeanList.get(localPos).getIdindex(), item);
                    ToastUtil.showToast(mContext, "评测成功");
                    if (mEvaluatedListener != null) {
                        mEvaluatedListener.onEvaluated();
                    }
                } else {
                    ToastUtil.showToast(mContext, "评测失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<EvaluteRecordResponse> call, Throwable t) {
                ToastUtil.showToast(mContext, "评测失败，请稍后再试");
            }
        });
    }

    /**
     * Wraps a string as a text/plain part for the multipart map.
     */
    private RequestBody toRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    public void setRequestPermissionCallback(PermissionRequester cb) {
        mPermissionRequester = cb;
    }

    public void setShareReporter(ShareReporter reporter) {
        mReporter = reporter;
    }

    /**
     * mkdirs creates any missing parent folders as well; its result is not checked.
     */
    private void makeDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Called from record() with the clicked holder once the login and VIP checks pass.
     */
    public interface PermissionRequester {
        void requestEvaluate(SentenceViewHolder holder);
    }

    /**
     * Called after a successful evaluation, once the bean has been updated and saved.
     */
    public interface OnEvaluatedListener {
        void onEvaluated();
    }

    /**
     * Receives the user id, the numeric lesson id and the platform code (45 or 46) after a share
     * completes.
     */
    public interface ShareReporter {
        void report(int uid, int lessonId, int srid);
    }

}
