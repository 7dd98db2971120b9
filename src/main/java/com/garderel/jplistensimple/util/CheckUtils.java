package com.garderel.jplistensimple.util;

/**
 * 校验工具: phone numbers and rounding of the play speed.
 */
public class CheckUtils {

    /**
     * 手机号: 11 digits starting with 13 to 19.
     */
    public static boolean isPhoneNumber(String phone) {
        return phone.matches("^1[3-9]\\d{9}$");
    }

    /**
     * Rounds to one decimal, so 0.6f + 0.2f gives 0.8f and not 0.8000001f.
     */
    public static float formatFloat1(float value) {
        return Math.round(value * 10) / 10f;
    }
}
