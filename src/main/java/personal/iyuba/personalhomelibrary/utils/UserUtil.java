/*
 * Helpers for user display: an avatar URL from a uid, a placeholder user object, and a level
 * computed from credit points.
 */
package personal.iyuba.personalhomelibrary.utils;

import java.text.SimpleDateFormat;

import personal.zaldenix.personalhomelibrary.data.model.User;

public class UserUtil {

    /**
     * One shared instance. SimpleDateFormat is not synchronized, so use from several threads needs
     * outside locking.
     */
    public static final SimpleDateFormat VIP_SDF = new SimpleDateFormat("yyyy-MM-dd");

    public static String getUserImage(int uid) {
        return getUserImage(String.valueOf(uid));
    }

    /**
     * The uid is concatenated into the query without encoding.
     */
    public static String getUserImage(String uid) {
        return "http://api.vendor.example/v2/api.service?protocol=10005&uid=" + uid + "&size=middle";
    }

    /**
     * Marks the user as temporary with non-VIP status "0" so it can be told apart from a fetched
     * user.
     */
    public static User assembleTempUser(int uid, String name) {
        User user = new User();
        user.uid = uid;
        user.name = name;
        user.vipStatus = "0";
        user.isTemp = true;
        return user;
    }

    /**
     * Upper bounds are inclusive. 50 gives 1, 51 gives 2, 20000 gives 9, and anything above 20000
     * gives 10. Zero and negative credit give 1.
     */
    public static int creditToLevel(int credit) {
        int level;
        if (credit <= 50) {
            level = 1;
        } else if (credit <= 200) {
            level = 2;
        } else if (credit <= 500) {
            level = 3;
        } else if (credit <= 1000) {
            level = 4;
        } else if (credit <= 2000) {
            level = 5;
        } else if (credit <= 4000) {
            level = 6;
        } else if (credit <= 7000) {
            level = 7;
        } else if (credit <= 12000) {
            level = 8;
        } else if (credit <= 20000) {
            level = 9;
        } else {
            level = 10;
        }
        return level;
    }

}
