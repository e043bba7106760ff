/*
 * Draws one texture at its local origin, with the drawable sized to that texture.
 */
package com.melsaro.game.drawable.frame;

import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.textures.Texture;

import javax.microedition.khronos.opengles.GL10;

public class Frame extends AbstractDrawable {
	protected Texture _texture;

	public Frame(Texture t) {
		setTexture(t);
	}

	public void setTexture(Texture t) {
		// Width and height follow each new texture, so hit tests and anchors change with it.
		_texture = t;
		_width = t.getWidth();
		_height = t.getHeight();
	}

	@Override
	protected void draw(GL10 gl) {
		_texture.draw(gl, 0, 0);
	}
}
