package com.zaldenix.imooclib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One purchase of a course pack by the user: what was bought (product 0 is the whole pack) and
 * how many 爱语币 it cost.
 */
public class BuyRecord {
    @SerializedName("packId")
    public String packId;
    @SerializedName("productId")
    public String productId;
    @SerializedName("amount")
    public String amount;
    @SerializedName("flag")
    public String flag;
}
