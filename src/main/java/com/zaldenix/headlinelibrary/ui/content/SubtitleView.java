/*
 * A sentence list that builds one HeadlineTextPage per sentence and passes word selections to a
 * single listener, which PlayerPart sets.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.util.AttributeSet;

import com.zaldenix.headlinelibrary.widget.HeadlineTextPage;
import com.zaldenix.subtitle.SubtitleSyncGenericView;

/**
 * 字幕列表: the article's sentences, the current one highlighted; a tap on a word looks it up.
 */
public class SubtitleView extends SubtitleSyncGenericView<HeadlineTextPage, ChForeignSubtitle> {
    /**
     * Each page reads this at selection time, so it may be set after the pages exist.
     */
    private HeadlineTextPage.OnSelectListener mSelectListener;

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(HeadlineTextPage.OnSelectListener listener) {
        mSelectListener = listener;
    }

    /** Every sentence in the mode given. */
    public void setSubtitleMode(int mode) {
        // Modes are set on the stored subtitle objects, so updateContentViews must follow to
        // redraw them.
        for (ChForeignSubtitle subtitle : mSubtitles) {
            subtitle.setMode(mode);
        }
        updateContentViews();
    }

    @Override
    protected HeadlineTextPage buildUnitView(Context context) {
        HeadlineTextPage page = new HeadlineTextPage(context);
        // 8 dp in pixels: at density 2.0 this is 16 px, and at 1.5 it is 12 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        page.setOnSelectListener(new HeadlineTextPage.OnSelectListener() {
            @Override
            public void onSelect(String selectText) {
                // A selection made before any listener is set is dropped.
                if (mSelectListener != null) {
                    mSelectListener.onSelect(selectText);
                }
            }
        });
        return page;
    }
}
