/*
 * Reads and updates sentence rows of the jps_sentence table in jp_word.sqlite3, filtered by the
 * lesson source that CommonUtils.getLessonSource derives from the integer saved under key "1" in
 * SPUtil. Each public method reopens mDB when it is closed. This matters because getSenList,
 * getCountRecord and deleteRecord close the handle when they finish, while the update and insert
 * methods leave it open. getSenList builds LessonDetailBean items that include recording state.
 * The two updateSen methods and updateRecorded write text or evaluation results back by sound and
 * source, and getCountRecord and deleteRecord read or reset the recorded flag across all rows.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.entity.TotalEvaluteDataResponse;
import com.garderel.jplistensimple.sqlite.WordDbManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  类描述：Sentence表查询
 */

public class LessonSenDao {


    //表名
    public static String TABLENAME = "jps_sentence";
    //所有字段
    public static String FIELD_ANNOUNCER = "announcer";
    public static String FIELD_SENTENCE = "sentence";
    public static String FIELD_SENTENCECH = "sentencech";
    public static String FIELD_SOURCE = "source";
    public static String FIELD_SOURCEID = "sourceid";
    public static String FIELD_IDINDEX = "idindex";
    public static String FIELD_SOUND = "sound";
    public static String FIELD_STARTTIME = "startTime";
    public static String FIELD_ENDTIME = "endTime";

    private Context mContext = null;
    private SQLiteDatabase mDB = null;
    /**
     * Computed once at construction. getSenList and the first updateSen refresh it, while
     * getSingleSen and the list form of updateSen use whatever value it last held.
     */
    private String mSource = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
    public LessonSenDao(Context con) {
        mContext = con;
        mDB = openDatabase();
    }

