package com.game.resources.game.speedhiker;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.game.resources.game.model.GameContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsOnTheCoverWithTheAd() {
		GameActivity a = Play.start();
		GameContext c = ReflectionHelpers.getField(a, "_context");
		assertEquals(1, c.currentScene().getId());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ad_area).getVisibility());
	}
}
