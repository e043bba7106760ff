/*
 * Title screen, plus the small helpers that the other menu scenes share. The constructor builds
 * the background, an animated layer and six buttons. buttonClick plays the tap sound and then
 * either switches scene or messages the activity for more games, rating or sharing. The animation
 * reads the uptime clock on every draw, so it needs no update step and the same layer can be drawn
 * elsewhere.
 */
package com.game.resources.game.scene;

import android.os.SystemClock;
import com.game.resources.game.model.GameContext;
import com.game.resources.game.speedhiker.GameActivity;
import com.game.resources.game.speedhiker.R;
import com.melsaro.D;
import com.melsaro.game.drawable.AbstractDrawable;
import com.melsaro.game.drawable.container.CombineDrawable;
import com.melsaro.game.drawable.frame.Frame;
import com.melsaro.game.font.FontStyle;
import com.melsaro.game.font.frame.PlainText;
import com.melsaro.game.textures.Texture;
import com.melsaro.game.ui.AbstractButton;
import com.melsaro.game.ui.Button;
import com.melsaro.game.widget.TouchChecker;

import javax.microedition.khronos.opengles.GL10;

/** The title screen (1): start, more games, help, settings, rate, share; the moving moon, birds and ninjar. */
public class CoverScene extends AbstractScene implements TouchChecker.ClickListener {
	Button[] _btns;
	private AbstractDrawable[] _parts;
	private AbstractDrawable _anima;

	public CoverScene(int id, GameContext c) {
		super(id, c);
		final Frame moon = c.createFrame(D.ui_cover.BG_MOON), ninjar = c.createFrame(D.ui_cover.BG_NINJAR),
				bird = c.createFrame(D.moon.BIRD_01);
		final Texture[] birds = { c.getTexture(D.moon.BIRD_01), c.getTexture(D.moon.BIRD_02) };
		_anima = new CombineDrawable() {
			@Override
			protected void drawComponent(GL10 gl) {
				long t = SystemClock.uptimeMillis();
				// The moon bobs 8 units around y 100, one cycle about every 12.6 seconds (2π ×
				// 2000 ms).
				moon.setPosition(421, 100 + 8 * (float) Math.sin(t / 2000.0));
				moon.drawing(gl);
				// Swaps the bird's texture every 200 ms.
				bird.setTexture(birds[(int) (t / 200 % 2)]);
				// The bird flies 50 units a second from x -50 and wraps after 900 units; at t =
				// 10000 ms it is at x 450.
				bird.setPosition(t / 20 % 900 - 50, 400 + 20 * (float) Math.sin(t / 700.0));
				bird.drawing(gl);
				ninjar.setPosition(415, 8 + 8 * (float) Math.sin(t / 300.0));
				ninjar.drawing(gl);
			}
		};
		// The button ids are the cases of buttonClick.
		_btns = new Button[] { button(c, D.ui_cover.BT_TRAIN01, D.ui_cover.BT_TRAIN02, 0, 80, 200),
				button(c, D.ui_cover.B_MORE_01, D.ui_cover.B_MORE_02, 1, 80, 130),
				button(c, D.ui_connect.HELP, D.ui_connect.HELP, 2, 20, 20),
				button(c, D.ui_connect.SOUND, D.ui_connect.SOUND, 3, 80, 20),
				button(c, D.ui_connect.RATE, D.ui_connect.RATE, 4, 140, 20),
				button(c, D.ui_common.ICON_SHARE, D.ui_common.ICON_SHARE, 5, 200, 20) };
		_parts = new AbstractDrawable[] { c.createFrame(D.ui_cover.BG), _anima, frame(c, D.ui_cover.LOGO, 30, 310) };
		_checker = new TouchChecker(_btns, this);
	}

	/** The moving part, also drawn by the game-over view. */
	public AbstractDrawable getAnima() {
		return _anima;
	}

	@Override
	protected void drawComponent(GL10 gl) {
		draw(gl, _parts);
		// Buttons are drawn after the parts so they appear on top.
		draw(gl, _btns);
	}

	@Override
	public void buttonClick(AbstractButton btn) {
		tap(_context);
		switch (btn.getId()) {
		case 0:
			_context.showScene(2);
			break;
		case 1:
			_context.sendMessage(GameActivity.SHOW_MORE);
			break;
		case 2:
			_context.showScene(8);
			break;
		case 3:
			_context.showScene(12);
			break;
		case 4:
			_context.sendMessage(GameActivity.RATE);
			break;
		default:
			// Id 5, the share icon, and any other id land here.
			_context.sendMessage(GameActivity.COVER_SHARE);
		}
	}

	// Helpers shared by the menu scenes.
	static Button button(GameContext c, int up, int down, int id, float x, float y) {
		// Some buttons pass the same texture twice and so look the same when pressed.
		Button b = Button.createButton(c.getTexture(up), c.getTexture(down), id);
		b.setPosition(x, y);
		return b;
	}

	static Frame frame(GameContext c, int id, float x, float y) {
		Frame f = c.createFrame(id);
		f.setPosition(x, y);
		return f;
	}

	/** A white text anchored at (x, y) by its point (ax, ay). */
	static PlainText text(GameContext c, int size, float x, float y, float ax, String s) {
		PlainText t = c.getTextPool().getPlainText(new FontStyle(GameActivity.ARLRDBD, size, 0xffffffff));
		// Only the horizontal anchor varies; the vertical one is fixed at 0.5.
		t.setAline(ax, 0.5f);
		t.setPosition(x, y);
		t.setText(s);
		return t;
	}

	static void draw(GL10 gl, AbstractDrawable[] parts) {
		// Drawn in array order, so later entries cover earlier ones.
		for (AbstractDrawable d : parts) {
			d.drawing(gl);
		}
	}

	static void tap(GameContext c) {
		((GameActivity) c.getContext()).playSound(R.raw.menu_tap);
	}
}
