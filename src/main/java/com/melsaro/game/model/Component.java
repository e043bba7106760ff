/*
 * Holds one group of textures. The constructor gives every image the asset manager, so each can
 * read its file at first bind. getTexture indexes the array directly and throws on an index out of
 * range.
 */
package com.melsaro.game.model;

import android.content.res.Resources;

import com.melsaro.game.textures.OpenGLImage;
import com.melsaro.game.textures.Texture;

/** One group of images (read from the assets) and the textures cut from them. */
public class Component {
	private final Texture[] _tarr;

	public Component(Resources res, ComponentManager mgr, int id, OpenGLImage[] imgs, Texture[] tarr) {
		_tarr = tarr;
		for (OpenGLImage img : imgs)
			img.setAssets(res.getAssets());
	}

	public Texture getTexture(int index) {
		return _tarr[index];
	}
}
