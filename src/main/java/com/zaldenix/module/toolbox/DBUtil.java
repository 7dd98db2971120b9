package com.zaldenix.module.toolbox;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * SQLite helpers for database upgrades.
 */
public final class DBUtil {

    private DBUtil() {
    }

    /**
     * Whether the table has the column; an empty query (limit 0) is enough to read its columns.
     */
    public static boolean isColumnExist(SQLiteDatabase db, String table, String column) {
        Cursor cursor = db.query(table, null, null, null, null, null, null, "0");
        try {
            return cursor.getColumnIndex(column) != -1;
        } finally {
            cursor.close();
        }
    }
}
