/*
 * Reads two advertising values, the advertising ID and the limit-ad-tracking flag, from the SDK's
 * shared preferences, but only when Google Play services reports itself available. The
 * availability check uses reflection, so the code runs even when the Play services classes are
 * absent. Both readers call that check first. Without Play services they return null and false,
 * whatever the preferences hold.
 */
package com.zaldenix.sdk.other;

import android.content.Context;
import android.content.SharedPreferences;

public class AdvertisingIdUtil {

    private static String GMS_UTIL_CLASS = "com.google.android.gms.common.GooglePlayServicesUtil";

    static boolean isGooglePlayAvailable(Context context) {
        try {
            boolean result = false;
            // Class.forName throws when the Play services class is missing. The catch below turns
            // that, and any other reflective failure, into false.
            ReflectionHelper.MethodInvoker classHelper = new ReflectionHelper.MethodInvoker(null, "isGooglePlayServicesAvailable").setStaticClass(Class.forName(GMS_UTIL_CLASS));
            classHelper = classHelper.addParam(Context.class, context);
            Object googlePlayAvailable = classHelper.execute();
            // Only an Integer result of 0 counts as available. Any other code, or a null result,
            // leaves the answer false.
            if (googlePlayAvailable != null && ((Integer) googlePlayAvailable) == 0) {
                result = true;
            }
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    static String getAdvertisingId(Context context) {
        String result = null;
        if (isGooglePlayAvailable(context)) {
            SharedPreferences settings = PrefUtil.getSettings(context);
            // Returns null when the "advertisingId" key has never been stored.
            result = settings.getString("advertisingId", null);
        }
        return result;
    }

    public static boolean isLimitAdTrackingEnabled(Context context) {
        boolean result = false;
        if (isGooglePlayAvailable(context)) {
            SharedPreferences settings = PrefUtil.getSettings(context);
            result = settings.getBoolean("isLimitAdTrackingEnabled", false);
        }
        return result;
    }
}
