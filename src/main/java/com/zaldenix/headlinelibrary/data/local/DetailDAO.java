/*
 * Stores and reads the sentence rows of a headline, keyed by headline id, type, paragraph id and
 * index. Writes use replace inside a transaction, so a row whose key already exists is overwritten
 * whole. Reads run parameterized queries and turn each cursor row back into a HeadlineDetail
 * through parseCursor. The database handle is supplied by the caller; this class neither opens nor
 * closes it.
 */
package com.zaldenix.headlinelibrary.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

final class DetailDAO implements IDetailDAO {
    private final SQLiteDatabase db;

    public DetailDAO(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void saveDetails(String headlineID, String type, List<HeadlineDetail> details) {
        // All rows of one call commit together. If any replace throws, the error is only logged.
        // endTransaction then runs without setTransactionSuccessful, rolling back every row of
        // this call, and the caller is not told. An empty list commits nothing.
        try {
            db.beginTransaction();
            for (HeadlineDetail detail : details) {
                // The stored key uses the headlineID and type arguments, not the detail's own
                // fields.
                db.replace(TABLE_NAME, null, toCV(headlineID, type, detail));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteDetails(String headlineID, String type) {
        // Removes every sentence of the headline/type pair. No match deletes nothing.
        String whereClause = HEADLINES_ID + " = ? and " + TYPE + " = ?";
        String[] whereArgs = new  String []{headlineID, type};
        db.delete(TABLE_NAME, whereClause, whereArgs);
    }

    @Override
    public List<HeadlineDetail> findDetails(String headlineID, String type) {
        List<HeadlineDetail> result = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME + " where "
                + HEADLINES_ID + " = ? and " + TYPE + " = ?";
        String[] args = new String[]{headlineID, type};
        // No order by, so rows come back in SQLite's own order.
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            int count = cursor.getCount();
            // The count check guards the do-while, which parses a row before testing moveToNext.
            // No match returns an empty list.
            if (count > 0) {
                cursor.moveToFirst();
                do {
                    HeadlineDetail detail = parseCursor(cursor);
                    result.add(detail);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public void saveEvalInfo(HeadlineDetail detail) {
        try{
            db.beginTransaction();
            // Here the key comes from the detail's own headlineId and type, so both must be set.
            // Every column is rewritten from the object. A detail that was not first read in full,
            // for example through findDetail, would null out the fields it lacks.
            db.replace(TABLE_NAME, null, toCV(detail.headlineId, detail.type, detail));
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public HeadlineDetail findDetail(String headlineID, String type, String paraId, String idIndex) {
        String sql = "select * from " + TABLE_NAME + " where "
                + HEADLINES_ID + " = ? and " + TYPE + " = ? and "
                + PARAID + " = ? and " + ID_INDEX + " = ?";
        String[] args = new String[]{headlineID, type, paraId, idIndex};
        // With all four key parts bound, at most one row can match. The method returns null when
        // none does.
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            HeadlineDetail detail = null;
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                detail = parseCursor(cursor);
            }
            cursor.close();
            return detail;
        }
        return null;
    }

    /**
     * The model's timing fields are strings, as parseCursor shows. SQLite's column affinity stores
     * numeric text in the float columns as numbers.
     */
    private ContentValues toCV(String headlineID, String type, HeadlineDetail detail) {
        ContentValues values = new ContentValues();
        values.put(IDetailDAO.HEADLINES_ID, headlineID);
        values.put(IDetailDAO.TYPE, type);
        values.put(IDetailDAO.PARAID, detail.paraId);
        values.put(IDetailDAO.ID_INDEX, detail.idIndex);
        values.put(IDetailDAO.SENTENCE, detail.sentence);
        values.put(IDetailDAO.SENTENCE_CN, detail.sentenceCn);
        values.put(IDetailDAO.TIMING, detail.timing);
        values.put(IDetailDAO.END_TIMING, detail.endTiming);
        values.put(IDetailDAO.WORD_SCORES, detail.wordScores);
        values.put(IDetailDAO.TOTAL_SCORE, detail.totalScore);
        values.put(IDetailDAO.SOUND_PATH, detail.soundPath);
        values.put(IDetailDAO.SOUND_URL, detail.soundUrl);
        values.put(IDetailDAO.WORDS, detail.words);
        return values;
    }

    /**
     * Columns are looked up by name, which works with "select *". Integer and float columns read
     * through getString come back as text, e.g. ParaId 3 becomes "3".
     */
    private HeadlineDetail parseCursor(Cursor cursor) {
        HeadlineDetail detail = new HeadlineDetail();
        detail.headlineId = cursor.getString(cursor.getColumnIndex(HEADLINES_ID));
        detail.type = cursor.getString(cursor.getColumnIndex(TYPE));
        detail.paraId = cursor.getString(cursor.getColumnIndex(PARAID));
        detail.idIndex = cursor.getString(cursor.getColumnIndex(ID_INDEX));
        detail.sentence = cursor.getString(cursor.getColumnIndex(SENTENCE));
        detail.sentenceCn = cursor.getString(cursor.getColumnIndex(SENTENCE_CN));
        detail.timing = cursor.getString(cursor.getColumnIndex(TIMING));
        detail.endTiming = cursor.getString(cursor.getColumnIndex(END_TIMING));
        detail.wordScores = cursor.getString(cursor.getColumnIndex(WORD_SCORES));
        detail.totalScore = cursor.getString(cursor.getColumnIndex(TOTAL_SCORE));
        detail.soundPath = cursor.getString(cursor.getColumnIndex(SOUND_PATH));
        detail.soundUrl = cursor.getString(cursor.getColumnIndex(SOUND_URL));
        detail.words = cursor.getString(cursor.getColumnIndex(WORDS));
        return detail;
    }

}
