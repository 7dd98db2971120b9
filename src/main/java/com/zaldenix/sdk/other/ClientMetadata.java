/*
 * Builds a process-wide singleton of device, app, operator and storage details. getInstance
 * creates it under double-checked locking on a volatile field, and the constructor reads build
 * values, TelephonyManager data, identifiers and storage sizes before calling refresh. refresh
 * stamps the time and starts a thread that registers the battery and sensor helpers, whose fields
 * then fill in asynchronously. A later getInstance call refreshes again once 10 seconds have
 * passed since the last stamp. Network type, subtype, orientation, device ID and density are read
 * live on each call, while the other values stay as they were at construction.
 */
package com.zaldenix.sdk.other;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.Arrays;

import timber.log.Timber;

/**
 * 设备信息
 */
public class ClientMetadata {
    /**
     * The various types of network connections that can be reported when making a request.
     */
    public enum NetworkType {
        /**
         * The ids are what toString returns, e.g. WIFI prints as "2".
         */
        UNKNOWN(0),
        ETHERNET(1),
        WIFI(2),
        MOBILE(3);

        private final int mId;

        NetworkType(int id) {
            mId = id;
        }

        @Override
        public String toString() {
            return Integer.toString(mId);
        }

        /**
         * Maps ConnectivityManager type constants to the enum and folds all five mobile variants
         * into MOBILE. The -1 that callers pass when there is no permission or no active network
         * falls through to UNKNOWN.
         */
        private static NetworkType fromAndroidNetworkType(int androidNetworkType) {
            switch (androidNetworkType) {
                case ConnectivityManager.TYPE_ETHERNET:
                    return ETHERNET;
                case ConnectivityManager.TYPE_WIFI:
                    return WIFI;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                case ConnectivityManager.TYPE_MOBILE_MMS:
                case ConnectivityManager.TYPE_MOBILE_SUPL:
                    return MOBILE;
                default:
                    return UNKNOWN;
            }
        }
    }

    /**
     * volatile so the unlocked read in getInstance sees a fully constructed instance that another
     * thread published inside the lock.
     */
    private static volatile ClientMetadata sInstance;

    //  The network operator for this device.
    private String networkOperator;
    //  The ISO country code of the current registered operator
    private String mNetworkCountryIso;
    // The alphabetic name of the current registered operator.
    private String networkOperatorName;


    /**
     * Built by buildUniqueId, as "ifa:" plus the advertising ID or "sha:" plus a hash of
     * ANDROID_ID.
     */
    private String udid;
    //android Id
    private String auid;

    //手机内存
    private String[] ram;
    //系统内存
    private String[] rom;
    //存储卡
    private String[] sdCard;

    //电量信息
    private BatteryHelper mBatteryHelper;
    //传感器信息
    private SensorHelper mSensorHelper;

    //记录上次注册的时间
    private Long mLastRegisterTime;

    /**
     * Application context, so the long-lived singleton holds no reference to the caller's Activity
     * or Service context.
     */
    private final Context mAppContext;
    private final ConnectivityManager mConnectivityManager;

    private final String mManufacturer;
    private final String mModel;
    private final String mProduct;
    private final String mVersionRelease;
    /**
     * Build.VERSION.SDK is the API level as a string, e.g. "28".
     */
    private final String mVersionSDK;
    private final String mYouDaoVersion;
    private final String mVersionName;
    private final String mPackageName;


    /**
     * 获取单例，超过时效时重新采集电量和传感器信息
     *
     * @param context
     * @return ClientMetadata
     */
    public static ClientMetadata getInstance(Context context) {

        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two racing threads from each building an instance.
        if (sInstance == null) {
            synchronized (ClientMetadata.class) {
                if (sInstance == null) {
                    sInstance = new ClientMetadata(context);
                }
            }
        } else if (sInstance.isExpired()) {
            sInstance.refresh(context);
        }
        return sInstance;
    }

