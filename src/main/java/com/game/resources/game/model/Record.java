/*
 * Holds the player's name, which GameDatas saves, and a public race time.
 */
package com.game.resources.game.model;

/** The player's name and the time of the last race. */
public class Record {
	private String _name;
	public int _time;

	public String getName() {
		return _name;
	}

	public void setName(String name) {
		_name = name;
	}
}
