/*
 * Manages title rows in the same database as the sentence rows and combines the two.
 * queryTitleInfo picks the titles of one pack by part type, then asks TextDao for each title's
 * sentences and stores a "recorded/total" progress string on every bean. Other methods toggle the
 * favourite flag and set or reset listening progress with raw SQL. getCountRecord counts the
 * titles that have any listening progress. Errors are caught and printed, so failed queries return
 * null.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.garderel.jplistensimple.util.TitleTypeUtil;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TitleInfoDao {
    private Dao<DetailInfoBean.ItemListBean.TitleInfoBean,Integer> dao;
    private Context context;
    private TextDao textDao;


    public TitleInfoDao(Context context){
        this.context = context;
        try {
            // textDao is created only if getDao succeeds; on SQLException both fields stay null.
            dao = DBOpenHelper.getInstance(context).getDao(DetailInfoBean.ItemListBean.TitleInfoBean.class);
            textDao = new TextDao(context);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DetailInfoBean.ItemListBean.TitleInfoBean> queryAll(){
        List<DetailInfoBean.ItemListBean.TitleInfoBean> datas = null;
        try {
            datas = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public void insert(List<DetailInfoBean.ItemListBean.TitleInfoBean> data){
        try {
            for (DetailInfoBean.ItemListBean.TitleInfoBean item :data) {
                dao.create(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(String titleNum){
        try {
            String sql = "delete from TitleInfo where titleNum like ?";
            // The prefix pattern is bound as a parameter, so titleNum "2019" deletes every title
            // whose titleNum starts with 2019.
            dao.executeRaw(sql, titleNum + "%");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DetailInfoBean.ItemListBean.TitleInfoBean> queryCollectTitleInfo() {

        List<DetailInfoBean.ItemListBean.TitleInfoBean> datas = null;
        try {
            // Only titles whose favorite column is true, sorted by titleNum ascending.
            datas = dao.queryBuilder().orderBy("titleNum", true).where().eq("favorite",true).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }


    public void collect(int id,boolean isCollect) {
        try {
            String sql;
            // Writes the opposite of isCollect: true stores '0' (un-favourite) and false stores
            // '1', so the caller passes the current state to toggle it.
            if (isCollect){
                sql = "update TitleInfo set favorite = '0' where titleNum = "+id;
            }else{
                sql = "update TitleInfo set favorite = '1' where titleNum = "+id;
            }
            dao.updateRaw(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<DetailInfoBean.ItemListBean.TitleInfoBean> queryTitleInfo(String year,int type) {
        // The year string is mapped to the packName value that every branch below filters on.
        String id = TitleTypeUtil.getPackName(year);
        List<DetailInfoBean.ItemListBean.TitleInfoBean> datas = null;
        try {
            switch (type) {
                case 0:
                    // Grouping by partType gives one row per part type within the pack.
                    datas = dao.queryBuilder().groupBy("partType").orderBy("titleNum", true).where().eq("packName",id).query();
                    break;
                case 301:
                case 302:
                case 303:
                    // Any of 301–303 returns all parts with partType up to 303, not just the
                    // requested one.
                    datas = dao.queryBuilder().orderBy("titleNum", true).where().eq("packName",id).and().
                            le("partType", 303).query();
                    break;
                case 304:
                case 306:
                case 307:
                case 308:
                case 309:
                case 310:
                    // These types return only rows whose partType equals type exactly; 305 and any
                    // other value fall through to the whole pack.
                    datas = dao.queryBuilder().orderBy("titleNum", true).where().
                            eq("packName", id).and().
                            eq("partType", type).query();
                    break;
                default:
                    datas = dao.queryBuilder().orderBy("titleNum", true).where().eq("packName",id).query();
                    break;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        for (DetailInfoBean.ItemListBean.TitleInfoBean bean :
                datas) {
            // One extra sentence query per title; for example a title with 10 sentences, 3 of them
            // recorded, gets "3/10".
            bean.setProgressEvalute(caluteProgressEvalute(textDao.queryByTitleNum(bean.getTitleNum())));
        }
        return datas;
    }

    /**计算已跟读句子数
     * @param sentences
     * @return
     */
    private String caluteProgressEvalute(List<DetailInfoBean.ItemListBean.TextListBean> sentences) {
        // Counts sentences whose IsRecord is 1; an empty list yields "0/0".
        int count=0;
        for (int i = 0; i < sentences.size(); i++) {
            if (sentences.get(i).getIsRecord()==1) count++;
        }
        return count+"/"+sentences.size();
    }

    public void updatenListenProgress(String titleNum, int cur){
        try {
            String sql;
            // titleNum is parsed to int, so "0012" writes to title 12; a non-numeric string throws
            // and the broad catch only prints it.
            sql = "update TitleInfo set progressListen = " + cur + " where titleNum = " + Integer.parseInt(titleNum);
            dao.updateRaw(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteListenProgress(){
        try {
            String sql;
            // Resets listening progress to 0 on every title.
            sql = "update TitleInfo set progressListen = 0";
            dao.updateRaw(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCountRecord() {
        List<DetailInfoBean.ItemListBean.TitleInfoBean> datas = new ArrayList<>();
        try {
            // Counts the titles with progressListen greater than 0; because the list starts empty,
            // a failed query gives 0.
            datas = dao.queryBuilder().where().gt("progressListen",0).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas.size();
    }

    public List<DetailInfoBean.ItemListBean.TitleInfoBean> queryByYear(String year){
        List<DetailInfoBean.ItemListBean.TitleInfoBean> datas = null;
        try {
            // LIKE filter on titleNum built from year; returns null if the query throws.
            datas = dao.queryBuilder().where().like("titleNum","'"+year+"%'").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }
}
