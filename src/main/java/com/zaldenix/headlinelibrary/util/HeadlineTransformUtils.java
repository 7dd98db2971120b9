/*
 * Copies a Headline into the favorite record and the download record of the favor and download
 * modules. Both set other1 to other3 to empty strings.
 */
package com.zaldenix.headlinelibrary.util;

import com.zaldenix.headlinelibrary.data.model.Headline;
import com.zaldenix.module.dl.BasicDLPart;
import com.zaldenix.module.favor.data.model.BasicFavorPart;

public class HeadlineTransformUtils {


    /**
     * 转换收藏类
     *
     * @param Synflg     上传服务器标识
     */
    public static BasicFavorPart toFavorPart(Headline headlines, String userId, String Synflg, String insertFrom, String CollectFlg, String CollecTime) {
        // The user id, sync flag, insert source, collect flag and collect time come from the
        // caller. The creation time, sound and source come from the headline.
        BasicFavorPart favor = new BasicFavorPart();
        favor.setId(headlines.id);
        favor.setUserId(userId);
        favor.setType(headlines.type);
        favor.setCategory(headlines.categoryCode);
        favor.setCategoryName(headlines.categoryName);
        favor.setCreateTime(headlines.createTime);
        favor.setPic(headlines.pic);
        favor.setTitleCn(headlines.titleCn);
        favor.setTitle(headlines.title);
        favor.setSynflg(Synflg);
        favor.setInsertFrom(insertFrom);
        favor.setOther1("");
        favor.setOther2("");
        favor.setOther3("");
        favor.setFlag(CollectFlg);
        favor.setCollectTime(CollecTime);
        favor.setSound(headlines.sound);
        favor.setSource(headlines.source);

        return favor;
    }

    /**
     * Unlike toFavorPart, createTime here is the caller's value, not the headline's, and no user
     * id, sound or source is copied.
     */
    public static BasicDLPart toDLPart(Headline headlines, String insertFrom,String createTime ) {
        BasicDLPart bd = new BasicDLPart();
        bd.setId(headlines.id);
        bd.setType(headlines.type);
        bd.setCategory(headlines.categoryCode);
        bd.setCategoryName(headlines.categoryName);
        bd.setCreateTime(createTime);
        bd.setPic(headlines.pic);
        bd.setTitleCn(headlines.titleCn);
        bd.setTitle(headlines.title);
        bd.setInsertFrom(insertFrom);
        bd.setOther1("");
        bd.setOther2("");
        bd.setOther3("");
        // The download tag comes from the headline's getDownloadTag.
        bd.setDownTag(headlines.getDownloadTag());

        return bd;
    }
}
