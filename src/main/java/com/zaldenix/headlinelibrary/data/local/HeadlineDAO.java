/*
 * Maps Headline objects to rows of the headline table, keyed by the (id, type) pair, and runs the
 * lookup, list and paged queries. Saves pass only headlines whose type HeadlineType.couldBeSaved
 * accepts; others are skipped silently. Saves use replace, so an existing pair is overwritten.
 * Paged queries sort by create time descending with ties broken by id descending, and bind limit
 * and offset as parameters. Each query walks its cursor the same way through parseCursor, closes
 * it, and returns an empty list when nothing matches.
 */
package com.zaldenix.headlinelibrary.data.local;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaldenix.headlinelibrary.HeadlineType;
import com.zaldenix.headlinelibrary.data.model.Headline;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

final class HeadlineDAO implements IHeadlineDAO {
    private final SQLiteDatabase db;

    public HeadlineDAO(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public void saveHeadline(Headline headline) {
        // The single save runs without a transaction, and a skipped type gives no signal to the
        // caller.
        if (HeadlineType.couldBeSaved(headline.type))
            db.replace(TABLE_NAME, null, toCV(headline));
    }

    @Override
    public void saveHeadlines(List<Headline> list) {
        // The batch commits as one unit. If a replace throws, the error is logged and
        // endTransaction rolls back the whole batch. Filtered-out types are skipped without
        // aborting it.
        try {
            db.beginTransaction();
            for (Headline headline : list) {
                if (HeadlineType.couldBeSaved(headline.type))
                    db.replace(TABLE_NAME, null, toCV(headline));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteHeadline(String headlineID, String type) {
        String whereClause = HEADLINES_ID + " = ? and " + TYPE + " = ?";
        String[] whereArgs = new String[]{headlineID, type};
        db.delete(TABLE_NAME, whereClause, whereArgs);
    }

    @Override
    public void updateHeadline(String headlineID, String type, Headline headline) {
        String whereClause = HEADLINES_ID + " = ? and " + TYPE + " = ?";
        String[] whereArgs = new String[]{headlineID, type};
        // All columns are rewritten from headline, including id and type, so the row's key can
        // change. No matching row updates nothing.
        db.update(TABLE_NAME, toCV(headline), whereClause, whereArgs);
    }

    @Override
    public Headline queryHeadline(String headlineID, String type) {
        Headline headline = null;
        String sql = "select * from " + TABLE_NAME
                + " where " + HEADLINES_ID + " = ? and " + TYPE + " = ?" + " limit 1";
        String[] args = new String[]{headlineID, type};
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            // moveToFirst returns false on an empty cursor, which skips parsing.
            if (cursor.moveToFirst()) {
                headline = parseCursor(cursor);
            }
            cursor.close();
        }
        return headline;
    }

    @Override
    public List<Headline> queryAllHeadlines() {
        List<Headline> result = new ArrayList<>();
        // Unordered: rows come in SQLite's own order.
        String sql = "select * from " + TABLE_NAME;
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null) {
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                do {
                    Headline headline = parseCursor(cursor);
                    result.add(headline);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public List<Headline> queryHeadlinesByCategory(String category) {
        List<Headline> result = new ArrayList<>();
        // The category is bound as text. SQLite applies the integer column's affinity, so "3"
        // matches a stored 3.
        String sql = "select * from " + TABLE_NAME + " where " + CATEGORY + " = ?";
        String[] args = new String[]{category};
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                do {
                    Headline headline = parseCursor(cursor);
                    result.add(headline);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public List<Headline> queryHeadlinesByType(String type) {
        List<Headline> result = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME + " where " + TYPE + " = ?";
        String[] args = new String[]{type};
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            int count = cursor.getCount();
            if (count > 0) {
                cursor.moveToFirst();
                do {
                    Headline headline = parseCursor(cursor);
                    result.add(headline);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public List<Headline> queryByPage(int count, int offset) {
        List<Headline> result = new ArrayList<>();
        // CreateTime is a text column, so this ordering compares the stored strings as text.
        String sql = "select * from " + TABLE_NAME
                + " order by "
                + CREATETIME + " desc, "
                // 相同发布时间的新闻，id大的排前面
                + HEADLINES_ID + " desc"
                + " limit ? offset ?";
        // Limit and offset are bound as strings, which SQLite converts to numbers. count 10 and
        // offset 20 return the 21st through 30th newest rows.
        String[] args = new String[]{String.valueOf(count), String.valueOf(offset)};
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            int c = cursor.getCount();
            if (c > 0) {
                cursor.moveToFirst();
                do {
                    Headline headline = parseCursor(cursor);
                    result.add(headline);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public List<Headline> queryHeadlinesByPageAndCate(String category, int count, int offset) {
        List<Headline> result = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME + " where " + CATEGORY + " = ?"
                + " order by "
                + CREATETIME + " desc, "
                // 相同发布时间的新闻，id大的排前面
                + HEADLINES_ID + " desc "
                + " limit ? offset ?";
        // String.valueOf on a null category gives the text "null", which is then bound as the
        // filter value.
        String[] args = new String[]{String.valueOf(category),
                String.valueOf(count), String.valueOf(offset)};
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            int c = cursor.getCount();
            if (c > 0) {
                cursor.moveToFirst();
                do {
                    Headline headline = parseCursor(cursor);
                    result.add(headline);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public List<Headline> queryHeadlinesByPageAndType(String type, int count, int offset) {
        List<Headline> result = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME + " where " + TYPE + " = ?"
                + " order by "
                + CREATETIME + " desc, "
                // 相同发布时间的新闻，id大的排前面
                + HEADLINES_ID + " desc"
                + " limit ? offset ?";
        String[] args = new String[]{String.valueOf(type),
                String.valueOf(count), String.valueOf(offset)};
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            int c = cursor.getCount();
            if (c > 0) {
                cursor.moveToFirst();
                do {
                    Headline headline = parseCursor(cursor);
                    result.add(headline);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    @Override
    public List<Headline> queryHeadlineByPageAndTypes(List<String> types, int count, int offset) {
        List<Headline> result = new ArrayList<>();
        String sql = "select * from " + TABLE_NAME + " where "
                + TYPE + " in (" + buildQ(types.size()) + ") "
                + "order by "
                + CREATETIME + " desc, "
                // 相同发布时间的新闻，id大的排前面
                + HEADLINES_ID + " desc"
                + " limit ? offset ?";
        // Argument order must match the placeholder order: types first, then limit, then offset.
        // For types [a, b], count 10 and offset 0, the SQL has "in (?,?)" and args is {a, b, "10",
        // "0"}.
        String[] args = new String[types.size() + 2];
        for (int i = 0; i < types.size(); i++) {
            args[i] = types.get(i);
        }
        args[types.size()] = String.valueOf(count);
        args[types.size() + 1] = String.valueOf(offset);
        Cursor cursor = db.rawQuery(sql, args);
        if (cursor != null) {
            int c = cursor.getCount();
            if (c > 0) {
                cursor.moveToFirst();
                do {
                    Headline headline = parseCursor(cursor);
                    result.add(headline);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Builds a comma-separated placeholder list, one per value. count 3 gives "?,?,?"; count 0
     * gives an empty string.
     */
    private String buildQ(int count) {
        StringBuilder result = new StringBuilder();
        while (count > 0) {
            if (result.length() == 0) {
                result.append("?");
            } else {
                result.append(",").append("?");
            }
            count--;
        }
        return result.toString();
    }

    /**
     * Puts all thirteen columns, so replace and update rewrite every one of them from the object.
     */
    private ContentValues toCV(Headline headline) {
        ContentValues values = new ContentValues();
        values.put(HEADLINES_ID, headline.id);
        values.put(CATEGORY, headline.categoryCode);
        values.put(CREATETIME, headline.createTime);
        values.put(DESC_CN, headline.description);
        values.put(FLAG, headline.flag);
        values.put(PIC_STRING, headline.pic);
        values.put(READ_COUNT, headline.readCount);
        values.put(SOUND, headline.sound);
        values.put(SOURCE, headline.source);
        values.put(TYPE, headline.type);
        values.put(CATEGORYNAME, headline.categoryName);
        values.put(TITLE, headline.title);
        values.put(TITLE_CN, headline.titleCn);
        return values;
    }

    /**
     * Every column is read as a string, so integer columns such as ReadCount come back in text
     * form.
     */
    private Headline parseCursor(Cursor cursor) {
        Headline headlines = new Headline();
        headlines.id = cursor.getString(cursor.getColumnIndex(HEADLINES_ID));
        headlines.categoryCode = cursor.getString(cursor.getColumnIndex(CATEGORY));
        headlines.createTime = cursor.getString(cursor.getColumnIndex(CREATETIME));
        headlines.description = cursor.getString(cursor.getColumnIndex(DESC_CN));
        headlines.flag = cursor.getString(cursor.getColumnIndex(FLAG));
        headlines.pic = cursor.getString(cursor.getColumnIndex(PIC_STRING));
        headlines.readCount = cursor.getString(cursor.getColumnIndex(READ_COUNT));
        headlines.sound = cursor.getString(cursor.getColumnIndex(SOUND));
        headlines.source = cursor.getString(cursor.getColumnIndex(SOURCE));
        headlines.type = cursor.getString(cursor.getColumnIndex(TYPE));
        headlines.categoryName = cursor.getString(cursor.getColumnIndex(CATEGORYNAME));
        headlines.title = cursor.getString(cursor.getColumnIndex(TITLE));
        headlines.titleCn = cursor.getString(cursor.getColumnIndex(TITLE_CN));
        return headlines;
    }

    @Override
    public List<Headline> queryHeadlineByTypeAndCategory(List<String> types, int category) {
        String sql = null;
        List<Headline> result = new ArrayList<>();
        // A category of 0 leaves out the category condition and returns every listed type. This
        // query has no ordering and no paging.
        if (category == 0) {
            sql = "select * from " + TABLE_NAME + " where " + TYPE + " in (" + buildQ(types.size()) + ")";
        } else {
            // The int category is concatenated into the SQL text; only the types go through
            // placeholders. Types [x, y] with category 2 give "in (?,?) and Category = 2".
            sql = "select * from " + TABLE_NAME + " where " + TYPE + " in (" + buildQ(types.size()) + ")" + " and " + CATEGORY + " = " + category;
        }
        // The types fill the placeholders in list order.
        Cursor cursor = db.rawQuery(sql, types.toArray(new String[0]));
        if (cursor != null) {
            int c = cursor.getCount();
            if (c > 0) {
                cursor.moveToFirst();
                do {
                    Headline headline = parseCursor(cursor);
                    result.add(headline);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return result;
    }
}
