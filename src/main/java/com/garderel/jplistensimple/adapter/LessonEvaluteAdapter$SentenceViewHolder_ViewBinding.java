/*
 * Connects one sentence row's holder to its inflated item view using Butter Knife's Unbinder
 * contract. The constructor looks up each required child by id, casts it, and stores it in the
 * holder's fields. Seven of those views also get a click listener that forwards to one holder
 * method: play the lesson audio, record, replay or pause the user's recording, publish, share, or
 * select the row. unbind() reverses all of this once: it clears every holder field, detaches every
 * listener and drops its own references, and it throws if called again.
 */
package com.garderel.jplistensimple.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.RoundProgressBar;
import com.lid.lib.LabelTextView;

public class LessonEvaluteAdapter$SentenceViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it is set to null in unbind(), and that null is what
     * marks the binding as already cleared.
     */
    private LessonEvaluteAdapter.SentenceViewHolder target;

    /**
     * Each click view below is kept only so that unbind() can remove its listener later; none of
     * them is read anywhere else.
     */
    private View playProgressBarClick;

    private View readProgressBarClick;

    private View readPlayClick;

    private View recordPlayClick;

    private View sendClick;

    private View shareClick;

    private View setVisiblePosClick;

    /**
     * Utils.findRequiredView throws when the id is absent from the inflated layout. The quoted
     * description names the field or method that needed the view and appears in that error
     * message, so a renamed layout id fails here at bind time.
     */
    @UiThread
    public LessonEvaluteAdapter$SentenceViewHolder_ViewBinding(final LessonEvaluteAdapter.SentenceViewHolder target,
                                                               View source) {
        this.target = target;

        target.enTextView = Utils.findRequiredViewAsType(source, R.id.sentence_en, "field 'enTextView'", LabelTextView.class);
        target.sentence_pron = Utils.findRequiredViewAsType(source, R.id.sentence_pron, "field 'sentence_pron'", TextView.class);
        target.chTextView = Utils.findRequiredViewAsType(source, R.id.sentence_zh, "field 'chTextView'", TextView.class);
        target.buttonsLayout = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'buttonsLayout'", LinearLayout.class);
        // The same view instance serves both as the field value and as the click target, so the
        // listener is attached to exactly the view the holder sees.
        View view = Utils.findRequiredView(source, R.id.sen_play, "field 'playProgressBar' and method 'playOrigAudio'");
        target.playProgressBar = Utils.castView(view, R.id.sen_play, "field 'playProgressBar'", RoundProgressBar.class);
        playProgressBarClick = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // let through again, so a quick double tap starts playback or recording only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playOrigAudio();
            }
        });
        view = Utils.findRequiredView(source, R.id.sen_i_read, "field 'readProgressBar' and method 'record'");
        target.readProgressBar = Utils.castView(view, R.id.sen_i_read, "field 'readProgressBar'", RoundProgressBar.class);
        readProgressBarClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.record();
            }
        });
        view = Utils.findRequiredView(source, R.id.sen_read_play, "field 'readPlayImageView' and method 'toPlayOwnAudio'");
        target.readPlayImageView = Utils.castView(view, R.id.sen_read_play, "field 'readPlayImageView'", ImageView.class);
        readPlayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPlayOwnAudio();
            }
        });
        view = Utils.findRequiredView(source, R.id.sen_read_playing, "field 'recordPlayProgressBar' and method 'playOwnAudio'");
        target.recordPlayProgressBar = Utils.castView(view, R.id.sen_read_playing, "field 'recordPlayProgressBar'", RoundProgressBar.class);
        recordPlayClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playOwnAudio();
            }
        });
        view = Utils.findRequiredView(source, R.id.sen_read_send, "field 'sendImageView' and method 'publishRecord'");
        target.sendImageView = Utils.castView(view, R.id.sen_read_send, "field 'sendImageView'", ImageView.class);
        sendClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.publishRecord();
            }
        });
        view = Utils.findRequiredView(source, R.id.sen_share, "field 'shareImageView' and method 'shareRecord'");
        target.shareImageView = Utils.castView(view, R.id.sen_share, "field 'shareImageView'", ImageView.class);
        shareClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shareRecord();
            }
        });
        target.readResultTextView = Utils.findRequiredViewAsType(source, R.id.sen_read_result, "field 'readResultTextView'", TextView.class);
        // The text container has a click handler but no holder field; only the listener reference
        // is kept.
        view = Utils.findRequiredView(source, R.id.linear_text_container, "method 'setVisiblePos'");
        setVisiblePosClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setVisiblePos();
            }
        });
    }

    /**
     * Must be called at most once. The target is taken into a local and the field is nulled first,
     * so a second call hits the null check and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        LessonEvaluteAdapter.SentenceViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.enTextView = null;
        target.sentence_pron = null;
        target.chTextView = null;
        target.buttonsLayout = null;
        target.playProgressBar = null;
        target.readProgressBar = null;
        target.readPlayImageView = null;
        target.recordPlayProgressBar = null;
        target.sendImageView = null;
        target.shareImageView = null;
        target.readResultTextView = null;
        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the anonymous listeners, which in turn hold the holder.
        playProgressBarClick.setOnClickListener(null);
        playProgressBarClick = null;
        readProgressBarClick.setOnClickListener(null);
        readProgressBarClick = null;
        readPlayClick.setOnClickListener(null);
        readPlayClick = null;
        recordPlayClick.setOnClickListener(null);
        recordPlayClick = null;
        sendClick.setOnClickListener(null);
        sendClick = null;
        shareClick.setOnClickListener(null);
        shareClick = null;
        setVisiblePosClick.setOnClickListener(null);
        setVisiblePosClick = null;
    }
}
