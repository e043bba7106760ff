/*
 * Asserts the first screen: after start the scene is 1, the cover, and the ad area is VISIBLE.
 */
package com.game.resources.game.speedhiker;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnTheCoverWithTheAd() {
		GameActivity a = Play.start();
		assertEquals(1, Play.scene(a));
		assertEquals(View.VISIBLE, a.findViewById(R.id.ad_area).getVisibility());
	}
}
