/*
 * Groups several scenes into one. addScene keeps them sorted by level, and every frame, show and
 * hide reach all of them, while input goes only to the last one in the list.
 */
package com.game.resources.game.scene;

import android.view.MotionEvent;

import com.game.resources.game.model.GameContext;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/** Scenes shown together, drawn by level then in the order added; the last one (on top) gets touches and back. */
public class MultipScene extends AbstractScene {
	private final ArrayList<AbstractScene> _scenes = new ArrayList<>();
	private final ArrayList<Integer> _levels = new ArrayList<>();

	public MultipScene(int id, GameContext c) {
		super(id, c);
	}

	public void addScene(AbstractScene s, int level) {
		// A new scene goes after every entry of equal or lower level, so equal levels keep the
		// order they were added in: levels [0, 2] plus a new 2 give [0, 2, 2], and plus a 1 give
		// [0, 1, 2].
		int i = 0;
		while (i < _levels.size() && _levels.get(i) <= level)
			i++;
		_levels.add(i, level);
		_scenes.add(i, s);
	}

	private AbstractScene top() {
		// At least one scene must be added before a touch or back press arrives, or get(-1)
		// throws.
		return _scenes.get(_scenes.size() - 1);
	}

	@Override
	protected void drawComponent(GL10 gl) {
		for (AbstractScene s : _scenes)
			s.drawing(gl);
	}

	@Override
	public void onShow() {
		for (AbstractScene s : _scenes)
			s.onShow();
	}

	@Override
	public void onHide() {
		for (AbstractScene s : _scenes)
			s.onHide();
	}

	@Override
	public boolean onTouch(float x, float y, MotionEvent e) {
		return top().onTouch(x, y, e);
	}

	@Override
	public boolean onBackPressed() {
		return top().onBackPressed();
	}
}
