/*
 * Turns rotation readings posted as messages into a requested screen orientation on
 * QuestionDetailActivity. Only messages with what 888 are handled, and arg1 carries the degrees.
 * Each matching band sets the orientation and all three orientationSensor flags together.
 */
package com.zentavex.wk.search.activity;

import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

class OrientationHandler extends Handler {
	final QuestionDetailActivity activity;
	OrientationHandler(QuestionDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 888:
			// arg1 carries the device rotation in degrees
			int orientation = message.arg1;
			// All comparisons are strict, so exactly 0, 45, 135, 225 or 315 match no branch and
			// change nothing. A value such as 90 gives reverse landscape.
			if (orientation > 45 && orientation < 135) {
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
				activity.orientationSensor.setReverse_flag(true);
				activity.orientationSensor.setSensor_flag(false);
				activity.orientationSensor.setStretch_flag(false);
			} else if (orientation > 135 && orientation < 225) {
			} else if (orientation > 225 && orientation < 315) {
				// The empty branch above leaves 135 to 225 unchanged. A value such as 270 requests
				// normal landscape and clears all three flags.
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				activity.orientationSensor.setSensor_flag(false);
				activity.orientationSensor.setStretch_flag(false);
				activity.orientationSensor.setReverse_flag(false);
			} else if ((orientation > 315 && orientation < 360)
					|| (orientation > 0 && orientation < 45)) {
				// Near upright, for example 10 or 350, portrait is requested. This is the only
				// band that sets the sensor and stretch flags to true.
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				activity.orientationSensor.setSensor_flag(true);
				activity.orientationSensor.setStretch_flag(true);
				activity.orientationSensor.setReverse_flag(false);
			}
			break;

		default:
			break;
		}
	}
}
