/*
 * Stores course pack rows in the local SQLite CoursePack table and reads them back as
 * CoursePackDataBean objects. Writes go through toCV and reads through parseCursor, so both must
 * stay in step with the column constants in ICoursePackDao and the schema DBHelper creates. The
 * caller supplies the database handle, which is never opened or closed here, and each query closes
 * its own cursor.
 */
package com.zaldenix.imooclib.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.zaldenix.imooclib.data.model.CoursePackDataBean;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

final class CoursePackDao implements ICoursePackDao {
    private final SQLiteDatabase db;

    public CoursePackDao(@NonNull SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * Writes the batch in one transaction, and replace overwrites any row with the same id.
     * replace reports SQL errors by returning -1 rather than throwing, so a failing row is skipped
     * while the rest commit. Other exceptions, such as the one a null list raises, are logged and
     * end the transaction without success, so none of the batch is kept.
     */
    @Override
    public void insertCoursePacks(List<CoursePackDataBean> courses) {

        try {
            db.beginTransaction();
            for (CoursePackDataBean course : courses) {
                db.replace(TABLE_NAME, null, toCV(course));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A single write outside any transaction; a null course is ignored silently.
     */
    @Override
    public void insertCoursePack(CoursePackDataBean course) {
        if (course != null) {
            db.replace(TABLE_NAME, null, toCV(course));
        }
    }

    /**
     * Deletes every row but keeps the table.
     */
    @Override
    public void deleteCoursePackData() {
        db.delete(TABLE_NAME, null, null);
    }

    /**
     * Returns an empty list, never null, when the table has no rows.
     */
    @Override
    public ArrayList<CoursePackDataBean> findAllCoursePack() {
        ArrayList<CoursePackDataBean> courses = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME;
        Cursor cursor = db.rawQuery(sql, new String[]{});
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                do {
                    courses.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return courses;
    }

    /**
     * ownerId is bound as an argument, and results come with the highest id first.
     */
    @Override
    public ArrayList<CoursePackDataBean> findDataByOwnerId(String ownerId) {
        ArrayList<CoursePackDataBean> courses = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME + " where ownerid = ? order by id desc";
        Cursor cursor = db.rawQuery(sql, new String[]{ownerId});
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                do {
                    courses.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return courses;
    }

    /**
     * current is a row offset, not a page index, because SQLite reads limit a,b as offset a and
     * count b. For example, numberOfPerPage 10 and current 20 return the 21st to 30th rows.
     */
    @Override
    public ArrayList<CoursePackDataBean> findDataByPage(int numberOfPerPage, int current) {
        ArrayList<CoursePackDataBean> courses = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME + " limit ?,?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(current), String.valueOf
                (numberOfPerPage)});
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                do {
                    courses.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return courses;
    }

    /**
     * Uses the same offset rule as the unfiltered variant, but filters by owner and orders by id
     * descending before the offset applies.
     */
    @Override
    public ArrayList<CoursePackDataBean> findDataByPage(int numberOfPerPage, int current, String
            ownerId) {
        ArrayList<CoursePackDataBean> courses = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME + " where ownerid = ? order by id desc limit ?," +
                "?";
        Cursor cursor = db.rawQuery(sql, new String[]{ownerId, String.valueOf(current), String
                .valueOf(numberOfPerPage)});
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                do {
                    courses.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return courses;
    }

    /**
     * Returns a fresh empty bean rather than null when no row has this id, so callers must inspect
     * its fields to detect a miss.
     */
    @Override
    public CoursePackDataBean findPackDataByPickId(String pickId) {
        CoursePackDataBean course = new CoursePackDataBean();
        String sql = "select * from " + TABLE_NAME + " where id = ?";
        Cursor cursor = db.rawQuery(sql, new String[]{pickId});
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                course = parseCursor(cursor);
            }
            cursor.close();
        }
        return course;
    }


    /**
     * The keys must match the schema's column names; the literal "id" equals ID.
     */
    private ContentValues toCV(CoursePackDataBean course) {
        ContentValues cv = new ContentValues();
        cv.put("id", course.getId());
        cv.put(PRICE, course.getPrice());
        cv.put(DESC, course.getDesc());
        cv.put(NAME, course.getName());
        cv.put(OWNERID, course.getOwnerId());
        cv.put(PICURL, course.getPic());
        cv.put(CLASSNUM, course.getClassNum());

        cv.put(REALPRICE, course.getRealPrice());
        cv.put(VIEWCOUNT, course.getViewCount());

        return cv;
    }

    /**
     * Looks up columns by name, so column order in the schema does not matter; ownerid is read
     * back as a string.
     */
    private CoursePackDataBean parseCursor(Cursor cursor) {
        CoursePackDataBean course = new CoursePackDataBean();
        course.setId(cursor.getInt(cursor.getColumnIndex(ID)));
        course.setPrice(cursor.getString(cursor.getColumnIndex(PRICE)));
        course.setDesc(cursor.getString(cursor.getColumnIndex(DESC)));
        course.setName(cursor.getString(cursor.getColumnIndex(NAME)));
        course.setOwnerId(cursor.getString(cursor.getColumnIndex(OWNERID)));
        course.setPic(cursor.getString(cursor.getColumnIndex(PICURL)));
        course.setClassNum(cursor.getInt(cursor.getColumnIndex(CLASSNUM)));

        course.setRealPrice(cursor.getString(cursor.getColumnIndex(REALPRICE)));
        course.setViewCount(cursor.getInt(cursor.getColumnIndex(VIEWCOUNT)));

        return course;
    }
}
