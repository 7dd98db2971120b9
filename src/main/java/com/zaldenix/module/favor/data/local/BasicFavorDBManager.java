/*
 * The app's single entry point to the local favorites table. init builds one instance that opens a
 * writable database through DBHelper and hands it to a PartDAO from this package. Every interface
 * method then passes its arguments straight to that DAO, with no extra logic. init must run before
 * getInstance, which throws otherwise. Further init calls keep the first instance and ignore their
 * context.
 */
package com.zaldenix.module.favor.data.local;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zaldenix.module.favor.data.model.BasicFavorPart;

import java.util.List;

/**
 * app版基础模块收藏单元管理类
 *
 */
public final class BasicFavorDBManager implements IPartDAO {

    /**
     * Null until init runs; afterwards it is never cleared.
     */
    private static BasicFavorDBManager sInstance;

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new BasicFavorDBManager(context);
        }
    }

    public static BasicFavorDBManager getInstance() {
        if (sInstance != null)
            return sInstance;
        // A NullPointerException is thrown on purpose to flag that init has not been called yet.
        throw new NullPointerException("Basic favor db manager was not initialized yet!");
    }

    private final PartDAO dao;

    private BasicFavorDBManager(Context context) {
        DBHelper helper = new DBHelper(context);
        // Opens the database at once on the calling thread, creating or upgrading it through the
        // helper if needed. Neither the helper nor the database is closed in this class, so the
        // connection lives as long as the singleton.
        SQLiteDatabase db = helper.getWritableDatabase();
        dao = new PartDAO(db);
    }

    @Override
    public void saveBasicHDsFavorPart(@NonNull BasicFavorPart part) {
        dao.saveBasicHDsFavorPart(part);
    }

    @Override
    public void insertBasicHDsFavorPart(@NonNull List<BasicFavorPart> parts) {
        dao.insertBasicHDsFavorPart(parts);
    }

    @Override
    public void replaceAllFavorPart(@NonNull List<BasicFavorPart> parts) {
        dao.replaceAllFavorPart(parts);
    }

    @Override
    public void deleteBasicHDsFavorPart(String zaldenixId, String userId, String type) {
        dao.deleteBasicHDsFavorPart(zaldenixId, userId, type);
    }

    @Override
    public void updateBasicHDsFavorPart(@NonNull BasicFavorPart part) {
        dao.updateBasicHDsFavorPart(part);
    }

    @Override
    public void updateBasicHDsFavorPart(@NonNull List<BasicFavorPart> parts) {
        dao.updateBasicHDsFavorPart(parts);
    }

    @Nullable
    @Override
    public BasicFavorPart queryBasicHDsFavorPart(String zaldenixId, String userId, String type) {
        return dao.queryBasicHDsFavorPart(zaldenixId, userId, type);
    }

    @Override
    public boolean querySyncFavorPartExist(String synflg) {
        return dao.querySyncFavorPartExist(synflg);
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryAllBasicHDsFavorPart(String userId) {
        return dao.queryAllBasicHDsFavorPart(userId);
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryAllBasicHDsFavorPart(String userId, String flag) {
        return dao.queryAllBasicHDsFavorPart(userId, flag);
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryAllSyznBasicHDsFavorPart(String userId, String Synflg) {
        return dao.queryAllSyznBasicHDsFavorPart(userId, Synflg);
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByCategory(String userId, String category) {
        return dao.queryBasicHDsFavorPartByCategory(userId, category);
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByType(String userId, String type) {
        return dao.queryBasicHDsFavorPartByType(userId, type);
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByPage(String userId, int count, int offset) {
        // count comes before offset here, the reverse of queryByPage in the download DAO, so
        // callers must pass arguments in this order.
        return dao.queryBasicHDsFavorPartByPage(userId, count, offset);
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByPage(String userId, String flag, int count, int offset) {
        return dao.queryBasicHDsFavorPartByPage(userId, flag, count, offset);
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByPageAndCate(String userId, String category, int count, int offset) {
        return dao.queryBasicHDsFavorPartByPageAndCate(userId, category, count, offset);
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByPageAndType(String userId, String type, int count, int offset) {
        return dao.queryBasicHDsFavorPartByPageAndType(userId, type, count, offset);
    }
}
