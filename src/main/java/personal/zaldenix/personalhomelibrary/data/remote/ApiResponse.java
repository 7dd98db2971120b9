/*
 * Maps the XML reply of a score update: the root element is named data, and unknown elements are
 * ignored because strict is false. parse turns result codes 200 and 201 into an UpdateScoreInfo
 * built from the credit change, total credit, days and money, and turns any other code into an
 * error.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.garderel.jplistensimple.rank.bean.UpdateScoreInfo;

public interface ApiResponse {
    /**
     * 更新积分, 有积分更新，返回200， 原来就更新过，返回201
     */
    @Root(name = "data", strict = false)
    class UpdateScore implements SingleParser<UpdateScoreInfo> {
        /**
         * result is required, so an XML reply without it fails to deserialize before parse runs;
         * the other elements keep their defaults when absent.
         */
        @Element(name = "result")
        public int result;
        @Element(name = "message", required = false)
        public String message = "";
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
            if (result == 200 || result == 201) {
                return Single.just(new UpdateScoreInfo(creditChange, totalCredit,
                        days, money));     //取最新值
            } else {
                return Single.error(new Throwable("update score failed."));
            }
        }
    }
}
