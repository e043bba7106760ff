/*
 * Results panel drawn over the cover's moving layer, which the constructor receives. setResult
 * fills the time and coin texts and the place that drawComponent reads. onShow asks the activity
 * for the rating prompt by message, and continue or back returns to scene 2.
 */
package com.game.resources.game.scene;

import com.game.resources.game.model.GameContext;
import com.game.resources.game.speedhiker.GameActivity;
import com.melsaro.D;
import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.drawable.frame.NinePatch;
import com.melsaro.game.font.frame.PlainText;
import com.melsaro.game.ui.AbstractButton;
import com.melsaro.game.ui.Button;
import com.melsaro.game.widget.TouchChecker;

import javax.microedition.khronos.opengles.GL10;

/** The result of a race, shown over it: time, coins earned and, against an opponent, the place. */
public class GameOverScene extends AbstractScene implements TouchChecker.ClickListener {
	private AbstractDrawable _anima;
	private NinePatch _bg;
	private PlainText _time, _coins;
	private Button _continue;
	private int _place;

	public GameOverScene(int id, GameContext c, AbstractDrawable anima) {
		super(id, c);
		_anima = anima;
		_bg = NinePatch.create9P(c.getTexture(D.ui_gameover.BG));
		_bg.setStretch(20, 20);
		_bg.setSize(420, 300);
		// A 420 x 300 panel at x 190 leaves 190 units on either side, which centres it in the
		// 800-wide space.
		_bg.setPosition(190, 90);
		_time = CoverScene.text(c, 20, 420, 300, 0, "");
		_coins = CoverScene.text(c, 20, 420, 260, 0, "");
		_continue = CoverScene.button(c, D.ui_gameover.B_CONTINUE_01, D.ui_gameover.B_CONTINUE_02, 2, 327, 100);
		_checker = new TouchChecker(new Button[] { _continue }, this);
	}

	/** place: 0 in a training race, else 1 (won) or 2 against the opponent. */
	public void setResult(int time, int coins, int place) {
		_time.setText(GameScene.timeStr(time));
		_coins.setText(Integer.toString(coins));
		_place = place;
	}

	@Override
	public void onShow() {
		_context.sendMessage(GameActivity.PROMPT);
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		CoverScene.tap(_context);
		// Only one button exists, so its id is not checked.
		_context.showScene(2);
	}

	@Override
	public boolean onBackPressed() {
		_context.showScene(2);
		return true;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		// The moving layer is drawn first, so the panel and texts lie over it.
		_anima.drawing(gl);
		_bg.drawing(gl);
		GameScene.draw(_context, gl, D.ui_gameover.GAMEOVER, 316, 345);
		GameScene.draw(_context, gl, D.ui_gameover.LB_TIME, 230, 290);
		GameScene.draw(_context, gl, D.ui_gameover.LB_COINS, 230, 250);
		if (_place > 0) {
			// Any place other than 1, such as 2, shows the second-place sign, and 0 shows none.
			GameScene.draw(_context, gl, _place == 1 ? D.end.NL_1ST : D.end.NL_2ND, 256, 165);
		}
		_time.drawing(gl);
		_coins.drawing(gl);
		_continue.drawing(gl);
	}
}
