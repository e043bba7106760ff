/*
 * Builds and shows a two-button dialog asking for a rating. The positive button hands off to
 * RateUtil.Rate, and the negative button has no listener, so it only dismisses the dialog.
 */
package com.game.resources.api.promptclient.prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.game.resources.api.promptclient.util.RateUtil;

public class PromptUtil {
	/** Asks the player to rate the game; rate opens the market page, later just closes. */
	public static void show(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Rate this game")
				.setMessage("Enjoying the game? Please rate it.")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						RateUtil.Rate(activity);
					}
				}).setNegativeButton("Later", null).show();
	}
}
