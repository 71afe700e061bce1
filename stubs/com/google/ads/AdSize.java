// Stand-in for the AdMob SDK: a banner's size in dp.
package com.google.ads;

public class AdSize {
	/**
	 * Holds only the 50 height; the SDK's BANNER is 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize(50);

	final int height;

	AdSize(int height) {
		this.height = height;
	}
}
