/*
 * Converts accelerometer readings into a screen angle from 0 to 359 degrees, or -1 when the device
 * lies too flat to tell. The angle is posted to the handler as message 888 with the value in arg1.
 * The listener reads the shared SensorController flags and posts nothing while sensorFlag equals
 * stretchFlag.
 */
package com.zentavex.wk.search.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

public class OrientationListener implements SensorEventListener {

	final SensorController controller;
	private Handler handler;

	public OrientationListener(SensorController controller, Handler handler) {
		super();
		this.controller = controller;
		this.handler = handler;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		int orientation = -1;
		if (controller.sensorFlag == controller.stretchFlag) {
			return;
		}
		float x = -event.values[0];
		float y = -event.values[1];
		float z = -event.values[2];
		float magnitude = x * x + y * y;

		// Flatness test: 4(x²+y²) ≥ z² means the horizontal part of gravity is at least half the
		// vertical part; otherwise orientation stays -1.
		if (magnitude * 4 >= z * z) {

			float oneEightyOverPi = 57.29577957855f;
			// Example: values (9.8, 0, 0) negate to x=-9.8, y=0, atan2 gives 180 degrees, and
			// 90-180 = -90 wraps to 270. Values (0, 9.8, 0) give 90 degrees and an orientation of
			// 0.
			float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
			orientation = 90 - Math.round(angle);
			while (orientation >= 360) {
				orientation -= 360;
			}
			while (orientation < 0) {
				orientation += 360;
			}
		}
		if (handler != null) {
			handler.obtainMessage(888, orientation, 0)
					.sendToTarget();
		}

	}

}
