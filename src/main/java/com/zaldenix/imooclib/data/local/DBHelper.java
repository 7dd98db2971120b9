/*
 * Owns the SQLite file behind the local DAOs: it creates six tables on first open and migrates
 * older schema versions forward. SQLiteOpenHelper calls onCreate when the file does not exist and
 * onUpgrade when the stored version is below DB_VERSION. A schema change therefore needs both a
 * create statement and a matching upgrade step. Where a DAO interface exists, the table and column
 * names come from its constants, so renaming a constant changes the schema.
 */
package com.zaldenix.imooclib.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import timber.log.Timber;

final class DBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "imooc.db";
    /**
     * Raising this number is what makes onUpgrade run on installed copies, and the switch there
     * needs a case for the previous value.
     */
    private static final int DB_VERSION = 3;

    /**
     * @see ICoursePackDao
     */
    private static final String CREATE_PACK_TABLE =
            "create table if not exists " + ICoursePackDao.TABLE_NAME + " (" +
                    ICoursePackDao.ID + " integer unique primary key," +
                    ICoursePackDao.PRICE + " double," +
                    ICoursePackDao.DESC + " text," +
                    ICoursePackDao.NAME + " text," +
                    ICoursePackDao.OWNERID + " integer," +
                    ICoursePackDao.PICURL + " text," +
                    ICoursePackDao.CLASSNUM + " integer," +

                    ICoursePackDao.REALPRICE + " double," +
                    ICoursePackDao.VIEWCOUNT + " integer" +
                    ")";

    /**
     * @see ICoursePackTypeDao
     */
    private static final String CREATE_PACK_TYPE_TABLE =
            "create table if not exists " + ICoursePackTypeDao.TABLE_NAME + " (" +
                    ICoursePackTypeDao.ID + " integer unique," +
                    ICoursePackTypeDao.DESC + " text," +
                    ICoursePackTypeDao.CONDITION + " text," +
                    ICoursePackTypeDao.NAME + " text not null," +
                    ICoursePackTypeDao.TYPE + " integer not null," +
                    ICoursePackTypeDao.DESTINATION + " text," +
                    "primary key(" + ICoursePackTypeDao.ID + "," + ICoursePackTypeDao.TYPE + ")" +
                    ")";

    /**
     * Built from literals rather than interface constants, and recreated empty when upgrading from
     * version 1.
     */
    private static final String CREATE_SLIDE_TABLE =
            "create table if not exists SlidePic (" +
                    "id integer primary key," +
                    "price text," +
                    "name text," +
                    "pic text," +
                    "ownerid text," +
                    "desc1 text" +
                    ")";


    /**
     * Uses the IMbTextDao names; id is unique but there is no primary key, and the table is
     * rebuilt empty when upgrading from version 1 or 2.
     */
    private static final String CREATE_MBTEXT_TABLE =
            "create table if not exists " + IMbTextDao.TABLE_NAME + " (" +
                    IMbTextDao.ID + " integer unique," +
                    IMbTextDao.IMAGENAME + " text," +
                    IMbTextDao.SECONDS + " integer," +
                    IMbTextDao.ANSWER + " integer," +
                    IMbTextDao.NUMBER + " integer," +
                    IMbTextDao.TYPE + " integer," +
                    IMbTextDao.TEXT + " text," +
                    IMbTextDao.TITLEID + " integer," +
                    IMbTextDao.PACKID + " integer" +
                    ")";

    /**
     * 记录用户在相应包或课上花的钱.
     */
    private static final String CREATE_PURCHASE_TABLE =
            "create table if not exists Purchase (" +
                    "uid text," +
                    "packid text," +
                    "productid text," +
                    "amount text," +
                    "flag text," +
                    "primary key(uid,packid)" +
                    ")";

    /**
     * 保存课程包的 info.
     */
    private static final String CREATE_PACK_INFO_TABLE =
            "create table if not exists CoursePackInfo (" +
                    "id integer primary key," +
                    "info text" +
                    ")";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Runs only when the database file does not yet exist. Each statement uses if not exists, so
     * running them again leaves existing tables intact.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_PACK_TABLE);
        db.execSQL(CREATE_PACK_TYPE_TABLE);
        db.execSQL(CREATE_SLIDE_TABLE);
        db.execSQL(CREATE_MBTEXT_TABLE);
        db.execSQL(CREATE_PURCHASE_TABLE);
        db.execSQL(CREATE_PACK_INFO_TABLE);

        Timber.i("imooc db on create");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no break after case 1, so a version 1 database runs the case 1 steps and then
        // the case 2 steps, and a version 2 database runs only case 2; any other old version
        // changes nothing. For example, going from 1 to 3 drops four tables, recreates SlidePic
        // and CoursePackInfo, then drops and recreates MobClassRes.
        switch (oldVersion) {
            case 1:
                db.execSQL("drop table if exists " + "CourseContent");
                db.execSQL("drop table if exists " + "CoursePackDescInfo");
                db.execSQL("drop table if exists " + "TeacherInfo");
                db.execSQL("drop table if exists " + "SlidePic");
                db.execSQL(CREATE_SLIDE_TABLE);
                db.execSQL(CREATE_PACK_INFO_TABLE);

            case 2:
                // MobClassRes is the IMbTextDao table, so any stored texts are lost here.
                db.execSQL("drop table if exists " + "MobClassRes");
                db.execSQL(CREATE_MBTEXT_TABLE);

                // No upgrade step touches CoursePack, CoursePackType or Purchase, so their rows
                // and columns stay as they are.
                break;
        }

        Timber.i("imooc db on upgrade. old version:%s new version:%s", oldVersion, newVersion);
    }
}
