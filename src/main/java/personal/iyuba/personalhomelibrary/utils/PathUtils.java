package personal.iyuba.personalhomelibrary.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app's external files: picked and cropped avatars, and shrunk pictures before
 * upload.
 */
public class PathUtils {

    public static String getAvatarPath(Context context) {
        return new File(context.getExternalFilesDir(null), "avatar").getAbsolutePath();
    }

    public static String getExtraPath(Context context) {
        return new File(context.getExternalFilesDir(null), "extra").getAbsolutePath();
    }
}
