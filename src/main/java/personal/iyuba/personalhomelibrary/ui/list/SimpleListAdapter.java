/*
 * RecyclerView adapter for follow rows, each showing an avatar loaded with Glide from the user id,
 * the username, and a VIP or non-VIP icon. Tapping a row opens PersonalHomeActivity for that user.
 * setData replaces the list and addData appends to it, so setData must first be given a non-null,
 * modifiable list. Both call notifyDataSetChanged, which redraws every row.
 */
package personal.iyuba.personalhomelibrary.ui.list;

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

import personal.zaldenix.personalhomelibrary.data.model.User;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.presonalhomelibrary.R;
import personal.iyuba.presonalhomelibrary.R2;

public class SimpleListAdapter extends RecyclerView.Adapter<SimpleListAdapter.SimpleListHolder> {
  /**
   * Null until setData is called; it is the caller's own list object, not a copy.
   */
  private List<FollowItem> mItemList;

  public void setData(List<FollowItem> itemList) {
    mItemList = itemList;
    notifyDataSetChanged();
  }

  /**
   * Appends into the list passed to setData, so that list is changed too; calling this before
   * setData throws a NullPointerException.
   */
  public void addData(List<FollowItem> itemList) {
    mItemList.addAll(itemList);
    notifyDataSetChanged();
  }

  @Override @NonNull
  public SimpleListHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    return new SimpleListHolder(
        LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_simple_list_personal,
            viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull SimpleListHolder simpleListHolder, int position) {
    simpleListHolder.setData(mItemList.get(position));
    simpleListHolder.setListener(mItemList.get(position));
  }

  @Override public int getItemCount() {
    // A null list counts as zero rows, so the adapter can be attached before any data arrives.
    return mItemList != null ? mItemList.size() : 0;
  }

  public class SimpleListHolder extends RecyclerView.ViewHolder {
    @BindView(R2.id.image_user_round) CircleImageView mImageUserRound;
    @BindView(R2.id.text_username) TextView mTextUsername;
    @BindView(R2.id.iv_vip_statues) ImageView mIvVipStatues;

    public SimpleListHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    /**
     * The placeholder shows until the avatar loads, and dontAnimate turns off Glide's fade-in for
     * this target.
     */
    public void setData(FollowItem bean) {
      Glide.with(itemView.getContext())
          .load(User.getUserImage(bean.userId))
          .placeholder(R.drawable.defaultavatar_personal)
          .dontAnimate()
          .into(mImageUserRound);
      mTextUsername.setText(bean.username);
      mIvVipStatues.setImageDrawable(
          (itemView.getContext().getResources().getDrawable(bean.isVip ? R.drawable.ic_mine_vip_personal
              : R.drawable.ic_mine_vipnot_personal)));
    }

    /**
     * A new listener is set on every bind, so a recycled row opens the user it now shows rather
     * than the user it showed before.
     */
    public void setListener(final FollowItem bean) {
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          itemView.getContext().startActivity(
              PersonalHomeActivity.buildIntent(itemView.getContext(), bean.userId, bean.username,
                  0));
        }
      });
    }
  }
}
