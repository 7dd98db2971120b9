/*
 * Lists the questions the user has marked as favorites, loaded from TitleInfoDao, in a vertical
 * RecyclerView, or shows an empty hint when there are none. Tapping a row loads that question's
 * text, answers and explanation by its title number, stores them and the whole favorite list on
 * the MyApplication singleton, and then opens TitleQuestionActivity with the row position.
 * Long-pressing a row opens a confirmation dialog. Confirming calls the DAO's collect with the
 * title number and removes the row from the adapter.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.TitleQuestionActivity;
import com.garderel.jplistensimple.adapter.FavoriteTitleAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.view.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class FavoriteTitleFragment extends Fragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_empty_hint)
    TextView txtHint;
    private Context mContext;
    /**
     * Favorites as loaded in onViewCreated; the same list object goes to the adapter and, on a
     * tap, to MyApplication, and row positions index into it.
     */
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> mTitleList;
    private FavoriteTitleAdapter mAdapter;
    private TitleInfoDao mTitleInfoDao;
    private TextDao mTextDao;
    private AnswerDao mAnswerDao;
    private ExplainDao mExplainDao;
    private CustomDialog mAlertDialog;//删除收藏时弹出框

    @Nullable
    @Override
    public View onCreateView(@NonNull  LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_favorite_title,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull  View view, @Nullable  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The DAOs, dialog and list are all built here once per view creation, and the click and
        // long-click listeners set further down rely on them.
        mContext=getContext();
        mTitleInfoDao=new TitleInfoDao(mContext);
        mTextDao=new TextDao(mContext);
        mAnswerDao=new AnswerDao(mContext);
        mExplainDao=new ExplainDao(mContext);
        // One dialog instance serves every long press on this view; showDeleteDialog swaps in a
        // new content view each time.
        mAlertDialog=new CustomDialog(mContext,R.style.dialog_style);
        mTitleList=mTitleInfoDao.queryCollectTitleInfo();//获取要显示的数据
        mAdapter=new FavoriteTitleAdapter(mContext,mTitleList);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // The empty check runs only once, at load time: with no favorites the list area is hidden
        // and the hint is shown instead.
        if (mTitleList.size()==0){
            refreshLayout.setVisibility(View.GONE);
            txtHint.setVisibility(View.VISIBLE);

        }
        mAdapter.setOnItemClickListener(new FavoriteTitleAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClickListener(View holder, int position) {
                jumpTestActivity(position);
            }
        });
        mAdapter.setOnItemLongClickListener(new FavoriteTitleAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClickListener(View holder, int position) {
                showDeleteDialog(position);
            }
        });
    }

    /**
     * Hands the question screen its data through MyApplication instead of the Intent. The title
     * position extra indexes into the full favorite list set here, so both must come from
     * mTitleList.
     */
    private void jumpTestActivity(int position){
        DetailInfoBean.ItemListBean.TitleInfoBean info=mTitleList.get(position);
        int titleNum=info.getTitleNum();//获得试题的标题号
        MyApplication.getInstance().setTitleInfoList(mTitleList);//把所有的这道收藏题目设置到application，供测试界面使用
        List<DetailInfoBean.ItemListBean.TextListBean> textList=mTextDao.queryByTitleNum(titleNum);//根据标题号查询对应的听力原文
        MyApplication.getInstance().setTextList(textList);//把该道听力题目的听力原文设置到application中
        List<DetailInfoBean.ItemListBean.AnswerBean> answerList=mAnswerDao.queryByTitleNum(titleNum);//根据标题号查找对应的答案选项
        MyApplication.getInstance().setAnwserList(answerList);//设置到application中的当前表格对应的答案选项
        MyApplication.getInstance().setExplain(mExplainDao.queryByTitleNum(titleNum));//获取题目具体解析并设置到application中
        Intent intent=new Intent();
        intent.setClass(mContext,TitleQuestionActivity.class);
        intent.putExtra(TitleQuestionActivity.KEY_POSITION_TITLE,position);
        startActivity(intent);
    }

    /**
     * The position is captured by the button listeners, so it refers to the row that was
     * long-pressed when the dialog opened.
     */
    private void showDeleteDialog(final int position){
        // A fresh layout is inflated on each call so the yes/no buttons get listeners bound to
        // this position rather than to an earlier one.
        View merge_view=LayoutInflater.from(mContext).inflate(R.layout.dialog_custom,null);
        mAlertDialog.setContentView(merge_view);
        mAlertDialog.show();
        //对话框宽度设为屏幕宽度的80%
        WindowManager windowManager=getActivity().getWindowManager();
        Display display=windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp=mAlertDialog.getWindow().getAttributes();
        // Width is set after show() through the dialog window's attributes; for a display 1080
        // pixels wide this gives (int)(1080 * 0.8) = 864 pixels.
        lp.width = (int)(display.getWidth() * 0.8);
        mAlertDialog.getWindow().setAttributes(lp);
        Button rechCancleBtn=merge_view.findViewById(R.id.btn_dialog_no);
        Button rechOkBtn=merge_view.findViewById(R.id.btn_dialog_yes);
        rechCancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        rechOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title number is read at the captured position and passed to collect with
                // true; only after that is the row removed from the adapter.
                mTitleInfoDao.collect(mTitleList.get(position).getTitleNum(),true);
                mAdapter.removeItem(position);
                mAlertDialog.dismiss();
            }
        });
    }
}
