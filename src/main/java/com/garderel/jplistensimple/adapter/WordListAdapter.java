/*
 * Lists Word entries in a RecyclerView, one card per word showing its word, word_ch and pron
 * values. onBindViewHolder colours the word text by the entry's userAnswer and formats pron. It
 * also wires taps: tapping either layout hands both layouts to AnimUtil, and the detail icon
 * reports the row position to the OnRecyclerViewItemClickListener if one is set. removeItem
 * changes the shared list and refreshes the rows.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldenix.play.IJKPlayer;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.util.AnimUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

public class WordListAdapter extends RecyclerView.Adapter{
    private IJKPlayer player;
    private Context mContext;
    /**
     * The list passed to the constructor, kept as is. removeItem removes from it directly, so the
     * caller's list changes too.
     */
    private List<Word> mWords;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private boolean isReverse = false;

    public WordListAdapter(Context context, List<Word> wordBeans){
        mContext=context;
        mWords=wordBeans;
        player = new IJKPlayer();
    }
    //删除数据
    public void removeItem(int position) {
        // position must be within the list, or remove throws. Calling notifyDataSetChanged after
        // notifyItemRemoved rebinds every row, so the positions captured by the click listeners
        // match the list again.
        mWords.remove(position);
        //删除动画
        notifyItemRemoved(position);
        //删除之后，数据会重新排列，如果你不去设置，则数据会出现错位，这就是在集合中删除数据的重要性。
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_word_collect,parent,false);
        RecyclerView.ViewHolder viewHolder=new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder,final int position) {
        Word wordBean=mWords.get(position);
        ((MyViewHolder)holder).txt_ch.setText(wordBean.getWord_ch());
        ((MyViewHolder)holder).txt_jp.setText(wordBean.getWord());
        // A userAnswer of 0 gives text_black, 1 gives colorPrimary, and any other value gives
        // red_error.
        if (wordBean.getUserAnswer()==0){
            ((MyViewHolder)holder).txt_jp.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }else if(wordBean.getUserAnswer()==1){
            ((MyViewHolder)holder).txt_jp.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            ((MyViewHolder)holder).txt_jp.setTextColor(mContext.getResources().getColor(R.color.red_error));
        }

            // An empty reading, or the literal text "null", clears the line, so a recycled card
            // keeps no old reading.
            if (!TextUtils.isEmpty(wordBean.getPron())&&!wordBean.getPron().equals("null")) {
                String pron="["+wordBean.getPron()+"]";
                try {
                    ((MyViewHolder) holder).txtPron.setText(URLDecoder.decode(pron, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // This branch shows the bracketed text undecoded. URLDecoder otherwise turns
                    // percent escapes into characters and "+" into a space.
                    e.printStackTrace();
                    ((MyViewHolder) holder).txtPron.setText(pron);
                }
            } else {
                ((MyViewHolder) holder).txtPron.setText("");
            }
            ((MyViewHolder) holder).llCh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped layout is passed first and the other layout second, with 500 as
                    // the last argument; the llJp listener below does the reverse.
                    AnimUtil.FlipAnimatorXViewShow(((MyViewHolder) holder).llCh,((MyViewHolder) holder).llJp, 500);
                }
            });
            ((MyViewHolder) holder).llJp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnimUtil.FlipAnimatorXViewShow(((MyViewHolder) holder).llJp,((MyViewHolder) holder).llCh, 500);
                }
            });
            ((MyViewHolder) holder).wordDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports the position captured at bind time, not the holder's current
                        // adapter position.
                        mOnItemClickListener.onItemClickListener(v, position);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return mWords.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type. RecyclerView pools holders by
        // type, so a holder is never reused for another position.
        return position;
    }

    /**
     * 设置回调监听
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }
    /**
     * RecyclerView的Item的回调事件
     */
    public interface OnRecyclerViewItemClickListener {
        /**
         * Receives the tapped detail icon and the row position captured at bind time.
         */
        void onItemClickListener(View view, int position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.txt_jp)
        TextView txt_jp;
        @BindView(R.id.txt_ch)
        TextView txt_ch;
        @BindView(R.id.ll_jp)
        LinearLayout llJp;
        @BindView(R.id.ll_ch)
        LinearLayout llCh;
        @BindView(R.id.txt_pron)
        TextView txtPron;
        @BindView(R.id.img_detail)
        ImageView wordDetail;

        public MyViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
