/*
 * Renders an article as a list with a header row, one row per sentence and a completion footer.
 * setHeadInfo and setData fill adapter state, and getItemCount and getItemViewType map positions
 * onto those three row kinds. The inner holders read the adapter's fields directly when they bind.
 * Text selections in a sentence row and taps on the footer are passed on to listeners set on the
 * adapter. setData also caches the total word count, which the footer reports when tapped.
 */
package com.zaldenix.headlinelibrary.ui.content;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;
import com.zaldenix.headlinelibrary.widget.HeadlineTextPage;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TextContentAdapter extends RecyclerView.Adapter {

    /**
     * One shared parser reads the leading date part of the create time in setHeadInfo.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd");
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_DETAIL = 1;
    private static final int TYPE_FOOTER = 2;

    private String headlinesTitle;
    private String headlinesImageUrl;
    private String headlinesSource;
    private String headlinesCreateTime;

    /**
     * Flipped by toggleMode. It is read in DetailHolder.setItem to show or hide each translation
     * line.
     */
    private boolean mShowZh = false;

    private List<HeadlineDetail> mData = new ArrayList<>();
    private HeadlineTextPage.OnSelectListener mTextPageListener;

    private OnFinishListener mFinishListener;
    /**
     * Set in setData and passed unchanged to OnFinishListener when the footer is tapped.
     */
    private int mWordCount;

    interface OnFinishListener {
        void onFinish(int wordCount);
    }


    public void setTextPageOnSelectListener(HeadlineTextPage.OnSelectListener listener) {
        mTextPageListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mFinishListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_HEADER:
                holder = new HeaderHolder(inflater.inflate(R.layout.headline_item_text_content_header, parent, false));
                break;
            case TYPE_FOOTER:
                holder = new FooterHolder(inflater.inflate(R.layout.headline_item_text_content_footer, parent, false));
                break;
            // Any type other than header or footer gets a sentence row, which matches
            // getItemViewType returning TYPE_DETAIL for all middle positions.
            default:
                holder = new DetailHolder(inflater.inflate(R.layout.headline_item_text_content, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((HeaderHolder)holder).setHeader();
                break;
            case TYPE_DETAIL:
                ((DetailHolder)holder).setItem(mData.get(position - 1));
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        // An empty list shows nothing at all, not even the header or footer. With 3 sentences the
        // count is 5: header, three sentences, footer.
        return mData.size() > 0 ? mData.size() + 2 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 sentences, position 0 is the header, position 4 (3 + 1) is the footer, and
        // positions 1 to 3 are details.
        return position == 0 ? TYPE_HEADER : position == mData.size() + 1 ? TYPE_FOOTER : TYPE_DETAIL;
    }

    class HeaderHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_headview_headlines)
        ImageView iv_headview_headlines;
        @BindView(R2.id.tv_headview_source)
        TextView tv_headview_source;
        @BindView(R2.id.tv_headview_createtime)
        TextView tv_headview_createtime;
        @BindView(R2.id.tv_headview_title)
        TextView tv_headview_title;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setHeader() {
            tv_headview_title.setText(headlinesTitle);
            // The source is formatted into a string resource. The create time stays whatever it
            // was last set to if setHeadInfo skipped it.
            tv_headview_source.setText(itemView.getContext().getString(R.string.headline_source_info, headlinesSource));
            tv_headview_createtime.setText(headlinesCreateTime);
            // Glide shows the loading drawable until the image arrives and then cross-fades it in.
            Glide.with(itemView.getContext())
                    .load(headlinesImageUrl)
                    .placeholder(R.drawable.headline_loading)
                    .crossFade()
                    .into(iv_headview_headlines);
        }


    }

    class DetailHolder extends RecyclerView.ViewHolder implements HeadlineTextPage.OnSelectListener {
        @BindView(R2.id.textpage_sentence_en)
        HeadlineTextPage mSentenceTv;
        @BindView(R2.id.text_sentence_zh)
        TextView mSentenceChTv;

        public DetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Selections go to the holder first and are forwarded only if an adapter-level
            // listener exists at that moment.
            mSentenceTv.setOnSelectListener(this);
            // Returning true consumes the long press so it goes no further.
            mSentenceTv.setOnLongClickListener(v -> true);
        }

        public void setItem(HeadlineDetail detail) {
            mSentenceTv.setText(detail.sentence);
            // Visibility is set on every bind. Recycled rows would otherwise keep the state from
            // an earlier toggle.
            if (mShowZh) {
                mSentenceChTv.setVisibility(View.VISIBLE);
                mSentenceChTv.setText(detail.sentenceCn);
            } else {
                mSentenceChTv.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSelect(String selectText) {
            if (mTextPageListener != null) {
                mTextPageListener.onSelect(selectText);
            }
        }
    }

    class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.tv_complete_read)
        void complete() {
            if (mFinishListener != null) {
                mFinishListener.onFinish(mWordCount);
            }
        }
    }

    public void setHeadInfo(String title, String imagUrl, String source, String createtime) {
        this.headlinesTitle = title;
        this.headlinesImageUrl = imagUrl;
        this.headlinesSource = source;
        // Only the first 10 characters (the yyyy-MM-dd part) are parsed. Shorter or null input
        // leaves the previous formatted time unchanged.
        if (createtime != null && createtime.length() >= 10) {
            this.headlinesCreateTime = getUSDate(createtime.substring(0,10));
        }
    }

    public void setData(List<HeadlineDetail> data) {
        // The list is stored by reference, and the word count is computed once here instead of on
        // each footer tap.
        mData = data;
        mWordCount = calculateWordCount(data);
        notifyDataSetChanged();
    }

    public void toggleMode() {
        // Rebinds every row so each sentence row re-applies the new translation visibility.
        mShowZh = !mShowZh;
        notifyDataSetChanged();
    }

    private int calculateWordCount(List<HeadlineDetail> details) {
        int result = 0;
        for (HeadlineDetail detail : details) {
            // Counts pieces split on single spaces. "Hello world" gives 2, but a double space adds
            // an empty piece to the count.
            result += detail.sentence.split(" ").length;
        }
        return result;
    }
   // Date.toString() gives "EEE MMM dd HH:mm:ss zzz yyyy"; rebuilt as "dd MMM yyyy"
    private String getUSDate(String datetime) {
        // A fresh ParsePosition starting at 0 is needed for each call. The parse reads from the
        // start of the 10-character string.
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = SDF.parse(datetime, pos);
        // Token 2 is the day, token 1 the month abbreviation and token 5 the year, of which the
        // first four characters are kept.
        String[] date = strtodate.toString().split(" ");
        return date[2]+" "+date[1]+" "+date[5].substring(0,4);
    }
}
