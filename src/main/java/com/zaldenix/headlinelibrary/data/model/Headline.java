package com.zaldenix.headlinelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 头条: one article or video of a list. The lists of each source name the id and the time in
 * their own way (NewsId, VoaId, BbcId; CreatTime), which the title screens copy into id and
 * createTime; searches and mixed lists fill id, type and createTime directly.
 */
public class Headline {
    @SerializedName("id")
    public String id;
    @SerializedName("NewsId")
    public String newsId;
    @SerializedName("VoaId")
    public String voaId;
    @SerializedName("BbcId")
    public String bbcId;
    @SerializedName("Type")
    public String type;
    @SerializedName("Category")
    public String categoryCode;
    @SerializedName("CategoryName")
    public String categoryName;
    @SerializedName("Title")
    public String title;
    @SerializedName(value = "TitleCn", alternate = {"Title_cn"})
    public String titleCn;
    @SerializedName("DescCn")
    public String description;
    @SerializedName("Pic")
    public String pic;
    @SerializedName("Sound")
    public String sound;
    @SerializedName("Source")
    public String source;
    @SerializedName("Flag")
    public String flag;
    @SerializedName("ReadCount")
    public String readCount;
    @SerializedName("CreateTime")
    public String createTime;
    @SerializedName("CreatTime")
    public String creatTime;

    public String getPic() {
        return pic;
    }

    /** Downloads of a headline are known by its type and id, e.g. "japanvideos1001". */
    public String getDownloadTag() {
        return type + id;
    }

    /** The same article: same id and type. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Headline)) {
            return false;
        }
        Headline other = (Headline) o;
        return id != null && id.equals(other.id) && type != null && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return getDownloadTag().hashCode();
    }
}
