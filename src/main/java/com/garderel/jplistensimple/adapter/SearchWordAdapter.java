/*
 * Shows sentence search results in a RecyclerView and drives, for each sentence, original-audio
 * playback, recording, scoring, ranking publication and sharing. Only one row at a time, the one
 * at bottomVisiablePos, shows the bottom button bar. Tapping another row's text moves the bar
 * there, and mHolder tracks the holder that shows it so the shared handler can update its progress
 * bars. Original audio plays through one IJKPlayer and the user's recordings through one Player,
 * both shared by every row, and their progress is polled with delayed handler messages. A finished
 * recording is sent for scoring, and the result is written into the list bean, the local database
 * and the row.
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
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.entity.DetailInfoBean.ItemListBean.TextListBean;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.entity.ShareInfo;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.AudioManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.util.ResultParse;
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
import retrofit2.Response;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SearchWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_TYPE_WORD = 0;//单词
    public static final int ITEM_TYPE_SENTENCE = 1;//句子
    public static final int ITEM_TYPE_ARTICLE = 2;//文章
    public static final int ITEM_TYPE_MORE = 3;//更多
    public static final int TYPE_EVALUTE = 0;//评测
    public static final int TYPE_WOED = 1;//单词音
    public static final int article = 0;
    public static final int articleMore = 1;
    public static final int sentence = 2;
    public static final int sentencMore = 3;
    /**
     * The constructor replaces this default with the caller's list object, so scores and publish
     * flags set here are visible to the caller through the same list.
     */
    private List<TextListBean> searchBeanList = new ArrayList<>();//查询结果
    /**
     * Index of the one selected row. The players, the recorder and every upload method read their
     * sentence from the bean at this index.
     */
    private int bottomVisiablePos = 0;//仅显示底部控制按钮的view

    /**
     * Recordings live at recordDir + titleNum + "/" + senIndex + suffix. Binding, playback and
     * recording each rebuild this path, so they must stay in step.
     */
    private String recordDir = Constant.RECORD_PATH;//录音文件路径
    private AudioManager mAudioManager;//录音工具类
    private String mRecordPath;
    /**
     * Shared by all holders. It is true from the start of a recording until MSG_VOICE_STOP, and
     * the level-polling thread loops only while it holds.
     */
    private boolean isRecord = false;//是否正在录音
    private Player recordPlayer;
    private IJKPlayer oriVideoPlayer;
    public final static String suffix = ".mp4";
    /**
     * mMore2Pos is subtracted from position to number the rows; with 0, position 4 is labelled 5.
     */
    private int mMore1Pos = 0;
    private int mMore2Pos = 0;

    private Context mContext;
    /**
     * Both values are in seconds and are set by initSenTime from sentence timings. The progress
     * handler compares endTime against the player position in milliseconds.
     */
    private int totalTime;
    private int endTime;
    private Gson gson;//解析工具类
    private TextDao textDao;//数据库操作类
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat before = new SimpleDateFormat("yyyy.MM.dd");
    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat today  = new SimpleDateFormat("HH:mm");
    /**
     * Handler messages and playback callbacks update this holder, not the one that was tapped, so
     * it must point at the row at bottomVisiablePos. Binding sets it.
     */
    private RecyclerView.ViewHolder mHolder;//最后一个显示底部按钮的View
    private String keyWord;//搜索关键词
    private PermissionRequester mPermissionRequester;//申请权限回调
    private ShareReporter mReporter;//分享成功后上报积分的回调
    private OnEvaluatedListener mEvaluatedListener;//评测成功监听器

    /**
     * A value of 0 makes playback pause at the end of a sentence and lets initSenTime compute
     * times. Any other value resets the player instead and leaves the times unchanged.
     */
    private int fromType;

    public SearchWordAdapter(Context context, List<TextListBean> beanList ,int type){
        mContext = context;
        searchBeanList = beanList;
        fromType = type;

        // Both players must exist before the first bind, because initCheckItem queries them.
        initPlayer();
        textDao = new TextDao(context);
        gson = new Gson();
        // The recorder is obtained for the record directory; prepareAudio later receives the full
        // path for each sentence.
        mAudioManager = AudioManager.getInstance(Constant.RECORD_PATH);
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Stops both original and recorded playback.
     */
    public void stopAudio(){
        oriVideoPlayer.stopPlay();
        recordPlayer.stopPlay();
    }



    /**
     * The original-audio player is reset before the redraw, so a new data set does not continue a
     * clip that was started for an old row.
     */
    public void notifyDataset(){
        oriVideoPlayer.reset();
        notifyDataSetChanged();
    }

    private void initPlayer(){
        oriVideoPlayer = new IJKPlayer();
        recordPlayer = new Player();
    }

    public void setEvaluatedListener(OnEvaluatedListener listener){
        mEvaluatedListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Every view type gets the sentence layout, so the instanceof check in
            // onBindViewHolder passes for every holder made here.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_sentence,viewGroup,false);
            SentenceViewHolder holder = new SentenceViewHolder(view);
            return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if(viewHolder instanceof SentenceViewHolder){
            initSentenceHolder(viewHolder,i);
        }

    }


    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }
    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id.
        return position;
    }

    //句子列表初始化
    private void initSentenceHolder(RecyclerView.ViewHolder holder, final int position) {

        final TextListBean sentenceBean = searchBeanList.get(position);
        // Labels start at 1: with mMore2Pos 0, position 0 shows label 1.
        final int realPos = position - mMore2Pos;
        ((SentenceViewHolder) holder).enTextView.setLabelText(""+ (realPos +1));

        // This only makes a first pass at the bar's visibility. The position == bottomVisiablePos
        // block further down makes the final choice and hides the bar on every other row.
        if(realPos==0)//设置点击播放当前句子
        {
            ((SentenceViewHolder) holder).buttonsLayout.setVisibility(View.VISIBLE);
            if(position == bottomVisiablePos) mHolder = holder;
        }else {
            ((SentenceViewHolder) holder).buttonsLayout.setVisibility(View.GONE);
        }


        // Scored text is shown only when the bean is marked recorded and its recording file is
        // still on disk. If the file has been deleted, the row falls back to plain text.
        if(sentenceBean.getIsRecord() == 1 &&
                new File(recordDir + sentenceBean.getTitleNum() + "/" + sentenceBean.getSenIndex() + suffix).exists()){
            // styleSentence holds the per-word JSON stored by evalutaRecord. When parsing yields
            // null, the else branch shows the plain sentence.
            List<EvaluteRecordResponse.WordResponse> wordResponseList =
                    gson.fromJson(sentenceBean.getStyleSentence(),
                            new TypeToken<List<EvaluteRecordResponse.WordResponse>>(){}.getType());

            if(wordResponseList != null){
                //显示高亮句子
                ((SentenceViewHolder) holder).enTextView.setText(
                        ResultParse.getSenResultEvaluate(wordResponseList, sentenceBean.getSentence()));
                // Joins each word's pron with "__" between entries and nothing after the last one:
                // prons a, b, c give a__b__c.
                StringBuilder sb = new StringBuilder();
                for ( int i = 0; i < wordResponseList.size(); i++ ) {
                    if(i < wordResponseList.size() - 1){
                        sb.append(wordResponseList.get(i).pron+"__");
                    }else{
                        sb.append(wordResponseList.get(i).pron);
                    }
                }
                ((SentenceViewHolder ) holder ).sentence_pron.setVisibility(View.VISIBLE);
                ((SentenceViewHolder ) holder ).sentence_pron.setText(sb.toString());
            } else{

                ((SentenceViewHolder ) holder ).sentence_pron.setVisibility(View.GONE);
                ((SentenceViewHolder) holder).enTextView.setText(sentenceBean.getSentence());
            }
        }else {

            ((SentenceViewHolder ) holder ).sentence_pron.setVisibility(View.GONE);
            ((SentenceViewHolder) holder).enTextView.setText(sentenceBean.getSentence());
        }

        // The selected row gets the full button state. Every other row is reset to a collapsed bar
        // with progress 0 and the play icon, because a recycled holder may still carry the
        // selected row's state.
        if(position == bottomVisiablePos){
            mHolder = holder;
            initCheckItem((SentenceViewHolder) holder,sentenceBean);
        }else{
            ((SentenceViewHolder) holder).buttonsLayout.setVisibility(View.GONE);
            if(sentenceBean.getIsRecord() == 1 &&
                    new File(recordDir + sentenceBean.getTitleNum() + "/" + sentenceBean.getSenIndex() + suffix).exists()) {
                ((SentenceViewHolder) holder).readPlayImageView.setVisibility(View.VISIBLE);
            } else {
                ((SentenceViewHolder) holder).readPlayImageView.setVisibility(View.GONE);
            }
            ((SentenceViewHolder) holder).recordPlayProgressBar.setVisibility(View.GONE);
            ((SentenceViewHolder) holder).playProgressBar.setProgress(0);
            ((SentenceViewHolder) holder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
        }
    }

    /**
     * 显示选中item的播放等按钮
     * @param holder
     * @param sentenceBean
     */
    private void initCheckItem(SentenceViewHolder holder, TextListBean sentenceBean) {
        // Called only for the selected row, right after initSentenceHolder has set mHolder to this
        // same holder.
        holder.buttonsLayout.setVisibility(View.VISIBLE);

        // The play, send, share and score controls appear only when this sentence has a recording
        // on disk.
        if(sentenceBean.getIsRecord() == 1 &&
                new File(recordDir + sentenceBean.getTitleNum() + "/" + sentenceBean.getSenIndex() + suffix).exists()){
            holder.readPlayImageView.setVisibility(View.VISIBLE);
            // The send button is hidden once the recording has been published to the ranking.
            if(searchBeanList.get(bottomVisiablePos).isPunlish())
                holder.sendImageView.setVisibility(View.GONE);
            else
                holder.sendImageView.setVisibility(View.VISIBLE);
            holder.shareImageView.setVisibility(View.VISIBLE);
            // The score is scaled by 20 and rounded. A score of 3.2 gives 64, which is shown with
            // the higher-band background. A score of 2.5 gives exactly 50, which is not above 50,
            // so the badge stays blank with the lower background.
            if (Math.round(sentenceBean.getScore() * 20) > 50 ) {
                holder.readResultTextView.setVisibility(View.VISIBLE);
                holder.readResultTextView.setText(""+ Math.round(sentenceBean.getScore() * 20));
                holder.readResultTextView.setBackgroundResource(R.drawable.sen_score_60_80);
            } else {
                holder.readResultTextView.setVisibility(View.VISIBLE);
                holder.readResultTextView.setText("");
                holder.readResultTextView.setBackgroundResource(R.drawable.sen_score_lower60);
            }
        } else{
            holder.readPlayImageView.setVisibility(View.GONE);
            holder.sendImageView.setVisibility(View.GONE);
            holder.shareImageView.setVisibility(View.GONE);
            holder.readResultTextView.setVisibility(View.GONE);
        }
        // The companion views with _word ids copy their buttons' visibility, so each one hides
        // together with its button.
        holder.itemView.findViewById(R.id.sen_read_play_word).setVisibility(holder.readPlayImageView.getVisibility());
        holder.itemView.findViewById(R.id.sen_read_send_word).setVisibility(holder.sendImageView.getVisibility());
        holder.itemView.findViewById(R.id.sen_share_word).setVisibility(holder.shareImageView.getVisibility());

        holder.recordPlayProgressBar.setVisibility(View.GONE);

        // A row rebound while original audio is playing shows stop; otherwise its progress goes
        // back to 0 with the play icon.
        if(oriVideoPlayer.isPlaying()){
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_stop);
        } else{
            holder.playProgressBar.setProgress(0);
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_play);
        }
        // This writes through mHolder, but here mHolder and holder are the same row, because
        // initSentenceHolder set mHolder just before calling this method.
        if(recordPlayer.isPlaying()){
            ((SentenceViewHolder) mHolder).readPlayImageView.setVisibility(View.GONE);
            ((SentenceViewHolder) mHolder).recordPlayProgressBar.setVisibility(View.VISIBLE);
            holder.recordPlayProgressBar.setBackgroundResource(R.drawable.sen_stop);
        }
    }

    /**
     * Runs on the thread that created the adapter. Message 0 polls original-audio progress, 1
     * polls recording playback, 2 ends recording playback and 3 ends original playback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what == 0){//更新播放进度条
                // Polling continues while the position is below the sentence end plus half a
                // second; with endTime 12 the limit is 12500 ms.
                if (oriVideoPlayer.getCurrentPosition() < (endTime * 1000 + 500)){
                    //更新单句播放的progressbar
                    if(oriVideoPlayer.getCurrentPosition() != 0){
                        // A position of 0 leaves the bar as it is. Otherwise the bar shows the
                        // percent of the sentence played: a position of 5.5 s, sentence timing 4
                        // and totalTime 3 give (5.5-4)/3*100 = 50.
                        try {
                            ((SentenceViewHolder) mHolder).playProgressBar
                                    .setProgress(Math.round((oriVideoPlayer.getCurrentPosition() / 1000f
                                            -searchBeanList.get(bottomVisiablePos).getTiming())/totalTime * 100));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                    // The message re-posts itself every 200 ms, so the loop runs until the end
                    // check fails or removeMessages(0) is called.
                    handler.sendEmptyMessageDelayed(0,200);
                }else{
                    // With fromType 0 the player is only paused, so requestFilePlayGranted's
                    // pausing branch can seek back and start again. Otherwise it is reset.
                    if(fromType==0){
                        oriVideoPlayer.pause();
                        handler.removeMessages(0);
                        Log.e("appdev","执行了pause");
                    }else {
                        oriVideoPlayer.reset();
                    }
                    ((SentenceViewHolder) mHolder).playProgressBar.setProgress(0);
                    ((SentenceViewHolder) mHolder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
                }
            }else if(msg.what == 1){
                // Polls every 500 ms until the position reaches the duration, for example 1500 of
                // 3000 ms shows 50. The loop ends by not re-posting; message 2 handles completion.
                if(recordPlayer.getCurrentPosition()<recordPlayer.getDuration()){
                    ((SentenceViewHolder) mHolder).recordPlayProgressBar
                            .setProgress(Math.round(recordPlayer.getCurrentPosition() * 1.0f/recordPlayer.getDuration()*100));
                    handler.sendEmptyMessageDelayed(1,500);
                }
            } else if (msg.what == 2){
                // Sent by the recording player's completion listener. It stops polling and swaps
                // the playing bar back to the play button.
                handler.removeMessages(1);
                recordPlayer.reset();
                ((SentenceViewHolder) mHolder).recordPlayProgressBar.setProgress(0);
                ((SentenceViewHolder) mHolder).recordPlayProgressBar.setVisibility(View.GONE);
                ((SentenceViewHolder) mHolder).readPlayImageView.setVisibility(View.VISIBLE);
            } else if(msg.what == 3){
                // Sent by the original player's completion listener.
                oriVideoPlayer.reset();
                ((SentenceViewHolder) mHolder).playProgressBar.setProgress(0);
                ((SentenceViewHolder) mHolder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing by default.
            return false;
        }
    });


    /**
     * The click handlers act on the bean at bottomVisiablePos, not on the holder's own position.
     * They share the adapter's players and recording flag, and only the selected row shows the
     * buttons that trigger them.
     */
    public class SentenceViewHolder extends RecyclerView.ViewHolder
            implements AudioManager.AudioStageListener {

        @BindView(R.id.sentence_en)
        LabelTextView enTextView;//英文标题
        @BindView(R.id.sentence_pron)
        TextView sentence_pron;//发音
        @BindView(R.id.sentence_zh)
        TextView chTextView;//中文翻译
        @BindView(R.id.bottom_view)
        LinearLayout buttonsLayout;//底部按钮条
        @BindView(R.id.sen_play)
        RoundProgressBar playProgressBar;//播放按钮progressbar
        @BindView(R.id.sen_i_read)
        RoundProgressBar readProgressBar;//录音按钮progressbar
        @BindView(R.id.sen_read_play)
        ImageView readPlayImageView;//本地录音播放按钮
        @BindView(R.id.sen_read_playing)
        RoundProgressBar recordPlayProgressBar;//录音播放按钮progressbar
        @BindView(R.id.sen_read_send)
        ImageView sendImageView;//发送排行榜按钮
        @BindView(R.id.sen_share)
        ImageView shareImageView;//分享到公共平台按钮
        @BindView(R.id.sen_read_result)
        TextView readResultTextView;//录音评测结果按钮

        /**
         * mTime counts recording seconds in 0.3 s steps. Recording stops on its own once mTime
         * passes twice the sentence length.
         */
        private float mTime = 0;//录音时间
        private float mMaxRecordTime;//最大录音时间
        /**
         * These message codes belong to mStateHandler. They do not collide with the adapter
         * handler's codes, because each message is delivered only to the handler that sent it.
         */
        private static final int MSG_VOICE_STOP = 4;
        private static final int MSG_AUDIO_PREPARED = 0X110;
        private static final int MSG_VOICE_CHANGE = 273;


        public SentenceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        @OnClick(R.id.linear_text_container)
        void setVisiblePos(){

            // Nothing runs between the send and the remove, so this pair cancels every queued
            // progress poll, including the one just sent.
            handler.sendEmptyMessage(0);
            handler.removeMessages(0);
            // Only a tap on a different row changes the selection; tapping the selected row does
            // nothing beyond cancelling the poll.
            if(bottomVisiablePos != getAdapterPosition()){
                if(fromType==0){
                    if(oriVideoPlayer.isPlaying()){
                        oriVideoPlayer.pause();
                    }
                }
                recordPlayer.reset();

                int preBottomPos = bottomVisiablePos;
                bottomVisiablePos = getAdapterPosition();
                // Both rows are rebound: the old one collapses, and the new one goes through
                // initCheckItem and becomes mHolder.
                notifyItemChanged(preBottomPos);
                notifyItemChanged(bottomVisiablePos);
                // An unfinished recording is released here without being scored. MSG_VOICE_STOP,
                // by contrast, sends the recording for evaluation.
                if(isRecord){
                    mAudioManager.release();
                }
                isRecord = false;
            }
        }

        /**
         * 跳转播放原文录音
         */
        @OnClick(R.id.sen_play)
        void playOrigAudio(){
            // Stopping a recording this way also sends it for evaluation.
            if(isRecord){
                mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
            }
            if(recordPlayer.isPlaying()){
                recordPlayer.reset();
                ((SentenceViewHolder) mHolder).readPlayImageView.setVisibility(View.VISIBLE);
                ((SentenceViewHolder) mHolder).recordPlayProgressBar.setVisibility(View.GONE);
            }

            // Playback starts only in requestFilePlayGranted; this call passes the holder to the
            // permission requester. mPermissionRequester must be set before any tap.
            mPermissionRequester.requestFilePermission(this);
            oriVideoPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    handler.sendEmptyMessage(3);
                }
            });
        }

        /**
         * 跳转到录音开始(完成)
         */
        @OnClick(R.id.sen_i_read)
        void record(){
            // Original playback is paused and its bar reset before recording starts.
            if(oriVideoPlayer.isPlaying()){
                oriVideoPlayer.pause();
                playProgressBar.setProgress(0);
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            if(AccountManager.newInstance().isLogin()){
                // Users without VIP may score at most 3 sentences. getRecordSize counts recorded
                // beans in this list, so with 3 already recorded the toast appears and no
                // permission is requested.
                if(!AccountManager.newInstance().isVip() && getRecordSize() >= 3){
                    ToastUtil.showToast(mContext, "非VIP用户，只能免费评测3句，请开通VIP继续使用评测功能！");
                }else{
                    mPermissionRequester.requestEvaluate(this);
                }
            }else {
                // A user who is not logged in is sent to the login screen instead.
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
            }
        }

        /**
         * 播放自己的录音
         */
        @OnClick(R.id.sen_read_play)
        void toPlayOwnAudio(){
            if(oriVideoPlayer.isPlaying()){
                oriVideoPlayer.reset();
                playProgressBar.setProgress(0);
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            readPlayImageView.setVisibility(View.GONE);
            recordPlayProgressBar.setVisibility(View.VISIBLE);
            // A source is loaded only when the player is idle. The path matches the one the
            // recorder writes to for the selected sentence.
            if (recordPlayer.isIdle()){
                recordPlayer.initialize(mContext,
                        Uri.parse(recordDir
                                + searchBeanList.get(bottomVisiablePos).getTitleNum()
                                + "/" + searchBeanList.get(bottomVisiablePos).getSenIndex() + suffix));
                recordPlayer.prepareAndPlay();
                recordPlayer.start();
                recordPlayProgressBar.setProgress(0);
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_stop);
                // Polling with message 1 starts after 200 ms.
                handler.sendEmptyMessageDelayed(1, 200);
            }
            recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    handler.sendEmptyMessage(2);
                }
            });
        }

        /**
         * 暂停或继续播放自己的录音
         */
        @OnClick(R.id.sen_read_playing)
        void playOwnAudio(){
            // Toggles between pause and resume. Resuming restarts polling; pausing removes pending
            // polls, so the bar freezes.
            if(recordPlayer.isPausing()){
                recordPlayer.start();
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_stop);
                handler.sendEmptyMessage(1);
            }else if(recordPlayer.isPlaying()){
                recordPlayer.pause();
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_play);
                handler.removeMessages(1);
            }
        }

        /**
         * Publishes the recording without opening the share dialog.
         */
        @OnClick(R.id.sen_read_send)
        void publishRecord(){
            requestPublish(false);
        }


        /**
         * 评测结果分享
         */
        @OnClick(R.id.sen_share)
        void shareRecord(){
            // Sharing needs a publish id, so an unpublished recording is published first and the
            // dialog opens from the publish callback. The score shown uses the same ×20 scale as
            // the badge.
            if(searchBeanList.get(bottomVisiablePos).isPunlish()){//已参与排行榜
                new ShareDialog(itemView.getContext())
                        .setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                        .setPlatformActionListener(mPlatformActionListener)
                        .setShareStuff(new ShareInfo(searchBeanList.get(bottomVisiablePos).getPunlishId(),
                                searchBeanList.get(bottomVisiablePos).getRecordPathRemote(),
                                ""+ Math.round(searchBeanList.get(bottomVisiablePos).getScore() * 20)))
                        .show();
            }else{//未参与排行榜
                requestPublish(true);
            }
        }

        /**
         * 分享结果处理
         */
        private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {


                // srid defaults to 46. Shares to QQ.NAME or Wechat.NAME use 45, and the other
                // listed platforms keep 46.
                int srid = 46;
                String name = platform.getName();
                if(name.equals(QQ.NAME) || name.equals(Wechat.NAME)){
                    srid = 45;
                }else if(name.equals(QZone.NAME) || name.equals(WechatMoments.NAME) || name.equals(SinaWeibo.NAME)){
                    srid = 46;
                }
                // Points are reported only for a logged-in user and only when a ShareReporter has
                // been set. The selected row's title number is passed as apps.
                if(AccountManager.newInstance().isLogin()){
                    if(mReporter != null){
                        int uid = AccountManager.newInstance().getUserId();
                        mReporter.report(uid, searchBeanList.get(bottomVisiablePos).getTitleNum(), srid);
                    }
                }else{
                    ToastUtil.showToast(itemView.getContext(), "登陆后分享可获取积分!");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(itemView.getContext(), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(itemView.getContext(), "分享已取消");
            }
        };

        /**
         * 获取已评测的句子个数
         * @return
         */
        private int getRecordSize(){
            // Counts every bean with isRecord 1, including any whose recording file no longer
            // exists.
            int count = 0;
            for (TextListBean androidVoaTextJpAll : searchBeanList) {
                if (androidVoaTextJpAll.getIsRecord() == 1) {
                    count++;
                }
            }
            return count;
        }


        /**
         * Runs on a background thread and only posts messages, leaving every view update to
         * mStateHandler.
         */
        private Runnable mGetVoiceLevelRunnable = new Runnable() {
            @Override
            public void run() {
                while (isRecord) {
                    try {
                        // The cutoff is twice totalTime. For a 4 s sentence, recording stops once
                        // mTime passes 8, which takes 27 ticks of 0.3 s.
                        if(mTime > totalTime * 2 ){
                            mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
                            break;
                        }
                        Thread.sleep(300);
                        mTime += 0.3f;
                        mStateHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                    } catch (InterruptedException e) {
                        // After an interrupt, the stack trace is printed and the loop continues
                        // while isRecord holds.
                        e.printStackTrace();
                    }
                }
            }
        };

        /**
         * Created on the thread that builds the holder, so its cases may touch the holder's views.
         */
        @SuppressLint("HandlerLeak")
        private final Handler mStateHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what)
                {
                    // The polling thread starts only after prepareAudio has run in
                    // onEvaluatePermissionGranted.
                    case MSG_AUDIO_PREPARED:
                        //启动录音
                        new Thread(mGetVoiceLevelRunnable).start();
                        break;
                    case MSG_VOICE_CHANGE:
                        // The record button's progress ring doubles as a voice-level meter while
                        // recording.
                        readProgressBar.setProgress(mAudioManager.getVoiceLevel(7));
                        break;
                    // This is the single stop path for a manual stop and for the time limit. It
                    // clears isRecord so the polling thread exits, restores the record icon,
                    // releases the recorder and sends the file for evaluation.
                    case MSG_VOICE_STOP:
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

        @Override
        public void wellPrepared() {
        }

        /**
         * 发布录音到排行榜
         */
        private void requestPublish(final boolean isShare){
            // The position is captured now, so the async callback updates the row that was
            // selected when the request was made, even if the selection changes meanwhile.
            final int localPos = bottomVisiablePos;
            String action = "http://voa.speakapp.example/voa/UnicomApi?platform=android&format=json&protocol=60003&topic=biaori" ;
            // The score sent is the same ×20 rounded value that the badge shows.
            String actionUrl = action + "&userid=" +AccountManager.newInstance().getUserId()
                    + "&voaid=" + searchBeanList.get(bottomVisiablePos).getTitleNum()
                    + "&username=" + AccountManager.newInstance().getUserName()
                    + "&idIndex=" + searchBeanList.get(bottomVisiablePos).getSenIndex()
                    + "&score=" + Math.round(searchBeanList.get(bottomVisiablePos).getScore() * 20)
                    + "&shuoshuotype=2"
                    + "&content=" + searchBeanList.get(bottomVisiablePos).getRecordPathRemote();
            Log.e("appdev", actionUrl);

            Call<PublishRecordResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().publishRecord(actionUrl);
            call.enqueue(new retrofit2.Callback<PublishRecordResponse>() {
                @Override
                public void onResponse(Call<PublishRecordResponse> call, Response<PublishRecordResponse> response) {
                    // A Message of "Ok" or a ResultCode of "501" both count as success. Either one
                    // marks the bean published with the returned id and rebinds the row, which
                    // hides the send button.
                    if (response.body() != null && ("Ok".equals(response.body().Message) || "501".equals(response.body().ResultCode))) {
                        searchBeanList.get(localPos).setPunlish(true);
                        searchBeanList.get(localPos).setPunlishId(response.body().ShuoshuoId);
                        notifyItemChanged(localPos);
                        // When sharing, the dialog uses the id from this response, because that id
                        // has just been stored on the bean.
                        if (isShare) {
                            new ShareDialog(itemView.getContext())
                                    .setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                                    .setPlatformActionListener(mPlatformActionListener)
                                    .setShareStuff(new ShareInfo(response.body().ShuoshuoId,
                                            searchBeanList.get(localPos).getRecordPathRemote(),
                                            ""+ Math.round(searchBeanList.get(localPos).getScore() * 20)))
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

        /**
         * 获取录音权限回调
         */
        public void onEvaluatePermissionGranted() {
            // Builds the recording path for the selected sentence and creates its title folder. A
            // second call while recording stops and evaluates instead of starting again.
            String recordDirYear = recordDir + searchBeanList.get(bottomVisiablePos).getTitleNum();
            makeDir(recordDirYear);//创建对应音频文件夹
            mRecordPath = recordDirYear + "/" + searchBeanList.get(bottomVisiablePos).getSenIndex() + suffix ;
            // Sets totalTime, which the polling thread uses as its auto-stop limit.
            initSenTime();
            if(isRecord){
                mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
            }else {
                isRecord = true;
                readProgressBar.setBackgroundResource(R.drawable.sen_i_stop);
                // The recorder is prepared before MSG_AUDIO_PREPARED starts the polling thread.
                mAudioManager.prepareAudio(mRecordPath);//准备录音
                mStateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
            }
        }

        /**
         * 文件获取权限回调
         */
        public void requestFilePlayGranted(){
            // Acts on the player state in three ways: an idle player loads and plays, a paused one
            // seeks to the sentence start and resumes, and a playing one pauses.
            initSenTime();
            if(oriVideoPlayer.isIdle()){
                // The audio address is built from the first text in the application-level list,
                // using parts 0 and 2 of its underscore-split sound value.
                String sounds[] = MyApplication.getInstance().getTextList().get(0).getSound().split("_");
                oriVideoPlayer.initialize(mContext, Uri.parse("http://static2.speakapp.example/sounds/6/" + sounds[0] + "/" + sounds[2]));
                oriVideoPlayer.prepareAndPlay();
                playProgressBar.setBackgroundResource(R.drawable.sen_stop);
                // Seeking waits for onPrepared. getTiming()*1000 converts the sentence start from
                // seconds to milliseconds, so 12 becomes 12000.
                oriVideoPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer iMediaPlayer) {
                        oriVideoPlayer.seekTo(searchBeanList.get(bottomVisiablePos).getTiming() * 1000);
                        oriVideoPlayer.start();
                        playProgressBar.setProgress(0);
                        // Progress polling starts 200 ms after playback begins.
                        handler.sendEmptyMessageDelayed(0,200);
                    }
                });
            }else if(oriVideoPlayer.isPausing()){
                oriVideoPlayer.seekTo(searchBeanList.get(bottomVisiablePos).getTiming() * 1000);
                oriVideoPlayer.start();
                playProgressBar.setBackgroundResource(R.drawable.sen_stop);
                handler.sendEmptyMessageDelayed(0,200);
            }else if(oriVideoPlayer.isPlaying()){
                oriVideoPlayer.pause();
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
                handler.removeMessages(0);
            }
        }

        /**
         * 初始化单句播放总时长
         */
        private void initSenTime() {
            //播放单句原声录音
            if(fromType==0)
            if(bottomVisiablePos < searchBeanList.size() - 1){
                // Only when fromType is 0: a sentence's length is the gap to the next row's
                // timing, so timings 10 and 14 give totalTime 4 and endTime 14. The last row has
                // no successor and gets 20 s past its start.
                totalTime = searchBeanList.get(bottomVisiablePos + 1).getTiming() - searchBeanList.get(bottomVisiablePos).getTiming();
                endTime = searchBeanList.get(bottomVisiablePos + 1).getTiming();
            }else{
                totalTime = 20;
                endTime = searchBeanList.get(bottomVisiablePos).getTiming() + 20;
            }
        }
    }


    /**
     * 发送评测请求
     */
    public void evalutaRecord(){
        // The position is captured so the async result lands on the row that was recorded, even if
        // another row is selected before the reply arrives.
        final int localPos = bottomVisiablePos;
        File file = new File(mRecordPath);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userId", toRequestBody(""+ AccountManager.newInstance().getUserId()));
        params.put("IdIndex", toRequestBody(""+ searchBeanList.get(localPos).getSenIndex()));
        // paraId is the title number's digits from index 6 onward, parsed as an int to drop
        // leading zeros: 123456007 gives 7.
        String paraId = ""+ Integer.parseInt(String.valueOf(searchBeanList.get(localPos).getTitleNum()).substring(6));
        params.put("paraId", toRequestBody(paraId));
        params.put("newsId", toRequestBody(""+ searchBeanList.get(localPos).getTitleNum()));
        params.put("type", toRequestBody("jlpt6"));
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The key closes the name's quote and appends a filename, so this multipart part is sent
        // with the name file and the recording's file name.
        params.put("file\";filename=\""+file.getName(), requestFile);
        String urlSentence = null;
        try {
            urlSentence = URLEncoder.encode(ResultParse.getFixSentence(searchBeanList.get(localPos).getSentence()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // URLEncoder turns spaces into +, and this replacement turns them into %20 instead: "a b"
        // becomes "a%20b".
        urlSentence = urlSentence.replaceAll("\\+","%20");

        params.put("sentence", toRequestBody(urlSentence));

        Call<EvaluteRecordResponse> call = HttpRetrofitManager.getInstance()
                .getRetrofitService().uploadSingleFile("https://ai.speakapp.example/jtest/", params);
        call.enqueue(new retrofit2.Callback<EvaluteRecordResponse>() {
            @Override
            public void onResponse(Call<EvaluteRecordResponse> call, Response<EvaluteRecordResponse> response) {
                // A result of 1 means success. The bean gets recorded state, an unpublished flag,
                // the score, per-word JSON and the remote path; then the row is rebound and the
                // database updated.
                if(response.body() != null && response.body().result == 1){
                    EvaluteRecordResponse.EvaluteDetail item = response.body().data;
                    searchBeanList.get(localPos).setIsRecord(1);
                    searchBeanList.get(localPos).setPunlish(false);
                    searchBeanList.get(localPos).setScore(Double.valueOf(item.total_score));
                    // initSentenceHolder parses this words JSON back to highlight the sentence.
                    searchBeanList.get(localPos).setStyleSentence(gson.toJson(item.words));
                    searchBeanList.get(localPos).setRecordPathRemote(item.URL);
                    searchBeanList.get(localPos).setRecordPathLocal(searchBeanList.get(localPos).getSenIndex() + suffix);
                    notifyItemChanged(localPos);
                    textDao.updateTextSentence(searchBeanList.get(localPos).getTitleNum(),searchBeanList.get(localPos).getSenIndex(),item);
                    ToastUtil.showToast(mContext, "评测成功");
                    if(mEvaluatedListener != null){
                        mEvaluatedListener.onEvaluated();
                    }
                } else{
                    ToastUtil.showToast(mContext, "评测失败，请稍后再试");
                }
            }
            @Override
            public void onFailure(Call<EvaluteRecordResponse> call, Throwable t) {
                ToastUtil.showToast(mContext, "评测失败，请稍后再试");
            }
        });
    }

    private void makeDir(String dirPath){
        File file = new File(dirPath);
        if(!file.exists()){
            file.mkdirs();
        }
    }

    /**
     * Wraps a plain string as a text/plain part for the multipart map.
     */
    private RequestBody toRequestBody (String value) {
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), value);
        return body;
    }

    /**
     * Must be set before any play or record tap, since those handlers call it directly.
     */
    public void setRequestPermissionCallback(PermissionRequester callback){
        mPermissionRequester = callback;
    }

    /**
     * Optional: when it is unset, share completion skips reporting.
     */
    public void setShareReporter(ShareReporter reporter){
        mReporter = reporter;
    }

    /**
     * Called after a successful evaluation, once the row and the database have been updated.
     */
    public interface OnEvaluatedListener{
        void onEvaluated();
    }

    /**
     * Each method receives the holder whose button was tapped: requestEvaluate for recording,
     * requestFilePermission for original playback.
     */
    public interface PermissionRequester{
        void requestEvaluate(SentenceViewHolder holder);
        void requestFilePermission(SentenceViewHolder holder);
    }

    /**
     * apps receives the selected row's title number, and srid the platform code chosen in
     * onComplete.
     */
    public interface ShareReporter{
        void report(int uid, int apps, int srid);
    }
}
