/*
 * Holds the camera point, whose fields GLRender reads to offset each frame.
 */
package com.game.resources.game;

/** Where the view looks: the design point drawn at the view's bottom-left. */
public class Camera {
	float _x, _y;

	public Camera(float x, float y) {
		_x = x;
		_y = y;
	}
}
