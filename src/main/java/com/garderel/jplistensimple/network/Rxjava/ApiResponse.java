/*
 * Response models for the XML API host. A converter fills each class from a server reply, and its
 * parse() turns that reply into a Single that either emits the useful value or fails with a
 * Throwable. Some fields carry defaults so that an absent element or key leaves parse() a known
 * value. For the calls DataManager makes, these objects pass through the shared SingleParser
 * transformer after the Retrofit call.
 */
package com.garderel.jplistensimple.network.Rxjava;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.SingleParser;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.rank.bean.UpdateScoreInfo;
import com.garderel.jplistensimple.rank.bean.VoaDetail;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

public interface ApiResponse {

    class GetUserWorks implements SingleParser<List<SpeakRankWork>> {

        @SerializedName("result")
        public boolean result;

        @SerializedName("message")
        public String message;

        @SerializedName("count")
        public int count;

        @SerializedName("data")
        public List<SpeakRankWork> data;

        @Override
        public Single<List<SpeakRankWork>> parse() {
            // A false result fails the Single. A true result with no data key emits an empty list
            // rather than null.
            if (result) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                return Single.just(data);
            } else {
                return Single.error(new Throwable("request fail."));
            }
        }
    }

    class Details implements SingleParser<List<VoaDetail>> {

        @SerializedName("data")
        public List<VoaDetail> data;

        @SerializedName("total")
        public int total;

        @SerializedName("result")
        public int result = -233;

        @SerializedName("message")
        public String message = "";

        @Override
        public Single<List<VoaDetail>> parse() {
            // The list is emitted only when the server reports a positive total and the list is
            // non-empty. Otherwise a result of 0 fails with the server's message, and any other
            // result emits an empty list. Example: total 0, result 0 and message "none" give an
            // error "none"; total 0 and result 1 give [].
            if (total > 0 && data.size() > 0) {
                return Single.just(data);
            } else if (result == 0) {
                return Single.error(new Throwable(message));
            } else {
                return Single.just(new ArrayList<>());
            }
        }

    }

    @Root(name = "data", strict = false)
    class UpdateScore implements SingleParser<UpdateScoreInfo> {

        @Element(name = "result")
        public int result;

        @Element(name = "message", required = false)
        public String message = "";

        /**
         * The addcredit element and the other optional numeric elements stay 0 when the XML omits
         * them.
         */
        @Element(name = "addcredit", required = false)
        public int creditChange;

        @Element(name = "totalcredit", required = false)
        public int totalCredit;

        @Element(name = "days", required = false)
        public int days;

        @Element(name = "money", required = false)
        public int money;

        @Override
        public Single<UpdateScoreInfo> parse() {
            // Both 200 and 201 count as success, and the four numbers are copied into
            // UpdateScoreInfo in constructor order.
            if (result == 200 || result == 201) {
                return Single.just(new UpdateScoreInfo(creditChange, totalCredit, days, money));
            } else {
                return Single.error(new Throwable("update score failed."));
            }
        }
    }

    @Root(name = "response", strict = false)
    class AppUpdate implements SingleParser<Pair<String, String>> {

        /**
         * Nested data element holding the newer version's name and download url.
         */
        @Root(strict = false)
        public static class Data {

            @Element(name = "versiuon", required = false)
            public String versionName;

            @Element(name = "url", required = false)
            public String url;

        }

        @Element(name = "status")
        public String isLatest;

        @Element(name = "msg", required = false)
        public String message;

        @Element(name = "data", required = false)
        public Data data;

        @Override
        public Single<Pair<String, String>> parse() {
            // A status of "NO" means the installed version is not the latest, so the Single emits
            // (version name, url). Any other status, or none at all, ends in an error saying no
            // update is needed.
            if ("NO".equals(isLatest)) {
                return Single.just(new Pair<>(data.versionName, data.url));
            } else {
                return Single.error(new Throwable("latest version, do not need update."));
            }
        }
    }

    @Root(name = "response", strict = false)
    class Feedback implements SingleParser<Boolean> {

        @Element(name = "status")
        public String status;

        @Element(name = "data", required = false)
        public String data;

        @Element(name = "msg", required = false)
        public String message;

        @Override
        public Single<Boolean> parse() {
            // Never fails: emits true only for a status of exactly "OK", and false for anything
            // else or null.
            return Single.just("OK".equals(status));
        }
    }
}
