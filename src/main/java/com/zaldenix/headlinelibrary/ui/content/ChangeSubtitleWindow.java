/*
 * Shows a popup that lets the user pick Chinese subtitles, foreign subtitles or no subtitles, and
 * reports the pick to a listener. The constructor inflates the layout and binds the three options.
 * setForeignType, setStuff and setActionListener return this for chaining, and they can be used
 * only after construction because they touch the bound views. A click marks that option selected,
 * dismisses the popup and then calls the listener.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.headlinelibrary.R;

/**
 * 详情页 弹出 修改字幕
 */

public class ChangeSubtitleWindow extends PopupWindow {

    private View contentView;
    private ActionListener mListener;

    @BindView(R.id.text_chinese_subtitle)
    TextView mChineseTv;
    @BindView(R.id.text_foreign_subtitle)
    TextView mForeignTv;
    @BindView(R.id.text_close_subtitle)
    TextView mCloseTv;


    public ChangeSubtitleWindow(Context context) {
        // Full height and content width.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new BitmapDrawable());


        contentView = LayoutInflater.from(context).inflate(R.layout.headline_window_change_subtitle, null);
        setContentView(contentView);
        // Binding must follow inflation because it looks up the three option views inside
        // contentView.
        ButterKnife.bind(this, contentView);

        // Focusable, with outside touches enabled, so a tap outside the popup can close it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

    }

    public ChangeSubtitleWindow setForeignType(boolean isJapanese) {
        // Only the label changes: true shows the Japanese string and false the English one.
        mForeignTv.setText(isJapanese ? R.string.headline_japanese_subtitle : R.string.headline_english_subtitle);
        return this;
    }

    /**
     * Exactly one option ends up selected. When isShow is false, Close is selected whatever
     * inChinese is; for example (true, false) selects the foreign option and deselects the other
     * two.
     */
    public ChangeSubtitleWindow setStuff(boolean isShow, boolean inChinese) {
        if (isShow) {
            if (inChinese) {
                setTextView(mChineseTv, mForeignTv, mCloseTv);
            } else {
                setTextView(mForeignTv, mChineseTv, mCloseTv);
            }
        } else {
            setTextView(mCloseTv, mChineseTv, mForeignTv);
        }
        return this;
    }

    public ChangeSubtitleWindow setActionListener(ActionListener listener) {
        mListener = listener;
        return this;
    }


    // ------------------------------------------------------ Click Listener

    @OnClick(R.id.text_chinese_subtitle)
    void clickChinese() {
        //显示中文字幕
        setTextView(mChineseTv, mForeignTv, mCloseTv);
        // Dismiss happens before the callback, so the listener runs with the popup already closed;
        // with no listener set, the click only changes the selection.
        dismiss();

        if (mListener != null) {
            mListener.onModeChange(true);
        }
    }

    @OnClick(R.id.text_foreign_subtitle)
    void clickForeign() {
        //显示外文字幕
        setTextView(mForeignTv, mChineseTv, mCloseTv);
        dismiss();

        if (mListener != null) {
            // false tells the listener that the foreign subtitle mode was chosen.
            mListener.onModeChange(false);
        }
    }

    @OnClick(R.id.text_close_subtitle)
    void clickClose() {
        //关闭字幕  隐藏
        setTextView(mCloseTv, mChineseTv, mForeignTv);
        dismiss();

        if (mListener != null) {
            mListener.onClose();
        }
    }

    /**
     * Only the views' selected state changes; the first argument is set and every other argument
     * is cleared.
     */
    private void setTextView(TextView selected, TextView... unSelected) {
        selected.setSelected(true);
        for (TextView tv : unSelected) {
            tv.setSelected(false);
        }
    }

    public interface ActionListener {
        /**
         * inChinese is true for the Chinese option and false for the foreign one; the close option
         * calls onClose instead.
         */
        void onModeChange(boolean inChinese);

        void onClose();
    }

}
