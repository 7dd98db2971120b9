/*
 * Holds three response bodies, each turning itself into an RxJava Single through
 * SingleParser.parse(). The two JSON bodies treat the string "1" in result as success and emit
 * their data list; any other value, a missing result included, gives an error. The XML purchase
 * body never fails in parse: it reports success as a boolean next to the message and the remaining
 * balance, and leaves the caller to act on a failure.
 */
package com.zaldenix.imooclib.data.remote;

import android.util.Pair;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.imooclib.data.model.BuyRecord;
import com.zaldenix.imooclib.data.model.SlideShowDataBean;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Response bodies of AppService: the slides and purchase records as JSON (Gson), the purchase
 * result as XML (Simple XML).
 */
public interface AppResponse {

    class GetSlide implements SingleParser<List<SlideShowDataBean>> {
        @SerializedName("result")
        public String result;
        @SerializedName("data")
        public List<SlideShowDataBean> data;

        @Override
        public Single<List<SlideShowDataBean>> parse() {
            // "1".equals(result) also handles a null result, so a body without the field becomes
            // the "no slides" error, not a NullPointerException.
            return "1".equals(result) ? Single.just(data)
                    : Single.<List<SlideShowDataBean>>error(new Throwable("no slides"));
        }
    }

    class GetPurchaseInfo implements SingleParser<List<BuyRecord>> {
        @SerializedName("result")
        public String result;
        @SerializedName("message")
        public String message;
        @SerializedName("data")
        public List<BuyRecord> data;

        @Override
        public Single<List<BuyRecord>> parse() {
            // The error carries the server's message, which may be null when the body has none.
            return "1".equals(result) ? Single.just(data)
                    : Single.<List<BuyRecord>>error(new Throwable(message));
        }
    }

    /**
     * &lt;response&gt;&lt;result&gt;1&lt;/result&gt;&lt;msg&gt;...&lt;/msg&gt;&lt;amount&gt;...&lt;/amount&gt;&lt;/response&gt;;
     * amount is the balance left.
     */
    @Root(name = "response", strict = false)
    class PurchaseCourse implements SingleParser<Pair<Boolean, Pair<String, String>>> {
        @Element(name = "result")
        public String result;
        @Element(name = "msg", required = false)
        public String msg;
        @Element(name = "amount", required = false)
        public String amount;

        @Override
        public Single<Pair<Boolean, Pair<String, String>>> parse() {
            // Because msg and amount are optional, a failed purchase answered only with result 0
            // and a msg gives (false, (msg, null)).
            return Single.just(new Pair<>("1".equals(result), new Pair<>(msg, amount)));
        }
    }
}
