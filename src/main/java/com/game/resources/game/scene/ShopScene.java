/*
 * Drives the character shop. The left and right arrows browse the character list as a ring.
 * Browsing onto an unlocked character makes it the selected one at once, while a locked one shows
 * the lock and the unlock button. The unlock button opens a confirm dialog whose answer comes back
 * through doUnlock, which pays, unlocks, reselects and saves. The other buttons ask the activity
 * for name input, start a training race, or open the race and charging scenes. The coin counter is
 * refreshed from the data every frame.
 */
package com.game.resources.game.scene;

import android.view.MotionEvent;

import com.game.resources.game.GameDatas;
import com.game.resources.game.model.GameContext;
import com.game.resources.game.speedhiker.GameActivity;
import com.melsaro.D;
import com.melsaro.game.archive.NinjarCharacter;
import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.drawable.LayoutUtil;
import com.melsaro.game.drawable.frame.Frame;
import com.melsaro.game.font.frame.PlainText;
import com.melsaro.game.ui.AbstractButton;
import com.melsaro.game.ui.Button;
import com.melsaro.game.ui.UnlockDialog;
import com.melsaro.game.widget.TouchChecker;

import java.util.Arrays;

import javax.microedition.khronos.opengles.GL10;

/**
 * The shop (2): the player's name, coins, the characters to pick from (a locked one is unlocked
 * for coins), and the ways to a local race, a network race and charging.
 */
public class ShopScene extends AbstractScene implements TouchChecker.ClickListener {
	Button[] _btns;
	PlainText _name;
	UnlockDialog _unlock;
	int _index;
	private PlainText _coins;
	private Frame _char, _lock;
	private AbstractDrawable[] _parts;
	private GameActivity _act;
	private GameDatas _datas;

	public ShopScene(int id, GameContext c, GameActivity act, GameDatas datas) {
		super(id, c);
		_act = act;
		_datas = datas;
		// The button ids are the cases of buttonClick; id 3 is the unlock button, which show()
		// hides for unlocked characters.
		_btns = new Button[] { CoverScene.button(c, D.ui_shop.NAME_BG, D.ui_shop.NAME_BG, 0, 20, 424),
				CoverScene.button(c, D.ui_shop.ARROW_LEFT, D.ui_shop.ARROW_LEFT_G, 1, 230, 230),
				CoverScene.button(c, D.ui_shop.ARROW_RIGHT, D.ui_shop.ARROW_RIGHT_G, 2, 535, 230),
				CoverScene.button(c, D.ui_shop.UNLOCK, D.ui_shop.UNLOCK, 3, 315, 100),
				CoverScene.button(c, D.ui_common.BT_TRAIN01, D.ui_common.BT_TRAIN02, 4, 230, 20),
				CoverScene.button(c, D.ui_common.B_RACE_01, D.ui_common.B_RACE_02, 5, 424, 20),
				CoverScene.button(c, D.ui_shop.ADD_01, D.ui_shop.ADD_02, 6, 735, 421) };
		_unlock = new UnlockDialog(c, this);
		// Centres the dialog's middle on the shop's middle.
		LayoutUtil.layout(_unlock, 0.5f, 0.5f, this, 0.5f, 0.5f, 0, 0);
		_parts = new AbstractDrawable[] { c.createFrame(D.ui_cover.BG), CoverScene.frame(c, D.ui_shop.BG_COINS, 474, 416),
				CoverScene.frame(c, D.ui_shop.TIP_COIN, 484, 421), _coins = CoverScene.text(c, 24, 535, 442, 0, ""),
				_char = CoverScene.frame(c, D.ninjar_cowboy.SITE, 300, 150),
				_lock = CoverScene.frame(c, D.ui_shop.LOCK, 375, 227) };
		// Drawn after the buttons, so the name shows over the NAME_BG button.
		_name = CoverScene.text(c, 20, 91, 442, 0.5f, "");
		_checker = new TouchChecker(_btns, this);
		// The selected character has to be one of getCharacters(), since show() indexes the list
		// with this result.
		_index = Arrays.asList(datas.getCharacters()).indexOf(datas.getSelected());
		show();
	}

	/** Shows the browsed character; an unlocked one becomes the selected one. */
	private void show() {
		NinjarCharacter c = _datas.getCharacters()[_index];
		// The texture id puts the component id in the high 16 bits and SITE's index in the low
		// ones.
		_char.setTexture(_context.getTexture((c.getComponentId() << 16) + (D.ninjar_cowboy.SITE & 0xffff)));
		_lock.setVisiable(!c.isUnlocked());
		_btns[3].setVisiable(!c.isUnlocked());
		if (c.isUnlocked()) {
			// Only unlocked characters become selected, so while locked ones are browsed the
			// selection stays on the last unlocked one.
			_datas.select(_index);
		}
	}

	public void onUserInput(String name) {
		_name.setText(name.length() == 0 ? "NONAME" : name);
	}

	/** Pays for and unlocks c, or opens charging when the coins do not suffice. */
	public void doUnlock(NinjarCharacter c) {
		// The branch follows pay's result: true unlocks the character, false sends the player to
		// charging.
		if (_datas.getCoins().pay(c.getUnlockCost())) {
			c.setUnlocked(true);
			// The index is taken again from c, so the view lands on the bought character.
			_index = Arrays.asList(_datas.getCharacters()).indexOf(c);
			show();
			// Saved only on success; a failed payment changes nothing in this method.
			_datas.save(_act);
		} else {
			_context.showScene(5);
		}
	}

	@Override
	public void onShow() {
		// Refreshes the lock and the selection whenever the shop comes back into view, for example
		// after charging.
		show();
	}

	@Override
	protected void drawComponent(GL10 gl) {
		// Read every frame, so a charge or a payment shows with no extra notification.
		_coins.setText(Integer.toString(_datas.getCoins().getValue()));
		CoverScene.draw(gl, _parts);
		CoverScene.draw(gl, _btns);
		_name.drawing(gl);
		_unlock.drawing(gl);
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent e) {
		// The unlock dialog lies on top and takes the touches that fall on it.
		return _unlock.onTouch(x, y, e) || _checker.onTouch(x, y, e);
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		CoverScene.tap(_context);
		NinjarCharacter[] cs = _datas.getCharacters();
		switch (btn.getId()) {
		case 0:
			_context.sendMessage(GameActivity.ACTION_INPUT);
			break;
		case 1:
			// Adding the length before the modulo keeps the result non negative: with 4
			// characters, index 0 goes to 3.
			_index = (_index + cs.length - 1) % cs.length;
			show();
			break;
		case 2:
			// Wraps from the last character back to 0.
			_index = (_index + 1) % cs.length;
			show();
			break;
		case 3:
			_unlock.showConfirm(cs[_index]);
			break;
		case 4:
			((GameScene) _context.getScene(0)).startLocal();
			// The race scene was reset and given a random map just before it is shown.
			_context.showScene(0);
			break;
		case 5:
			_context.showScene(7);
			break;
		default:
			// Id 6, the add button, and any other id open charging (scene 5).
			_context.showScene(5);
		}
	}

	@Override
	public boolean onBackPressed() {
		_context.showScene(1);
		return true;
	}
}
