package com.garderel.jplistensimple.activity;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.garderel.jplistensimple.R;

/**
 * Base of the app's screens. Each screen's layout holds the title bar: a Toolbar (toolbar) with
 * the back arrow as its navigation icon, a title (title) and a right-hand check icon (iv_right).
 * BaseActivity_ViewBinding fills these fields when the screen calls ButterKnife.bind(this)
 * after setContentView.
 */
public class BaseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    protected Toolbar mToolbar;
    @BindView(R.id.title)
    protected TextView mTitle;
    @BindView(R.id.iv_right)
    protected CheckBox mImgRight;

    /**
     * The toolbar's back arrow acts as the back key, so a screen's onBackPressed() also runs.
     */
    protected void setBackListener() {
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
