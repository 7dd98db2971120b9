/*
 * RecyclerView adapter that shows each BasicDLPart in a DLHolder row. A tap posts a DLItemEvent on
 * the default EventBus, carrying the whole list and the row's position. A long press opens a
 * confirmation dialog; on confirm, the item is removed from the list, its download task is
 * cancelled through DLManager, its database record is deleted and the OnItemDeleteListener is
 * told. setItems replaces the list wholesale, and later removals change that same list object.
 */
package com.zaldenix.module.dl;

import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class DLAdapter extends RecyclerView.Adapter<DLAdapter.DLHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setItems is called. setItems then swaps in the
     * caller's list.
     */
    private List<BasicDLPart> mData = new ArrayList<>();
    private final DLManager mDLManager = DLManager.getInstance();
    private final BasicDLDBManager mDBManager = BasicDLDBManager.getInstance();

    private OnItemDeleteListener mItemDeleteListener;

    void setOnItemDeleteListener(OnItemDeleteListener l){
        mItemDeleteListener = l;
    }

    @NonNull
    @Override
    public DLHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DLHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.basic_item_dl_part, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DLHolder holder, int position) {
        holder.setItem(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the given list object rather than copying it, then redraws every row.
     */
    public void setItems(List<BasicDLPart> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class DLHolder extends RecyclerView.ViewHolder {

        private BasicDLPart item;

        @BindView(R2.id.image_part)
        ImageView mPartIv;
        @BindView(R2.id.image_media)
        ImageView mMediaTypeIv;
        @BindView(R2.id.text_title)
        TextView mTitleTv;
        @BindView(R2.id.text_category)
        TextView mCategoryTv;
        @BindView(R2.id.text_datetime)
        TextView mDatetimeTv;

        public DLHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void setItem(BasicDLPart item) {
            this.item = item;
            // TextUtils.isEmpty is true for both null and "", so either case falls back to the
            // original title.
            if(TextUtils.isEmpty(item.getTitleCn())){
                mTitleTv.setText(item.getTitle());
            }else {
                mTitleTv.setText(item.getTitleCn());
            }
            mCategoryTv.setText(item.getCategoryName());
            // Shows only the first ten characters. Null or shorter values clear the field.
            if(item.getCreateTime() != null && item.getCreateTime().length() >= 10) {
                mDatetimeTv.setText(item.getCreateTime().substring(0, 10));
            } else {
                mDatetimeTv.setText("");
            }
            // A null type leaves the media icon as the view last showed it.
            if(item.getType() != null) {
                mMediaTypeIv.setImageResource(getMediaTypeSign(item.getType()));
            }
            // Glide shows basic_dl_loading until the cover from getPic loads, then cross-fades the
            // cover in.
            Glide.with(itemView.getContext()).load(item.getPic())
                    .placeholder(R.drawable.basic_dl_loading).crossFade().into(mPartIv);
        }

        @OnClick(R2.id.linear_container)
        void clickItem(View v){
            // The event carries the shared list plus this row's current position, so a receiver
            // can find the tapped item within the list.
            EventBus.getDefault().post(new DLItemEvent(mData, getAdapterPosition()));
        }

        @OnLongClick(R2.id.linear_container)
        boolean longClickItem(View v){
            new AlertDialog.Builder(itemView.getContext())
                    .setTitle(R.string.delete)
                    .setMessage(R.string.basic_dl_delete_confirmation)
                    .setIcon(R.drawable.basic_dl_ic_delete)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Removal goes by object, not by index. The task lookup, the cancel
                            // and the database delete that follow all use this same item's
                            // downtag, id and type.
                            mData.remove(item);
                            notifyItemRemoved(getAdapterPosition());
                            DLTaskInfo task = mDLManager.getDLTaskInfo(item.getDownTag());
                            mDLManager.cancelTask(task, true);
                            mDBManager.deleteBasicHDsDLPart(item.getId(), item.getType());
                            // The listener is optional. DLActivity sets it so it can post a change
                            // event when it is destroyed.
                            if (mItemDeleteListener != null) {
                                mItemDeleteListener.onItemDelete(item);
                            }
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
            // Returning true consumes the long press, so the click handler does not also fire.
            return true;
        }

        /**
         * Maps seven exact, case-sensitive type strings to the video icon. Any other value gets
         * the audio icon, so "ted" gives video while "TED" gives audio.
         */
        private int getMediaTypeSign(String type) {
            switch (type) {
                case "ted":
                case "meiyu":
                case "voavideo":
                case "bbcwordvideo":
                case "topvideos":
                case "japanvideos":
                case "series":
                    return R.drawable.basic_dl_ic_video;
                default:
                    return R.drawable.basic_dl_ic_audio;
            }
        }
    }

    /**
     * Called after a confirmed deletion with the removed item.
     */
    interface OnItemDeleteListener {

        void onItemDelete(BasicDLPart item);
    }
}
