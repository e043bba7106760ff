/*
 * Wraps a fixed coin amount that Coins adds or takes away.
 */
package com.game.resources.game;

/** An amount of coins: a price or a gain. */
public class Cost {
	private int _value;

	public Cost(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
