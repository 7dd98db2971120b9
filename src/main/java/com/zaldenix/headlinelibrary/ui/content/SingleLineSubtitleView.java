/*
 * A single-line subtitle view whose display mode is kept here and copied to each subtitle, so it
 * can be switched at runtime.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.util.AttributeSet;

import com.zaldenix.subtitle.SingleLineGenericSubtitleView;

public class SingleLineSubtitleView extends SingleLineGenericSubtitleView<ChForeignSubtitle> {

	/**
	 * Default mode 2; valid modes are 0 through 3.
	 */
	private int mSubtitleMode = 2;

	public SingleLineSubtitleView(Context context) {
		super(context);
	}

	public SingleLineSubtitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SingleLineSubtitleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private boolean isModeLegal(int mode) {
		return mode >= 0 && mode <= 3;
	}

	public void setSubtitleMode(int mode) {
		// Out-of-range or unchanged modes are ignored and cause no redraw. Otherwise every loaded
		// subtitle gets the new mode before the views refresh.
		if (isModeLegal(mode) && mSubtitleMode != mode) {
			mSubtitleMode = mode;

			for (ChForeignSubtitle subtitle : mSubtitles) {
				subtitle.setMode(mSubtitleMode);
			}

			updateContentViews();
		}
	}

	public int getSubtitleMode() {
		return mSubtitleMode;
	}

}
