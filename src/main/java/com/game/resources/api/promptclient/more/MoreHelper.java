/*
 * Opens the app market's search for everything listed under the publisher id that the AdController
 * gives. Without a market app, the intent fails quietly and nothing opens.
 */
package com.game.resources.api.promptclient.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.game.resources.game.speedhiker.AdController;

public class MoreHelper {
	/** Opens the market's list of the publisher's games. */
	public static void showMoreGames(Activity activity, AdController ads) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:" + ads.getPublisherId())));
		} catch (ActivityNotFoundException e) {
			// no market app: nothing opens
		}
	}
}
