/*
 * Stand-in for the Google Mobile Ads SDK (not to be had here): the members this project calls,
 * under the names it calls them by. It is a plain ad network stand-in: requests are taken, no ad
 * is ever filled, so nothing is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: an empty view, since no ad ever fills it. */
public class AdView extends FrameLayout {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	public void setAdUnitId(String unitId) {
	}

	/**
	 * Does nothing here; the SDK's loadAd requests an ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
