/*
 * Stores and reads the timed parts of a lesson (MbText) in a local SQLite table. saveMbText writes
 * a whole batch in one transaction, and findMbTextByTitleId reads back one lesson's parts sorted
 * by start second. toCV and parseCursor are the two halves of one column mapping, so a column
 * added to one must also be added to the other. The table name and column constants come from
 * IMbTextDao, and the database is passed in; this class never opens or closes it.
 */
package com.zaldenix.imooclib.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;

import com.zaldenix.imooclib.data.model.MbText;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

final class MbTextDao implements IMbTextDao {
    /**
     * Owned by the caller; every method here assumes it is open.
     */
    private final SQLiteDatabase db;

    public MbTextDao(@NonNull SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void saveMbText(@NonNull List<MbText> mbTexts) {
        try {
            db.beginTransaction();
            for (MbText mbText : mbTexts) {
                // replace deletes any existing row that conflicts on a unique constraint of the
                // table before it inserts, so saving the same parts again overwrites them instead
                // of failing.
                db.replace(TABLE_NAME, null, toCV(mbText));
            }
            // If any replace throws, this line is skipped and endTransaction rolls the whole batch
            // back, so either all rows are saved or none are. The exception is only logged and
            // never reaches the caller.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            // Runs on success and on failure, so the transaction opened above is always closed.
            db.endTransaction();
        }
    }

    /**
     * In the order they are played.
     */
    @Override
    public List<MbText> findMbTextByTitleId(String titleId) {
        List<MbText> mbTexts = new ArrayList<>();
        // titleId is bound as a parameter, not pasted into the SQL. Sorting by SECONDS gives play
        // order: parts starting at 12, 0 and 5 come back as 0, 5, 12. A lesson with no stored rows
        // gives an empty list.
        String sql = "select * from " + TABLE_NAME + " where " + TITLEID + " = ? order by " + SECONDS;
        Cursor cursor = db.rawQuery(sql, new String[]{titleId});
        while (cursor.moveToNext()) {
            mbTexts.add(parseCursor(cursor));
        }
        cursor.close();
        return mbTexts;
    }

    private ContentValues toCV(MbText mbText) {
        ContentValues cv = new ContentValues();
        cv.put(ID, mbText.id);
        cv.put(IMAGENAME, mbText.imageName);
        cv.put(SECONDS, mbText.seconds);
        cv.put(ANSWER, mbText.answer);
        cv.put(NUMBER, mbText.number);
        cv.put(TYPE, mbText.type);
        cv.put(TEXT, mbText.text);
        cv.put(TITLEID, mbText.titleId);
        cv.put(PACKID, mbText.packId);
        return cv;
    }

    private MbText parseCursor(Cursor cursor) {
        MbText mbText = new MbText();
        // Each column is looked up by name, so the column order that select * returns does not
        // matter.
        mbText.id = cursor.getInt(cursor.getColumnIndex(ID));
        mbText.imageName = cursor.getString(cursor.getColumnIndex(IMAGENAME));
        mbText.seconds = cursor.getInt(cursor.getColumnIndex(SECONDS));
        mbText.answer = cursor.getInt(cursor.getColumnIndex(ANSWER));
        mbText.number = cursor.getInt(cursor.getColumnIndex(NUMBER));
        mbText.type = cursor.getInt(cursor.getColumnIndex(TYPE));
        mbText.text = cursor.getString(cursor.getColumnIndex(TEXT));
        mbText.titleId = cursor.getInt(cursor.getColumnIndex(TITLEID));
        mbText.packId = cursor.getInt(cursor.getColumnIndex(PACKID));
        return mbText;
    }
}
