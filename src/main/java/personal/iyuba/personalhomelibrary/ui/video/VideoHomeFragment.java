/*
 * Hosts one video list of feed type "0" inside its layout's container, adding it as a child
 * fragment only on first creation.
 */
package personal.iyuba.personalhomelibrary.ui.video;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import personal.iyuba.personalhomelibrary.ui.video.list.VideoListFragment;
import personal.iyuba.presonalhomelibrary.R;

/**
 * The feed videos of everybody (load type "0"), in a video list.
 */
public class VideoHomeFragment extends Fragment {

    public static VideoHomeFragment newInstance() {
        return new VideoHomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves attaching the view to the fragment machinery.
        return inflater.inflate(R.layout.fragment_video_home_personal, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After a re-creation the child fragment manager restores the list it already holds, so
        // adding it again would put a second list on top.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_video_list, VideoListFragment.newInstance("0"))
                    .commit();
        }
    }
}