    private ClientMetadata(Context context) {
        // Stored as the application context, while the Settings and StorageUtil calls below and
        // the first refresh still use the context that was passed in.
        mAppContext = context.getApplicationContext();
        mConnectivityManager =
                (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);

        mManufacturer = Build.MANUFACTURER;
        mModel = Build.MODEL;
        mProduct = Build.PRODUCT;
        mVersionRelease = Build.VERSION.RELEASE;
        mVersionSDK = Build.VERSION.SDK;
        mYouDaoVersion = "3.9.13";
        mVersionName = getVersionName(mAppContext);
        mPackageName = getPackageName(mAppContext);
        // The TelephonyManager is used without a null check, so construction depends on the
        // telephony service being available.
        TelephonyManager tm = ((TelephonyManager) mAppContext.getSystemService(Context.TELEPHONY_SERVICE));
        // On a CDMA phone with a ready SIM, prefer the SIM operator.
        networkOperator = tm.getNetworkOperator();
        // The SIM operator replaces the network operator only when both conditions hold: a CDMA
        // phone and a SIM in the READY state.
        if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA &&
                tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            networkOperator = tm.getSimOperator();
        }
        mNetworkCountryIso = tm.getNetworkCountryIso();

        // A SecurityException here leaves the operator name empty.
        try {
            networkOperatorName = tm.getNetworkOperatorName();
        } catch (SecurityException e) {
            networkOperatorName = null;
        }

