/*
 * Keeps a coin total that charge raises and that pay lowers only when the total is at least the
 * cost.
 */
package com.game.resources.game;

/** The player's coins. */
public class Coins {
	int _value;

	public void charge(Cost c) {
		_value += c.getValue();
	}

	/** Pays c when the coins suffice. */
	public boolean pay(Cost c) {
		if (_value < c.getValue()) {
			return false;
		}
		_value -= c.getValue();
		return true;
	}

	public int getValue() {
		return _value;
	}
}