    /**
     * 打开数据库
     **/
    private SQLiteDatabase openDatabase() {
        SQLiteDatabase database = null;
        try {
            database = SQLiteDatabase.openDatabase(
                    WordDbManager.DB_PATH + "/jp_word.sqlite3",
                    null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
        } catch (Exception e) {
        }
        // A failed open is not printed, and null is returned.
        return database;
    }


    /** 获取jps_Sentence表数据 **/
    public List<LessonDetailBean> getSenList(String sourceid) {
        if(!mDB.isOpen()){
            mDB=openDatabase();
        }
        mSource = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
        List<LessonDetailBean> wordlist = new ArrayList<LessonDetailBean>();
        String origenid = sourceid;
        // Leading zeros are stripped and both forms are queried, e.g. "012" matches sourceid '012'
        // or '12', so rows stored either way are found.
        sourceid = ""+Integer.parseInt(sourceid);
        String sqlSting = "select * from " + TABLENAME + " where (sourceid = '" +sourceid+ "' or sourceid = '"+origenid+"') and source= '"+mSource+"'";
        Cursor cursor = null;
        try {
            cursor = mDB.rawQuery(sqlSting, null);
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                for (int i=0;i<cursor.getCount();i++) {
                    LessonDetailBean bean = new LessonDetailBean();
                    bean.setAnnouncer(cursor.getString(cursor.getColumnIndex(FIELD_ANNOUNCER)));
                    bean.setSentence(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCE)));
                    bean.setSentencech(cursor.getString(cursor.getColumnIndex(FIELD_SENTENCECH)));
                    bean.setSound(cursor.getString(cursor.getColumnIndex(FIELD_SOUND)));
                    bean.setSourceid(cursor.getString(cursor.getColumnIndex(FIELD_SOURCEID)));
                    // idindex loses its leading zeros the same way, e.g. "03" becomes "3".
                    // Non-numeric text throws, is caught below, and leaves the returned list
                    // partly filled.
                    bean.setIdindex(""+Integer.parseInt(cursor.getString(cursor.getColumnIndex(FIELD_IDINDEX))));
                    bean.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                    bean.setIsRecord(cursor.getInt(cursor.getColumnIndex("IsRecord")));
                    bean.setStyleSentence(cursor.getString(cursor.getColumnIndex("StyleSentence")));
                    bean.setScore(cursor.getDouble(cursor.getColumnIndex("Score")));
                    bean.setRecordPathLocal(cursor.getString(cursor.getColumnIndex("RecordPathLocal")));
                    bean.setRecordPathRemote(cursor.getString(cursor.getColumnIndex("RecordPathRemote")));
                    bean.setStartTime(cursor.getString(cursor.getColumnIndex("startTime")));
                    bean.setEndTime(cursor.getString(cursor.getColumnIndex("endTime")));
                    wordlist.add(bean);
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
        return wordlist;

    }


    /** 更新jps_sentence表 数据 **/
    public void updateSen(String sound, String senIndex, EvaluteRecordResponse.EvaluteDetail bean){
        if(!mDB.isOpen()){
            mDB=openDatabase();
        }
        mSource = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
        // The local recording path is just the sentence index plus ".mp4", e.g. "05.mp4". The
        // words list is stored as Gson JSON in StyleSentence, and IsRecord is set to 1.
        String localPath = senIndex+".mp4";
        // Rows are matched by sound within the current source, so one call updates every row
        // sharing that sound in that source.
        String sql="update jps_sentence set Score=?, IsRecord=1, RecordPathLocal=?, StyleSentence=?, RecordPathRemote=?"
                + " where sound= ? and source= ?";
        try{
            mDB.execSQL(sql, new Object[]{bean.total_score, localPath,
                    new Gson().toJson(bean.words), bean.URL, sound, mSource});
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /** 更新jps_sentence表 数据 **/
    public void updateSen(Handler handler, List<LessonDetailBean> list){
        if(!mDB.isOpen()){
            mDB=openDatabase();
        }

        try {
            // All updates run in one transaction. If any statement throws, endTransaction without
            // setTransactionSuccessful rolls every update back, but progress messages already sent
            // are not withdrawn.
            mDB.beginTransaction();
            for (int i=0; i<list.size(); i++){

                String sql="update jps_sentence set announcer= ?, sentence=?, sentencech=?, startTime=?, endTime=?"
                        + " where sound= ? and source= ?";
                mDB.execSQL(sql, new Object[]{list.get(i).getAnnouncer(), list.get(i).getSentence(),
                        list.get(i).getSentencech(), list.get(i).getStartTime(), list.get(i).getEndTime(),
                        list.get(i).getSound(), mSource});
                Message msg = new Message();
                msg.what = 0;
                Bundle aBundle = new Bundle();
                // progress is 1-based, so the last message carries progress equal to total.
                // handler must be non-null because a message is sent for each row.
                aBundle.putInt("progress", i + 1);
                aBundle.putInt("total", list.size());
                msg.setData(aBundle);
                handler.sendMessage(msg);
            }
            mDB.setTransactionSuccessful();
            mDB.endTransaction();
        }catch(Exception e){
            mDB.endTransaction();
            e.printStackTrace();
        }

    }

    /** 更新jps_sentence表 评测状态 **/
    public void updateRecorded(TotalEvaluteDataResponse.DataBean mBean, int type){
        if(!mDB.isOpen()){
            mDB=openDatabase();
        }
        // newsid must have at least four digits. The first four pick the source and the rest is
        // the lesson id, e.g. 33330105 gives "jp3" and "0105". These substring calls sit outside
        // the try, so a shorter id throws to the caller.
        String source=String.valueOf(mBean.getNewsid()).substring(0,4);
        String lessonid  = String.valueOf(mBean.getNewsid()).substring(4);
        if("3333".equals(source)){
            source = "jp3";
        }else if("2222".equals(source)){
            source = "jp2";
        }else if ("1111".equals(source)){
            source = "jp1";
        }else if ("4444".equals(source)){
            source ="dajia1";
        }else{
            // Any prefix not listed above falls through to dajia2.
            source = "dajia2";
        }
        String sound = null;
        String idindex = null;
        // Indexes below 10 get a leading zero, e.g. lesson "0105" and index 7 give sound "0105_07"
        // and local path "07.mp4".
        if(mBean.getIdindex()<10){
            idindex = "0"+mBean.getIdindex();
            sound = lessonid+"_0"+mBean.getIdindex();
        }else{
            idindex = ""+mBean.getIdindex();
            sound = lessonid+"_"+mBean.getIdindex();
        }
        String localPath = idindex+".mp4";
        String sql="update jps_sentence set IsRecord= ?" +
                " , score = ?" +
                " , RecordPathRemote = ?" +
                " , RecordPathLocal = ?" +
                " where sound= ? and source= ?";
        try{
            // type is written to IsRecord as given, so any positive value counts as recorded in
            // getCountRecord.
            mDB.execSQL(sql, new Object[]{type, Double.valueOf(mBean.getScore()),
                    mBean.getUrl(), localPath, sound, source});

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getSingleSen(int newid,int index){
        if(!mDB.isOpen()){
            mDB=openDatabase();
        }
        String sourceid = CommonUtils.decLessonId(newid+"");
        String idindex = null;
        // idindex is padded to two digits as in updateRecorded, whereas getSenList strips the
        // zeros from what it reads.
        if(index<10){
            idindex = "0"+index;
        }else{
            idindex = ""+index;
        }
        try{
            String sqlSting = "select sentence from " + TABLENAME + " where sourceid = '" +sourceid+ "' and source= '"+mSource+"' and idindex = '" +idindex+ "'";
            Cursor cursor = mDB.rawQuery(sqlSting, null);
            cursor.moveToFirst();
            if(cursor.getCount()>0){
                String sen = cursor.getString(0);
                cursor.close();
                return sen;
            }
            cursor.close();

        }
        catch (Exception e){
            e.printStackTrace();
        }
        // An empty string, not null, signals that no sentence matched or that the query failed.
        return "";

    }

    /**
     * 统计已评测句子数量
     */
    public int getCountRecord(){
        if(!mDB.isOpen()){
            mDB=openDatabase();
        }

        int sum = 0;
        try{
            // Counts rows with IsRecord above 0 across all sources, not only mSource.
            String sql = "select count(IsRecord) from jps_sentence where IsRecord > 0";
            Cursor cursor = mDB.rawQuery(sql, null);
            cursor.moveToFirst();
            sum = cursor.getInt(0);
            cursor.close();

        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (mDB != null) {
                mDB.close();
            }
            // 在finally中返回，其他异常不向外抛出
            return sum;
        }
    }

    /** 删除评测数据**/
    public void deleteRecord(){
        if(!mDB.isOpen()){
            mDB=openDatabase();
        }
        try{
            // Only the flag is reset, for every source. Score, StyleSentence and the recording
            // paths stay in the rows.
            String sql = "update jps_sentence set isRecord = 0";
            mDB.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            if (mDB != null) {
                mDB.close();
            }
        }

    }

    /** 插入多笔句子数据 **/
    public void insert(List<LessonDetailBean> list) {
        if(!mDB.isOpen()){
            mDB=openDatabase();
        }
        try {

            ContentValues values;
            for (int i = 0; i < list.size(); i++) {
                values = new ContentValues();
                values.put(FIELD_ANNOUNCER, list.get(i).getAnnouncer());
                values.put(FIELD_SENTENCE, list.get(i).getSentence());
                values.put(FIELD_SENTENCECH, list.get(i).getSentencech());
                values.put(FIELD_SOURCE, list.get(i).getSource());
                values.put(FIELD_SOURCEID,list.get(i).getSourceid());
                values.put(FIELD_IDINDEX,list.get(i).getIdindex());
                values.put(FIELD_SOUND,list.get(i).getSound());
                values.put(FIELD_STARTTIME,list.get(i).getStartTime());
                values.put(FIELD_ENDTIME,list.get(i).getEndTime());
                // SQLiteDatabase.insert returns -1 on a failed row instead of throwing, so the
                // loop goes on. The recording columns are left out of the values and the database
                // stays open afterwards.
                mDB.insert(TABLENAME, null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
