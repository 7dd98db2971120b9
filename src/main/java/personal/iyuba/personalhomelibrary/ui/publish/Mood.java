/*
 * Holds one post for upload: an optional attached file, its text and the poster's id. The uploader
 * gets the file through getUploadedFile, and isContentEmpty treats null or empty text alike.
 */
package personal.iyuba.personalhomelibrary.ui.publish;

import android.text.TextUtils;

import com.zaldenix.fileuploader.Uploadable;

import java.io.File;

public class Mood implements Uploadable {
    public File file;
    public String content;
    public int uid;

    public Mood(File file, String content, int uid) {
        this.file = file;
        this.uid = uid;
        this.content = content;
    }

    @Override
    public File getUploadedFile() {
        return file;
    }

    public boolean isContentEmpty() {
        return TextUtils.isEmpty(content);
    }
}
