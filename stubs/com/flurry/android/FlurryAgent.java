// Stand-in for the analytics library's agent: writes sessions and events to android.util.Log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
	public static final String TAG = "FlurryAgent";

	/**
	 * apiKey is ignored here; the real agent starts an analytics session that it reports.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i(TAG, "session start " + context.getPackageName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session end " + context.getPackageName());
	}

	public static void logEvent(String event, Map<String, String> params) {
		Log.i(TAG, event + " " + params);
	}
}
