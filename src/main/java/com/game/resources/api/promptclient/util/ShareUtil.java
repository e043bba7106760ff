/*
 * Sends a file to the app the user picks from the system chooser, declared as a JPEG image and
 * passed as a file Uri.
 */
package com.game.resources.api.promptclient.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ShareUtil {
	/** Offers the picture to the sharing apps; nothing when there is no file. */
	public static void share(Activity activity, File file) {
		if (file == null) {
			return;
		}
		Intent send = new Intent(Intent.ACTION_SEND);
		send.setType("image/jpeg");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
		activity.startActivity(Intent.createChooser(send, null));
	}
}
