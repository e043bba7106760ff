/*
 * Waiting screen for a network race. onShow starts a TaskManager request with this scene as the
 * listener, and onTaskDone then either shows an error sign or hands the answer to scene 0 and
 * switches to it. Cancel and the back key both return to scene 2, and once the scene is hidden,
 * later answers are dropped.
 */
package com.game.resources.game.scene;

import android.os.SystemClock;
import com.game.resources.game.model.GameContext;
import com.game.resources.game.speedhiker.GameActivity;
import com.game.resources.game.speedhiker.NetParam;
import com.game.resources.utils.net.TaskManager;
import com.melsaro.D;
import com.melsaro.game.drawable.frame.NinePatch;
import com.melsaro.game.ui.AbstractButton;
import com.melsaro.game.ui.Button;
import com.melsaro.game.widget.TouchChecker;

import java.util.Map;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/** Asks the server for an opponent's race on a random map and starts a race against it. */
public class AutoMatchScene extends AbstractScene implements TaskManager.Listener, TouchChecker.ClickListener {
	private NinePatch _bg;
	private Button _cancel;
	private boolean _shown, _error;

	public AutoMatchScene(int id, GameContext c) {
		super(id, c);
		_bg = QuitDialog.panel(c);
		_cancel = CoverScene.button(c, D.ui_connect.BT_CANCEL01, D.ui_connect.BT_CANCEL02, 2, 327, 160);
		_checker = new TouchChecker(new Button[] { _cancel }, this);
	}

	@Override
	public void onShow() {
		_shown = true;
		_error = false;
		GameActivity a = (GameActivity) _context.getContext();
		// nextInt(4) draws the map number from 0 to 3.
		TaskManager.randomReport(this, a, a.getDeviceid(), new Random().nextInt(4));
	}

	@Override
	public void onHide() {
		_shown = false;
	}

	@Override
	public void onTaskDone(int function, int error, Map<String, String> answer) {
		// An answer that comes after cancel is ignored.
		if (!_shown) {
			return;
		}
		if (error != NetParam.ERROR_OK) {
			_error = true;
			return;
		}
		((GameScene) _context.getScene(0)).startNetwork(answer);
		// This comes after startNetwork, so scene 0 already holds the answer when its onShow runs.
		_context.showScene(0);
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		CoverScene.tap(_context);
		_context.showScene(2);
	}

	@Override
	public boolean onBackPressed() {
		_context.showScene(2);
		return true;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		_bg.drawing(gl);
		if (_error) {
			GameScene.draw(_context, gl, D.ui_connect.ERROR, 271, 270);
		} else {
			GameScene.draw(_context, gl, D.ui_connect.AUTO_BG, 225, 235);
			GameScene.draw(_context, gl, D.ui_connect.AUTO, 290, 265);
			// The waiting sign's dots come and go.
			for (int i = 0; i < SystemClock.uptimeMillis() / 300 % 4; i++) {
				// The dot count steps every 300 ms through 0 to 3; at an uptime of 1000 ms it is
				// 3, which draws dots at x 512, 528 and 544.
				GameScene.draw(_context, gl, D.ui_connect.AUTO_02, 512 + i * 16, 270);
			}
		}
		_cancel.drawing(gl);
	}
}
