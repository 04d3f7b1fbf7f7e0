/*
 * Computes the same accelerometer angle as OrientationListener and uses it to set the controller's
 * sensorFlag: true near 0 degrees, false near 90 or 270. Whenever sensorFlag then equals
 * stretchFlag, it registers the orientation listener again. It posts nothing itself, so its effect
 * reaches the UI only through the flags and the other listener.
 */
package com.zentavex.wk.search.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class RotationListener implements SensorEventListener {

    final SensorController controller;

    public RotationListener(SensorController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        int orientation = -1;

        // Same angle derivation as OrientationListener: -1 when nearly flat, otherwise 0 to 359.
        float x = -event.values[0];
        float y = -event.values[1];
        float z = -event.values[2];
        float magnitude = x * x + y * y;

        if (magnitude * 4 >= z * z) {
            float oneEightyOverPi = 57.29577957855f;
            float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
            orientation = 90 - Math.round(angle);
            while (orientation >= 360) {
                orientation -= 360;
            }
            while (orientation < 0) {
                orientation += 360;
            }
        }

        // The strict bounds leave sensorFlag unchanged for -1, 0, 45, 135 through 225, and 315.
        // For example, 270 sets false, 10 sets true, and 180 keeps the previous value.
        if (orientation > 225 && orientation < 315) {
            controller.sensorFlag = false;
        } else if ((orientation > 315 && orientation < 360)
                || (orientation > 0 && orientation < 45)) {
            controller.sensorFlag = true;
        } else if (orientation > 45 && orientation < 135) {
            controller.sensorFlag = false;
        }

        // Uses the controller's package-private sensorManager, accelerometer and
        // orientationListener, which are all set by initSensor, so initSensor must have run first.
        if (controller.stretchFlag == controller.sensorFlag) {
            controller.sensorManager.registerListener(controller.orientationListener,
                    controller.accelerometer, SensorManager.SENSOR_DELAY_UI);

        }

    }
}
