/*
 * Picks the header badge drawable for an article's source type string. Each known type maps to its
 * own resource, and any other value gets the generic one.
 */
package personal.iyuba.personalhomelibrary.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import personal.iyuba.presonalhomelibrary.R;

public class ArtTypeImageUtil {
    public static Drawable getArtImage(Context mContext, String topicIdtype) {
        Drawable drawable ;
        // The switch uses String equals, so matching is case-sensitive: "VOA" falls to the
        // default. A null topicIdtype throws NullPointerException before any case is tried. The
        // "topvideos" value maps to headline_type_cnn and "japanvideos" to headline_type_japanese,
        // so the type string and resource name differ for these two.
        switch (topicIdtype) {
            case "voa":
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_voa);
                break;
            case "csvoa":
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_csvoa);
                break;
            case "bbc":
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_bbc);
                break;
            case "news":
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_news);
                break;
            case "ted":
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_ted);
                break;
            case "meiyu":
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_meiyu);
                break;
            case "voavideo":
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_voavideo);
                break;
            case "topvideos":
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_cnn);
                break;
            case "japanvideos":
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_japanese);
                break;
            default:
                drawable = mContext.getResources().getDrawable(R.drawable.headline_type_all);
        }
        return drawable ;
    }
}
