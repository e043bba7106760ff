/*
 * Shows the help picture with a single next button, whose target scene is set from outside and
 * starts as scene 1.
 */
package com.game.resources.game.scene;

import com.game.resources.game.model.GameContext;
import com.game.resources.game.speedhiker.GameActivity;
import com.melsaro.D;
import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.ui.AbstractButton;
import com.melsaro.game.ui.Button;
import com.melsaro.game.widget.TouchChecker;

import javax.microedition.khronos.opengles.GL10;

/** The help picture (8); next leads to the scene given by setNext. */
public class HelpScene extends AbstractScene implements TouchChecker.ClickListener {
	Button[] _btns;
	private AbstractDrawable[] _parts;
	/**
	 * The scene the next button opens; callers set it before this scene is shown.
	 */
	private int _next = 1;

	public HelpScene(int id, GameContext c) {
		super(id, c);
		// The cover background is drawn first, then the help picture at (37, 110).
		_parts = new AbstractDrawable[] { c.createFrame(D.ui_cover.BG), CoverScene.frame(c, D.help.HELPPIC, 37, 110) };
		_btns = new Button[] { CoverScene.button(c, D.help.BT_NEXT_01, D.help.BT_NEXT_02, 0, 624, 30) };
		_checker = new TouchChecker(_btns, this);
	}

	public void setNext(int next) {
		_next = next;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		CoverScene.draw(gl, _parts);
		CoverScene.draw(gl, _btns);
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		CoverScene.tap(_context);
		// Leaving for the shop ends the first play, so the shop opens directly from now on.
		if (_next == 2) {
			((GameActivity) _context.getContext()).saveFirstPlay();
		}
		_context.showScene(_next);
	}

	@Override
	public boolean onBackPressed() {
		// Back ignores _next and always opens scene 1.
		_context.showScene(1);
		return true;
	}
}
