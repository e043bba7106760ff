/*
 * Builds a parameter set per request with the device id, function number and locale, then posts it
 * on a new thread. It always reports back to the listener on the main looper with the function
 * number, an error code and the answer map. The function number is read from the parameters before
 * the thread starts, so the callback can tell which request it answers. post is the shared
 * blocking HTTP step, which the log sender also calls directly.
 */
package com.game.resources.utils.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.game.resources.game.scene.GameScene;
import com.game.resources.game.speedhiker.NetParam;
import com.game.resources.game.speedhiker.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Network tasks: NetParam parameters posted in the background to <server_url>/task; the answer's
 * key=value lines go to the listener on the main thread.
 */
public class TaskManager {
	public interface Listener {
		void onTaskDone(int function, int error, Map<String, String> answer);
	}

	public static void updateUserName(GameScene scene, String deviceid, String name) {
		// The scene itself is the listener, and its context supplies the server url.
		run(scene, scene.getGameContext().getContext(), param(deviceid, NetParam.FN_INPUT_USER_NAME).setName(name));
	}

	public static void randomReport(Listener l, Context c, String deviceid, int mapId) {
		run(l, c, param(deviceid, NetParam.FN_RANDOM_REPORT).mapId(mapId));
	}

	/** battleId: the opponent's report id in a network race, null in a local one. */
	public static void uploadBattleReport(Listener l, Context c, String deviceid, int time, String name,
			String model, int mapId, String battleId) {
		NetParam p = param(deviceid, NetParam.FN_UPLOAD_BATTLE_REPORT).setTime(time).setName(name)
				.setModel(model).mapId(mapId);
		if (battleId != null) {
			p.setBattleId(battleId);
		}
		run(l, c, p);
	}

	private static NetParam param(String deviceid, int function) {
		// Chinese when the device language is Chinese, English for every other language.
		boolean cn = Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
		return NetParam.createParam(deviceid).function(function).locale(cn ? NetParam.LOCALE_CN : NetParam.LOCALE_EN);
	}

	private static void run(final Listener l, Context c, final NetParam p) {
		final String url = c.getString(R.string.server_url) + "/task";
		// Parsed before the thread starts, so the parameters must carry a numeric function entry.
		final int fn = Integer.parseInt(p.getParams().get("function"));
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread() {
			public void run() {
				Map<String, String> answer;
				int error;
				try {
					answer = post(url, p.getParams());
					// A missing "error" line makes parseInt throw, which lands in the catch just
					// like a network failure.
					error = Integer.parseInt(answer.get("error"));
				} catch (Exception e) {
					answer = new HashMap<String, String>();
					// Any failure reports error -1 with an empty answer, so listeners never
					// receive a null map.
					error = -1;
				}
				final Map<String, String> a = answer;
				final int err = error;
				// The listener is called on the main thread whatever the outcome.
				main.post(new Runnable() {
					public void run() {
						l.onTaskDone(fn, err, a);
					}
				});
			}
		}.start();
	}

	/** Posts the (non-null) params form-encoded and reads the answer's key=value lines. */
	public static Map<String, String> post(String url, Map<String, String> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			// Null values are skipped, and "&" goes only between pairs: a=1 and b=x y give
			// "a=1&b=x+y", in the map's iteration order.
			if (e.getValue() != null) {
				sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		}
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		// Ten seconds to connect, and ten seconds for each read.
		con.setConnectTimeout(10000);
		con.setReadTimeout(10000);
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = con.getOutputStream();
		out.write(sb.toString().getBytes("UTF-8"));
		out.close();
		Map<String, String> answer = new HashMap<String, String>();
		BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			int i = line.indexOf('=');
			// Splits at the first '=': "a=b=c" gives key a with value "b=c". Lines without '=' or
			// starting with it are ignored, and a repeated key keeps its last value.
			if (i > 0) {
				answer.put(line.substring(0, i), line.substring(i + 1));
			}
		}
		in.close();
		con.disconnect();
		return answer;
	}
}
