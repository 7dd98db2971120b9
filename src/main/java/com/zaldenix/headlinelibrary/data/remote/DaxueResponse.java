/*
 * Gson maps the comment, upvote and study-record responses onto these classes, and each one
 * implements SingleParser so that parse() turns it into an RxJava Single with only the useful
 * result. Each class tests for success in its own way. Listing comments needs result code 511,
 * sending needs 501, upvoting needs 001, and the study record needs a numeric result of 1. Only
 * GetComment fails its Single on a bad code; the others report failure as false.
 */
package com.zaldenix.headlinelibrary.data.remote;

import android.support.annotation.Keep;
import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.headlinelibrary.data.model.Comment;
import com.zaldenix.headlinelibrary.data.model.ReplyComment;
import com.zaldenix.module.toolbox.GsonUtils;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface DaxueResponse {
    class GetComment implements SingleParser<Pair<List<Comment>,Integer>> {
        @SerializedName(value = "FirstPage")
        public int firstPage;
        @SerializedName(value = "LastPage")
        public int lastPage;
        @SerializedName(value = "PrevPage")
        public int prevPage;
        @SerializedName(value = "NextPage")
        public int nextPage;
        @SerializedName(value = "TotalPage")
        public int totalPage;
        @SerializedName(value = "PageNumber")
        public int pageNumber;
        @SerializedName(value = "ShuoShuoId")
        public int shuoShuoId;
        @SerializedName(value = "ResultCode")
        public String resultCode;
        @SerializedName(value = "Message")
        public String message;
        @SerializedName(value = "AddScore")
        public int addScore;
        @SerializedName(value = "starCounts")
        public int starCounts;
        @Keep
        @SerializedName(value = "data")
        public List<Comment> data;

        @Override
        public Single<Pair<List<Comment>, Integer>> parse() {
            // Any code other than 511 fails the Single with the server's message. Because the
            // comparison is made on the literal, a missing resultCode also falls into this branch
            // rather than throwing here.
            if(!"511".equals(resultCode)){
                return Single.error(new Throwable(message));
            }else{
                // A missing data array becomes an empty list, so the caller receives (empty,
                // pageNumber) instead of null.
                if(data==null) data = new ArrayList<>();
                for(Comment comment:data){
                    // backList holds raw JSON. Only a JSON array is parsed again into ReplyComment
                    // objects; any other JSON shape gives an empty list, so every comment in data
                    // leaves the loop with replies set.
                    if(comment.backList.isJsonArray()){
                        //有回复
                       comment.replies = GsonUtils.toObjectList(comment.backList.toString(),ReplyComment.class);
                    }else{
                        //无回复
                        comment.replies = new ArrayList<>();
                    }
                }
                // The page number travels with the list so the caller can follow paging. For
                // example, page 2 with 10 comments gives (list of 10, 2).
                return Single.just(new Pair<>(data,pageNumber));
            }
        }
    }

    class SendComment implements SingleParser<Boolean>{
        @SerializedName(value = "ResultCode")
        public String resultCode;
        @SerializedName(value = "Message")
        public String message;

        @Override
        public Single<Boolean> parse() {
            // This never fails: a code other than 501 is reported as false.
            return Single.just("501".equals(resultCode));
        }
    }
    class UpVoteComment implements SingleParser<Boolean>{
        @SerializedName(value = "ResultCode")
        String resultCode;
        @SerializedName(value = "Message")
        String message;

        @Override
        public Single<Boolean> parse() {
            // Like SendComment, a code other than 001 gives false rather than an error.
            return Single.just("001".equals(resultCode));
        }
    }
    class UploadRecord implements SingleParser<Pair<Boolean,Integer>> {
        @SerializedName(value = "result")
        public int result;

        @SerializedName(value = "message")
        public String message = "";

        @SerializedName(value = "jifen")
        public int credit;


        @Override
        public Single<Pair<Boolean,Integer>> parse() {
            // Result 1 maps to true and anything else to false, paired with the credit from the
            // jifen field. For example, result=1 and jifen=5 give (true, 5).
            return Single.just(new Pair<>(result==1,credit));
        }

    }
}
