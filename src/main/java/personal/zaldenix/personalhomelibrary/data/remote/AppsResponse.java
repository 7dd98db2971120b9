/*
 * Maps a JSON reply that lists Voa items and reduces it to its first entry: parse emits data[0],
 * and a null or empty list becomes a "nothing found!" error.
 */
package personal.zaldenix.personalhomelibrary.data.remote;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.SingleParser;

import io.reactivex.Single;

import java.util.List;

import personal.zaldenix.personalhomelibrary.data.model.Voa;

public interface AppsResponse {

    /**
     * 获取 voaid 对应的title、desccn、pic、sound等
     */
    class GetTitle implements SingleParser<Voa> {
        @SerializedName("total")
        public int total;
        @SerializedName("data")
        public List<Voa> data;

        @Override
        public Single<Voa> parse() {
            // Only the first Voa is kept, even when total or the list holds more.
            if (data == null || data.size() <= 0) {
                return Single.error(new Throwable("nothing found!"));
            } else {
                return Single.just(data.get(0));
            }
        }
    }
}
