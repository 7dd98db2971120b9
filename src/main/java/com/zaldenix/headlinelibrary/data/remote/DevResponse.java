/*
 * Wrappers for the ad-entry responses; parse() turns the server's result string into a Single that
 * carries the payload or an error.
 */
package com.zaldenix.headlinelibrary.data.remote;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.headlinelibrary.data.model.ComplexAdInfo;
import com.zaldenix.headlinelibrary.data.model.StreamTypeInfo;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

public interface DevResponse {
    class GetStreamType implements SingleParser<StreamTypeInfo>{
        @SerializedName("result")
        public String result;
        @SerializedName("data")
        public StreamTypeInfo data;

        @Override
        public Single<StreamTypeInfo> parse() {
            // Only result "1" emits data; any other value gives an error with no message.
            return result.equals("1")?Single.just(data):Single.error(new Throwable());
        }
    }
    class ComplexAD implements SingleParser<ComplexAdInfo>{
        @SerializedName("result")
        public String result;
        @SerializedName("data")
        public ComplexAdInfo data;

        @Override
        public Single<ComplexAdInfo> parse() {
            Single<ComplexAdInfo> request;
            if("1".equals(result)){
                request = Single.just(data);
            }else if("-1".equals(result)){
                ComplexAdInfo adInfo = new ComplexAdInfo();
                adInfo.type = "youdao";
                request = Single.just(adInfo);
            }else{
                // Every other result, including a missing one, fails with a fixed message.
                request = Single.error(new Throwable("request failed."));
            }

            return request;
        }
    }

}
