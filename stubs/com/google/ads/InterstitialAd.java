// Stand-in for the AdMob SDK's full-screen ad: loadAd answers later on the main looper, and show puts
// a plain placeholder dialog over the activity. No network.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;
	private String label;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls the listener without checking for null, so setAdListener must come before the posted
	 * answer runs.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			label = request.label();
			listener.onReceiveAd(this);
		});
	}

	/**
	 * Shows a dialog even before any load, with a null label; the SDK's show does nothing until an
	 * ad is ready.
	 */
	public void show() {
		TextView view = new TextView(activity);
		view.setBackgroundColor(Color.rgb(20, 110, 50));
		view.setTextColor(Color.WHITE);
		view.setText(label);
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(view);
		dialog.show();
		listener.onPresentScreen(this);
	}
}
