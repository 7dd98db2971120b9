package com.zaldenix.module.favor.data.local;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zaldenix.module.favor.data.model.BasicFavorPart;

import java.util.List;

/**
 * 收藏模块数据库下载句库单元
 *
 */

interface IPartDAO {

    /**
     * Name of the favorites table. The methods below filter by userId and find one favorite by
     * zaldenixId, userId and type. querySyncFavorPartExist is the only query without a userId
     * parameter; synflg is its only filter.
     */
    String TABLE_NAME = "BasicFavorPartHeadlinesList";

    String ID = "Id";
    String TYPE = "Type";
    /**
     * Favorites of different users share this table, so delete and single lookup take the user as
     * part of the key.
     */
    String USERID = "UserId";
    String CATEGORY = "Category";
    String CATEGORYNAME = "CategoryName";
    String CREATETIME = "CreateTime";
    String FLAG = "Flag";
    String PIC = "Pic";
    String TITLE_CN = "Title_cn";
    String TITLE = "Title";
    String INSERTFROM = "InsertFrom";
    String OTHER1 = "Other1";
    String OTHER2 = "Other2";
    String OTHER3 = "Other3";
    String SOUND = "Sound";
    String COLLECTTIME = "CollectTime";
    String SYNFLG = "Synflg";
    String SOURCE ="Source";
    String SERISEID ="SeriesId";


    /**
     * 保存一条收藏
     *
     * @param part 实体单元信息
     */
    void saveBasicHDsFavorPart(@NonNull BasicFavorPart part);

    /**
     * 批量插入新的下载单元信息
     *
     * @param parts 单元信息列表
     */
    void insertBasicHDsFavorPart(@NonNull List<BasicFavorPart> parts);

    /**
     * 替换本地(历史)全部收藏
     */
    void replaceAllFavorPart(@NonNull List<BasicFavorPart> parts);

    /**
     * 根据 ZaldenixId 和类型，删除一个下载单元
     *
     * @param zaldenixId 新闻ID
     * @param type    类型
     */
    void deleteBasicHDsFavorPart(String zaldenixId, String userId, String type);

    /**
     * 更新本地收藏
     *
     * @param part 本地收藏
     */
    void updateBasicHDsFavorPart(@NonNull BasicFavorPart part);
    /**
     * Takes the whole list in one call. The list must not be null; an empty list is allowed by the
     * signature.
     */
    void updateBasicHDsFavorPart(@NonNull List<BasicFavorPart> parts);

    /**
     * 根据 ZaldenixId 和类型，获取一个下载单元信息
     *
     * @param zaldenixId 新闻ID
     * @return 单元信息
     */
    @Nullable
    BasicFavorPart queryBasicHDsFavorPart(String zaldenixId, String userId, String type);

    /**
     * 查询是否存在该同步标记的收藏
     */
    boolean querySyncFavorPartExist(String synflg);

    /**
     * 获取所有下载单元信息，不考虑分类、类型、页数
     *
     * @return 全部的收藏单元信息
     */
    @NonNull
    List<BasicFavorPart> queryAllBasicHDsFavorPart(String userId);

    /**
     * 获取某种情况的下载单元信息，不考虑分类、类型、页数
     *
     * @return 符合标记的收藏单元信息
     */
    @NonNull
    List<BasicFavorPart> queryAllBasicHDsFavorPart(String userId, String flag);

    /**
     * 获取需要同步的
     */
    @NonNull
    List<BasicFavorPart> queryAllSyznBasicHDsFavorPart(String userId, String Synflg);

    /**
     * 根据分类获取所有下载单元信息，不分页
     *
     * @param category 分类
     * @return 某个分类下的全部下载单元信息
     */
    @NonNull
    List<BasicFavorPart> queryBasicHDsFavorPartByCategory(String userId, String category);

    /**
     * 根据类型获取所有下载单元信息，不分页
     *
     * @param type 类型
     * @return 某个类型下的全部下载单元信息
     */
    @NonNull
    List<BasicFavorPart> queryBasicHDsFavorPartByType(String userId, String type);

    /**
     * 分页获取下载单元信息
     *
     * @param count  数量
     * @param offset 偏移量
     * @return 指定范围内的数据
     */
    @NonNull
    List<BasicFavorPart> queryBasicHDsFavorPartByPage(String userId, int count, int offset);

    /**
     * 根据标记分页获取下载单元信息
     *
     * @param count  数量
     * @param offset 偏移量
     * @return 指定范围内的数据
     */
    @NonNull
    List<BasicFavorPart> queryBasicHDsFavorPartByPage(String userId, String flag, int count, int offset);

    /**
     * 根据分类和页码获取下载单元信息
     *
     * @param category 分类
     * @param count    数量
     * @param offset   偏移量
     * @return 指定分类、页数的下载单元信息
     */
    @NonNull
    List<BasicFavorPart> queryBasicHDsFavorPartByPageAndCate(String userId, String category, int count, int offset);

    /**
     * 根据类型和页码获取下载单元信息
     *
     * @param type   类型
     * @param count  数量
     * @param offset 偏移量
     * @return 指定类型、页数的下载单元信息
     */
    @NonNull
    List<BasicFavorPart> queryBasicHDsFavorPartByPageAndType(String userId, String type, int count, int offset);
}
