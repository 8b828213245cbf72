// Stand-in for Google Play services analytics (com.google.android.gms.analytics), which no
// registry here serves whole (play-services-analytics-impl is refused): it sends nothing, and
// logs each report so that a run can see it.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	
	private static final String TAG = "GoogleAnalytics";
	private static GoogleAnalytics instance;
	
	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}
	
	/**
	 * configResId is only logged here, whereas the library returns a tracker configured from that
	 * XML resource.
	 */
	public Tracker newTracker(int configResId) {
		Log.i(TAG, "newTracker " + configResId);
		return new Tracker();
	}
	
	public void reportActivityStart(Activity activity) {
		Log.i(TAG, "reportActivityStart " + activity.getClass().getSimpleName());
	}
	
	public void reportActivityStop(Activity activity) {
		Log.i(TAG, "reportActivityStop " + activity.getClass().getSimpleName());
	}
	
}
