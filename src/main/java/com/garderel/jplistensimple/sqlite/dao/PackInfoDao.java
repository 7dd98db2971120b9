/*
 * Stores package records through an ORMLite Dao obtained from the DBOpenHelper singleton and
 * builds progress strings for them. insert creates a record when no row has its id; otherwise it
 * rewrites the record only when the stored version differs. selectAll loads every record and fills
 * in evaluation, exercise and listening progress using the TextDao, AnswerDao and TitleInfoDao
 * created in the constructor.
 */
package com.garderel.jplistensimple.sqlite.dao;

import android.content.Context;

import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.sqlite.DBOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

//packageinfo类型的增删改查
public class PackInfoDao {

    private TextDao textDao;
    private AnswerDao mAnswerDao;
    private TitleInfoDao mTitleInfoDao;
    private Context context;
    /**
     * Stays null if getDao throws, because the exception is only printed; the three helper DAOs
     * follow getDao in the same try block, so they are not created either.
     */
    private Dao<PackageInfoBean.DataBean, Integer> dao;

    public PackInfoDao(Context context) {
        this.context = context;
        try {
            dao = DBOpenHelper.getInstance(context).getDao(PackageInfoBean.DataBean.class);
            textDao = new TextDao(context);
            mAnswerDao = new AnswerDao(context);
            mTitleInfoDao = new TitleInfoDao(context);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The lookup goes through queryById, where null and an empty result both lead to create. A
     * stored row with the same version is left as it is, and dao.update writes by the entity's
     * ORMLite id. Any failure is printed and ignored.
     */
    public void insert(PackageInfoBean.DataBean dataBean) {
        //第一步 查询本地是否有数据
        try {
            List<PackageInfoBean.DataBean> list = queryById(dataBean.getId());
            if (list == null || list.size() == 0) {
                dao.create(dataBean);
            } else {
                PackageInfoBean.DataBean bean = list.get(0);
                if (bean.getVersion() != dataBean.getVersion()) {
                    dao.update(dataBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void update(PackageInfoBean.DataBean dataBean) {
        try {
            dao.update(dataBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<PackageInfoBean.DataBean> selectAll() {
        List<PackageInfoBean.DataBean> list = null;
        try {
            list = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Progress is recomputed on every call. Each bean's id must parse as an int for
        // TextDao.queryByYear, or NumberFormatException leaves the method. Exercise progress is
        // built as the AnswerDao ratio followed by "/" and titleSum.
        for (PackageInfoBean.DataBean bean : list) {
            int intTemp = Integer.parseInt(bean.getId());
            bean.setProgressEvalute(caluteProgressEvalute(textDao.queryByYear(intTemp)));
            bean.setProgressExcerise(mAnswerDao.queryByYearRatio(bean.getId()) + "/" + bean.getTitleSum());
            bean.setProgressListen(caluteProgressListen(mTitleInfoDao.queryByYear(bean.getId())));
        }
        return list;
    }

    /**
     * Returns the rows whose "id" column equals id, or null if the query throws.
     */
    public List<PackageInfoBean.DataBean> queryById(String id) {
        List<PackageInfoBean.DataBean> list = null;
        try {
            QueryBuilder<PackageInfoBean.DataBean, Integer> builder = dao.queryBuilder();
            Where<PackageInfoBean.DataBean, Integer> where = builder.where();
            where.eq("id", id);
            list = builder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * A null list gives "0/0"; otherwise, for example, 4 recorded sentences out of 6 gives "4/6".
     */
    private String caluteProgressEvalute(List<DetailInfoBean.ItemListBean.TextListBean> sentences) {
        String progress;
        if (sentences == null) {
            progress = String.format("%d/%d", 0, 0);
        } else {
            int numerator = 0;
            // 计算已录音句子数，即评测进度结果中的分子
            for (int i = 0; i < sentences.size(); i++) {
                if (sentences.get(i).getIsRecord() == 1) {
                    numerator++;
                }
            }
            progress = numerator + "/" + sentences.size();
        }
        return progress;
    }

    /**
     * A null list gives "0". Otherwise each item's progressListen is weighted by its soundTime and
     * divided by 360, then the total is taken as a percentage of all soundTime. For example, with
     * items of soundTime 100 and 300 and progress 360 and 180, the listened total is 100 + 150 =
     * 250 out of 400, which gives 62.5 and rounds to "63". An empty list gives 0/0, which is NaN,
     * and Math.round(NaN) returns 0, so the result is "0".
     */
    private String caluteProgressListen(List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfoBeans) {
        String progress;
        if (titleInfoBeans == null) {
            progress = "0";
        } else {
            int sumSoundTime = 0;
            float hasListenTime = 0;
            // 将每个音频的进度按照时间进行加权求和
            for (int i = 0; i < titleInfoBeans.size(); i++) {
                sumSoundTime += titleInfoBeans.get(i).getSoundTime();
                float soundTime = 1.0f * titleInfoBeans.get(i).getSoundTime();
                hasListenTime += titleInfoBeans.get(i).getProgressListen() * soundTime / 360f;
            }
            float temp = hasListenTime * 100 / sumSoundTime;
            progress = "" + Math.round(temp);
        }
        return progress;
    }
}
