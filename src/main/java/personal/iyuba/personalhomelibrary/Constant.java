package personal.iyuba.personalhomelibrary;

import android.os.Environment;

import java.io.File;

/**
 * Files the library writes to.
 */
public class Constant {
    /** Where a large video is compressed to before upload. */
    public static final String TEMP_VIDEO =
            new File(Environment.getExternalStorageDirectory(), "tempVideo1.mp4").getAbsolutePath();
}
