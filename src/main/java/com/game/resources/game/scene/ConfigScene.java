/*
 * Settings dialog for sound and music. Two undrawn buttons take taps over the state frames, and
 * each tap flips one volume on the activity and then redraws both frames from the activity's
 * values. onShow asks the activity for an update by message, and both OK and the back key go to
 * scene 1.
 */
package com.game.resources.game.scene;

import com.game.resources.game.model.GameContext;
import com.game.resources.game.speedhiker.GameActivity;
import com.game.resources.game.speedhiker.R;
import com.melsaro.D;
import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.drawable.frame.Frame;
import com.melsaro.game.drawable.frame.NinePatch;
import com.melsaro.game.ui.AbstractButton;
import com.melsaro.game.ui.Button;
import com.melsaro.game.widget.TouchChecker;

import javax.microedition.khronos.opengles.GL10;

/** The settings panel (11), drawn over the cover (12): sound and music on or off, and OK. */
public class ConfigScene extends AbstractScene implements TouchChecker.ClickListener {
	Button[] _btns;
	Frame _sound, _music;
	private AbstractDrawable[] _parts;

	public ConfigScene(int id, GameContext c) {
		super(id, c);
		NinePatch bg = NinePatch.create9P(c.getTexture(R.drawable.dialog));
		bg.setStretch(20, 48);
		bg.setSize(360, 260);
		// A 360 x 260 panel at x 220 leaves 220 units on both sides of the 800-wide space, so it
		// is centred.
		bg.setPosition(220, 110);
		// The state frames lie over the two toggle buttons, which are not drawn.
		_btns = new Button[] { CoverScene.button(c, D.ui_connect.SD01, D.ui_connect.SD01, 0, 480, 270),
				CoverScene.button(c, D.ui_connect.SD03, D.ui_connect.SD03, 1, 480, 200),
				CoverScene.button(c, D.ui_connect.BT_OK01, D.ui_connect.BT_OK02, 2, 327, 130) };
		_parts = new AbstractDrawable[] { bg, CoverScene.text(c, 24, 260, 290, 0, "Sound"),
				CoverScene.text(c, 24, 260, 220, 0, "Music"), _sound = CoverScene.frame(c, D.ui_connect.SD01, 480, 270),
				_music = CoverScene.frame(c, D.ui_connect.SD03, 480, 200), _btns[2] };
		_checker = new TouchChecker(_btns, this);
	}

	/** Shows the volumes that the activity keeps. */
	public void updateSoundVol(GameActivity a) {
		// Any volume above 0 shows as on.
		_sound.setTexture(_context.getTexture(a.getSoundVol() > 0 ? D.ui_connect.SD01 : D.ui_connect.SD02));
		_music.setTexture(_context.getTexture(a.getMusicVol() > 0 ? D.ui_connect.SD03 : D.ui_connect.SD04));
	}

	@Override
	public void onShow() {
		_context.sendMessage(GameActivity.UPDATE_SOUND);
	}

	@Override
	protected void drawComponent(GL10 gl) {
		CoverScene.draw(gl, _parts);
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		GameActivity a = (GameActivity) _context.getContext();
		a.playSound(R.raw.menu_tap);
		switch (btn.getId()) {
		case 0:
			// Sound goes to 0 when it is above 0 and to 1 otherwise, while music keeps its value.
			a.setVol(a.getSoundVol() > 0 ? 0 : 1, a.getMusicVol());
			break;
		case 1:
			a.setVol(a.getSoundVol(), a.getMusicVol() > 0 ? 0 : 1);
			break;
		default:
			onBackPressed();
		}
		// This runs after every button, including OK, so the frames match the stored volumes.
		updateSoundVol(a);
	}

	@Override
	public boolean onBackPressed() {
		_context.showScene(1);
		return true;
	}
}
