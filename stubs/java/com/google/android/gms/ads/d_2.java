/*
 * Stand-in for the Google Mobile Ads SDK (not to be had here): the members this project calls,
 * under the names it calls them by. It is a plain ad network stand-in: requests are taken, no ad
 * is ever filled, so nothing is ever shown.
 */
package com.google.android.gms.ads;

/** An interstitial's loader: a() tells whether an ad is loaded and ready to show. */
public class d_2 {
	/** No ad ever fills. */
	public boolean a() {
		return false;
	}
}
