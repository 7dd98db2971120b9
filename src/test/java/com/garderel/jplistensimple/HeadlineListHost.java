package com.garderel.jplistensimple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zaldenix.headlinelibrary.ui.title.TitleFragmentNew;

/**
 * Test-only host of one source's headline list (TitleFragmentNew) of the type and category in the
 * intent, two rows a page, a list that the library offers its host apps besides the mixed list of
 * the app's 视频 tab.
 */
public class HeadlineListHost extends AppCompatActivity {

    public static Intent of(Context context, String type, int category) {
        return new Intent(context, HeadlineListHost.class).putExtra("type", type).putExtra("category", category);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, TitleFragmentNew.newInstance(
                    TitleFragmentNew.buildArguments(2, 1, new String[]{getIntent().getStringExtra("type")},
                            getIntent().getIntExtra("category", 0)))).commit();
        }
    }
}
