package com.garderel.jplistensimple.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.entity.WordVersionList;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's ORMLite database: the exam packs with their titles, answers, explanations and
 * sentences, and the versions of the word lists applied. The bundled word and lesson data live
 * apart, in jp_word.sqlite3 (WordDbManager).
 */
public class DBOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String DB_NAME = "jplisten.db";
    private static final int DB_VERSION = 1;

    private static final Class<?>[] TABLES = {
            DetailInfoBean.ItemListBean.TitleInfoBean.class,
            DetailInfoBean.ItemListBean.AnswerBean.class,
            DetailInfoBean.ItemListBean.ExplainBean.class,
            DetailInfoBean.ItemListBean.TextListBean.class,
            PackageInfoBean.DataBean.class,
            WordVersionList.WordVersion.class
    };

    private static DBOpenHelper sInstance;

    private DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DBOpenHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DBOpenHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.createTableIfNotExists(connectionSource, table);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The tables only cache server data and local progress, so an upgrade starts them afresh.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class<?> table : TABLES) {
                TableUtils.dropTable(connectionSource, table, true);
            }
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
