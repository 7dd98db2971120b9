/*
 * Holds the Gson-mapped body of the account lookup and turns it into a Single: success carries the
 * credits and VIP status, anything else fails with the server's message.
 */
package com.zaldenix.headlinelibrary.data.remote;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.headlinelibrary.data.model.UserBasicInfo;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

/**
 * Gson-mapped response bodies for CnApiService calls.
 */
public interface CnApiResponse {
    /** "201" with the account's credits and VIP state; any other result fails. */
    class GetUserBasicInfo implements SingleParser<UserBasicInfo> {
        @SerializedName("result")
        public String result;
        @SerializedName("message")
        public String message;
        @SerializedName("credits")
        public int credits;
        @SerializedName("vipStatus")
        public String vipStatus;

        @Override
        public Single<UserBasicInfo> parse() {
            // Calling equals on the literal keeps a missing (null) result from throwing and sends
            // it down the error path; only "201" succeeds.
            if ("201".equals(result)) {
                return Single.just(new UserBasicInfo(credits, vipStatus));
            }
            return Single.error(new Throwable(message));
        }
    }
}
