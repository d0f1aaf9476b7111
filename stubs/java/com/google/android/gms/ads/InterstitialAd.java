/*
 * Stand-in for the Google Mobile Ads SDK (not to be had here): the members this project calls,
 * under the names it calls them by. It is a plain ad network stand-in: requests are taken, no ad
 * is ever filled, so nothing is ever shown. The loader `a` is not final, so that a test may put in
 * one of its own that answers loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad: a() shows it once loaded, which never happens here. */
public class InterstitialAd {
	public d_2 a = new d_2();

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String unitId) {
	}

	public void loadAd(AdRequest request) {
		a(request);
	}

	/** Requests an ad; none fills. */
	public void a(AdRequest request) {
	}

	public void a(AdListener listener) {
	}

	/** Shows the ad if one is loaded; none ever is, so nothing is shown. */
	public void a() {
	}
}
