/*
 * Binds the fragment's VideoView from the given source view into its mVideoView field at
 * construction, failing if the layout lacks it, and clears that field on unbind; unbind works only
 * once, because a second call finds no target and throws.
 */
package personal.iyuba.personalhomelibrary.ui.video.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import personal.iyuba.presonalhomelibrary.R;

public class VideoPlayFragment_ViewBinding<T extends VideoPlayFragment> implements Unbinder {
    protected T target;

    @UiThread
    public VideoPlayFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mVideoView = null;
        this.target = null;
    }
}
