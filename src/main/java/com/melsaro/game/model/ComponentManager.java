/*
 * Resolves a packed id to a texture, and init must run before getTexture. For example, 0x00020005
 * gives component 2, texture 5.
 */
package com.melsaro.game.model;

import com.melsaro.game.textures.Texture;

public class ComponentManager {
	private Component[] _comps;

	public void init(Component[] comps) {
		_comps = comps;
	}

	/** A D id: component in the upper 16 bits, texture index in the lower 16. */
	public Texture getTexture(int dId) {
		return _comps[dId >>> 16].getTexture(dId & 0xffff);
	}
}
