package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One user whom the user asked about follows (CnApi protocol 51001).
 */
public class Following {
    @SerializedName("followuid")
    public int followUid;
    @SerializedName("fusername")
    public String followUsername;
    @SerializedName("vip")
    public int vip;
}
