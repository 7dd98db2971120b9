/*
 * Backs the favorites list by binding each collected item to a row and running a delete mode, in
 * which rows show checkboxes and checked items gather in a selection list. The fragment calls
 * startDelete, then commitDelete or cancelDelete. Commit drops the selected items from the list,
 * writes them back through the database manager with both flags set to "0", and notifies the
 * listener. Outside delete mode, a tap posts an event with the whole list and the tapped position,
 * and a long press offers a single-item delete that follows the same write path.
 */
package com.zaldenix.module.favor.ui;

import android.content.DialogInterface;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.zaldenix.module.favor.R;
import com.zaldenix.module.favor.R2;
import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.favor.data.model.BasicFavorPart;
import com.zaldenix.module.favor.event.FavorItemEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

class FavorAdapter extends RecyclerView.Adapter<FavorAdapter.FavorHolder> {

    /**
     * Holds the very list passed to setItems rather than a copy, so removals here also change the
     * caller's list.
     */
    private List<BasicFavorPart> mData;
    /**
     * Filled by the row checkboxes and cleared only when a new delete pass starts. A cancel leaves
     * its contents in place until the next startDelete clears them.
     */
    private List<BasicFavorPart> mSelectedData;
    private boolean mDeleteMode; // 删除模式
    private OnDeleteCompleteListener mDeleteListener;

    FavorAdapter() {
        mData = new ArrayList<>();
        mSelectedData = new ArrayList<>();
        mDeleteMode = false;
    }

    interface OnDeleteCompleteListener {

        void onDeleteComplete();
    }

    void startDelete() {
        mDeleteMode = true;
        mSelectedData.clear();
        // A full refresh makes every visible row rebind and show its checkbox.
        notifyDataSetChanged();
    }

    void cancelDelete() {
        mDeleteMode = false;
        // Rebinding hides the checkboxes, and the data list is left untouched.
        notifyDataSetChanged();
    }

    void commitDelete() {
        mDeleteMode = false;
        // Example: with 5 items and 2 checked, the list keeps 3, the 2 removed items are written
        // with flag and synflg "0", and the listener fires once. With none checked, the rows are
        // only redrawn to hide the checkboxes.
        if (mSelectedData.size() > 0) {
            mData.removeAll(mSelectedData);
            notifyDataSetChanged();
            for (BasicFavorPart item : mSelectedData) {
                item.setFlag("0");
                item.setSynflg("0");
            }
            BasicFavorDBManager.getInstance().updateBasicHDsFavorPart(mSelectedData);
            if (mDeleteListener != null) {
                mDeleteListener.onDeleteComplete();
            }
        } else {
            notifyDataSetChanged();
        }
    }

    void setOnDeleteCompleteListener(OnDeleteCompleteListener listener) {
        mDeleteListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public FavorAdapter.FavorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavorHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.basic_item_favor_part, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavorHolder holder, int position) {
        holder.setItem(mData.get(position));
    }

    public void setItems(List<BasicFavorPart> data) {
        mData = data;
        notifyDataSetChanged();
    }

    class FavorHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.text_title)
        TextView mTitleTv;
        @BindView(R2.id.image_part)
        ImageView mPartIv;
        @BindView(R2.id.text_category)
        TextView mCategoryTv;
        @BindView(R2.id.text_datetime)
        TextView mDatetimeTv;
        @BindView(R2.id.image_media)
        ImageView mMediaTypeIv;

        CheckBox mCheckBox;

        private BasicFavorPart item;

        FavorHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            mCheckBox = itemView.findViewById(R.id.checkbox);
            // The listener reads the holder's current item, so toggling the box adds or removes
            // whichever item the row is bound to at that moment; the contains check keeps an item
            // from being added twice.
            mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        if (!mSelectedData.contains(item)) {
                            mSelectedData.add(item);
                        }
                    } else {
                        mSelectedData.remove(item);
                    }
                }
            });
        }

        @OnClick(R2.id.linear_container)
        void clickItem(android.view.View v) {
            // In delete mode a tap toggles the checkbox, which updates the selection through its
            // listener.
            if (mDeleteMode) {
                mCheckBox.toggle();
            } else {
                EventBus.getDefault().post(new FavorItemEvent(mData, getAdapterPosition()));
            }
        }

        @OnLongClick(R2.id.linear_container)
        boolean longClickItem(android.view.View v) {
            // Returns true only when the dialog is shown, which consumes the press; in delete mode
            // it returns false and the press passes through.
            if (!mDeleteMode) {
                new android.support.v7.app.AlertDialog.Builder(itemView.getContext()).setTitle(R.string.delete)
                        .setMessage(R.string.basic_favor_delete_confirmation).setIcon(android.R.drawable.ic_menu_delete)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The item leaves the list before notifyItemRemoved, and
                                // getAdapterPosition still gives its old index because the adapter
                                // has not been told of the removal yet.
                                mData.remove(item);
                                notifyItemRemoved(getAdapterPosition());
                                item.setFlag("0");
                                item.setSynflg("0");
                                BasicFavorDBManager.getInstance().updateBasicHDsFavorPart(item);
                                if (mDeleteListener != null) {
                                    mDeleteListener.onDeleteComplete();
                                }
                            }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                }).create().show();
                return true;
            }
            return false;
        }

        void setItem(BasicFavorPart item) {
            // Assigned before setChecked below, because setChecked can fire the checkbox listener,
            // which must see this row's item.
            this.item = item;
            if (mDeleteMode) {
                mCheckBox.setVisibility(View.VISIBLE);
                mCheckBox.setChecked(mSelectedData.contains(item));
            } else {
                mCheckBox.setVisibility(View.GONE);
            }
            // An empty or null titleCn falls back to title.
            if (TextUtils.isEmpty(item.getTitleCn())) {
                mTitleTv.setText(item.getTitle());
            } else {
                mTitleTv.setText(item.getTitleCn());
            }
            mCategoryTv.setText(item.getCategoryName());
            // Only the first 10 characters are shown. Shorter or null values clear the text.
            if (item.getCreateTime() != null && item.getCreateTime().length() >= 10) {
                mDatetimeTv.setText(item.getCreateTime().substring(0, 10));
            } else {
                mDatetimeTv.setText("");
            }
            // A switch on a null String throws, so a null type skips the icon lookup.
            if (item.getType() != null) {
                mMediaTypeIv.setImageResource(getMediaTypeSign(item.getType()));
            }
            // Glide shows the loading drawable until the picture arrives, then cross-fades it in.
            Glide.with(itemView.getContext()).load(item.getPic()).placeholder(R.drawable.basic_favor_loading).crossFade().into(mPartIv);
        }

        @DrawableRes
        private int getMediaTypeSign(String type) {
            int icon;
            switch (type) {
                case "news":
                    icon = R.drawable.basic_favor_ic_text;
                    break;

                case "voavideo":
                case "meiyu":
                case "ted":
                case "bbcwordvideo":
                case "topvideos":
                case "japanvideos":
                case "series":
                    icon = R.drawable.basic_favor_ic_video;
                    break;

                default:
                    icon = R.drawable.basic_favor_ic_audio;
                    break;
            }
            return icon;
        }

    }

}
