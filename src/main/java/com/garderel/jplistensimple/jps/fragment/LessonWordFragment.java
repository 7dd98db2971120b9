/*
 * Shows the words stored for one lesson in a vertical list, with a hint when there are none.
 * newInstance puts the lesson id in the fragment's arguments, so it is kept when the fragment is
 * recreated. onViewCreated reads it, loads the words through WordDao on the calling thread and
 * fills the list.
 */
package com.garderel.jplistensimple.jps.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.dao.WordDao;

import java.util.List;

/**
 * @title: 单词界面: the words of one lesson of the chosen book; a word opens its details.
 */
public class LessonWordFragment extends Fragment {

    private static final String KEY_LESSON_ID = "lesson_id";

    /**
     * Create the fragment through this method: onViewCreated calls getString on getArguments(),
     * which is null for a fragment made with the plain constructor.
     */
    public static LessonWordFragment newInstance(String lessonId) {
        LessonWordFragment fragment = new LessonWordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LESSON_ID, lessonId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view to container itself.
        return inflater.inflate(R.layout.fragment_lesson_word, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<Word> words = new WordDao(getContext()).getLessonWord(getArguments().getString(KEY_LESSON_ID));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LessonWordAdapter(getContext(), words));
        // The hint shows only when the list is empty; words must not be null, because isEmpty is
        // called on it.
        view.findViewById(R.id.txt_empty_hint).setVisibility(words.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
