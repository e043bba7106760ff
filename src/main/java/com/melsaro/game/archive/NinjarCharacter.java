/*
 * Holds a character's component id, unlock cost and lock state. A cost of 0 means the character is
 * unlocked from the start; after that only setUnlocked changes the state.
 */
package com.melsaro.game.archive;

import com.game.resources.game.Cost;

/** A character to run with: its D.ninjar_* component, unlock cost and state. */
public class NinjarCharacter {
	private int _component;
	private Cost _cost;
	private boolean _unlocked;

	public NinjarCharacter(int componentId, int cost) {
		_component = componentId;
		_cost = new Cost(cost);
		_unlocked = cost == 0;
	}

	public Cost getUnlockCost() {
		return _cost;
	}

	public int getComponentId() {
		return _component;
	}

	public boolean isUnlocked() {
		return _unlocked;
	}

	public void setUnlocked(boolean unlocked) {
		_unlocked = unlocked;
	}
}
