/*
 * Finds this app's own market page from its package name and opens it, and swallows the failure
 * when no app handles market links.
 */
package com.game.resources.api.promptclient.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class RateUtil {
	/** Opens the game's page in the market. */
	public static void Rate(Activity activity) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			// no market app: nothing opens
		}
	}
}
