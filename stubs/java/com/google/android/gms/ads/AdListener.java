/*
 * Stand-in for the Google Mobile Ads SDK (not to be had here): the members this project calls,
 * under the names it calls them by. It is a plain ad network stand-in: requests are taken, no ad
 * is ever filled, so nothing is ever shown.
 */
package com.google.android.gms.ads;

/** Told of an ad's events: b() when it is closed, d() when it is loaded. */
public class AdListener {
	public void b() {
	}

	public void d() {
	}
}
