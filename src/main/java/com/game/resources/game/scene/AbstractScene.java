/*
 * Base of every screen: it takes the 800 x 480 design size, keeps its id and GameContext, and by
 * default does nothing on show or hide.
 */
package com.game.resources.game.scene;

import android.view.MotionEvent;

import com.game.resources.game.Screen;
import com.game.resources.game.model.GameContext;
import com.melsaro.game.drawable.container.CombineDrawable;
import com.melsaro.game.widget.TouchChecker;

/** A full-screen view of the game, registered in its GameContext by id. */
public abstract class AbstractScene extends CombineDrawable {
	public int _id;
	protected GameContext _context;
	/** The scene's buttons, if it has any: they get its touches. */
	protected TouchChecker _checker;

	public AbstractScene(int id, GameContext c) {
		_id = id;
		_context = c;
		_width = Screen._current.getWidth();
		_height = Screen._current.getHeight();
	}

	public int getId() {
		return _id;
	}

	public GameContext getGameContext() {
		return _context;
	}

	public void onShow() {
	}

	public void onHide() {
	}

	public boolean onTouch(float x, float y, MotionEvent e) {
		// Touches go to _checker when it is set; a scene without one reports every touch as
		// unhandled.
		return _checker != null && _checker.onTouch(x, y, e);
	}

	public boolean onBackPressed() {
		// false means the scene leaves the back key unhandled.
		return false;
	}
}
