/*
 * Shows a lesson's sentences in a vertical RecyclerView through LessonDetailAdapter, and the
 * hosting activity drives it. The sentence list arrives as a Serializable argument and is copied
 * into textList when the view is first built. textList is the list handed to the adapter, so later
 * updates replace its contents in place and call notifyDataSetChanged. Item clicks go to the host,
 * which must implement the adapter's click listener. The notify methods and showCh need the view
 * to exist, because the adapter is only created in onViewCreated.
 */
package com.garderel.jplistensimple.jps.fragment;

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

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.LessonDetailAdapter;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.view.NoScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * @title: 课文界面
 */

public class LessonTextFragment extends Fragment {

    @BindView(R.id.recycleText)
    RecyclerView recycleText;

    private List<LessonDetailBean> textList = new ArrayList<>();
    private LessonDetailAdapter textAdapter;
    private LessonDetailAdapter.OnItemClickListener mListener;
    private ArrayList<LessonDetailBean> mSenList;
    private Context mContext;

    /**
     * Does nothing before onViewCreated, because textAdapter is still null then. Afterwards it
     * refills the same list object the adapter was built with.
     */
    public void notifyAdapter(List<LessonDetailBean> senList) {
        if (textAdapter != null) {
            textList.clear();
            textList.addAll(senList);
            textAdapter.notifyDataSetChanged();
        }
    }

    public static LessonTextFragment newInstance(ArrayList<LessonDetailBean> senList) {
        LessonTextFragment fragment = new LessonTextFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("sen_list", senList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mSenList = (ArrayList<LessonDetailBean>) getArguments().getSerializable("sen_list");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_text, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getContext();
        // Filled from the arguments only when empty. If the view is rebuilt after notifyAdapter
        // replaced the list, the newer sentences stay.
        if (textList.isEmpty()) {
            textList.addAll(mSenList);
        }

        LinearLayoutManager layoutManager = new NoScrollLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recycleText.setLayoutManager(layoutManager);
        textAdapter = new LessonDetailAdapter(mContext, textList);
        // mListener was already set in onAttach, which runs before the view is created.
        textAdapter.setItemOnClickListener(mListener);
        recycleText.setAdapter(textAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the click listener; any other host makes attach fail
        // with a RuntimeException.
        if (context instanceof LessonDetailAdapter.OnItemClickListener) {
            mListener = (LessonDetailAdapter.OnItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public void notifyItem(int curPos) {
        if (textAdapter != null) {
            textAdapter.setCurrentsetence(curPos);
            recycleText.scrollToPosition(curPos);
            textAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same as notifyItem but scrolls three rows further: current sentence 5 scrolls to position 8,
     * so the lines after it come into view.
     */
    public void notifyItemAndScroll(int curPos) {
        if (textAdapter != null) {
            textAdapter.setCurrentsetence(curPos);
            recycleText.scrollToPosition(curPos + 3);
            textAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the notify methods this has no null check, so it must only be called after
     * onViewCreated.
     */
    public void showCh(boolean isShow) {
        textAdapter.setShowCh(isShow);
    }

}
