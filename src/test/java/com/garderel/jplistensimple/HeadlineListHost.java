package com.garderel.jplistensimple;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zaldenix.headlinelibrary.ui.title.TitleFragmentNew;

/**
 * Test-only host of a headline list (TitleFragmentNew), until the app gives the lists a screen of
 * their own: the list of the source and category in the intent, two rows a page.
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
