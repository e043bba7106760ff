/*
 * Fixes the design size at 800 by 480 for rendering, touch mapping and scenes.
 */
package com.game.resources.game;

/** The design space that scenes lay out in: 800 x 480, origin bottom-left. */
public class Screen {
	public static Screen _current = new Screen();

	public int getWidth() {
		return 800;
	}

	public int getHeight() {
		return 480;
	}
}
