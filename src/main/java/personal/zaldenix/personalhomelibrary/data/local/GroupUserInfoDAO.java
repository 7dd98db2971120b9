/*
 * Records a status value for each user and group pair in groupUserInfo and reads it back. setInfo
 * first asks isExist whether the pair has a row. It then either inserts a full row or updates only
 * the status. getInfo returns the stored status, or 0 when none is stored. A user id or group id
 * of 0 makes setInfo write nothing.
 */
package personal.zaldenix.personalhomelibrary.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

/**
 * description: 聊天群里面人的身份
 */
public class GroupUserInfoDAO implements GroupUserInfoIDAO {
    private final SQLiteDatabase db;

    GroupUserInfoDAO(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void setInfo(int userId, int id, int statues) {
        // Zero ids are skipped, so 0 never appears as a key written by this method.
        if (id != 0 && userId != 0) {
            if (!isExist(userId, id)) {
                ContentValues cv = new ContentValues();
                cv.put("user_id", userId);
                cv.put("user_statues", statues);
                cv.put("group_id", id);
                // The pair was just found absent, so this replace acts as an insert under the
                // composite primary key (user_id, group_id).
                db.replace("groupUserInfo", null, cv);
            } else {
                ContentValues cv = new ContentValues();
                cv.put("user_statues", statues);
                final String whereClause = "user_id = ?  and group_id = ? ";
                final String[] whereArgs = {String.valueOf(userId), String.valueOf(id)};
                final Pair<String, String[]> sqlWhereCause = new Pair<>(whereClause, whereArgs);
                // Both key columns are in the where clause, so only this pair's status changes.
                db.update("groupUserInfo", cv, sqlWhereCause.first, sqlWhereCause.second);
            }
        }
    }

    @Override
    public int getInfo(int userId, int id) {
        // user_statues is declared char(10), and SQLite converts the stored text back to an int on
        // getInt. After setInfo(7, 12, 2), getInfo(7, 12) returns 2. An unknown pair returns 0.
        int result = 0;
        String sql = "select * from groupUserInfo where user_id = ? and "
                + "group_id = ?";
        String[] args = {String.valueOf(userId), String.valueOf(id)};
        Cursor mCursor = db.rawQuery(sql, args);
        if (mCursor != null) {
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    result = mCursor.getInt(mCursor.getColumnIndex("user_statues"));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }
        return result;
    }


    private boolean isExist(int userId, int groupId) {
        String sql = "select * from groupUserInfo where user_id = ? and "
                + "group_id = ?";
        String[] args = {String.valueOf(userId), String.valueOf(groupId)};
        Cursor mCursor = db.rawQuery(sql, args);
        if (mCursor != null) {
            // Only the row count matters; a null cursor is treated as no row.
            boolean exist = mCursor.getCount() > 0;
            mCursor.close();
            return exist;
        }
        return false;
    }
}
