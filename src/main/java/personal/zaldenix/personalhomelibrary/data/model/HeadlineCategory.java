package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One article of a category list (VOA, BBC, TED, Japanese videos, news) that can be sent in chat.
 * NewsId is set for news, id for the other categories.
 */
public class HeadlineCategory {
    @SerializedName("id")
    public int id;
    @SerializedName("NewsId")
    public int NewsId;
    @SerializedName("TitleCn")
    public String TitleCn;
    @SerializedName("DescCn")
    public String DescCn;
    @SerializedName("ReadCount")
    public String ReadCount;
    @SerializedName("Pic")
    public String Pic;
    @SerializedName("CreatTime")
    public String CreatTime;

    public String getPic() {
        return Pic;
    }

    public String getTime() {
        return CreatTime;
    }
}
