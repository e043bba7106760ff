/*
 * Checks the services around the game: sound effects and music, enciphered preferences, and
 * requests to a local GameServer. Tests that use the server start it themselves, and stop() ends
 * it after each test. Results from the network arrive on other threads, so those tests poll with
 * Play.await. shop() starts the server, marks the first play done and taps into the shop.
 */
package com.game.resources.game.speedhiker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.widget.EditText;

import com.game.resources.api.security.SecuredPreference;
import com.game.resources.game.scene.GameScene;
import com.game.resources.utils.net.TaskManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private GameServer _s;

	@After
	public void stop() {
		// A test that stops the server itself sets _s to null so it is not stopped twice.
		if (_s != null) _s.stop();
	}

	private static ShadowSoundPool pool(GameActivity a, boolean on) {
		// Reads the SoundPool from the adapter's _pool field so its shadow can report which
		// resources were played.
		return shadowOf((SoundPool) ReflectionHelpers.getField(SoundAdapter.getInstance(a, on), "_pool"));
	}

	/** To the shop, past the help of the first play. */
	private GameActivity shop() throws Exception {
		_s = GameServer.start(8642);
		GameActivity a = Play.start();
		a.saveFirstPlay();
		Play.tap(a, 150, 228);
		return a;
	}

	@Test
	public void aClickPlaysItsEffectButNotAtSoundVolumeZero() {
		GameActivity a = Play.start();
		a.playSoundSyn(R.raw.btn_click);
		assertTrue(pool(a, true).wasResourcePlayed(R.raw.btn_click));
		assertFalse(pool(a, true).wasResourcePlayed(R.raw.menu_tap));
		// After setVol(0, 1), the pool of the adapter looked up with false records no click.
		a.setVol(0, 1);
		a.playSoundSyn(R.raw.btn_click);
		assertFalse(pool(a, false).wasResourcePlayed(R.raw.btn_click));
	}

	@Test
	public void musicPlaysInARaceOnly() throws Exception {
		List<MediaPlayer> players = new ArrayList<>();
		// Every MediaPlayer gets 1000 ms of media info so that it can prepare, and the listener
		// collects each player so the first one can be checked.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowMediaPlayer.setCreateListener((p, s) -> players.add(p));
		GameActivity a = shop();
		// Starts a local race. Back, then 312,193, leaves to the shop, which must stop the music.
		Play.tap(a, 300, 48);
		assertTrue(players.get(0).isPlaying());
		Play.back(a);
		Play.tap(a, 312, 193);
		assertEquals(2, Play.scene(a));
		assertFalse(players.get(0).isPlaying());
	}

	@Test
	public void adFreeAndTheDeviceIdAreKeptEncipheredAcrossStarts() {
		GameActivity a = Play.start();
		// Buying the first item sets ad-free, and a second activity must read it back together
		// with the same device id.
		a.onBuy(GameActivity.ITEMS[0]);
		GameActivity b = Play.start();
		assertTrue(b.isAdFree());
		assertEquals(a.getDeviceid(), b.getDeviceid());
		String rnd = new SecuredPreference(a, GameActivity.CONFIG).getString(GameActivity.DEVICE_RANDOM, "");
		assertTrue(rnd.length() > 0 && a.getDeviceid().endsWith(rnd));
		String file = a.getSharedPreferences(GameActivity.CONFIG, 0).getAll().toString();
		// The raw preference file must not contain the random part, the ad-free key or a plain
		// true, because keys and values are stored enciphered.
		assertFalse(file.contains(rnd) || file.contains(GameActivity.AD_FREE) || file.contains("true"));
	}

	@Test
	public void aTamperedOrMissingValueGivesTheDefault() {
		GameActivity a = Play.start();
		SecuredPreference sp = new SecuredPreference(a, "t");
		sp.edit().putString("k", "v").putBoolean("b", true).commit();
		assertEquals("v", sp.getString("k", "d"));
		assertEquals("d", sp.getString("x", "d"));
		SharedPreferences raw = a.getSharedPreferences("t", 0);
		List<String> keys = new ArrayList<>(raw.getAll().keySet());
		// Moves one stored value under the other key and writes a plain true under the second key.
		// A value moved between keys and a value that is not enciphered must both read back as the
		// default.
		raw.edit().putString(keys.get(0), raw.getString(keys.get(1), "")).putString(keys.get(1), "true").commit();
		assertEquals("d", sp.getString("k", "d"));
		assertFalse(sp.getBoolean("b", false));
	}

	@Test
	public void aNameEnteredReachesTheServer() throws Exception {
		GameActivity a = shop();
		a.showNameInputDialog();
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) shadowOf(d).getView()).setText("Zed");
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The name must reach the server, which stores it by device id.
		Play.await(() -> "Zed".equals(_s.names.get(a.getDeviceid())));
	}

	@Test
	public void theStartAndTradeRecordsReachTheLog() throws Exception {
		GameActivity a = shop();
		a.logCharge("sig", "signed");
		// Starting the activity logs an onstart message with the device id, and logCharge sends
		// the signature and data.
		Play.await(() -> _s.logs.toString().contains("msg=onstart:" + a.getDeviceid()));
		Play.await(() -> _s.logs.toString().contains("signature=sig"));
		assertTrue(_s.logs.toString().contains("data=signed"));
	}

	@Test
	public void aFinishedRaceIsUploaded() throws Exception {
		GameActivity a = shop();
		Play.tap(a, 300, 48);
		// STEPS alternating taps without advancing the clock finish the race, and the upload
		// arrives asynchronously.
		for (int i = 0; i < GameScene.STEPS; i++) {
			Play.tap(a, i % 2 == 0 ? 66 : 733, 66);
		}
		assertEquals(4, Play.scene(a));
		Play.await(() -> _s.races.size() == 1);
		assertEquals(a.getDeviceid(), _s.races.get(0).get("deviceid"));
	}

	@Test
	public void autoMatchRacesAnotherDevicesRace() throws Exception {
		GameActivity a = shop();
		for (int m = 0; m < 4; m++) {
			// Seeds one race from another device for each map id 0 to 3, so an opponent exists on
			// every map.
			_s.races.add(Map.of("reportId", "9", "deviceid", "other", "name", "O", "model", "x", "mapid", "" + m, "time", "9000"));
		}
		// 497,48 starts the auto-match; a race found shows scene 0 in network mode.
		Play.tap(a, 497, 48);
		Play.await(() -> Play.scene(a) == 0);
		assertTrue(((GameScene) Play.context(a).getScene(0)).isNetwork());
	}

	@Test
	public void autoMatchWithoutAnotherRaceOrServerShowsItsError() throws Exception {
		GameActivity a = shop();
		for (int m = 0; m < 4; m++) {
			// Only this device's own races are on the server. The first round fails for lack of an
			// opponent, and the second fails after the server is stopped.
			_s.races.add(Map.of("reportId", "9", "deviceid", a.getDeviceid(), "mapid", "" + m));
		}
		Object match = Play.context(a).getScene(6);
		for (int i = 0; i < 2; i++) {
			Play.tap(a, 497, 48);
			// Waits for the match scene's private _error flag, then checks scene 7 and that back
			// returns to the shop.
			Play.await(() -> ReflectionHelpers.<Boolean>getField(match, "_error"));
			assertEquals(7, Play.scene(a));
			Play.back(a);
			assertEquals(2, Play.scene(a));
			if (i == 0) _s.stop();
		}
		// Cleared because the server was already stopped inside the loop.
		_s = null;
	}

	@Test
	public void aReportIdIsSentOnlyForNetworkRaces() throws Exception {
		_s = GameServer.start(8642);
		Application a = RuntimeEnvironment.getApplication();
		TaskManager.Listener l = (f, e, m) -> { };
		// A null report id leaves reportId out of the request. The expected string lists every
		// field sent, sorted by TreeMap.
		TaskManager.uploadBattleReport(l, a, "dev", 100, "n", "m", 1, null);
		Play.await(() -> _s.tasks.size() == 1);
		TaskManager.uploadBattleReport(l, a, "dev", 100, "n", "m", 1, "7");
		Play.await(() -> _s.tasks.size() == 2);
		assertEquals("{cversion=1, deviceid=dev, function=2, fversion=0, locale=1, mapid=1, model=m, name=n, time=100}",
				new java.util.TreeMap<>(_s.tasks.get(0)).toString());
		assertEquals("7", _s.tasks.get(1).get("reportId"));
	}
}
