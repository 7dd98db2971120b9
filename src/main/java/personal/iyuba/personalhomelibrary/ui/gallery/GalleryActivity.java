/*
 * Displays a swipeable pager of shared images, opened through getIntent with a serialized list and
 * a starting index. initView must run before initData, which reads the extras, builds
 * MyImageAdapter and positions the pager. The adapter calls back through a PermissionRequester:
 * save requests go through GalleryActivityPermissionsDispatcher, which calls requestWrite once
 * storage permission is held, and share requests go to GalleryPresenter.doingHandle. The presenter
 * is attached after the views are built and detached in onDestroy.
 */
package personal.iyuba.personalhomelibrary.ui.gallery;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;

import java.io.Serializable;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import personal.iyuba.personalhomelibrary.data.model.GroupShareBean;
import personal.iyuba.personalhomelibrary.ui.base.BasicActivity;
import personal.iyuba.personalhomelibrary.utils.ToastFactory;
import personal.iyuba.presonalhomelibrary.R;

import timber.log.Timber;

@RuntimePermissions
public class GalleryActivity extends BasicActivity implements GalleryMvpView {
    private static final String TAG = GalleryActivity.class.getSimpleName();
    public static final String IMAGE_PATH = "image_paths";
    public static final String IMAGE_POSITION = "image_position";
    public static final String VIDEO_PATH = "video_paths";

    private int currentPosition;
    private Context mContext;
    private PhotoViewPager mViewPager;

    private MyImageAdapter adapter;
    private List<GroupShareBean> Urls;
    private List<Bitmap> VideoUrls;

    private GalleryPresenter mPresenter;

    /**
     * Calls arrive from the adapter; mPresenter is read at call time, so the instance used is the
     * one created later in onCreate.
     */
    private MyImageAdapter.PermissionRequester mPermissionRequester = new MyImageAdapter.PermissionRequester() {
        @Override
        public void requestWrite(String url) {
            GalleryActivityPermissionsDispatcher.requestWriteWithPermissionCheck(
                    GalleryActivity.this, url);
        }

        @Override
        public void shareRecord(int feedId) {
            mPresenter.doingHandle(feedId);
        }
    };

    /**
     * The list is cast to Serializable, so the caller must pass a List implementation that is
     * serializable, such as ArrayList.
     */
    public static Intent getIntent(Context context, List<GroupShareBean> imagePath, int position) {
        Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra(IMAGE_PATH, (Serializable) imagePath);
        intent.putExtra(IMAGE_POSITION, position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_personal);

        mContext = this;

        initView();
        initData();

        mPresenter = new GalleryPresenter();
        mPresenter.attachView(this);
    }

    private void initView() {
        mViewPager = (PhotoViewPager) findViewById(R.id.photo_viewpager);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A missing position extra opens the first page, index 0.
        int position = getIntent().getIntExtra(IMAGE_POSITION, 0);
        Urls = (List<GroupShareBean>) getIntent().getSerializableExtra(IMAGE_PATH);

        adapter = new MyImageAdapter(Urls, VideoUrls, this);
        adapter.setPermissionRequester(mPermissionRequester);
        mViewPager.setAdapter(adapter);

        // Passing false turns off the scroll animation so the pager opens directly on the chosen
        // image.
        mViewPager.setCurrentItem(position, false);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentPosition follows the page the user has moved to.
                currentPosition = position;
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher either run the pending save or call
        // requestWriteDenied.
        GalleryActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs only with both storage permissions held, either at once or after the user grants them.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void requestWrite(String url) {
        adapter.showSavePhoto(url);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void requestWriteDenied() {
        ToastFactory.showShort(mContext, "申请权限失败,无法保存!");
    }


    @Override
    public void showMessage(String msg) {
        // Messages, including the share result, are only logged and not shown to the user.
        Timber.e("msg:" + msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
