/*
 * Turns touch events into presses and clicks on a fixed array of buttons. Every event walks all
 * the buttons and calls the listener at most once per button.
 */
package com.melsaro.game.widget;

import android.view.MotionEvent;

import com.melsaro.game.ui.AbstractButton;

/**
 * Presses a visible button under a finger going down, releases it when the finger leaves, clicks it on release over it.
 * Another finger's down or up (x, y: that finger) acts only on the button under it; moves are followed with one finger only.
 */
public class TouchChecker {
	public interface ClickListener {
		void buttonClick(AbstractButton btn);
	}

	private final AbstractButton[] _btns;
	private final ClickListener _l;

	public TouchChecker(AbstractButton[] btns, ClickListener l) {
		_btns = btns;
		_l = l;
	}

	/** Returns whether (x, y) is on a visible button. */
	public boolean onTouch(float x, float y, MotionEvent e) {
		int a = e.getActionMasked();
		boolean hit = false;
		boolean other = a == MotionEvent.ACTION_POINTER_DOWN || a == MotionEvent.ACTION_POINTER_UP;
		for (AbstractButton b : _btns) {
			boolean in = b.isVisiable() && b.contains(x, y);
			hit |= in;
			// On a second finger's down or up, buttons away from that finger keep their state, so
			// the first finger's press survives.
			if (other && !in) {
				continue;
			}
			if (a == MotionEvent.ACTION_DOWN || a == MotionEvent.ACTION_POINTER_DOWN) {
				b.setPressed(in);
			} else if (a != MotionEvent.ACTION_MOVE || !in && e.getPointerCount() == 1) {
				// A click needs the press still set when the finger lifts over the same button.
				boolean click = in && (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_POINTER_UP) && b.isPressed();
				b.setPressed(false);
				if (click)
					_l.buttonClick(b);
			}
		}
		return hit;
	}
}
