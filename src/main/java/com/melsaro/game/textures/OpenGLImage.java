/*
 * Owns one GL texture name and the pixels behind it, taken from an asset file or from a bitmap set
 * in memory. bind makes a new texture name whenever the image's _gen lags the static counter. It
 * then binds it and uploads the pixels if _dirty is set. setBitmap and invalidateAll both force
 * that upload at the next bind.
 */
package com.melsaro.game.textures;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.opengles.GL10;

/** An image and its GL texture (power-of-two size), uploaded on the GL thread at first bind and after invalidateAll(). */
public class OpenGLImage {
	/**
	 * Starts at 1 while _gen starts at 0, so every new image makes a texture name at its first
	 * bind.
	 */
	private static int _generation = 1;
	private final String _path;
	private int _width, _height, _tex, _gen;
	private AssetManager _assets;
	private Bitmap _bitmap;
	private boolean _dirty = true;

	public OpenGLImage(String assetPath, int width, int height) {
		_path = assetPath;
		_width = width;
		_height = height;
	}

	/** The GL context was (re)created: every image uploads again at its next bind. */
	public static void invalidateAll() {
		_generation++;
	}

	public void setAssets(AssetManager am) {
		_assets = am;
	}

	/** Uses pixels from memory instead of the asset; the texture takes the power-of-two size around them. */
	public void setBitmap(Bitmap b) {
		_bitmap = b;
		_width = pot(b.getWidth());
		_height = pot(b.getHeight());
		_dirty = true;
	}

	public int getWidth() {
		return _width;
	}

	public int getHeight() {
		return _height;
	}

	public void bind(GL10 gl) {
		if (_gen != _generation) {
			int[] t = new int[1];
			gl.glGenTextures(1, t, 0);
			_tex = t[0];
			_gen = _generation;
			_dirty = true;
		}
		gl.glBindTexture(GL10.GL_TEXTURE_2D, _tex);
		if (_dirty) {
			_dirty = false;
			upload(gl);
		}
	}

	private void upload(GL10 gl) {
		Bitmap b = _bitmap;
		if (b == null) {
			try (InputStream in = _assets.open(_path)) {
				b = BitmapFactory.decodeStream(in);
			} catch (Exception e) {
				throw new RuntimeException(_path, e);
			}
		}
		// Pads to the power-of-two size in ARGB_8888 by drawing the image at the top-left; the new
		// bitmap's extra area is transparent. Texture divides by this padded size.
		if (b.getWidth() != _width || b.getHeight() != _height || b.getConfig() != Bitmap.Config.ARGB_8888) {
			Bitmap p = Bitmap.createBitmap(_width, _height, Bitmap.Config.ARGB_8888);
			new Canvas(p).drawBitmap(b, 0, 0, null);
			b = p;
		}
		ByteBuffer buf = ByteBuffer.allocateDirect(_width * _height * 4).order(ByteOrder.nativeOrder());
		b.copyPixelsToBuffer(buf);
		buf.position(0);
		// Only the decoded or padded temporaries are recycled; a bitmap given to setBitmap is kept
		// for later re-uploads.
		if (b != _bitmap)
			b.recycle();
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA, _width, _height, 0, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buf);
	}

	/**
	 * Gives the smallest power of two not below n. For n = 5: 9 gives 8. For n = 8: 15 gives 8.
	 * For n below 1, the result is 1.
	 */
	private static int pot(int n) {
		return Integer.highestOneBit(Math.max(1, n * 2 - 1));
	}
}
