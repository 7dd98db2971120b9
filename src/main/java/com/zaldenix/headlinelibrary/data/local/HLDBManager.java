/*
 * Single process-wide entry point to the local database. init opens one writable database through
 * DBHelper and builds the three DAOs on that shared handle. Every interface method forwards
 * directly to the matching DAO. init must run before getInstance, which throws otherwise. Some
 * methods are synchronized on the instance and run one at a time; the rest call their DAO without
 * taking the lock.
 */
package com.zaldenix.headlinelibrary.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.headlinelibrary.data.model.HeadlineDetail;

import java.util.List;

/**
 * Implementing all three interfaces lets callers reach headlines, details and up-votes through one
 * object.
 */
public final class HLDBManager implements IHeadlineDAO, IDetailDAO, IUpVoteDAO {
    private static HLDBManager sInstance;
    private final HeadlineDAO headlineDAO;
    private final DetailDAO detailDAO;
    private final UpVoteDAO upVoteDAO;

    /**
     * The first call creates the instance; later calls keep it and ignore their context.
     */
    public static void init(Context appContext) {
        if (sInstance == null) {
            sInstance = new HLDBManager(appContext);
        }
    }

    public static HLDBManager getInstance() {
        if (sInstance == null) {
            // getInstance has no context to open the database with, so it fails instead of
            // creating the instance lazily.
            throw new NullPointerException("not init");
        }
        return sInstance;
    }

    private HLDBManager(Context context) {
        DBHelper dbHelper = new DBHelper(context);
        // The first open runs DBHelper.onCreate or onUpgrade on the calling thread. The handle
        // stays open for the life of the instance.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        this.headlineDAO = new HeadlineDAO(db);
        this.detailDAO = new DetailDAO(db);
        this.upVoteDAO = new UpVoteDAO(db);
    }

    /**
     * Headline saves and the full-table or by-category/type list queries hold the instance lock.
     * Delete, update, single lookup and paged queries do not.
     */
    @Override
    public synchronized void saveHeadline(Headline headline) {
        this.headlineDAO.saveHeadline(headline);
    }

    @Override
    public synchronized void saveHeadlines(List<Headline> list) {
        this.headlineDAO.saveHeadlines(list);
    }

    @Override
    public void deleteHeadline(String headlineID, String type) {
        this.headlineDAO.deleteHeadline(headlineID, type);
    }

    @Override
    public void updateHeadline(String headlineID, String type, Headline headline) {
        this.headlineDAO.updateHeadline(headlineID, type, headline);
    }

    @Override
    public Headline queryHeadline(String headlineID, String type) {
        return this.headlineDAO.queryHeadline(headlineID, type);
    }

    @Override
    public synchronized List<Headline> queryAllHeadlines() {
        return headlineDAO.queryAllHeadlines();
    }

    @Override
    public synchronized List<Headline> queryHeadlinesByCategory(String category) {
        return headlineDAO.queryHeadlinesByCategory(category);
    }

    @Override
    public synchronized List<Headline> queryHeadlinesByType(String type) {
        return headlineDAO.queryHeadlinesByType(type);
    }

    @Override
    public List<Headline> queryByPage(int count, int offset) {
        return this.headlineDAO.queryByPage(count, offset);
    }

    /**
     * Despite the parameter names, HeadlineDAO treats the second argument as the row limit and the
     * third as the offset.
     */
    @Override
    public List<Headline> queryHeadlinesByPageAndCate(String category, int page, int count) {
        return this.headlineDAO.queryHeadlinesByPageAndCate(category, page, count);
    }

    @Override
    public List<Headline> queryHeadlinesByPageAndType(String type, int page, int count) {
        return this.headlineDAO.queryHeadlinesByPageAndType(type, page, count);
    }

    @Override
    public List<Headline> queryHeadlineByPageAndTypes(List<String> types, int page, int count) {
        return this.headlineDAO.queryHeadlineByPageAndTypes(types, page, count);
    }

    /**
     * A category of 0 means no category filter.
     */
    @Override
    public List<Headline> queryHeadlineByTypeAndCategory(List<String> types, int category) {
        return this.headlineDAO.queryHeadlineByTypeAndCategory(types, category);
    }

    @Override
    public void saveDetails(String headlineID, String type, List<HeadlineDetail> details) {
        this.detailDAO.saveDetails(headlineID, type, details);
    }

    @Override
    public void deleteDetails(String headlineID, String type) {
        this.detailDAO.deleteDetails(headlineID, type);
    }

    @Override
    public List<HeadlineDetail> findDetails(String headlineID, String type) {
        return this.detailDAO.findDetails(headlineID, type);
    }

    @Override
    public void saveEvalInfo(HeadlineDetail detailInfo) {
        this.detailDAO.saveEvalInfo(detailInfo);
    }

    @Override
    public HeadlineDetail findDetail(String headlineID, String type, String paraId, String idIndex) {
        return this.detailDAO.findDetail(headlineID, type, paraId, idIndex);
    }

    @Override
    public boolean isClickZAN(String userid, String cid) {
        return this.upVoteDAO.isClickZAN(userid, cid);
    }

    /**
     * Among the up-vote methods, only this one is synchronized.
     */
    @Override
    public synchronized void saveClickZan(String userid, String cid) {
        this.upVoteDAO.saveClickZan(userid, cid);
    }

    @Override
    public void deleteZan(String userid, String cid) {
        this.upVoteDAO.deleteZan(userid, cid);
    }
}
