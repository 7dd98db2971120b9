/*
 * Lists join requests for groups, one row per NoticeBean, with agree and refuse buttons. setData
 * replaces the rows and addData appends a later page; both redraw the whole list. A tap on either
 * button calls the listener with the choice, the requesting user's uid and the group id, leaving
 * the request itself to the host.
 */
package personal.iyuba.personalhomelibrary.ui.message.groupNotice;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import personal.iyuba.presonalhomelibrary.R;
import personal.zaldenix.personalhomelibrary.data.model.NoticeBean;

/**
 * Rows of requests to join a group; the admin agrees to or refuses each.
 */
public class GroupNoticeListAdapter extends RecyclerView.Adapter<GroupNoticeListAdapter.NoticeHolder> {
    private List<NoticeBean> mData = new ArrayList<>();
    private SetUserRequestListener mListener;

    public void setData(List<NoticeBean> data) {
        // Copying the list keeps later changes to the caller's list out of the adapter, and lets
        // addData append without touching it. A null list throws.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<NoticeBean> data) {
        // Appends to the adapter's own copy; callers should pass only the next page, as duplicates
        // are not filtered.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SetUserRequestListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public NoticeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_group_notice_personal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface SetUserRequestListener {
        void onSetRequest(boolean isAgree, int toUid, int groupId);
    }

    class NoticeHolder extends RecyclerView.ViewHolder {
        private final TextView mTextName;
        private final TextView mTextReason;
        private final TextView mTextAgree;
        private final TextView mTextRefuse;

        NoticeHolder(View itemView) {
            super(itemView);
            mTextName = itemView.findViewById(R.id.text_username);
            mTextReason = itemView.findViewById(R.id.text_body);
            mTextAgree = itemView.findViewById(R.id.tv_agree);
            mTextRefuse = itemView.findViewById(R.id.tv_refuse);
        }

        /**
         * Rows are recycled, so both listeners are set again on every bind to capture this row's
         * bean; reusing old ones would answer for a different request.
         */
        void setData(final NoticeBean bean) {
            mTextName.setText(bean.username + " 申请加入 " + bean.grouptitle);
            mTextReason.setText(bean.reason);
            mTextAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mListener is read at tap time, so a listener set after binding still gets
                    // the taps; with none set, taps do nothing.
                    if (mListener != null) {
                        mListener.onSetRequest(true, bean.uid, bean.groupid);
                    }
                }
            });
            mTextRefuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSetRequest(false, bean.uid, bean.groupid);
                    }
                }
            });
        }
    }
}
