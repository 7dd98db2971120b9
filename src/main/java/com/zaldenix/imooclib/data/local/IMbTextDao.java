/*
 * Names the MobClassRes table and its columns for DBHelper's schema, and declares saving MbText
 * lists and looking them up by title id.
 */
package com.zaldenix.imooclib.data.local;

import android.support.annotation.NonNull;

import com.zaldenix.imooclib.data.model.MbText;

import java.util.List;

interface IMbTextDao {
    String TABLE_NAME = "MobClassRes";
    String ID = "id";
    String IMAGENAME = "imageName";
    String SECONDS = "seconds";
    String ANSWER = "answer";
    String NUMBER = "number";
    String TYPE = "type";
    String TEXT = "text";

    /**
     * These use mixed-case names, unlike the other columns, and DBHelper builds the schema from
     * them, so editing them renames the columns.
     */
    String TITLEID = "TitleId";
    String PACKID = "PackId";


    void saveMbText(@NonNull List<MbText> mbTexts);

    List<MbText> findMbTextByTitleId(String titleId);
}
