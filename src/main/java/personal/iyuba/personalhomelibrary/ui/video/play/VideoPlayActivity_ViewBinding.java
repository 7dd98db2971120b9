/*
 * Connects VideoPlayActivity's view fields to views in the given source by id and wires the
 * play/pause click. The constructor looks up each required view and casts it to the field's type.
 * unbind reverses this by clearing every field and the click listener, and may be called only
 * once.
 */
package personal.iyuba.personalhomelibrary.ui.video.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can remove the click listener installed on the play/pause view.
     */
    private View view2131493010;

    @UiThread
    public VideoPlayActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureView'", TextureView.class);
        target.mCurrentTimeTv = Utils.findRequiredViewAsType(source, R.id.text_current_time, "field 'mCurrentTimeTv'", TextView.class);
        target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.text_total_time, "field 'mTotalTimeTv'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);

        // Found as a plain View first because it serves both a field and a click handler; castView
        // then checks its type for the field.
        View view = Utils.findRequiredView(source, R.id.image_play_or_pause, "field 'mPlayOrPauseIv' and method 'clickPlayOrPause'");
        target.mPlayOrPauseIv = Utils.castView(view, R.id.image_play_or_pause, "field 'mPlayOrPauseIv'", ImageView.class);
        view2131493010 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so one tap runs
        // clickPlayOrPause once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickPlayOrPause();
            }
        });

        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
        target.mFlTop = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'mFlTop'", FrameLayout.class);
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTextureView = null;
        target.mCurrentTimeTv = null;
        target.mTotalTimeTv = null;
        target.mSeekBar = null;
        target.mPlayOrPauseIv = null;
        target.mVideoView = null;
        target.mFlTop =null;
        target.mIvBack = null;
        target.mTvDelete = null;

        // Removing the listener stops the view from calling into the activity after unbinding.
        view2131493010.setOnClickListener(null);
        view2131493010 = null;

        // Clearing the target is what the check at the top of unbind relies on.
        this.target = null;
    }
}
