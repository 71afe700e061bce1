// Stand-in for the AdMob SDK's banner: loadAd shows a plain placeholder, one solid colour at banner
// height with a word on it. No network.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
	private final AdSize size;

	/**
	 * The ad unit id is ignored here; the SDK uses it to request real ads.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(20, 60, 140));
		setTextColor(Color.WHITE);
		setHeight((int) (size.height * getResources().getDisplayMetrics().density));
		setText(request.label());
	}
}
