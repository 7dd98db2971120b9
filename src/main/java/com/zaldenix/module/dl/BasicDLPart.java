/*
 * Holds one row of the downloads table through plain getters and setters. Id and type together
 * form the row key, so two parts with the same id and different types are separate entries.
 */
package com.zaldenix.module.dl;

/**
 * One downloaded or queued media item; downTag names its download task and file.
 */
public class BasicDLPart {
    /**
     * Together with type, this is the table's primary key, which is why a delete needs both
     * values.
     */
    private String id;
    private String type;
    /**
     * category and categoryName are stored side by side, and nothing here keeps the two
     * consistent.
     */
    private String category;
    private String categoryName;
    /**
     * Stored as text; this class enforces no format on it.
     */
    private String createTime;
    private String pic;
    private String titleCn;
    private String title;
    private String insertFrom;
    /**
     * Free text columns that are stored as given; this class gives them no meaning.
     */
    private String other1;
    private String other2;
    private String other3;
    private String downTag;

    /**
     * None of the accessors copies or checks its value. Null is accepted for every field here,
     * although the table refuses a null id or type.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getDownTag() {
        return downTag;
    }

    public void setDownTag(String downTag) {
        this.downTag = downTag;
    }
}
