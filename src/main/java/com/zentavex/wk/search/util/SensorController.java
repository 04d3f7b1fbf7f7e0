/*
 * Owns two accelerometer registrations and the flags they share. OrientationListener posts angles
 * to the handler, while RotationListener updates sensorFlag and can register the orientation
 * listener again. initSensor must run first; before it, the register and unregister methods do
 * nothing because the managers are null. Both flags start true, so OrientationListener stays
 * silent until a caller changes stretchFlag or RotationListener changes sensorFlag.
 */
package com.zentavex.wk.search.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;

public class SensorController {
    private RotationListener rotationListener;
    private Context context;
    private Handler handler;
    /**
     * Package-private so that RotationListener can register orientationListener again through it.
     */
    SensorManager sensorManager;
    private SensorManager secondSensorManager;
    Sensor accelerometer;
    private Sensor secondAccelerometer;
    OrientationListener orientationListener;
    /**
     * Public and read directly by both listeners; the getters and setters access these same
     * fields.
     */
    public boolean sensorFlag = true;
    public boolean stretchFlag = true;
    public boolean reverseFlag = false;

    public SensorController(Context context, Handler handler) {
        super();
        this.context = context;
        this.handler = handler;
    }

    public boolean getReverse_flag() {
        return reverseFlag;
    }

    public boolean getSensor_flag() {
        return sensorFlag;
    }

    public boolean getStretch_flag() {
        return stretchFlag;
    }

    public void initSensor() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        orientationListener = new OrientationListener(this, handler);
        sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);

        // The rotation listener is registered through a second manager handle and sensor, obtained
        // the same way as the first.
        secondSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        secondAccelerometer = secondSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        rotationListener = new RotationListener(this);
        secondSensorManager.registerListener(rotationListener, secondAccelerometer,
                SensorManager.SENSOR_DELAY_UI);

    }

    public void registerAllSensor() {
        if (sensorManager != null) {
            sensorManager.registerListener(orientationListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            secondSensorManager.registerListener(rotationListener, secondAccelerometer,
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void setReverse_flag(boolean reverse_flag) {
        this.reverseFlag = reverse_flag;
    }

    public void setSensor_flag(boolean sensor_flag) {
        this.sensorFlag = sensor_flag;
    }

    public void setStretch_flag(boolean stretch_flag) {
        this.stretchFlag = stretch_flag;
    }

    public void unregisterAllSensor() {
        if (sensorManager != null && secondSensorManager != null) {
            sensorManager.unregisterListener(orientationListener);
            secondSensorManager.unregisterListener(rotationListener);
        }
    }

    /**
     * Removes only the orientation listener. The rotation listener keeps running and registers the
     * orientation listener again when sensorFlag equals stretchFlag.
     */
    public void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(orientationListener);
        }
    }

}
