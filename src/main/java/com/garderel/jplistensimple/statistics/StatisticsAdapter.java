/*
 * Shows a mixed list of report rows in one five-column layout, choosing the columns by each row's
 * class at bind time. Rows are held in the adapter's own list. addDetail appends more rows and
 * redraws the whole list.
 */
package com.garderel.jplistensimple.statistics;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.TongjiReportDetailListen;
import com.garderel.jplistensimple.entity.TongjiReportDetailSpeak;
import com.garderel.jplistensimple.entity.TongjiReportDetailWord;
import com.garderel.jplistensimple.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a statistics report, in the columns of StatisticsListActivity's header: listening
 * records (课程, 标题, 听力时长(h), 时间), evaluated sentences (课程, 标题, 句子序号, 分数, 时间) or
 * word tests (课程, 我的答案, 正确率, 时间).
 */
public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.DetailHolder> {

    /**
     * Rows of the three report types sit side by side in the order they were added.
     */
    private final List<Object> mDetails = new ArrayList<>();
    private final Context mContext;

    /**
     * @param details the first rows, or null for none
     */
    public StatisticsAdapter(List<Object> details, Context context) {
        // A null first batch leaves the list empty instead of failing.
        if (details != null) {
            mDetails.addAll(details);
        }
        mContext = context;
    }

    public void addDetail(List<?> details) {
        mDetails.addAll(details);
        // The whole list is redrawn after the append.
        notifyDataSetChanged();
    }

    @Override
    public DetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_statistics, parent, false));
    }

    @Override
    public void onBindViewHolder(DetailHolder holder, int position) {
        Object detail = mDetails.get(position);
        if (detail instanceof TongjiReportDetailListen) {
            TongjiReportDetailListen listen = (TongjiReportDetailListen) detail;
            // The timestamp difference is divided by 1000 for seconds, then by 3600 for hours. For
            // example, a 30-minute record gives 1800 s and 0.5 h before formatting.
            long seconds = (CommonUtils.getTimestamp(listen.getEndTime()) - CommonUtils.getTimestamp(listen.getBeginTime())) / 1000;
            // A listen row uses four columns, so its fifth value is null and that column is
            // hidden.
            holder.setColumns(listen.getLesson(), listen.getLessonId(),
                    CommonUtils.getFormatDouble(seconds / 3600.0), listen.getBeginTime(), null);
        } else if (detail instanceof TongjiReportDetailSpeak) {
            TongjiReportDetailSpeak speak = (TongjiReportDetailSpeak) detail;
            // A speak row fills all five columns: type, id, sentence index, score and update time.
            holder.setColumns(speak.getNewstype(), speak.getNewsid(), String.valueOf(speak.getIdindex()),
                    speak.getScore(), speak.getUpdatetime());
        } else if (detail instanceof TongjiReportDetailWord) {
            TongjiReportDetailWord word = (TongjiReportDetailWord) detail;
            // A word row also uses four columns, with the fifth hidden.
            holder.setColumns(word.getLesson(), word.getUserAnswer(), word.getScore(), word.getUpdateTime(), null);
        }
    }

    @Override
    public int getItemCount() {
        return mDetails.size();
    }

    static class DetailHolder extends RecyclerView.ViewHolder {
        /**
         * The column views are in layout order, and setColumns expects exactly five values, one
         * for each.
         */
        private final TextView[] mColumns = new TextView[5];

        DetailHolder(View itemView) {
            super(itemView);
            int[] ids = {R.id.tv_col1, R.id.tv_col2, R.id.tv_col3, R.id.tv_col4, R.id.tv_col5};
            for (int i = 0; i < ids.length; i++) {
                mColumns[i] = (TextView) itemView.findViewById(ids[i]);
            }
        }

        /**
         * A null last column is hidden, as its header is.
         */
        void setColumns(String... values) {
            for (int i = 0; i < mColumns.length; i++) {
                mColumns[i].setText(values[i]);
            }
            // Only the fifth column can be hidden. A null value in an earlier column still shows,
            // as empty text.
            mColumns[4].setVisibility(values[4] == null ? View.GONE : View.VISIBLE);
        }
    }
}
