/*
 * Contract for the audio and video download-record table. Constants name the table and its
 * columns, and the methods insert, update, delete and query BasicDLPart records. Single records
 * are addressed by id together with type, while list queries filter by type or category and page
 * with offset and limit. The single-record lookup may return null, and every list query is
 * declared non-null.
 */
package com.zaldenix.module.dl;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * 音视频下载记录数据表
 */
interface IPartDAO {

    String TABLE_NAME = "BasicDLPartHeadlinesList";  //表名
    String TITLE = "Title";  //标题
    String CATEGORY = "Category";  //类别
    String CATEGORYNAME = "CategoryName";  //类别名
    String TYPE = "Type";  //媒资类型
    String ID = "Id";  //媒资的id
    String TITLE_CN = "Title_cn";  //中文标题
    String DOWNTAG = "Downtag";  //下载文件标识
    String CREATETIME = "CreateTime";  //创建时间
    String PIC = "Pic";  //封面地址
    String INSERTFROM = "InsertFrom";  //插入来源
    String OTHER1 = "Other1";  //备用字段1
    String OTHER2 = "Other2";  //备用字段2
    String OTHER3 = "Other3";  //备用字段3

    void insertBasicHDsDLPart(BasicDLPart item);

    void insertBasicHDsDLPart(List<BasicDLPart> items);

    /**
     * The update takes the same id and type pair as the delete and single lookup, with item
     * supplying the new values.
     */
    void updateBasicHDsDLPart(String id, String type, BasicDLPart item);

    void deleteBasicHDsDLPart(String id, String type);

    @Nullable
    BasicDLPart queryBasicHDsDLPart(String id, String type);

    
    @NonNull
    List<BasicDLPart> queryAllBasicHDsDLPart();

    @NonNull
    List<BasicDLPart> queryBasicHDsDLPartByPageAndCate(String category, int offset, int limit);

    @NonNull
    List<BasicDLPart> queryBasicHDsDLPartByType(String type);

    @NonNull
    List<BasicDLPart> queryBasicHDsDLPartByCategory(String category);

    @NonNull
    List<BasicDLPart> queryByPage(int offset, int limit);

    @NonNull
    List<BasicDLPart> queryBasicHDsDLPartByPageAndType(String type, int offset, int limit);
}
