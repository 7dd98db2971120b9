/*
 * Stores and reads answer rows through an ORMLite Dao taken from the shared DBOpenHelper instance.
 * Row ids are built by joining titleNum and quesIndex, so insert and update address the same row,
 * while delete and the year queries select by a titleNum text pattern. Progress figures come from
 * counting rows whose userAnswer is set or equals answer, and deleteAnswer resets that state. Each
 * method prints and swallows SQL failures and returns null, zero or an empty result instead of
 * throwing.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class AnswerDao {
    private Context context;
    private Dao<DetailInfoBean.ItemListBean.AnswerBean,Integer> dao;

    public AnswerDao(Context context){

        this.context = context;
        try {
            dao = DBOpenHelper.getInstance(context).getDao(DetailInfoBean.ItemListBean.AnswerBean.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //插入
    public void insert(List<DetailInfoBean.ItemListBean.AnswerBean> data) {
        try {
            // Each id is titleNum and quesIndex joined as text, e.g. titleNum 12 and quesIndex 3
            // give "123". The try wraps the whole loop, so a failing create stops it and later
            // items are not inserted.
            for (DetailInfoBean.ItemListBean.AnswerBean item : data){
                //新构建一个id值
                item.setId(item.getTitleNum()+""+item.getQuesIndex()+"");
                dao.create(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //修改
    public void update(DetailInfoBean.ItemListBean.AnswerBean data){
        try {
            // The id is recomputed with the same formula as in insert so that the update reaches
            // the row created there.
            data.setId(data.getTitleNum()+""+data.getQuesIndex()+"");
            dao.update(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    //删除
    public void delete(int titleNum) {
        try {
            // Removes every row whose titleNum text starts with the given number, e.g. 2018 also
            // matches 201803.
            String sql = "delete from Answer where titleNum like '"+titleNum+"%'";
            dao.executeRawNoArgs(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void updateAnswer(int titleNum,String rightAnswer,String userAnswer){
        try {
            // Targets rows whose titleNum equals the argument exactly, unlike the prefix match in
            // delete.
            String sql = "update Answer set userAnswer = "+userAnswer+" , answer = "+rightAnswer+" where titleNum = "+titleNum+"";
            dao.executeRawNoArgs(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    //按题号查询数据
    public List<DetailInfoBean.ItemListBean.AnswerBean> queryByTitleNum(int titleNum){
        List<DetailInfoBean.ItemListBean.AnswerBean> datas = null;
        try {
            datas = dao.queryBuilder()
                    .where()
                    .eq("titleNum", titleNum)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    //查询某年份下的数据
    public List<DetailInfoBean.ItemListBean.AnswerBean> queryByYear(int year){

        List<DetailInfoBean.ItemListBean.AnswerBean> datas = null;

        try {
            datas = dao.queryBuilder()
                    .where()
                        .like("titleNum", "'"+ year +"%'")
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return datas;
    }

    public int queryByYearRatio(String year){


        int count = 0;

        try {
            List<DetailInfoBean.ItemListBean.AnswerBean> datas = dao.queryBuilder()
                    .where()
                    .like("titleNum", "'"+ year +"%'")//like 字句写法
                    .query();

            for (DetailInfoBean.ItemListBean.AnswerBean item : datas){
                // Unanswered rows hold a null userAnswer and are skipped. Only exact matches with
                // answer are counted, and a failed query leaves the count at 0.
                if (item.getUserAnswer() != null){
                    if (item.getUserAnswer().equals(item.getAnswer())){
                        count++;
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return count;
    }

    //删除所有已做记录
    public void deleteAnswer(){

        // Clears only the user's answers and keeps the questions and correct answers.
        String sql = "update Answer set userAnswer = null";

        try {
            dao.updateRaw(sql);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public int getCountRecord(){
        // Starts as an empty list, so a failed query still yields a size of 0 instead of a null
        // dereference.
        List<DetailInfoBean.ItemListBean.AnswerBean> datas = new ArrayList<>();

        try {
            datas = dao.queryBuilder()
                    .where()
                    .gt("userAnswer",0)//大于0
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return datas.size();
    }
}
