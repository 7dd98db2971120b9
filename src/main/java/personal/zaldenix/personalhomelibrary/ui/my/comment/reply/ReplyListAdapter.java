/*
 * Shows reply entries in a RecyclerView, one item_reply_personal row per entry, and routes two
 * taps out of each row. A tap on the send icon passes the reply's id, grade and username to the
 * SendMessage callback, and a tap on the avatar opens PersonalHomeActivity for that user. Callers
 * replace the list with setData and append pages with addData, and both calls redraw the whole
 * list. The adapter keeps the caller's list object and adds to it directly.
 */
package personal.zaldenix.personalhomelibrary.ui.my.comment.reply;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.ReplyListInfo;
import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.zaldenix.presonalhomelibrary.R;
import personal.zaldenix.presonalhomelibrary.R2;

public class ReplyListAdapter extends RecyclerView.Adapter<ReplyListAdapter.ReplyHolder> {
    /**
     * Null until setData is called; getItemCount then reports 0.
     */
    private List<ReplyListInfo.ReplyBean> mReplyList;
    private SendMessage mSendMessage;

    /**
     * Keeps the given list object itself, so later addData calls append into the caller's list.
     */
    public void setData(List<ReplyListInfo.ReplyBean> replyList) {
        mReplyList = replyList;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier setData with a list that supports addAll; it redraws every row, not just
     * the new range.
     */
    public void addData(List<ReplyListInfo.ReplyBean> replyList) {
        mReplyList.addAll(replyList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReplyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ReplyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reply_personal, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReplyHolder replyHolder, int i) {
        // Listeners are set on every bind because holders are reused, so each click must capture
        // the entry now at this position.
        replyHolder.setData(mReplyList.get(i));
        replyHolder.setListener(mReplyList.get(i));
    }

    @Override
    public int getItemCount() {
        return mReplyList != null ? mReplyList.size() : 0;
    }

    /**
     * Optional; while it is null, taps on the send icon are ignored.
     */
    public void setSendMessage(SendMessage sendMessage) {
        mSendMessage = sendMessage;
    }

    public class ReplyHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.image_user_round)
        CircleImageView mImageUser;
        @BindView(R2.id.iv_comment)
        ImageView mIvSend;
        @BindView(R2.id.iv_vip_statues)
        ImageView mIvVip;
        @BindView(R2.id.text_username)
        TextView mTextUsername;
        @BindView(R2.id.text_time)
        TextView mTextTime;
        @BindView(R2.id.text_message)
        TextView mTextMessage;

        public ReplyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ReplyListInfo.ReplyBean data) {
            // Both branches set visibility explicitly because a reused row may still show the
            // previous entry's state; the send icon and the iv_comment_word view change together.
            if (data.isShowReply) {
                mIvSend.setVisibility(View.VISIBLE);
                itemView.findViewById(R.id.iv_comment_word).setVisibility(View.VISIBLE);
            } else {
                mIvSend.setVisibility(View.GONE);
                itemView.findViewById(R.id.iv_comment_word).setVisibility(View.GONE);
            }
            // The placeholder avatar shows until the image for data.uid loads, and dontAnimate
            // turns off Glide's load animation.
            Glide.with(itemView.getContext())
                    .load(User.getUserImage(data.uid))
                    .placeholder(R.drawable.defaultavatar_personal)
                    .dontAnimate()
                    .into(mImageUser);
            mTextUsername.setText(data.username);
            mTextTime.setText(data.getTime());
            mTextMessage.setText(data.message);
            // isVip() picks between the vip and vipnot drawables.
            mIvVip.setImageDrawable(itemView.getContext().getResources().getDrawable(data.isVip() ? R.drawable.ic_mine_vip_personal : R.drawable.ic_mine_vipnot_personal));
        }

        public void setListener(ReplyListInfo.ReplyBean data) {
            mIvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mSendMessage != null) {
                        mSendMessage.send(data.id, data.grade, data.username);
                    }
                }
            });
            mImageUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens PersonalHomeActivity with the bound entry's uid and username.
                    itemView.getContext().startActivity(PersonalHomeActivity.buildIntent(itemView.getContext(), data.uid, data.username, 0));
                }
            });
        }
    }

    /**
     * Gets the reply's id, grade and username, in that order, when the row's send icon is tapped.
     */
    public interface SendMessage {
        void send(String id, String grade, String username);
    }
}
