/*
 * Holds one writable SQLite database shared by three DAOs and by its own queries. The catalogue,
 * types and lesson texts go through the DAOs, while slides, pack infos and purchases are read and
 * written here directly. init must run before getInstance, which answers null until then. Every
 * write in this class uses replace, so a row that collides with an existing one on a unique key
 * overwrites it instead of failing.
 */
package com.zaldenix.imooclib.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.imooclib.data.model.BuyRecord;
import com.zaldenix.imooclib.data.model.CoursePackDataBean;
import com.zaldenix.imooclib.data.model.CourseTypeDataBean;
import com.zaldenix.imooclib.data.model.MbText;
import com.zaldenix.imooclib.data.model.SlideShowDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The course library's local store (imooc.db): the catalogue, slides, pack infos, lesson texts
 * and the user's purchases, kept so that the screens still show something offline.
 * {@link #init(Context)} opens it when the app starts.
 */
public class IMoocDBManager {
    /**
     * Set only by init; a second init replaces it with a new manager and a new helper.
     */
    private static IMoocDBManager sInstance;

    private final SQLiteDatabase db;
    private final ICoursePackDao mPackDao;
    private final ICoursePackTypeDao mPackTypeDao;
    private final IMbTextDao mMbTextDao;

    public static void init(Context context) {
        // The application context is kept rather than the caller's, so this long-lived instance
        // does not hold an activity.
        sInstance = new IMoocDBManager(context.getApplicationContext());
    }

    public static IMoocDBManager getInstance() {
        return sInstance;
    }

    private IMoocDBManager(Context context) {
        // Opened once here and handed to every DAO, so all of them work on the same connection.
        db = new DBHelper(context).getWritableDatabase();
        mPackDao = new CoursePackDao(db);
        mPackTypeDao = new CoursePackTypeDao(db);
        mMbTextDao = new MbTextDao(db);
    }

    //--------------course packs--------------//

    public void insertCoursePacks(List<CoursePackDataBean> packs) {
        mPackDao.insertCoursePacks(packs);
    }

    public ArrayList<CoursePackDataBean> findAllCoursePack() {
        return mPackDao.findAllCoursePack();
    }

    public ArrayList<CoursePackDataBean> findDataByOwnerId(String ownerId) {
        return mPackDao.findDataByOwnerId(ownerId);
    }

    public CoursePackDataBean findPackDataByPickId(String packId) {
        return mPackDao.findPackDataByPickId(packId);
    }

    //--------------course types--------------//

    public void insertCoursePackType(List<CourseTypeDataBean> types) {
        mPackTypeDao.insertCoursePackType(types);
    }

    public void deleteCoursePackTypeData() {
        mPackTypeDao.deleteCoursePackTypeData();
    }

    public List<CourseTypeDataBean> findAllCoursePackType() {
        return mPackTypeDao.findAllCoursePackType();
    }

    //--------------lesson texts--------------//

    public void saveMbText(List<MbText> mbTexts) {
        mMbTextDao.saveMbText(mbTexts);
    }

    public List<MbText> findMbTextByTitleId(String titleId) {
        return mMbTextDao.findMbTextByTitleId(titleId);
    }

    //--------------slides--------------//

    public void saveSlides(List<SlideShowDataBean> slides) {
        // Each slide gets its own replace; an empty list writes nothing.
        for (SlideShowDataBean slide : slides) {
            ContentValues cv = new ContentValues();
            cv.put("id", slide.id);
            cv.put("price", slide.price);
            cv.put("name", slide.name);
            cv.put("pic", slide.pic);
            cv.put("ownerid", slide.ownerid);
            cv.put("desc1", slide.desc1);
            db.replace("SlidePic", null, cv);
        }
    }

    public List<SlideShowDataBean> findSlidesByOwnerId(String ownerId) {
        List<SlideShowDataBean> slides = new ArrayList<>();
        // The owner id is bound as an argument, not spliced into the SQL. When no row matches, the
        // list comes back empty.
        Cursor cursor = db.rawQuery("select * from SlidePic where ownerid = ?", new String[]{ownerId});
        while (cursor.moveToNext()) {
            // Columns are found by name, so their order in the table does not matter.
            slides.add(new SlideShowDataBean(cursor.getInt(cursor.getColumnIndex("id")),
                    cursor.getString(cursor.getColumnIndex("price")),
                    cursor.getString(cursor.getColumnIndex("name")),
                    cursor.getString(cursor.getColumnIndex("pic")),
                    cursor.getString(cursor.getColumnIndex("ownerid")),
                    cursor.getString(cursor.getColumnIndex("desc1"))));
        }
        // Closed after the loop, once every row has been copied into the list.
        cursor.close();
        return slides;
    }

    //--------------pack infos--------------//

    /**
     * @param info the pack info as JSON
     */
    public void insertPackInfo(int packId, String info) {
        ContentValues cv = new ContentValues();
        cv.put("id", packId);
        cv.put("info", info);
        db.replace("CoursePackInfo", null, cv);
    }

    /**
     * @return the pack info as JSON, or null when none is kept
     */
    public String findPackInfo(int packId) {
        String info = null;
        // The pack id is bound as text, and only the first matching row is read.
        Cursor cursor = db.rawQuery("select info from CoursePackInfo where id = ?", new String[]{String.valueOf(packId)});
        if (cursor.moveToFirst()) {
            info = cursor.getString(0);
        }
        cursor.close();
        return info;
    }

    //--------------purchases--------------//

    public void insert(List<BuyRecord> records, String userId) {
        for (BuyRecord record : records) {
            ContentValues cv = new ContentValues();
            // The user id comes from the caller, not the record, and is stored on each row so
            // findBuyRecords can filter by user.
            cv.put("uid", userId);
            cv.put("packid", record.packId);
            cv.put("productid", record.productId);
            cv.put("amount", record.amount);
            cv.put("flag", record.flag);
            db.replace("Purchase", null, cv);
        }
    }

    public List<BuyRecord> findBuyRecords(String userId, int packId) {
        List<BuyRecord> records = new ArrayList<>();
        // Filters by both user and pack. The uid column is not copied back, so the returned
        // records carry only pack, product, amount and flag.
        Cursor cursor = db.rawQuery("select * from Purchase where uid = ? and packid = ?",
                new String[]{userId, String.valueOf(packId)});
        while (cursor.moveToNext()) {
            BuyRecord record = new BuyRecord();
            record.packId = cursor.getString(cursor.getColumnIndex("packid"));
            record.productId = cursor.getString(cursor.getColumnIndex("productid"));
            record.amount = cursor.getString(cursor.getColumnIndex("amount"));
            record.flag = cursor.getString(cursor.getColumnIndex("flag"));
            records.add(record);
        }
        cursor.close();
        return records;
    }
}
