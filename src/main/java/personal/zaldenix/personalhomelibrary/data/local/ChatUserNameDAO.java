/*
 * Stores and reads rows of the chatName table, each keyed by user_id and holding a user name, a
 * group id and a user_id_own value. Reads run a bound-parameter query and return "" or 0 when
 * nothing matches. Writes ignore a userId of 0. setUserName inserts or replaces the whole row and
 * resets user_id_own to 0. setGroupId only updates a row that already exists, so it changes
 * nothing until setUserName has written that user. The SQLiteDatabase comes from the package-level
 * constructor and is the one HLDBManager shares with its other DAOs.
 */
package personal.zaldenix.personalhomelibrary.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Pair;

import java.text.MessageFormat;

import timber.log.Timber;

/**
 * description: 聊天，组名，用户信息以及他们的关系
 */
public class ChatUserNameDAO implements IChatUserNameDAO {
    private final SQLiteDatabase db;

    ChatUserNameDAO(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public String getUserName(int userId) {
        // Stays "" when the cursor is null or no row matches. Because user_id is the primary key,
        // at most one row matches, so the loop reads a single name.
        String result = "";
        String sql = "select * from chatName where user_id = ? ";
        String[] args = {String.valueOf(userId)};
        Cursor mCursor = db.rawQuery(sql, args);
        if (mCursor != null) {
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    result = mCursor.getString(mCursor.getColumnIndex("user_name"));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }
        return result;
    }

    @Override
    public int getGroupId(int userId, int own) {
        // Both columns must match. After setUserName(5, "a", 3) the row holds user_id_own 0, so
        // getGroupId(5, 0) returns 3 and getGroupId(5, 1) returns 0.
        int result = 0;
        String sql = "select * from chatName where user_id = ?  and user_id_own= ?";
        String[] args = {String.valueOf(userId), String.valueOf(own)};
        Cursor mCursor = db.rawQuery(sql, args);
        if (mCursor != null) {
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    result = mCursor.getInt(mCursor.getColumnIndex("group_id"));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }
        return result;
    }

    @Override
    public void setGroupId(int userId, int own, int groupId) {
        // The update matches on user_id only, so own is written into the row rather than used as a
        // filter. When no row exists for userId, zero rows change and nothing is inserted.
        if (userId != 0) {
            Timber.e(MessageFormat.format("{0}", groupId));
            ContentValues cv = new ContentValues();
            cv.put("group_id", groupId);
            cv.put("user_id_own", own);
            final String whereClause = "user_id =? ";
            final String[] whereArgs = {String.valueOf(userId)};
            final Pair<String, String[]> sqlWhereCause = new Pair<>(whereClause, whereArgs);
            db.update("chatName", cv, sqlWhereCause.first, sqlWhereCause.second);
        }
    }

    @Override
    public void setUserName(int userId, String username, int groupId) {
        if (username != null && !username.isEmpty() && userId != 0) {
            Timber.e(username);
            ContentValues cv = new ContentValues();
            cv.put("user_id", userId);
            cv.put("user_id_own", 0);
            cv.put("user_name", username);
            cv.put("group_id", groupId);
            // user_id is the primary key, so replace deletes any existing row and writes this one.
            // A user_id_own value set earlier by setGroupId therefore returns to 0.
            db.replace("chatName", null, cv);
        }
    }
}
