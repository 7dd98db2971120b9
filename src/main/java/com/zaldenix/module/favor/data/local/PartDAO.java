/*
 * Stores and reads favourite-part records in the SQLite table BasicFavorPartHeadlinesList, using a
 * database handle passed in at construction. Every write turns a record into column values through
 * toCV, and every read turns the current cursor row back into a record through parseCursor; both
 * use the same 19 column names, so a saved record reads back field for field. Batch writes run
 * inside one transaction and log and swallow any exception, so a failure rolls the whole batch
 * back. Single-record writes and all queries run outside an explicit transaction and let
 * exceptions reach the caller.
 */
package com.zaldenix.module.favor.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zaldenix.module.favor.data.model.BasicFavorPart;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

final class PartDAO implements IPartDAO {
    /**
     * Shared by every method and owned by whoever built this object; nothing here opens or closes
     * it.
     */
    private final SQLiteDatabase db;

    PartDAO(SQLiteDatabase db) {
        this.db = db;
    }


    @Override
    public void saveBasicHDsFavorPart(@NonNull BasicFavorPart basicFavorPart) {
        // A record that fails isValid is dropped without any signal to the caller. Otherwise
        // replace inserts the row, or overwrites an existing row that clashes with it on a unique
        // key of the table.
        if (basicFavorPart.isValid()) {
            db.replace("BasicFavorPartHeadlinesList", null, toCV(basicFavorPart));
        }
    }

