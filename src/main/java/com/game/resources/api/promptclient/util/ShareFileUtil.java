/*
 * Makes a bundled asset readable as a real file for sharing by streaming it into a same-named file
 * in the external files folder, overwriting any earlier copy.
 */
package com.game.resources.api.promptclient.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ShareFileUtil {
	/** Copies the asset into the app's external files folder, which other apps can read; null on failure. */
	public static File getShareFileFromAsset(Context context, String asset) {
		File file = new File(context.getExternalFilesDir(null), asset);
		try (InputStream in = context.getAssets().open(asset); OutputStream out = new FileOutputStream(file)) {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			return file;
		} catch (Exception e) {
			// Any failure, in opening or in copying, ends here, and ShareUtil.share takes the null
			// as nothing to share.
			return null;
		}
	}
}
