/*
 * Holds one blog record decoded by Gson, with each JSON key bound to a field through
 * SerializedName. objectFromData reads a JSON text, takes the value stored under a given key and
 * turns it into a BlogWeb. getPic rewrites the picture host before returning it.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogWeb {

    /**
     * result : 1
     * viewnum : 16
     * subject : ""
     * replynum : 0
     * mp3flag : no
     * ids : 0
     * pic : ""
     * message : ""
     * mp3path : null
     * blogid : 3090224
     * fromid : "3"
     */

    @SerializedName("result")
    public int result;
    @SerializedName("viewnum")
    public int viewnum;
    @SerializedName("subject")
    public String subject;
    @SerializedName("replynum")
    public int replynum;
    @SerializedName("mp3flag")
    public String mp3flag;
    @SerializedName("ids")
    public String ids;
    @SerializedName("pic")
    public String pic;
    @SerializedName("message")
    public String message;
    @SerializedName("mp3path")
    public String mp3path;
    @SerializedName("blogid")
    public int blogid;
    @SerializedName("fromid")
    public String fromid;

    public BlogWeb(int result, int viewnum, String subject, int replynum, String mp3flag, String ids, String pic, String message, String mp3path, int blogid, String fromid) {
        this.result = result;
        this.viewnum = viewnum;
        this.subject = subject;
        this.replynum = replynum;
        this.mp3flag = mp3flag;
        this.ids = ids;
        this.pic = pic;
        this.message = message;
        this.mp3path = mp3path;
        this.blogid = blogid;
        this.fromid = fromid;
    }

    /**
     * Replaces each occurrence of the old host in pic and writes the result back to the field, so
     * later direct reads of pic see the new host too. A second call finds nothing left to replace.
     * pic must not be null.
     */
    public String getPic(){
        pic = pic.replace("learnapp-legacy.example", "learnapp.example");
        return pic;
    }

    /**
     * Returns null when str is not valid JSON or has no entry under key, because the JSONException
     * is caught and only logged.
     */
    public static BlogWeb objectFromData(String str, String key) {

        BlogWeb object = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The value under key is read as text and parsed again by Gson, so it must itself be a
            // JSON object for the fields to fill.
            object = new Gson().fromJson(jsonObject.getString(key), BlogWeb.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
