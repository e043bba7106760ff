/*
 * start builds the player on first use from the current path and later just resumes it. stop only
 * pauses, and release drops the player so that the next start reopens the path.
 */
package com.game.resources.game.speedhiker;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/** Looping background music from an asset file; media errors leave it silent. */
public class BackMusic {
	private final Context _context;
	private MediaPlayer _player;
	private String _path;
	private float _vol = 1.0f;

	public BackMusic(Context c) {
		_context = c;
	}

	/** A new path while playing restarts the music on it. */
	public void setPath(String path) {
		if (path.equals(_path)) {
			return;
		}
		boolean playing = _player != null && _player.isPlaying();
		// Dropping the player makes the next start open the new path.
		release();
		_path = path;
		if (playing) {
			start();
		}
	}

	public void start() {
		if (_path == null) {
			return;
		}
		try {
			if (_player == null) {
				AssetFileDescriptor fd = _context.getAssets().openFd(_path);
				_player = new MediaPlayer();
				try {
					_player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				} finally {
					fd.close();
				}
				_player.setLooping(true);
				_player.prepare();
				// The stored volume is applied to each new player, so a volume set before start
				// still holds.
				_player.setVolume(_vol, _vol);
			}
			_player.start();
		} catch (Exception e) {
			// Any failure frees the player, so the next start tries again from scratch.
			release();
		}
	}

	public void stop() {
		if (_player != null && _player.isPlaying()) {
			_player.pause();
		}
	}

	public void release() {
		if (_player != null) {
			_player.release();
			_player = null;
		}
	}

	public void setVolume(float vol) {
		_vol = vol;
		if (_player != null) {
			_player.setVolume(vol, vol);
		}
	}
}
