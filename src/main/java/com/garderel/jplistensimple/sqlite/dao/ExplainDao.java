/*
 * Stores and reads explanation rows through an ORMLite Dao from the shared DBOpenHelper, keyed by
 * titleNum. Items are created as given, deleted by titleNum prefix, listed by a year pattern, or
 * fetched singly by exact titleNum. SQL failures are printed and swallowed.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class ExplainDao {
    private Context context;
    private Dao<DetailInfoBean.ItemListBean.ExplainBean,Integer> dao;

    public ExplainDao(Context context){

        this.context = context;
        try {
            dao = DBOpenHelper.getInstance(context).getDao(DetailInfoBean.ItemListBean.ExplainBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //插入
    public void insert(List<DetailInfoBean.ItemListBean.ExplainBean> data){
        try {
            for (DetailInfoBean.ItemListBean.ExplainBean item : data){
                // Unlike AnswerDao, no id is assigned before create. A failing create ends the
                // loop and leaves the later items unsaved.
                dao.create(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //删除
    public void delete(int titleNum){
        try {
            // Prefix match, e.g. 2018 removes rows with titleNum 201801 as well as 2018.
            String sql = "delete from Explain where titleNum like '"+titleNum+"%'";
            dao.executeRawNoArgs(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //查询某年份下的数据
    public List<DetailInfoBean.ItemListBean.ExplainBean> queryByYear(int year){

        List<DetailInfoBean.ItemListBean.ExplainBean> datas = null;

        try {
            datas = dao.queryBuilder()
                    .where()
                    .like("titleNum", "'"+ year +"%'")
                    .query();
            datas.size();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    //查询题目数据解析
    public DetailInfoBean.ItemListBean.ExplainBean queryByTitleNum(int titleNum){

        try {
            List<DetailInfoBean.ItemListBean.ExplainBean> datas = dao.queryBuilder()
                    .where()
                    .eq("titleNum",titleNum)
                    .query();

            // Only the first matching row is returned. null means there was no match or the query
            // failed.
            if (datas.size() > 0){
                return datas.get(0);
            }

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }



}
