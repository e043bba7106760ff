/*
 * Runs one race from start to finish. A start method picks the map and resets the counters. Each
 * tap on the other run button adds a step, and the sixtieth step stops the clock, pays coins,
 * uploads the time and passes the result on. The frame drawer reads the same counters every frame,
 * so the runner, the progress bars and the clock follow the taps without further state. In a
 * network race an opponent mark also moves at the pace of the recorded time.
 */
package com.game.resources.game.scene;

import android.os.SystemClock;
import com.game.resources.game.Cost;
import com.game.resources.game.GameDatas;
import com.game.resources.game.model.GameContext;
import com.game.resources.game.model.Record;
import com.game.resources.game.speedhiker.GameActivity;
import com.game.resources.utils.net.TaskManager;
import com.melsaro.D;
import com.melsaro.game.font.frame.PlainText;
import com.melsaro.game.textures.PlistTexture;
import com.melsaro.game.ui.AbstractButton;
import com.melsaro.game.ui.Button;
import com.melsaro.game.widget.TouchChecker;

import java.util.Locale;
import java.util.Map;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/** The race: tapping the two run buttons in turn carries the character a step toward the flag. */
public class GameScene extends AbstractScene implements TaskManager.Listener, TouchChecker.ClickListener {
	/**
	 * Taps needed to reach the flag, and also the divisor that turns steps into the runner's
	 * position and the bar fraction.
	 */
	public static final int STEPS = 60;
	private static final int FLAG_X = 700;
	/** Theme component of each map, and how many decorations it has. */
	private static final int[] THEMES = { D.theme_cowboy.__ID, D.theme_forest.__ID, D.theme_middleages.__ID, D.theme_pirate.__ID };
	private static final int[] DECOR = { D.theme_cowboy.__SIZE, D.theme_forest.__SIZE, D.theme_middleages.__SIZE, D.theme_pirate.__SIZE };
	private GameActivity _activity;
	private GameDatas _datas;
	private Button[] _run;
	private PlainText _name;
	/**
	 * _last is the id of the previous counted button, or -1 before any tap. _time stays -1 while
	 * the race runs, then holds its length in milliseconds.
	 */
	private int _map, _steps, _last, _time, _otherTime;
	private long _start;
	private boolean _network;
	private String _otherReport;

	public GameScene(int id, GameContext c, GameActivity activity, GameDatas datas) {
		super(id, c);
		_activity = activity;
		_datas = datas;
		// Ids 0 and 1 are what buttonClick compares to make the player alternate buttons.
		_run = new Button[] { CoverScene.button(c, D.game.B01, D.game.B01_G, 0, 30, 30),
				CoverScene.button(c, D.game.B02, D.game.B02_G, 1, 697, 30) };
		_checker = new TouchChecker(_run, this);
		_name = CoverScene.text(c, 20, 20, 450, 0, "");
		setUserName(datas.getRecord().getName());
	}

	public void setUserName(String name) {
		_name.setText(name.length() == 0 ? "NONAME" : name);
	}

	public boolean isNetwork() {
		return _network;
	}

	/** A training race on a random map. */
	public void startLocal() {
		_network = false;
		// Four maps, one for each THEMES and DECOR entry.
		start(new Random().nextInt(4));
	}

	/** A race against the opponent's recorded time (a random report answer). */
	public void startNetwork(Map<String, String> opponent) {
		_network = true;
		_otherTime = Integer.parseInt(opponent.get("time"));
		_otherReport = opponent.get("reportId");
		start(Integer.parseInt(opponent.get("mapid")));
	}

	private void start(int map) {
		_map = map;
		invalidLocal();
		_activity.changeMusic(THEMES[map]);
	}

	/** Starts the race over: no steps, the clock from now. */
	public void invalidLocal() {
		_steps = 0;
		_last = -1;
		_time = -1;
		_start = SystemClock.uptimeMillis();
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		CoverScene.tap(_context);
		// Tapping the same button twice in a row counts nothing, so steps need alternating
		// buttons. The first tap may be either button, since _last starts at -1.
		if (btn.getId() == _last) {
			return;
		}
		_last = btn.getId();
		if (++_steps == STEPS) {
			finish();
		}
	}

