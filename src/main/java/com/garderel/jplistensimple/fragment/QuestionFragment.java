/*
 * Shows the answer options for the current question in a list, with a collapsible explanation
 * below it. All data comes from the shared MyApplication instance, not from fragment arguments.
 * onViewCreated copies the current texts and answers, sorts the answers, attaches
 * TitleQuestionAdapter, and fills in the explanation text. notifyAdapter repeats the answer and
 * explanation refresh and collapses the panel when the shared data changes. Answer clicks come
 * back through clickAnswer and go to the host activity, which onAttach requires to implement
 * OnFragmentInteractionListener. Only VIP accounts can open the explanation.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.TitleQuestionAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class QuestionFragment extends Fragment implements TitleQuestionAdapter.OnClickAnswerCallBack{
    private static final String ARG_POSITION_TYPE = "param1";
    private static final String ARG_POSITION_TITLE = "param2";
    @BindView(R.id.recycleQestion)
    RecyclerView recycleQestion;
    @BindView(R.id.txt_explain)
    TextView txt_explain;
    @BindView(R.id.txt_explain_detail)
    TextView txt_explain_detail;
    @BindView(R.id.scrollViewExplain)
    ScrollView scrollViewExplain;

    /**
     * These lists are refilled in place with clear and addAll, so the adapter, which was given the
     * answer list, keeps seeing the same object, and notifyDataSetChanged shows the new contents.
     */
    private List<DetailInfoBean.ItemListBean.TextListBean> textList=new ArrayList<>();
    private List<DetailInfoBean.ItemListBean.AnswerBean> answerList=new ArrayList<>();
    private Context mContext;
    private TitleQuestionAdapter questionAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private TitleInfoDao mTitleInfoDao;
    private TextDao mTextDao;
    private AnswerDao mAnswerDao;
    private ExplainDao mExplainDao;
    private int mPositionTitle;
    private int mPositionType;
    private int mPosInit=0;
    /**
     * Records whether the explanation panel should be open. It starts false, and notifyAdapter
     * resets it to false.
     */
    private boolean isShowExplain=false;

    /**
     * Works only after onViewCreated, because it uses the bound views and questionAdapter. It
     * always collapses the explanation, so a new question starts with its explanation hidden.
     */
    public void notifyAdapter(){
        isShowExplain=false;
        txt_explain.setText("显示解析");
        scrollViewExplain.setVisibility(View.GONE);
        answerList.clear();
        answerList.addAll(MyApplication.getInstance().getAnwserList());
        // Sorts by the answer beans' natural ordering, the same as in onViewCreated, so option
        // positions are consistent between the first load and later refreshes.
        Collections.sort(answerList);
        questionAdapter.notifyDataSetChanged();
        // If the shared explanation is null, a placeholder text is shown instead of leaving the
        // previous question's explanation on screen.
        if(MyApplication.getInstance().getExplain()!=null){
            txt_explain_detail.setText(MyApplication.getInstance().getExplain().getExplains());
        }
        else{
            txt_explain_detail.setText("暂无解析");
        }
    }

    private OnFragmentInteractionListener mListener;

    public QuestionFragment() {
        // Required empty public constructor
    }


    /**
     * Sets no arguments; the fragment reads its data from MyApplication when its view is created.
     */
    public static QuestionFragment newInstance() {
        QuestionFragment fragment = new QuestionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question, container, false);
        // The layout's views are bound into the annotated fields here, before onViewCreated reads
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext=getContext();
        textList.clear();
        textList.addAll(MyApplication.getInstance().getTextList());
        answerList.clear();
        answerList.addAll(MyApplication.getInstance().getAnwserList());
        Collections.sort(answerList);
        LinearLayoutManager linearLayoutManager = new NoScrollLinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        recycleQestion.setLayoutManager(linearLayoutManager);
        // The adapter is given answerList itself, so later in-place changes to that list are what
        // it displays.
        questionAdapter=new TitleQuestionAdapter(mContext,answerList);
        recycleQestion.setLayoutManager(linearLayoutManager);
        recycleQestion.setAdapter(questionAdapter);
        questionAdapter.setOnClickAnswerCallBack(this);
        mTextDao=new TextDao(mContext);
        mTitleInfoDao=new TitleInfoDao(mContext);
        mAnswerDao=new AnswerDao(mContext);
        mExplainDao = new ExplainDao(mContext);
        // Same null check as in notifyAdapter: a missing explanation shows the placeholder text.
        if(MyApplication.getInstance().getExplain()!=null){
            txt_explain_detail.setText(MyApplication.getInstance().getExplain().getExplains());
        }
        else{
            txt_explain_detail.setText("暂无解析");
        }
    }

    @OnClick({R.id.txt_explain})
    void explain(){
        // The flag flips on every click, before the VIP check. A non-VIP user only sees the toast,
        // and the panel keeps its current visibility.
        isShowExplain=!isShowExplain;
        if(AccountManager.newInstance().isVip()){
            if(isShowExplain){
                scrollViewExplain.setVisibility(View.VISIBLE);
                txt_explain.setText("隐藏解析");
            }
            else{
                txt_explain.setText("显示解析");
                scrollViewExplain.setVisibility(View.GONE);
            }
        }
        else{
            ToastUtil.showToast(mContext,"请购买会员，会员可查看题目解析！");
        }
    }
    @Override
    public void clickAnswer(String userAnswer,String rigthAnswer) {
        // Passes the chosen and correct answers straight to the host; mListener is set in
        // onAttach, which runs before any view exists to click.
        mListener.onPostAnswerEvent(userAnswer,rigthAnswer);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive answer events, rather than later when an
        // answer is clicked.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment; answers chosen in this fragment are passed on to it.
     */
    public interface OnFragmentInteractionListener {
        void onPostAnswerEvent(String userAnswer, String rigthAnswer);
    }
}
