/*
 * Builds every image and texture record the game draws with and groups them into numbered
 * components for a ComponentManager. createCompMgr creates the manager first, then init calls one
 * init method per component in a fixed order. Each init method lists its source images as
 * OpenGLImage objects and its textures as Texture or PlistTexture objects that point into those
 * images. The nested classes name each texture with an int: the component's __ID in the upper bits
 * and the texture's array index in the lower bits, plus __SIZE, the length of that component's
 * texture array. The arrays and the constants are kept in step by hand.
 */
package com.melsaro;

import android.content.res.Resources;

import com.melsaro.game.model.Component;
import com.melsaro.game.model.ComponentManager;
import com.melsaro.game.textures.OpenGLImage;
import com.melsaro.game.textures.PlistTexture;
import com.melsaro.game.textures.Texture;

/**
 * All members are static and D holds no state; every call builds new objects, so two calls to
 * createCompMgr yield two managers with separate Component, image and texture instances.
 */
public class D {
	/**
	 * Number of fixed components. It equals the length of the array init returns and is one more
	 * than the highest __ID (ui_shop, 24). genComponentId uses it as the base for ids above that
	 * range.
	 */
	public static final int COMPONENTS = 25;
	
	/**
	 * Returns a manager already populated with all 25 components. The manager must exist before
	 * any component is built, because every Component constructor receives it as an argument.
	 */
	public static ComponentManager createCompMgr(final Resources res) {
		ComponentManager mgr = new ComponentManager();
		// init(res, mgr) runs first and constructs the whole component array; only after that
		// array is finished is it handed to mgr.init.
		mgr.init(init(res, mgr));
		return mgr;
	}
	
	/**
	 * Shifts an id past the 25 fixed component ids, so for non-negative input the result never
	 * equals framework.__ID through ui_shop.__ID: genComponentId(0) is 25 and genComponentId(3) is
	 * 28. Negative input can land back in the fixed range (genComponentId(-1) is 24), and input
	 * near Integer.MAX_VALUE wraps to a negative int.
	 */
	public static int genComponentId(final int id) {
		return id + COMPONENTS;
	}
	
	/**
	 * Component 0: one 512x512 image wrapped whole by a single Texture, so its only id,
	 * framework.TEXTBUFFER, is 0 (0 << 16 | 0).
	 */
	public static final Component initframework(final Resources res, final ComponentManager compMgr) {
		// Image sizes in this file are all powers of two, from 32 up to 1024. The Texture sizes
		// that wrap them need not be, as shown in end and ui_cover.
		OpenGLImage[] imgs = {
				new OpenGLImage("images/framework/textbuffer.png", 512, 512)
		};
		
		Texture[] tarr = {
				new Texture(imgs[0], 512, 512)
		};
		// Every init method ends this way: the Component gets the resources, the owning manager,
		// the id from the matching nested class, and both arrays. Each texture in tarr already
		// holds a reference to one of the images in imgs.
		return new Component(res, compMgr, framework.__ID, imgs, tarr);
	}
	
	/**
	 * Component 1. It has three images: one sheet cut into five PlistTexture regions, and two
	 * images wrapped whole. The order in tarr is LD_1 to LD_5, then STAR and STARTS, matching the
	 * low 16 bits of the effect constants.
	 */
	public static final Component initeffect(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/effect.png", 128, 128),
				new OpenGLImage("images/effect/star.png", 64, 64),
				new OpenGLImage("images/effect/starts.png", 128, 32)
		};
		
