/*
 * Shows a grid of content categories that the user can search, plus a free-text search field. A
 * category tap or a submitted query both start SearchTypeActivity. Callers build the launch intent
 * with buildIntent, passing an array of type keys. onCreate inflates the layout, binds the views
 * and creates the adapter. onPostCreate sets up the toolbar, grid and listeners and loads the
 * adapter with the types that makeTypes builds from the intent extra.
 */
package com.zaldenix.headlinelibrary.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ai.biaori.R;
import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.ui.base.HeadlineBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MSearchActivity extends HeadlineBaseActivity {

    /**
     * Extra key written by buildIntent and read back in onPostCreate. Both sides must use this
     * same constant.
     */
    private static final String SEARCH_TYPE_KEY = "search_type";

    @BindView(R.id.center_title)
    TextView mTitleTv;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(2131493211)
    Toolbar mToolbar;

    private MSearchAdapter mAdapter;

    /**
     * The array must be non-null, because makeTypes reads its length. Its order sets the order of
     * the cells in the grid.
     */
    public static Intent buildIntent(Context context, String[] searchTypes) {
        Intent intent = new Intent(context, MSearchActivity.class);
        intent.putExtra(SEARCH_TYPE_KEY, searchTypes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zaldenix.headlinelibrary.R.layout.headline_activity_msearch);
        ButterKnife.bind(this);
        // The adapter is created here and attached to the RecyclerView only in onPostCreate, after
        // the bound views exist.
        mAdapter = new MSearchAdapter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toolbar is set as the action bar, so its home button arrives in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mToolbar);
        mTitleTv.setText(com.zaldenix.headlinelibrary.R.string.headline_search_title);

        // The grid has three columns. For example, five searchable types fill one full row and a
        // second row of two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(mAdapter);
        String[] searchTypes = getIntent().getStringArrayExtra(SEARCH_TYPE_KEY);
        mAdapter.setData(makeTypes(searchTypes));
        mAdapter.setOnItemClickListener(new MSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(SearchType type) {
                // A category tap starts the search with that type and an empty query string.
                startActivity(SearchTypeActivity.buildIntent(MSearchActivity.this, type, ""));
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                // The query is trimmed first, so "  bbc " is sent as "bbc". It goes out with
                // SearchType.EMPTY in place of a category. clearFocus takes focus away from the
                // search field before the next screen opens.
                startActivity(SearchTypeActivity.buildIntent(MSearchActivity.this, SearchType.EMPTY, query.trim()));
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button closes this screen. The item is still passed to super in every case.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private List<SearchType> makeTypes(String[] searchTypes) {
        // The array length is only an upper bound on capacity. Keys that HeadlineType.couldSearch
        // rejects are skipped, so the list can be shorter, or empty.
        List<SearchType> types = new ArrayList<>(searchTypes.length);
        for (String type : searchTypes) {
            if (HeadlineType.couldSearch(type)) {
                // The display name is resolved from the key, so each SearchType pairs a label with
                // its raw key.
                String name = getString(getSearchNameId(type));
                types.add(new SearchType(name, type));
            }
        }
        return types;
    }

    /**
     * Maps a type key to its label string resource. For example, "ted" gives headline_ted_literal.
     * Any key not listed, including unexpected ones, falls through to headline_news_literal.
     */
    private int getSearchNameId(String type) {
        switch (type) {
            case "word":
                return com.zaldenix.headlinelibrary.R.string.headline_type_word;
            case "question":
                return com.zaldenix.headlinelibrary.R.string.headline_type_question;
            case "class":
                return com.zaldenix.headlinelibrary.R.string.headline_type_class;
            case "video":
                return com.zaldenix.headlinelibrary.R.string.headline_type_video;
            case "bbc":
                return com.zaldenix.headlinelibrary.R.string.headline_bbc_literal;
            case "voa":
                return com.zaldenix.headlinelibrary.R.string.headline_voa_literal;
            case "song":
                return com.zaldenix.headlinelibrary.R.string.headline_song_literal;
            case "ted":
                return com.zaldenix.headlinelibrary.R.string.headline_ted_literal;
            default:
                return com.zaldenix.headlinelibrary.R.string.headline_news_literal;
        }
    }
}
