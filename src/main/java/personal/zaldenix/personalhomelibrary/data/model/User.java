/*
 * Represents a user read from and written to JSON through GsonUtils, with helpers that interpret
 * vip status, balance, expiry time and credit. Membership tiers come from the vipStatus string,
 * and isVip builds on isDiamondVip and isGoldenVip. assembleTempUser makes a local user without
 * JSON, marked temporary and non-vip.
 */
package personal.zaldenix.personalhomelibrary.data.model;

import com.google.gson.annotations.SerializedName;
import com.zaldenix.module.toolbox.GsonUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * User.
 */
public class User {

    @SerializedName("uid")
    public int uid;
    /**
     * coin amount
     */
    @SerializedName("iyubi_amount")
    public int iyubiAmount;
    @SerializedName("name")
    public String name = "";
    @SerializedName("img_url")
    public String imgUrl = "";
    /**
     * balance in cents
     */
    @SerializedName("money")
    public int money;
    @SerializedName("credit")
    public int credit;
    @SerializedName("email")
    public String email = "";

    /**
     * 0 1 999 normal vip super-vip
     */
    @SerializedName("vip_status")
    public String vipStatus;
    @SerializedName("mobile")
    public String mobile = "";
    @SerializedName("vip_expire_time")
    public long vipExpireTime;
    @SerializedName("SingleVip")
    public List<SingleVip> singleVip;
    @SerializedName("is_temp")
    public boolean isTemp;

    /**
     * One shared static formatter serves every call to the no-argument expiry formatter.
     */
    private static final SimpleDateFormat DEFAULT_SDF = new SimpleDateFormat("yyyy-MM-dd");

    public static User from(String json) {
        return GsonUtils.toObject(json, User.class);
    }

    public static User assembleTempUser(int uid, String name) {
        User user = new User();
        user.uid = uid;
        user.name = name;
        // Setting "0" makes isVip false and keeps isGoldenVip from parsing null.
        user.vipStatus = "0";
        user.isTemp = true;
        return user;
    }

    public String getVipExpireTimeInFormat() {
        return getVipExpireTimeInFormat(DEFAULT_SDF);
    }

    public String getVipExpireTimeInFormat(SimpleDateFormat sdf) {
        // vipExpireTime is in seconds, and because it is a long, the conversion to milliseconds
        // uses long arithmetic.
        return sdf.format(new Date(vipExpireTime * 1000));
    }

    public boolean isVip() {
        // "0" is never vip, while "1", "999" or any other number above 1 is. A null or non-numeric
        // status gives false, because isGoldenVip catches the parse failure.
        return !("0".equals(vipStatus)) && ("1".equals(vipStatus) || isDiamondVip() || isGoldenVip());
    }

    public boolean isDiamondVip() {
        return "999".equals(vipStatus);
    }

    public boolean isGoldenVip() {
        try {
            // Any value above 1 counts, so "999" is both diamond and golden.
            int vipStatusInt = Integer.parseInt(vipStatus);
            return vipStatusInt > 1;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
    }

    public double getMoney() {
        // money holds cents, so 1234 becomes 12.34.
        return money * 0.01;
    }

    public boolean isTempUser() {
        return isTemp;
    }

    public int getCreditLevel() {
        // Each bound is inclusive: 50 or less is level 1, 300 falls in the 201-500 band and gives
        // 3, and anything above 20000 is level 10.
        if (credit <= 50) {
            return 1;
        } else if (credit <= 200) {
            return 2;
        } else if (credit <= 500) {
            return 3;
        } else if (credit <= 1000) {
            return 4;
        } else if (credit <= 2000) {
            return 5;
        } else if (credit <= 4000) {
            return 6;
        } else if (credit <= 7000) {
            return 7;
        } else if (credit <= 12000) {
            return 8;
        } else if (credit <= 20000) {
            return 9;
        } else {
            return 10;
        }
    }

    public static String getUserImage(int uid) {
        return getUserImage(String.valueOf(uid));
    }

    public static String getUserBigImage(int uid) {
        return getUserBigImage(String.valueOf(uid));
    }

    /**
     * Builds the avatar address for the given uid with size middle. getUserBigImage differs only
     * in asking for size big.
     */
    public static String getUserImage(String uid) {
        return "http://api.user.example/v2/api.user?protocol=10005&uid=" + uid + "&size=middle";
    }

    public static String getUserBigImage(String uid) {
        return "http://api.user.example/v2/api.user?protocol=10005&uid=" + uid + "&size=big";
    }

    public String toJson() {
        return GsonUtils.toJson(this, User.class);
    }
}
