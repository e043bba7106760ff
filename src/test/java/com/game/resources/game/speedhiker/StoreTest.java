/*
 * Tests the paths that leave the game: the billing dialogs, purchases delivered through
 * ResponseHandler, sharing and market intents from the cover, and where the ad view sits in each
 * scene. Started activities are read from the activity's shadow, and dialogs from
 * ShadowAlertDialog. The purchase test starts a GameServer to receive the trade log, and stop()
 * ends it.
 */
package com.game.resources.game.speedhiker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.flurry.android.FlurryAgent;
import com.game.resources.game.scene.ChargeScene;
import com.game.resources.game.scene.GameScene;
import com.mobilehkcn.billingtest.impl.ResponseHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;

import server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	private GameServer _s;

	@After
	public void stop() {
		if (_s != null) _s.stop();
	}

	private static GameActivity shop(GameActivity a) {
		a.saveFirstPlay();
		Play.tap(a, 150, 228);
		return a;
	}

	private static String opened(GameActivity a) {
		Play.idle();
		// Idles first so a start queued by a click is recorded, then returns the data of the next
		// started intent.
		return shadowOf(a).getNextStartedActivity().getDataString();
	}

	private static CharSequence title() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
	}

	private static void ad(GameActivity a, int visibility, int side) {
		View ad = a.findViewById(R.id.ad_area);
		assertEquals(visibility, ad.getVisibility());
		int[] rules = ((RelativeLayout.LayoutParams) ad.getLayoutParams()).getRules();
		// XOR with both constants maps ALIGN_PARENT_LEFT to ALIGN_PARENT_RIGHT and back. So the
		// asked side must be set and the opposite side unset.
		assertTrue(rules[side] != 0 && rules[side ^ RelativeLayout.ALIGN_PARENT_LEFT ^ RelativeLayout.ALIGN_PARENT_RIGHT] == 0);
	}

	@Test
	@Config(qualifiers = "fr-rCA")
	public void aBuyIsRefusedAndAnUnreachableStoreIsShown() {
		GameActivity a = shop(Play.start());
		// From the shop, 745,431 and then 46,140 try a buy, which brings up the not-supported
		// dialog.
		Play.tap(a, 745, 431);
		Play.tap(a, 46, 140);
		assertEquals(a.getString(R.string.billing_not_supported_title), title());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(a.getString(R.string.help_url).replace("%lang%", "fr").replace("%region%", "ca"), opened(a));
		// A failure reported through the handler shows the cannot-connect dialog.
		ResponseHandler.storeUnreachable();
		Play.idle();
		assertEquals(a.getString(R.string.cannot_connect_title), title());
	}

	@Test
	public void aPaidPurchaseIsChargedOnceAndEndsAdsForGood() throws Exception {
		_s = GameServer.start(8642);
		GameActivity a = Play.start();
		// The expected coins are the current value plus the coins of item 1.
		int coins = a.getDatas().getCoins().getValue() + ChargeScene.createCost(1).getValue();
		ResponseHandler.purchaseResponse("o1", GameActivity.ITEMS[1], "sig1", "data1");
		Play.idle();
		assertEquals(coins, a.getDatas().getCoins().getValue());
		assertTrue(a.isAdFree());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ad_area).getVisibility());
		assertTrue(ShadowLog.getLogsForTag(FlurryAgent.TAG).stream()
				.anyMatch(l -> l.msg.contains("coins=" + ChargeScene.createCost(1).getValue())));
		Play.await(() -> _s.logs.toString().contains("signature=sig1"));
		// A new activity receives the same order o1 again. The coins stay the same, so the order
		// is paid once, and ad-free persists.
		GameActivity b = Play.start();
		ResponseHandler.purchaseResponse("o1", GameActivity.ITEMS[1], "sig1", "data1");
		Play.idle();
		assertEquals(coins, b.getDatas().getCoins().getValue());
		assertTrue(b.isAdFree());
		assertEquals(View.INVISIBLE, b.findViewById(R.id.ad_area).getVisibility());
	}

	@Test
	public void theCoverSharesRatesAndShowsMoreGames() throws Exception {
		GameActivity a = Play.start();
		// 210,30 shares: the chooser's inner intent sends share.jpg as a JPEG stream, matching the
		// asset byte for byte.
		Play.tap(a, 210, 30);
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		File f = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertArrayEquals(a.getAssets().open("share.jpg").readAllBytes(), Files.readAllBytes(f.toPath()));
		// 150,30 opens the game's market page, and 90,140 opens a market search.
		Play.tap(a, 150, 30);
		assertEquals("market://details?id=" + a.getPackageName(), opened(a));
		Play.tap(a, 90, 140);
		assertEquals("market://search?q=pub:YOUR_AD_PUBLISHER_ID", opened(a));
		// without a market app, rate and more games leave the game on its cover
		shadowOf(a.getApplication()).checkActivities(true);
		Play.tap(a, 150, 30);
		Play.tap(a, 90, 140);
		assertEquals(1, Play.scene(a));
	}

	@Test
	public void adsFollowTheScenesAndGameOverAsksForARating() {
		GameActivity a = Play.start();
		// On the cover the ad aligns right, in the shop it aligns left, and during a race it is
		// INVISIBLE.
		ad(a, View.VISIBLE, RelativeLayout.ALIGN_PARENT_RIGHT);
		shop(a);
		ad(a, View.VISIBLE, RelativeLayout.ALIGN_PARENT_LEFT);
		Play.tap(a, 300, 48);
		assertEquals(View.INVISIBLE, a.findViewById(R.id.ad_area).getVisibility());
		for (int i = 0; i < GameScene.STEPS; i++) {
			Play.tap(a, i % 2 == 0 ? 66 : 733, 66);
		}
		// Finishing the race shows a rating dialog whose positive button opens the game's market
		// page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("market://details?id=" + a.getPackageName(), opened(a));
	}
}
