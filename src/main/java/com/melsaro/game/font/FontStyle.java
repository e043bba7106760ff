/*
 * A font name, text size and ARGB colour, read by TextPool.getPlainText.
 */
package com.melsaro.game.font;

public class FontStyle {
	final String _font;
	final int _size, _argb;

	public FontStyle(String font, int size, int argb) {
		_font = font;
		_size = size;
		_argb = argb;
	}
}
