// Stand-in for the ad network's poster manager: it shows no poster and only logs that it was created.
package com.imadpush.ad.poster;

import android.app.Activity;
import android.util.Log;

public class AppPosterManager {
	public AppPosterManager(Activity activity, boolean enabled) {
		Log.i("AppPosterManager", "created for " + activity.getPackageName() + ", enabled " + enabled);
	}
}
