/*
 * Opens or creates the SQLite file for favourites and builds its one table when the file is first
 * created. The key is id, user and type together, so one item is stored once per user and type,
 * and all users' favourites share the same table.
 */
package com.zaldenix.module.favor.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The favourites database: one table of collected items (see {@link IPartDAO}).
 */
final class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "basic_favor.db";
    /**
     * The version is 1 and onUpgrade is empty, so raising the version would leave the existing
     * table unchanged.
     */
    private static final int DB_VERSION = 1;

    /**
     * seriesId is the only integer column and every other column is text. Only id, type and userId
     * refuse null.
     */
    private static final String CREATE_PART_TABLE =
            "create table if not exists " + IPartDAO.TABLE_NAME + " (" +
                    IPartDAO.ID + " text not null," +
                    IPartDAO.TYPE + " text not null," +
                    IPartDAO.USERID + " text not null," +
                    IPartDAO.CATEGORY + " text," +
                    IPartDAO.CATEGORYNAME + " text," +
                    IPartDAO.CREATETIME + " text," +
                    IPartDAO.FLAG + " text," +
                    IPartDAO.PIC + " text," +
                    IPartDAO.TITLE_CN + " text," +
                    IPartDAO.TITLE + " text," +
                    IPartDAO.INSERTFROM + " text," +
                    IPartDAO.OTHER1 + " text," +
                    IPartDAO.OTHER2 + " text," +
                    IPartDAO.OTHER3 + " text," +
                    IPartDAO.SOUND + " text," +
                    IPartDAO.COLLECTTIME + " text," +
                    IPartDAO.SYNFLG + " text," +
                    IPartDAO.SOURCE + " text," +
                    IPartDAO.SERISEID + " integer," +
                    "primary key(" + IPartDAO.ID + "," + IPartDAO.USERID + "," + IPartDAO.TYPE + ")" +
                    ")";

    DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        db.execSQL(CREATE_PART_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
