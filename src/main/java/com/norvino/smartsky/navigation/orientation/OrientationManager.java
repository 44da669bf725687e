/*
 * Turns accelerometer and magnetic-field readings into device pitch and roll and pushes them to
 * one Listener. startListening registers this object for both sensors. Each onSensorChanged call
 * smooths the new reading into the shared acceleration or magnetic array. Once both arrays have
 * data, it builds a rotation matrix for updateOrientation, which remaps the axes for the display
 * rotation and reports the result. stopListening unregisters this object and clears the listener,
 * so any late events are ignored.
 */
package com.norvino.smartsky.navigation.orientation;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Surface;
import android.view.WindowManager;

public class OrientationManager implements SensorEventListener {
    /**
     * Given to registerListener as a sampling period in microseconds, so roughly one event every
     * 16 ms per sensor.
     */
    private static final int SENSOR_DELAY_MICROS = 16 * 1000; // 16ms
    private final WindowManager mWindowManager;
    private final SensorManager mSensorManager;
    private final Sensor gyroscopeSensor;
    private final Sensor magneticSensor;
    private final Sensor accelerometerSensor;
    private Listener orientationListener;
    /**
     * Shared by both sensors and starts at 0, the value of SENSOR_STATUS_UNRELIABLE, so all events
     * are dropped until onAccuracyChanged reports another accuracy.
     */
    private int mLastAccuracy;

    /**
     * Both flags must be true before a matrix is computed, so the first result waits for at least
     * one event from each sensor.
     */
    private boolean hasAcceleration = false;
    private boolean hasMagnetic = false;

    /**
     * Filtered readings start at zero and are updated in place, so early values lag well behind
     * the real readings.
     */
    private float[] acceleration = new float[3];
    private float[] magnetic = new float[3];
    private float[] rotation = new float[3];

    /**
     * Output buffers for getRotationMatrix, reused on every event.
     */
    private float[] R = new float[9];
    private float[] I = new float[9];

    // Smoothing factor of the low-pass filter applied to sensor values
    private static final float alpha = 0.97f;

    public OrientationManager(Activity activity) {
        mWindowManager = activity.getWindow().getWindowManager();
        mSensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        gyroscopeSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        accelerometerSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magneticSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    /**
     * Starts listening to sensors.
     */
    public void startListening(final Listener listener) {
        // Passing the same listener again returns early so the sensors are not registered twice;
        // stopListening clears the field so a later restart with that listener still works.
        if (orientationListener == listener) {
            return;
        }
        orientationListener = listener;

        // If either sensor is missing, nothing is registered and the listener never receives a
        // callback.
        if (accelerometerSensor != null && magneticSensor != null) {
            mSensorManager.registerListener(this, accelerometerSensor, SENSOR_DELAY_MICROS);
            mSensorManager.registerListener(this, magneticSensor, SENSOR_DELAY_MICROS);
        }
    }

    /**
     * Stops listening to sensors.
     */
    public void stopListening() {
        mSensorManager.unregisterListener(this);
        orientationListener = null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (mLastAccuracy != accuracy) {
            mLastAccuracy = accuracy;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (orientationListener == null) {
            // Essential information not available
            return;
        }
        // Do not act unless the compass is calibrated
        if (mLastAccuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            return;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            for (int i = 0; i < acceleration.length; i++) {
                // Exponential smoothing: a previous value of 0 and a reading of 9.8 give 0.97*0 +
                // 0.03*9.8 = 0.294, so the stored value approaches the reading only over many
                // events.
                acceleration[i] = alpha * acceleration[i] + (1 - alpha) * event.values[i];
            }
            hasAcceleration = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            for (int i = 0; i < magnetic.length; i++) {
                magnetic[i] = alpha * magnetic[i] + (1 - alpha) * event.values[i];
            }
            hasMagnetic = true;
        }

        //Get rotation matrix given the gravity and geomagnetic matrices
        if (hasAcceleration && hasMagnetic) {
            // getRotationMatrix returns false when the inputs cannot yield a matrix, for example
            // near free fall; that update is then skipped.
            if (SensorManager.getRotationMatrix(R, I, acceleration, magnetic)) {
                updateOrientation(R);
            }
        }
    }

    private void updateOrientation(float[] rotationMatrix) {
        float[] orientation = new float[3];
        float[] outR = new float[9];
        // In the natural orientation, X is kept and Z becomes the new Y axis; each other case
        // turns that pair to match the display rotation.
        int rotation = mWindowManager.getDefaultDisplay().getRotation();
        int axisX = SensorManager.AXIS_X;
        int axisY = SensorManager.AXIS_Z;
        switch (rotation) {
            case Surface.ROTATION_90:
                axisX = SensorManager.AXIS_Z;
                axisY = SensorManager.AXIS_MINUS_X;
                break;
            case Surface.ROTATION_180:
                axisX = SensorManager.AXIS_MINUS_X;
                axisY = SensorManager.AXIS_MINUS_Z;
                break;
            case Surface.ROTATION_270:
                axisX = SensorManager.AXIS_MINUS_Z;
                axisY = SensorManager.AXIS_X;
                break;
            default:
                break;
        }
        SensorManager.remapCoordinateSystem(rotationMatrix, axisX, axisY, outR);
        SensorManager.getOrientation(outR, orientation);
        // getOrientation fills azimuth, pitch and roll in radians; only pitch and roll are used,
        // each multiplied by -57, so 0.5 becomes -28.5.
        float pitch = orientation[1] * -57;
        float roll = orientation[2] * -57;
        orientationListener.onOrientationChanged(pitch, roll);
    }


    /**
     * Only one listener is held at a time, and it receives the scaled pitch and roll from
     * updateOrientation.
     */
    public interface Listener {
        void onOrientationChanged(float pitch, float roll);
    }
}
