/*
 * Holds one process-wide manager over the stored download parts; init builds it once from a
 * Context, and getInstance throws until init has run. Each insert, delete and query passes
 * straight to one PartDAO.
 */
package com.zaldenix.module.dl;

import android.content.Context;

import java.util.List;

/**
 * 基础模块下载单元管理类: the downloaded and queued items. init must run before getInstance.
 */
public final class BasicDLDBManager {

    private static BasicDLDBManager sInstance;

    /**
     * A second call is ignored, so the first Context given is the one used.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new BasicDLDBManager(context);
        }
    }

    public static BasicDLDBManager getInstance() {
        if (sInstance != null)
            return sInstance;
        throw new NullPointerException("Basic dl db manager was not initialized yet!");
    }

    private final PartDAO dao;

    /**
     * Opens the writable database once here; the DAO is built on it.
     */
    private BasicDLDBManager(Context context) {
        dao = new PartDAO(new DBHelper(context).getWritableDatabase());
    }

    public void insertBasicHDsDLPart(BasicDLPart part) {
        dao.insertBasicHDsDLPart(part);
    }

    public void deleteBasicHDsDLPart(String id, String type) {
        dao.deleteBasicHDsDLPart(id, type);
    }

    /**
     * Package-private, so only classes of this package can list the parts.
     */
    List<BasicDLPart> queryAllBasicHDsDLPart() {
        return dao.queryAllBasicHDsDLPart();
    }
}
