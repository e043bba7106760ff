/*
 * Plays short effects from a SoundPool of at most four streams, using indexes into the raw id list
 * given at construction. playEffect hands work to a private HandlerThread started in the
 * constructor. release stops that thread and frees the pool, after which the manager cannot be
 * used again.
 */
package com.game.resources.game.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * Short sound effects by index, loaded into a SoundPool from raw resources. A disabled manager
 * loads and plays nothing, and nothing plays at volume 0.
 */
public class SoundManager {
	private final SoundPool _pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
	private final int[] _sounds;
	private final boolean _enabled;
	private final HandlerThread _thread = new HandlerThread("sound");
	private final Handler _handler;
	private float _vol = 1.0f;

	public SoundManager(Context c, int[] rawIds, boolean enabled) {
		_enabled = enabled;
		_sounds = new int[rawIds.length];
		// When disabled, nothing is loaded and every _sounds entry stays 0; the _enabled check in
		// playEffectSyn keeps such entries from ever being played.
		for (int i = 0; enabled && i < rawIds.length; i++) {
			_sounds[i] = _pool.load(c, rawIds[i], 1);
		}
		_thread.start();
		_handler = new Handler(_thread.getLooper());
	}

	public void setSoundVol(float vol) {
		_vol = vol;
	}

	public void start() {
		_pool.autoResume();
	}

	public void stop() {
		_pool.autoPause();
	}

	/** Plays on the manager's own thread, so the caller never waits. */
	public void playEffect(final int index) {
		_handler.post(new Runnable() {
			public void run() {
				playEffectSyn(index);
			}
		});
	}

	public void playEffectSyn(int index) {
		if (_enabled && _vol > 0) {
			// Priority 1, no loop, normal rate. The index must be below the number of raw ids.
			_pool.play(_sounds[index], _vol, _vol, 1, 0, 1.0f);
		}
	}

	public void release() {
		// Quitting the looper drops any effects still queued.
		_thread.quit();
		_pool.release();
	}
}
