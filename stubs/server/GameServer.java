// Stands in for the game's server: a small HTTP server on this machine that keeps player names,
// uploaded races and log records in memory, answers /task and /log, and prints every request.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
	/** Names by device id. */
	public final Map<String, String> names = new ConcurrentHashMap<>();
	/** Races: reportId, deviceid, name, model, mapid, time. */
	public final List<Map<String, String>> races = new CopyOnWriteArrayList<>();
	/** Log records as posted (logid, version, type, msg or signature and data). */
	public final List<Map<String, String>> logs = new CopyOnWriteArrayList<>();
	/** Every /task request's parameters, as received. */
	public final List<Map<String, String>> tasks = new CopyOnWriteArrayList<>();
	private final HttpServer _http;
	private final Random _random = new Random();

	private GameServer(int port) throws IOException {
		_http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		_http.createContext("/", this::handle);
		_http.start();
	}

	public static GameServer start(int port) throws IOException {
		return new GameServer(port);
	}

	public void stop() {
		_http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8642);
		System.out.println("game server listening");
	}

	private void handle(HttpExchange ex) throws IOException {
		Map<String, String> p = new HashMap<>();
		for (String kv : new String(ex.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) {
				p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}
		String path = ex.getRequestURI().getPath();
		System.out.println(path + " " + p);
		String answer = "error=0\n";
		if (path.equals("/log")) {
			logs.add(p);
		} else if (path.equals("/task")) {
			tasks.add(p);
			answer = task(p);
		} else {
			answer = "error=404\n";
		}
		byte[] b = answer.getBytes("UTF-8");
		ex.sendResponseHeaders(200, b.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(b);
		}
	}

	private synchronized String task(Map<String, String> p) {
		String dev = p.get("deviceid");
		switch (String.valueOf(p.get("function"))) {
		case "3":
			names.put(dev, p.get("name"));
			return "error=0\n";
		case "2":
			Map<String, String> race = new HashMap<>();
			for (String k : new String[] { "deviceid", "name", "model", "mapid", "time" }) {
				race.put(k, p.get(k));
			}
			race.put("reportId", Integer.toString(races.size() + 1));
			races.add(race);
			return "error=0\nreportId=" + race.get("reportId") + "\n";
		case "1":
			List<Map<String, String>> found = new ArrayList<>();
			for (Map<String, String> r : races) {
				if (!r.get("deviceid").equals(dev) && r.get("mapid").equals(p.get("mapid"))) {
					found.add(r);
				}
			}
			if (found.isEmpty()) {
				return "error=1\n";
			}
			StringBuilder sb = new StringBuilder("error=0\n");
			Map<String, String> r = found.get(_random.nextInt(found.size()));
			for (String k : new String[] { "reportId", "name", "time", "model", "mapid" }) {
				sb.append(k).append('=').append(r.get(k)).append('\n');
			}
			return sb.toString();
		}
		return "error=2\n";
	}
}
