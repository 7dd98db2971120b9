/*
 * Keeps a one-shot snapshot of the battery state taken from the ACTION_BATTERY_CHANGED broadcast.
 * register() attaches the receiver, and the receiver copies the intent extras into the fields and
 * then unregisters itself, so each register call gives at most one update. Until a broadcast
 * arrives, every getter returns the field default: 0, false or null. equals, hashCode and toString
 * cover all the data fields plus the receiver instance.
 */
package com.zaldenix.sdk.other;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/*
读取电池供电
 */
public class BatteryHelper {
    /**
     * Plug source from the "plugged" extra; 0 both on battery and before any broadcast has been
     * received.
     */
    private int batteryPlugged;

    public int getBatteryPlugged() {
        return batteryPlugged;
    }

    private int batteryStaus;

    public int getBatteryStatus() {
        return batteryStaus;
    }

    private int batteryHealth;

    public int getBatteryHealth() {
        return batteryHealth;
    }

    private boolean batterypresent;

    public boolean isBatteryPresent() {
        return batterypresent;
    }

    /**
     * The "voltage" extra, in millivolts.
     */
    private int batteryVoltage;

    public int getBatteryVoltage() {
        return batteryVoltage;
    }

    private String batterytechnology;

    public String getBatteryTechnology() {
        return batterytechnology;
    }

    /**
     * Read together with batteryScale to get a percentage, e.g. level 45 and scale 100 give 45 *
     * 100 / 100 = 45%. The scale stays 0 until a broadcast arrives, so check it before dividing.
     */
    private int batteryLevel;

    public int getBatteryLevel() {
        return batteryLevel;
    }

    private int batteryScale;

    public int getBatteryScale() {
        return batteryScale;
    }

    /**
     * The "temperature" extra, in tenths of a degree Celsius, e.g. 312 means 31.2 °C.
     */
    private int batttemp;

    public int getBatteryTemperature() {
        return batttemp;
    }

    /**
     * 广播监听电池情况，不会被记录到manifests里，需要显势注册一下；收到一次后即注销
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The action is checked even though register() filters on it, so the fields change
            // only for battery intents.
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                batteryLevel = intent.getIntExtra("level", 0);
                batteryScale = intent.getIntExtra("scale", 0);
                batteryVoltage = intent.getIntExtra("voltage", 0);
                batttemp = intent.getIntExtra("temperature", 0);
                batteryStaus = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
                batteryHealth = intent.getIntExtra("health", BatteryManager.BATTERY_HEALTH_UNKNOWN);
                batterytechnology = intent.getStringExtra("technology");
                // Defaults to true, so an intent without the extra still reports a battery as
                // present.
                batterypresent = intent.getBooleanExtra("present", true);
                batteryPlugged = intent.getIntExtra("plugged", 0);
                try {
                    // Unregistering inside onReceive limits the receiver to one broadcast per
                    // register call. A repeat unregister throws IllegalArgumentException, which is
                    // caught and printed here.
                    context.unregisterReceiver(mBatInfoReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Exposed so that equals, hashCode and toString can include the receiver.
     */
    public BroadcastReceiver getBatInfoReceiver() {
        return mBatInfoReceiver;
    }

    /**
     * 注册电池广播
     */
    public void register(Context context) {
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current state is delivered right
        // after registering. With no Handler given, onReceive runs on the main thread even when
        // register is called from a worker thread.
        context.registerReceiver(mBatInfoReceiver, batteryFilter);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BatteryHelper)) {
            return false;
        }
        BatteryHelper other = (BatteryHelper) o;
        // Asking the other side as well keeps equals symmetric when a subclass overrides canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        if (getBatteryPlugged() != other.getBatteryPlugged()) {
            return false;
        }
        if (getBatteryStatus() != other.getBatteryStatus()) {
            return false;
        }
        if (getBatteryHealth() != other.getBatteryHealth()) {
            return false;
        }
        if (isBatteryPresent() != other.isBatteryPresent()) {
            return false;
        }
        if (getBatteryVoltage() != other.getBatteryVoltage()) {
            return false;
        }
        String technology = getBatteryTechnology();
        String otherTechnology = other.getBatteryTechnology();
        if (technology == null ? otherTechnology != null : !technology.equals(otherTechnology)) {
            return false;
        }
        if (getBatteryLevel() != other.getBatteryLevel()) {
            return false;
        }
        if (getBatteryScale() != other.getBatteryScale()) {
            return false;
        }
        if (getBatteryTemperature() != other.getBatteryTemperature()) {
            return false;
        }
        BroadcastReceiver receiver = getBatInfoReceiver();
        BroadcastReceiver otherReceiver = other.getBatInfoReceiver();
        if (receiver == null ? otherReceiver != null : !receiver.equals(otherReceiver)) {
            return false;
        }
        return true;
    }

    /**
     * A subclass that adds fields should override this to accept only its own type, so a base
     * helper never equals it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof BatteryHelper;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Folds each field in the same order as equals, as result * 59 + value, with int overflow
        // wrapping. Example: plugged 2 gives 1 * 59 + 2 = 61, then status 3 gives 61 * 59 + 3 =
        // 3602.
        int result = 1;
        result = result * PRIME + getBatteryPlugged();
        result = result * PRIME + getBatteryStatus();
        result = result * PRIME + getBatteryHealth();
        // A boolean contributes 79 or 97 and a null reference contributes 43, so these cases still
        // change the hash.
        result = result * PRIME + (isBatteryPresent() ? 79 : 97);
        result = result * PRIME + getBatteryVoltage();
        String technology = getBatteryTechnology();
        result = result * PRIME + (technology == null ? 43 : technology.hashCode());
        result = result * PRIME + getBatteryLevel();
        result = result * PRIME + getBatteryScale();
        result = result * PRIME + getBatteryTemperature();
        BroadcastReceiver receiver = getBatInfoReceiver();
        result = result * PRIME + (receiver == null ? 43 : receiver.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Some labels (batteryPlu, batteryvol, batttemp) differ from the getter names, so search
        // the output by these labels.
        return "BatteryHelper(batteryPlu=" + getBatteryPlugged() + ", batteryStaus=" + getBatteryStatus()
                + ", batteryHealth=" + getBatteryHealth() + ", batterypresent=" + isBatteryPresent()
                + ", batteryvol=" + getBatteryVoltage() + ", batterytechnology=" + getBatteryTechnology()
                + ", batteryLevel=" + getBatteryLevel() + ", batteryScale=" + getBatteryScale()
                + ", batttemp=" + getBatteryTemperature() + ", mBatInfoReceiver=" + getBatInfoReceiver() + ")";
    }
}
