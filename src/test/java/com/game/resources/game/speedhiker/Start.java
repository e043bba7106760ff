package com.game.resources.game.speedhiker;

import android.view.View;

import com.game.resources.game.model.GameContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The start (mvn -q test -Dtest=Start): hosts GameActivity as Android does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		GameActivity a = Play.start();
		GameContext c = ReflectionHelpers.getField(a, "_context");
		System.out.println("scene " + c.currentScene().getId() + ", ad area "
				+ (a.findViewById(R.id.ad_area).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
	}
}
