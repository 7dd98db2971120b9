package com.zaldenix.headlinelibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可取词的文本: a tap on a word marks it and hands it to the OnSelectListener. A word is a run of
 * Latin letters and digits, or of one Japanese script (kanji, hiragana, katakana).
 */
public class HeadlineTextPage extends AppCompatTextView {
    private OnSelectListener mListener;

    public HeadlineTextPage(Context context) {
        super(context);
    }

    public HeadlineTextPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null && getLayout() != null) {
            int offset = getOffsetForPosition(event.getX(), event.getY());
            String word = selectWordAt(offset);
            if (word != null) {
                mListener.onSelect(word);
                return true;
            }
        }
        return super.onTouchEvent(event) || mListener != null;
    }

    /** Marks the word at offset and answers it, or answers null when there is none. */
    private String selectWordAt(int offset) {
        CharSequence text = getText();
        if (offset < 0 || offset >= text.length() || script(text.charAt(offset)) == 0) {
            return null;
        }
        int kind = script(text.charAt(offset));
        int start = offset;
        int end = offset + 1;
        while (start > 0 && script(text.charAt(start - 1)) == kind) {
            start--;
        }
        while (end < text.length() && script(text.charAt(end)) == kind) {
            end++;
        }
        SpannableString marked = new SpannableString(text.toString());
        marked.setSpan(new BackgroundColorSpan(Color.LTGRAY), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(marked);
        return text.subSequence(start, end).toString();
    }

    /** 1 Latin letters and digits, 2 kanji, 3 hiragana, 4 katakana, 0 anything else. */
    private static int script(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        if (block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) {
            return 2;
        } else if (block == Character.UnicodeBlock.HIRAGANA) {
            return 3;
        } else if (block == Character.UnicodeBlock.KATAKANA) {
            return 4;
        }
        return Character.isLetterOrDigit(c) || c == '\'' ? 1 : 0;
    }

    public interface OnSelectListener {
        void onSelect(String selectText);
    }
}
