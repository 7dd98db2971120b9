/*
 * Opens or creates the SQLite file for downloads and builds its single table the first time. Id
 * and type form a composite primary key, so the table holds at most one row for each id and type
 * pair.
 */
package com.zaldenix.module.dl;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The downloads database: one table of downloaded or queued items (see {@link IPartDAO}).
 */
final class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "basic_dl.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which is empty, so the existing table
     * stays as it is.
     */
    private static final int DB_VERSION = 1;

    /**
     * "if not exists" lets the statement run without failing on a file that already has the table.
     */
    private static final String CREATE_PART_TABLE =
            "create table if not exists " + IPartDAO.TABLE_NAME + " (" +
                    IPartDAO.ID + " text not null," +
                    IPartDAO.TYPE + " text not null," +
                    IPartDAO.TITLE + " text," +
                    IPartDAO.CATEGORY + " text," +
                    IPartDAO.CATEGORYNAME + " text," +
                    IPartDAO.TITLE_CN + " text," +
                    IPartDAO.DOWNTAG + " text," +
                    IPartDAO.CREATETIME + " text," +
                    IPartDAO.PIC + " text," +
                    IPartDAO.INSERTFROM + " text," +
                    IPartDAO.OTHER1 + " text," +
                    IPartDAO.OTHER2 + " text," +
                    IPartDAO.OTHER3 + " text," +
                    "primary key(" + IPartDAO.ID + "," + IPartDAO.TYPE + ")" +
                    ")";

    DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, not on later opens.
        db.execSQL(CREATE_PART_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
