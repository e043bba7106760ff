/*
 * Robolectric tests that drive the game engine against a recording GL10 proxy instead of a real GL
 * context. The proxy adds each called method's name to LOG and copies the floats of every *Pointer
 * call into _v or _t, so tests can check call counts and exact coordinates. LOG is static and
 * shared, so tests clear it just before the stage they measure. Anonymous AbstractScene subclasses
 * registered on a GameContext let tests watch drawing, touches and show/hide order.
 */
package com.melsaro.game;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.*;

import com.game.resources.game.*;
import com.game.resources.game.model.*;
import com.game.resources.game.scene.*;
import com.game.resources.game.speedhiker.*;
import com.melsaro.D;
import com.melsaro.game.archive.NinjarCharacter;
import com.melsaro.game.drawable.LayoutUtil;
import com.melsaro.game.drawable.frame.Frame;
import com.melsaro.game.font.*;
import com.melsaro.game.font.frame.*;
import com.melsaro.game.textures.*;
import com.melsaro.game.ui.*;
import com.melsaro.game.widget.TouchChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.lang.reflect.*;
import java.nio.FloatBuffer;
import java.util.*;

import javax.microedition.khronos.egl.*;
import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class EngineTest {
	/**
	 * Shared by all tests; counts include every call since the last clear().
	 */
	static final List<String> LOG = new ArrayList<>();
	static float[] _v, _t;
	/** Records GL calls and the last vertex and texcoord arrays. */
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class[] { GL10.class }, (p, m, a) -> {
		LOG.add(m.getName());
		if (m.getName().endsWith("Pointer")) {
			// Argument 3 is the buffer of the GL10 pointer calls; duplicate() reads its floats
			// without moving the engine's own buffer position.
			FloatBuffer b = ((FloatBuffer) a[3]).duplicate();
			float[] f = new float[b.remaining()];
			b.get(f);
			if (m.getName().startsWith("glV")) _v = f; else _t = f;
		}
		return null;
	});
	Activity _a = Robolectric.setupActivity(Activity.class);

	static int count(String name) {
		return Collections.frequency(LOG, name);
	}

	static MotionEvent ev(int action, float x, float y) {
		return obtain(0, 0, action, x, y, 0);
	}

	@Test
	public void everyConstantOfDFindsItsTexture() throws Exception {
		com.melsaro.game.model.ComponentManager mgr = D.createCompMgr(_a.getResources());
		assertEquals(25, D.class.getClasses().length);
		// Each nested class of D carries __ID and __SIZE, and every other field is a texture id
		// whose upper 16 bits equal __ID. Every id must give a non-empty texture, their count must
		// equal __SIZE, and the id just past the end must throw, e.g. (3 << 16) + 10 for __ID 3
		// and __SIZE 10.
		for (Class<?> c : D.class.getClasses()) {
			int id = c.getField("__ID").getInt(null), size = c.getField("__SIZE").getInt(null), n = 0;
			for (Field f : c.getFields())
				if (!f.getName().startsWith("__")) {
					Texture t = mgr.getTexture(f.getInt(null));
					assertTrue(f + "", f.getInt(null) >>> 16 == id && t.getWidth() * t.getHeight() > 0);
					n++;
				}
			assertEquals(size, n);
			try {
				// A returned texture makes fail throw an AssertionError, which this catch does not
				// swallow.
				fail("" + mgr.getTexture((id << 16) + size));
			} catch (ArrayIndexOutOfBoundsException e) {
			}
		}
	}

	@Test
	public void renderUploadsEachSheetOnceAndDrawsEachFrame() {
		GameContext ctx = new GameContext(_a, new Handler(), null, null, D.createCompMgr(_a.getResources()));
		final Frame[] f = { ctx.createFrame(D.gamebg.BG_1), ctx.createFrame(D.effect.LD_1), ctx.createFrame(D.effect.LD_2) };
		ctx.register(new AbstractScene(1, ctx) {
			protected void drawComponent(GL10 gl) { for (Frame x : f) x.drawing(gl); }
		});
		ctx.iniCurrent(1);
		GLRender r = new GLRender(ctx, new Camera(0, 0));
		r.onSurfaceCreated(GL, null);
		r.onSurfaceChanged(GL, 400, 240);
		assertEquals(240, ctx.mapTouchY(120), 0);
		// Counting from here shows that uploads happen inside onDrawFrame: the two sheets give two
		// glTexImage2D calls over two frames, while all three frames bind and draw on each frame,
		// giving 6.
		LOG.clear();
		r.onDrawFrame(GL);
		r.onDrawFrame(GL);
		assertEquals(2, count("glTexImage2D"));
		assertEquals(6, count("glDrawArrays"));
		assertEquals(6, count("glBindTexture"));
		// A fresh onSurfaceCreated, as after a lost context, makes both sheets upload again on the
		// next frame.
		r.onSurfaceCreated(GL, null);
		r.onDrawFrame(GL);
		assertEquals(4, count("glTexImage2D"));
	}

	@Test
	public void tapReachesTheSceneAndClicksAButtonReleasedOverIt() {
		GameActivity a = Play.start();
		GameContext ctx = Play.context(a);
		final int[] clicks = { 0 };
		Button b = Button.createButton(ctx.getTexture(D.ui_shop.ADD_01), null, 7);
		b.setPosition(100, 40);
		final TouchChecker tc = new TouchChecker(new AbstractButton[] { b }, btn -> clicks[0] += btn.getId());
		ctx.register(new AbstractScene(99, ctx) {
			protected void drawComponent(GL10 gl) {}
			public boolean onTouch(float x, float y, MotionEvent e) { return tc.onTouch(x, y, e); }
		});
		ctx.iniCurrent(99);
		Play.tap(a, 105, 45);
		assertEquals(7, clicks[0]);
		View v = a.findViewById(R.id.gl_view);
		v.dispatchTouchEvent(ev(ACTION_DOWN, 105, 435));
		assertTrue(b.isPressed());
		v.dispatchTouchEvent(ev(ACTION_MOVE, 300, 435));
		// Moving to x 300 drops the press, so releasing back over the button adds no click and the
		// count stays 7.
		v.dispatchTouchEvent(ev(ACTION_UP, 105, 435));
		assertEquals(7, clicks[0]);
	}

	@Test
	public void unlockDialogDrawsAndAnswersTouches() {
		GameActivity a = Play.start();
		GameContext ctx = Play.context(a);
		UnlockDialog d = new UnlockDialog(ctx, (ShopScene) ctx.getScene(2));
		NinjarCharacter c = a.getDatas().getCharacters()[1];
		d.showConfirm(c);
		LOG.clear();
		d.drawing(GL);
		assertEquals(9 + 4, count("glDrawArrays")); // nine-patch, label, cost, buttons
		// The events carry (0, 0), so hit testing relies on the x and y arguments: a point outside
		// returns false, a point inside returns true.
		assertFalse(d.onTouch(500, 300, ev(ACTION_DOWN, 0, 0)));
		assertTrue(d.onTouch(5, 5, ev(ACTION_DOWN, 0, 0)));
		d.onTouch(215, 30, ev(ACTION_DOWN, 0, 0)); // cancel
		d.onTouch(215, 30, ev(ACTION_UP, 0, 0));
		assertFalse(d.isVisiable() || c.isUnlocked());
		// After this charge with the unlock cost, OK both hides the dialog and unlocks the
		// character.
		a.getDatas().getCoins().charge(c.getUnlockCost());
		d.showConfirm(c);
		d.onTouch(165, 30, ev(ACTION_DOWN, 0, 0)); // OK
		d.onTouch(165, 30, ev(ACTION_UP, 0, 0));
		assertFalse(d.isVisiable());
		assertTrue(c.isUnlocked());
	}

	@Test
	public void plistTextureDrawsItsTrimmedPartInPlace() {
		OpenGLImage img = new OpenGLImage(null, 1, 1);
		img.setBitmap(Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888));
		// The expected arrays trace a 24x19 trimmed part lying 27 in and 22 down from the top of a
		// 74x64 frame drawn at (10, 20) with y up: x runs 10+27=37 to 61 and y runs
		// 20+(64-22-19)=43 to 62, and its texels start at (46+27, -1+22) = (73, 21) on the
		// 128-pixel sheet.
		new PlistTexture(img, 46, -1, 74, 64, 27, 22, 24, 19).draw(GL, 10, 20);
		assertArrayEquals(new float[] { 37, 43, 61, 43, 37, 62, 61, 62 }, _v, 0);
		float u = 73 / 128f, r = 97 / 128f, t = 21 / 128f, b = 40 / 128f;
		assertArrayEquals(new float[] { u, b, r, b, u, t, r, t }, _t, 1e-6f);
		// With last arguments 1 and 4, the expected vertices match cell 0 covering x 0 to 10, a
		// quarter of the 40-wide frame, so only x 5 to 10 shows; y runs 10-1-8=1 to 9.
		new PlistTexture(img, 0, 0, 40, 10, 5, 1, 30, 8, 1, 4).drawCell(GL, 0, 0, 0);
		assertArrayEquals(new float[] { 5, 1, 10, 1, 5, 9, 10, 9 }, _v, 0);
	}

	@Test
	public void layoutPutsAnchorsTogether() {
		Frame b = new Frame(new Texture(null, 100, 50));
		b.setPosition(10, 10);
		PlainText t = new TextPool().getPlainText(new FontStyle("x", 20, -1));
		t.setText("abc");
		t.setAline(0.5f, 1);
		// The frame's top-centre is (10+100*0.5, 10+50) = (60, 60), and the offset of -35 puts the
		// text's top-centre at (60, 25), so the text lies below y 25.
		LayoutUtil.layout(t, 0.5f, 1, b, 0.5f, 1, 0, -35);
		assertEquals("60.0,25.0", t.getX() + "," + t.getY());
		assertTrue(t.contains(60, 24) && !t.contains(60, 26));
	}

	@Test
	public void configChooserTakesTheFirstOffered() {
		final EGLConfig ok = new EGLConfig() {};
		// The handler follows eglChooseConfig's arguments, with the attrib list, config array and
		// count at 1, 2 and 4; a count of 0 means no match. Configs are tried in the order added:
		// red 5 is refused, then stencil 1, and the third is returned.
		EGL10 egl = (EGL10) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class[] { EGL10.class }, (p, m, a) -> {
			boolean offered = ((int[]) a[1])[1] == 4 && ((int[]) a[1])[11] == 0; // red 4, stencil 0
			((EGLConfig[]) a[2])[0] = offered ? ok : null;
			((int[]) a[4])[0] = offered ? 1 : 0;
			return true;
		});
		GLConfigChooser c = new GLConfigChooser();
		c.addConfig(5, 6, 5, 0, 0, 1);
		c.addConfig(4, 4, 4, 0, 0, 1);
		c.addConfig(4, 4, 4, 0, 0, 0);
		assertSame(ok, c.chooseConfig(egl, null));
	}

	@Test
	public void showSceneShowsTheSceneTheListenerRedirectsTo() {
		final List<String> log = new ArrayList<>();
		GameContext ctx = new GameContext(_a, null, new SceneManager.SceneChangeListener() {
			public void onSceneChange(AbstractScene pre, AbstractScene cur) { log.add(pre._id + ">" + cur._id); }
			public int onSceneShow(int id) { return id == 2 ? 8 : id; }
		}, null, null);
		for (int id : new int[] { 1, 2, 8 })
			ctx.register(new AbstractScene(id, ctx) {
				protected void drawComponent(GL10 gl) {}
				public void onShow() { log.add("show " + _id); }
				public void onHide() { log.add("hide " + _id); }
			});
		ctx.iniCurrent(1);
		ctx.showScene(2);
		// iniCurrent shows 1; showScene(2) then hides 1, shows the redirected 8 and reports 1>8,
		// so scene 2 is never shown.
		assertEquals(Arrays.asList("show 1", "hide 1", "show 8", "1>8"), log);
	}
}
