package com.zaldenix.headlinelibrary.data.remote;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

/**
 * Gson-mapped response bodies for ApiService calls.
 */
public interface ApiResponse {
    /**
     * "200": the credits changed by creditChange (negative when deducted) to totalCredit; "201":
     * done before, nothing changed. Any other result fails with the server message.
     */
    class UpdateCredit implements SingleParser<Pair<Integer, Integer>> {
        @SerializedName("result")
        public String result;
        @SerializedName("message")
        public String message;
        @SerializedName("addcredit")
        public int creditChange;
        @SerializedName("totalcredit")
        public int totalCredit;

        @Override
        public Single<Pair<Integer, Integer>> parse() {
            if ("200".equals(result)) {
                return Single.just(new Pair<>(creditChange, totalCredit));
            }
            return Single.error(new Throwable(message));
        }
    }
}
