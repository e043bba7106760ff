/*
 * A frame of a sprite sheet whose pixels fill only a trimmed box inside it. draw places that box
 * at its offset within the frame, so trimmed frames line up as if untrimmed. drawCell splits the
 * frame into a grid and draws each cell's overlap with the box.
 */
package com.melsaro.game.textures;

import javax.microedition.khronos.opengles.GL10;

/** A sheet frame of w x h at (x, y) on the sheet; only its trimmed part (tx, ty, tw, th) holds pixels. Optionally a rows x cols grid of cells. */
public class PlistTexture extends Texture {
	private final int _tx, _ty, _tw, _th, _rows, _cols;

	public PlistTexture(OpenGLImage img, int x, int y, int w, int h, int tx, int ty, int tw, int th) {
		this(img, x, y, w, h, tx, ty, tw, th, 1, 1);
	}

	public PlistTexture(OpenGLImage img, int x, int y, int w, int h, int tx, int ty, int tw, int th, int rows, int cols) {
		super(img, w, h);
		_ox = x;
		_oy = y;
		_tx = tx;
		_ty = ty;
		_tw = tw;
		_th = th;
		_rows = rows;
		_cols = cols;
	}

	@Override
	public void draw(GL10 gl, float x, float y) {
		// Target y rises by the empty rows below the box, _h - _ty - _th, because drawPart's y is
		// at the bottom-left.
		drawPart(gl, _tx, _ty, _tw, _th, x + _tx, y + _h - _ty - _th, _tw, _th);
	}

	public int getCellWidth() {
		return _w / _cols;
	}

	/** Draws cell index (row-major) with its bottom-left at (x, y): the part of the trimmed box inside the cell. */
	public void drawCell(GL10 gl, int index, float x, float y) {
		// Cells run row-major from the top-left. With _w = 100 and _cols = 4, index 5 gives cw =
		// 25, cx = 25 and cy = ch.
		int cw = _w / _cols, ch = _h / _rows, cx = index % _cols * cw, cy = index / _cols * ch;
		int l = Math.max(cx, _tx), t = Math.max(cy, _ty);
		int r = Math.min(cx + cw, _tx + _tw), b = Math.min(cy + ch, _ty + _th);
		// A cell lying wholly outside the trimmed box draws nothing.
		if (r > l && b > t)
			drawPart(gl, l, t, r - l, b - t, x + l - cx, y + cy + ch - b, r - l, b - t);
	}
}
