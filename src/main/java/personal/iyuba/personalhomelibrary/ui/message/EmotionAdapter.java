/*
 * Shows emotion images in a RecyclerView from two parallel arrays, one of value strings and one of
 * image resource ids. setData replaces both arrays and redraws the list. Each holder stores the
 * value for its position when bound. A click on the image passes that value to the registered
 * listener.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;

/**
 * 表情适配器
 */
public class EmotionAdapter extends RecyclerView.Adapter<EmotionAdapter.EmotionHolder> {

    /**
     * Starts as empty arrays so that getItemCount returns 0 before setData is called.
     */
    private String[] emotionValues = new String[0];

    private int[] emotionImageIds = new int[0];

    /**
     * 设置数据
     */
    public void setData(String[] values, int[] imageIds) {
        // The two arrays are paired by index, so values[i] is the value of the image imageIds[i].
        this.emotionValues = values;
        this.emotionImageIds = imageIds;
        notifyDataSetChanged();
    }

    /**
     * 设置点击监听器
     */
    public void setOnItemClickListener(EmotionAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    private EmotionAdapter.OnItemClickListener mListener;

    @NonNull
    @Override
    public EmotionAdapter.EmotionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmotionAdapter.EmotionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_emotion_personal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmotionAdapter.EmotionHolder holder, final int position) {
        // Safe to index both arrays because getItemCount returns a non-zero count only when their
        // lengths match.
        holder.setItem(emotionValues[position], emotionImageIds[position]);
    }

    @Override
    public int getItemCount() {
        // When the lengths differ nothing is shown: 3 values and 2 ids give 0 items, not 2.
        return emotionValues.length != emotionImageIds.length ? 0 : emotionImageIds.length;
    }

    class EmotionHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.image_emotion)
        ImageView mEmotionIv;

        /**
         * Set in setItem on each bind and read by clickEmotion, so a recycled holder reports the
         * value of its current position.
         */
        String emotionValue;

        public EmotionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setItem(String emotionValue, int emotionImageId) {
            this.emotionValue = emotionValue;
            mEmotionIv.setImageResource(emotionImageId);
        }

        @OnClick(R2.id.image_emotion)
        void clickEmotion() {
            // The listener is optional; without one a click does nothing.
            if (mListener != null) {
                mListener.onItemClick(emotionValue);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String emotionValue);
    }
}
