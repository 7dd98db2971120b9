/*
 * A read-only text view that lets the user select text by pressing and dragging, then copies the
 * selection to the clipboard and shows a popup beside the finger. A press records the start offset
 * and time. Moves and the release, once 200 ms have passed, compute the end offset and call
 * setSelection, which slices and highlights the text. Tapping the popup hands a nonempty selection
 * to the registered callback, and any dismissal clears the highlight and the stored string. The
 * popup is built during construction, before any touch arrives.
 */
package com.garderel.jplistensimple.view.subtitle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Layout;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.garderel.jplistensimple.R;

public class TextPage extends AppCompatEditText {


    private int line;
    private Layout layout;
    private Context mContext;
    /**
     * Character offset under the finger at ACTION_DOWN; curOff holds the offset under the finger
     * on later events, and setSelection selects the text between the two.
     */
    private int off;
    public PopupWindow popupWindow;
    private long initTime;
    private long endTime;
    /**
     * A press must last longer than this many milliseconds before moves or the release select
     * anything, so a quick tap changes nothing.
     */
    private static final int timeVal = 200;
    private boolean isCanSelect = false;
    private int curOff;
    private String selectString = "";
    private TextPageSelectTextCallBack tpstc;

    public TextPage(Context context) {
        super(context);
        initialize(context);
    }

    public TextPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TextPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Left empty so the view adds no context menu items.
     */
    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
    }

    @Override
    public boolean getDefaultEditable() {
        return false;
    }

    /**
     * The base class never sees these events, so its own cursor and editing handling does not run.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        requestFocus();
        int action = event.getAction();
        // The layout is read again on every event because getoff depends on it.
        layout = getLayout();
        line = 0;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                off = getoff(event.getX(), event.getY());
                initTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                this.endTime = System.currentTimeMillis();
                if ((endTime - initTime) > timeVal) {
                    curOff = getoff(event.getX(), event.getY());
                    setSelection();
                }
                break;
            case MotionEvent.ACTION_UP:
                this.endTime = System.currentTimeMillis();
                if ((endTime - initTime) > timeVal) {
                    curOff = getoff(event.getX(), event.getY());
                    selectString = setSelection();
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    // The drop-down offset is measured from the bottom of the view, so subtracting
                    // the view height moves the popup back up toward the touched line.
                    int y = (int) (event.getY() - getHeight());
                    if (!(selectString.equals(""))) {
                        popupWindow.showAsDropDown(this, (int) event.getX(), y);
                        try {
                            ClipboardManager cm = (ClipboardManager) getContext()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = ClipData.newPlainText(
                                    "translate", selectString);
                            cm.setPrimaryClip(mClipData);
                        } catch (Exception e) {
                        }
                    }
                }
                break;
        }
        // Every event is reported as consumed, including ones the switch ignores.
        return true;
    }

    private void initialize(Context context) {
        setGravity(Gravity.TOP);
        mContext = context;
        iniPopupWindow();
        setFocusable(true);
        setFocusableInTouchMode(true);
    }


    public void setTextpageSelectTextCallBack(TextPageSelectTextCallBack tpstc) {
        this.tpstc = tpstc;
    }


    /**
     * Collapses the selection to offset 0, which removes the highlight.
     */
    public void clearSelect() {
        Selection.setSelection(this.getEditableText(), 0, 0);
    }


    public int getoff(float x, float y) {
        // The scroll offset is added so a touch on scrolled text maps to the right line. A touch
        // right of the line's last character returns 0, which setSelection treats as no selection.
        line = layout.getLineForVertical(getScrollY() + (int) y);
        return x > layout.getLineRight(line) ? 0 : layout.getOffsetForHorizontal(line, (int) x);
    }


    /**
     * Either offset may be the start. For example, off=5 and curOff=9 selects characters 5 to 8.
     * Equal offsets select the single character before that point, so off=5 gives substring(4,5).
     * If the smaller offset is 0, nothing is selected and "" is returned.
     */
    public String setSelection() {
        String selectionString = "";
        String string = getEditableText().toString();
        if (curOff > off) {
            if (curOff <= string.length() && off > 0) {
                selectionString = string.substring(off, curOff);
                Selection.setSelection(getEditableText(), off, curOff);
            }
        } else if (curOff < off) {
            if (off <= string.length() && curOff > 0) {
                selectionString = string.substring(curOff, off);
                Selection.setSelection(getEditableText(), curOff, off);
            }
        } else {
            if (off > 0 && off <= string.length()) {
                selectionString = string.substring(off - 1, off);
                Selection.setSelection(getEditableText(), off - 1, off);
            }
        }
        return selectionString;
    }

    private void iniPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.menu, null);
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The callback runs only for nonempty text when a listener has been registered.
                if (!selectString.equals("") && tpstc != null) {
                    tpstc.selectTextEvent(selectString);
                }
                //clear selection
                Selection.setSelection(getEditableText(), 0, 0);
                popupWindow.dismiss();
            }
        });

        // The last argument creates the popup as non-focusable.
        popupWindow = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {//clear selection
                // Dismissal by any route resets the highlight and the stored string, so a later
                // tap on the popup cannot resend old text.
                Selection.setSelection(getEditableText(), 0, 0);
                selectString = "";
            }
        });


        // With outside touches enabled, the popup is given a background so that a touch outside it
        // can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
}
