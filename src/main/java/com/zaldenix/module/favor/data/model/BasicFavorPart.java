/*
 * Carries one favourites row between the database, the server sync and the screens. Every field is
 * a String, including seriesId even though its table column is an integer, and isValid is the only
 * member with logic.
 */
package com.zaldenix.module.favor.data.model;

import android.text.TextUtils;

/**
 * One collected item of one user. flag "1" collected, "0" taken out of the favourites (kept until
 * the server knows); synflg "1" the server has this state, "0" changed here since the last sync.
 */
public class BasicFavorPart {
    /**
     * Together with userId and type, this forms the table's primary key.
     */
    private String id;
    /**
     * Stored as text. FavorPresenter writes String.valueOf of the numeric user id, so user 42 is
     * stored as "42".
     */
    private String userId;
    private String type;
    private String category;
    private String categoryName;
    private String createTime;
    private String pic;
    private String titleCn;
    private String title;
    /**
     * pushThenSync reads the rows marked "0" and sends each one, as a collect when flag is "1" and
     * as an uncollect otherwise.
     */
    private String synflg;
    private String insertFrom;
    private String other1;
    private String other2;
    private String other3;
    /**
     * Screens list only rows with "1", because FavorPresenter queries the user's items with that
     * value.
     */
    private String flag;
    /**
     * Filled from the server's collect date during a sync and stored as given.
     */
    private String collectTime;
    private String sound;
    private String source;
    /**
     * Kept as a String here even though the table stores it in an integer column. FavorPresenter
     * copies the server's series value into it.
     */
    private String seriesId;

    /** Id, user and type make the key; a part without one of them is not stored. */
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so either value in any key field makes the
        // part invalid. For example, id "12", userId "3" and type "" gives false.
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(type);
    }

    /**
     * The accessors neither copy nor validate, so a part built through them can still fail
     * isValid.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitleCn() {
        return titleCn;
    }

    public void setTitleCn(String titleCn) {
        this.titleCn = titleCn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSynflg() {
        return synflg;
    }

    public void setSynflg(String synflg) {
        this.synflg = synflg;
    }

    public String getInsertFrom() {
        return insertFrom;
    }

    public void setInsertFrom(String insertFrom) {
        this.insertFrom = insertFrom;
    }

    public String getOther1() {
        return other1;
    }

    public void setOther1(String other1) {
        this.other1 = other1;
    }

    public String getOther2() {
        return other2;
    }

    public void setOther2(String other2) {
        this.other2 = other2;
    }

    public String getOther3() {
        return other3;
    }

    public void setOther3(String other3) {
        this.other3 = other3;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }
}
