/*
 * Stores and reads per-sentence text rows through an ORMLite DAO that is taken from the shared
 * DBOpenHelper in the constructor. Rows are keyed by titleNum and senIndex, and recording results
 * are written back onto them. The two update methods fill in the score, the recorded flag and the
 * local and remote recording paths, and deleteRecord clears the flag on every row again.
 * getCountRecord counts the rows whose flag is still set. Every method catches SQL errors and only
 * prints them, so a failed query returns null (or an empty count) instead of throwing.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.google.gson.Gson;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.TotalEvaluteDataResponse;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TextDao {
    private Dao<DetailInfoBean.ItemListBean.TextListBean,Integer> dao;
    private Context context;


    /**
     * Takes the DAO from the DBOpenHelper singleton; if getDao throws, dao stays null and every
     * later call on this object fails.
     */
    public TextDao(Context context){
        this.context = context;
        try {
            dao = DBOpenHelper.getInstance(context).getDao(DetailInfoBean.ItemListBean.TextListBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates one row per item in list order; an exception ends the loop, so items before the
     * failing one stay stored and the rest are skipped.
     */
    public void insert(List<DetailInfoBean.ItemListBean.TextListBean> data){
        try {
            for (DetailInfoBean.ItemListBean.TextListBean item :data) {
                dao.create(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void delete(int titleNum){
        try {
            // Prefix match on titleNum: titleNum 2019 removes every row whose titleNum text starts
            // with "2019", including 2019 itself and 201901.
            String sql = "delete from Text where titleNum like '"+titleNum+"%'";
            dao.executeRawNoArgs(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<DetailInfoBean.ItemListBean.TextListBean> queryByTitleNum(int titleNum){
        List<DetailInfoBean.ItemListBean.TextListBean> datas = null;
        try {
            // Exact match on titleNum; returns null if the query throws.
            datas = dao.queryBuilder().where().eq("titleNum",titleNum).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public List<DetailInfoBean.ItemListBean.TextListBean> queryByYear(int year){
        List<DetailInfoBean.ItemListBean.TextListBean> datas = null;
        try {
            datas = dao.queryBuilder().where().like("titleNum","'"+year+"%'").query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public void updateTextSentence(int titleNum, int senIndex, EvaluteRecordResponse.EvaluteDetail bean) {

        // The local path is just the sentence index plus ".mp4", e.g. senIndex 3 gives "3.mp4".
        String fileName = senIndex+".mp4";  //用随意一个名字包表示

        String sql = "update Text set Score=?, IsRecord=1, " +
                "RecordPathLocal= ?, " +
                "StyleSentence=?," +
                " RecordPathRemote=? " +
                "where TitleNum="+titleNum + " and SenIndex =" + senIndex;
        try {
            // Arguments bind to the four ? placeholders in order: score, local path, words
            // serialized to JSON by Gson, and remote URL.
            dao.updateRaw(sql, String.valueOf(bean.total_score), fileName,
                    new Gson().toJson(bean.words), String.valueOf(bean.URL));
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteRecord(){
        // Clears the recorded flag on every row but leaves the score and path columns as they are.
        String sql = "update Text set IsRecord = 0";
        try {
            dao.updateRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**查询一个单句
     * @param titleNum
     * @param index
     */
    public String getSingleSen(int titleNum, int index) {
        List<DetailInfoBean.ItemListBean.TextListBean> datas = null;
        try {
            // Filters on both titleNum and senIndex; if several rows match, only the first one's
            // sentence is returned, and an empty result yields "".
            datas = dao.queryBuilder().where().eq("titleNum",titleNum).and().eq("senIndex",index).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas.size()>0?datas.get(0).getSentence():"";
    }

    public void updateRecorded(TotalEvaluteDataResponse.DataBean bean, int isRecord) {

        // Local file name comes from idindex, e.g. idindex 5 gives "5.mp4", matching the senIndex
        // naming in updateTextSentence.
        String localPath = bean.getIdindex()+".mp4";  //用随意一个名字包表示
        String sql = "update Text set IsRecord= "+ isRecord + " , score = "+Double.valueOf(bean.getScore())
                +" , RecordPathRemote = ? , RecordPathLocal = ?"
                +" where titleNum= ? and senIndex= ?";
        try {
            // Binds url, local path, newsid (as titleNum) and idindex (as senIndex) to the four
            // placeholders, in order.
            dao.executeRaw(sql, String.valueOf(bean.getUrl()), localPath,
                    String.valueOf(bean.getNewsid()), String.valueOf(bean.getIdindex()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCountRecord() {
        // Starts as an empty list, so a failed query counts as 0 rather than throwing on size().
        List<DetailInfoBean.ItemListBean.TextListBean> datas = new ArrayList<>();
        try {
            datas = dao.queryBuilder().where().eq("IsRecord",1).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas.size();
    }
}
