package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A news article's details (CMS getNewsDetail), handed to the host to open.
 */
public class HeadlineTopCategory {
    @SerializedName("NewsId")
    public int NewsId;
    @SerializedName("Title")
    public String Title;
}
