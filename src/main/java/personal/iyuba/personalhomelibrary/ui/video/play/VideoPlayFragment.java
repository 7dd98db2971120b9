/*
 * Plays one video inside a fragment whose host decides when it may play. The path comes from the
 * arguments, or from the presenter via getFeedInfo when the path is empty and a feed id is set;
 * newInstance always stores feed id 0. Autoplay depends on two events that can come in either
 * order: the host turning playback on through setPlaySwitch, and the player reporting that it is
 * prepared. Whichever happens last starts the video, and isFirst limits this automatic start to
 * once.
 */
package personal.iyuba.personalhomelibrary.ui.video.play;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import personal.zaldenix.personalhomelibrary.data.model.FeedInfo;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;

import timber.log.Timber;

public class VideoPlayFragment extends Fragment implements VideoPlayMvpView {

    @BindView(R2.id.videoView)
    VideoView mVideoView;

    private static final String FEED = "feed_id";
    /**
     * Argument key for the path; newInstance writes it and onCreate reads it back.
     */
    public static String PLAY_PATH = "play_path";

    private String mPlayPath;
    private int feedId;

    private VideoPlayPresenter mPresenter;

    public static VideoPlayFragment newInstance(String path) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PLAY_PATH, path);
        // With feed id 0, fragments made here always skip the feed lookup in onViewCreated and go
        // straight to initPlay.
        bundle.putInt(FEED, 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPlayPath = bundle.getString(PLAY_PATH);
            feedId = bundle.getInt(FEED);
        }
        mPresenter = new VideoPlayPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_play, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.attachView(this);

        if (TextUtils.isEmpty(mPlayPath) && feedId != 0){
            mPresenter.getFeedInfo(feedId);
        } else {
            initPlay();
        }
    }

    /**
     * Last value passed to setPlaySwitch; the prepared callback reads it to decide whether to
     * start.
     */
    private boolean isPlay;
    /**
     * Set once the player is prepared; before that, setPlaySwitch(true) only records the request.
     */
    private boolean isPrepared;
    /**
     * Cleared after the first automatic start, so later switch-ons do not restart playback.
     */
    private boolean isFirst = true;

    /**
     * Example: setPlaySwitch(true) before preparation only sets isPlay, and onPrepared then starts
     * playback and clears isFirst. A later setPlaySwitch(false) pauses, and a setPlaySwitch(true)
     * after that does not resume, because isFirst is already false.
     */
    public void setPlaySwitch(boolean enableSwitch) {
        isPlay = enableSwitch;

        // When the view is null, the else branch runs, but its own null check keeps it from doing
        // anything.
        if (!enableSwitch && mVideoView != null) {
            mVideoView.pause();
            Timber.e("视频播放停止！");
        } else {
            if (mVideoView != null && isPrepared && !mVideoView.isPlaying() && isFirst) {
                mVideoView.start();
                isFirst = false;
                Timber.e("视频播放开始！");
            }
        }


    }

    private void initPlay() {
        mVideoView.setVideoPath(mPlayPath);
        MediaController mediaController = new MediaController(getContext());
        mVideoView.setMediaController(mediaController);
        mVideoView.requestFocus();

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Marked prepared before the check, so a later setPlaySwitch(true) can start
                // playback if this callback does not.
                isPrepared = true;
                if (isPlay && isFirst) {
                    try {
                        mVideoView.start();
                        isFirst = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        showMessage("播放失败！");
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public void getFeedInfo(FeedInfo info) {
        mPlayPath = info.getImage();
        initPlay();
    }

    @Override
    public void showMessage(String message) {
        ToastFactory.showShort(getContext(), message);
    }
}
