// Stand-in for the AdMob SDK: an ad that a listener hears of.
package com.google.ads;

/**
 * Declares no methods here, unlike the AdMob SDK's Ad, which declares loading and readiness
 * methods.
 */
public interface Ad {
}
