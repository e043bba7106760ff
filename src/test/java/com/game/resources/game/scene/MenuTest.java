/*
 * Robolectric tests that drive the menu scenes by tapping the centre of their buttons and checking
 * scene ids. start() builds a fresh activity before each test. Button arrays are read directly,
 * and private fields are read by reflection.
 */
package com.game.resources.game.scene;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.game.resources.game.Cost;
import com.game.resources.game.model.GameContext;
import com.game.resources.game.speedhiker.AverageTime;
import com.game.resources.game.speedhiker.GameActivity;
import com.game.resources.game.speedhiker.Play;
import com.melsaro.D;
import com.melsaro.game.archive.NinjarCharacter;
import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.font.frame.PlainText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	GameActivity a;
	GameContext c;

	@Before
	public void start() {
		a = Play.start();
		c = Play.context(a);
	}

	/**
	 * Taps the drawable's centre, in the same coordinates as its getX and getY.
	 */
	void tap(AbstractDrawable b) {
		Play.tap(a, b.getX() + b.getWidth() / 2, b.getY() + b.getHeight() / 2);
	}

	int id() {
		return c.currentScene().getId();
	}

	@Test
	public void coverLeadsToShopThroughHelpOnceAndToHelpAndSettings() {
		CoverScene cv = (CoverScene) c.getScene(1);
		AbstractDrawable next = ((HelpScene) c.getScene(8))._btns[0];
		tap(cv._btns[0]);
		assertEquals(8, id());
		tap(next);
		assertEquals(2, id());
		c.onBackPressed();
		tap(cv._btns[0]);
		assertEquals(2, id());
		c.onBackPressed();
		tap(cv._btns[2]);
		tap(next);
		assertEquals(1, id());
		tap(cv._btns[3]);
		assertEquals(12, id());
	}

	@Test
	public void nameTypedShowsInShop() {
		a.saveFirstPlay();
		c.showScene(2);
		ShopScene s = (ShopScene) c.getScene(2);
		tap(s._btns[0]);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(d).getView()).setText("Bob");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idles the main looper so that work queued by the click runs before the name is read.
		Play.idle();
		assertEquals("Bob", s._name.getText());
	}

	@Test
	public void unlockConfirmsPaysOrOpensCharging() {
		a.saveFirstPlay();
		c.showScene(2);
		ShopScene s = (ShopScene) c.getScene(2);
		NinjarCharacter ch = a.getDatas().getCharacters()[1];
		tap(s._btns[2]);
		tap(s._btns[3]);
		assertTrue(s._unlock.isVisiable());
		assertEquals("500", ((PlainText) ReflectionHelpers.getField(s._unlock, "_cost")).getText());
		// Raw taps at fixed design coordinates hit the unlock panel's buttons.
		Play.tap(a, 430, 175); // cancel
		assertFalse(s._unlock.isVisiable());
		tap(s._btns[3]);
		Play.tap(a, 370, 175); // OK
		// Without enough coins, OK leads to scene 5 instead of unlocking.
		assertEquals(5, id());
		c.onBackPressed();
		// The final assert gives 100 = 0 + 600 - 500, so the coins start at 0 here and the price
		// shown is paid.
		a.getDatas().getCoins().charge(new Cost(600));
		tap(s._btns[3]);
		Play.tap(a, 370, 175);
		assertTrue(ch.isUnlocked());
		assertSame(ch, a.getDatas().getSelected());
		assertEquals(100, a.getDatas().getCoins().getValue());
	}

	@Test
	public void settingsTurnSoundAndMusicOffAndShowThemAgain() {
		ConfigScene s = (ConfigScene) c.getScene(11);
		c.showScene(12);
		tap(s._btns[0]);
		tap(s._btns[1]);
		assertEquals(0, a.getSoundVol() + a.getMusicVol(), 0);
		// A second start() builds a new activity, so the following asserts show the settings were
		// stored and read back. Two more taps bring the volume sum to 2.
		start();
		s = (ConfigScene) c.getScene(11);
		tap(((CoverScene) c.getScene(1))._btns[3]);
		assertSame(c.getTexture(D.ui_connect.SD02), ReflectionHelpers.getField(s._sound, "_texture"));
		assertSame(c.getTexture(D.ui_connect.SD04), ReflectionHelpers.getField(s._music, "_texture"));
		tap(s._btns[0]);
		tap(s._btns[1]);
		assertEquals(2, a.getSoundVol() + a.getMusicVol(), 0);
	}

	@Test
	public void averageAndItemCosts() {
		AverageTime t = new AverageTime(), u = new AverageTime();
		// An empty saved string gives an average of 0.
		t.init("");
		assertEquals(0, t.getAverage());
		t.update(10);
		t.update(21);
		// After 10 and 21, the saved string restores 15, which is 31 / 2 in integer division.
		u.init(t.getAverageStr());
		assertEquals(15, u.getAverage());
		// Index -1 gives a zero cost and zero cents; index 0 costs 99 cents.
		assertEquals(0, ChargeScene.createCost(-1).getValue() + ChargeScene.getCostCents(-1));
		assertEquals(99, ChargeScene.getCostCents(0));
	}
}
