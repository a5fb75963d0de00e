package com.fast.hdvideo.converter.pstr;

import android.app.Activity;
import android.util.Log;

/**
 * Stands in for the analytics service, which the app does not include: it logs each event.
 */
public class AnalyticsHelper {

	public static void track(Activity activity, String category, String label) {
		// One log line per event under the tag "Analytics"; activity must not be null.
		Log.i("Analytics", activity.getClass().getSimpleName() + ": " + category + " / " + label);
	}
}
