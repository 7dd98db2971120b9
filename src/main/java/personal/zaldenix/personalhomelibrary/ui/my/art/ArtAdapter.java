/*
 * Feeds a RecyclerView with HeadlineCategory rows for one content type, each showing an image,
 * title, time and read count. setData replaces the list and records the type, and addData appends
 * a further page to that same list, so setData must come first. A tap on a row hands its id, type,
 * title, picture and description to the registered GetArtInfo listener. Without a listener, taps
 * do nothing.
 */
package personal.zaldenix.personalhomelibrary.ui.my.art;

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

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.HeadlineCategory;
import personal.zaldenix.presonalhomelibrary.R;

public class ArtAdapter extends RecyclerView.Adapter<ArtAdapter.ArtHolder> {

    /**
     * The list is held by reference, not copied, so addData also grows the list the caller passed
     * to setData.
     */
    private List<HeadlineCategory> mList;
    private GetArtInfo mGetArtInfo;
    private String mType;

    public ArtAdapter() {

    }

    public void setData(List<HeadlineCategory> list, String type) {
        mList = list;
        mType = type;
        notifyDataSetChanged();
    }

    public void addData(List<HeadlineCategory> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setGetArtInfo(GetArtInfo getArtInfo) {
        mGetArtInfo = getArtInfo;
    }

    @NonNull
    @Override
    public ArtHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_art_personal, viewGroup, false);
        return new ArtHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArtHolder artHolder, int i) {
        // Position i indexes mList directly, so mList and the item count the RecyclerView was last
        // told about have to agree.
        artHolder.setItem(mList.get(i));
    }

    @Override
    public int getItemCount() {
        // The count is zero before setData, so an adapter with no data shows an empty list instead
        // of failing on a null list.
        return mList != null ? mList.size() : 0;
    }

    class ArtHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_art_image)
        ImageView mIvArtImage;
        @BindView(R.id.tv_art_title)
        TextView mTvArtTitle;
        @BindView(R.id.text_time)
        TextView mTextTime;
        @BindView(R.id.tv_view_count)
        TextView mTvViewCount;

        public ArtHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebinding a recycled holder replaces its earlier click listener, so a tap always reports
         * the item now shown.
         */
        public void setItem(final HeadlineCategory headLine) {
            Glide.with(itemView.getContext())
                    .load(headLine.getPic())
                    .placeholder(itemView.getResources().getDrawable(R.drawable.loading_personal))
                    .dontAnimate()
                    .into(mIvArtImage);
            mTvArtTitle.setText(headLine.TitleCn);
            mTextTime.setText(headLine.getTime());
            mTvViewCount.setText(headLine.ReadCount);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mGetArtInfo != null) {
                        // news items are identified by NewsId, other types by id
                        int id ;
                        if(mType.equals("news")){
                            id = headLine.NewsId;
                        }else{
                            id = headLine.id;
                        }
                        mGetArtInfo.getArt(id, mType, headLine.TitleCn, headLine.getPic(), headLine.DescCn);
                    }
                }
            });
        }

    }

    /**
     * ArtListFragment implements this callback and posts the values it receives as an
     * ArtSendEvent.
     */
    public interface GetArtInfo {
        void getArt(int id, String type, String title, String pic, String desc);
    }
}
