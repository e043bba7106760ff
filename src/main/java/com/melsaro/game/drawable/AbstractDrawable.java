/*
 * Gives every drawable a position, size, anchor and visibility. drawing moves the GL origin to the
 * box's corner so that subclasses draw from (0, 0), and contains uses the same box for hit tests.
 */
package com.melsaro.game.drawable;

import javax.microedition.khronos.opengles.GL10;

/** A thing drawn at a position; its box starts at position - anchor * size (anchor (_ax, _ay), fractions of its size). */
public abstract class AbstractDrawable {
	protected float _x, _y, _width, _height, _ax, _ay;
	protected boolean _visiable = true;

	public void setPosition(float x, float y) {
		_x = x;
		_y = y;
	}

	public float getX() {
		return _x;
	}

	public float getY() {
		return _y;
	}

	public float getWidth() {
		return _width;
	}

	public float getHeight() {
		return _height;
	}

	public boolean isVisiable() {
		return _visiable;
	}

	public void setVisiable(boolean v) {
		_visiable = v;
	}

	public void drawing(GL10 gl) {
		if (_visiable) {
			gl.glPushMatrix();
			// The matrix push and pop keep this move from reaching the next drawable.
			gl.glTranslatef(_x - _ax * _width, _y - _ay * _height, 0);
			draw(gl);
			gl.glPopMatrix();
		}
	}

	protected abstract void draw(GL10 gl);

	public float toLocalX(float x) {
		// With _x 300, width 100 and _ax 0.5, the box spans 250 to 350, and x 260 maps to 10.
		return x - _x + _ax * _width;
	}

	public float toLocalY(float y) {
		return y - _y + _ay * _height;
	}

	public boolean contains(float x, float y) {
		x = toLocalX(x);
		y = toLocalY(y);
		// Edges count as inside, and visibility is not checked.
		return x >= 0 && y >= 0 && x <= _width && y <= _height;
	}
}
