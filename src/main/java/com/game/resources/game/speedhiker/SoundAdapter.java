/*
 * Keeps one shared SoundManager built on the application context; the array order makes effect
 * index 0 menu_tap and index 1 btn_click.
 */
package com.game.resources.game.speedhiker;

import android.content.Context;

import com.game.resources.game.sound.SoundManager;

/** The one sound manager of this game's effects: raw menu_tap onward, in id order. */
public class SoundAdapter {
	private static SoundManager _instance;
	private static boolean _enabled;
	private static Context _app;

	/** A new manager when enabled changes (or the application does). */
	public static synchronized SoundManager getInstance(Context c, boolean enabled) {
		// Contexts are compared by identity, so any context of the same application reuses the
		// instance.
		if (_instance == null || _enabled != enabled || _app != c.getApplicationContext()) {
			// The old manager is released first, so its thread and pool do not outlive the
			// replacement.
			releaseInstance();
			_enabled = enabled;
			_app = c.getApplicationContext();
			_instance = new SoundManager(_app, new int[] { R.raw.menu_tap, R.raw.btn_click }, enabled);
		}
		return _instance;
	}

	public static synchronized void releaseInstance() {
		if (_instance != null) {
			_instance.release();
			_instance = null;
		}
	}
}
