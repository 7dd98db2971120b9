/*
 * Reads and updates lesson rows in the jps_lesson table of the jp_word.sqlite3 database under
 * WordDbManager.DB_PATH, and lists the books stored there. Each public method reopens the shared
 * mDB handle if an earlier call closed it, then runs one query or statement; most of them close
 * the handle again in a finally block, so one instance can be reused across calls. The lesson
 * readers combine each row with word progress from WordDao and recorded-sentence progress from
 * LessonSenDao. They also mark a lesson as downloaded when its mp3 exists under mAudioPath. Ids
 * come in two forms: a plain lessonid paired with a source, or a four-character book prefix
 * followed by the lessonid.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.sqlite.WordDbManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonTitleDao {

    /**
     * Table and column names used to build every SQL string below; they are public static and not
     * final, so reassigning one changes every query built after that.
     */
    public static String TABLENAME = "jps_lesson";
    public static String FIELD_LESSON = "lesson";
    public static String FIELD_LESSONCH = "lessonch";
    public static String FIELD_LESSONID = "lessonid";
    public static String FIELD_SOURCE = "source";
    public static String FIELD_PROGRESS = "progressListen";
    public static String FIELD_VERSION = "version";
    /**
     * One database handle shared by all methods; most methods close it when they finish, and the
     * next call reopens it through openDatabase().
     */
    private SQLiteDatabase mDB = null;
    private final WordDao mWordDao;
    private final LessonSenDao mLessonSenDao;
    /**
     * Fixed once in the constructor from the value of SPUtil.Instance().loadInt1("1") at that
     * time, so a later change to that setting does not affect an instance that already exists.
     */
    private String mAudioPath;
    private Context mContext;

    public LessonTitleDao(Context context) {
        mContext = context;
        mDB = openDatabase();
        mWordDao = new WordDao(mContext);
        mLessonSenDao = new LessonSenDao(mContext);
        // The path ends in "Lesson" with no trailing separator, so file names are appended
        // straight onto it; for example, lessonid "0105" is checked as .../Lesson105.mp3.
        mAudioPath = mContext.getFilesDir() + File.separator
                + CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"))
                + File.separator + "Lesson";
    }

    private SQLiteDatabase openDatabase() {
        SQLiteDatabase database = null;
        try {
            // CREATE_IF_NECESSARY creates an empty database file if none exists, and
            // NO_LOCALIZED_COLLATORS opens it without localized collator support; on any failure
            // the error is logged and null is returned.
            database = SQLiteDatabase.openDatabase(WordDbManager.DB_PATH
                            + "/jp_word.sqlite3", null,
                    SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (Exception e) {
            Log.e("database1", e.getMessage());
        }
        return database;
    }

    /**
     * Returns every lesson of one source in lessonid order. Each lesson carries listen progress
     * and version from its row, word progress as "answered/total", evaluation progress as
     * "recorded/total", and isDownload set to 2 if the mp3 exists or 0 if not. Returns an empty
     * list if nothing matches, and only the lessons built so far if an exception is thrown partway
     * through.
     */
    public List<LessonBean> getLessonList(String source) {
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }

        List<LessonBean> lessonList = new ArrayList<>();
        // DISTINCT * removes only rows that are identical in every column, so two rows that differ
        // in any column, such as progress, both come back.
        String sqlSting = "select DISTINCT * from " + LessonTitleDao.TABLENAME
                + " where source = ? ORDER BY lessonid";

        Cursor cursor = null;

        try {
            cursor = mDB.rawQuery(sqlSting, new String[]{source});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {

                // The loop is bounded by getCount() and advances the cursor by hand with
                // moveToNext() at the end of each pass, so each row is read exactly once.
                for (int i = 0; i < cursor.getCount(); i++) {
                    LessonBean lesson = new LessonBean();
                    lesson.setLesson(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSON)));
                    lesson.setLessonch(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSONCH)));
                    lesson.setLessonid(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSONID)));
                    lesson.setSource(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_SOURCE)));
                    lesson.setProgressListen(cursor.getInt(cursor.getColumnIndex(LessonTitleDao.FIELD_PROGRESS)));
                    lesson.setVersion(cursor.getInt(cursor.getColumnIndex(LessonTitleDao.FIELD_VERSION)));

                    // 以下内容用来计算背单词进度等情况
                    lesson.setProgressWord(caluteProgressWord(mWordDao.getLessonWord(lesson.getLessonid())));
                    lesson.setProgressEvalute(caluteProgressEvalute(mLessonSenDao.getSenList(lesson.getLessonid())));

                    // 设置课文是否下载，使用文件是否存在来判断
                    File lessonFile = new File(mAudioPath + lesson.getLessonid().substring(1) + ".mp3");
                    if (lessonFile.exists()) {
                        lesson.setIsDownload(2);
                    } else {
                        lesson.setIsDownload(0);
                    }

                    lessonList.add(lesson);
                    cursor.moveToNext();
                }
            }
            // The finally block closes the cursor and database again, so the handle ends up closed
            // whether the query succeeds or fails.
            cursor.close();
            mDB.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (mDB != null) {
                mDB.close();
            }
        }
        return lessonList;
    }

    /**
     * Adds one row per bean with its source, lesson, lessonid, lessonch and version.
     * progressListen is not supplied, so it takes the column default. No check for an existing row
     * is made, and the handle is left open afterwards. SQLiteDatabase.insert returns -1 for a row
     * it cannot insert instead of throwing, so the loop moves on to the next bean.
     */
    public void insert(List<LessonBean> list) {
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }
        try {
            for (int i = 0; i < list.size(); i++) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(LessonTitleDao.FIELD_SOURCE, list.get(i).getSource());
                contentValues.put(LessonTitleDao.FIELD_LESSON, list.get(i).getLesson());
                contentValues.put(LessonTitleDao.FIELD_LESSONID, list.get(i).getLessonid());
                contentValues.put(LessonTitleDao.FIELD_LESSONCH, list.get(i).getLessonch());
                contentValues.put(LessonTitleDao.FIELD_VERSION, list.get(i).getVersion());
                mDB.insert(LessonTitleDao.TABLENAME, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the same row mapping as getLessonList but keys each lesson by its lessonid; when two
     * rows share a lessonid, only the one read last stays in the map.
     */
    public Map<String, LessonBean> getLessonListMap(String source) {
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }

        Map<String, LessonBean> lessonList = new HashMap<>();
        String sqlSting = "select DISTINCT * from " + LessonTitleDao.TABLENAME
                + " where source = ? ORDER BY lessonid";

        Cursor cursor = null;

        try {
            cursor = mDB.rawQuery(sqlSting, new String[]{source});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    LessonBean lesson = new LessonBean();
                    lesson.setLesson(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSON)));
                    lesson.setLessonch(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSONCH)));
                    lesson.setLessonid(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSONID)));
                    lesson.setSource(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_SOURCE)));
                    lesson.setVersion(cursor.getInt(cursor.getColumnIndex(LessonTitleDao.FIELD_VERSION)));
                    lesson.setProgressListen(cursor.getInt(cursor.getColumnIndex(LessonTitleDao.FIELD_PROGRESS)));

                    // 以下内容用来计算背单词进度等情况
                    lesson.setProgressWord(caluteProgressWord(mWordDao.getLessonWord(lesson.getLessonid())));
                    lesson.setProgressEvalute(caluteProgressEvalute(mLessonSenDao.getSenList(lesson.getLessonid())));

                    // 设置课文是否下载，使用文件是否存在来判断
                    File lessonFile = new File(mAudioPath +
                            lesson.getLessonid().substring(1) + ".mp3");
                    if (lessonFile.exists()) {
                        lesson.setIsDownload(2);
                    } else {
                        lesson.setIsDownload(0);
                    }

                    lessonList.put(lesson.getLessonid(), lesson);
                    cursor.moveToNext();
                }
            }
            cursor.close();
            mDB.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (mDB != null) {
                mDB.close();
            }
        }
        return lessonList;
    }

    /**
     * Counts the words whose userAnswer is 1 against the total; for example, 3 such words out of
     * 10 gives "3/10", and an empty list gives "0/0".
     */
    private String caluteProgressWord(List<Word> words) {
        int numerator = 0;
        // 计算练习背单词进度结果中的分子
        for (int i = 0; i < words.size(); i++) {
            if (words.get(i).getUserAnswer() == 1) {
                numerator++;
            }
        }
        return numerator + "/" + words.size();
    }

    /**
     * Counts the sentences whose isRecord is 1 against the total; for example, 2 recorded out of 5
     * gives "2/5", and an empty list gives "0/0".
     */
    private String caluteProgressEvalute(List<LessonDetailBean> sentences) {
        int numerator = 0;
        // 计算已录音句子数，即评测进度结果中的分子
        for (int i = 0; i < sentences.size(); i++) {
            if (sentences.get(i).getIsRecord() == 1) {
                numerator++;
            }
        }
        return numerator + "/" + sentences.size();
    }

    // id 的前四位是课本编号，其余部分是课程 id
    public LessonBean getLesson(String id) {
        // id must have at least four characters, or substring throws before any query runs; that
        // exception is outside the try block and reaches the caller.
        String sourcetemp = id.substring(0, 4);
        String lessonid = id.substring(4);
        // Example: "33330105" searches lessonid "0105" in source 1 or 2. Any prefix other than
        // "3333", "2222" or "1111" searches source 7 or 8.
        if ("3333".equals(sourcetemp)) {
            // Each replacement string supplies the rest of the WHERE clause, including the closing
            // parenthesis for the "(source =" that sqlSting opens below.
            sourcetemp = "1 or source = 2)";
        } else if ("2222".equals(sourcetemp)) {
            sourcetemp = "3 or source = 4)";
        } else if ("1111".equals(sourcetemp)) {
            sourcetemp = "5 or source = 6)";
        } else {
            sourcetemp = "7 or source = 8)";
        }

        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }
        List<LessonBean> lessonList = new ArrayList<>();
        // For prefix "3333" the SQL becomes "... where lessonid = ? and (source =1 or source =
        // 2)", with the part of id after its first four characters bound as the lessonid.
        String sqlSting = "select DISTINCT * from " + LessonTitleDao.TABLENAME
                + " where lessonid = ? and (source ="
                + sourcetemp;

        // This bean is returned even when nothing matches or the query fails, so callers always
        // receive a non-null bean, possibly with every field unset. Only the first matching row is
        // read, and version and progress are left unset.
        LessonBean lesson = new LessonBean();

        Cursor cursor = null;

        try {
            cursor = mDB.rawQuery(sqlSting, new String[]{lessonid});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {


                lesson.setLesson(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSON)));
                lesson.setLessonch(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSONCH)));
                lesson.setLessonid(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSONID)));
                lesson.setSource(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_SOURCE)));

                lessonList.add(lesson);
                cursor.moveToNext();

            }
            cursor.close();
            mDB.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (mDB != null) {
                mDB.close();
            }
        }
        return lesson;
    }

    /**
     * Looks up a lesson by exact lessonid and source and fills lesson, lessonch, lessonid, source
     * and version from the first matching row; if nothing matches, an empty bean is returned.
     */
    public LessonBean getLesson(String lessonid, String source) {
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }
        List<LessonBean> lessonList = new ArrayList<>();
        String sqlSting = "select DISTINCT * from " + LessonTitleDao.TABLENAME
                + " where lessonid = ? and source = ?";

        LessonBean lesson = new LessonBean();

        Cursor cursor = null;

        try {
            cursor = mDB.rawQuery(sqlSting, new String[]{lessonid, source});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {


                lesson.setLesson(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSON)));
                lesson.setLessonch(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSONCH)));
                lesson.setLessonid(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_LESSONID)));
                lesson.setSource(cursor.getString(cursor.getColumnIndex(LessonTitleDao.FIELD_SOURCE)));
                lesson.setVersion(cursor.getInt(cursor.getColumnIndex(LessonTitleDao.FIELD_VERSION)));

                lessonList.add(lesson);
                cursor.moveToNext();

            }
            cursor.close();
            mDB.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (mDB != null) {
                mDB.close();
            }
        }
        return lesson;
    }

    // 更新数据库中当前课本下该课程的听力进度
    public void updateLesson(String id, int progress) {
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }
        try {
            String sql = "update " + LessonTitleDao.TABLENAME
                    + " set " + LessonTitleDao.FIELD_PROGRESS
                    + " = " + progress
                    + " where " + LessonTitleDao.FIELD_LESSONID + " = ? and " + LessonTitleDao.FIELD_SOURCE + " = ?";
            mDB.execSQL(sql, new Object[]{id, String.valueOf(SPUtil.Instance().loadInt1("1"))});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mDB != null) {
                mDB.close();
            }
        }
    }

    /**
     * Has the same statement shape as updateLesson but writes the version column, again restricted
     * to the source read from SPUtil at call time.
     */
    public void updateLessonVersion(String id, int version) {
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }
        try {
            String sql = "update " + LessonTitleDao.TABLENAME
                    + " set " + LessonTitleDao.FIELD_VERSION
                    + " = " + version
                    + " where " + LessonTitleDao.FIELD_LESSONID + " = ? and " + LessonTitleDao.FIELD_SOURCE + " = ?";
            mDB.execSQL(sql, new Object[]{id, String.valueOf(SPUtil.Instance().loadInt1("1"))});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mDB != null) {
                mDB.close();
            }
        }
    }

    // 按 id 前四位对应的课本更新该课程的听力进度
    public void updatenListenProgress(String id, int progress) {
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }
        // id must have at least four characters; this substring runs outside the try block, so a
        // shorter id throws to the caller after the handle has been opened.
        String sourceTemp = id.substring(0, 4);
        String lessonid = id.substring(4);
        if ("3333".equals(sourceTemp)) {
            sourceTemp = "1 or source = 2)";
        } else if ("2222".equals(sourceTemp)) {
            sourceTemp = "3 or source = 4)";
        } else if ("1111".equals(sourceTemp)) {
            sourceTemp = "5 or source = 6)";
        } else if ("4444".equals(sourceTemp)) {
            sourceTemp = "7)";
        } else {
            sourceTemp = "8)";
        }


        try {
            // For id "44440102" and progress 50, the statement is "update jps_lesson set
            // progressListen = 50 where lessonid = ? and ( source = 7)", with "0102" bound.
            String sql = "update " + LessonTitleDao.TABLENAME
                    + " set " + LessonTitleDao.FIELD_PROGRESS
                    + " = " + progress
                    + " where " + LessonTitleDao.FIELD_LESSONID + " = ? and ( source = " + sourceTemp;
            mDB.execSQL(sql, new Object[]{lessonid});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mDB != null) {
                mDB.close();
            }
        }
    }

    // 统计听力进度大于 0 的课程个数
    public int getCountRecord() {
        int countRecord = 0;
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }
        Cursor cursor = null;
        try {
            String sql = "select count(progressListen) from jps_lesson where progressListen > 0";
            cursor = mDB.rawQuery(sql, null);
            cursor.moveToFirst();
            countRecord = cursor.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (mDB != null) {
                mDB.close();
            }
        }
        return countRecord;
    }

    // 将所有课程的听力进度清零
    public void deleteListenProgress() {
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }
        try {
            String sql = "update jps_lesson set progressListen = 0";
            mDB.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mDB != null) {
                mDB.close();
            }
        }
    }

    // 查询数据库中的课本，每个 source 对应一本
    public List<ShowKeben.DataBean> getBooks() {
        // Each distinct source becomes a DataBean whose source is the column value as a string,
        // with its labels filled in by fillBean. There is no try block here and mDB is not closed,
        // so a query failure reaches the caller.
        List<ShowKeben.DataBean> list = new ArrayList<>();
        // GROUP BY source yields one row per distinct source, so each book appears once.
        if (!mDB.isOpen()) {
            mDB = openDatabase();
        }
        String sql = "select * from jps_lesson group by source";
        Cursor cursor = mDB.rawQuery(sql, null);
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                ShowKeben.DataBean dataBean = new ShowKeben.DataBean();
                int source = cursor.getInt(cursor.getColumnIndex(LessonTitleDao.FIELD_SOURCE));
                dataBean.setSource(source + "");
                fillBean(dataBean);
                list.add(dataBean);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return list;
    }

    private void fillBean(ShowKeben.DataBean dataBean) {
        // Sources "1" to "8" get fixed desc, book, wordLevel and name values. Any other source
        // leaves those fields unset; for example, source 9 keeps only its source string. Names are
        // not unique: sources 2, 3 and 4 all use "jp2", and sources 5 and 6 both use "jp1".
        switch (dataBean.getSource()) {
            case "1":
                dataBean.setDesc("标准日本语");
                dataBean.setBook("标准日本语.初级（上）");
                dataBean.setWordLevel("6");
                dataBean.setName("jp3");
                break;
            case "2":
                dataBean.setDesc("标准日本语");
                dataBean.setBook("标准日本语.初级（下）");
                dataBean.setWordLevel("7");
                dataBean.setName("jp2");
                break;
            case "3":
                dataBean.setDesc("标准日本语");
                dataBean.setBook("标准日本语.中级（上）");
                dataBean.setWordLevel("8");
                dataBean.setName("jp2");
                break;
            case "4":
                dataBean.setDesc("标准日本语");
                dataBean.setBook("标准日本语.中级（下）");
                dataBean.setWordLevel("9");
                dataBean.setName("jp2");
                break;
            case "5":
                dataBean.setDesc("标准日本语");
                dataBean.setBook("标准日本语.高级（上）");
                dataBean.setWordLevel("10");
                dataBean.setName("jp1");
                break;
            case "6":
                dataBean.setDesc("标准日本语");
                dataBean.setBook("标准日本语.高级（下）");
                dataBean.setWordLevel("11");
                dataBean.setName("jp1");
                break;
            case "7":
                dataBean.setDesc("大家的日语");
                dataBean.setBook("大家的日语1");
                dataBean.setWordLevel("12");
                dataBean.setName("dajia1");
                break;
            case "8":
                dataBean.setDesc("大家的日语");
                dataBean.setBook("大家的日语2");
                dataBean.setWordLevel("13");
                dataBean.setName("dajia2");
                break;
        }
    }
}
