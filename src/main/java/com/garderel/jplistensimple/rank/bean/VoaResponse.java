/*
 * Groups Gson response containers for network calls. Each one turns its parsed fields into an
 * RxJava Observable through parse(), so callers get a typed value or an error instead of raw
 * status fields. The success test differs per response: a boolean flag, a numeric code, or an
 * exact string code.
 */
package com.garderel.jplistensimple.rank.bean;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.ObservableParser;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public interface VoaResponse {
    class GetUserWorks implements ObservableParser<List<SpeakRankWork>> {
        @SerializedName("result")
        public boolean result;

        @SerializedName("message")
        public String message;

        @SerializedName("count")
        public int count;

        @SerializedName("data")
        public List<SpeakRankWork> data;

        /**
         * A false result becomes an error emission. A true result with no data key emits an empty
         * list, so subscribers never receive null.
         */
        @Override
        public Observable<List<SpeakRankWork>> parse() {
            if (result) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                return Observable.just(data);
            } else {
                return Observable.error(new Throwable("request fail."));
            }
        }
    }

    class UpdateReadCount implements ObservableParser<Boolean> {
        @SerializedName("total")
        public int total;

        @SerializedName("ResultCode")
        public int result;

        @SerializedName("data")
        public List<Stuff> data;

        @Override
        public Observable<Boolean> parse() {
            // Never emits an error: any code other than 701 emits false, and total and data are
            // not consulted.
            return Observable.just(701 == result);
        }

        static class Stuff {
            @SerializedName("VoaId")
            public int voaId;

            @SerializedName("topic")
            public String topic;

            @SerializedName("ReadCount")
            public int readCount;
        }
    }

    class VoteComment implements ObservableParser<Boolean> {
        @SerializedName("ResultCode")
        public String result = "";

        @SerializedName("Message")
        public String message = "";

        @Override
        public Observable<Boolean> parse() {
            // Written with the literal first, the comparison tolerates a JSON null ResultCode and
            // yields false; only the exact text matches, so "1" is false too.
            return Observable.just("001".equals(result));
        }
    }
}
