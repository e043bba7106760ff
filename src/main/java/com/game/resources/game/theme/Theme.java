/*
 * Maps each of the four theme component ids to its music asset path; any other id throws.
 */
package com.game.resources.game.theme;

import com.melsaro.D;

public class Theme {
	/** The music of a theme, by its component id (D.theme_*.__ID). */
	public static String getMusicPath(int themeComponentId) {
		switch (themeComponentId) {
		case D.theme_cowboy.__ID:
			return "music/cowboy.wav";
		case D.theme_forest.__ID:
			return "music/forest.wav";
		case D.theme_middleages.__ID:
			return "music/middleages.wav";
		case D.theme_pirate.__ID:
			return "music/pirate.wav";
		}
		// Reached only for an id outside the four cases.
		throw new IllegalArgumentException("theme " + themeComponentId);
	}
}
