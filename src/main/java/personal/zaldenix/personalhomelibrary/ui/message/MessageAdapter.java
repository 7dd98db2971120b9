package personal.zaldenix.personalhomelibrary.ui.message;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import personal.zaldenix.personalhomelibrary.data.local.HLDBManager;
import personal.zaldenix.personalhomelibrary.data.model.ChatListBean;
import personal.iyuba.personalhomelibrary.helper.PersonalSPHelper;
import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;
import personal.iyuba.personalhomelibrary.ui.groupChat.GroupChatManageActivity;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.ui.message.groupNotice.GroupNoticeListActivity;
import personal.iyuba.personalhomelibrary.utils.UserUtil;
import personal.zaldenix.presonalhomelibrary.R;
import personal.zaldenix.presonalhomelibrary.R2;

/**
 * Lists chat rows of three kinds, chosen by flag: "two" for one-to-one chats, "system" for group
 * notices and "special" for group chats. Holders are recycled, so each bind must reset every view
 * and listener it touches.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageHolder> {

    private List<ChatListBean.MessageUser> mData;
    private OnItemClickListener mListener;
    private HLDBManager manager;

    /**
     * Starts with an empty list so that getItemCount and addData work before setData is ever
     * called.
     */
    public MessageAdapter() {
        mData = new ArrayList<>();
        manager = HLDBManager.getInstance();
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message_letter_personal, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        holder.setItem(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the passed list itself instead of a copy. It must not be null, since getItemCount
     * reads its size.
     */
    public void setData(List<ChatListBean.MessageUser> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<ChatListBean.MessageUser> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(ChatListBean.MessageUser messageLetter);
    }

    class MessageHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.text_datetime)
        TextView mDatetimeTv;
        @BindView(R2.id.text_last_message)
        TextView mLastMessageTv;
        @BindView(R2.id.image_portrait)
        ImageView mPortraitIv;
        @BindView(R2.id.tv_num)
        TextView mNumTv;
        @BindView(R2.id.text_state_info)
        TextView mInfoTv;
        @BindView(R2.id.tv_at_flag)
        TextView mTvAtFlag;
        ChatListBean.MessageUser messageLetter;

        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every bind replaces the held item, so the click listeners always report the row
         * currently shown.
         */
        public void setItem(ChatListBean.MessageUser messageLetter) {
            this.messageLetter = messageLetter;
            // Cleared first because only the "special" branch can show the @ marker, and a
            // recycled holder may still be showing it.
            mTvAtFlag.setVisibility(View.GONE);
            if (messageLetter.flag.equals("two")) {
                int uid;
                // Shows the other party. When the message has no recipient, or was sent to the
                // current user, that party is the sender. For example, if the current user is 5,
                // both 9→5 and 5→9 show user 9.
                if (messageLetter.toUid == 0 ||
                        (messageLetter.toUid != 0 && messageLetter.toUid == PersonalManager.getInstance().getUserId())) {
                    uid = messageLetter.fromUid;
                } else {
                    uid = messageLetter.toUid;
                }
                String name = manager.getUserName(uid);
                if (TextUtils.isEmpty(name)) {
                    // With no locally known name, the numeric id is shown instead, for example
                    // "9".
                    name = uid + "";
                }
                // Stored on the item so that onItemClick receives the resolved name.
                messageLetter.userName = name;
                mInfoTv.setText(name);
                String url = UserUtil.getUserImage(uid);
                setImage(url, mPortraitIv);
                setClickChat(uid, name);
                mLastMessageTv.setText(messageLetter.note);

            } else if (messageLetter.flag.equals("system")) {
                mInfoTv.setText("系统群消息");
                mPortraitIv.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.ic_system_message_personal));
                // Default text for notices about other users, or for types not listed below: the
                // note followed by the group title.
                String message = messageLetter.note + messageLetter.groupTitle;
                if (messageLetter.userId == PersonalManager.getInstance().getUserId()) {
                    switch (messageLetter.type) {
                        case -1:
                            message = "你被移出群" + messageLetter.groupTitle;
                            break;
                        case 0:
                            message = "你申请加入群" + messageLetter.groupTitle;
                            break;
                        case 1:
                            message = "管理员同意你加入群" + messageLetter.groupTitle;
                            break;
                        case 2:
                            message = "管理员拒绝你加入群" + messageLetter.groupTitle;
                            break;
                        case 4:
                            message = "你退出群" + messageLetter.groupTitle;
                            break;
                    }
                }
                mLastMessageTv.setText(message);

                // Order matters here. setClickChat installs an item click, and the listener below
                // replaces it so the row opens the notice list. With uid 0, the portrait opens
                // group management.
                setClickChat(0, "");
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemView.getContext().startActivity(new Intent(
                                itemView.getContext(), GroupNoticeListActivity.class));
                    }
                });
            } else if (messageLetter.flag.equals("special")) {
                mInfoTv.setText(messageLetter.groupTitle);
                setImage(messageLetter.groupImage, mPortraitIv);

                mLastMessageTv.setText(messageLetter.fromUName + "：" + messageLetter.note);
                setClickChat(0, "");
                if (messageLetter.atFlag == 1) {//有人@我
                    mTvAtFlag.setVisibility(View.VISIBLE);
                } else {
                    mTvAtFlag.setVisibility(View.GONE);
                }
            }

            // Text size is set on every path because a recycled holder may still carry the 8sp
            // size used for "New".
            if (messageLetter.flag.equals("special")) {
                mNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                // A group row counts as new when its dateline is later than the time stored for
                // that group.
                if (messageLetter.dateline > PersonalSPHelper.getInstance().getGroupMessageTime(messageLetter.groupId)) {
                    mNumTv.setVisibility(View.VISIBLE);
                    mNumTv.setText("New");
                } else {
                    mNumTv.setVisibility(View.GONE);
                }
            } else {
                if (messageLetter.newflg > 0) {
                    mNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    mNumTv.setVisibility(View.VISIBLE);
                    mNumTv.setText(String.valueOf(messageLetter.newflg));
                } else {
                    mNumTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    mNumTv.setVisibility(View.GONE);
                }
            }
            CharSequence date;
            // dateline is in seconds, and multiplying by 1000 gives milliseconds, for example 1500
            // s → 1,500,000 ms. The year is shown only when it differs from the current one.
            if (isSameYear(messageLetter.dateline * 1000L, System.currentTimeMillis())) {
                date = DateFormat.format("MM-dd kk:mm", messageLetter.dateline * 1000L);
            } else {
                date = DateFormat.format("yyyy-MM-dd kk:mm", messageLetter.dateline * 1000L);
            }
            mDatetimeTv.setText(date);
        }

        /**
         * uid 0 marks a group row, so the portrait opens group management for
         * messageLetter.groupId instead of a user's home page. An item click notifies the listener
         * and then redraws the whole list.
         */
        private void setClickChat(final int uid, String name) {
            mPortraitIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (uid != 0) {
                        Intent intent = PersonalHomeActivity.buildIntent(itemView.getContext(), uid, name, 0);
                        itemView.getContext().startActivity(intent);
                    } else {
                        GroupChatManageActivity.start(itemView.getContext(), messageLetter.groupId, true);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(messageLetter);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Shows the default avatar until loading finishes, rounds all corners by 100 and skips the
         * fade-in.
         */
        private void setImage(String path, ImageView imageView) {
            Glide.with(itemView.getContext())
                    .load(path)
                    .bitmapTransform(new RoundedCornersTransformation(itemView.getContext(), 100, 0,
                            RoundedCornersTransformation.CornerType.ALL))
                    .placeholder(R.drawable.defaultavatar_personal)
                    .dontAnimate()
                    .into(imageView);
        }

        /**
         * Compares only the two-digit "yy" year of both times, formatted in the default time zone.
         */
        private boolean isSameYear(long time1, long time2) {
            SimpleDateFormat sdf = new SimpleDateFormat("yy");
            Date day1 = new Date(time1);
            Date day2 = new Date(time2);
            int temp = Integer.parseInt(sdf.format(day1)) - Integer.parseInt(sdf.format(day2));
            return temp == 0;
        }
    }

    private String replaceExpressPath(String html) {
        return html.replaceAll("(.*?)src=\"(.*?)", "$1src=\"http://static.example/$2");
    }

    @SuppressLint("SdCardPath")
    private final Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable;
            drawable = Drawable.createFromPath("/mnt/sdcard/com.zaldenix.iyubaclient/comcom/" + source.substring(source.lastIndexOf("/") + 1));
            drawable.setBounds(0, 0, 30, 30);
            return drawable;
        }
    };
}
