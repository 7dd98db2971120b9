/*
 * Persists course type entries in the CoursePackType table and reads them all back. Writes map
 * fields through toCV and reads go through parseCursor, both using the column names from
 * ICoursePackTypeDao.
 */
package com.zaldenix.imooclib.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.zaldenix.imooclib.data.model.CourseTypeDataBean;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

final class CoursePackTypeDao implements ICoursePackTypeDao {
    private final SQLiteDatabase db;

    public CoursePackTypeDao(@NonNull SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Writes all rows in one transaction, where a thrown exception is logged and rolls back the
     * batch, while replace turns SQL errors into a -1 return and skips that row. Because id is
     * declared unique on its own besides the (id, type) key, replace drops any stored row with the
     * same id even if its type differs, so one row per id remains.
     */
    @Override
    public void insertCoursePackType(List<CourseTypeDataBean> courses) {
        try {
            db.beginTransaction();
            for (CourseTypeDataBean course : courses) {
                db.replace(TABLE_NAME, null, toCV(course));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteCoursePackTypeData() {
        db.delete(TABLE_NAME, null, null);
    }

    @Override
    public List<CourseTypeDataBean> findAllCoursePackType() {
        List<CourseTypeDataBean> courseTypes = new ArrayList<>();
        final String sql = "select * from " + TABLE_NAME;
        Cursor cursor = db.rawQuery(sql, null);
        if (null != cursor) {
            // The count check guards the do-while, so an empty table returns an empty list without
            // reading a row.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    courseTypes.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return courseTypes;
    }

    /**
     * name and type are not null in the schema, so a null name makes replace fail for that row.
     */
    private ContentValues toCV(CourseTypeDataBean courseType) {
        ContentValues cv = new ContentValues();
        cv.put(ID, courseType.id);
        cv.put(DESC, courseType.desc);
        cv.put(CONDITION, courseType.condition);
        cv.put(NAME, courseType.name);
        cv.put(TYPE, courseType.type);
        cv.put(DESTINATION, courseType.destination);

        return cv;
    }

    private CourseTypeDataBean parseCursor(Cursor cursor) {
        CourseTypeDataBean courseType = new CourseTypeDataBean();
        courseType.id = cursor.getInt(cursor.getColumnIndex(ID));
        courseType.desc = cursor.getString(cursor.getColumnIndex(DESC));
        courseType.name = cursor.getString(cursor.getColumnIndex(NAME));
        courseType.type = cursor.getInt(cursor.getColumnIndex(TYPE));
        courseType.destination = cursor.getString(cursor.getColumnIndex(DESTINATION));
        courseType.condition = cursor.getString(cursor.getColumnIndex(CONDITION));

        return courseType;
    }
}
