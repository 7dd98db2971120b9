/*
 * Stores and reads download-unit records (BasicDLPart) in the SQLite table
 * BasicDLPartHeadlinesList, using a database handle passed in by the caller. Every write turns a
 * part into column values through toCV, and every read turns the current cursor row back into a
 * part through parseCursor, so those two helpers must keep the same thirteen column names. Single
 * inserts use insert, while the batch path uses replace inside one transaction. List queries build
 * a fresh list, empty when nothing matches, and close their cursor before returning. This class
 * never opens or closes the database; whoever passes it in manages its lifetime.
 */
package com.zaldenix.module.dl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

class PartDAO implements IPartDAO {

    /**
     * Handle shared by every method; all statements run on whatever thread calls them.
     */
    private final SQLiteDatabase db;

    public PartDAO(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * 插入一条新的基础句库下载单元信息
     *
     * @param part 实体单元信息
     */
    @Override
    public void insertBasicHDsDLPart(BasicDLPart part) {
        ContentValues contentValues = toCV(part);
        // Unlike the batch method this uses insert, so a row that breaks a table constraint is not
        // written and the existing row stays as it was.
        db.insert("BasicDLPartHeadlinesList", null, contentValues);
    }

    /**
     * 批量插入新的下载单元信息
     *
     * @param parts 单元信息列表
     */
    @Override
    public void insertBasicHDsDLPart(List<BasicDLPart> parts) {
        // All rows commit together or not at all: if the loop throws (for example a null list or a
        // null element reaching toCV), setTransactionSuccessful is skipped, endTransaction rolls
        // back every replace done so far, and the exception is only logged, not rethrown.
        try {
            db.beginTransaction();

            for (BasicDLPart part : parts) {
                ContentValues contentValues = toCV(part);
                db.replace("BasicDLPartHeadlinesList", null, contentValues);
            }

            // Must come after the loop; without it endTransaction treats the transaction as failed
            // and discards all rows.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            // Runs on success and on error, so each beginTransaction is paired with an end and the
            // database is not left inside an open transaction.
            db.endTransaction();
        }
    }

    /**
     * 根据 ZaldenixId 和类型，删除一个下载单元
     *
     * @param zaldenixId 新闻ID
     * @param type    类型
     */
    @Override
    public void deleteBasicHDsDLPart(String zaldenixId, String type) {
        // Removes every row matching both values; no match simply deletes nothing.
        db.delete("BasicDLPartHeadlinesList",
                "Id = ? and Type = ?",
                new String[]{zaldenixId, type});
    }

    /**
     * 根据 ZaldenixId 和类型，更新一个下载单元
     *
     * @param zaldenixId 新闻ID
     */
    @Override
    public void updateBasicHDsDLPart(String zaldenixId, String type, BasicDLPart part) {
        ContentValues contentValues = toCV(part);
        // Every column is rewritten from part, including Id and Type. The row ends up with part's
        // keys, not necessarily the zaldenixId and type it was found by.
        db.update("BasicDLPartHeadlinesList",
                contentValues,
                "Id = ? and Type = ?",
                new String[]{zaldenixId, type});
    }

    /**
     * 根据 ZaldenixId 和类型，获取一个下载单元信息
     *
     * @param zaldenixId 新闻ID
     * @return 单元信息
     */
    @Override
    @Nullable
    public BasicDLPart queryBasicHDsDLPart(String zaldenixId, String type) {
        BasicDLPart part = null;
        // Null when no row matches. With no order by, which row limit 1 picks among several
        // matches is not defined. A null zaldenixId or type makes rawQuery throw
        // IllegalArgumentException while binding.
        Cursor c = db.rawQuery("select * from BasicDLPartHeadlinesList" +
                " where Id = ? and Type = ? limit 1", new String[]{zaldenixId, type});
        if (c != null) {
            if (c.moveToFirst()) {
                // Only the first row is parsed; any further matches are ignored.
                part = parseCursor(c);
            }
            c.close();
        }
        return part;
    }

    /**
     * 获取所有下载单元信息，不考虑分类、类型、页数
     *
     * @return 全部的基础句库下载单元信息，按创建时间倒排
     */
    @Override
    @NonNull
    public List<BasicDLPart> queryAllBasicHDsDLPart() {
        List<BasicDLPart> parts = new ArrayList<>();

        // Newest CreateTime first; rows with equal CreateTime come back in no defined order.
        Cursor cursor = db.rawQuery("select * from BasicDLPartHeadlinesList" +
                " order by CreateTime desc", null);
        if (cursor != null) {
            // The count check is needed because the do-while parses before calling moveToNext; on
            // an empty cursor parseCursor would read a row that does not exist.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    parts.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return parts;
    }

    /**
     * 根据分类获取所有下载单元信息，不分页
     *
     * @param category 分类
     * @return 某个分类下的全部下载单元信息
     */
    @Override
    @NonNull
    public List<BasicDLPart> queryBasicHDsDLPartByCategory(String category) {
        List<BasicDLPart> parts = new ArrayList<>();

        // No order by clause, so the order of the returned parts is whatever SQLite yields.
        Cursor cursor = db.rawQuery("select * from BasicDLPartHeadlinesList where"
                + " Category = ?", new String[]{category});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    parts.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return parts;
    }

    /**
     * 根据类型获取所有下载单元信息，不分页
     *
     * @param type 类型
     * @return 某个类型下的全部下载单元信息
     */
    @Override
    @NonNull
    public List<BasicDLPart> queryBasicHDsDLPartByType(String type) {
        List<BasicDLPart> parts = new ArrayList<>();

        // Same as the category query but filtered on Type, again with no defined order.
        Cursor cursor = db.rawQuery("select * from BasicDLPartHeadlinesList where"
                + " Type = ?", new String[]{type});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    parts.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return parts;
    }

    /**
     * 分页获取下载单元信息
     *
     * @param offset 偏移量
     * @param count  数量
     * @return 指定范围内的数据，按创建时间倒排
     */
    @Override
    @NonNull
    public List<BasicDLPart> queryByPage(int offset, int count) {
        List<BasicDLPart> parts = new ArrayList<>();

        // count is bound to limit and offset to offset, the reverse of the parameter order.
        // Example: offset 20, count 10 returns the 21st to 30th newest rows. In SQLite a negative
        // limit means no upper bound.
        Cursor cursor = db.rawQuery("select * from BasicDLPartHeadlinesList" +
                " order by CreateTime desc limit ? offset ?",
                new String[]{String.valueOf(count), String.valueOf(offset)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    parts.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return parts;
    }

    /**
     * 根据分类和页码获取下载单元信息
     *
     * @param category 分类
     * @param offset   偏移量
     * @param count    数量
     * @return 指定分类、页数的下载单元信息
     */
    @Override
    @NonNull
    public List<BasicDLPart> queryBasicHDsDLPartByPageAndCate(String category, int offset, int count) {
        List<BasicDLPart> parts = new ArrayList<>();

        // Id desc breaks ties in CreateTime, so rows sharing a time keep a fixed order from one
        // page to the next. String.valueOf turns a null category into the text "null" instead of
        // failing, so it matches only rows whose Category is literally that text.
        Cursor cursor = db.rawQuery("select * from BasicDLPartHeadlinesList where"
                        + " Category = ?"
                        + " order by CreateTime desc, Id desc limit ? offset ?",
                new String[]{String.valueOf(category), String.valueOf(count), String.valueOf(offset)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    parts.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return parts;
    }

    /**
     * 根据类型和页码获取下载单元信息
     *
     * @param type   类型
     * @param offset 偏移量
     * @param count  数量
     * @return 指定类型、页数的下载单元信息
     */
    @Override
    @NonNull
    public List<BasicDLPart> queryBasicHDsDLPartByPageAndType(String type, int offset, int count) {
        List<BasicDLPart> parts = new ArrayList<>();

        // Same paging and tie-break as the category version, filtered on Type; a null type
        // likewise becomes the text "null".
        Cursor cursor = db.rawQuery("select * from BasicDLPartHeadlinesList where"
                        + " Type = ?"
                        + " order by CreateTime desc, Id desc limit ? offset ?",
                new String[]{String.valueOf(type), String.valueOf(count), String.valueOf(offset)});
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    parts.add(parseCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return parts;
    }

    /**
     * Column names here must match the table schema and parseCursor exactly, including the
     * spellings Title_cn and Downtag; a null field is stored as NULL.
     */
    private ContentValues toCV(BasicDLPart part) {
        ContentValues contentValues = new ContentValues();

        contentValues.put("Id", part.getId());
        contentValues.put("Type", part.getType());
        contentValues.put("Category", part.getCategory());
        contentValues.put("CategoryName", part.getCategoryName());
        contentValues.put("CreateTime", part.getCreateTime());
        contentValues.put("Pic", part.getPic());
        contentValues.put("Title_cn", part.getTitleCn());
        contentValues.put("Title", part.getTitle());
        contentValues.put("InsertFrom", part.getInsertFrom());
        contentValues.put("Other1", part.getOther1());
        contentValues.put("Other2", part.getOther2());
        contentValues.put("Other3", part.getOther3());
        contentValues.put("Downtag", part.getDownTag());

        return contentValues;
    }

    /**
     * Reads the row the cursor is on now; the caller must have moved it to a valid row first.
     * Every column is read as a string.
     */
    private BasicDLPart parseCursor(Cursor cursor) {
        BasicDLPart part = new BasicDLPart();

        part.setId(cursor.getString(cursor.getColumnIndex("Id")));
        part.setType(cursor.getString(cursor.getColumnIndex("Type")));
        part.setCategory(cursor.getString(cursor.getColumnIndex("Category")));
        part.setCategoryName(cursor.getString(cursor.getColumnIndex("CategoryName")));
        part.setCreateTime(cursor.getString(cursor.getColumnIndex("CreateTime")));
        part.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
        part.setTitleCn(cursor.getString(cursor.getColumnIndex("Title_cn")));
        part.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
        part.setInsertFrom(cursor.getString(cursor.getColumnIndex("InsertFrom")));
        part.setOther1(cursor.getString(cursor.getColumnIndex("Other1")));
        part.setOther2(cursor.getString(cursor.getColumnIndex("Other2")));
        part.setOther3(cursor.getString(cursor.getColumnIndex("Other3")));
        part.setDownTag(cursor.getString(cursor.getColumnIndex("Downtag")));

        return part;
    }
}
