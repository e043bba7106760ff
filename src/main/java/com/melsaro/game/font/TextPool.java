/*
 * Keeps typefaces by name and builds a new anti-aliased Paint from a FontStyle for each PlainText
 * it returns. A font name never passed to addFont makes the map lookup give null.
 */
package com.melsaro.game.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.melsaro.game.font.frame.PlainText;

import java.util.HashMap;

/** The fonts by name, and texts drawn in them. */
public class TextPool {
	private final HashMap<String, Typeface> _fonts = new HashMap<>();

	public void addFont(String name, Typeface t) {
		_fonts.put(name, t);
	}

	public PlainText getPlainText(FontStyle s) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setTypeface(_fonts.get(s._font));
		p.setTextSize(s._size);
		p.setColor(s._argb);
		return new PlainText(p);
	}
}
