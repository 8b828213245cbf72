package com.lannolix.gtacheats;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder for analytics trackers. initialize must run exactly once before
 * getInstance, and a second call throws IllegalStateException.
 */
public final class AnalyticsTrackers {
	
	public static enum Target {APP}
	
	private static AnalyticsTrackers instance;
	
	public static synchronized void initialize(Context context) {
		if (instance != null)
			throw new IllegalStateException("Extra call to initialize analytics trackers");
		
		instance = new AnalyticsTrackers(context);
	}
	
	public static synchronized AnalyticsTrackers getInstance() {
		if (instance == null)
			throw new IllegalStateException("Call initialize() before getInstance()");
		
		return instance;
	}
	
	private final Map<Target, Tracker> trackers = new HashMap<Target, Tracker>();
	private final Context appContext;
	
	/**
	 * Only the application context is kept, so the static instance does not hold the Activity that
	 * created it.
	 */
	private AnalyticsTrackers(Context context) {
		appContext = context.getApplicationContext();
	}
	
	/**
	 * Trackers are created lazily, one per Target, and cached. The method is synchronized so
	 * concurrent first calls create only one.
	 */
	public synchronized Tracker getTracker(Target target) {
		if (!trackers.containsKey(target)) {
			Tracker tracker = null;
			
			switch (target) {
				case APP:
					tracker = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.app_tracker);
					trackers.put(target, tracker);
					break;
				
				// Add more trackers here if you need, and update the Target enum above
				
				default:
					throw new IllegalArgumentException("Unhandled analytics target " + target);
			}
		}
		
		return trackers.get(target);
	}
	
}
