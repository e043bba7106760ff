/*
 * Builds request parameters for network calls as a string map. Every instance starts with cversion
 * "1", fversion "0" and the device id. Fluent setters add one key each, storing ints as decimal
 * strings, and setting a key again overwrites it.
 */
package com.game.resources.game.speedhiker;

import java.util.HashMap;
import java.util.Map;

public class NetParam {
	/**
	 * Codes stored under "function" by function().
	 */
	public final static int FN_RANDOM_REPORT = 1;
	public final static int FN_UPLOAD_BATTLE_REPORT = 2;
	public final static int FN_INPUT_USER_NAME = 3;
	public final static int FN_REPORT_HACK = 4;
	/**
	 * Codes stored under "locale" by locale().
	 */
	public final static int LOCALE_EN = 1;
	public final static int LOCALE_CN = 2;

	private Map<String, String> _pmap = new HashMap<String, String>();
	public final static int ERROR_OK = 0;

	private NetParam(String deviceid) {
		this._pmap.put("cversion", "1");
		this._pmap.put("fversion", "0");
		this._pmap.put("deviceid", deviceid);
	}

	public static NetParam createParam(String deviceid) {
		return new NetParam(deviceid);
	}

	public NetParam function(int fcode) {
		_pmap.put("function", Integer.toString(fcode));
		return this;
	}

	public NetParam locale(int locale) {
		_pmap.put("locale", Integer.toString(locale));
		return this;
	}

	public NetParam setTime(int time) {
		_pmap.put("time", Integer.toString(time));
		return this;
	}

	public NetParam setName(String name) {
		_pmap.put("name", name);
		return this;
	}

	public NetParam setModel(String model) {
		_pmap.put("model", model);
		return this;
	}

	public NetParam setBattleId(String id) {
		_pmap.put("reportId", id);
		return this;
	}
	public NetParam mapId(int mapid){
		_pmap.put("mapid", Integer.toString(mapid));
		return this;
	}

	/**
	 * Returns the internal map itself, so changes made by the caller also change this object.
	 */
	public Map<String, String> getParams() {
		return this._pmap;
	}

	@Override
	public String toString() {
		// One "key = value" line per entry, in HashMap iteration order, which is not fixed.
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> p : _pmap.entrySet()) {
			sb.append(p.getKey());
			sb.append(" = ");
			sb.append(p.getValue());
			sb.append('\n');
		}
		return sb.toString();
	}
}
