/*
 * Gson model for one university. code comes from the uni_id key and is separate from id.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

public class University {

    @SerializedName("uni_id")
    public int code;
    @SerializedName("id")
    public int id;
    @SerializedName("uni_name")
    public String name;
    @SerializedName("type")
    public int type;
    @SerializedName("province")
    public String province;


}
