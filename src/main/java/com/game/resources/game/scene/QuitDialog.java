/*
 * A confirmation panel with OK and cancel buttons over a leave question. Each button opens the
 * scene equal to its id, and back acts as cancel. The panel builder is shared, so other dialogs
 * get the same box.
 */
package com.game.resources.game.scene;

import com.game.resources.game.model.GameContext;
import com.game.resources.game.speedhiker.R;
import com.melsaro.D;
import com.melsaro.game.drawable.frame.NinePatch;
import com.melsaro.game.ui.AbstractButton;
import com.melsaro.game.ui.Button;
import com.melsaro.game.widget.TouchChecker;

import javax.microedition.khronos.opengles.GL10;

/** Asked over a race: leave it for the shop, or go on racing. */
public class QuitDialog extends AbstractScene implements TouchChecker.ClickListener {
	private NinePatch _bg;
	private Button[] _bts;

	public QuitDialog(int id, GameContext c) {
		super(id, c);
		_bg = panel(c);
		// A button's id is the scene it leads to.
		_bts = new Button[] { CoverScene.button(c, D.ui_connect.BT_OK01, D.ui_connect.BT_OK02, 2, 239, 165),
				CoverScene.button(c, D.ui_connect.BT_CANCEL01, D.ui_connect.BT_CANCEL02, 0, 415, 165) };
		_checker = new TouchChecker(_bts, this);
	}

	/** The dialog panel, also under the auto match. */
	static NinePatch panel(GameContext c) {
		// A fixed 400 x 200 box at (200, 140); a caller can change it on the returned patch.
		NinePatch bg = NinePatch.create9P(c.getTexture(R.drawable.dialog));
		bg.setStretch(20, 48);
		bg.setSize(400, 200);
		bg.setPosition(200, 140);
		return bg;
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		CoverScene.tap(_context);
		_context.showScene(btn.getId());
	}

	@Override
	public boolean onBackPressed() {
		// Back matches the cancel button: it opens scene 0, the race.
		_context.showScene(0);
		return true;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		// The panel is drawn first, then the question and the buttons on top of it.
		_bg.drawing(gl);
		GameScene.draw(_context, gl, D.ui_connect.LEAVEORNOT, 250, 270);
		CoverScene.draw(gl, _bts);
	}
}
