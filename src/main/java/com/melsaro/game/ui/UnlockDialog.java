/*
 * A confirmation dialog that shows a character's unlock cost and waits for OK or cancel.
 * showConfirm stores the character, writes its cost into the text and makes the dialog visible.
 * While it is visible, onTouch converts points to local coordinates and passes those inside its
 * bounds to a TouchChecker over both buttons. buttonClick unlocks through the shop scene for OK,
 * then hides the dialog and plays a click sound for either button.
 */
package com.melsaro.game.ui;

import android.view.MotionEvent;

import com.melsaro.frame.R;
import com.game.resources.game.Cost;
import com.melsaro.game.archive.NinjarCharacter;
import com.melsaro.game.drawable.LayoutUtil;
import com.melsaro.game.drawable.container.CombineDrawable;
import com.melsaro.game.drawable.frame.Frame;
import com.melsaro.game.drawable.frame.NinePatch;
import com.melsaro.game.font.FontStyle;
import com.melsaro.game.font.frame.PlainText;
import com.game.resources.game.model.GameContext;
import com.game.resources.game.scene.ShopScene;
import com.game.resources.game.speedhiker.GameActivity;
import com.melsaro.game.widget.TouchChecker;

import javax.microedition.khronos.opengles.GL10;

public class UnlockDialog extends CombineDrawable implements TouchChecker.ClickListener {
	private NinePatch _bg;
	private Frame _label;
	private Button _ok, _cancel;
	private PlainText _cost;
	private GameContext _context;
	private TouchChecker _checker;
	private ShopScene _scene;
	/**
	 * Set only by a non-null showConfirm call; read by the OK branch of buttonClick.
	 */
	private NinjarCharacter _conf;

	public UnlockDialog(GameContext c, ShopScene scene) {
		_scene = scene;
		_context = c;
		_bg = NinePatch.create9P(c.getTexture(R.drawable.dialog));
		_bg.setStretch(20, 48);
		_label = c.createFrame(R.drawable.unlock_confirm_label);
		// Ids 1 for OK and 0 for cancel are the values buttonClick switches on.
		_ok = Button.createButton(c.getTexture(R.drawable.button_ok), c
				.getTexture(R.drawable.button_ok_down), 1);
		_cancel = Button.createButton(c.getTexture(R.drawable.button_cancel), c
				.getTexture(R.drawable.button_cancel_down), 0);
		_checker = new TouchChecker(new Button[] { _ok, _cancel }, this);
		_cost = _context.getTextPool().getPlainText(
				new FontStyle(GameActivity.ARLRDBD, 21, 0xff47b2f6));
		_cost.setText("0");
		_cost.setAline(0, 0);
		// Hidden until showConfirm receives a character.
		_visiable = false;
		layout();
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		switch (btn.getId()) {
		case 0:
			break;
		case 1:
			_scene.doUnlock(_conf);
			break;
		}
		_visiable = false;
		GameActivity activity = (GameActivity) _context.getContext();
		activity.playSoundSyn(R.raw.btn_click);
	}

	private void layout() {
		float w = 380;
		float h = 200;
		_bg.setSize(w, h);
		_width = _bg.getWidth();
		_height = _bg.getHeight();
		LayoutUtil.layout(_label, 0.5f, 1, _bg, 0.5f, 1, 0, -35);
		LayoutUtil.layout(_cost, 0, 0, _label, 0, 0, 44, 5);

		// Both buttons are anchored to the background's horizontal centre, with offsets -20 and
		// 20, so they sit on either side of it.
		LayoutUtil.layout(_ok, 1, 0, _bg, 0.5f, 0, -20, 25);
		LayoutUtil.layout(_cancel, 0, 0, _bg, 0.5f, 0, 20, 25);

	}

	public boolean onTouch(float x, float y, MotionEvent event) {
		if (_visiable) {
			float localX = this.toLocalX(x);
			float localY = this.toLocalY(y);
			// Touches outside the box return false so other handlers get them; touches inside are
			// consumed even when no button is hit.
			if (localX < 0 || localX > _width || localY < 0 || localY > _height) {
				return false;
			}
			_checker.onTouch(localX, localY, event);
			return true;
		}
		return false;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		_bg.drawing(gl);
		_label.drawing(gl);
		_cost.drawing(gl);
		_ok.drawing(gl);
		_cancel.drawing(gl);
	}

	public void showConfirm(NinjarCharacter conf) {
		// A null character hides the dialog and leaves the previous _conf in place.
		if (conf == null) {
			_visiable = false;
			return;
		}
		_conf = conf;
		Cost cost = conf.getUnlockCost();
		_cost.setText(Integer.toString(cost.getValue()));
		_visiable = true;
	}

}
