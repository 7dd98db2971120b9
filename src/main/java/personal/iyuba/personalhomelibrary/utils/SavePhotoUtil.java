/*
 * Loads a picture by URL through Glide as a bitmap. Once it arrives, writes it as a .jpg named by
 * the current milliseconds into the zaldenix folder on external storage, then toasts the saved
 * path.
 */
package personal.iyuba.personalhomelibrary.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

/**
 * Saves a picture from the net into the external "zaldenix" folder.
 */
public class SavePhotoUtil {
    private final Context mContext;

    public SavePhotoUtil(Context context) {
        mContext = context;
    }

    public void saveImage(String url) {
        // saveImage returns at once, and the file is written only in onResourceReady. This target
        // handles only a successful load.
        Glide.with(mContext).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                FileUtil.prepareExternalDir();
                File file = new File(new File(Environment.getExternalStorageDirectory(), "zaldenix"),
                        System.currentTimeMillis() + ".jpg");
                SaveImage.save(file.getAbsolutePath(), resource);
                ToastFactory.showShort(mContext, "图片已保存至" + file.getAbsolutePath());
            }
        });
    }
}
