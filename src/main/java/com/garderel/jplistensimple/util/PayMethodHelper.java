/*
 * Maps a list position to a payment method code: position 0 gives 0, and every other position,
 * negatives included, gives 1.
 */
package com.garderel.jplistensimple.util;

public class PayMethodHelper {

    public static int mapPositionToMethod(int position) {
        int payMethod;
        switch (position) {
            case 0:
                payMethod = 0;
                break;
            default:
                payMethod = 1;
                break;
        }
        return payMethod;
    }

}
