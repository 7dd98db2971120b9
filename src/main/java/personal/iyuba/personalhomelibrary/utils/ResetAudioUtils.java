/*
 * Builds full audio URLs and picks a category name from the current PersonalManager categoryType.
 * Both methods read that shared field at call time, so their results follow whatever category is
 * set then.
 */
package personal.iyuba.personalhomelibrary.utils;

import personal.iyuba.personalhomelibrary.manager.account.PersonalManager;

public class ResetAudioUtils {
    public static String getCommonAudio(String Sound){
        // Sound must be at least 4 characters long, or substring throws
        // StringIndexOutOfBoundsException. A value already starting with "http" is returned
        // unchanged.
        if (!Sound.substring(0, 4).equals("http")) {
            String categoryType = PersonalManager.getInstance().categoryType;
            // Only "bbc" and "bbcwordvideo" use the minutes path, and every other category uses
            // the voa prefix. A null categoryType throws here.
            if (!categoryType.equals("bbc")&& !categoryType.equals("bbcwordvideo")){
                Sound = "http://static.vendor.example/sounds/voa" + Sound;
            }else {
                Sound = "http://static.vendor.example/sounds/minutes/" + Sound;
            }
        }
        return Sound;
    }

    public static String getCategoryName(){
        String category ;
        String categoryType = PersonalManager.getInstance().categoryType;
        // Checks a different pair of values than getCommonAudio, so categoryType "bbc" yields
        // "voa" here.
        if (categoryType.equals("bbc_video") || categoryType.equals("british_english")) {
            category = "bbc";
        } else {
            category = "voa";
        }
        return category;
    }
}