	private void finish() {
		// Storing _time freezes the clock that drawComponent shows at the final time.
		int time = _time = (int) (SystemClock.uptimeMillis() - _start);
		Record record = _datas.getRecord();
		record._time = time;
		_activity.updateAverage(record);
		// One coin fewer per whole second, never under 5: 12345 ms gives 40 - 12 = 28 coins, and
		// 36000 ms or slower gives 5.
		int coins = Math.max(5, 40 - time / 1000);
		_datas.getCoins().charge(new Cost(coins));
		_datas.saveCoins(_activity);
		TaskManager.uploadBattleReport(this, _activity, _activity.getDeviceid(), time, record.getName(),
				_activity.getModel(), _map, _network ? _otherReport : null);
		((GameOverScene) _context.getScene(3)).setResult(time, coins, _network ? (time <= _otherTime ? 1 : 2) : 0);
		// The result code handed to scene 3 is 0 for a local race; in a network race it is 1 when
		// the time is at most the opponent's, else 2.
		_context.showScene(4);
	}

	@Override
	public void onTaskDone(int function, int error, Map<String, String> answer) {
		// The upload and name answers need nothing more.
	}

	@Override
	public boolean onBackPressed() {
		_context.showScene(10);
		return true;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		// While the race runs, the clock counts from _start; after finish it stays at _time.
		int elapsed = _time >= 0 ? _time : (int) (SystemClock.uptimeMillis() - _start);
		draw(_context, gl, D.gamebg.BG_1 + _map % D.gamebg.__SIZE, 0, 0);
		draw(_context, gl, D.gamebg.BG_1 + _map % D.gamebg.__SIZE, 512, 0);
		// Tiles at 0, 256, 512 and 768 cover the 800 wide screen.
		for (int x = 0; x < 800; x += 256) {
			draw(_context, gl, D.map.MAP_01 + _map, x, -352);
		}
		for (int i = 0; i < DECOR[_map]; i++) {
			// A decoration id puts the theme's component id in the high 16 bits and the decoration
			// index in the low ones.
			draw(_context, gl, (THEMES[_map] << 16) + i, 30 + i * 95, 160);
		}
		draw(_context, gl, D.game.END_FLAG, FLAG_X, 160);
		// The id is laid out the same way: the selected character's component goes in the high
		// bits, and RUN_01's index plus steps % 4 in the low bits, so each step shows the next of
		// four run frames. The x position runs from 20 to 20 + 510 at 60 steps; 30 steps gives
		// 275.
		draw(_context, gl, (_datas.getSelected().getComponentId() << 16) + (D.ninjar_cowboy.RUN_01 & 0xffff) + _steps % 4,
				20 + _steps * (FLAG_X - 190) / STEPS, 155);
		bar(gl, D.game.PROGRESS_BAR, D.game.PLY_MINE, 445, (float) _steps / STEPS);
		if (_network) {
			// The opponent's mark reaches the end exactly at their recorded time and stays there:
			// 5000 ms into a 10000 ms race it sits half way.
			bar(gl, D.game.PROGRESS_BAR_RED, D.game.PLY_OTHER, 420, Math.min(1f, (float) elapsed / _otherTime));
		}
		PlistTexture num = (PlistTexture) _context.getTexture(D.game.NUM_TIME);
		String s = timeStr(elapsed);
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			// The '.' is cell 10 and each digit is its own cell. The cells are centred on x = 400,
			// so a five character time like "12.34" starts 2.5 cells to the left of it.
			num.drawCell(gl, ch == '.' ? 10 : ch - '0', 400 + (i * 2 - s.length()) * num.getCellWidth() / 2, 380);
		}
		_name.drawing(gl);
		CoverScene.draw(gl, _run);
	}

	private void bar(GL10 gl, int bar, int mark, float y, float p) {
		// Ten 40 wide tiles, from 200 to 560.
		for (int x = 200; x < 600; x += 40) {
			draw(_context, gl, bar, x, y);
		}
		// The mark slides 386 across the bar, from 200 at p = 0 to 586 at p = 1.
		draw(_context, gl, mark, 200 + p * 386, y + 2);
	}

	/** Milliseconds as seconds with hundredths: 12345 -> "12.34". */
	static String timeStr(int ms) {
		// Locale.US keeps the digits ASCII, which the '0' based cell lookup in drawComponent
		// needs. For example, 5 ms gives "0.00".
		return String.format(Locale.US, "%d.%02d", ms / 1000, ms / 10 % 100);
	}

	static void draw(GameContext c, GL10 gl, int id, float x, float y) {
		c.getTexture(id).draw(gl, x, y);
	}
}
