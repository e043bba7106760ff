/*
 * Lets GLSurfaceView choose its EGL configuration from a list of attribute sets, tried in the
 * order they were added.
 */
package com.game.resources.game;

import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/** Picks, of the candidate configurations in the order added, the first that the display offers. */
public class GLConfigChooser implements GLSurfaceView.EGLConfigChooser {
	private final ArrayList<int[]> _specs = new ArrayList<>();

	public void addConfig(int r, int g, int b, int a, int depth, int stencil) {
		// Each spec is an EGL attribute list of name/value pairs ended by EGL_NONE, and EGL treats
		// these sizes as minimums.
		_specs.add(new int[] { EGL10.EGL_RED_SIZE, r, EGL10.EGL_GREEN_SIZE, g, EGL10.EGL_BLUE_SIZE, b,
				EGL10.EGL_ALPHA_SIZE, a, EGL10.EGL_DEPTH_SIZE, depth, EGL10.EGL_STENCIL_SIZE, stencil, EGL10.EGL_NONE });
	}

	@Override
	public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
		EGLConfig[] c = new EGLConfig[1];
		int[] n = new int[1];
		for (int[] spec : _specs)
			if (egl.eglChooseConfig(display, spec, c, 1, n) && n[0] > 0)
				return c[0];
		// Reached when no spec was added or when the display matched none of them.
		throw new IllegalArgumentException("no EGL config");
	}
}
