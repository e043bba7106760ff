/*
 * Positions one drawable relative to another by anchor fractions, using both current sizes.
 */
package com.melsaro.game.drawable;

public class LayoutUtil {
	/** Places a so that its point (ax, ay) (fractions of its size) lies on b's point (bx, by) moved by (dx, dy). */
	public static void layout(AbstractDrawable a, float ax, float ay, AbstractDrawable b, float bx, float by, float dx, float dy) {
		// Example: b is 800 x 480 at (0, 0) with anchor 0, and a is 400 x 200 with anchor 0. With
		// both points at 0.5, a lands at (400 - 200, 240 - 100) = (200, 140).
		a.setPosition(b._x + (bx - b._ax) * b._width + dx + (a._ax - ax) * a._width,
				b._y + (by - b._ay) * b._height + dy + (a._ay - ay) * a._height);
	}
}
