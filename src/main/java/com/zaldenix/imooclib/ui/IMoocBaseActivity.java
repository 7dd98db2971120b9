package com.zaldenix.imooclib.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the course library's screens. Each lays out its own title bar, so they take a theme
 * without an action bar.
 */
public class IMoocBaseActivity extends AppCompatActivity {
}
