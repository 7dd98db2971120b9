/*
 * Builds the home list with one row per entry in mList. Each row has a rotating background image,
 * a year or year-month label, a right-answer count from AnswerDao, three progress rings, and a
 * nested five-column grid of question types taken from the matching entry in mQuesList. Row clicks
 * and question clicks both go to one OnItemClickListener, with the outer row position passed
 * along. All values are read from the entry's string fields and parsed again on every bind.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.entity.TitleTypeItem;
import com.garderel.jplistensimple.listener.OnItemClickListener;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.view.MyRing;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Desc: 首页显示的内容
 */

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    private List<PackageInfoBean.DataBean> mList;
    /**
     * When non-empty, this holds one question-type list per row, indexed by the same positions as
     * mList.
     */
    private List<List<TitleTypeItem>> mQuesList;
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Holds the nested adapter made in the most recent bind.
     */
    private HomeQuestionAdapter mQuesAdapter;
    private AnswerDao mAnswerDao;
    /**
     * There are thirteen images, used in turn by row position.
     */
    private int[] pics = {R.mipmap.bg_test1, R.mipmap.bg_test2, R.mipmap.bg_test3, R.mipmap.bg_test4,
    R.mipmap.bg_test5, R.mipmap.bg_test6, R.mipmap.bg_test7, R.mipmap.bg_test8, R.mipmap.bg_test9,
            R.mipmap.bg_test10, R.mipmap.bg_test11, R.mipmap.bg_test12, R.mipmap.bg_test13};

    public HomeAdapter(Context context, List<PackageInfoBean.DataBean> list, List<List<TitleTypeItem>> quesList) {
        mContext = context;
        mList = list;
        mQuesList = quesList;
        // The AnswerDao is created once here and queried on every bind for the right-answer count.
        mAnswerDao = new AnswerDao(mContext);
    }

    /**
     * 刷新数据
     * @param list
     */
    public void setData(List<PackageInfoBean.DataBean> list){
        // Only the row list is replaced, and mQuesList keeps its old contents, so the two lists
        // must still line up by position.
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_item, parent, false);
        HomeViewHolder holder = new HomeViewHolder(view);
        return holder;
    }

    /*设置值*/
    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, final int position) {
        // The modulo wraps around the thirteen images, e.g. position 15 gives index 2, which is
        // bg_test3.
        Glide.with(mContext).load(pics[position % 13]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.iv_img);

        // When mQuesList has entries, it must have one at this position, or get throws.
        if (mQuesList.size()>0) {
            mQuesAdapter = new HomeQuestionAdapter(mContext, mQuesList.get(position));
            holder.recyclerViewQuestion.setLayoutManager(new GridLayoutManager(mContext, 5));
            holder.recyclerViewQuestion.setAdapter(mQuesAdapter);
        }
        // mutate gives this view its own drawable state, so setting alpha 100 (out of 255) does
        // not change other views that share the background resource.
        holder.recyclerViewQuestion.getBackground().mutate().setAlpha(100);

        if (mQuesAdapter != null) {
            mQuesAdapter.setOnItemClickListener(new HomeQuestionAdapter.OnItemClickListener() {
                @Override
                public void onQuestionItemClick(View v, int pos, Object data) {
                    // listener is not null-checked, so setOnItemClickListener must be called
                    // before any question click. The outer row position is passed, not the
                    // question's pos.
                    listener.onQuesItemClick(v,position,data);
                }
            });
        }

        String year = mList.get(position).getId();
        int sum = mList.get(position).getTitleSum();

        // Example: "1234" shows as 1234年, "123456" shows as 1234年56月, and any other length is
        // shown as it stands.
        if (year.length() == 4) {
            holder.txt_year.setText(String.format("%s年", year.substring(0, 4)));
        }else if (year.length() == 6) {
            holder.txt_year.setText(String.format("%s年%s月", year.substring(0, 4), year.substring(4, 6)));
        }else {
            holder.txt_year.setText(year);
        }

        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This needs listener to be set before the first click, as for question clicks.
                listener.onItemClick(view, position, null);
            }
        });

        int rigthNum = mAnswerDao.queryByYearRatio(mList.get(position).getId());
        // Example: 7 right answers stored for this id with a titleSum of 20 gives 正确：7/20.
        String tv = "正确："+ rigthNum + "/" + sum;
        holder.txt_ratio.setText(tv);

        // Must be an integer string, or parseInt throws NumberFormatException. The percentage is
        // scaled to 360 for the ring, like the other two rings.
        int tingli = Integer.parseInt(mList.get(position).getProgressListen());
        // Example: 25 becomes 90 degrees. Any value above 0 picks the coloured icon, and 0 picks
        // the gray one.
        holder.progress1.setCurrProgress((int) (360f*tingli/100), (tingli > 0)?R.mipmap.ic_tingli: R.mipmap.ic_tingli_gray);
        holder.txtProgress1.setText(mList.get(position).getProgressListen()+"%");
        // The text must be "done/total" with integers on both sides. For example, 3/12 gives
        // 360*3/12 = 90. Text without a slash makes pingce[1] throw
        // ArrayIndexOutOfBoundsException.
        String[] pingce = mList.get(position).getProgressEvalute().split("/");
        int pin = 0;
        // A total of 0 leaves the ring at 0 instead of dividing by zero.
        if (Integer.parseInt(pingce[1]) == 0){
            pin = 0;
        }else {
            pin = (int) (360f*Integer.parseInt(pingce[0])/Integer.parseInt(pingce[1]));
        }
        holder.progress2.setCurrProgress(pin, (pin > 0)?R.mipmap.ic_pingce:R.mipmap.ic_pingce_gray);
        holder.txtProgress2.setText(mList.get(position).getProgressEvalute());
        // This uses the same done/total rule as the evaluation ring. For example, 5/5 gives a full
        // 360.
        String[] renwu = mList.get(position).getProgressExcerise().split("/");
        int ren = 0;
        if (Integer.parseInt(renwu[1]) == 0){
            ren = 0;
        }else {
            ren = (int) (360f*Integer.parseInt(renwu[0])/Integer.parseInt(renwu[1]));
        }
        holder.progress3.setCurrProgress(ren, (ren > 0)?R.mipmap.ic_home_excerised: R.mipmap.ic_home_excersize);
        holder.txtProgress3.setText(mList.get(position).getProgressExcerise());
    }

    @Override
    public int getItemCount() {
        // The row count comes only from mList.
        return mList.size();
    }

    /**
     * The class is static, so it holds no reference to the adapter, and its fields are
     * package-private so the binding class can assign them.
     */
    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_year)
        TextView txt_year;
        @BindView(R.id.txt_ratio)
        TextView txt_ratio;
        @BindView(R.id.rl_item)
        RelativeLayout rl_item;
        @BindView(R.id.recycleView_question_type)
        RecyclerView recyclerViewQuestion;
        @BindView(R.id.iv_img)
        CircleImageView iv_img;

        @BindView(R.id.progress1)
        MyRing progress1;
        @BindView(R.id.progress2)
        MyRing progress2;
        @BindView(R.id.progress3)
        MyRing progress3;

        @BindView(R.id.txtProgress1)
        TextView txtProgress1;
        @BindView(R.id.txtProgress2)
        TextView txtProgress2;
        @BindView(R.id.txtProgress3)
        TextView txtProgress3;


        public HomeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Both row clicks and nested question clicks use this one listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        listener = onItemClickListener;
    }
}
