/*
 * Loads and saves the player's progress through a SecuredPreference file. load runs from the
 * constructor and fills the Record, Coins, unlock bits and selection. save writes all four values
 * and saveCoins writes only the coins, each through a fresh SecuredPreference.
 */
package com.game.resources.game;

import android.content.Context;

import com.game.resources.api.security.SecuredPreference;
import com.game.resources.game.model.Record;
import com.melsaro.D;
import com.melsaro.game.archive.NinjarCharacter;

/** The player's saved data: name, coins, unlocked characters (a bit each) and the selected one. */
public class GameDatas {
	private static final String FILE = "datas", NAME = "name", COINS = "coins", UNLOCKED = "unlocked", SELECTED = "selected";
	private Record _record = new Record();
	private Coins _coins = new Coins();
	private NinjarCharacter[] _chars = { new NinjarCharacter(D.ninjar_cowboy.__ID, 0),
			new NinjarCharacter(D.ninjar_favor.__ID, 500), new NinjarCharacter(D.ninjar_indian.__ID, 1000),
			new NinjarCharacter(D.ninjar_knight.__ID, 1500), new NinjarCharacter(D.ninjar_pirate.__ID, 2000),
			new NinjarCharacter(D.ninjar_robber.__ID, 3000) };
	private int _selected;

	public GameDatas(Context c) {
		load(c);
	}

	public void load(Context c) {
		SecuredPreference sp = new SecuredPreference(c, FILE);
		_record.setName(sp.getString(NAME, ""));
		// Values are stored as decimal strings and parsed back here.
		_coins._value = Integer.parseInt(sp.getString(COINS, "0"));
		// The default mask 1 unlocks only the first character; for example, 5 (binary 101) unlocks
		// characters 0 and 2.
		int mask = Integer.parseInt(sp.getString(UNLOCKED, "1"));
		for (int i = 0; i < _chars.length; i++) {
			_chars[i].setUnlocked((mask >> i & 1) != 0);
		}
		_selected = Integer.parseInt(sp.getString(SELECTED, "0"));
	}

	public void save(Context c) {
		new SecuredPreference(c, FILE).edit().putString(NAME, _record.getName()).putString(COINS, "" + _coins._value)
				.putString(UNLOCKED, "" + unlocked()).putString(SELECTED, "" + _selected).commit();
	}

	public void saveCoins(Context c) {
		new SecuredPreference(c, FILE).edit().putString(COINS, "" + _coins._value).commit();
	}

	private int unlocked() {
		int mask = 0;
		for (int i = 0; i < _chars.length; i++) {
			// Bit i is set for each unlocked character i, which mirrors the loop in load.
			mask |= _chars[i].isUnlocked() ? 1 << i : 0;
		}
		return mask;
	}

	public Record getRecord() {
		return _record;
	}

	public Coins getCoins() {
		return _coins;
	}

	public NinjarCharacter[] getCharacters() {
		return _chars;
	}

	public NinjarCharacter getSelected() {
		return _chars[_selected];
	}

	public void select(int index) {
		_selected = index;
	}

	/** A short summary for the start log: name,coins,unlocked bits. */
	public void toMsg(StringBuffer sb) {
		// For example, a player "P" with 1200 coins and mask 5 appends "P,1200,5".
		sb.append(_record.getName()).append(',').append(_coins._value).append(',').append(unlocked());
	}
}
