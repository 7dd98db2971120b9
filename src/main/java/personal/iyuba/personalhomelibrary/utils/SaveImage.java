/*
 * Writes bitmaps to disk as JPEG. save stores a given bitmap at quality 100. compress reads an
 * image file twice, first for its size only and then decoded at a sample size from computeSize. It
 * rotates the result by the angle ImageUtil reads from the file and writes it at quality 60.
 * Streams are closed in finally blocks through closeQuietly, which skips null and logs close
 * errors.
 */
package personal.iyuba.personalhomelibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class SaveImage {
    public static void save(String url, Bitmap bitmap) {
        File picture = new File(url);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(picture);
            // Whatever the file name's extension, the bytes are JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            closeQuietly(out);
        }
    }

    public static void compress(File file, File newFile) {
        // The angle is read before decoding because the decoded bitmap carries no orientation, so
        // rotating afterwards keeps the picture upright.
        int degree = ImageUtil.readPictureDegree(file.getPath());

        Timber.e("旋转角度：" + degree);
        FileInputStream fis = null;
        FileInputStream srcFis = null;
        FileOutputStream fos = null;
        try {
            //根据宽高裁剪
            BitmapFactory.Options options = new BitmapFactory.Options();
            // 只返回图片的大小
            options.inJustDecodeBounds = true;

            options.inSampleSize = 1;
            fis = new FileInputStream(file);
            // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight
            // are filled in.
            BitmapFactory.decodeStream(fis, null, options);

            int srcWidth = options.outWidth;
            int srcHeight = options.outHeight;

            // 压缩到合适尺寸
            options.inSampleSize = computeSize(srcWidth, srcHeight);
            // Now a real bitmap is decoded, shrunk by the sample size just taken from computeSize.
            options.inJustDecodeBounds = false;


            // 重现解码
            srcFis = new FileInputStream(file);
            // A second stream is needed because the bounds pass has consumed the first one.
            Bitmap tagBitmap = BitmapFactory.decodeStream(srcFis, null, options);
            fos = new FileOutputStream(newFile);


            //旋转
            if (degree != 0) {
                // rotatingImageView returns the bitmap that is compressed and recycled below.
                tagBitmap = ImageUtil.rotatingImageView(degree, tagBitmap);
            }

            // Quality 60 trades detail for size on top of the downsampling.
            tagBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);


            tagBitmap.recycle();
            fos.flush();
            fos.close();
            fis.close();
            srcFis.close();
        } catch (IOException e) {
            Timber.e(e);
        } finally {
            closeQuietly(fis);
            closeQuietly(srcFis);
            closeQuietly(fos);
        }

    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            Timber.e(e);
        }
    }

    /**
     * Returns the inSampleSize for a source size. The decoder rounds it down to a power of two, so
     * 3 acts as 2. Odd sides are first rounded up to even.
     */
    private static int computeSize(int srcWidth, int srcHeight) {
        // 长宽不能为奇数
        int width = srcWidth % 2 == 1 ? srcWidth + 1 : srcWidth;
        int height = srcHeight % 2 == 1 ? srcHeight + 1 : srcHeight;
        int longSide = Math.max(width, height);
        int shortSide = Math.min(width, height);

        // 长宽比
        float scale = ((float) shortSide / longSide);
        int be = 1;

        // Near-square to 16:9 shapes pick by long side. For example, 3000x4000 has scale 0.75 and
        // long side 4000 < 4990, giving 2. A long side of exactly 4990 misses both middle tests
        // and gets 4990/1280 = 3.
        if (scale <= 1 && scale > 0.5625) {
            if (longSide < 1664) {
                be = 1;
            } else if (longSide < 4990) {
                be = 2;
            } else if (longSide > 4990 && longSide < 10240) {
                be = 4;
            } else {
                be = longSide / 1280 == 0 ? 1 : longSide / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            // Between 16:9 and 2:1, e.g. 1080x1920 has scale exactly 0.5625 and lands here with
            // 1920/1280 = 1.
            be = longSide / 1280 == 0 ? 1 : longSide / 1280;
        } else {
            // This equals ceil(shortSide/1280) for elongated images. For example, 2000x6000 has
            // scale 0.333, so 6000/3840 = 1.5625 and the result is 2.
            be = (int) Math.ceil(longSide / (1280.0 / scale));
        }

        return be;
    }

}
