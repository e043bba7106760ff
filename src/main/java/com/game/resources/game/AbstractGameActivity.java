/*
 * Base for the game activities: on creation it drops the title bar, goes full screen and takes its
 * title from getAppName.
 */
package com.game.resources.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/** A full-screen activity without a title bar. */
public abstract class AbstractGameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must stay before any content is set, since requestWindowFeature fails after that
		// point; subclasses set their content after calling super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setTitle(getAppName());
	}

	protected abstract String getAppName();
}