		// The five sheet entries share the same third and fourth ints (74, 64) and differ in the
		// rest. Reordering them would reassign the names LD_1 to LD_5 to different regions.
		Texture[] tarr = {
				new PlistTexture(imgs[0], 46, -1, 74, 64, 27, 22, 24, 19),
				new PlistTexture(imgs[0], 46, -21, 74, 64, 27, 22, 24, 19),
				new PlistTexture(imgs[0], -14, 70, 74, 64, 15, 16, 43, 30),
				new PlistTexture(imgs[0], -9, 34, 74, 64, 10, 11, 52, 40),
				new PlistTexture(imgs[0], 0, -9, 74, 64, 1, 10, 71, 43),
				new Texture(imgs[1], 64, 64),
				new Texture(imgs[2], 128, 32)
		};
		// effect.__ID is 1, so the texture ids here run from 65536 (1 << 16) to 65542.
		return new Component(res, compMgr, effect.__ID, imgs, tarr);
	}
	
	/**
	 * Component 2. Two sheets feed most entries: imgs[0] for F1 to F8 and FLAGBAR, and imgs[1] for
	 * NL_1ST to NL_5TH. MOUNTAIN and TREE are whole images at indices 9 and 15.
	 */
	public static final Component initend(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/end_f.png", 512, 256),
				new OpenGLImage("images/plist/end.png", 512, 256),
				new OpenGLImage("images/end/mountain.png", 1024, 256),
				new OpenGLImage("images/end/tree.png", 256, 512)
		};
		
		// Texture sizes here are smaller than their images: MOUNTAIN is 1000x250 inside a 1024x256
		// image, and TREE is 241x340 inside a 256x512 image. The texture size is therefore written
		// separately and cannot be read off the image size.
		Texture[] tarr = {
				new PlistTexture(imgs[0], 1, -15, 200, 58, 0, 16, 196, 32),
				new PlistTexture(imgs[0], 198, 21, 200, 58, 2, 13, 195, 35),
				new PlistTexture(imgs[0], 0, 55, 200, 58, 1, 15, 193, 38),
				new PlistTexture(imgs[0], 195, 62, 200, 58, 0, 8, 191, 49),
				new PlistTexture(imgs[0], 192, 118, 200, 58, 0, 2, 192, 54),
				new PlistTexture(imgs[0], 0, 115, 200, 58, 1, 5, 190, 50),
				new PlistTexture(imgs[0], 0, 20, 200, 58, 1, 14, 198, 33),
				new PlistTexture(imgs[0], 198, -15, 200, 58, 0, 16, 195, 32),
				new PlistTexture(imgs[0], 385, 120, 6, 127, 0, 0, 6, 127),
				new Texture(imgs[2], 1000, 250),
				new PlistTexture(imgs[1], -1, -3, 287, 81, 2, 4, 284, 74),
				new PlistTexture(imgs[1], -70, 70, 287, 81, 71, 6, 145, 69),
				new PlistTexture(imgs[1], -71, 140, 287, 81, 72, 6, 144, 70),
				new PlistTexture(imgs[1], 73, 139, 287, 81, 74, 7, 139, 69),
				new PlistTexture(imgs[1], 74, 69, 287, 81, 73, 7, 141, 69),
				new Texture(imgs[3], 241, 340)
		};
		// With end.__ID 2, the first texture's id is 2 << 16 = 131072 (end.F1). The last, TREE at
		// index 15, is 131087.
		return new Component(res, compMgr, end.__ID, imgs, tarr);
	}

	/**
	 * Component 3, built from two sheets listed as game_c then game. tarr[0] (B01) still reads
	 * imgs[1], so an entry's image index is independent of its position in tarr.
	 */
	public static final Component initgame(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/game_c.png", 128, 256),
				new OpenGLImage("images/plist/game.png", 512, 256),
		};
		
		// Four entries pass two extra trailing ints, the 11-argument PlistTexture form:
		// BONUSNUMBER at index 4, and NUM_BACK, NUM_FRONT and NUM_TIME at indices 11 to 13. The
		// shorter 9-argument form is a different constructor, so keep the argument count when
		// editing these.
		Texture[] tarr = {
				new PlistTexture(imgs[1], 438, 132, 73, 72, 1, 1, 71, 70),
				new PlistTexture(imgs[0], 0, 142, 73, 72, 1, 1, 71, 70),
				new PlistTexture(imgs[0], 0, 0, 73, 72, 1, 1, 71, 70),
				new PlistTexture(imgs[0], 0, 71, 73, 72, 1, 1, 71, 70),
				new PlistTexture(imgs[1], 4, 67, 440, 44, 5, 1, 426, 42, 1, 11),
				new PlistTexture(imgs[0], 63, -7, 73, 72, 10, 8, 54, 56),
				new PlistTexture(imgs[0], 63, 50, 73, 72, 10, 8, 54, 56),
				new PlistTexture(imgs[1], 224, 23, 45, 42, 4, 8, 37, 23),
				new PlistTexture(imgs[1], 462, 62, 40, 35, 2, 2, 38, 33),
				new PlistTexture(imgs[1], 354, 205, 157, 50, 1, 1, 155, 48),
				new PlistTexture(imgs[1], 0, 0, 171, 51, 1, 1, 169, 49),
				new PlistTexture(imgs[1], 13, 184, 324, 26, 0, 0, 322, 26, 1, 12),
				new PlistTexture(imgs[1], 13, 219, 324, 26, 0, 0, 322, 26, 1, 12),
				new PlistTexture(imgs[1], 13, 149, 297, 26, 0, 1, 289, 24, 1, 11),
				new PlistTexture(imgs[1], 181, 24, 25, 29, 0, 0, 25, 29),
				new PlistTexture(imgs[1], 290, 1, 221, 51, 1, 1, 219, 49),
				new PlistTexture(imgs[1], 199, 5, 14, 14, 0, 0, 14, 14),
				new PlistTexture(imgs[1], 181, 5, 14, 14, 0, 0, 14, 14),
				new PlistTexture(imgs[1], 227, 5, 40, 19, 0, 0, 40, 19),
				new PlistTexture(imgs[1], 463, 103, 40, 19, 0, 0, 40, 19)
		};
		// The game constants run from 196608 (3 << 16) for B01 to 196627 for PROGRESS_BAR_RED.
		// That is index 19, the last of 20 entries.
		return new Component(res, compMgr, game.__ID, imgs, tarr);
	}
	
	/**
	 * Component 4: three 512x512 backgrounds, each wrapped whole. BG_1 to BG_3 map to imgs[0] to
	 * imgs[2] one to one.
	 */
	public static final Component initgamebg(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/gamebg/bg_1.png", 512, 512),
				new OpenGLImage("images/gamebg/bg_2.png", 512, 512),
				new OpenGLImage("images/gamebg/bg_3.png", 512, 512)
		};
		
		Texture[] tarr = {
				new Texture(imgs[0], 512, 512),
				new Texture(imgs[1], 512, 512),
				new Texture(imgs[2], 512, 512)
		};
		return new Component(res, compMgr, gamebg.__ID, imgs, tarr);
	}
	
	/**
	 * Component 5: one 1024x512 sheet cut into seven regions. Indices 0 to 3 share the ints 146,
	 * 56, 0, 0, 145, 56 and differ only in their first two values. The same six values recur in
	 * ui_common, ui_connect, ui_cover and ui_gameover.
	 */
	public static final Component inithelp(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/help.png", 1024, 512)
		};
		
		// HELPPIC at index 4 covers the largest region here, with 726 and 350 as its third and
		// fourth ints.
		Texture[] tarr = {
				new PlistTexture(imgs[0], 734, 172, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 734, 115, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 734, 58, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 734, 1, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 1, 0, 726, 350, 0, 1, 725, 348),
				new PlistTexture(imgs[0], 362, 356, 252, 151, 1, 3, 250, 145),
				new PlistTexture(imgs[0], 19, 356, 301, 151, 1, 3, 299, 145)
		};
		return new Component(res, compMgr, help.__ID, imgs, tarr);
	}
	
	/**
	 * Component 6: eleven whole 256x512 JPEG images, one Texture each, with tarr[i] wrapping
	 * imgs[i].
	 */
	public static final Component initmap(final Resources res, final ComponentManager compMgr) {
		// The file numbers jump from 03 to 05, and the constant names follow the file names, not
		// the index. So MAP_05 is index 3 (393219 - 393216), and MAP_12 is index 10.
		OpenGLImage[] imgs = {
				new OpenGLImage("images/map/map_01.jpg", 256, 512),
				new OpenGLImage("images/map/map_02.jpg", 256, 512),
				new OpenGLImage("images/map/map_03.jpg", 256, 512),
				new OpenGLImage("images/map/map_05.jpg", 256, 512),
				new OpenGLImage("images/map/map_06.jpg", 256, 512),
				new OpenGLImage("images/map/map_07.jpg", 256, 512),
				new OpenGLImage("images/map/map_08.jpg", 256, 512),
				new OpenGLImage("images/map/map_09.jpg", 256, 512),
				new OpenGLImage("images/map/map_10.jpg", 256, 512),
				new OpenGLImage("images/map/map_11.jpg", 256, 512),
				new OpenGLImage("images/map/map_12.jpg", 256, 512),
		};
		
		// Both arrays must keep the same length and order. Adding a map image needs a new Texture
		// here, a new constant in map, and map.__SIZE raised to match.
		Texture[] tarr = {
				new Texture(imgs[0], 256, 512),
				new Texture(imgs[1], 256, 512),
				new Texture(imgs[2], 256, 512),
				new Texture(imgs[3], 256, 512),
				new Texture(imgs[4], 256, 512),
				new Texture(imgs[5], 256, 512),
				new Texture(imgs[6], 256, 512),
				new Texture(imgs[7], 256, 512),
				new Texture(imgs[8], 256, 512),
				new Texture(imgs[9], 256, 512),
				new Texture(imgs[10], 256, 512)
		};
		return new Component(res, compMgr, map.__ID, imgs, tarr);
	}
	
	/**
	 * Component 7: one 512x256 sheet cut into eight regions: BIRD_01, BIRD_02, four CLOUDY frames,
	 * MOON and MOON_RED. MOON and MOON_RED have identical arguments apart from their first int (99
	 * vs 297).
	 */
	public static final Component initmoon(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/moon.png", 512, 256)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[0], 0, -3, 17, 15, 1, 4, 16, 11),
				new PlistTexture(imgs[0], 0, 12, 17, 15, 1, 1, 16, 9),
				new PlistTexture(imgs[0], -22, 15, 120, 55, 23, 8, 75, 41),
				new PlistTexture(imgs[0], -11, 102, 120, 55, 12, 8, 97, 41),
				new PlistTexture(imgs[0], -3, 150, 120, 55, 4, 2, 113, 52),
				new PlistTexture(imgs[0], -20, 59, 120, 55, 21, 6, 79, 44),
				new PlistTexture(imgs[0], 99, -16, 216, 216, 16, 17, 184, 183),
				new PlistTexture(imgs[0], 297, -16, 216, 216, 16, 17, 184, 183)
		};
		return new Component(res, compMgr, moon.__ID, imgs, tarr);
	}
	
	/**
	 * Component 8, the first of six character components with the same shape: three images (_x1,
	 * _x and the plain sheet) and sixteen textures. Indices 0 to 7 (DOWN_01 to SITE) all read the
	 * plain sheet imgs[2] with 200, 210 as their third and fourth ints. Indices 8 to 15 (the
	 * X-prefixed names) read imgs[0] or imgs[1] with 220, 230.
	 */
	public static final Component initninjar_cowboy(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ninjar_cowboy_x1.png", 512, 512),
				new OpenGLImage("images/plist/ninjar_cowboy_x.png", 1024, 256),
				new OpenGLImage("images/plist/ninjar_cowboy.png", 512, 512)
		};
		
		// Here three X entries (XDOWN_01, XDOWN_02, XFLY) read imgs[0] and five read imgs[1]. This
		// split differs between characters, so check the image indices when copying one
		// character's array to another.
		Texture[] tarr = {
				new PlistTexture(imgs[2], 325, 243, 200, 210, 20, 43, 149, 162),
				new PlistTexture(imgs[2], 287, -42, 200, 210, 20, 43, 149, 162),
				new PlistTexture(imgs[2], -42, 286, 200, 210, 43, 44, 152, 161),
				new PlistTexture(imgs[2], -38, 123, 200, 210, 39, 42, 152, 164),
				new PlistTexture(imgs[2], 115, 279, 200, 210, 40, 47, 151, 159),
				new PlistTexture(imgs[2], -40, -42, 200, 210, 41, 43, 153, 163),
				new PlistTexture(imgs[2], 113, 120, 200, 210, 42, 43, 151, 162),
				new PlistTexture(imgs[2], 126, -44, 200, 210, 29, 45, 151, 161),
				new PlistTexture(imgs[0], -4, 177, 220, 230, 5, 27, 201, 203),
				new PlistTexture(imgs[0], 197, -25, 220, 230, 6, 26, 201, 204),
				new PlistTexture(imgs[0], -27, -27, 220, 230, 28, 28, 192, 202),
				new PlistTexture(imgs[1], 181, -25, 220, 230, 24, 26, 196, 204),
				new PlistTexture(imgs[1], 377, -30, 220, 230, 25, 31, 195, 199),
				new PlistTexture(imgs[1], 572, -26, 220, 230, 26, 27, 194, 203),
				new PlistTexture(imgs[1], 766, -26, 220, 230, 27, 27, 193, 203),
				new PlistTexture(imgs[1], -13, -28, 220, 230, 14, 29, 203, 201)
		};
		// ninjar_cowboy.__ID is 8, so its ids span 524288 (8 << 16) to 524303.
		return new Component(res, compMgr, ninjar_cowboy.__ID, imgs, tarr);
	}
	
	/**
	 * Component 9, with the same shape as ninjar_cowboy. Only XDOWN_01 and XDOWN_02 read imgs[0],
	 * while XFLY and the rest read imgs[1]. Its _x1 image is 256x512 rather than 512x512.
	 */
	public static final Component initninjar_favor(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ninjar_favor_x1.png", 256, 512),
				new OpenGLImage("images/plist/ninjar_favor_x.png", 1024, 256),
				new OpenGLImage("images/plist/ninjar_favor.png", 512, 512)
		};
		
		// The first eight entries read imgs[2]. In the 220, 230 group, index 10 (XFLY) is the
		// first to switch to imgs[1].
		Texture[] tarr = {
				new PlistTexture(imgs[2], 267, 191, 200, 210, 30, 58, 108, 147),
				new PlistTexture(imgs[2], 77, 252, 200, 210, 30, 57, 108, 148),
				new PlistTexture(imgs[2], 165, -54, 200, 210, 51, 55, 116, 150),
				new PlistTexture(imgs[2], 54, 103, 200, 210, 53, 51, 106, 154),
				new PlistTexture(imgs[2], -51, -55, 200, 210, 52, 56, 105, 149),
				new PlistTexture(imgs[2], -50, 99, 200, 210, 51, 52, 105, 153),
				new PlistTexture(imgs[2], 56, -52, 200, 210, 51, 53, 105, 152),
				new PlistTexture(imgs[2], -43, 243, 200, 210, 44, 62, 105, 143),
				new PlistTexture(imgs[0], -14, 149, 220, 230, 15, 42, 161, 188),
				new PlistTexture(imgs[0], -14, -40, 220, 230, 15, 41, 161, 189),
				new PlistTexture(imgs[1], -35, -38, 220, 230, 36, 39, 168, 191),
				new PlistTexture(imgs[1], 609, -34, 220, 230, 38, 35, 158, 195),
				new PlistTexture(imgs[1], 451, -39, 220, 230, 37, 40, 158, 190),
				new PlistTexture(imgs[1], 293, -35, 220, 230, 36, 36, 158, 194),
				new PlistTexture(imgs[1], 134, -36, 220, 230, 36, 37, 158, 193),
				new PlistTexture(imgs[1], 777, -44, 220, 230, 29, 45, 157, 185)
		};
		return new Component(res, compMgr, ninjar_favor.__ID, imgs, tarr);
	}
	
	/**
	 * Component 10, with the sixteen-slot layout: the first two X entries read imgs[0] and the
	 * other six read imgs[1].
	 */
	public static final Component initninjar_indian(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ninjar_indian_x1.png", 256, 512),
				new OpenGLImage("images/plist/ninjar_indian_x.png", 1024, 256),
				new OpenGLImage("images/plist/ninjar_indian.png", 512, 512)
		};
		
		// DOWN_01 and DOWN_02 have identical arguments apart from their first two ints (288, 197
		// vs 67, -47). The same holds for XDOWN_01 and XDOWN_02.
		Texture[] tarr = {
				new PlistTexture(imgs[2], 288, 197, 200, 210, 37, 48, 102, 158),
				new PlistTexture(imgs[2], 67, -47, 200, 210, 37, 48, 102, 158),
				new PlistTexture(imgs[2], 156, -43, 200, 210, 52, 44, 109, 161),
				new PlistTexture(imgs[2], -55, 120, 200, 210, 56, 44, 101, 162),
				new PlistTexture(imgs[2], -54, 281, 200, 210, 55, 46, 102, 160),
				new PlistTexture(imgs[2], -55, -43, 200, 210, 56, 44, 100, 162),
				new PlistTexture(imgs[2], 49, 115, 200, 210, 55, 45, 102, 161),
				new PlistTexture(imgs[2], 57, 274, 200, 210, 47, 48, 103, 157),
				new PlistTexture(imgs[0], -20, -30, 220, 230, 21, 31, 156, 199),
				new PlistTexture(imgs[0], -20, 170, 220, 230, 21, 31, 156, 199),
				new PlistTexture(imgs[1], -35, -27, 220, 230, 36, 28, 163, 202),
				new PlistTexture(imgs[1], 596, -27, 220, 230, 40, 28, 154, 202),
				new PlistTexture(imgs[1], 283, -29, 220, 230, 39, 30, 156, 200),
				new PlistTexture(imgs[1], 751, -27, 220, 230, 40, 28, 154, 202),
				new PlistTexture(imgs[1], 440, -28, 220, 230, 39, 29, 156, 201),
				new PlistTexture(imgs[1], 134, -32, 220, 230, 31, 33, 156, 197)
		};
		// ninjar_indian.__ID is 10, giving ids 655360 to 655375.
		return new Component(res, compMgr, ninjar_indian.__ID, imgs, tarr);
	}
	
	/**
	 * Component 11, with the same image split as ninjar_indian: imgs[0] serves indices 8 and 9,
	 * and imgs[1] serves 10 to 15.
	 */
	public static final Component initninjar_knight(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ninjar_knight_x1.png", 256, 512),
				new OpenGLImage("images/plist/ninjar_knight_x.png", 1024, 256),
				new OpenGLImage("images/plist/ninjar_knight.png", 512, 512)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[2], 350, 299, 200, 210, 9, 32, 127, 173),
				new PlistTexture(imgs[2], 351, -31, 200, 210, 8, 32, 128, 173),
				new PlistTexture(imgs[2], -47, 148, 200, 210, 48, 29, 118, 177),
				new PlistTexture(imgs[2], 78, 160, 200, 210, 42, 23, 118, 182),
				new PlistTexture(imgs[2], 198, -24, 200, 210, 41, 25, 119, 180),
				new PlistTexture(imgs[2], 78, -23, 200, 210, 42, 24, 118, 181),
				new PlistTexture(imgs[2], 198, 160, 200, 210, 41, 22, 119, 183),
				new PlistTexture(imgs[2], -34, -30, 200, 210, 35, 31, 116, 175),
				new PlistTexture(imgs[0], 1, 198, 220, 230, 0, 17, 174, 213),
				new PlistTexture(imgs[0], 1, -16, 220, 230, 0, 17, 174, 213),
				new PlistTexture(imgs[1], -32, -14, 220, 230, 33, 15, 171, 215),
				new PlistTexture(imgs[1], 656, -5, 220, 230, 29, 6, 169, 224),
				new PlistTexture(imgs[1], 145, -8, 220, 230, 28, 9, 170, 221),
				new PlistTexture(imgs[1], 486, -7, 220, 230, 29, 8, 169, 222),
				new PlistTexture(imgs[1], 316, -5, 220, 230, 28, 6, 170, 224),
				new PlistTexture(imgs[1], 833, -14, 220, 230, 22, 15, 166, 215)
		};
		// ninjar_knight.__ID is 11, giving ids 720896 to 720911.
		return new Component(res, compMgr, ninjar_knight.__ID, imgs, tarr);
	}
	
	/**
	 * Component 12. As in ninjar_cowboy, three entries (indices 8 to 10) read imgs[0] and five
	 * read imgs[1].
	 */
	public static final Component initninjar_pirate(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ninjar_pirate_x1.png", 512, 512),
				new OpenGLImage("images/plist/ninjar_pirate_x.png", 1024, 256),
				new OpenGLImage("images/plist/ninjar_pirate.png", 512, 512)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[2], 340, 289, 200, 210, 32, 30, 123, 175),
				new PlistTexture(imgs[2], -30, -28, 200, 210, 31, 29, 124, 176),
				new PlistTexture(imgs[2], -37, 145, 200, 210, 38, 33, 136, 172),
				new PlistTexture(imgs[2], 88, 144, 200, 210, 50, 34, 117, 171),
				new PlistTexture(imgs[2], 312, -33, 200, 210, 49, 34, 117, 172),
				new PlistTexture(imgs[2], 192, -31, 200, 210, 52, 32, 116, 174),
				new PlistTexture(imgs[2], 72, -30, 200, 210, 54, 31, 117, 174),
				new PlistTexture(imgs[2], 211, 131, 200, 210, 45, 47, 115, 158),
				new PlistTexture(imgs[0], 176, -12, 220, 230, 15, 13, 176, 217),
				new PlistTexture(imgs[0], -15, 201, 220, 230, 16, 13, 177, 217),
				new PlistTexture(imgs[0], -21, -17, 220, 230, 22, 18, 189, 212),
				new PlistTexture(imgs[1], 308, -18, 220, 230, 34, 19, 171, 211),
				new PlistTexture(imgs[1], 653, -17, 220, 230, 33, 18, 171, 212),
				new PlistTexture(imgs[1], 135, -15, 220, 230, 36, 16, 170, 214),
				new PlistTexture(imgs[1], 476, -14, 220, 230, 38, 15, 171, 215),
				new PlistTexture(imgs[1], -28, -30, 220, 230, 29, 31, 169, 199)
		};
		// ninjar_pirate.__ID is 12, giving ids 786432 to 786447.
		return new Component(res, compMgr, ninjar_pirate.__ID, imgs, tarr);
	}
	
	/**
	 * Component 13. Its _x1 image is 512x256, a size none of the other five characters use for
	 * that image. Indices 8 and 9 read imgs[0], and 10 to 15 read imgs[1].
	 */
	public static final Component initninjar_robber(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ninjar_robber_x1.png", 512, 256),
				new OpenGLImage("images/plist/ninjar_robber_x.png", 1024, 256),
				new OpenGLImage("images/plist/ninjar_robber.png", 512, 512)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[2], 279, 195, 200, 210, 26, 60, 101, 145),
				new PlistTexture(imgs[2], -20, 82, 200, 210, 21, 59, 106, 146),
				new PlistTexture(imgs[2], 64, 93, 200, 210, 46, 59, 114, 146),
				new PlistTexture(imgs[2], 72, -54, 200, 210, 38, 55, 111, 150),
				new PlistTexture(imgs[2], 192, -58, 200, 210, 35, 59, 116, 146),
				new PlistTexture(imgs[2], -40, 233, 200, 210, 41, 55, 108, 150),
				new PlistTexture(imgs[2], 75, 243, 200, 210, 35, 56, 116, 149),
				new PlistTexture(imgs[2], -41, -65, 200, 210, 42, 66, 99, 139),
				new PlistTexture(imgs[0], 151, -43, 220, 230, 10, 44, 155, 186),
				new PlistTexture(imgs[0], -5, -42, 220, 230, 6, 43, 159, 187),
				new PlistTexture(imgs[1], 451, -42, 220, 230, 32, 43, 166, 187),
				new PlistTexture(imgs[1], 294, -37, 220, 230, 24, 38, 164, 192),
				new PlistTexture(imgs[1], 629, -42, 220, 230, 21, 43, 168, 187),
				new PlistTexture(imgs[1], 129, -38, 220, 230, 27, 39, 161, 191),
				new PlistTexture(imgs[1], 798, -39, 220, 230, 21, 40, 168, 190),
				new PlistTexture(imgs[1], -25, -48, 220, 230, 26, 49, 154, 181)
		};
		// ninjar_robber.__ID is 13, the last character component, giving ids 851968 to 851983.
		return new Component(res, compMgr, ninjar_robber.__ID, imgs, tarr);
	}
	
	/**
	 * Component 14: a 128x64 sheet with three regions, COIN, FAST_1 and FAST_2, at indices 0 to 2.
	 */
	public static final Component initproperty(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/property.png", 128, 64)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[0], 51, 1, 29, 29, 0, 0, 29, 29),
				new PlistTexture(imgs[0], 1, 1, 24, 41, 0, 0, 24, 40),
				new PlistTexture(imgs[0], 26, 1, 24, 41, 0, 0, 24, 40)
		};
		return new Component(res, compMgr, property.__ID, imgs, tarr);
	}
	
	/**
	 * Component 15. Its constants carry only a letter and a number, N01 to N07, and tarr[i] is
	 * named N0(i+1). For example, N04 = 983043 is index 3.
	 */
	public static final Component inittheme_cowboy(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/theme_cowboy.png", 256, 256)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[0], 1, 176, 60, 35, 0, 0, 60, 35),
				new PlistTexture(imgs[0], 1, 212, 60, 35, 0, 0, 60, 35),
				new PlistTexture(imgs[0], -4, 122, 76, 53, 5, 0, 64, 53),
				new PlistTexture(imgs[0], 56, 79, 66, 83, 11, 3, 46, 80),
				new PlistTexture(imgs[0], 56, -2, 66, 83, 11, 3, 46, 80),
				new PlistTexture(imgs[0], 113, -5, 36, 101, 1, 6, 33, 95),
				new PlistTexture(imgs[0], 1, 1, 66, 120, 0, 0, 65, 120)
		};
		return new Component(res, compMgr, theme_cowboy.__ID, imgs, tarr);
	}
	
	/**
	 * Component 16: six regions from one 128x256 sheet, F01 to F06 in tarr order. These are
	 * separate from end.F1 to end.F8, which share the letter but carry component id 2.
	 */
	public static final Component inittheme_forest(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/theme_forest.png", 128, 256)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[0], 64, 0, 71, 83, 2, 1, 61, 82),
				new PlistTexture(imgs[0], -10, -2, 66, 83, 11, 3, 46, 80),
				new PlistTexture(imgs[0], 1, 118, 59, 35, 0, 0, 57, 35),
				new PlistTexture(imgs[0], 1, 82, 59, 35, 0, 0, 57, 35),
				new PlistTexture(imgs[0], 0, 165, 108, 90, 1, 4, 98, 86),
				new PlistTexture(imgs[0], 64, 83, 71, 83, 5, 1, 58, 82)
		};
		return new Component(res, compMgr, theme_forest.__ID, imgs, tarr);
	}
	
	/**
	 * Component 17: seven regions, Z01 to Z07, from one 256x256 sheet.
	 */
	public static final Component inittheme_middleages(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/theme_middleages.png", 256, 256)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[0], 60, 1, 69, 40, 0, 0, 69, 40),
				new PlistTexture(imgs[0], 41, 149, 134, 104, 23, 0, 111, 104),
				new PlistTexture(imgs[0], 39, 42, 98, 106, 21, 0, 77, 106),
				new PlistTexture(imgs[0], 138, 2, 143, 111, 0, 1, 118, 110),
				new PlistTexture(imgs[0], 1, 107, 53, 78, 0, 0, 47, 78),
				new PlistTexture(imgs[0], 1, 184, 69, 58, 0, 2, 62, 56),
				new PlistTexture(imgs[0], -15, 1, 55, 105, 16, 0, 22, 105)
		};
		return new Component(res, compMgr, theme_middleages.__ID, imgs, tarr);
	}
	
	/**
	 * Component 18: six regions, H01 to H06, from one 256x256 sheet.
	 */
	public static final Component inittheme_pirate(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/theme_pirate.png", 256, 256)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[0], 0, 1, 94, 97, 1, 0, 91, 97),
				new PlistTexture(imgs[0], 93, 59, 43, 76, 0, 0, 43, 76),
				new PlistTexture(imgs[0], 93, 136, 43, 76, 0, 0, 43, 76),
				new PlistTexture(imgs[0], 0, 89, 92, 82, 1, 10, 89, 72),
				new PlistTexture(imgs[0], 92, 1, 48, 57, 1, 0, 46, 57),
				new PlistTexture(imgs[0], -4, 169, 92, 82, 5, 3, 80, 79),
		};
		return new Component(res, compMgr, theme_pirate.__ID, imgs, tarr);
	}
	
	/**
	 * Component 19: eleven sheet regions plus a separately loaded title image at the last index.
	 * TITLE is 1245195, index 11, wrapped at 381x57 inside a 512x64 image.
	 */
	public static final Component initui_charge(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ui_charge.png", 256, 256),
				new OpenGLImage("images/ui_charge/title.png", 512, 64)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[0], 63, 165, 46, 48, 0, 1, 46, 46),
				new PlistTexture(imgs[0], 109, 165, 79, 44, 1, 1, 77, 42),
				new PlistTexture(imgs[0], 153, 92, 77, 74, 3, 2, 69, 69),
				new PlistTexture(imgs[0], 79, 93, 77, 74, 0, 1, 76, 71),
				new PlistTexture(imgs[0], 101, 1, 77, 74, 0, 0, 77, 74),
				new PlistTexture(imgs[0], 187, 165, 27, 26, 1, 1, 25, 24),
				new PlistTexture(imgs[0], 51, 0, 50, 93, 0, 1, 49, 92),
				new PlistTexture(imgs[0], 1, 0, 50, 93, 0, 1, 49, 92),
				new PlistTexture(imgs[0], -7, 162, 77, 74, 8, 4, 61, 67),
				new PlistTexture(imgs[0], 174, 0, 77, 74, 5, 1, 68, 73),
				new PlistTexture(imgs[0], 1, 91, 77, 74, 0, 3, 77, 71),
				new Texture(imgs[1], 381, 57)
		};
		return new Component(res, compMgr, ui_charge.__ID, imgs, tarr);
	}
	
	/**
	 * Component 20. Its two sheets list ui_common_t first, but only BT_TRAIN01 to BT_TRAIN03
	 * (indices 5 to 7) read imgs[0]; every other entry reads imgs[1].
	 */
	public static final Component initui_common(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ui_common_t.png", 512, 64),
				new OpenGLImage("images/plist/ui_common.png", 512, 128)
		};
		
		// FL at index 10 is the one entry here using the longer PlistTexture form, with trailing
		// ints 1 and 4.
		Texture[] tarr = {
				new PlistTexture(imgs[1], 87, 64, 15, 15, 0, 0, 15, 15),
				new PlistTexture(imgs[1], 104, 64, 15, 15, 0, 0, 15, 15),
				new PlistTexture(imgs[1], 366, 1, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[1], 366, 58, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[1], 219, 58, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 293, 1, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 147, 1, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 1, 1, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[1], 74, -12, 86, 86, 12, 13, 62, 61),
				new PlistTexture(imgs[1], 0, 0, 86, 86, 1, 1, 84, 85),
				new PlistTexture(imgs[1], 11, 97, 148, 23, 0, 0, 137, 23, 1, 4),
				new PlistTexture(imgs[1], 149, 1, 40, 47, 0, 0, 40, 47),
				new PlistTexture(imgs[1], 183, 60, 42, 47, 8, 0, 25, 47),
				new PlistTexture(imgs[1], 285, 1, 42, 47, 0, 0, 41, 47),
				new PlistTexture(imgs[1], 207, 1, 42, 47, 2, 0, 36, 47),
				new PlistTexture(imgs[1], 325, 1, 42, 47, 2, 0, 37, 47),
				new PlistTexture(imgs[1], 245, 1, 42, 47, 1, 0, 38, 47)
		};
		return new Component(res, compMgr, ui_common.__ID, imgs, tarr);
	}
	
	/**
	 * Component 21: twenty regions, all from a single 512x256 sheet, so every entry reads imgs[0].
	 */
	public static final Component initui_connect(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ui_connect.png", 512, 256)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[0], 293, 226, 218, 29, 0, 0, 218, 29),
				new PlistTexture(imgs[0], 5, 89, 14, 16, 0, 1, 13, 14),
				new PlistTexture(imgs[0], -1, 0, 56, 84, 1, 0, 54, 83),
				new PlistTexture(imgs[0], 2, 220, 21, 36, 1, 1, 19, 34),
				new PlistTexture(imgs[0], 55, 58, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 201, 58, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 201, 1, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 55, 1, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 33, 231, 257, 24, 0, 0, 257, 24),
				new PlistTexture(imgs[0], 314, 172, 192, 23, 1, 1, 190, 21),
				new PlistTexture(imgs[0], 316, 199, 192, 23, 3, 3, 186, 17),
				new PlistTexture(imgs[0], 425, -2, 50, 50, 2, 3, 46, 45),
				new PlistTexture(imgs[0], 44, 121, 299, 29, 0, 0, 299, 29),
				new PlistTexture(imgs[0], 425, 91, 50, 50, 2, 3, 46, 45),
				new PlistTexture(imgs[0], 476, 72, 40, 40, 2, 4, 33, 36),
				new PlistTexture(imgs[0], 473, 35, 40, 40, 2, 2, 36, 38),
				new PlistTexture(imgs[0], 472, -3, 40, 40, 3, 4, 36, 35),
				new PlistTexture(imgs[0], 472, 111, 40, 40, 3, 2, 36, 38),
				new PlistTexture(imgs[0], 425, 45, 50, 50, 2, 3, 46, 45),
				new PlistTexture(imgs[0], 34, 157, 240, 70, 2, 0, 232, 70),
		};
		return new Component(res, compMgr, ui_connect.__ID, imgs, tarr);
	}
	
	/**
	 * Component 22, with five images: two sheets and three whole backgrounds. BG, BG_MOON and
	 * BG_NINJAR (indices 2, 4 and 5) are plain Textures over imgs[2] to imgs[4]. The rest are
	 * regions of imgs[0] or imgs[1].
	 */
	public static final Component initui_cover(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ui_cover_d.png", 256, 256),
				new OpenGLImage("images/plist/ui_cover.png", 512, 512),
				new OpenGLImage("images/ui_cover/bg.png", 1024, 512),
				new OpenGLImage("images/ui_cover/bg_moon.png", 512, 512),
				new OpenGLImage("images/ui_cover/bg_ninjar.png", 512, 512),
		};
		
		// BG is 800x480 inside a 1024x512 image, BG_MOON is 379x377 and BG_NINJAR is 385x280, each
		// inside a 512x512 image. These sizes are written independently of the image sizes, so
		// both must change together when a file changes.
		Texture[] tarr = {
				new PlistTexture(imgs[1], 346, 172, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[1], 345, 58, 146, 56, 0, 0, 145, 56),
				new Texture(imgs[2], 800, 480),
				new PlistTexture(imgs[1], 1, 154, 279, 335, 0, 0, 279, 335),
				new Texture(imgs[3], 379, 377),
				new Texture(imgs[4], 385, 280),
				new PlistTexture(imgs[1], 300, 251, 202, 101, 3, 0, 199, 101),
				new PlistTexture(imgs[0], 1, 1, 195, 240, 0, 0, 195, 240),
				new PlistTexture(imgs[1], 345, 1, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[1], 345, 115, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 196, -3, 17, 15, 1, 4, 16, 11),
				new PlistTexture(imgs[0], 213, 0, 17, 15, 1, 1, 16, 9),
				new PlistTexture(imgs[1], 1, -1, 343, 148, 0, 2, 343, 146),
		};
		return new Component(res, compMgr, ui_cover.__ID, imgs, tarr);
	}
	
	/**
	 * Component 23: fourteen regions from one 512x256 sheet. LB_NUM at index 8 is the only entry
	 * with the two extra trailing ints (1, 10).
	 */
	public static final Component initui_gameover(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ui_gameover.png", 512, 256)
		};
		
		Texture[] tarr = {
				new PlistTexture(imgs[0], 180, 58, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 180, 1, 146, 56, 0, 0, 145, 56),
				new PlistTexture(imgs[0], 372, 16, 121, 61, 3, 1, 115, 57),
				new PlistTexture(imgs[0], 0, 0, 22, 23, 1, 1, 21, 22),
				new PlistTexture(imgs[0], 179, 115, 167, 35, 1, 0, 163, 31),
				new PlistTexture(imgs[0], 0, 119, 64, 64, 1, 1, 62, 62),
				new PlistTexture(imgs[0], 63, 0, 76, 76, 1, 1, 74, 74),
				new PlistTexture(imgs[0], 62, 75, 86, 21, 2, 1, 83, 19),
				new PlistTexture(imgs[0], 177, 166, 200, 21, 3, 1, 195, 19, 1, 10),
				new PlistTexture(imgs[0], 179, 186, 199, 21, 1, 1, 197, 19),
				new PlistTexture(imgs[0], 179, 146, 168, 21, 1, 1, 166, 19),
				new PlistTexture(imgs[0], -3, 23, 45, 43, 4, 1, 37, 42),
				new PlistTexture(imgs[0], 0, 66, 41, 54, 1, 1, 38, 52),
				new PlistTexture(imgs[0], 64, 96, 100, 69, 0, 0, 100, 69)
		};
		return new Component(res, compMgr, ui_gameover.__ID, imgs, tarr);
	}
	
	/**
	 * Component 24, the largest at 28 textures, from two sheets in mixed order. For example,
	 * ARROW_LEFT at index 2 reads imgs[0], while ARROW_LEFT_G at index 3 reads imgs[1].
	 */
	public static final Component initui_shop(final Resources res, final ComponentManager compMgr) {
		OpenGLImage[] imgs = {
				new OpenGLImage("images/plist/ui_shop_bts.png", 256, 128),
				new OpenGLImage("images/plist/ui_shop.png", 512, 256)
		};
		
		// NUMBER_UPDATE at index 22 uses the longer form with trailing ints 1 and 12. The last
		// entry, UPGRADE_FG, is 1572891: 1572891 >> 16 = 24 (ui_shop.__ID), and 1572891 & 0xFFFF =
		// 27, the final slot.
		Texture[] tarr = {
				new PlistTexture(imgs[0], 0, 87, 41, 41, 1, 1, 39, 39),
				new PlistTexture(imgs[0], 40, 87, 41, 41, 1, 1, 39, 39),
				new PlistTexture(imgs[0], 208, 32, 35, 49, 2, 2, 30, 47),
				new PlistTexture(imgs[1], 141, 116, 35, 49, 2, 2, 30, 47),
				new PlistTexture(imgs[1], 457, 0, 35, 49, 4, 2, 30, 47),
				new PlistTexture(imgs[1], 303, 66, 35, 49, 5, 2, 30, 47),
				new PlistTexture(imgs[0], 0, 0, 105, 44, 1, 1, 103, 42),
				new PlistTexture(imgs[0], 0, 43, 105, 44, 1, 1, 103, 42),
				new PlistTexture(imgs[1], 6, 170, 105, 44, 1, 1, 103, 42),
				new PlistTexture(imgs[0], 104, 0, 105, 44, 1, 1, 103, 42),
				new PlistTexture(imgs[0], 104, 43, 105, 44, 1, 1, 103, 42),
				new PlistTexture(imgs[1], 110, 170, 105, 44, 1, 1, 103, 42),
				new PlistTexture(imgs[1], 2, 1, 64, 64, 0, 0, 64, 64),
				new PlistTexture(imgs[1], 395, 1, 64, 64, 0, 0, 64, 64),
				new PlistTexture(imgs[1], 1, 65, 306, 52, 1, 1, 304, 50),
				new PlistTexture(imgs[1], 134, 1, 64, 64, 0, 0, 64, 64),
				new PlistTexture(imgs[1], 330, 1, 64, 64, 0, 0, 64, 64),
				new PlistTexture(imgs[1], 68, 1, 64, 64, 0, 0, 64, 64),
				new PlistTexture(imgs[1], 265, 1, 64, 64, 0, 0, 64, 64),
				new PlistTexture(imgs[1], 200, 1, 64, 64, 0, 0, 64, 64),
				new PlistTexture(imgs[1], 460, 51, 50, 55, 1, 1, 48, 54),
				new PlistTexture(imgs[1], 1, 116, 142, 36, 1, 1, 140, 34),
				new PlistTexture(imgs[1], 5, 225, 216, 20, 2, 2, 212, 16, 1, 12),
				new PlistTexture(imgs[0], 205, -5, 41, 41, 6, 6, 29, 29),
				new PlistTexture(imgs[1], 353, 70, 41, 41, 0, 0, 41, 41),
				new PlistTexture(imgs[0], 81, 86, 171, 42, 1, 1, 169, 40),
				new PlistTexture(imgs[1], 291, 191, 216, 29, 1, 0, 214, 28),
				new PlistTexture(imgs[1], 292, 223, 216, 29, 2, 2, 212, 24)
		};
		return new Component(res, compMgr, ui_shop.__ID, imgs, tarr);
	}

	/**
	 * Builds all 25 components in __ID order: array position i holds the component whose nested
	 * class has __ID i, and that Component also receives i. A new component needs a new init
	 * method, a nested class with the next free __ID, an entry appended here and COMPONENTS
	 * raised.
	 */
	public static final Component[] init(final Resources res, final ComponentManager compMgr) {
		// Java evaluates these calls left to right, so components are constructed framework first
		// and ui_shop last. If any constructor throws, no array is returned and createCompMgr
		// never reaches mgr.init.
		return new Component[] {
			initframework(res, compMgr),
			initeffect(res, compMgr),
			initend(res, compMgr),
			initgame(res, compMgr),
			initgamebg(res, compMgr),
			inithelp(res, compMgr),
			initmap(res, compMgr),
			initmoon(res, compMgr),
			initninjar_cowboy(res, compMgr),
			initninjar_favor(res, compMgr),
			initninjar_indian(res, compMgr),
			initninjar_knight(res, compMgr),
			initninjar_pirate(res, compMgr),
			initninjar_robber(res, compMgr),
			initproperty(res, compMgr),
			inittheme_cowboy(res, compMgr),
			inittheme_forest(res, compMgr),
			inittheme_middleages(res, compMgr),
			inittheme_pirate(res, compMgr),	
			initui_charge(res, compMgr),
			initui_common(res, compMgr),
			initui_connect(res, compMgr),
			initui_cover(res, compMgr),
			initui_gameover(res, compMgr),
			initui_shop(res, compMgr),
		};
	}
	
	// Texture ids: component id in the upper 16 bits, texture index in the lower 16 bits.
	public static class effect {
		/**
		 * The low 16 bits give the slot in initeffect's tarr. LD_1 = 65536 = 1 << 16 | 0, and
		 * STARTS = 65542 is slot 6, the Texture over starts.png.
		 */
		public static final int LD_1 = 65536;
		public static final int LD_2 = 65537;
		public static final int LD_3 = 65538;
		public static final int LD_4 = 65539;
		public static final int LD_5 = 65540;
		public static final int STAR = 65541;
		public static final int STARTS = 65542;
		/**
		 * The component number: the position of initeffect's result in init, and the id passed to
		 * its Component constructor.
		 */
		public static final int __ID = 1;
		/**
		 * Equals the length of initeffect's tarr (7). Every nested class keeps this rule, so a
		 * valid id of a component has low bits from 0 to __SIZE - 1.
		 */
		public static final int __SIZE = 7;
	}
	
	public static class end {
		/**
		 * 131072 = 2 << 16, slot 0 of initend's tarr.
		 */
		public static final int F1 = 131072;
		public static final int F2 = 131073;
		public static final int F3 = 131074;
		public static final int F4 = 131075;
		public static final int F5 = 131076;
		public static final int F6 = 131077;
		public static final int F7 = 131078;
		public static final int F8 = 131079;
		public static final int FLAGBAR = 131080;
		/**
		 * Slot 9: the plain Texture over mountain.png, not a sheet region.
		 */
		public static final int MOUNTAIN = 131081;
		public static final int NL_1ST = 131082;
		public static final int NL_2ND = 131083;
		public static final int NL_3RD = 131084;
		public static final int NL_4TH = 131085;
		public static final int NL_5TH = 131086;
		public static final int TREE = 131087;
		public static final int __ID = 2;
		public static final int __SIZE = 16;
	}
	
	/**
	 * Component 0, so its only texture id and its component id share the value 0.
	 */
	public static class framework {
		public static final int TEXTBUFFER = 0;
		public static final int __ID = 0;
		public static final int __SIZE = 1;
	}
	
	/**
	 * Ids start at 196608 = 3 << 16. The _G names sit directly after their base names, e.g. B01 at
	 * slot 0 and B01_G at slot 1.
	 */
	public static class game {
		public static final int B01 = 196608;
		public static final int B01_G = 196609;
		public static final int B02 = 196610;
		public static final int B02_G = 196611;
		public static final int BONUSNUMBER = 196612;
		public static final int BT_BOOST = 196613;
		public static final int BT_BOOST_G = 196614;
		public static final int BUFF_X2 = 196615;
		public static final int END_FLAG = 196616;
		public static final int GOOD = 196617;
		public static final int GREAT = 196618;
		public static final int NUM_BACK = 196619;
		public static final int NUM_FRONT = 196620;
		public static final int NUM_TIME = 196621;
		public static final int OVER_1 = 196622;
		public static final int PERFECT = 196623;
		public static final int PLY_MINE = 196624;
		public static final int PLY_OTHER = 196625;
		public static final int PROGRESS_BAR = 196626;
		public static final int PROGRESS_BAR_RED = 196627;
		public static final int __ID = 3;
		public static final int __SIZE = 20;
	}
	
	/**
	 * Ids start at 262144 = 4 << 16, one slot per background image.
	 */
	public static class gamebg {
		public static final int BG_1 = 262144;
		public static final int BG_2 = 262145;
		public static final int BG_3 = 262146;
		public static final int __ID = 4;
		public static final int __SIZE = 3;
	}

	/**
	 * Ids start at 327680 = 5 << 16.
	 */
	public static class help {
		public static final int BT_NEXT_01 = 327680;
		public static final int BT_NEXT_02 = 327681;
		public static final int BT_R_01 = 327682;
		public static final int BT_R_02 = 327683;
		public static final int HELPPIC = 327684;
		public static final int MASK1 = 327685;
		public static final int MASK2 = 327686;
		public static final int __ID = 5;
		public static final int __SIZE = 7;
	}

	/**
	 * Ids start at 393216 = 6 << 16. The numbers in the names are file numbers, not slots.
	 */
	public static class map {
		public static final int MAP_01 = 393216;
		public static final int MAP_02 = 393217;
		public static final int MAP_03 = 393218;
		public static final int MAP_05 = 393219;
		public static final int MAP_06 = 393220;
		public static final int MAP_07 = 393221;
		public static final int MAP_08 = 393222;
		public static final int MAP_09 = 393223;
		public static final int MAP_10 = 393224;
		public static final int MAP_11 = 393225;
		public static final int MAP_12 = 393226;
		public static final int __ID = 6;
		public static final int __SIZE = 11;
	}
	
	/**
	 * Ids start at 458752 = 7 << 16. MOON and MOON_RED are slots 6 and 7.
	 */
	public static class moon {
		public static final int BIRD_01 = 458752;
		public static final int BIRD_02 = 458753;
		public static final int CLOUDY_01 = 458754;
		public static final int CLOUDY_02 = 458755;
		public static final int CLOUDY_03 = 458756;
		public static final int CLOUDY_04 = 458757;
		public static final int MOON = 458758;
		public static final int MOON_RED = 458759;
		public static final int __ID = 7;
		public static final int __SIZE = 8;
	}
	
	/**
	 * All six character classes use the same constant names, so only the class prefix tells them
	 * apart. RUN_01 is 524291 here and 851971 in ninjar_robber, slot 3 in both.
	 */
	public static class ninjar_cowboy {
		public static final int DOWN_01 = 524288;
		public static final int DOWN_02 = 524289;
		public static final int FLY = 524290;
		public static final int RUN_01 = 524291;
		public static final int RUN_02 = 524292;
		public static final int RUN_03 = 524293;
		public static final int RUN_04 = 524294;
		public static final int SITE = 524295;
		/**
		 * Slot 8, the first of the eight X-prefixed entries, which use 220, 230 instead of 200,
		 * 210 in initninjar_cowboy.
		 */
		public static final int XDOWN_01 = 524296;
		public static final int XDOWN_02 = 524297;
		public static final int XFLY = 524298;
		public static final int XRUN_01 = 524299;
		public static final int XRUN_02 = 524300;
		public static final int XRUN_03 = 524301;
		public static final int XRUN_04 = 524302;
		public static final int XSITE = 524303;
		public static final int __ID = 8;
		public static final int __SIZE = 16;
	}
	
	/**
	 * Component 9; ids 589824 to 589839 with the shared sixteen-name layout.
	 */
	public static class ninjar_favor {
		public static final int DOWN_01 = 589824;
		public static final int DOWN_02 = 589825;
		public static final int FLY = 589826;
		public static final int RUN_01 = 589827;
		public static final int RUN_02 = 589828;
		public static final int RUN_03 = 589829;
		public static final int RUN_04 = 589830;
		public static final int SITE = 589831;
		public static final int XDOWN_01 = 589832;
		public static final int XDOWN_02 = 589833;
		public static final int XFLY = 589834;
		public static final int XRUN_01 = 589835;
		public static final int XRUN_02 = 589836;
		public static final int XRUN_03 = 589837;
		public static final int XRUN_04 = 589838;
		public static final int XSITE = 589839;
		public static final int __ID = 9;
		public static final int __SIZE = 16;
	}
	
	/**
	 * Component 10; ids 655360 to 655375.
	 */
	public static class ninjar_indian {
		public static final int DOWN_01 = 655360;
		public static final int DOWN_02 = 655361;
		public static final int FLY = 655362;
		public static final int RUN_01 = 655363;
		public static final int RUN_02 = 655364;
		public static final int RUN_03 = 655365;
		public static final int RUN_04 = 655366;
		public static final int SITE = 655367;
		public static final int XDOWN_01 = 655368;
		public static final int XDOWN_02 = 655369;
		public static final int XFLY = 655370;
		public static final int XRUN_01 = 655371;
		public static final int XRUN_02 = 655372;
		public static final int XRUN_03 = 655373;
		public static final int XRUN_04 = 655374;
		public static final int XSITE = 655375;
		public static final int __ID = 10;
		public static final int __SIZE = 16;
	}
	
	/**
	 * Component 11; ids 720896 to 720911.
	 */
	public static class ninjar_knight {
		public static final int DOWN_01 = 720896;
		public static final int DOWN_02 = 720897;
		public static final int FLY = 720898;
		public static final int RUN_01 = 720899;
		public static final int RUN_02 = 720900;
		public static final int RUN_03 = 720901;
		public static final int RUN_04 = 720902;
		public static final int SITE = 720903;
		public static final int XDOWN_01 = 720904;
		public static final int XDOWN_02 = 720905;
		public static final int XFLY = 720906;
		public static final int XRUN_01 = 720907;
		public static final int XRUN_02 = 720908;
		public static final int XRUN_03 = 720909;
		public static final int XRUN_04 = 720910;
		public static final int XSITE = 720911;
		public static final int __ID = 11;
		public static final int __SIZE = 16;
	}
	
	/**
	 * Component 12; ids 786432 to 786447.
	 */
	public static class ninjar_pirate {
		public static final int DOWN_01 = 786432;
		public static final int DOWN_02 = 786433;
		public static final int FLY = 786434;
		public static final int RUN_01 = 786435;
		public static final int RUN_02 = 786436;
		public static final int RUN_03 = 786437;
		public static final int RUN_04 = 786438;
		public static final int SITE = 786439;
		public static final int XDOWN_01 = 786440;
		public static final int XDOWN_02 = 786441;
		public static final int XFLY = 786442;
		public static final int XRUN_01 = 786443;
		public static final int XRUN_02 = 786444;
		public static final int XRUN_03 = 786445;
		public static final int XRUN_04 = 786446;
		public static final int XSITE = 786447;
		public static final int __ID = 12;
		public static final int __SIZE = 16;
	}
	
	/**
	 * Component 13; ids 851968 to 851983, the highest character ids.
	 */
	public static class ninjar_robber {
		public static final int DOWN_01 = 851968;
		public static final int DOWN_02 = 851969;
		public static final int FLY = 851970;
		public static final int RUN_01 = 851971;
		public static final int RUN_02 = 851972;
		public static final int RUN_03 = 851973;
		public static final int RUN_04 = 851974;
		public static final int SITE = 851975;
		public static final int XDOWN_01 = 851976;
		public static final int XDOWN_02 = 851977;
		public static final int XFLY = 851978;
		public static final int XRUN_01 = 851979;
		public static final int XRUN_02 = 851980;
		public static final int XRUN_03 = 851981;
		public static final int XRUN_04 = 851982;
		public static final int XSITE = 851983;
		public static final int __ID = 13;
		public static final int __SIZE = 16;
	}
	
	/**
	 * property.COIN (917504) and ui_gameover.COIN (1507331) share a name but point to different
	 * components and different sheet regions.
	 */
	public static class property {
		public static final int COIN = 917504;
		public static final int FAST_1 = 917505;
		public static final int FAST_2 = 917506;
		public static final int __ID = 14;
		public static final int __SIZE = 3;
	}
	
	/**
	 * Component 15; N01 is slot 0, 983040 = 15 << 16.
	 */
	public static class theme_cowboy {
		public static final int N01 = 983040;
		public static final int N02 = 983041;
		public static final int N03 = 983042;
		public static final int N04 = 983043;
		public static final int N05 = 983044;
		public static final int N06 = 983045;
		public static final int N07 = 983046;
		public static final int __ID = 15;
		public static final int __SIZE = 7;
	}
	
	/**
	 * Component 16; ids 1048576 = 16 << 16 to 1048581.
	 */
	public static class theme_forest {
		public static final int F01 = 1048576;
		public static final int F02 = 1048577;
		public static final int F03 = 1048578;
		public static final int F04 = 1048579;
		public static final int F05 = 1048580;
		public static final int F06 = 1048581;
		public static final int __ID = 16;
		public static final int __SIZE = 6;
	}
	
	/**
	 * Component 17; ids 1114112 = 17 << 16 to 1114118.
	 */
	public static class theme_middleages {
		public static final int Z01 = 1114112;
		public static final int Z02 = 1114113;
		public static final int Z03 = 1114114;
		public static final int Z04 = 1114115;
		public static final int Z05 = 1114116;
		public static final int Z06 = 1114117;
		public static final int Z07 = 1114118;
		public static final int __ID = 17;
		public static final int __SIZE = 7;
	}
	
	/**
	 * Component 18; ids 1179648 = 18 << 16 to 1179653.
	 */
	public static class theme_pirate {
		public static final int H01 = 1179648;
		public static final int H02 = 1179649;
		public static final int H03 = 1179650;
		public static final int H04 = 1179651;
		public static final int H05 = 1179652;
		public static final int H06 = 1179653;
		public static final int __ID = 18;
		public static final int __SIZE = 6;
	}
	
	/**
	 * Component 19; ids 1245184 = 19 << 16 to 1245195.
	 */
	public static class ui_charge {
		public static final int AD_FREE = 1245184;
		public static final int BT_BUY = 1245185;
		public static final int G_01 = 1245186;
		public static final int G_02 = 1245187;
		public static final int G_03 = 1245188;
		public static final int ICON_BG = 1245189;
		public static final int ITEM_BG = 1245190;
		public static final int ITEM_DOWN = 1245191;
		public static final int M_01 = 1245192;
		public static final int M_02 = 1245193;
		public static final int M_03 = 1245194;
		/**
		 * Slot 11, the only whole-image Texture in initui_charge.
		 */
		public static final int TITLE = 1245195;
		public static final int __ID = 19;
		public static final int __SIZE = 12;
	}
	
	/**
	 * Component 20. ADD_01, ADD_02 and BT_TRAIN01 to BT_TRAIN03 also exist in ui_shop or ui_cover
	 * with different values, so always qualify them with the class name.
	 */
	public static class ui_common {
		public static final int ADD_01 = 1310720;
		public static final int ADD_02 = 1310721;
		public static final int B_RACE_01 = 1310722;
		public static final int B_RACE_02 = 1310723;
		public static final int B_RACE_03 = 1310724;
		public static final int BT_TRAIN01 = 1310725;
		public static final int BT_TRAIN02 = 1310726;
		public static final int BT_TRAIN03 = 1310727;
		public static final int CIRCLE_B = 1310728;
		public static final int CIRCLE_Y = 1310729;
		/**
		 * Slot 10, the entry built with the longer PlistTexture form.
		 */
		public static final int FL = 1310730;
		public static final int ICON_SHARE = 1310731;
		public static final int NUMBER_1 = 1310732;
		public static final int NUMBER_2 = 1310733;
		public static final int NUMBER_3 = 1310734;
		public static final int NUMBER_4 = 1310735;
		public static final int NUMBER_5 = 1310736;
		public static final int __ID = 20;
		public static final int __SIZE = 17;
	}
	
	/**
	 * Component 21; ids 1376256 = 21 << 16 to 1376275.
	 */
	public static class ui_connect {
		public static final int AUTO = 1376256;
		public static final int AUTO_02 = 1376257;
		public static final int AUTO_BG = 1376258;
		public static final int BLOCK = 1376259;
		public static final int BT_CANCEL01 = 1376260;
		public static final int BT_CANCEL02 = 1376261;
		public static final int BT_OK01 = 1376262;
		public static final int BT_OK02 = 1376263;
		public static final int ERROR = 1376264;
		public static final int FM01 = 1376265;
		public static final int FM02 = 1376266;
		public static final int HELP = 1376267;
		public static final int LEAVEORNOT = 1376268;
		public static final int RATE = 1376269;
		public static final int SD01 = 1376270;
		public static final int SD02 = 1376271;
		public static final int SD03 = 1376272;
		public static final int SD04 = 1376273;
		public static final int SOUND = 1376274;
		public static final int UNLOCK = 1376275;
		public static final int __ID = 21;
		public static final int __SIZE = 20;
	}
	
	/**
	 * Component 22; BG, BG_MOON and BG_NINJAR (slots 2, 4 and 5) are the whole-image textures.
	 */
	public static class ui_cover {
		public static final int B_MORE_01 = 1441792;
		public static final int B_MORE_02 = 1441793;
		public static final int BG = 1441794;
		public static final int BG_LEFT = 1441795;
		public static final int BG_MOON = 1441796;
		public static final int BG_NINJAR = 1441797;
		public static final int BG_RIGHT = 1441798;
		public static final int BG_TR = 1441799;
		public static final int BT_TRAIN01 = 1441800;
		public static final int BT_TRAIN02 = 1441801;
		public static final int FLOWER_05 = 1441802;
		public static final int FLOWER_06 = 1441803;
		public static final int LOGO = 1441804;
		public static final int __ID = 22;
		public static final int __SIZE = 13;
	}
	
	/**
	 * Component 23; ids 1507328 = 23 << 16 to 1507341.
	 */
	public static class ui_gameover {
		public static final int B_CONTINUE_01 = 1507328;
		public static final int B_CONTINUE_02 = 1507329;
		public static final int BG = 1507330;
		public static final int COIN = 1507331;
		public static final int GAMEOVER = 1507332;
		public static final int ICON_CIRCLE = 1507333;
		public static final int ICON_CIRCLE_HL = 1507334;
		public static final int LB_COINS = 1507335;
		/**
		 * Slot 8, the entry built with the longer PlistTexture form.
		 */
		public static final int LB_NUM = 1507336;
		public static final int LB_PERFECTS = 1507337;
		public static final int LB_TIME = 1507338;
		public static final int SHELL = 1507339;
		public static final int SLIDE_BG = 1507340;
		public static final int SLIDE_BG_HL = 1507341;
		public static final int __ID = 23;
		public static final int __SIZE = 14;
	}
	
	/**
	 * Component 24, the last fixed component; ids 1572864 = 24 << 16 to 1572891.
	 */
	public static class ui_shop {
		public static final int ADD_01 = 1572864;
		public static final int ADD_02 = 1572865;
		public static final int ARROW_LEFT = 1572866;
		public static final int ARROW_LEFT_G = 1572867;
		public static final int ARROW_RIGHT = 1572868;
		public static final int ARROW_RIGHT_G = 1572869;
		public static final int B_A_01 = 1572870;
		public static final int B_A_02 = 1572871;
		public static final int B_A_03 = 1572872;
		public static final int B_A_04 = 1572873;
		public static final int B_A_05 = 1572874;
		public static final int B_A_06 = 1572875;
		public static final int BG_01 = 1572876;
		public static final int BG_02 = 1572877;
		public static final int BG_COINS = 1572878;
		public static final int ITEM_0_ACC = 1572879;
		public static final int ITEM_1_CLIB = 1572880;
		public static final int ITEM_2_K = 1572881;
		public static final int ITEM_3_BELT = 1572882;
		public static final int ITEM_4_BOOST = 1572883;
		public static final int LOCK = 1572884;
		public static final int NAME_BG = 1572885;
		public static final int NUMBER_UPDATE = 1572886;
		public static final int TIP_COIN = 1572887;
		public static final int TIP_SHELL = 1572888;
		public static final int UNLOCK = 1572889;
		public static final int UPGRADE_BG = 1572890;
		public static final int UPGRADE_FG = 1572891;
		public static final int __ID = 24;
		/**
		 * The largest __SIZE in the file. With the highest __ID of 24, the largest id is 1572891,
		 * far inside the int range.
		 */
		public static final int __SIZE = 28;
	}
}
