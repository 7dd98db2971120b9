/*
 * Small file helpers that share no state. They create an app folder on external storage marked
 * with .nomedia, turn a File into a Uri that another app can open, read a raw resource as text,
 * and create a directory path.
 */
package personal.iyuba.personalhomelibrary.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import personal.iyuba.presonalhomelibrary.R;

import timber.log.Timber;

public class FileUtil {
    /**
     * Makes sure <external storage>/zaldenix exists and contains an empty .nomedia file, so the media
     * scanner skips its contents. The result of mkdirs is not checked. If it fails, createNewFile
     * throws and the IOException is only logged.
     */
    public static void prepareExternalDir(){
        File dir = new File(Environment.getExternalStorageDirectory(), "zaldenix");
        if (dir.exists() && dir.isDirectory()) {
            Timber.i("external dir zaldenix exist.");
        } else {
            Timber.i("external dir zaldenix not exist.");
            dir.mkdirs();
        }
        File file = new File(dir, ".nomedia");
        if (file.exists()) {
            Timber.i(".nomedia exist.");
        } else {
            try {
                file.createNewFile();
                Timber.i(".nomedia created");
            } catch (IOException e) {
                Timber.e(e);
            }
        }
    }

    public static Uri getFileUri(Context context,File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = context.getString(R.string.file_provider_name_personal);
            fileUri = FileProvider.getUriForFile(context, authority, file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }

    /**
     * Decodes with the platform default charset, since the InputStreamReader is given none. On an
     * IOException, the text read so far is returned.
     */
    public static String readStringFromRaw(Context context,int resourceID){
        StringBuilder result = new StringBuilder();
        InputStreamReader inputReader = null;
        BufferedReader bufReader = null;

        inputReader = new InputStreamReader(context.getResources().openRawResource(resourceID));
        bufReader = new BufferedReader(inputReader);

        String line = "";
        try
        {
            while((line = bufReader.readLine()) != null) {
                // readLine strips line terminators and nothing is put back, so lines "a" and "b"
                // come back as "ab".
                result.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * mkdirs also creates missing parents. Its false return is ignored, so callers can't tell from
     * here whether the directory exists afterwards.
     */
    public static void makeRootDirectory(String filePath){
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            Log.i("error:", e+"");
        }
    }
}
