/*
 * Only hosts the listener that GameContext.showScene consults to redirect an id and then informs
 * of the switch.
 */
package com.game.resources.game.model;

import com.game.resources.game.scene.AbstractScene;

/** What the scene changes of GameContext report to. */
public class SceneManager {
	public interface SceneChangeListener {
		void onSceneChange(AbstractScene pre, AbstractScene current);

		/** Returns the id of the scene really shown when id is asked for. */
		int onSceneShow(int id);
	}
}
