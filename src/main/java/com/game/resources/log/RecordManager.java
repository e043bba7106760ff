/*
 * Keeps one logger per process. The first getInstance call fixes the log id, version and url, and
 * later arguments are ignored. Each record becomes a form map that is sent on a new thread.
 */
package com.game.resources.log;

import android.content.Context;

import com.game.resources.game.speedhiker.R;
import com.game.resources.utils.net.TaskManager;

import java.util.HashMap;
import java.util.Map;

/** Sends log records in the background to <server_url>/log. */
public class RecordManager {
	private static RecordManager _instance;
	private final int _logId;
	private final String _version;
	private final String _url;

	private RecordManager(int logId, Context c, String version) {
		_logId = logId;
		_version = version;
		// server_url is read once, here.
		_url = c.getString(R.string.server_url) + "/log";
	}

	public static synchronized RecordManager getInstance(int logId, Context c, String version) {
		if (_instance == null) {
			_instance = new RecordManager(logId, c, version);
		}
		return _instance;
	}

	public void logMsg(String msg) {
		send("msg", "msg", msg, null, null);
	}

	public void logTrade(String signature, String signedData) {
		send("trade", "signature", signature, "data", signedData);
	}

	private void send(String type, String k1, String v1, String k2, String v2) {
		final Map<String, String> p = new HashMap<String, String>();
		p.put("logid", Integer.toString(_logId));
		p.put("version", _version);
		p.put("type", type);
		p.put(k1, v1);
		// With no second key only one pair is sent. TaskManager.post also drops any null value, so
		// a null message goes out without its field.
		if (k2 != null) {
			p.put(k2, v2);
		}
		// A thread per record, so the caller never waits on the network.
		new Thread() {
			public void run() {
				try {
					TaskManager.post(_url, p);
				} catch (Exception e) {
					// a lost record is not retried
				}
			}
		}.start();
	}
}
