/*
 * Shows the listening transcript held on MyApplication as a vertical list and lets its host
 * highlight the sentence now playing. The text and answer lists are copied from the application
 * singleton when the view is created and again on notifyAdapter. notifyItem and
 * notifyItemAndScroll hand a sentence index to the adapter and redraw the whole list, and the
 * second also scrolls.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.TextAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.view.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ListenTextFragment extends Fragment {
    private static final String ARG_POSITION_TYPE = "param1";
    private static final String ARG_POSITION_TITLE = "param2";

    @BindView(R.id.recycleText)
    RecyclerView recycleText;

    private int mPositionTitle;
    private Context mContext;

    private TextAdapter textAdapter;
    /**
     * The adapter is built on this list object, so reloads clear and refill it in place rather
     * than assigning a new list.
     */
    private List<DetailInfoBean.ItemListBean.TextListBean> textList = new ArrayList<>();
    private List<DetailInfoBean.ItemListBean.AnswerBean> answerList = new ArrayList<>();

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment ListenTextFragment.
     */
    public static ListenTextFragment newInstance() {
        ListenTextFragment fragment = new ListenTextFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();

        textList.clear();
        answerList.clear();
        textList.addAll(MyApplication.getInstance().getTextList());
        answerList.addAll(MyApplication.getInstance().getAnwserList());
        LinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recycleText.setLayoutManager(layoutManager);
        textAdapter = new TextAdapter(textList);
        recycleText.setAdapter(textAdapter);
    }

    /**
     * textAdapter is used without a null check, so this must only be called after onViewCreated;
     * it picks up whatever text list MyApplication holds at call time.
     */
    public void notifyAdapter() {
        textList.clear();
        answerList.clear();
        textList.addAll(MyApplication.getInstance().getTextList());
        answerList.addAll(MyApplication.getInstance().getAnwserList());
        textAdapter.notifyDataSetChanged();
    }

    public void notifyItem(int curPos) {
        // Calls that arrive before the view has been created are ignored rather than failing.
        if (textAdapter != null) {
            textAdapter.setCurrentsetence(curPos);//设置当前播放的是第几句，用于高亮显示
            textAdapter.notifyDataSetChanged();
        }
    }

    public void notifyItemAndScroll(int curPos) {
        if (textAdapter != null) {
            textAdapter.setCurrentsetence(curPos);//设置当前播放的是第几句，用于高亮显示
            // Scrolls to three rows past the current sentence (for example, sentence 5 targets row
            // 8), so the next few lines come into view along with it.
            recycleText.scrollToPosition(curPos+3);
            textAdapter.notifyDataSetChanged();
        }
    }
}
