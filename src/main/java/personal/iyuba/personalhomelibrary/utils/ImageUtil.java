/*
 * Maps a photo file's EXIF orientation tag to a clockwise angle and rotates a bitmap by that angle
 * into a new bitmap. Callers read the degree first and then pass it to the rotation.
 */
package personal.iyuba.personalhomelibrary.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

import timber.log.Timber;

/**
 * Reads a photo's EXIF rotation and turns a bitmap upright.
 */
public class ImageUtil {

    /**
     * The clockwise angle the EXIF orientation asks for: 0, 90, 180 or 270.
     */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Normal, undefined and mirrored orientations all land here and give 0, so the
                // picture is left unrotated.
                default:
                    return 0;
            }
        } catch (IOException e) {
            Timber.e(e);
            return 0;
        }
    }

    public static Bitmap rotatingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The new bitmap is sized to the rotated bounds, so at 90 degrees a 400x300 bitmap comes
        // back 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
