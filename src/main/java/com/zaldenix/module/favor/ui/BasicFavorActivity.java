/*
 * Hosts the favorites screen by placing a fragment in the container and reaching it only through
 * two delegate interfaces: one drives delete selection and one reports whether a sync is running.
 * The delete button opens a toolbar action mode that spans one delete pass. Entering it starts
 * selection, and leaving it commits or cancels depending on whether the finish item was tapped.
 * Back navigation, from the key or the home arrow, is held while a sync runs.
 */
package com.zaldenix.module.favor.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.module.favor.R;
import com.zaldenix.module.favor.R2;

public class BasicFavorActivity extends AppCompatActivity {

    @BindView(R2.id.toolbar)
    Toolbar mToolbar;

    BasicFavorDeleteDelegate mDeleteDelegate;
    BasicFavorSyncDelegate mSyncDelegate;

    public static Intent buildIntent(Context context) {
        return new Intent(context, BasicFavorActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.basic_activity_favor);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setSupportActionBar(mToolbar);

        // One fragment object serves as both delegates, and a new one is created and swapped in on
        // every call, so both references point at the fragment just committed.
        BasicFavorFragment fragment = BasicFavorFragment.newInstance();
        mDeleteDelegate = fragment;
        mSyncDelegate = fragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sending the home arrow through onBackPressed makes the sync check below apply to it too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // While a sync runs, a dialog shows the fragment's hint text and the activity stays open;
        // otherwise normal back handling runs.
        Pair<Boolean, String> state = mSyncDelegate.getSynchronizingState();
        if (state.first) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.hint).setMessage(state.second)
                    .setPositiveButton(R.string.confirm, null).create().show();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R2.id.btn_delete)
    void clickDelete() {
        mToolbar.startActionMode(mCallback);
    }

    private ActionMode.Callback mCallback = new ActionMode.Callback() {

        // Only the finish item sets this, so any other way out of the action mode counts as a
        // cancel.
        private boolean accomplish;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            getMenuInflater().inflate(R.menu.basic_favor_menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Reset on each prepare because every action mode shares this single callback and its
            // flag.
            accomplish = false;
            mDeleteDelegate.startDelete();
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_accomplish) {
                accomplish = true;
                mode.finish();
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            if (accomplish) {
                mDeleteDelegate.commitDelete();
            } else {
                mDeleteDelegate.cancelDelete();
            }
        }
    };

}
