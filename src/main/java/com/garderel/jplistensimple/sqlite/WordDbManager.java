/*
 * Provides a SQLite word database by copying a database bundled in the app's raw resources into
 * the data directory on first use, then opening it. openDatabase() first compares a version number
 * kept in shared preferences and deletes an older extracted file, so that the bundled copy is
 * extracted again. closeDatabase() closes whatever openDatabase() opened, so it must come after
 * it.
 */
package com.garderel.jplistensimple.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.SPUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class WordDbManager {
    public static final String PACKAGE_NAME = "com.ai.biaori";
    /**
     * Environment.getDataDirectory() is normally /data, which gives /data/data/ followed by the
     * package name.
     */
    public static final String DB_PATH = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + PACKAGE_NAME;  //数据目录
    public static final String DB_NAME = "jp_word.sqlite3";  //数据库名字
    private final int BUFFER_SIZE = 3000000;
    private SQLiteDatabase database;
    private Context context;
    private WordDao mWordDao;
    private List<Word> mWordList;

    public WordDbManager(Context context) {
        this.context = context;
    }

    public void openDatabase() {
        // db version is fit?
        int oldVersion = SPUtil.Instance().loadInt("jp_word_db_version");
        // A stored version below 5 with an existing file marks an outdated database. Its -wal and
        // -shm journal files are removed as well, so none are left beside the fresh copy.
        if (5 > oldVersion && new File(DB_PATH + "/" + DB_NAME).exists()) {
            // delete database file
            new File(DB_PATH + "/" + DB_NAME).delete();
            Log.e("DbUpgrade", "数据库文件被删除了");
            File f_wal = new File(DB_PATH + "/" + DB_NAME + "-wal");
            File f_shm = new File(DB_PATH + "/" + DB_NAME + "-shm");
            if (f_wal.exists())
                f_wal.delete();
            if (f_shm.exists())
                f_shm.delete();
        }
        // The version is recorded on every call, so later calls skip the deletion above.
        SPUtil.Instance().putInt("jp_word_db_version", 5);
        String databaseFilename = DB_PATH + "/" + DB_NAME;
        database = this.openDatabase(databaseFilename);
    }

    /**
     * Returns null when extraction or opening throws; the exception is only logged.
     */
    private SQLiteDatabase openDatabase(String dbfile) {
        SQLiteDatabase database = null;
        try {
            File f = new File(dbfile);
            if (!f.exists()) {
                // copy the bundled database out of the raw resources
                InputStream is = context.getResources().openRawResource(R.raw.jp_word);
                FileOutputStream fos = null;
                boolean copied = false;
                try {
                    fos = new FileOutputStream(dbfile);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int count = 0;
                    // read returns -1 at end of stream, which ends the loop. Each chunk is written
                    // with its actual length, so a short final read copies no leftover buffer
                    // bytes.
                    while ((count = is.read(buffer)) > 0) {
                        fos.write(buffer, 0, count);
                    }
                    fos.close();
                    // Setting fos to null marks a successful close so the finally block does not
                    // close it again, and copied marks the copy as complete.
                    fos = null;
                    copied = true;
                } finally {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // A partial file is removed on any failure; otherwise the next call would find
                    // it present and skip extraction.
                    if (!copied) {
                        f.delete();
                    }
                    is.close();
                }
            }
            // CREATE_IF_NECESSARY creates an empty database if the file is still absent;
            // NO_LOCALIZED_COLLATORS opens it without localized collation support.
            database = SQLiteDatabase.openDatabase(dbfile, null, SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (FileNotFoundException e) {
            Log.e("Database", "File not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("Database", "IO exception");
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("Database1", e.getMessage());
            e.printStackTrace();
        }
        return database;
    }

    public void closeDatabase() {
        try {
            this.database.close();
        } catch (Exception e) {
            Log.e("Database1", e.getMessage());
        }
    }
}
