/*
 * Wires a SearchTypeAdapter.SearchHolder to the views of its item layout. The constructor looks up
 * each required view in source and stores it in the holder's fields. It also attaches debouncing
 * click listeners that forward taps on the collect icon, the download-state icon, the progress
 * wheel and the card container to the holder's click methods. Those four clickable views are kept
 * in fields so that unbind can detach their listeners. unbind may run only once per binding: a
 * second call finds target null and throws.
 */
package com.zaldenix.headlinelibrary.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldenix.headlinelibrary.R;
import com.zaldenix.widget.pw.ProgressWheel;

public class SearchTypeAdapter$SearchHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SearchTypeAdapter.SearchHolder target;

  /**
   * Collect icon view, held only so unbind can clear its click listener; the next three View
   * fields do the same for the download icon, progress wheel and card container.
   */
  private View view7f0c009a;

  private View view7f0c0098;

  private View view7f0c00db;

  private View view7f0c002c;

  @UiThread
  public SearchTypeAdapter$SearchHolder_ViewBinding(final SearchTypeAdapter.SearchHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.tv_headlines_type = Utils.findRequiredViewAsType(source, R.id.tv_headlines_type, "field 'tv_headlines_type'", TextView.class);
    target.tv_title_cn = Utils.findRequiredViewAsType(source, R.id.tv_headlines_title_cn, "field 'tv_title_cn'", TextView.class);
    target.iv_headlines = Utils.findRequiredViewAsType(source, R.id.iv_headlines, "field 'iv_headlines'", ImageView.class);
    target.iv_player_icon = Utils.findRequiredViewAsType(source, R.id.headline_iv_play_img, "field 'iv_player_icon'", ImageView.class);
    target.tv_title_en = Utils.findRequiredViewAsType(source, R.id.tv_headlines_title_en, "field 'tv_title_en'", TextView.class);
    target.tv_create_time = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tv_create_time'", TextView.class);
    target.tv_view_count = Utils.findRequiredViewAsType(source, R.id.tv_view_count, "field 'tv_view_count'", TextView.class);
    // For views that are both fields and click targets, the view is found once, then cast for the
    // field and reused for the listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.iv_headlines_collect, "field 'iv_headlines_collect' and method 'clickCollect'");
    target.iv_headlines_collect = Utils.castView(view, R.id.iv_headlines_collect, "field 'iv_headlines_collect'", ImageView.class);
    view7f0c009a = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches clickCollect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCollect();
      }
    });
    target.mDownloadContainer = Utils.findRequiredViewAsType(source, R.id.frame_download_container, "field 'mDownloadContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_headline_download_state, "field 'iv_download_state' and method 'clickDownload'");
    target.iv_download_state = Utils.castView(view, R.id.iv_headline_download_state, "field 'iv_download_state'", ImageView.class);
    view7f0c0098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_wheel, "field 'mProgressWheel' and method 'clickProgressWheel'");
    target.mProgressWheel = Utils.castView(view, R.id.progress_wheel, "field 'mProgressWheel'", ProgressWheel.class);
    view7f0c00db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProgressWheel();
      }
    });
    // The card container is bound only for its click, so no holder field is set.
    view = Utils.findRequiredView(source, R.id.card_container, "method 'clickItem'");
    view7f0c002c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchTypeAdapter.SearchHolder target = this.target;
    // Nulling target before anything else makes a second unbind fail here instead of working on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_headlines_type = null;
    target.tv_title_cn = null;
    target.iv_headlines = null;
    target.iv_player_icon = null;
    target.tv_title_en = null;
    target.tv_create_time = null;
    target.tv_view_count = null;
    target.iv_headlines_collect = null;
    target.mDownloadContainer = null;
    target.iv_download_state = null;
    target.mProgressWheel = null;

    // Removing the listeners drops the anonymous classes' captured references to target, so the
    // views no longer keep the holder reachable.
    view7f0c009a.setOnClickListener(null);
    view7f0c009a = null;
    view7f0c0098.setOnClickListener(null);
    view7f0c0098 = null;
    view7f0c00db.setOnClickListener(null);
    view7f0c00db = null;
    view7f0c002c.setOnClickListener(null);
    view7f0c002c = null;
  }
}
