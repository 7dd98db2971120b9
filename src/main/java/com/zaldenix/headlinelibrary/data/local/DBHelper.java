/*
 * Creates and migrates the local SQLite database behind the headline library: a headline table, a
 * per-sentence detail table and an up-vote table. Every column and table name comes from the DAO
 * interfaces' constants, so the schema and the DAO queries share one set of names. onCreate builds
 * all three tables on a fresh install. onUpgrade brings older databases forward by adding the
 * detail columns that later versions introduced.
 */
package com.zaldenix.headlinelibrary.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import timber.log.Timber;

final class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "headlines.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs. A new column
     * therefore needs both an entry in the create string and an upgrade case.
     */
    private static final int DB_VERSION = 3;

    /**
     * The primary key is the (id, type) pair, so one id can be stored once per type. replace() on
     * an existing pair overwrites that row.
     */
    private static final String CREATE_HEADLINE_TABLE = "create table if not exists "
            + IHeadlineDAO.TABLE_NAME + " ("
            + IHeadlineDAO.HEADLINES_ID + " integer,"
            + IHeadlineDAO.CATEGORY + " integer,"
            + IHeadlineDAO.CREATETIME + " text,"
            + IHeadlineDAO.DESC_CN + " text,"
            + IHeadlineDAO.FLAG + " integer,"
            + IHeadlineDAO.PIC_STRING + " text,"
            + IHeadlineDAO.READ_COUNT + " integer,"
            + IHeadlineDAO.SOUND + " text,"
            + IHeadlineDAO.SOURCE + " text,"
            + IHeadlineDAO.TYPE + " text,"
            + IHeadlineDAO.CATEGORYNAME + " text,"
            + IHeadlineDAO.TITLE + " text,"
            + IHeadlineDAO.TITLE_CN + " text,"
            + "primary key(" +
            IHeadlineDAO.HEADLINES_ID + "," + IHeadlineDAO.TYPE
            + ")"
            + ")";

    /**
     * The four-part key holds one row per sentence: headline id, type, paragraph id and index
     * within it. Timing defaults to 0 when no value is given.
     */
    private static final String CREATE_DETAIL_TABLE = "create table if not exists " + IDetailDAO.TABLE_NAME + " ("
            + IDetailDAO.HEADLINES_ID + " integer,"
            + IDetailDAO.TYPE + " text,"
            + IDetailDAO.PARAID + " integer,"
            + IDetailDAO.ID_INDEX + " integer,"
            + IDetailDAO.SENTENCE + " text,"
            + IDetailDAO.SENTENCE_CN + " text,"
            + IDetailDAO.TIMING + " float default 0,"
            + IDetailDAO.END_TIMING + " float,"
            + IDetailDAO.WORD_SCORES + " text,"
            + IDetailDAO.TOTAL_SCORE + " text,"
            + IDetailDAO.SOUND_PATH + " text,"
            + IDetailDAO.SOUND_URL + " text,"
            + IDetailDAO.WORDS + " text,"
            + "primary key(" +
            IDetailDAO.HEADLINES_ID + "," + IDetailDAO.TYPE + "," +
            IDetailDAO.PARAID + "," + IDetailDAO.ID_INDEX
            + ")"
            + ")";

    /**
     * This table has no primary key.
     */
    private static final String CREATE_UPVOTE_TABLE = "create table if not exists " + IUpVoteDAO.TABLE_NAME + " ("
            + IUpVoteDAO.USERID + " text,"
            + IUpVoteDAO.CID + " text"
            + ")";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement uses "if not exists", so running it again against existing tables does
        // nothing.
        db.execSQL(CREATE_HEADLINE_TABLE);
        db.execSQL(CREATE_DETAIL_TABLE);
        db.execSQL(CREATE_UPVOTE_TABLE);
        Timber.i("headline db on create");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String alert;
        // Cases fall through on purpose. From version 1 both case 1 and case 2 run, adding five
        // columns. From version 2 only WORDS is added. Only other old versions reach the log line.
        switch (oldVersion) {
            case 1:
                alert = "alter table " + IDetailDAO.TABLE_NAME + " add " + IDetailDAO.WORD_SCORES + " text";
                db.execSQL(alert);
                alert = "alter table " + IDetailDAO.TABLE_NAME + " add " + IDetailDAO.TOTAL_SCORE + " text";
                db.execSQL(alert);
                alert = "alter table " + IDetailDAO.TABLE_NAME + " add " + IDetailDAO.SOUND_PATH + " text";
                db.execSQL(alert);
                alert = "alter table " + IDetailDAO.TABLE_NAME + " add " + IDetailDAO.SOUND_URL + " text";
                db.execSQL(alert);
            // Reached directly from version 2, or by fall-through after case 1.
            case 2:
                alert = "alter table " + IDetailDAO.TABLE_NAME + " add " + IDetailDAO.WORDS + " text";
                db.execSQL(alert);
                break;
            default:
                Timber.i("headline db on upgrade. old version: %s new version: %s", oldVersion, newVersion);
                break;
        }
    }
}
