/*
 * Holds the Gson-mapped response bodies for the comment service in DaxueService. Each one
 * implements SingleParser, so its parse method turns the raw response into a Single of the value
 * callers use. CommentsBean succeeds only for ResultCode 501 or 511 and otherwise emits an error,
 * while SendTextComment and UpVoteComment always succeed and report the outcome as a value.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.CommentStuff;

public interface DaxueResponse {

    class CommentsBean implements SingleParser<CommentStuff>{

        @SerializedName("ResultCode")
        public String ResultCode;
        @SerializedName("ShuoShuodId")
        public int ShuoShuodId;
        @SerializedName("AddScore")
        public int AddScore;
        @SerializedName("FilePath")
        public String FilePath;
        @SerializedName("Message")
        public String Message;
        @SerializedName("starCounts")
        public int starCounts;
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
        @SerializedName("Counts")
        public int Counts;
        @SerializedName("Self")
        public List<?> Self;
        @SerializedName("data")
        public List<CommentStuff.CommentDataBean> data;

        @Override
        public Single<CommentStuff> parse() {
            Single<CommentStuff> single;
            // Only these two codes count as success. For example, ResultCode 501 yields a
            // CommentStuff built from the paging fields and data, while any other code, such as
            // 000, reaches the subscriber as an error with the message request fail.
            if (ResultCode.equals("501") || ResultCode.equals("511")){
                CommentStuff stuff = new CommentStuff(ResultCode,ShuoShuodId,AddScore,FilePath,Message,
                        PageNumber,TotalPage,FirstPage,PrevPage,NextPage,LastPage,Counts,starCounts,data);
                single = Single.just(stuff);
            }else {
                single = Single.error(new Throwable("request fail."));
            }
            return single;
        }

    }

    class SendTextComment implements SingleParser<Pair<Boolean,Integer>>{

        /**
         * These initial values remain when the JSON lacks the key, since Gson builds this class
         * through its no-argument constructor.
         */
        @SerializedName("Message")
        public String message = "";
        @SerializedName("ResultCode")
        public int result;
        @SerializedName("FilePath")
        public String filePath = "";
        @SerializedName("ShuoShuodId")
        public int shuoshuoId = 0;
        @SerializedName("AddScore")
        public int addScore = 0;

        @Override
        public Single<Pair<Boolean,Integer>> parse() {
            // Never errors. The first element is true only when ResultCode is 501, so ResultCode
            // 511 with AddScore 5 gives (false, 5).
            return Single.just(new Pair<>(result==501 , addScore));
        }

    }

    class UpVoteComment implements SingleParser<Boolean>{

        @SerializedName("ResultCode")
        String resultCode;
        @SerializedName("Message")
        String message;

        @Override
        public Single<Boolean> parse() {
            // Putting the constant first makes equals return false for a null or missing
            // ResultCode instead of throwing. Only 001 counts as a successful vote.
            return Single.just("001".equals(resultCode));
        }

    }

}
