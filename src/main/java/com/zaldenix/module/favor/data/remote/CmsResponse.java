/*
 * Wraps the JSON reply to a collection request and turns it into an RxJava Single of collected
 * entries that callers can chain on.
 */
package com.zaldenix.module.favor.data.remote;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.favor.data.model.CollectStuff;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public interface CmsResponse {

    class GetCollection implements SingleParser<List<CollectStuff>> {

        @SerializedName("result")
        public int result;
        @SerializedName("message")
        public String message;
        @SerializedName("total")
        public int total;
        @SerializedName("data")
        public List<CollectStuff> data;


        /**
         * Only result 1 counts as success, and a null data list is swapped for a new empty list
         * that is stored back. Any other result emits an error with a fixed text rather than the
         * reply's message field.
         */
        @Override
        public Single<List<CollectStuff>> parse() {
            return result == 1 ? Single.just(data == null ?
                    (data = new ArrayList<CollectStuff>()) : data)
                    : Single.error(new Throwable("get collection failed"));
        }
    }

}
