/*
 * Turns JSON replies from the content service into RxJava Singles. Gson fills each nested class's
 * public fields from the JSON keys named in its SerializedName annotations, and then the caller
 * calls parse(). parse() checks the envelope and either emits the data list or fails with a
 * Throwable. parse() may also write an empty list back into the data field, so the object changes
 * once parse() has run.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.Headline;
import personal.zaldenix.personalhomelibrary.data.model.HeadlineCategory;
import personal.zaldenix.personalhomelibrary.data.model.HeadlineTopCategory;

/**
 * 功能：响应的json内容描述
 */

public interface CmsResponse {

    /**
     * Parses the top-headline response. Result 1 passes data through, with a missing data list
     * replaced by an empty one.
     */
    class GetCategoryTopHeadlines implements SingleParser<List<HeadlineTopCategory>> {
        @SerializedName("result")
        public int result;
        @SerializedName("total")
        public int total;
        @SerializedName("data")
        public List<HeadlineTopCategory> data;

        @Override
        public Single<List<HeadlineTopCategory>> parse() {
            Single<List<HeadlineTopCategory>> o;

            if (result == 1) {
                // RxJava 2's Single.just rejects null, so a missing list is replaced, and stored
                // back into the field, before it is emitted.
                if (data == null) {
                    data = new ArrayList<>();
                }
                o = Single.just(data);
            } else {
                // Any result other than 1 succeeds with an empty list when data is absent, and
                // fails with "request fail." only when a data list is present. For example, result
                // 0 with no data key emits an empty list.
                if (data == null) {
                    data = new ArrayList<>();
                    o = Single.just(data);
                } else {
                    o = Single.error(new Throwable("request fail."));
                }
            }

            return o;
        }
    }

    /**
     * Only result 1 succeeds. Any other code fails even when data is present, and message is not
     * used for the error text.
     */
    class GetHeadlines implements SingleParser<List<Headline>> {
        @SerializedName("result")
        public int result;
        @SerializedName("total")
        public int total;
        @SerializedName("data")
        public List<Headline> data;
        @SerializedName("message")
        public String message;

        @Override
        public Single<List<Headline>> parse() {
            Single<List<Headline>> o;

            if (result == 1) {
                if (data == null) {
                    data = new ArrayList<>();
                }

                o = Single.just(data);
            } else {
                o = Single.error(new Throwable("request fail."));
            }

            return o;
        }
    }

    /**
     * Results 0 and 1 both succeed. On failure the Throwable carries the server's message, which
     * is null when that key is absent.
     */
    class SearchHeadline implements SingleParser<List<Headline>> {
        @SerializedName("result")
        public int result;
        @SerializedName("pageTotal")
        public int pageTotal;
        @SerializedName("total")
        public int total;
        @SerializedName("data")
        public List<Headline> data;
        @SerializedName("pageNum")
        public String pageNumber;
        @SerializedName("message")
        public String message;

        @Override
        public Single<List<Headline>> parse() {
            Single<List<Headline>> o;
            if (result == 1 || result == 0) {
                if (data == null) {
                    data = new ArrayList<>();
                }
                o = Single.just(data);
            } else {
                o = Single.error(new Throwable(message));
            }

            return o;
        }
    }

    /**
     * Has no result field, so the outcome depends only on data: a present list passes through
     * unchanged and a missing one becomes an empty list.
     */
    class GetCategoryHeadlines implements SingleParser<List<HeadlineCategory>> {
        @SerializedName("total")
        public int total;
        @SerializedName("data")
        public List<HeadlineCategory> data;

        @Override
        public Single<List<HeadlineCategory>> parse() {
            Single<List<HeadlineCategory>> o;

            if (data != null) {
                o = Single.just(data);
            } else {
                if (data == null) {
                    data = new ArrayList<>();
                    o = Single.just(data);
                } else {
                    o = Single.error(new Throwable("request fail."));
                }
            }

            return o;
        }
    }
}
