/*
 * Stores each like as a (user id, liked id) row in the table named by IUpVoteDAO; saveClickZan
 * checks isClickZAN before inserting so repeated likes leave one row, and deleteZan removes it
 * again.
 */
package com.zaldenix.headlinelibrary.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Reads and writes the likes a user gave (comments and articles, by id) through the connection it
 * is given.
 */
final class UpVoteDAO implements IUpVoteDAO {
    private final SQLiteDatabase db;

    public UpVoteDAO(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public boolean isClickZAN(String userid, String cid) {
        // Both values are bound through ? placeholders; counting the rows of "select 1" is enough
        // to know whether the pair exists, and the cursor is closed before returning.
        Cursor cursor = db.rawQuery("select 1 from " + TABLE_NAME + " where " + USERID + " = ? and "
                + CID + " = ?", new String[]{userid, cid});
        boolean clicked = cursor.getCount() > 0;
        cursor.close();
        return clicked;
    }

    @Override
    public void saveClickZan(String userid, String cid) {
        if (!isClickZAN(userid, cid)) {
            ContentValues values = new ContentValues();
            values.put(USERID, userid);
            values.put(CID, cid);
            db.insert(TABLE_NAME, null, values);
        }
    }

    @Override
    public void deleteZan(String userid, String cid) {
        // Removes every matching row; when there is none, nothing changes.
        db.delete(TABLE_NAME, USERID + " = ? and " + CID + " = ?", new String[]{userid, cid});
    }
}
