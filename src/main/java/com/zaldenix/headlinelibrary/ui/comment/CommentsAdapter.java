/*
 * Shows a list of Comment objects in a RecyclerView, one row per comment, with author, avatar,
 * text, upvote count, on-demand translation and nested replies. onBindViewHolder passes each
 * Comment to CommentHolder.setItem, which rebuilds the row from the comment's fields and flags.
 * Click handlers flip those flags (isshowmore, isselectzan, isTrans) and redraw only the affected
 * part. Upvotes go through a CommentHolderPresenter, which answers through onUpVoteResult; there
 * the like is saved with HLDBManager under the adapter's uid. Translation is asynchronous, and a
 * result is shown only if the holder is still bound to the comment it was requested for.
 */
package com.zaldenix.headlinelibrary.ui.comment;

import android.app.Activity;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zaldenix.headlinelibrary.R;
import com.zaldenix.headlinelibrary.R2;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.data.model.Comment;
import com.zaldenix.headlinelibrary.data.model.ReplyComment;
import com.zaldenix.headlinelibrary.data.model.TranslateBean;
import com.zaldenix.headlinelibrary.data.remote.ApiRetrofit;
import com.zaldenix.headlinelibrary.data.remote.TranslateApi;
import com.zaldenix.headlinelibrary.util.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentsAdapter extends RecyclerView.Adapter<CommentsAdapter.CommentHolder> {

    /**
     * Starts empty, so getItemCount is 0 before setData. setData keeps the passed list itself, so
     * a later addData appends into the caller's list.
     */
    private List<Comment> mData = new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * Fetched once from the ApiRetrofit singleton in the constructor and shared by every holder.
     */
    private TranslateApi translateApi;
    private HLDBManager manager;
    /**
     * The current user's id. It is sent with each upvote and used as the key when the like is
     * saved.
     */
    private int uid;

    public CommentsAdapter(HLDBManager manager, int uid) {
        this.manager = manager;
        this.uid = uid;
        translateApi = ApiRetrofit.getInstance().getTranslateApi();
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout params, and RecyclerView attaches the
        // row itself.
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.headline_item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        holder.setItem(mData.get(position));
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    public void setData(List<Comment> data) {
        // Replaces the whole list and redraws every row. data must not be null, because
        // getItemCount reads its size.
        mData = data;
        notifyDataSetChanged();
    }

    public void addData(List<Comment> data) {
        // Appends and redraws every row, not just the inserted range.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener l) {
        mListener = l;
    }

    /**
     * Per-row view state (expanded replies, liked) is stored as flags on the Comment, not in the
     * holder. A recycled holder therefore restores the right state for whichever item it is bound
     * to next; a translation is reset to the original text on bind.
     */
    class CommentHolder extends RecyclerView.ViewHolder implements CommentHolderMvpView {

        @BindView(R2.id.user_pics)
        CircleImageView user_pic;
        @BindView(R2.id.comment_item_usernames)
        TextView user_name;
        @BindView(R2.id.comment_user_vips)
        ImageView user_vip;
        @BindView(R2.id.comment_item_contents)
        TextView user_content;
        @BindView(R2.id.comment_item_sendtimes)
        TextView user_time;
        @BindView(R2.id.get_mores)
        TextView comment_more;
        @BindView(R2.id.more_comments)
        RecyclerView comment_more_list;
        @BindView(R2.id.comment_like_counts)
        TextView comment_like_count;

        @BindView(R2.id.comment_show_lin)
        LinearLayout comment_show_lin;
        @BindView(R2.id.comment_positions)
        TextView comment_one_pos;
        @BindView(R2.id.comment_names)
        TextView comment_one_usn;
        @BindView(R2.id.comment_contents)
        TextView comment_one_con;
        @BindView(R2.id.comment_citem_sendtime)
        TextView comment_one_tim;
        @BindView(R2.id.iv_trans)
        ImageView iv_trans;


        /**
         * The comment currently shown. It is replaced on every setItem, and async callbacks
         * compare against it to detect a rebound row.
         */
        private Comment comment;
        /**
         * One ReplyAdapter per holder, created once and refilled on each bind that expands the
         * replies.
         */
        private ReplyAdapter mAdapter;
        private CommentHolderPresenter mPresenter;

        public CommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The presenter is tied to this holder for its whole life. It reports upvote outcomes
            // back through onUpVoteResult.
            mPresenter = new CommentHolderPresenter();
            mPresenter.attachView(this);

            comment_more_list.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            mAdapter = new ReplyAdapter();
            comment_more_list.setAdapter(mAdapter);


        }

        private void setFirstReply() {
            // Reads replies.get(0), so it needs at least one reply; setItem calls it only inside
            // its hasReply() branch. The position label is always "1".
            ReplyComment replyComment = comment.replies.get(0);
            comment_one_tim.setText(replyComment.createDate);
            comment_one_usn.setText(replyComment.getUsername() + ":");
            comment_one_pos.setText("1");
            comment_one_con.setText(replyComment.shuoShuo);
        }

        private void setReplyPart() {
            // When expanded, the one-line preview is hidden and the full reply list is filled and
            // shown. When collapsed, only the first reply is previewed.
            if (comment.isshowmore) {
                comment_show_lin.setVisibility(View.GONE);
                comment_more.setText("点击收起");
                comment_more_list.setVisibility(View.VISIBLE);
                mAdapter.setData(comment.replies);
            } else {
                comment_show_lin.setVisibility(View.VISIBLE);
                setFirstReply();
                comment_more.setText("点击显示更多评论");
                comment_more_list.setVisibility(View.GONE);
            }
        }

        private void setUpVotePart() {
            comment_like_count.setText(String.valueOf(comment.agreeCount));
            // The icon is drawn to the right of the count: the selected drawable if this user
            // already liked the comment, otherwise the unselected one.
            int resId = comment.isselectzan ? R.drawable.headline_comment_upvote_selected : R.drawable.headline_comment_upvote_unselected;
            comment_like_count.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        }

        public void setItem(Comment comment) {
            this.comment = comment;
            // Falls back to Userid when UserName is null or empty.
            user_name.setText(TextUtils.isEmpty(comment.UserName) ? comment.Userid : comment.UserName);
            user_time.setText(comment.CreateDate);
            user_content.setText(comment.ShuoShuo);
            // Every bind resets the translation, so a recycled holder shows the original text with
            // the matching icon.
            comment.isTrans = false;
            iv_trans.setImageResource(R.drawable.headline_ic_ch_en);

            // vip must not be null. "0" hides the badge and greys the name; any other value shows
            // the badge with a gold name.
            if (comment.vip.equals("0")) {
                user_vip.setVisibility(View.GONE);
                user_name.setTextColor(Color.parseColor("#505050"));
            } else {
                user_vip.setVisibility(View.VISIBLE);
                user_name.setTextColor(Color.parseColor("#E2AF48"));
            }

            // Shows the loading image while the avatar downloads and the failed image if it cannot
            // be loaded.
            Glide.with(itemView.getContext()).load(comment.ImgSrc)
                    .placeholder(R.drawable.headline_loading).error(R.drawable.headline_failed)
                    .fitCenter().into(user_pic);
            setUpVotePart();
            // There are three layouts: no replies hides the whole reply area; exactly one shows
            // just the preview with no toggle; more than one shows the toggle and follows
            // isshowmore. Each branch sets all three views, because a recycled holder may still
            // carry another row's visibility.
            if (comment.hasReply()) {
                if (comment.replies.size() > 1) {
                    comment_more.setVisibility(View.VISIBLE);
                    setReplyPart();
                } else {
                    comment_more.setVisibility(View.GONE);
                    comment_more_list.setVisibility(View.GONE);
                    comment_show_lin.setVisibility(View.VISIBLE);
                    setFirstReply();
                }
            } else {
                comment_show_lin.setVisibility(View.GONE);
                comment_more.setVisibility(View.GONE);
                comment_more_list.setVisibility(View.GONE);
            }

        }

        @OnClick(R2.id.iv_trans)
        void transContent() {

            // Going back to the original needs no request: the text is restored from ShuoShuo and
            // the flag is cleared.
            if (comment.isTrans) {
                user_content.setText(comment.ShuoShuo);
                iv_trans.setImageResource(R.drawable.headline_ic_ch_en);
                comment.isTrans = false;
            } else {


                // Captures the comment at request time so the callback can tell whether the holder
                // has since been bound to another comment.
                final Comment target = comment;
                translateApi.getTranslate("https://translate.example/test/translate", target.ShuoShuo, "tochinese").
                        enqueue(new Callback<TranslateBean>() {
                            @Override
                            public void onResponse(@NonNull Call<TranslateBean> call,
                                                   @NonNull Response<TranslateBean> response) {
                                // The row's context is cast to Activity, so the list must be
                                // hosted in an Activity context. If that Activity is destroyed,
                                // the views are left alone.
                                if (!((Activity) itemView.getContext()).isDestroyed()) {
                                    TranslateBean translateBean = response.body();
                                    // Example: a request for comment A is sent, then the row is
                                    // rebound to B. Now comment is B, not A, so A's translation is
                                    // not drawn on B's row and A.isTrans stays false. A result
                                    // other than "1" also changes nothing.
                                    if (comment == target && translateBean != null && "1".equals(translateBean.getResult())) {
                                        target.isTrans = true;
                                        iv_trans.setImageResource(R.drawable.headline_ic_en_ch);
                                        user_content.setText(translateBean.getSen());
                                    }
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<TranslateBean> call, @NonNull Throwable t) {
                                if (!((Activity) itemView.getContext()).isDestroyed()) {
                                    // The flag stays false after a failure, so the next tap sends
                                    // a new request.
                                    target.isTrans = false;
                                }
                            }
                        });
            }
        }

        @OnClick(R2.id.linear_container)
        void clickItem() {
            // The listener is optional; without one, tapping a row does nothing.
            if (mListener != null) {
                mListener.onItemClick(this.comment);
            }
        }

        @OnClick(R2.id.get_mores)
        void clickMore() {
            // The flag is stored on the Comment, so the expanded or collapsed state survives
            // recycling and is restored by setItem.
            comment.isshowmore = !comment.isshowmore;
            setReplyPart();
        }

        @OnClick(R2.id.comment_like_counts)
        void clickLike() {
            // An already-liked comment is not sent again; the tap is ignored.
            if (!comment.isselectzan) {
                mPresenter.upVoteComment(comment, uid);
            }
        }

        @Override
        public void showMessage(String message) {
            Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onUpVoteResult(Comment comment, int uid, boolean result) {
            // On success the like is saved under uid and comment id, and the Comment is updated
            // even if the row has been rebound. For example, agreeCount goes from 4 to 5. The
            // views are redrawn only if this holder still shows that comment.
            if (result) {
                manager.saveClickZan(String.valueOf(uid), comment.id);
                comment.isselectzan = true;
                comment.agreeCount++;
                if (this.comment == comment) {
                    setUpVotePart();
                }
            }
        }
    }

    /**
     * Receives the Comment of the row whose container was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(Comment comment);
    }
}
