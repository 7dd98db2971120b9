/*
 * Records which user has upvoted which comment in commentOnComment and answers whether such a
 * record exists. Lookups and saves both key on the pair of comment id and user id.
 */
package personal.zaldenix.personalhomelibrary.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * description: 评论的赞的数据表
 */
final class UpVoteStudyDAO implements IUpVoteStudyDAO {


    private final SQLiteDatabase db;

    UpVoteStudyDAO(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public boolean findUpVoteRecord(String commentId, int uid) {
        // Becomes false only when the query returns zero rows.
        boolean result = true;
        String sql = "select * from commentOnComment where commentId = ? and uid = ?";
        String[] args = {commentId, String.valueOf(uid)};
        Cursor mCursor = db.rawQuery(sql, args);
        if (mCursor != null) {
            if (mCursor.getCount() <= 0) {
                result = false;
            }
            mCursor.close();
        }
        return result;
    }

    @Override
    public void saveUpVoteRecord(String commentId, int uid) {
        // A null commentId or a uid of 0 writes nothing.
        if (commentId != null && uid != 0) {
            ContentValues cv = new ContentValues();
            cv.put("commentId", commentId);
            cv.put("uid", uid);
            // The table's primary key is (commentId, uid), so saving the same pair twice leaves a
            // single row.
            db.replace("commentOnComment", null, cv);
        }
    }
}
