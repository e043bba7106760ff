/*
 * Every scene talks through this hub. Scenes are registered by id, iniCurrent picks the first, and
 * showScene switches between them with hide and show callbacks and a listener report. The GL
 * thread reads the current scene and the pause flag each frame, the view size feeds touch mapping,
 * messages go out through the Handler, and textures come from the ComponentManager or from decoded
 * drawables cached here.
 */
package com.game.resources.game.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.SparseArray;

import com.game.resources.game.Camera;
import com.game.resources.game.Screen;
import com.game.resources.game.scene.AbstractScene;
import com.melsaro.D;
import com.melsaro.game.drawable.frame.Frame;
import com.melsaro.game.font.TextPool;
import com.melsaro.game.model.ComponentManager;
import com.melsaro.game.textures.OpenGLImage;
import com.melsaro.game.textures.Texture;

/** The scenes by id, the current one, textures, text and messages to the activity. Touches come on the UI thread, frames on the GL thread. */
public class GameContext {
	private final Activity _activity;
	private final Handler _handler;
	private final SceneManager.SceneChangeListener _listener;
	private final ComponentManager _compMgr;
	private final SparseArray<AbstractScene> _scenes = new SparseArray<>();
	private final SparseArray<Texture> _drawables = new SparseArray<>();
	private final TextPool _pool = new TextPool();
	/**
	 * These fields are volatile because they are written on one thread and read on another; for
	 * example, pause comes from the activity and isPaused is read by the GL thread.
	 */
	private volatile AbstractScene _current;
	private volatile float _viewW = 800, _viewH = 480;
	private volatile boolean _focus, _paused;

	public GameContext(Activity a, Handler h, SceneManager.SceneChangeListener l, Camera camera, ComponentManager mgr) {
		_activity = a;
		_handler = h;
		_listener = l;
		_compMgr = mgr;
	}

	public void register(AbstractScene s) {
		_scenes.put(s.getId(), s);
	}

	/**
	 * This must run before the first showScene, which treats _current as the scene to hide.
	 */
	public void iniCurrent(int id) {
		_current = _scenes.get(id);
		_current.onShow();
	}

	public void showScene(int id) {
		// The listener may redirect the request to another id. The old scene is hidden before the
		// switch and the new one shown after it, then both are passed to onSceneChange.
		AbstractScene pre = _current, cur = _scenes.get(_listener.onSceneShow(id));
		pre.onHide();
		_current = cur;
		cur.onShow();
		_listener.onSceneChange(pre, cur);
	}

	public AbstractScene currentScene() {
		return _current;
	}

	public AbstractScene getScene(int id) {
		return _scenes.get(id);
	}

	/** The view's size in pixels. */
	public void onChange(int w, int h) {
		_viewW = w;
		_viewH = h;
	}

	public void resume() {
		_paused = false;
	}

	public void pause() {
		_paused = true;
	}

	public boolean isPaused() {
		return _paused;
	}

	public void setFocus(boolean f) {
		_focus = f;
	}

	public boolean hasFocus() {
		return _focus;
	}

	public float mapTouchX(float x) {
		return x * Screen._current.getWidth() / _viewW;
	}

	public float mapTouchY(float y) {
		// y is flipped because touches count down from the top while the design space counts up;
		// for example, on a 1600 x 960 view a touch at (400, 240) maps to (200, 360).
		return (_viewH - y) * Screen._current.getHeight() / _viewH;
	}

	public boolean onBackPressed() {
		return _current.onBackPressed();
	}

	public void sendMessage(int what) {
		_handler.sendEmptyMessage(what);
	}

	public void sendMessage(int what, int arg1) {
		_handler.sendMessage(_handler.obtainMessage(what, arg1, 0));
	}

	/** A D id, or a drawable resource id (decoded once). */
	public Texture getTexture(int id) {
		// The high 16 bits pick the source: below D.COMPONENTS, the ComponentManager supplies the
		// texture.
		if ((id >>> 16) < D.COMPONENTS)
			return _compMgr.getTexture(id);
		Texture t = _drawables.get(id);
		if (t == null) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			// inScaled false keeps the bitmap's pixel size instead of scaling it for screen
			// density.
			o.inScaled = false;
			Bitmap b = BitmapFactory.decodeResource(_activity.getResources(), id, o);
			OpenGLImage img = new OpenGLImage(null, 1, 1);
			img.setBitmap(b);
			_drawables.put(id, t = new Texture(img, b.getWidth(), b.getHeight()));
		}
		return t;
	}

	public Frame createFrame(int id) {
		return new Frame(getTexture(id));
	}

	public TextPool getTextPool() {
		return _pool;
	}

	public Activity getContext() {
		return _activity;
	}
}
