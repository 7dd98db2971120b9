/*
 * Takes a single accelerometer reading. register hooks a listener that copies the first event's
 * values and then unregisters itself, and equality and hashing compare those stored values. Until
 * the first event arrives, or when the device has no accelerometer, the reading is null.
 */
package com.zaldenix.sdk.other;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Arrays;

/*
读取加速度传感器: one reading, then the listener is taken off
 */
public class SensorHelper {
    private float[] mAcceleration;

    private final SensorEventListener mListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            // Cloned so the stored reading does not share the event's array; unregistering here
            // keeps it to one reading.
            mAcceleration = event.values.clone();
            ((SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };
    private Context mContext;

    /** Without an accelerometer the reading stays null. */
    public void register(Context context) {
        mContext = context.getApplicationContext();
        SensorManager manager = (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            manager.registerListener(mListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Two helpers with no reading yet compare equal, because Arrays.equals treats two nulls as
     * equal; hashCode then gives 0 for both.
     */
    public boolean equals(SensorHelper other) {
        return other != null && Arrays.equals(mAcceleration, other.mAcceleration);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SensorHelper && equals((SensorHelper) other);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(mAcceleration);
    }
}
