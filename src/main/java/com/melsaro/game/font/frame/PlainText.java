/*
 * Renders one line of text into a texture of its own. setText only stores the new width and
 * string. draw compares the string with the last one drawn and rebuilds the bitmap and Texture
 * only when they differ. The height comes from the font metrics once, so it stays fixed.
 */
package com.melsaro.game.font.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.textures.OpenGLImage;
import com.melsaro.game.textures.Texture;

import javax.microedition.khronos.opengles.GL10;

/** A line of text, rendered into its own texture on the GL thread when it changes. */
public class PlainText extends AbstractDrawable {
	private final Paint _paint;
	private final OpenGLImage _img = new OpenGLImage(null, 1, 1);
	private Texture _tex;
	private volatile String _text;
	private String _drawn;

	public PlainText(Paint p) {
		_paint = p;
		Paint.FontMetrics m = p.getFontMetrics();
		// Ascent is negative, so descent - ascent is the full line height; rounding up and a
		// minimum of 1 keep the bitmap at least one pixel tall.
		_height = Math.max(1, (int) Math.ceil(m.descent - m.ascent));
		setText("");
	}

	public void setText(String t) {
		_width = width(t);
		_text = t;
	}

	public String getText() {
		return _text;
	}

	public void setAline(float ax, float ay) {
		_ax = ax;
		_ay = ay;
	}

	private int width(String t) {
		return Math.max(1, (int) Math.ceil(_paint.measureText(t)));
	}

	@Override
	protected void draw(GL10 gl) {
		String t = _text;
		// _drawn starts null, so the first draw always renders, even for the empty string.
		if (!t.equals(_drawn)) {
			int w = width(t), h = (int) _height;
			Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			// Putting the baseline at -ascent puts the top of the glyphs on the bitmap's first
			// row.
			new Canvas(b).drawText(t, 0, -_paint.getFontMetrics().ascent, _paint);
			_img.setBitmap(b);
			_tex = new Texture(_img, w, h);
			_drawn = t;
		}
		_tex.draw(gl, 0, 0);
	}
}