    @Override
    public void insertBasicHDsFavorPart(@NonNull List<BasicFavorPart> basicFavorPartList) {
        try {
            // The whole loop shares one transaction. If any replace throws,
            // setTransactionSuccessful is skipped and endTransaction rolls back every row written
            // so far.
            db.beginTransaction();
            for (BasicFavorPart basicFavorPart : basicFavorPartList) {
                if (basicFavorPart.isValid()) {
                    db.replace("BasicFavorPartHeadlinesList", null, toCV(basicFavorPart));
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the caller cannot tell a rolled-back
            // batch from a saved one.
            Timber.e(e);
        } finally {
            // endTransaction must run on both paths; otherwise the transaction started above would
            // stay open on the shared handle.
            db.endTransaction();
        }
    }

    @Override
    public void replaceAllFavorPart(@NonNull List<BasicFavorPart> basicFavorPartList) {
        try {
            db.beginTransaction();
            // The delete has no where clause, so it removes the rows of every user, not only those
            // in the new list. Because it shares the transaction with the inserts, a failure
            // restores the old rows instead of leaving the table empty.
            db.execSQL("delete from " + "BasicFavorPartHeadlinesList");
            for (BasicFavorPart basicFavorPart : basicFavorPartList) {
                if (basicFavorPart.isValid()) {
                    db.replace("BasicFavorPartHeadlinesList", null, toCV(basicFavorPart));
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
    }


    @Override
    public void deleteBasicHDsFavorPart(String partId, String userId, String type) {
        // A row is identified by the three columns Id, UserId and Type together. A part with the
        // same Id but another Type is a separate row and is left alone.
        String whereClause = "Id" + " = ? and " + "UserId" + " = ? and " + "Type" + " = ?";
        String[] whereArgs = {partId, userId, type};
        db.delete("BasicFavorPartHeadlinesList", whereClause, whereArgs);
    }

    @Override
    public void updateBasicHDsFavorPart(@NonNull BasicFavorPart basicFavorPart) {
        // Only an existing row with the same Id, UserId and Type is changed; if none matches,
        // update affects zero rows and nothing is inserted. toCV also writes the three key
        // columns, but with the values they already match.
        if (basicFavorPart.isValid()) {
            String whereClause = "Id" + " = ? and " + "UserId" + " = ? and " + "Type" + " = ?";
            String[] whereArgs = {basicFavorPart.getId(), basicFavorPart.getUserId(), basicFavorPart.getType()};
            db.update("BasicFavorPartHeadlinesList", toCV(basicFavorPart), whereClause, whereArgs);
        }
    }

    @Override
    public void updateBasicHDsFavorPart(@NonNull List<BasicFavorPart> basicFavorPartList) {
        try {
            // Same all-or-nothing transaction as the batch insert; a throw in any update rolls
            // back the earlier updates in the list.
            db.beginTransaction();
            for (BasicFavorPart basicFavorPart : basicFavorPartList) {
                if (basicFavorPart.isValid()) {
                    String whereClause = "Id" + " = ? and " + "UserId" + " = ? and " + "Type" + " = ?";
                    String[] whereArgs = {basicFavorPart.getId(), basicFavorPart.getUserId(), basicFavorPart.getType()};
                    db.update("BasicFavorPartHeadlinesList", toCV(basicFavorPart), whereClause, whereArgs);
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    @Nullable
    public BasicFavorPart queryBasicHDsFavorPart(String id, String userId, String type) {
        // "limit 1" keeps at most one row even if several share the composite key.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "Id"
                + " = ? and "
                + "UserId"
                + " = ? and "
                + "Type"
                + " = ? limit 1";

        String[] selectionArgs = {id, userId, type};

        Cursor cursor = null;
        BasicFavorPart part = null;
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                // moveToFirst is false on an empty result, so part stays null and the method
                // returns null when no row matches.
                if (cursor.moveToFirst()) {
                    part = parseCursor(cursor);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return part;
    }
    @Override
    public boolean querySyncFavorPartExist(String synflg) {
        // Matches on Synflg alone, across all users. With "limit 1" the count is only ever 0 or 1,
        // so getCount > 0 means at least one such row exists.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "Synflg"
                + " = ? limit 1";
        String[] selectionArgs = {synflg};
        Cursor cursor = null;
        boolean flag;
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    flag = true;
                } else {
                    flag = false;
                }
            } else {
                // A null cursor is treated the same as no matching row.
                flag = false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return flag;
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryAllBasicHDsFavorPart(String userId) {
        // Newest CollectTime first. With no tie-breaker, rows with equal CollectTime come back in
        // whatever order SQLite yields.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "UserId"
                + " = ? order by " + "CollectTime" + " desc";

        String[] selectionArgs = {userId};

        Cursor cursor = null;
        List<BasicFavorPart> parts = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                // Checking getCount first lets the do-while read the first row right away; without
                // the check, parseCursor would run on an empty cursor.
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parts.add(parseCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return parts;
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryAllBasicHDsFavorPart(String userId, String flag) {
        // Same shape as the user-only list, narrowed further to rows whose Flag equals the given
        // value.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "UserId"
                + " = ? and "
                + "Flag"
                + " = ? order by "
                + "CollectTime"
                + " desc";

        String[] selectionArgs = {userId, flag};

        Cursor cursor = null;
        List<BasicFavorPart> parts = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parts.add(parseCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return parts;
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryAllSyznBasicHDsFavorPart(String userId, String synflg) {
        // Lists one user's rows whose Synflg matches, newest first; querySyncFavorPartExist checks
        // the same column but across all users.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "UserId"
                + " = ? and "
                + "Synflg"
                + " = ? order by "
                + "CollectTime"
                + " desc";
        String[] selectionArgs = {userId, synflg};

        Cursor cursor = null;
        List<BasicFavorPart> parts = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parts.add(parseCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return parts;
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByCategory(String userId, String category) {
        // Filters one user's rows by Category; an unknown category yields an empty list, never
        // null.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "UserId"
                + " = ? and "
                + "Category"
                + " = ? order by " + "CollectTime" + " desc";

        String[] selectionArgs = {userId, category};

        Cursor cursor = null;
        List<BasicFavorPart> parts = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parts.add(parseCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return parts;
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByType(String userId, String type) {
        // Filters one user's rows by Type, the same column that forms part of the row key used by
        // delete and update.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "UserId"
                + " = ? and "
                + "Type"
                + " = ? order by " + "CollectTime" + " desc";

        String[] selectionArgs = {userId, type};

        Cursor cursor = null;
        List<BasicFavorPart> parts = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parts.add(parseCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return parts;
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByPage(String userId, int limit, int offset) {
        // Id desc breaks ties between equal CollectTime values, so consecutive pages use a fixed
        // order and a row is neither repeated nor skipped at a page boundary. Example: limit 20
        // and offset 40 return the 41st to 60th rows of that order.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "UserId"
                + " = ?"
                + " order by " + "CollectTime" + " desc, " + "Id" + " desc"
                + " limit ?"
                + " offset ?";

        // All arguments are bound as text; SQLite accepts the text form of an integer for LIMIT
        // and OFFSET. String.valueOf turns a null userId into the text "null", so the query then
        // matches only rows stored with that literal text.
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(limit), String.valueOf(offset)};

        Cursor cursor = null;
        List<BasicFavorPart> parts = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parts.add(parseCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return parts;
    }

    @NonNull
    @Override
    public List<BasicFavorPart> queryBasicHDsFavorPartByPage(String userId, String flag, int limit, int offset) {
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "UserId"
                + " = ?"
                + " and "
                + "Flag"
                + " = ?"
                + " order by " + "CollectTime" + " desc, " + "Id" + " desc"
                + " limit ?"
                + " offset ?";

        // Unlike userId, flag is bound as it stands and is not run through String.valueOf.
        String[] selectionArgs = {String.valueOf(userId), flag, String.valueOf(limit), String.valueOf(offset)};

        Cursor cursor = null;
        List<BasicFavorPart> parts = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parts.add(parseCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return parts;
    }

    @Override
    @NonNull
    public List<BasicFavorPart> queryBasicHDsFavorPartByPageAndCate(String userId, String category, int limit, int offset) {
        // Paged form of the category filter, with the same CollectTime-then-Id order as the other
        // paged queries.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "UserId"
                + " = ?"
                + " and "
                + "Category"
                + " = ?"
                + " order by " + "CollectTime" + " desc, " + "Id" + " desc"
                + " limit ?"
                + " offset ?";
        // String.valueOf turns a null category into the text "null" instead of a null bind value.
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(category), String.valueOf(limit), String.valueOf(offset)};
        Cursor cursor = null;
        List<BasicFavorPart> parts = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parts.add(parseCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return parts;
    }

    @Override
    @NonNull
    public List<BasicFavorPart> queryBasicHDsFavorPartByPageAndType(String userId, String type, int limit, int offset) {
        // Paged form of the type filter; the ordering rule matches the other paged queries, so
        // offsets stay consistent between calls.
        String sql = "select * from "
                + "BasicFavorPartHeadlinesList"
                + " where "
                + "UserId"
                + " = ?"
                + " and "
                + "Type"
                + " = ?"
                + " order by " + "CollectTime" + " desc, " + "Id" + " desc"
                + " limit ?"
                + " offset ?";
        // As in the category variant, a null type is bound as the text "null".
        String[] selectionArgs = {String.valueOf(userId), String.valueOf(type), String.valueOf(limit), String.valueOf(offset)};
        Cursor cursor = null;
        List<BasicFavorPart> parts = new ArrayList<>();
        try {
            cursor = db.rawQuery(sql, selectionArgs);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        parts.add(parseCursor(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return parts;
    }

    /**
     * The keys must match the table's column names and the names read in parseCursor. Adding a
     * field to one without the other breaks the round trip, so the new field would be lost on save
     * or on load.
     */
    private ContentValues toCV(BasicFavorPart basicFavorPart) {
        // A fresh ContentValues is built per record, so batch loops never carry values over from
        // the previous item.
        ContentValues values = new ContentValues();
        values.put("Id", basicFavorPart.getId());
        values.put("UserId", basicFavorPart.getUserId());
        values.put("Type", basicFavorPart.getType());
        values.put("Category", basicFavorPart.getCategory());
        values.put("CategoryName", basicFavorPart.getCategoryName());
        values.put("CreateTime", basicFavorPart.getCreateTime());
        values.put("Pic", basicFavorPart.getPic());
        values.put("Title_cn", basicFavorPart.getTitleCn());
        values.put("Title", basicFavorPart.getTitle());
        values.put("Synflg", basicFavorPart.getSynflg());
        values.put("InsertFrom", basicFavorPart.getInsertFrom());
        values.put("Other1", basicFavorPart.getOther1());
        values.put("Other2", basicFavorPart.getOther2());
        values.put("Other3", basicFavorPart.getOther3());
        values.put("Flag", basicFavorPart.getFlag());
        values.put("CollectTime", basicFavorPart.getCollectTime());
        values.put("Sound", basicFavorPart.getSound());
        values.put("Source", basicFavorPart.getSource());
        values.put("SeriesId", basicFavorPart.getSeriesId());
        return values;
    }

    /**
     * Reads the row the cursor is currently on; the caller must position it first, as the query
     * methods do with moveToFirst and moveToNext.
     */
    private BasicFavorPart parseCursor(Cursor cursor) {
        BasicFavorPart part = new BasicFavorPart();

        // Columns are looked up by name, not position, so the "select *" column order does not
        // matter. Each column is read with getString whatever its stored type.
        part.setId(cursor.getString(cursor.getColumnIndex("Id")));
        part.setUserId(cursor.getString(cursor.getColumnIndex("UserId")));
        part.setType(cursor.getString(cursor.getColumnIndex("Type")));
        part.setCategory(cursor.getString(cursor.getColumnIndex("Category")));
        part.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
        part.setCreateTime(cursor.getString(cursor.getColumnIndex("CreateTime")));
        part.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
        part.setTitleCn(cursor.getString(cursor.getColumnIndex("Title_cn")));
        part.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
        part.setSynflg(cursor.getString(cursor.getColumnIndex("Synflg")));
        part.setInsertFrom(cursor.getString(cursor.getColumnIndex("InsertFrom")));
        part.setOther1(cursor.getString(cursor.getColumnIndex("Other1")));
        part.setOther2(cursor.getString(cursor.getColumnIndex("Other2")));
        part.setOther3(cursor.getString(cursor.getColumnIndex("Other3")));
        part.setFlag(cursor.getString(cursor.getColumnIndex("Flag")));
        part.setCollectTime(cursor.getString(cursor.getColumnIndex("CollectTime")));
        part.setSound(cursor.getString(cursor.getColumnIndex("Sound")));
        part.setSource(cursor.getString(cursor.getColumnIndex("Source")));
        // SeriesId is read as a string, so the stored value comes back as it was. A NULL stored
        // value comes back as null.
        part.setSeriesId(cursor.getString(cursor.getColumnIndex("SeriesId")));
        // The returned object is new on every call, so list entries never share state.
        return part;
    }

}
