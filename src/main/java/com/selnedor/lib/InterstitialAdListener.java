/*
 * Extends AdListener. Its b override stores the current time in milliseconds under
 * KEY_LAST_AD_CLOSED_TIME in the given PrefStore, and d only defers to the parent.
 */
package com.selnedor.lib;

import com.google.android.gms.ads.AdListener;

public final class InterstitialAdListener extends AdListener {

	final AdsActivity activity;
	private final PrefStore prefs;

	public InterstitialAdListener(AdsActivity activity, PrefStore prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}

	@Override
	public final void d() {
		super.d();
	}

	@Override
	public final void b() {
		super.b();
		prefs.put(AdConstants.KEY_LAST_AD_CLOSED_TIME,
				System.currentTimeMillis());
	}

}
