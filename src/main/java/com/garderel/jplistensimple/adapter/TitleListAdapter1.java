/*
 * Shows one row per listening title with its name, duration and three progress rings: answer state
 * read from the local answer table, listening progress, and evaluation progress. Each bind queries
 * AnswerDao by title number, so every title needs a stored answer row. Row taps are forwarded with
 * the row position to the listener from setOnItemClickListener, which must be set before any tap.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.util.TitleTypeUtil;
import com.garderel.jplistensimple.view.MyRing;

import java.util.List;

public class TitleListAdapter1 extends RecyclerView.Adapter<TitleListAdapter1.ViewHolder> {
    private AnswerDao mAnswerDao;
    private Context mContext;
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> mList;
    /**
     * Stays null until setOnItemClickListener is called; a tap before then throws
     * NullPointerException in onClick.
     */
    private OnRecyclerViewItemClickListener mOnItenClickListener = null;

    public TitleListAdapter1(Context context, List<DetailInfoBean.ItemListBean.TitleInfoBean> list) {
        this.mContext = context;
        this.mList = list;
        // One DAO per adapter, created from the given context and reused on every bind.
        mAnswerDao = new AnswerDao(mContext);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItenClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_list_item_second, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txt_name.setText(mList.get(position).getTitleName());
        holder.txt_time.setText("时长:" + TitleTypeUtil.transTime(mList.get(position).getSoundTime()));

        //查看已经回答的结果
        DetailInfoBean.ItemListBean.AnswerBean answerBean = (DetailInfoBean.ItemListBean.AnswerBean) mAnswerDao.queryByTitleNum(mList.get(position).getTitleNum()).get(0);
        // A null user answer means unanswered; otherwise the ring is drawn full (360) and only the
        // colour and icon tell a right answer from a wrong one.
        if (answerBean.getUserAnswer() != null) {
            //回答正确的动态显示剩余的圆环
            if (answerBean.getUserAnswer().equals(answerBean.getAnswer())) {
                holder.progress1.setProgressColor(R.color.colorPrimary);
                holder.progress1.setCurrProgress(360,R.mipmap.ic_title_correct);
                //答案错误显示的粉红色的环
            } else {
                holder.progress1.setProgressColor(R.color.red_error);
                holder.progress1.setCurrProgress(360,R.mipmap.ic_title_wrong);

            }
        } else {
            //没有回答的显示粉灰色的环
            holder.progress1.setProgressColor(R.color.color_eae5df);
            holder.progress1.setCurrProgress(0,R.mipmap.ic_undo);
        }
        //条目的点击事件
        holder.test_in_relativlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItenClickListener.onItemClickListener(v, position);
            }
        });
        // Listening progress is taken as degrees out of 360, the same scale as the ring; any value
        // above 0 switches to the coloured icon.
        int listeningProg = mList.get(position).getProgressListen();
        holder.progress2.setCurrProgress(listeningProg, listeningProg > 0 ? R.mipmap.ic_tingli : R.mipmap.ic_tingli_gray);
        // Evaluation progress is a done/total string; for "3/4" this gives 360 * 3 / 4 = 270
        // degrees. A string without a slash throws on split[1], and a non-numeric part throws
        // NumberFormatException.
        String[] split = mList.get(position).getProgressEvalute().split("/");
        int eavProg = (int) (360f * Integer.parseInt(split[0]) / Integer.parseInt(split[1]));
        holder.progress3.setCurrProgress(eavProg, eavProg > 0 ? R.mipmap.ic_pingce : R.mipmap.ic_pingce_gray);
        // Converts degrees back to a truncated percentage: 180 gives 50%, 100 gives 27% (27.7 cut
        // down by the int cast).
        holder.txtProgress2.setText((int) (mList.get(position).getProgressListen() * 100f / 360f) + "%");
        // The third label shows the raw done/total string rather than a percentage.
        holder.txtProgress3.setText(mList.get(position).getProgressEvalute());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.progress1)
        MyRing progress1;
        @BindView(R.id.progress2)
        MyRing progress2;
        @BindView(R.id.progress3)
        MyRing progress3;
        @BindView(R.id.test_in_relativlayout)
        RelativeLayout test_in_relativlayout;
        @BindView(R.id.txtProgress1)
        TextView txtProgress1;
        @BindView(R.id.txtProgress2)
        TextView txtProgress2;
        @BindView(R.id.txtProgress3)
        TextView txtProgress3;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.txt_title_hint)
        TextView txt_title_hint;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClickListener(View v, int position);
    }


}
