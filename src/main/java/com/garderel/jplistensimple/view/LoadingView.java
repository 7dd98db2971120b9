/*
 * Shows a wrap-sized dialog that ignores taps outside it and has an optional message. setContent
 * works before or after the dialog is created, because the text is stored and reapplied once
 * onCreate binds the view.
 */
package com.garderel.jplistensimple.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderel.jplistensimple.R;

public class LoadingView extends Dialog {
  private String  mContent;
  @BindView(R.id.text_content)
  TextView mContentTv;

  public LoadingView(@NonNull Context context) {
    super( context, R.style.DialogTheme );
    setCanceledOnTouchOutside( false );
    getWindow().setLayout( WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT );
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.loading_view );
    ButterKnife.bind( this );
    // Null or empty content leaves the layout's own text in place.
    if (! TextUtils.isEmpty( mContent )) {
      mContentTv.setText( mContent );
    }
  }

  public LoadingView setContent(String content) {
    mContent = content;
    // Before onCreate the TextView is still null, so the text is only stored here and shown later
    // by onCreate.
    if (mContentTv != null && ! TextUtils.isEmpty( content )) {
      mContentTv.setText( mContent );
    }
    return this;
  }
}
