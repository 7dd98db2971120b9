/*
 * Supplies the gallery pager with one ImageView per GroupShareBean. A page shows a prepared bitmap
 * when one exists for its position and otherwise loads the image address. A long press opens a
 * choice dialog, and the pick is handed to the PermissionRequester. Once write permission is held,
 * the host is expected to call showSavePhoto to confirm and save.
 */
package personal.iyuba.personalhomelibrary.ui.gallery;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import personal.iyuba.personalhomelibrary.data.model.GroupShareBean;
import personal.iyuba.personalhomelibrary.utils.SavePhotoUtil;
import personal.iyuba.presonalhomelibrary.R;

/**
 * Pages of the gallery, one picture each. A long press offers to save the picture, and for a
 * shared feed picture also to count a share of that feed.
 */
public class MyImageAdapter extends PagerAdapter {
    private final List<GroupShareBean> mImages;
    /**
     * Matched to mImages by index; positions past its end, or every position when it is null, load
     * from the address instead.
     */
    private final List<Bitmap> mVideoImages;
    private final Context mContext;
    private PermissionRequester mPermissionRequester;

    public MyImageAdapter(List<GroupShareBean> images, List<Bitmap> videoImages, Context context) {
        mImages = images;
        mVideoImages = videoImages;
        mContext = context;
    }

    public void setPermissionRequester(PermissionRequester requester) {
        mPermissionRequester = requester;
    }

    @Override
    public int getCount() {
        // The page count comes from mImages only, so mVideoImages may be shorter but never adds
        // pages.
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final GroupShareBean bean = mImages.get(position);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (mVideoImages != null && position < mVideoImages.size()) {
            imageView.setImageBitmap(mVideoImages.get(position));
        } else {
            Glide.with(mContext).load(bean.imageUrl).placeholder(R.drawable.loading_personal).into(imageView);
        }
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The bean captured when the page was made decides the dialog, so the choice
                // always matches this page's picture.
                showActions(bean);
                return true;
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the ImageView added in instantiateItem.
        container.removeView((View) object);
    }

    private void showActions(final GroupShareBean bean) {
        // With topicId 0 the list holds only the save entry, so index 1, the share, can be picked
        // only for a feed picture.
        String[] items = bean.topicId != 0 ? new String[]{"保存图片", "分享"} : new String[]{"保存图片"};
        new AlertDialog.Builder(mContext)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a requester the pick is dropped, and nothing is saved or shared.
                        if (mPermissionRequester == null) {
                            return;
                        }
                        if (which == 0) {
                            // Saving goes through the requester first, so it can obtain write
                            // permission before showSavePhoto runs.
                            mPermissionRequester.requestWrite(bean.imageUrl);
                        } else {
                            mPermissionRequester.shareRecord(bean.topicId);
                        }
                    }
                }).show();
    }

    /**
     * Asked once the write permission is held: confirms, then saves the picture.
     */
    public void showSavePhoto(final String url) {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.tips_personal)
                .setMessage(R.string.tips_save_photo_personal)
                .setNegativeButton(R.string.cancel_personal, null)
                .setPositiveButton(R.string.confirm_personal, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new SavePhotoUtil(mContext).saveImage(url);
                    }
                }).show();
    }

    public interface PermissionRequester {
        void requestWrite(String url);

        void shareRecord(int feedId);
    }
}
