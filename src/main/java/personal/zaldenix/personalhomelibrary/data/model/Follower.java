package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One user who follows the user asked about (CnApi protocol 51002).
 */
public class Follower {
    @SerializedName("followuid")
    public int followUid;
    @SerializedName("fusername")
    public String followUsername;
    @SerializedName("vip")
    public int vip;
}
