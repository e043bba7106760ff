/*
 * Prints one line, the scene id after start and the ad area's visibility. It asserts nothing, so
 * it does not fail on what it shows.
 */
package com.game.resources.game.speedhiker;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start (mvn -q test -Dtest=Start): hosts GameActivity as Android does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		GameActivity a = Play.start();
		System.out.println("scene " + Play.scene(a) + ", ad area "
				+ (a.findViewById(R.id.ad_area).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
	}
}