        // Reads the advertising ID during construction, on whatever thread first calls
        // getInstance.
        udid = buildUniqueId(mAppContext);
        // The raw ANDROID_ID, unlike udid, which uses it only in hashed form and only as a
        // fallback.
        auid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The helpers are built before the storage queries, so a failing query leaves only the
        // storage arrays after it null.
        mBatteryHelper = new BatteryHelper();
        mSensorHelper = new SensorHelper();
        try {
            ram = StorageUtil.getMemorySizeInfo(context);
            rom = StorageUtil.getRomSizeInfo(context);
            sdCard = StorageUtil.getSDCardSizeInfo(context);
        } catch (Exception e) {
            // The exception is only logged, so the instance is still completed and the getters may
            // return null arrays.
            Timber.e(e);
        }
        // Calling refresh here sets mLastRegisterTime before any other thread can see the
        // instance. isExpired unboxes that Long, so a null value would throw there.
        refresh(context);
    }

    private void refresh(Context context) {
        // The time is stamped before the thread starts, so the 10-second window counts from the
        // start of a refresh, not from when the helpers receive data.
        mLastRegisterTime = System.currentTimeMillis();
        //刷新一次电量和传感器信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Both registrations share one try, so an exception from the battery helper also
                // skips the sensor registration.
                try {
                    mBatteryHelper.register(context);
                    mSensorHelper.register(context);
                } catch (Exception e) {
                    Timber.e(e);
                }

            }
        }).start();
    }

    /**
     * 判断时间戳是否失效
     *
     * @return
     */
    private boolean isExpired() {
        //10s时效
        Long now = System.currentTimeMillis();
        // For example, a last stamp of 1000 and now 11000 give a difference of 10000, which is at
        // least 10000, so the instance counts as expired.
        return (now - mLastRegisterTime) >= 10000;
    }

    private static String getPackageName(final Context context) {
        String packageName = null;
        try {
            // Returns null only if getPackageName throws. The log text names versionName even
            // here.
            packageName = context.getPackageName();

        } catch (Exception ex) {
            Timber.e("Failed to retrieve PackageInfo#versionName.");
        }

        return packageName;
    }

    private static String getVersionName(final Context context) {
        String versionName = null;
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            // Flags 0 ask for basic package info; a NameNotFoundException is caught and leaves
            // versionName null.
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            versionName = pi.versionName;
        } catch (Exception ex) {
            Timber.e("Failed to retrieve PackageInfo#versionName.");
        }

        return versionName;
    }

    private static String buildUniqueId(Context context) {
        // An available advertising ID always wins, and ANDROID_ID is consulted only when this
        // returns null.
        String advertisingId = AdvertisingIdUtil.getAdvertisingId(context);
        if (advertisingId != null) {
            return "ifa:" + advertisingId;
        }

        // Fallback to a hash of ANDROID_ID.

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // With no ANDROID_ID the result is the bare "sha:" prefix; otherwise the ID is passed
        // through DigestUtil.shaHash before prefixing.
        if (androidId == null)
            androidId = "";
        else androidId = DigestUtil.shaHash(androidId);
        return "sha:" + androidId;
    }

    /**
     * The screen orientation: "p" portrait, "l" landscape, "s" square, "u" unknown.
     */
    public String getOrientation() {
        switch (mAppContext.getResources().getConfiguration().orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                return "p"; // ORIENTATION_PORTRAIT -> "p"
            case Configuration.ORIENTATION_LANDSCAPE:
                return "l"; // ORIENTATION_LANDSCAPE -> "l"
            case Configuration.ORIENTATION_SQUARE:
                return "s"; // ORIENTATION_SQUARE -> "s"
            default:
                return "u"; // ORIENTATION_UNKNOWN -> "u"
        }
    }

    public ClientMetadata.NetworkType getNetworkType() {
        // Stays -1 when ACCESS_NETWORK_STATE is not granted or there is no active network, which
        // fromAndroidNetworkType maps to UNKNOWN.
        int networkType = -1;
        // The permission is checked first because getActiveNetworkInfo needs ACCESS_NETWORK_STATE.
        if (this.mAppContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            NetworkInfo networkInfo = this.mConnectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                networkType = networkInfo.getType();
            }
        }
        return NetworkType.fromAndroidNetworkType(networkType);
    }

    /**
     * The method for retrieving the IMEI (International Mobile Station Equipment Identity).
     */
    public String getDeviceId() {
        // Stays as this initial value when there is no TelephonyManager or when getDeviceId throws
        // SecurityException. Otherwise the result is whatever the platform returns.
        String androidDeviceId = "";

        try {
            final TelephonyManager telephonyManager = (TelephonyManager) this.mAppContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                androidDeviceId = telephonyManager.getDeviceId();
            }
        } catch (SecurityException e) {
            // pass
        }

        return androidDeviceId;
    }

    /**
     * The method to return the screen density of the default display. See {@link android.util.DisplayMetrics#density}.
     */
    public float getDisplayDensity() {
        return this.mAppContext.getResources().getDisplayMetrics().density;
    }

    /**
     * @return true if limit ad tracking is enabled; false otherwise.
     */
    public boolean isAdTrackingLimited() {
        return AdvertisingIdUtil.isLimitAdTrackingEnabled(mAppContext);
    }

    /**
     * The method to retrieve the current network type subtype, or -1 if not on a mobile network.
     */
    public int getNetworkSubtype() {
        int subtype = -1;
        if (this.mAppContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            NetworkInfo networkInfo = this.mConnectivityManager.getActiveNetworkInfo();
            // No active network gives -1, which maps to UNKNOWN.
            int networkType = networkInfo != null ? networkInfo.getType() : -1;
            ClientMetadata.NetworkType NetworkType = ClientMetadata.NetworkType.fromAndroidNetworkType(networkType);
            if (NetworkType == ClientMetadata.NetworkType.MOBILE) {
                // networkInfo cannot be null here, because a null networkInfo gives -1, which
                // never maps to MOBILE.
                subtype = networkInfo.getSubtype();
            }
        }

        return subtype;
    }

    public String getNetworkOperator() {
        return networkOperator;
    }

    public String getNetworkCountryIso() {
        return mNetworkCountryIso;
    }

    public String getNetworkOperatorName() {
        return networkOperatorName;
    }

    public String getUdid() {
        return udid;
    }

    public String getAuid() {
        return auid;
    }

    /**
     * The internal array is returned directly, so changes a caller makes are seen by every user of
     * the singleton. ram, rom and sdCard can be null if the storage queries in the constructor
     * threw.
     */
    public String[] getRam() {
        return ram;
    }

    public String[] getRom() {
        return rom;
    }

    public String[] getSdCard() {
        return sdCard;
    }

    /**
     * The helpers are filled asynchronously by refresh's thread, so their values may still be
     * defaults right after getInstance returns.
     */
    public BatteryHelper getBatteryHelper() {
        return mBatteryHelper;
    }

    public SensorHelper getSensorHelper() {
        return mSensorHelper;
    }

    /**
     * Wall-clock milliseconds of the last refresh start; isExpired compares this value with the
     * current time.
     */
    public Long getLastRegisterTime() {
        return mLastRegisterTime;
    }

    public String getManufacturer() {
        return mManufacturer;
    }

    public String getModel() {
        return mModel;
    }

    public String getProduct() {
        return mProduct;
    }

    /**
     * Returns the fixed SDK version string set in the constructor. The Android API level comes
     * from getOsVersionSdk.
     */
    public String getSdkVersion() {
        return mYouDaoVersion;
    }

    public String getAppVersion() {
        return mVersionName;
    }

    public String getOsVersionSdk() {
        return mVersionSDK;
    }

    public String getOsVersionRelease() {
        return mVersionRelease;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public ConnectivityManager getConnectivityManager() {
        return mConnectivityManager;
    }

    public String getAppPackageName() {
        return mPackageName;
    }

    @Override
    public boolean equals(Object o) {
        // Compares every field in the same order as hashCode, including lastRegisterTime, so
        // instances stamped at different times are never equal.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClientMetadata)) {
            return false;
        }
        ClientMetadata other = (ClientMetadata) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String networkOperator = getNetworkOperator();
        String otherNetworkOperator = other.getNetworkOperator();
        if (networkOperator == null ? otherNetworkOperator != null : !networkOperator.equals(otherNetworkOperator)) {
            return false;
        }
        String countryIso = getNetworkCountryIso();
        String otherCountryIso = other.getNetworkCountryIso();
        if (countryIso == null ? otherCountryIso != null : !countryIso.equals(otherCountryIso)) {
            return false;
        }
        String operatorName = getNetworkOperatorName();
        String otherOperatorName = other.getNetworkOperatorName();
        if (operatorName == null ? otherOperatorName != null : !operatorName.equals(otherOperatorName)) {
            return false;
        }
        String udid = getUdid();
        String otherUdid = other.getUdid();
        if (udid == null ? otherUdid != null : !udid.equals(otherUdid)) {
            return false;
        }
        String auid = getAuid();
        String otherAuid = other.getAuid();
        if (auid == null ? otherAuid != null : !auid.equals(otherAuid)) {
            return false;
        }
        // Arrays.deepEquals treats two null arrays as equal and compares the elements of non-null
        // arrays.
        if (!Arrays.deepEquals(getRam(), other.getRam())) {
            return false;
        }
        if (!Arrays.deepEquals(getRom(), other.getRom())) {
            return false;
        }
        if (!Arrays.deepEquals(getSdCard(), other.getSdCard())) {
            return false;
        }
        BatteryHelper batteryHelper = getBatteryHelper();
        BatteryHelper otherBatteryHelper = other.getBatteryHelper();
        if (batteryHelper == null ? otherBatteryHelper != null : !batteryHelper.equals(otherBatteryHelper)) {
            return false;
        }
        SensorHelper sensorHelper = getSensorHelper();
        SensorHelper otherSensorHelper = other.getSensorHelper();
        if (sensorHelper == null ? otherSensorHelper != null : !sensorHelper.equals(otherSensorHelper)) {
            return false;
        }
        Long lastRegisterTime = getLastRegisterTime();
        Long otherLastRegisterTime = other.getLastRegisterTime();
        if (lastRegisterTime == null ? otherLastRegisterTime != null : !lastRegisterTime.equals(otherLastRegisterTime)) {
            return false;
        }
        String manufacturer = getManufacturer();
        String otherManufacturer = other.getManufacturer();
        if (manufacturer == null ? otherManufacturer != null : !manufacturer.equals(otherManufacturer)) {
            return false;
        }
        String model = getModel();
        String otherModel = other.getModel();
        if (model == null ? otherModel != null : !model.equals(otherModel)) {
            return false;
        }
        String product = getProduct();
        String otherProduct = other.getProduct();
        if (product == null ? otherProduct != null : !product.equals(otherProduct)) {
            return false;
        }
        String sdkVersion = getSdkVersion();
        String otherSdkVersion = other.getSdkVersion();
        if (sdkVersion == null ? otherSdkVersion != null : !sdkVersion.equals(otherSdkVersion)) {
            return false;
        }
        String appVersion = getAppVersion();
        String otherAppVersion = other.getAppVersion();
        if (appVersion == null ? otherAppVersion != null : !appVersion.equals(otherAppVersion)) {
            return false;
        }
        String osVersionSdk = getOsVersionSdk();
        String otherOsVersionSdk = other.getOsVersionSdk();
        if (osVersionSdk == null ? otherOsVersionSdk != null : !osVersionSdk.equals(otherOsVersionSdk)) {
            return false;
        }
        String osVersionRelease = getOsVersionRelease();
        String otherOsVersionRelease = other.getOsVersionRelease();
        if (osVersionRelease == null ? otherOsVersionRelease != null : !osVersionRelease.equals(otherOsVersionRelease)) {
            return false;
        }
        Context appContext = getAppContext();
        Context otherAppContext = other.getAppContext();
        if (appContext == null ? otherAppContext != null : !appContext.equals(otherAppContext)) {
            return false;
        }
        ConnectivityManager connectivityManager = getConnectivityManager();
        ConnectivityManager otherConnectivityManager = other.getConnectivityManager();
        if (connectivityManager == null ? otherConnectivityManager != null : !connectivityManager.equals(otherConnectivityManager)) {
            return false;
        }
        String packageName = getAppPackageName();
        String otherPackageName = other.getAppPackageName();
        if (packageName == null ? otherPackageName != null : !packageName.equals(otherPackageName)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ClientMetadata;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Same scheme as BatteryHelper.hashCode: each value is folded in as result * 59 + hash,
        // and a null reference contributes 43.
        int result = 1;
        String networkOperator = getNetworkOperator();
        result = result * PRIME + (networkOperator == null ? 43 : networkOperator.hashCode());
        String countryIso = getNetworkCountryIso();
        result = result * PRIME + (countryIso == null ? 43 : countryIso.hashCode());
        String operatorName = getNetworkOperatorName();
        result = result * PRIME + (operatorName == null ? 43 : operatorName.hashCode());
        String udid = getUdid();
        result = result * PRIME + (udid == null ? 43 : udid.hashCode());
        String auid = getAuid();
        result = result * PRIME + (auid == null ? 43 : auid.hashCode());
        // Arrays.deepHashCode returns 0 for a null array.
        result = result * PRIME + Arrays.deepHashCode(getRam());
        result = result * PRIME + Arrays.deepHashCode(getRom());
        result = result * PRIME + Arrays.deepHashCode(getSdCard());
        BatteryHelper batteryHelper = getBatteryHelper();
        result = result * PRIME + (batteryHelper == null ? 43 : batteryHelper.hashCode());
        SensorHelper sensorHelper = getSensorHelper();
        result = result * PRIME + (sensorHelper == null ? 43 : sensorHelper.hashCode());
        Long lastRegisterTime = getLastRegisterTime();
        result = result * PRIME + (lastRegisterTime == null ? 43 : lastRegisterTime.hashCode());
        String manufacturer = getManufacturer();
        result = result * PRIME + (manufacturer == null ? 43 : manufacturer.hashCode());
        String model = getModel();
        result = result * PRIME + (model == null ? 43 : model.hashCode());
        String product = getProduct();
        result = result * PRIME + (product == null ? 43 : product.hashCode());
        String sdkVersion = getSdkVersion();
        result = result * PRIME + (sdkVersion == null ? 43 : sdkVersion.hashCode());
        String appVersion = getAppVersion();
        result = result * PRIME + (appVersion == null ? 43 : appVersion.hashCode());
        String osVersionSdk = getOsVersionSdk();
        result = result * PRIME + (osVersionSdk == null ? 43 : osVersionSdk.hashCode());
        String osVersionRelease = getOsVersionRelease();
        result = result * PRIME + (osVersionRelease == null ? 43 : osVersionRelease.hashCode());
        Context appContext = getAppContext();
        result = result * PRIME + (appContext == null ? 43 : appContext.hashCode());
        ConnectivityManager connectivityManager = getConnectivityManager();
        result = result * PRIME + (connectivityManager == null ? 43 : connectivityManager.hashCode());
        String packageName = getAppPackageName();
        result = result * PRIME + (packageName == null ? 43 : packageName.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The labels differ from the field names in places (isoCountryCode, lastRegistertime,
        // mContext), so search the output by these labels.
        return "ClientMetadata(networkOperator=" + getNetworkOperator() + ", isoCountryCode=" + getNetworkCountryIso()
                + ", networkOperatorName=" + getNetworkOperatorName() + ", udid=" + getUdid() + ", auid=" + getAuid()
                + ", ram=" + Arrays.deepToString(getRam()) + ", rom=" + Arrays.deepToString(getRom())
                + ", sdCard=" + Arrays.deepToString(getSdCard()) + ", batteryHelper=" + getBatteryHelper()
                + ", sensorHelper=" + getSensorHelper() + ", lastRegistertime=" + getLastRegisterTime()
                + ", mDeviceManufacturer=" + getManufacturer() + ", mDeviceModel=" + getModel()
                + ", mDeviceProduct=" + getProduct() + ", mSdkVersion=" + getSdkVersion()
                + ", mAppVersion=" + getAppVersion() + ", mOSVersionSdk=" + getOsVersionSdk()
                + ", mOSVersionRelease=" + getOsVersionRelease() + ", mContext=" + getAppContext()
                + ", mConnectivityManager=" + getConnectivityManager() + ", packageName=" + getAppPackageName() + ")";
    }
}
