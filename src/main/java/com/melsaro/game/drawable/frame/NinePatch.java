/*
 * Draws a texture as a nine-patch. The source and the target are each cut by the border (_bx, _by)
 * into a 3x3 grid: the corners keep their size, and the edges and centre stretch to _width x
 * _height. Grid rows count from the top, so each target y is _height - dy[j + 1], because drawPart
 * takes a bottom-left origin.
 */
package com.melsaro.game.drawable.frame;

import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.textures.Texture;

import javax.microedition.khronos.opengles.GL10;

/** A texture whose fixed border (_bx, _by) keeps its size while the rest stretches to the drawable's size. */
public class NinePatch extends AbstractDrawable {
	private Texture _t;
	private int _bx, _by;

	public static NinePatch create9P(Texture t) {
		NinePatch p = new NinePatch();
		p._t = t;
		p.setSize(t.getWidth(), t.getHeight());
		return p;
	}

	public void setStretch(int x, int y) {
		_bx = x;
		_by = y;
	}

	public void setSize(float w, float h) {
		_width = w;
		_height = h;
	}

	@Override
	protected void draw(GL10 gl) {
		int tw = _t.getWidth(), th = _t.getHeight();
		float[] sx = { 0, _bx, tw - _bx, tw }, sy = { 0, _by, th - _by, th };
		float[] dx = { 0, _bx, _width - _bx, _width }, dy = { 0, _by, _height - _by, _height };
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				_t.drawPart(gl, sx[i], sy[j], sx[i + 1] - sx[i], sy[j + 1] - sy[j], dx[i], _height - dy[j + 1], dx[i + 1] - dx[i], dy[j + 1] - dy[j]);
	}
}
