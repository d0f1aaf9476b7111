/*
 * Stand-in for the outside MobileCore ad network SDK (not served): it is set up and asked for
 * interstitials like the real one, but never shows an ad. A callback, when given, hears at once
 * that no ad was shown. interstitialCalls counts the showInterstitial calls, so that tests can see
 * the hand-off to this network.
 */
package com.ironsource.mobilcore;

import android.app.Activity;

public final class MobileCore {

	public enum LOG_TYPE { DEBUG }

	public enum AD_UNITS { INTERSTITIAL }

	public enum AD_UNIT_SHOW_TRIGGER { BUTTON_CLICK }

	public interface CallbackResponse {
		void onConfirmation();
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType,
			AD_UNITS... adUnits) {
	}

	public static int interstitialCalls;

	public static void showInterstitial(Activity activity, AD_UNIT_SHOW_TRIGGER trigger,
			CallbackResponse callback) {
		interstitialCalls++;
		if (callback != null) {
			callback.onConfirmation();
		}
	}
}
