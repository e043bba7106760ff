/*
 * Test helpers that start GameActivity under Robolectric, send made-up touches to its GL view and
 * read its GameContext by reflection. start and tap idle the main looper before returning; back
 * does not.
 */
package com.game.resources.game.speedhiker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.game.resources.game.model.GameContext;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** Hosts GameActivity as Android does and plays it by touches in design coordinates. */
public class Play {
	public static GameActivity start() {
		// setup runs create, start and resume, and window focus is then given as a shown window
		// gets it.
		GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().windowFocusChanged(true).get();
		idle();
		return a;
	}

	public static void tap(GameActivity a, float x, float y) {
		View v = a.findViewById(R.id.gl_view);
		long t = SystemClock.uptimeMillis();
		// Design y grows upward while view y grows downward, so 480 - y flips it; for example, y =
		// 66 becomes 414.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 480 - y, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, 480 - y, 0));
		idle();
	}

	public static GameContext context(GameActivity a) {
		return ReflectionHelpers.getField(a, "_context");
	}

	public static int scene(GameActivity a) {
		return context(a).currentScene().getId();
	}

	public static void back(GameActivity a) {
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void await(BooleanSupplier cond) {
		// Polls up to 500 times with a 20 ms sleep, about 10 s, idling the looper each time for
		// results from other threads. It then asserts once more, so a timeout fails the test.
		for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
			idle();
			try { Thread.sleep(20); } catch (InterruptedException e) { }
		}
		idle();
		assertTrue(cond.getAsBoolean());
	}
}
