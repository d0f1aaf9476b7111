/*
 * Runnable that calls a on AdsActivity's static interstitial, which loadAds must create first or
 * the field is null.
 */
package com.selnedor.lib;

public final class InterstitialShowTask implements Runnable {

	final AdsActivity activity;

	public InterstitialShowTask(AdsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AdsActivity.interstitial.a();
	}

}
