/*
 * Plays races end to end by taps: reaching the race from the cover, alternating the two run
 * buttons, overlapping fingers, the back-key prompt, and pause and resume. The clock is advanced
 * by hand so race times are known. Scene 0 is where toRace ends, and 4 is where a finished race
 * ends.
 */
package com.game.resources.game.speedhiker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.game.resources.game.GameDatas;
import com.game.resources.game.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RaceTest {
	private int _taps;

	/** Cover, help (the first play), then the shop's local race button. */
	private static void toRace(GameActivity a) {
		Play.tap(a, 150, 228);
		Play.tap(a, 697, 58);
		Play.tap(a, 300, 48);
		assertEquals(0, Play.scene(a));
	}

	/** n taps on the run buttons in turn, 300 ms apart. */
	private void run(GameActivity a, int n) {
		for (int i = 0; i < n; i++) {
			// Each step advances the clock by 300 ms before the tap.
			ShadowSystemClock.advanceBy(Duration.ofMillis(300));
			// Alternates x = 66 and x = 733 at y = 66. _taps keeps the side across calls, so a
			// later call continues the alternation.
			Play.tap(a, _taps++ % 2 == 0 ? 66 : 733, 66);
		}
	}

	@Test
	public void aRaceRunByTapsEarnsCoinsAndEndsOnTheGameOver() {
		GameActivity a = Play.start();
		toRace(a);
		int coins = a.getDatas().getCoins().getValue();
		// This tap does not touch _taps, so run starts on the same left side. After 1 + (STEPS -
		// 2) counted steps the race is still running, and one more tap ends it.
		Play.tap(a, 66, 66);
		// the left button again (the first of these taps) is no step
		run(a, GameScene.STEPS - 1);
		assertEquals(0, Play.scene(a));
		run(a, 1);
		assertEquals(4, Play.scene(a));
		assertTrue(a.getDatas().getRecord()._time >= 17000);
		assertTrue(a.getAverage() > 0);
		// A fresh GameDatas reads the stored data, so this checks that at least 5 coins were
		// saved, not just held in memory.
		assertTrue(new GameDatas(a).getCoins().getValue() >= coins + 5);
		// The game-over button at 400,128 leads to the shop, scene 2.
		Play.tap(a, 400, 128);
		assertEquals(2, Play.scene(a));
	}

	/** A touch event with a finger at each x, all at the run buttons' height. */
	private static void touch(GameActivity a, int action, float... xs) {
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[xs.length];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[xs.length];
		for (int i = 0; i < xs.length; i++) {
			pp[i] = new MotionEvent.PointerProperties();
			pp[i].id = i;
			pc[i] = new MotionEvent.PointerCoords();
			pc[i].x = xs[i];
			pc[i].y = 480 - 66;
		}
		long t = SystemClock.uptimeMillis();
		a.findViewById(R.id.gl_view).dispatchTouchEvent(MotionEvent.obtain(t, t, action, xs.length, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void overlappingThumbsEachTakeAStep() {
		GameActivity a = Play.start();
		toRace(a);
		for (int i = 0; i < GameScene.STEPS / 2; i++) {
			// the left thumb is still down when the right one lands
			touch(a, MotionEvent.ACTION_DOWN, 66);
			// Pointer index 1 is shifted into the action bits, so only the button at 733 is
			// pressed while the left one stays pressed.
			touch(a, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 66, 733);
			touch(a, MotionEvent.ACTION_MOVE, 66, 733);
			// POINTER_UP carries index 0 here, so the left thumb lifts first and then ACTION_UP
			// lifts the right one. That makes two steps per cycle, and STEPS / 2 cycles end the
			// race.
			touch(a, MotionEvent.ACTION_POINTER_UP, 66, 733);
			touch(a, MotionEvent.ACTION_UP, 733);
		}
		assertEquals(4, Play.scene(a));
	}

	@Test
	public void backDuringARaceAsksToLeaveOrGoOn() {
		GameActivity a = Play.start();
		toRace(a);
		// Back opens scene 10. There, 488,193 returns to the race and 312,193 leaves to the shop.
		Play.back(a);
		assertEquals(10, Play.scene(a));
		Play.tap(a, 488, 193);
		assertEquals(0, Play.scene(a));
		Play.back(a);
		Play.tap(a, 312, 193);
		assertEquals(2, Play.scene(a));
	}

	@Test
	public void resumeRestartsALocalRaceAndLeavesOtherViewsForTheShop() {
		// Built without Play.start, so no focus change is sent; the pause and resume calls below
		// drive the lifecycle directly.
		ActivityController<GameActivity> c = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity a = c.get();
		toRace(a);
		run(a, 10);
		// 100 s pass while paused. The race then restarts: all STEPS are needed again, and the
		// record stays under 100000 ms.
		ShadowSystemClock.advanceBy(Duration.ofSeconds(100));
		c.pause().resume();
		assertEquals(0, Play.scene(a));
		run(a, GameScene.STEPS - 1);
		assertEquals(0, Play.scene(a));
		run(a, 1);
		assertTrue(a.getDatas().getRecord()._time < 100000);
		int coins = a.getDatas().getCoins().getValue();
		// A resume on game over keeps scene 4 and pays no coins a second time.
		c.pause().resume();
		assertEquals(4, Play.scene(a));
		assertEquals(coins, a.getDatas().getCoins().getValue());
		Play.tap(a, 400, 128);
		// Starts the local race again, and back goes to scene 10; a resume there returns to the
		// shop.
		Play.tap(a, 300, 48);
		Play.back(a);
		c.pause().resume();
		assertEquals(2, Play.scene(a));
		// 497,48 opens scene 7, and a resume there also returns to the shop.
		Play.tap(a, 497, 48);
		assertEquals(7, Play.scene(a));
		c.pause().resume();
		assertEquals(2, Play.scene(a));
		((GameScene) Play.context(a).getScene(0)).startNetwork(Map.of("time", "9000", "reportId", "1", "mapid", "3"));
		Play.context(a).showScene(0);
		c.pause().resume();
		assertEquals(2, Play.scene(a));
	}
}
