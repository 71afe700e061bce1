// Stand-in for the AdMob SDK: a request, which asks for a test ad once a test device is added.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode {
	}

	private boolean test;

	/**
	 * Any device string turns on test ads here; the SDK serves test ads only to the listed device.
	 */
	public void addTestDevice(String device) {
		test = true;
	}

	String label() {
		return test ? "Test Ad" : "Ad";
	}
}
