/*
 * Reads and writes the book table in the jp_word.sqlite3 file under WordDbManager.DB_PATH, using
 * one SQLiteDatabase opened in the constructor. createBookTable makes the table, insert fills it
 * from ShowKeben.DataBean items, and query turns rows back into beans. query also derives a short
 * description from the book text and marks the book whose source equals the integer saved under
 * key "1" in SPUtil. The handle stays open until close is called.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.sqlite.WordDbManager;
import com.garderel.jplistensimple.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  类描述：教材数据库查询
 */

public class BookDao {


    //表名
    public static String TABLENAME = "book";
    //所有字段
    public static String FIELD_SOURCE = "source";
    public static String FIELD_BOOK = "book";
    public static String FIELD_NAME = "name";
    public static String FIELD_WORDLEVEL = "wordLevel";
    private Context mContext = null;
    /**
     * Null when opening the file fails; createBookTable returns early in that case.
     */
    private final SQLiteDatabase mDB;
    public BookDao(Context con){
        mContext = con;
        mDB = openDatabase();
    }

    /** 打开数据库 **/
    private SQLiteDatabase openDatabase() {
        SQLiteDatabase database = null;
        try {
            // CREATE_IF_NECESSARY makes an empty database file when none exists at the path,
            // instead of failing.
            database = SQLiteDatabase.openDatabase(
                    WordDbManager.DB_PATH + "/jp_word.sqlite3",
                    null, SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return database;
    }

    /** 关闭数据库 **/
    public void close() {
        if (mDB != null && mDB.isOpen()) {
            mDB.close();
        }
    }

    /**创建Book表**/
    public void createBookTable(){
        if (mDB == null) {
            return;
        }
        try {
            String sqlString = "create table book(source Text PRIMARY KEY,book Text,name Text,wordLevel Text,eva Text)";
            // Without IF NOT EXISTS a second call throws because the table already exists; that
            // error is caught and printed.
            mDB.execSQL(sqlString);
        }
        catch (SQLException e){
            e.printStackTrace();
        }
    }

    /** 查询Book表 **/
    public List<ShowKeben.DataBean> query(){
        List<ShowKeben.DataBean> list = new ArrayList<>();
        Cursor cursor = null;
        try
        {

            String sql = "select * from book order by source";
            cursor = mDB.rawQuery(sql, null);
            cursor.moveToFirst();
            if (cursor.getCount()>0)
            {
                for (int j = 0; j < cursor.getCount(); j++)
                {
                    ShowKeben.DataBean bean = new ShowKeben.DataBean();
                    String book = cursor.getString(cursor.getColumnIndex(FIELD_BOOK));
                    bean.setSource(cursor.getString(cursor.getColumnIndex(FIELD_SOURCE)));
                    bean.setBook(book);
                    bean.setName(cursor.getString(cursor.getColumnIndex(FIELD_NAME)));
                    bean.setWordLevel(cursor.getString(cursor.getColumnIndex(FIELD_WORDLEVEL)));
                    // The description is the text before the first "·", e.g. "A·B" gives "A".
                    // split drops trailing empty strings, so a book made only of separators yields
                    // length 0 and keeps the whole text.
                    if(book.split("·").length>0){
                        bean.setDesc(book.split("·")[0]);
                    }else{
                        bean.setDesc(book);
                    }
                    // source must parse as an integer. Otherwise the exception ends the loop, and
                    // the return in finally hands back the rows read so far.
                    if(SPUtil.Instance().loadInt1("1")==Integer.parseInt(bean.getSource())){
                        bean.setCheck(true);
                    }else{
                        bean.setCheck(false);
                    }

                    list.add(bean);
                    cursor.moveToNext();
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (null != cursor)
                cursor.close();
            // 在finally中返回，其他异常不向外抛出
            return list;
        }
    }


    /** 插入多笔数据 for Books**/
    public void insert(List<ShowKeben.DataBean> list){
        try {

            ContentValues values;
            for(int i=0;i<list.size();i++){
                values = new ContentValues();
                values.put(FIELD_SOURCE, list.get(i).getSource());
                values.put(FIELD_BOOK,list.get(i).getBook());
                values.put(FIELD_NAME,list.get(i).getName());
                values.put(FIELD_WORDLEVEL,list.get(i).getWordLevel());
                // SQLiteDatabase.insert reports a failure, such as a duplicate source key, by
                // returning -1 rather than throwing. Such rows are skipped and the loop goes on.
                mDB.insert(TABLENAME, null, values);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }
}
