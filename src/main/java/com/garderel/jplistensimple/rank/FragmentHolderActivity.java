/*
 * Hosts one fragment chosen by the "fragmentname" extra. Only "speakwork" is handled: it sets the
 * title and adds a SpeakWorkFragment that gets the "arguments" bundle. Any other name leaves the
 * container empty.
 */
package com.garderel.jplistensimple.rank;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.BaseActivity;

/**
 * Shows the fragment named by the extra "fragmentname" with the extra "arguments":
 * "speakwork" is a user's published recordings (SpeakWorkFragment).
 */
public class FragmentHolderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_holder);
        ButterKnife.bind(this);
        setBackListener();
        // The savedInstanceState check stops a recreated activity from adding a second fragment on
        // top of the one the fragment manager restores.
        if (savedInstanceState == null && "speakwork".equals(getIntent().getStringExtra("fragmentname"))) {
            mTitle.setText("作品");
            Fragment fragment = new SpeakWorkFragment();
            fragment.setArguments(getIntent().getBundleExtra("arguments"));
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
