/*
 * Screen that hosts DownloadFragment, the list of downloaded course packs.
 */
package com.zaldenix.imooclib.ui.download;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.ui.IMoocBaseActivity;

/**
 * Screen of the downloaded course packs (DownloadFragment).
 */
public class DownloadActivity extends IMoocBaseActivity {

    public static Intent buildIntent(Context context) {
        return new Intent(context, DownloadActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imooc_activity_download);
        // Added only on first creation; after recreation the fragment manager restores the
        // fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.frame_container, DownloadFragment.newInstance())
                    .commit();
        }
    }
}
