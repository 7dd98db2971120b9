/*
 * Holds one page of speech recordings with its paging figures. Each recording can be handed to the
 * share dialogs as a Shareable. The parsed fields of a recording keep the server's key names
 * through SerializedName. The three share fields are plain fields that start empty, so their share
 * texts stay blank until a caller sets them.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of published speech recordings (说说) with its paging figures.
 */
public class SpeechStuff {
    public String ResultCode;
    public int AddScore;
    public String Message;
    public int PageNumber;
    public int TotalPage;
    public int FirstPage;
    public int PrevPage;
    public int NextPage;
    public int LastPage;
    public int Counts;
    public List<SpeechListBean> data;

    public SpeechStuff(String resultCode, int addScore, String message, int pageNumber, int totalPage,
                       int firstPage, int prevPage, int nextPage, int lastPage, int counts,
                       List<SpeechListBean> data) {
        ResultCode = resultCode;
        AddScore = addScore;
        Message = message;
        PageNumber = pageNumber;
        TotalPage = totalPage;
        FirstPage = firstPage;
        PrevPage = prevPage;
        NextPage = nextPage;
        LastPage = lastPage;
        Counts = counts;
        this.data = data;
    }

    /**
     * One recording: who made it, of which article (TopicId) and paragraph, and its sound. The
     * share fields are filled from the article's title before sharing.
     */
    public static class SpeechListBean implements Shareable {
        @SerializedName("id")
        public String id;
        @SerializedName("Userid")
        public String Userid;
        @SerializedName("UserName")
        public String UserName;
        @SerializedName("ImgSrc")
        public String ImgSrc;
        @SerializedName("TopicId")
        public String TopicId;
        @SerializedName("paraid")
        public String paraid;
        @SerializedName("Title")
        public String Title;
        @SerializedName("ShuoShuo")
        public String ShuoShuo;
        @SerializedName("CreateDate")
        public String CreateDate;
        @SerializedName("agreeCount")
        public String agreeCount;

        /**
         * Empty defaults make getShareShortText give "" and getShareLongText give " " when these
         * were never set, instead of text containing "null".
         */
        public String titleCn = "";
        public String description = "";
        public String imgsrc = "";

        public String getId() {
            return id;
        }

        public String getTopicid() {
            return TopicId;
        }

        public String getParaid() {
            return paraid;
        }

        public String getTitle() {
            return Title;
        }

        @Override
        public String getShareUrl(String appName) {
            // The share link and the audio link are both the ShuoShuo value.
            return ShuoShuo;
        }

        @Override
        public String getShareImageUrl() {
            return imgsrc;
        }

        @Override
        public String getShareAudioUrl() {
            return ShuoShuo;
        }

        @Override
        public String getShareTitle() {
            // Prefixes the recorder's name: UserName "u1" and Title "Lesson 1" give "u1的配音：Lesson
            // 1". A null field shows up as "null".
            return UserName + "的配音：" + Title;
        }

        @Override
        public String getShareLongText() {
            return titleCn + " " + description;
        }

        @Override
        public String getShareShortText() {
            return titleCn;
        }
    }
}
