/*
 * Popup where the user gives a pack stars and a comment. Submit checks that some stars are set and
 * the comment is not blank, closes the window and passes the comment and the stars doubled to the
 * listener; cancel only closes it.
 */
package com.zaldenix.imooclib.ui.content;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.Toast;

import com.zaldenix.imooclib.R;

/**
 * The window where the user marks a pack (up to five stars, sent as 0 to 10) and comments on it.
 */
class MarkWindow extends PopupWindow {
    private final Context mContext;
    private final RatingBar mRatingBar;
    private final EditText mCommentEt;
    private OnSubmitListener mListener;

    MarkWindow(Context context, int width, int height) {
        // The last argument makes the popup focusable, so the comment field can take keyboard
        // input.
        super(LayoutInflater.from(context).inflate(R.layout.imooc_window_mark, null), width, height, true);
        mContext = context;
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        View root = getContentView();
        mRatingBar = root.findViewById(R.id.rating_bar_mark);
        mCommentEt = root.findViewById(R.id.edit_comment);
        root.findViewById(R.id.button_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        root.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    void setOnSubmitListener(OnSubmitListener listener) {
        mListener = listener;
    }

    /**
     * Shows the user's earlier mark (in stars) and comment.
     */
    void setRating(float rating, String comment) {
        // Takes stars, not the 0 to 10 mark: a mark of 7 shows as 3.5 stars.
        mRatingBar.setRating(rating);
        mCommentEt.setText(comment);
    }

    private void submit() {
        // Trimmed, so a comment of only spaces counts as empty.
        String comment = mCommentEt.getText().toString().trim();
        // Checked before the comment, so with neither given only the rating hint shows.
        if (mRatingBar.getRating() == 0) {
            Toast.makeText(mContext, R.string.imooc_rating_hint, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(comment)) {
            Toast.makeText(mContext, R.string.imooc_study_input_comment, Toast.LENGTH_SHORT).show();
        } else {
            // The window closes before the listener runs.
            dismiss();
            if (mListener != null) {
                // Stars times two, rounded: 3.5 stars send 7, 5 stars send 10.
                mListener.onSubmit(comment, Math.round(mRatingBar.getRating() * 2));
            }
        }
    }

    interface OnSubmitListener {
        /**
         * @param rating 0 to 10
         */
        void onSubmit(String comment, int rating);
    }
}
