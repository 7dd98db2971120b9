/*
 * Names the headline table and its columns and declares the save, delete, update, lookup and paged
 * query operations on it. DBHelper builds the table from these constants. HeadlineDAO implements
 * the methods and HLDBManager forwards to them. Together, HEADLINES_ID and TYPE form the table's
 * primary key.
 */
package com.zaldenix.headlinelibrary.data.local;

import com.zaldenix.headlinelibrary.data.model.Headline;

import java.util.List;

interface IHeadlineDAO {
    String TABLE_NAME = "HeadlinesList";
    String HEADLINES_ID = "Headlinesid";
    String CATEGORY = "Category";
    String CREATETIME = "CreateTime";
    String DESC_CN = "DescCn";
    String FLAG = "Flag";
    String PIC_STRING = "PicString";
    String READ_COUNT = "ReadCount";
    String SOUND = "Sound";
    String SOURCE = "Source";
    String TYPE = "Type";
    String CATEGORYNAME = "CategoryName";
    String TITLE = "Title";
    String TITLE_CN = "Title_cn";

    void saveHeadline(Headline headline);

    void saveHeadlines(List<Headline> list);

    void deleteHeadline(String headlineID, String type);

    void updateHeadline(String headlineID, String type, Headline headline);

    Headline queryHeadline(String headlineID, String type);

    List<Headline> queryAllHeadlines();

    List<Headline> queryHeadlinesByCategory(String category);

    List<Headline> queryHeadlinesByType(String type);

    /**
     * count is the row limit, offset the number of newest rows to skip.
     */
    List<Headline> queryByPage(int count, int offset);

    /**
     * In the implementation, the second argument is the row limit and the third is the offset,
     * despite these names.
     */
    List<Headline> queryHeadlinesByPageAndCate(String category, int page, int count);

    List<Headline> queryHeadlinesByPageAndType(String type, int page, int count);

    List<Headline> queryHeadlineByPageAndTypes(List<String> types, int page, int count);

    /**
     * A category of 0 means no category filter.
     */
    List<Headline> queryHeadlineByTypeAndCategory(List<String> type, int category);
}
