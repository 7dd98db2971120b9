/*
 * Drives one article player and keeps its seek bar, time labels, sentence list and any one-line
 * subtitles in step with it. play resets the controls, starts the player and posts mTick. While
 * the player is prepared, mTick copies position and duration into the views every 300 ms. User
 * input goes the other way: dragging the bar or tapping a sentence seeks the player, and a
 * selected word goes to the word card, which has its own player. Owners add one-line views with
 * addLine, pass sentences with setSubtitles, and end with release, which stops the tick and frees
 * both players.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.Surface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.widget.HeadlineTextPage;
import com.zaldenix.play.Player;
import com.zaldenix.subtitle.SingleLineGenericSubtitleView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 原文播放: plays an article's audio or video and keeps the seek bar, the time labels and the
 * subtitles in step with it; a tap on a sentence plays from there, a tap on a word looks it up in
 * the word card. Shared by the audio and video pages.
 */
class PlayerPart implements HeadlineTextPage.OnSelectListener {
    private static final int TICK_MS = 300;

    private final Player mPlayer = new Player();
    /**
     * A second player handed to the word card, so sounding out a word leaves the article player's
     * state alone.
     */
    private final Player mWordPlayer = new Player();
    private final Handler mHandler = new Handler();
    private final SeekBar mSeekBar;
    private final TextView mCurrentTimeTv;
    private final TextView mTotalTimeTv;
    private final ImageView mToggleIv;
    private final TextView mToggleTv;
    private final SubtitleView mSubtitleView;
    private final HeadlineWordCard mWordCard;
    /**
     * One-line subtitle views added by the owner; this list stays empty on pages that show none.
     */
    private final List<SingleLineGenericSubtitleView<ChForeignSubtitle>> mLines = new ArrayList<>();
    /**
     * Kept so that setSubtitles can give a new article's sentences the mode last chosen.
     */
    private int mLineMode = ChForeignSubtitle.MODE_FOREIGN;
    private Runnable mOnCompletion;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Before preparation the views are left alone. The tick still reposts, so it picks up
            // once the player is ready.
            if (mPlayer.isAlreadyGetPrepared()) {
                int position = mPlayer.getCurrentPosition();
                // Max is set on every tick because the duration is known only after preparation
                // and changes with each article.
                mSeekBar.setMax(mPlayer.getDuration());
                mSeekBar.setProgress(position);
                mCurrentTimeTv.setText(formatTime(position));
                mTotalTimeTv.setText(formatTime(mPlayer.getDuration()));
                mSubtitleView.syncProgress(position);
                for (SingleLineGenericSubtitleView<ChForeignSubtitle> line : mLines) {
                    line.syncProgress(position);
                }
            }
            // Reposts itself, so the loop runs until play or release removes it.
            mHandler.postDelayed(this, TICK_MS);
        }
    };

    PlayerPart(SeekBar seekBar, TextView currentTimeTv, TextView totalTimeTv, ImageView toggleIv,
               SubtitleView subtitleView, HeadlineWordCard wordCard) {
        mSeekBar = seekBar;
        mCurrentTimeTv = currentTimeTv;
        mTotalTimeTv = totalTimeTv;
        mToggleIv = toggleIv;
        // Found as a sibling: the layout must put a view with id play_word under the toggle's
        // parent, or the first setText on it fails.
        mToggleTv = ((View) toggleIv.getParent()).findViewById(R.id.play_word);
        mSubtitleView = subtitleView;
        mWordCard = wordCard;
        mWordCard.setPlayer(mWordPlayer);
        mSubtitleView.setOnSelectListener(this);
        mSubtitleView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ChForeignSubtitle subtitle = mSubtitleView.getSubtitle(position);
                // Taps before preparation are dropped, not queued.
                if (subtitle != null && mPlayer.isAlreadyGetPrepared()) {
                    // Start times are milliseconds held as a long; the player seeks by int.
                    mPlayer.seekTo((int) subtitle.mStartTime);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The tick's own setProgress also lands here. The fromUser check stops those
                // updates from seeking the player onto itself.
                if (fromUser && mPlayer.isAlreadyGetPrepared()) {
                    mPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mToggleIv.setImageResource(R.drawable.headline_ic_pause);
                mToggleTv.setText("暂停");
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mToggleIv.setImageResource(R.drawable.headline_ic_play);
                mToggleTv.setText("播放");
                if (mOnCompletion != null) {
                    mOnCompletion.run();
                }
            }
        });
    }

    /** A one-line subtitle (over or under a video) that follows the player too. */
    void addLine(SingleLineGenericSubtitleView<ChForeignSubtitle> line) {
        // Only lines added before setSubtitles receive sentences; a later one stays empty until
        // the next call.
        mLines.add(line);
    }

    /** Run when the article has played to its end. */
    void setOnCompletion(Runnable onCompletion) {
        mOnCompletion = onCompletion;
    }

    void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    /** The sentences: both languages in the list, the one-line subtitles in their mode. */
    void setSubtitles(List<HeadlineDetail> details) {
        // The list always shows both languages, whatever the line mode is.
        mSubtitleView.setSubtitles(Util.transform(details, ChForeignSubtitle.MODE_BOTH));
        mSubtitleView.refreshContentViews();
        for (SingleLineGenericSubtitleView<ChForeignSubtitle> line : mLines) {
            line.setSubtitles(Util.transform(details, mLineMode));
            // Clears the previous article's text until the next tick syncs the line.
            line.setText("");
        }
    }

    /** Shows the one-line subtitles in Chinese, in the foreign language, or not at all. */
    void setLineMode(int mode) {
        // Stored first, so lines filled by a later setSubtitles start in this mode too.
        mLineMode = mode;
        for (SingleLineGenericSubtitleView<ChForeignSubtitle> line : mLines) {
            for (ChForeignSubtitle subtitle : line.getSubtitles()) {
                subtitle.setMode(mode);
            }
            line.updateContentViews();
            // Mode none hides the lines instead of leaving them blank.
            line.setVisibility(mode == ChForeignSubtitle.MODE_NONE ? View.GONE : View.VISIBLE);
        }
    }

    void play(String url) {
        // The old loop is removed before a new one is posted, so playing article after article
        // never stacks ticks.
        mHandler.removeCallbacks(mTick);
        mToggleIv.setImageResource(R.drawable.headline_ic_play);
        mToggleTv.setText("播放");
        // Reset so the old article's position is not shown while the new one prepares.
        mSeekBar.setProgress(0);
        mCurrentTimeTv.setText(formatTime(0));
        mPlayer.startToPlay(url);
        mHandler.post(mTick);
    }

    void toggle() {
        mPlayer.toggle();
        // Read after toggle, so the icon and label match the player's new state.
        mToggleIv.setImageResource(mPlayer.isPlaying() ? R.drawable.headline_ic_pause : R.drawable.headline_ic_play);
        mToggleTv.setText(mPlayer.isPlaying() ? "暂停" : "播放");
    }

    void pause() {
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
            mToggleIv.setImageResource(R.drawable.headline_ic_play);
            mToggleTv.setText("播放");
        }
    }

    boolean isPlaying() {
        return mPlayer.isPlaying();
    }

    void release() {
        // The tick goes first, so it cannot read a released player.
        mHandler.removeCallbacks(mTick);
        mPlayer.stopAndRelease();
        mWordPlayer.stopAndRelease();
    }

    @Override
    public void onSelect(String selectText) {
        mWordCard.setVisibility(View.VISIBLE);
        mWordCard.searchWord(selectText);
    }

    /**
     * The downloaded file when the download finished and the file is still there; otherwise the
     * video on the video server, or the article's sound.
     */
    static String sourceOf(Headline headline) {
        DLTaskInfo task = DLManager.getInstance().getDLTaskInfo(headline.getDownloadTag());
        // Any other state, or a file removed after downloading, falls back to the network.
        if (task != null && task.state == 5 && task.isFileExist()) {
            return task.getDownloadFile().getAbsolutePath();
        }
        // Checked before isVideo, so this type takes its own path whatever isVideo says of it.
        if (HeadlineType.BBCWORDVIDEO.equals(headline.type)) {
            return "http://video.audiohub.example/minutes/" + headline.id + ".mp4";
        } else if (HeadlineType.isVideo(headline.type)) {
            return "http://video.audiohub.example/voa/" + headline.id + ".mp4";
        }
        return headline.sound;
    }

    /** mm:ss, e.g. 125000 ms gives "02:05". */
    static String formatTime(int ms) {
        // Integer division drops the rest, so 999 ms shows as 00:00. Minutes are not carried into
        // hours: 3725000 ms is 3725 s and gives "62:05".
        int seconds = ms / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
