/*
 * gen inflates the main layout, addFullScreenView slots a view beneath what it already holds, and
 * root returns the result to set as content.
 */
package com.game.resources.game;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.game.resources.game.speedhiker.R;

/** The screen: the main layout (the ad area) with a full-screen view beneath it. */
public class LayoutFactory {
	private final ViewGroup _root;

	private LayoutFactory(ViewGroup root) {
		_root = root;
	}

	public static LayoutFactory gen(Activity a) {
		return new LayoutFactory((ViewGroup) a.getLayoutInflater().inflate(R.layout.main, null));
	}

	public LayoutFactory addFullScreenView(View v, int id) {
		v.setId(id);
		// Index 0 makes the view the first child, so it is drawn first and the layout's other
		// views appear on top of it.
		_root.addView(v, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return this;
	}

	public View root() {
		return _root;
	}
}
