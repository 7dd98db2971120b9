/*
 * Shows a group's members in a RecyclerView. Delete mode reveals a check box per row that writes
 * straight into that member's isDelete flag, and the caller reads the flags back from mItemList. A
 * row click does nothing without a listener. With one, isAt decides between posting an AtEvent and
 * calling setFinish, or asking to change that member's nickname.
 */
package personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.personalhomelibrary.event.AtEvent;
import personal.iyuba.presonalhomelibrary.R;
import personal.zaldenix.personalhomelibrary.data.model.AtBean;
import personal.zaldenix.personalhomelibrary.data.model.MemberBean;

/**
 * Rows of a group's members. In delete mode each row has a check box that marks the member;
 * with a listener a click either picks the member to @-mention (isAt: posts AtEvent and finishes)
 * or asks to change the member's nickname.
 */
public class MemberManageAdapter extends RecyclerView.Adapter<MemberManageAdapter.MemberHolder> {
    /**
     * setData replaces this by reference, so the adapter and its caller share one list; it must
     * not be null, because getItemCount reads its size.
     */
    public List<MemberBean> mItemList = new ArrayList<>();
    /**
     * Read at click time, so a change affects rows that are already bound without a rebind.
     */
    public boolean isAt;
    private boolean mDelete;
    private SetClickListener mListener;

    public void setData(List<MemberBean> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so each check box shows or hides at once.
     */
    public void setDelete(boolean delete) {
        mDelete = delete;
        notifyDataSetChanged();
    }

    public void setListener(SetClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_manage_personal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
        holder.setData(mItemList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    public interface SetClickListener {
        void setChangeNickName(String name, int uId, int position);

        void setFinish();
    }

    class MemberHolder extends RecyclerView.ViewHolder {
        private final ImageView mImageHead;
        private final TextView mTextName;
        private final CheckBox mCheckDelete;

        MemberHolder(View itemView) {
            super(itemView);
            mImageHead = itemView.findViewById(R.id.image_user_head);
            mTextName = itemView.findViewById(R.id.text_username);
            mCheckDelete = itemView.findViewById(R.id.cb_delete);
        }

        void setData(final MemberBean bean, final int position) {
            Glide.with(itemView.getContext()).load(bean.uimage).placeholder(R.drawable.defaultavatar_personal)
                    .dontAnimate().into(mImageHead);
            mTextName.setText(bean.uname);
            // The old listener is removed before setChecked; otherwise, on a recycled row,
            // restoring this member's state would fire the previous member's listener and
            // overwrite that member's isDelete.
            mCheckDelete.setOnCheckedChangeListener(null);
            mCheckDelete.setVisibility(mDelete ? View.VISIBLE : View.GONE);
            mCheckDelete.setChecked(bean.isDelete);
            mCheckDelete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The mark lives on the bean, so checks survive scrolling and row recycling.
                    bean.isDelete = isChecked;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) {
                        return;
                    }
                    if (isAt) {
                        // The AtBean carries the member's name and uid for the mention.
                        EventBus.getDefault().post(new AtEvent(new AtBean(bean.uname, bean.getUid())));
                        mListener.setFinish();
                    } else {
                        // The position is the one captured at bind time, passed so the caller can
                        // update that row.
                        mListener.setChangeNickName(bean.uname, bean.getUid(), position);
                    }
                }
            });
        }
    }
}
