package com.melsaro.game.widget;

import android.view.MotionEvent;

import com.melsaro.game.ui.AbstractButton;

/** Presses a visible button under a finger going down, releases it when the finger leaves, clicks it on release over it. */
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
		for (AbstractButton b : _btns) {
			boolean in = b.isVisiable() && b.contains(x, y);
			hit |= in;
			if (a == MotionEvent.ACTION_DOWN) {
				b.setPressed(in);
			} else if (!in || a != MotionEvent.ACTION_MOVE) {
				boolean click = in && a == MotionEvent.ACTION_UP && b.isPressed();
				b.setPressed(false);
				if (click)
					_l.buttonClick(b);
			}
		}
		return hit;
	}
}
