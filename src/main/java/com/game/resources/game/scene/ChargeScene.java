/*
 * Shop screen listing six coin packs with their prices. AMOUNTS, CENTS and ICONS are indexed
 * alike, and a buy button's id is that same index, which goes to the activity in a CHARGE message.
 * createCost and getCostCents read the same tables by index. Button 6 and the back key return to
 * scene 2.
 */
package com.game.resources.game.scene;

import com.game.resources.game.Cost;
import com.game.resources.game.GameDatas;
import com.game.resources.game.model.GameContext;
import com.game.resources.game.speedhiker.GameActivity;
import com.melsaro.D;
import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.font.frame.PlainText;
import com.melsaro.game.ui.AbstractButton;
import com.melsaro.game.ui.Button;
import com.melsaro.game.widget.TouchChecker;

import javax.microedition.khronos.opengles.GL10;

/** Charging (5): the items of GameActivity.ITEMS, in order, with their coins and prices. */
public class ChargeScene extends AbstractScene implements TouchChecker.ClickListener {
	private static final int[] AMOUNTS = { 1000, 2500, 6000, 15000, 40000, 100000 };
	private static final int[] CENTS = { 99, 199, 399, 799, 1999, 4999 };
	private static final int[] ICONS = { D.ui_charge.G_01, D.ui_charge.G_02, D.ui_charge.G_03, D.ui_charge.M_01,
			D.ui_charge.M_02, D.ui_charge.M_03 };
	Button[] _btns = new Button[7];
	/**
	 * There are 3 fixed parts plus 3 per item, so 3 + 6 × 3 = 21 slots.
	 */
	private AbstractDrawable[] _parts = new AbstractDrawable[21];
	private PlainText _coins;
	private GameDatas _datas;

	public ChargeScene(int id, GameContext c, GameDatas datas) {
		super(id, c);
		_datas = datas;
		_parts[0] = c.createFrame(D.ui_cover.BG);
		_parts[1] = CoverScene.frame(c, D.ui_charge.TITLE, 209, 400);
		_parts[2] = _coins = CoverScene.text(c, 24, 780, 370, 1, "");
		for (int i = 0; i < ICONS.length; i++) {
			// The columns are 130 units apart starting at x = 75, so the last item sits at 725.
			int x = 75 + i * 130;
			_parts[3 + i * 3] = CoverScene.frame(c, ICONS[i], x - 38, 250);
			_parts[4 + i * 3] = CoverScene.text(c, 22, x, 225, 0.5f, Integer.toString(AMOUNTS[i]));
			// Splits the cents into dollars and two-digit cents: 1999 gives "$19.99" and 99 gives
			// "$0.99".
			_parts[5 + i * 3] = CoverScene.text(c, 22, x, 195, 0.5f, String.format("$%d.%02d", CENTS[i] / 100, CENTS[i] % 100));
			_btns[i] = CoverScene.button(c, D.ui_charge.BT_BUY, D.ui_charge.BT_BUY, i, x - 39, 130);
		}
		_btns[6] = CoverScene.button(c, D.ui_connect.BT_CANCEL01, D.ui_connect.BT_CANCEL02, 6, 20, 20);
		_checker = new TouchChecker(_btns, this);
	}

	/** The coins of item index (as in GameActivity.ITEMS); none outside the list. */
	public static Cost createCost(int index) {
		return new Cost(index < 0 || index >= AMOUNTS.length ? 0 : AMOUNTS[index]);
	}

	/** The price of item index in cents; 0 outside the list. */
	public static int getCostCents(int index) {
		return index < 0 || index >= CENTS.length ? 0 : CENTS[index];
	}

	@Override
	protected void drawComponent(GL10 gl) {
		// The coin text is refreshed every frame, so a completed charge shows without any other
		// call.
		_coins.setText(Integer.toString(_datas.getCoins().getValue()));
		CoverScene.draw(gl, _parts);
		CoverScene.draw(gl, _btns);
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		CoverScene.tap(_context);
		// Ids 0 to 5 are purchases, and 6, the cancel button, acts as back.
		if (btn.getId() < 6) {
			_context.sendMessage(GameActivity.CHARGE, btn.getId());
		} else {
			onBackPressed();
		}
	}

	@Override
	public boolean onBackPressed() {
		_context.showScene(2);
		return true;
	}
}
