/*
 * A manual runner that sets up the activity, idles so the start-up interstitial arrives, then
 * feeds each listed item in turn and prints the screen state after each one. With no items
 * property, only the start state is printed. GameTest reuses callBack and relies on its idle.
 */
package com.prirara.moment.ldMMNaughtyPenguin;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric hosts ldMMNaughtyPenguin as Android would, and this plays the native game's
 * part, passing each number of -Ditems=5,4 to callBackPlayerStatus. It prints what the game shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayGame {
	@Test
	public void play() throws Exception {
		ldMMNaughtyPenguin game = Robolectric.buildActivity(ldMMNaughtyPenguin.class).setup().get();
		shadowOf(getMainLooper()).idle();
		print("start", game);
		// An absent property gives one empty string, which isBlank skips. trim allows "5, 4", and
		// a word that is not a number throws NumberFormatException and fails the run.
		for (String item : System.getProperty("items", "").split(",")) {
			if (item.isBlank())
				continue;
			callBack(Integer.parseInt(item.trim()));
			print("item " + item.trim(), game);
		}
	}

	/** Calls the private native callback as the game's native code does, then runs the looper. */
	static void callBack(int item) throws Exception {
		Method callBack = ldMMNaughtyPenguin.class.getDeclaredMethod("callBackPlayerStatus", int.class);
		callBack.setAccessible(true);
		// The null receiver works only because callBackPlayerStatus is static.
		callBack.invoke(null, item);
		shadowOf(getMainLooper()).idle();
	}

	private static void print(String when, ldMMNaughtyPenguin game) {
		// This may still be the start-up dialog, so it shows what is on screen, not what the item
		// changed.
		Dialog ad = ShadowDialog.getLatestDialog();
		System.out.println(when + ": interstitial on screen: " + (ad != null && ad.isShowing()));
		// getNextStartedActivity consumes the intent, so each started activity is printed once.
		Intent started = shadowOf(game).getNextStartedActivity();
		if (started != null) {
			// Null when the started intent is not a chooser, and then only its action is printed.
			Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
			System.out.println("  asked to start: " + started.getAction()
					+ (inner == null ? "" : " of " + inner.getAction()
							+ "\n  subject: " + inner.getStringExtra(Intent.EXTRA_SUBJECT)
							+ "\n  text: " + inner.getStringExtra(Intent.EXTRA_TEXT)));
		}
		System.out.println("  finishing: " + game.isFinishing());
	}
}
