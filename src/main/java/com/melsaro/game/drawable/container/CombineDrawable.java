/*
 * Turns the drawable's draw step into drawComponent, so subclasses draw their parts in the space
 * that drawing has already moved to the box corner.
 */
package com.melsaro.game.drawable.container;

import com.melsaro.game.drawable.AbstractDrawable;

import javax.microedition.khronos.opengles.GL10;

/** A drawable made of parts that its subclass draws in its own space. */
public abstract class CombineDrawable extends AbstractDrawable {
	@Override
	protected void draw(GL10 gl) {
		drawComponent(gl);
	}

	protected abstract void drawComponent(GL10 gl);
}
