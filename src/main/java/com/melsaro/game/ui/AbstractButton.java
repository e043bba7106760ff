/*
 * A drawable with an id and a pressed flag. TouchChecker sets the flag, and subclasses draw
 * according to it.
 */
package com.melsaro.game.ui;

import com.melsaro.game.drawable.AbstractDrawable;

public abstract class AbstractButton extends AbstractDrawable {
	protected int _id;
	protected boolean _pressed;

	public int getId() {
		return _id;
	}

	public boolean isPressed() {
		return _pressed;
	}

	public void setPressed(boolean p) {
		_pressed = p;
	}
}
