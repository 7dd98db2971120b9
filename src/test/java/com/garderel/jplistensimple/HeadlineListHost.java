package com.garderel.jplistensimple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zaldenix.headlinelibrary.ui.title.DropdownTitleFragment;
import com.zaldenix.headlinelibrary.ui.title.TitleFragmentNew;

/**
 * Test-only host of a headline list, until the app gives the lists a screen of their own: one
 * source's list (TitleFragmentNew) of the type and category in the intent, two rows a page; or a
 * mixed list of several types with its type drop-down (DropdownTitleFragment).
 */
public class HeadlineListHost extends AppCompatActivity {

    public static Intent of(Context context, String type, int category) {
        return new Intent(context, HeadlineListHost.class).putExtra("type", type).putExtra("category", category);
    }

    public static Intent dropdown(Context context, String... types) {
        return new Intent(context, HeadlineListHost.class).putExtra("types", types);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String[] types = getIntent().getStringArrayExtra("types");
            Fragment list = types != null
                    ? DropdownTitleFragment.newInstance(DropdownTitleFragment.buildArguments(10, 10, 0, types, false))
                    : TitleFragmentNew.newInstance(TitleFragmentNew.buildArguments(2, 1,
                    new String[]{getIntent().getStringExtra("type")}, getIntent().getIntExtra("category", 0)));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commit();
        }
    }
}
