/*
 * Gson-mapped body for a paged speech list, whose parse method turns the response into a Single of
 * SpeechStuff for callers.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.SpeechStuff;

public interface VoaResponse {

    class SpeechBean implements SingleParser<SpeechStuff>{
        @SerializedName("ResultCode")
        public String ResultCode;
        @SerializedName("Counts")
        public int Counts;
        @SerializedName("AddScore")
        public int AddScore;
        @SerializedName("Message")
        public String Message;
        @SerializedName("PageNumber")
        public int PageNumber;
        @SerializedName("TotalPage")
        public int TotalPage;
        @SerializedName("FirstPage")
        public int FirstPage;
        @SerializedName("PrevPage")
        public int PrevPage;
        @SerializedName("NextPage")
        public int NextPage;
        @SerializedName("LastPage")
        public int LastPage;
        @SerializedName("data")
        public List<SpeechStuff.SpeechListBean> data;

        @Override
        public Single<SpeechStuff> parse() {
            Single<SpeechStuff> single;
            // Same rule as DaxueResponse.CommentsBean. ResultCode 501 or 511 yields a SpeechStuff
            // copied from the paging fields and data, and any other code, for example 000, becomes
            // an error carrying the message request fail.
            if (ResultCode.equals("501") || ResultCode.equals("511")){
                SpeechStuff stuff = new SpeechStuff(ResultCode,AddScore,Message,PageNumber,TotalPage,
                        FirstPage,PrevPage,NextPage,LastPage,Counts,data);
                single = Single.just(stuff);
            }else {
                single = Single.error(new Throwable("request fail."));
            }
            return single;
        }

    }
}
