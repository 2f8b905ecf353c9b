/*
 * One SensorEventListener receives both sensors and keeps the latest reading of each. Once both
 * have arrived, every further event becomes a rotation matrix, then an azimuth, then a callback.
 * register and unregister bracket the listening. setListener can be called at any time, because
 * the listener is read on each event.
 */
package common.tools.base.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Compass heading from the accelerometer and magnetometer, reported as 0–360 degrees.
 */
public class CompassHelper {

    public interface CompassListener {
        void onChanged(float degree);
    }

    private final SensorManager sensorManager;
    private CompassListener listener;
    /**
     * Latest three-axis readings, overwritten in place by each event of their type and read
     * together when the matrix is built.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Stay false until each sensor has reported once, so no heading is computed from a reading
     * that never arrived.
     */
    private boolean hasGravity;
    private boolean hasGeomagnetic;

    private final SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                System.arraycopy(event.values, 0, gravity, 0, 3);
                hasGravity = true;
            } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                System.arraycopy(event.values, 0, geomagnetic, 0, 3);
                hasGeomagnetic = true;
            }
            if (!hasGravity || !hasGeomagnetic) {
                return;
            }
            float[] rotation = new float[9];
            // getRotationMatrix returns false when it cannot build a matrix from the two vectors;
            // that event then gives no callback.
            if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotation, orientation);
                // orientation[0] is the azimuth in radians between -π and π. Adding 360 before the
                // modulo brings negatives into range: -90° becomes 270°, and 90° stays 90°.
                float degree = ((float) Math.toDegrees(orientation[0]) + 360f) % 360f;
                if (listener != null) {
                    listener.onChanged(degree);
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public CompassHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setListener(CompassListener listener) {
        this.listener = listener;
    }

    public void register() {
        // Each sensor is registered separately with the same listener, which tells their events
        // apart by sensor type.
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME);
    }

    public void unregister() {
        // Removes the listener from both sensors in one call.
        sensorManager.unregisterListener(sensorListener);
    }
}
