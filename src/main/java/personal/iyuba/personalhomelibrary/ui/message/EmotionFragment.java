/*
 * Shows one page of emotions in an eight-column grid and reports the tapped emotion's value. The
 * page number from newInstance picks both a slice of the shared name array and that page's image
 * array, which go to EmotionAdapter together; a tap passes through to the OnItemClick set by the
 * host.
 */
package personal.iyuba.personalhomelibrary.ui.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import personal.iyuba.presonalhomelibrary.R;
import personal.zaldenix.personalhomelibrary.utils.ResourcesUtil;

/**
 * One page (1 to 4) of the chat's emotions: 23 names of emotion_values1_personal and the images
 * of emotion_images{page}_personal.
 */
public class EmotionFragment extends Fragment {
    private static final String PAGE = "page";
    private static final int PAGE_SIZE = 23;
    private static final int[] IMAGE_ARRAYS = {R.array.emotion_images1_personal, R.array.emotion_images2_personal,
            R.array.emotion_images3_personal, R.array.emotion_images4_personal};

    private OnItemClick mItemClick;

    /**
     * Use this to create the fragment, since onViewCreated reads the page from the arguments and
     * has none otherwise.
     */
    public static EmotionFragment newInstance(int page) {
        EmotionFragment fragment = new EmotionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PAGE, page);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setItemClick(OnItemClick itemClick) {
        // May be set before or after the view exists, because the click handler reads mItemClick
        // at tap time.
        mItemClick = itemClick;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), 8));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int page = getArguments().getInt(PAGE);
        String[] names = getResources().getStringArray(R.array.emotion_values1_personal);
        // page - 1 turns the 1-based page into an index, so a page outside the array's range
        // throws here.
        int[] images = ResourcesUtil.fromTypedArray(getContext(), IMAGE_ARRAYS[page - 1]);
        EmotionAdapter adapter = new EmotionAdapter();
        // Page 2 takes names 23 to 45, that is copyOfRange(names, 23, 46); if the array is shorter
        // than page times 23, copyOfRange pads the slice with nulls.
        adapter.setData(Arrays.copyOfRange(names, (page - 1) * PAGE_SIZE, page * PAGE_SIZE), images);
        adapter.setOnItemClickListener(new EmotionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String emotionValue) {
                if (mItemClick != null) {
                    mItemClick.onItemClick(emotionValue);
                }
            }
        });
        ((RecyclerView) view).setAdapter(adapter);
    }

    public interface OnItemClick {
        void onItemClick(String str);
    }
}
