/*
 * Robolectric tests drive ldMMNaughtyPenguin and gameAttAct with the ad and engine stubs in place,
 * so each interstitial shown becomes a Dialog that ShadowDialog counts, and each ad reads "Test
 * Ad". A test builds the full activity with start, or builds gameAttAct with base and calls its ad
 * set-up methods itself. The native player-status callback is reached through PlayGame.callBack,
 * which idles the main looper so that work the callback posted has run before the assertions.
 * Banner timing is checked by moving the looper's clock forward with idleFor.
 */
package com.prirara.moment.ldMMNaughtyPenguin;

import static android.os.Looper.getMainLooper;
import static com.prirara.moment.ldMMNaughtyPenguin.PlayGame.callBack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.ads.Ad;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private static ldMMNaughtyPenguin start() {
		// setup runs create, start and resume; the idle then runs the stub's posted loadAd answer,
		// which is when the start-up interstitial appears.
		ldMMNaughtyPenguin game = Robolectric.buildActivity(ldMMNaughtyPenguin.class).setup().get();
		shadowOf(getMainLooper()).idle();
		return game;
	}

	private static gameAttAct base(int bannerTop) {
		gameAttAct game = Robolectric.buildActivity(gameAttAct.class).setup().get();
		// Set after setup, so only a later initBannerAds call sees this value: 1 asks for the top
		// edge, 0 for the bottom.
		game.mAdsBannerTop = bannerTop;
		return game;
	}

	private static int interstitialsShown() {
		// Robolectric clears this list between tests, and the InterstitialAd stub makes one Dialog
		// for each show call, so the count is the number of interstitials shown in this test.
		return ShadowDialog.getShownDialogs().size();
	}

	@Test
	public void startShowsTheInterstitial() {
		start();
		assertEquals(1, interstitialsShown());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
		// "Test Ad" comes from the stub only when the request had a test device added.
		assertEquals("Test Ad", ((TextView) content.getChildAt(0)).getText().toString());
	}

	@Test
	public void shareOpensAChooserWithTheStoreLink() throws Exception {
		ldMMNaughtyPenguin game = start();
		callBack(5);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("One of my favorite Android App:ldMMNaughtyPenguin", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.prirara.moment.ldMMNaughtyPenguin"));
		assertFalse(game.isFinishing());
	}

	@Test
	public void quitShowsAFreshInterstitialAndFinishes() throws Exception {
		ldMMNaughtyPenguin game = start();
		// With mShowInterstitialAd at 0, item 4 must add exactly one dialog to the start-up one,
		// giving 2.
		game.mShowInterstitialAd = 0;
		callBack(4);
		assertTrue(game.isFinishing());
		assertEquals(2, interstitialsShown());
	}

	@Test
	public void otherCallbacksAreIgnored() throws Exception {
		ldMMNaughtyPenguin game = start();
		// None of these items may start an activity, finish the game or show a dialog.
		for (int item : new int[] { 1, 2, 3, 6, 42 }) {
			callBack(item);
			assertNull(shadowOf(game).getNextStartedActivity());
			assertFalse(game.isFinishing());
		}
		assertEquals(1, interstitialsShown());
	}

	@Test
	public void bannerSitsAtTheChosenEdgeAndToggles() {
		gameAttAct top = base(1);
		top.initBannerAds();
		int[] rules = ((RelativeLayout.LayoutParams) top.adView.getLayoutParams()).getRules();
		// A rule that is set holds a non-zero value, and one that is not set holds 0, so each
		// banner must be pinned to exactly one edge.
		assertNotEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);

		gameAttAct bottom = base(0);
		bottom.initBannerAds();
		rules = ((RelativeLayout.LayoutParams) bottom.adView.getLayoutParams()).getRules();
		assertNotEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		// The overlay lies over the game view, and the banner is a centred test ad.
		ViewGroup content = bottom.findViewById(android.R.id.content);
		assertEquals(2, content.getChildCount());
		assertEquals(content.getChildAt(1), bottom.adView.getParent());
		assertEquals(Gravity.CENTER_HORIZONTAL, bottom.adView.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		assertEquals("Test Ad", bottom.adView.getText().toString());

		assertEquals(View.VISIBLE, bottom.adView.getVisibility());
		// idleFor moves the clock forward step by step: hidden by 2 s, still hidden at 46 s, shown
		// again by 47 s, hidden again by 92 s.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(View.INVISIBLE, bottom.adView.getVisibility());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(44));
		assertEquals(View.INVISIBLE, bottom.adView.getVisibility());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, bottom.adView.getVisibility());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(45));
		assertEquals(View.INVISIBLE, bottom.adView.getVisibility());
	}

	@Test
	public void destroyStopsTheBannerToggling() {
		ActivityController<gameAttAct> controller = Robolectric.buildActivity(gameAttAct.class).setup();
		gameAttAct game = controller.get();
		game.initAds();
		// destroy must take mAdsRunnable off mAdsHandler; otherwise the toggling would go on after
		// the activity is gone.
		controller.destroy();
		assertFalse(game.mAdsHandler.hasCallbacks(game.mAdsRunnable));
	}

	@Test
	public void initAdsShowsBannerAndInterstitial() {
		gameAttAct game = base(1);
		game.initAds();
		// Without this idle the stub's loadAd answer is still queued, and no dialog has appeared.
		shadowOf(getMainLooper()).idle();
		assertEquals("Test Ad", game.adView.getText().toString());
		assertEquals(1, interstitialsShown());
	}

	@Test
	public void randomStartReloadsSometimes() {
		ldMMNaughtyPenguin game = start();
		for (int i = 0; i < 300; i++)
			game.randomStartSmartWallAd();
		shadowOf(getMainLooper()).idle();
		// The 1 subtracted is the start-up interstitial. The wide bounds of 11 to 79 for 300 calls
		// let a random outcome pass, yet still fail if no call reloads or if every call does.
		int reloads = interstitialsShown() - 1;
		assertTrue("reloads: " + reloads, reloads > 10 && reloads < 80);
	}

	@Test
	public void onlyTheCurrentInterstitialIsShownAndOnlyWhenAsked() {
		ldMMNaughtyPenguin game = start();
		// An Ad that is not the current interstitial, and a fresh ad created while
		// mShowInterstitialAd is 0, must both add nothing beyond the start-up dialog.
		game.new MyAdmobAdLister().onReceiveAd(new Ad() {
		});
		game.mShowInterstitialAd = 0;
		game.createAdmobInterstitialAd();
		shadowOf(getMainLooper()).idle();
		assertEquals(1, interstitialsShown());
	}
}
