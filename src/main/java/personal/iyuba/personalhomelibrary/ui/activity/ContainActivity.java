/*
 * Shows a single VideoHomeFragment inside the activity's frame layout. onCreate sets the layout
 * before setFragment so that the container exists when the transaction adds into it.
 */
package personal.iyuba.personalhomelibrary.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;

import personal.iyuba.personalhomelibrary.ui.video.VideoHomeFragment;

public class ContainActivity extends AppCompatActivity {
    @BindView(personal.iyuba.presonalhomelibrary.R.id.fl_contain)
    FrameLayout flContain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(personal.iyuba.presonalhomelibrary.R.layout.activity_contain);
        ButterKnife.bind(this);
        setFragment();
    }

    private void setFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Removing any fragment already under this tag, such as one restored after recreation,
        // leaves just one copy in the container once the new fragment is added in the same
        // transaction.
        Fragment fragment = fm.findFragmentByTag("ExtraDataHelper");
        if (fragment != null) {
            transaction.remove(fragment);
        }

        VideoHomeFragment videoHomeFragment = VideoHomeFragment.newInstance();
        transaction.add(personal.iyuba.presonalhomelibrary.R.id.fl_contain, videoHomeFragment, "ExtraDataHelper");
        transaction.show(videoHomeFragment);

        transaction.commit();
    }


}
