/*
 * Keeps word-list version rows in the shared ORMLite database. Writes go through createOrUpdate,
 * and reads filter by level.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;
import android.util.Log;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.entity.WordVersionList;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class WordVersionDao {

    private Dao<WordVersionList.WordVersion,Integer> dao;
    private Context context;

    public WordVersionDao(Context context){
        this.context = context;
        // Only the local parameter is replaced; the context field keeps the null that was passed
        // in, while the application context is used to get the DAO.
        if (context == null){
            context = MyApplication.getContext();
        }

        try {
            dao = DBOpenHelper.getInstance(context).getDao(WordVersionList.WordVersion.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void insert(WordVersionList.WordVersion data){
        try {
            // createOrUpdate inserts or overwrites by id, so insert and update behave the same and
            // differ only in their log text.
            dao.createOrUpdate(data);
            Log.e("wordupdate","插入version成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(WordVersionList.WordVersion data){
        try {
            dao.createOrUpdate(data);
            Log.e("wordupdate","version更新成功");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public List<WordVersionList.WordVersion> getVersion(String wordLevel) {
        List<WordVersionList.WordVersion> versions = null;
        try {
            QueryBuilder<WordVersionList.WordVersion, Integer> builder = dao.queryBuilder();
            Where<WordVersionList.WordVersion, Integer> where = builder.where();
            // Exact match on level; returns null if the query throws.
            versions = where.eq("level",wordLevel).query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versions;
    }
}
