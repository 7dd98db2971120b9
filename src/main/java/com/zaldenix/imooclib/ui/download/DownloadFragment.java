/*
 * Screen listing downloaded course packs, with a delete mode for removing several at once. The
 * fragment creates its presenter in onCreate, attaches it and starts loading once its view exists,
 * and detaches it in onDestroyView so late results are not delivered to a view that is gone.
 * Delete mode is entered through a storage permission check and left via the accomplish button.
 * Leaving it drops the ticked items from the list and asks the presenter to cancel their
 * downloads, while loaded data flows back through onPacksLoaded.
 */
package com.zaldenix.imooclib.ui.download;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.imooclib.R;
import com.zaldenix.imooclib.data.model.CoursePackDataBean;
import com.zaldenix.imooclib.ui.content.ContentActivity;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class DownloadFragment extends Fragment implements DownloadMvpView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.image_delete)
    ImageView mDeleteIv;
    @BindView(R.id.text_accomplish)
    TextView mAccomplishTv;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    DownloadPresenter mPresenter;
    private DownloadAdapter adapter;
    /**
     * Reacts to the adapter's selection-mode flag, which the adapter reports only when the value
     * actually changes.
     */
    private DownloadAdapter.OnShowCheckChangedListener mShowCheckChangedListener = new DownloadAdapter.OnShowCheckChangedListener() {
        @Override
        public void onChanged(boolean isShow) {
            if (isShow) {
                mDeleteIv.setVisibility(View.GONE);
                // This view is not bound as a field, so it is looked up from the root each time.
                getView().findViewById(R.id.image_delete_word).setVisibility(View.GONE);
                mAccomplishTv.setVisibility(View.VISIBLE);
                // Needed because setIsShowCheck does not refresh rows itself; rebinding makes the
                // checkboxes appear.
                adapter.notifyDataSetChanged();
            } else {
                mAccomplishTv.setVisibility(View.GONE);
                mDeleteIv.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.image_delete_word).setVisibility(View.VISIBLE);
                List<Pair<CoursePackDataBean, DLTaskInfo>> selected = adapter.getSelectedData();
                List<Pair<CoursePackDataBean, DLTaskInfo>> data = adapter.getData();
                // getData returns the adapter's own list, so removeAll edits it in place before
                // setData redraws. The selected list stays intact and is handed to the presenter.
                data.removeAll(selected);
                adapter.setData(data);
                mPresenter.delete(selected);
            }
        }
    };
    private DownloadAdapter.OnItemClickListener mItemClickListener = new DownloadAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(Pair<CoursePackDataBean, DLTaskInfo> pair) {
            Intent intent = ContentActivity.buildIntent(getContext(), pair.first.id);
            startActivity(intent);
        }
    };

    public static DownloadFragment newInstance() {
        return new DownloadFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new DownloadPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.imooc_fragment_download, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attached before load so the presenter can deliver the result; the matching detach is in
        // onDestroyView.
        mPresenter.attachView(this);
        mToolbar.setTitle(R.string.imooc_micro_class_download);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(getResources().getDrawable(R.drawable.imooc_download_divider));
        mRecyclerView.addItemDecoration(divider);
        // A new adapter is made for each view, so selection state does not outlive the view.
        adapter = new DownloadAdapter();
        adapter.setOnItemClickListener(mItemClickListener);
        adapter.setOnShowCheckChangedListener(mShowCheckChangedListener);
        mRecyclerView.setAdapter(adapter);
        mPresenter.load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.detachView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so that a permission granted or refused in the system dialog
        // reaches enterDelete or denied.
        DownloadFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.image_delete)
    void clickDelete() {
        // Enters delete mode at once if the storage permission is already held; otherwise it
        // requests the permission first.
        DownloadFragmentPermissionsDispatcher.enterDeleteWithPermissionCheck(this);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void enterDelete() {
        // Turning the flag on makes mShowCheckChangedListener hide the delete icon and show the
        // checkboxes.
        adapter.setIsShowCheck(true);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void denied() {
        Toast.makeText(getContext(), "请授予权限!", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.text_accomplish)
    void clickAccomplish() {
        // Turning delete mode off is what actually removes the ticked packs. If the mode was
        // already off, nothing happens.
        adapter.setIsShowCheck(false);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPacksLoaded(List<Pair<CoursePackDataBean, DLTaskInfo>> pairs) {
        adapter.setData(pairs);
    }
}
