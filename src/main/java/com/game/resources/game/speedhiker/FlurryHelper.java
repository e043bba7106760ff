/*
 * Wraps analytics calls. A session is opened and closed around a context, and each charge is
 * logged as a "charge" event.
 */
package com.game.resources.game.speedhiker;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.game.resources.game.Cost;

import java.util.HashMap;
import java.util.Map;

public class FlurryHelper {
	private static final String API_KEY = "YOUR_FLURRY_API_KEY";

	public static void start(Context context) {
		FlurryAgent.onStartSession(context, API_KEY);
	}

	public static void stop(Context context) {
		FlurryAgent.onEndSession(context);
	}

	public static void logCharge(Cost cost, int cents) {
		// Both values are sent as decimal strings: a 100 coin charge for 99 cents gives coins=100
		// and cents=99.
		Map<String, String> params = new HashMap<String, String>();
		params.put("coins", String.valueOf(cost.getValue()));
		params.put("cents", String.valueOf(cents));
		FlurryAgent.logEvent("charge", params);
	}
}
