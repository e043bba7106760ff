/*
 * Renders on the GL thread. Surface creation sets the 2D state, a size change maps the design
 * space onto the view and reports the pixel size to GameContext, and each frame draws the current
 * scene shifted by the camera.
 */
package com.game.resources.game;

import android.opengl.GLSurfaceView;

import com.game.resources.game.model.GameContext;
import com.melsaro.game.textures.OpenGLImage;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/** Draws the current scene in 2D with an orthographic view of the design space. */
public class GLRender implements GLSurfaceView.Renderer {
	private final GameContext _context;
	private final Camera _camera;

	public GLRender(GameContext c, Camera camera) {
		_context = c;
		_camera = camera;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		OpenGLImage.invalidateAll();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA); // bitmaps are premultiplied
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glClearColor(0, 0, 0, 1);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		gl.glViewport(0, 0, w, h);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The projection spans the 800 x 480 design space, not pixels, so on a 1600 x 960 view
		// each design unit covers 2 pixels.
		gl.glOrthof(0, Screen._current.getWidth(), 0, Screen._current.getHeight(), -1, 1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		_context.onChange(w, h);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// Resets the modelview each frame so the camera translation does not pile up.
		gl.glLoadIdentity();
		gl.glTranslatef(-_camera._x, -_camera._y, 0);
		// While paused, only the clear runs, which leaves a black frame.
		if (!_context.isPaused())
			_context.currentScene().drawing(gl);
	}
}
