/*
 * Opens the SQLite file personal.db at schema version 4 and defines four tables: comment upvotes,
 * universities, chat names and group membership status. On a fresh install onCreate creates all
 * four and seeds the university table from a raw JSON resource parsed with Gson. On an existing
 * install onUpgrade adds only the tables and column that older versions lack and does not reseed
 * universities. The context is kept so the seeding step can read that resource.
 */
package personal.zaldenix.personalhomelibrary.data.local;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldenix.module.toolbox.DBUtil;
import com.zaldenix.module.toolbox.GsonUtils;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.University;
import personal.iyuba.personalhomelibrary.utils.FileUtil;
import personal.zaldenix.presonalhomelibrary.R;

import timber.log.Timber;

final class DBHelper extends SQLiteOpenHelper {
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, with the
     * stored version passed as oldVersion.
     */
    private static final int DB_VERSION = 4;
    private static final String DB_NAME = "personal.db";

    /**
     * 评论的赞的数据表
     */
    private static final String CREATE_COMMENT_UPVOTE = "create table if not exists commentOnComment (" +
            "commentId int(10) not null," +
            "uid char(10) not null," +
            "primary key(commentId,uid)" +
            ")";
    /**
     * Needed only by fillInUniversities to open the raw resource.
     */
    private Context mContext;
    /**
     * 创建学校的数据表
     */
    private static final String CREATE_UNIVERSITY = "create table if not exists university (" +
            "id integer not null primary key, " +
            "uni_id integer, " +
            "province varchar(255), " +
            "uni_type integer, " +
            "uni_name varchar(255)" +
            ")";

    /**
     * 聊天用户名的数据表
     */
    private static final String CREATE_CHAT_NAME = "create table if not exists chatName (" +
            "user_id int(10) not null," +
            "user_id_own integer not null," +
            "user_name char(10) not null," +
            "group_id int(10) not null," +
            "primary key(user_id)" +
            ")";

    /**
     * 我的群的数据表
     */
    private static final String CREATE_GROUP_USER = "create table if not exists groupUserInfo (" +
            "user_id int(10) not null," +
            "user_statues char(10) not null," +
            "group_id int(10) not null," +
            "primary key(user_id,group_id)" +
            ")";

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every create statement uses "if not exists", so onUpgrade can rerun one for chatName or
        // groupUserInfo without failing on a table that is already there.
        db.execSQL(CREATE_COMMENT_UPVOTE);
        db.execSQL(CREATE_UNIVERSITY);
        db.execSQL(CREATE_CHAT_NAME);
        db.execSQL(CREATE_GROUP_USER);
        // Seeding happens only in onCreate, so the university rows are written once, on first
        // creation, and upgrades leave them as they are.
        fillInUniversities(db);
        Timber.i("personal db on create");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The cases fall through on purpose, so each old version also runs every later step. From
        // 1 or 2 it creates chatName and groupUserInfo and checks the column. From 3 it creates
        // groupUserInfo and checks the column. Case 4 is reached only by falling through, since
        // onUpgrade receives an oldVersion below DB_VERSION.
        switch (oldVersion) {
            case 1:
            case 2:
                db.execSQL(CREATE_CHAT_NAME);
            case 3:
                db.execSQL(CREATE_GROUP_USER);
            case 4:
                // The check keeps the alter from failing when chatName was created earlier in this
                // same upgrade, because that create statement already declares user_id_own. A
                // column added here is a plain integer without the not-null constraint used in the
                // create statement.
                if (!DBUtil.isColumnExist(db, "chatName", "user_id_own")) {
                    db.execSQL("alter table chatName add column user_id_own"
                            + " integer");
                }
                break;
        }
        Timber.i("personal home library db on upgrade. old version: %s new version: %s",
                oldVersion, newVersion);
    }


    private void fillInUniversities(SQLiteDatabase db) {
        // Each parsed University becomes one insert with an explicit primary key.
        // SQLiteDatabase.insert returns -1 for a duplicate id and skips that row instead of
        // throwing.
        String json = FileUtil.readStringFromRaw(mContext, R.raw.personal_universities);
        List<University> universities = GsonUtils.toObjectList(json, University.class);
        for (University u : universities) {
            db.insert("university", null, toCV(u));
        }
    }

    /**
     * Maps model fields to column names. code is stored as uni_id and type as uni_type, which is
     * how UniversityDAO.parseCursor reads them back.
     */
    private ContentValues toCV(University uni) {
        ContentValues cv = new ContentValues();
        cv.put("id", uni.id);
        cv.put("uni_id", uni.code);
        cv.put("province", uni.province);
        cv.put("uni_type", uni.type);
        cv.put("uni_name", uni.name);
        return cv;
    }
}
