/*
 * Searches the university table by a substring of the name and turns each row into a University
 * object. The search word is wrapped in % wildcards and bound as the argument of a LIKE query
 * capped at 60 rows. Rows are read by parseCursor through the column-name constants inherited from
 * IUniversityDAO.
 */
package personal.zaldenix.personalhomelibrary.data.local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import java.util.ArrayList;

import personal.zaldenix.personalhomelibrary.data.model.University;

/**
 * description: 大学数据表
 */
final class UniversityDAO implements IUniversityDAO {
    private final SQLiteDatabase db;

    UniversityDAO(SQLiteDatabase db) {
        this.db = db;
    }

    @NonNull
    @Override
    public ArrayList<University> findUniversitiesByFuzzy(String searchWord) {
        ArrayList<University> result = new ArrayList<>();
        // "北京" becomes "%北京%". An empty word becomes "%%", which matches every non-null name up to
        // the limit. A null word becomes the text "%null%" through string concatenation.
        String param = "%" + searchWord + "%";
        String sql = "select * from " + TABLE_NAME + " where " + UNI_NAME +
                " like ? limit 0,60;";
        Cursor mCursor = db.rawQuery(sql, new String[]{param});
        if (mCursor != null) {
            if (mCursor.getCount() > 0) {
                mCursor.moveToFirst();
                do {
                    result.add(parseCursor(mCursor));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }
        // Never null: an empty list when nothing matches or the cursor is null.
        return result;
    }

    /**
     * Reads only the current row and does not move the cursor.
     */
    private University parseCursor(Cursor mCursor) {
        University result = new University();
        result.id = mCursor.getInt(mCursor.getColumnIndex(ID));
        result.code = mCursor.getInt(mCursor.getColumnIndex(UNI_ID));
        result.name = mCursor.getString(mCursor.getColumnIndex(UNI_NAME));
        result.type = mCursor.getInt(mCursor.getColumnIndex(UNI_TYPE));
        result.province = mCursor.getString(mCursor.getColumnIndex(PROVINCE));
        return result;
    }
}
