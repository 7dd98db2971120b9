package com.zaldenix.imooclib.data.remote;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.imooclib.data.model.CourseComment;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.List;

/**
 * Gson-mapped response bodies of DaxueService.
 */
public interface DaxueResponse {

    /**
     * Reading comments succeeds with result code "511".
     */
    class GetComment implements SingleParser<Pair<List<CourseComment>, Integer>> {
        @SerializedName("ResultCode")
        public String resultCode;
        @SerializedName("Message")
        public String message;
        @SerializedName("PageNumber")
        public int pageNumber;
        @SerializedName("TotalPage")
        public int totalPage;
        @SerializedName("data")
        public List<CourseComment> data;

        /**
         * The second element is the page number the server answered.
         */
        @Override
        public Single<Pair<List<CourseComment>, Integer>> parse() {
            return "511".equals(resultCode) ? Single.just(new Pair<>(data, pageNumber))
                    : Single.<Pair<List<CourseComment>, Integer>>error(new Throwable(message));
        }
    }

    /**
     * The totals of the comment page: users who marked the pack, and the sum of their marks.
     */
    class GetCounts implements SingleParser<Pair<Integer, Integer>> {
        @SerializedName("ResultCode")
        public String resultCode;
        @SerializedName("Message")
        public String message;
        @SerializedName("Counts")
        public int counts;
        @SerializedName("starCounts")
        public int starCounts;

        @Override
        public Single<Pair<Integer, Integer>> parse() {
            return "511".equals(resultCode) ? Single.just(new Pair<>(counts, starCounts))
                    : Single.<Pair<Integer, Integer>>error(new Throwable(message));
        }
    }

    /**
     * Sending succeeds with result code "501".
     */
    class SendComment implements SingleParser<Boolean> {
        @SerializedName("ResultCode")
        public String resultCode;
        @SerializedName("Message")
        public String message;

        @Override
        public Single<Boolean> parse() {
            return Single.just("501".equals(resultCode));
        }
    }

    /**
     * Result 1 is success; jifen is the credit the record earned.
     */
    class UploadRecord implements SingleParser<Pair<Boolean, Integer>> {
        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;
        @SerializedName("jifen")
        public int credit;

        @Override
        public Single<Pair<Boolean, Integer>> parse() {
            return Single.just(new Pair<>(result == 1, credit));
        }
    }
}
