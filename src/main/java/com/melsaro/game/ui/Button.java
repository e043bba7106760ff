/*
 * Draws the up or the down texture, chosen by the pressed flag, at (0, 0). The size used for
 * touches is the up texture's, set once in createButton.
 */
package com.melsaro.game.ui;

import com.melsaro.game.textures.Texture;

import javax.microedition.khronos.opengles.GL10;

/** A button drawn with its up texture, or its down texture while pressed. */
public class Button extends AbstractButton {
	private Texture _up, _down;

	public static Button createButton(Texture up, Texture down, int id) {
		Button b = new Button();
		b._up = up;
		b._down = down;
		b._id = id;
		b._width = up.getWidth();
		b._height = up.getHeight();
		return b;
	}

	@Override
	protected void draw(GL10 gl) {
		(_pressed ? _down : _up).draw(gl, 0, 0);
	}
}
