/*
 * Hosts FavoriteTitleFragment in the shared fragment container and sets up the title bar with a
 * delete button that only shows a hint to long-press list items.
 */
package com.garderel.jplistensimple.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.fragment.FavoriteTitleFragment;
import com.garderel.jplistensimple.util.ToastUtil;

public class FavoriteTitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loader_fragment);

        ButterKnife.bind(this);

        FavoriteTitleFragment fragment = new FavoriteTitleFragment();
        // replace runs on every onCreate, including after recreation, so a new fragment takes the
        // place of any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        mTitle.setText("收藏试题");
        mImgRight.setVisibility(View.VISIBLE);
        mImgRight.setButtonDrawable(R.mipmap.ic_delete);
        mImgRight.setText("删除");
        setBackListener();
    }

    /**
     * Called from the click listener in FavoriteTitleActivity_ViewBinding; package-private so that
     * class can reach it.
     */
    @OnClick(R.id.iv_right)
    void delete(){
        ToastUtil.showToast(this, "长按列表删除收藏");
    }
}
