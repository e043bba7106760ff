/*
 * Maps a box of an OpenGLImage to screen quads. Texture coordinates are the box offset plus the
 * source rectangle, divided by the image's padded size. Each drawPart binds the image, fills the
 * two shared buffers and draws a four-vertex triangle strip. Subclasses set _ox and _oy and reuse
 * drawPart.
 */
package com.melsaro.game.textures;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/** A w x h box of an image, at (_ox, _oy) from the image's top-left (0, 0 for a plain texture). */
public class Texture {
	// reused vertex and texcoord arrays: GL thread only
	private static final FloatBuffer V = buffer(), T = buffer();
	protected final OpenGLImage _img;
	protected final int _w, _h;
	protected int _ox, _oy;

	public Texture(OpenGLImage img, int w, int h) {
		_img = img;
		_w = w;
		_h = h;
	}

	public int getWidth() {
		return _w;
	}

	public int getHeight() {
		return _h;
	}

	/** Draws it with its bottom-left at (x, y). */
	public void draw(GL10 gl, float x, float y) {
		drawPart(gl, 0, 0, _w, _h, x, y, _w, _h);
	}

	/** Draws the part (sx, sy, sw, sh) of the box (top-left origin) into the rectangle (x, y, w, h) (bottom-left origin). */
	public void drawPart(GL10 gl, float sx, float sy, float sw, float sh, float x, float y, float w, float h) {
		_img.bind(gl);
		// The divisor is the padded image size, not _w and _h. For example, a 100 px box in a 128
		// px image ends at u = 100/128.
		float iw = _img.getWidth(), ih = _img.getHeight();
		float u0 = (_ox + sx) / iw, u1 = (_ox + sx + sw) / iw, v0 = (_oy + sy) / ih, v1 = (_oy + sy + sh) / ih;
		V.put(new float[] { x, y, x + w, y, x, y + h, x + w, y + h }).position(0);
		// The bottom vertices take v1 because the image's row 0 is at the top while screen y grows
		// upward.
		T.put(new float[] { u0, v1, u1, v1, u0, v0, u1, v0 }).position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, V);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, T);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	private static FloatBuffer buffer() {
		// 32 bytes hold the four x, y float pairs of one quad.
		return ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}
}
