/*
 * Activity base class that sets up AdMob ads. loadAds first checks that Google Play services are
 * available, then may create and load a shared interstitial and a banner added to a layout the
 * caller passes in. The interstitial is kept in a static field so other classes, such as
 * InterstitialShowTask, can reach it.
 */
package com.selnedor.lib;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class AdsActivity extends Activity {

	AdView banner;
	public static InterstitialAd interstitial;

	/**
	 * Only loadAds sets this, and only to true, so once services are found it stays true for this
	 * activity.
	 */
	public boolean servicesAvailable = false;

	/**
	 * type 0 or less loads nothing, 1 loads only the banner, and 2 or more loads both.
	 */
	public final void loadAds(String bannerUnitId, String interstitialUnitId,
			RelativeLayout bannerLayout, int type) {
		try {
			int isAvailable = GooglePlayServicesUtil
					.isGooglePlayServicesAvailable(getApplicationContext());

			if (isAvailable == ConnectionResult.SUCCESS) {
				servicesAvailable = true;
			}

			if (servicesAvailable == true) {

				// Interstitial
				if (type >= 2) {
					// The field is static, so a later call from any AdsActivity replaces the
					// interstitial an earlier one stored.
					interstitial = new InterstitialAd(this);
					interstitial.setAdUnitId(interstitialUnitId);
					AdRequest adRequest = new AdRequest.Builder().build();
					interstitial.loadAd(adRequest);
				}
				// Banner
				if (type > 0 && bannerLayout != null) {
					banner = new AdView(this);
					banner.setAdSize(AdSize.g);
					banner.setAdUnitId(bannerUnitId);
					// The banner spans the layout's full width and takes its own height.
					RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.MATCH_PARENT,
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

					bannerLayout.addView(banner, adParams);
					AdRequest adRequestBanner = new AdRequest.Builder()
							.build();
					banner.loadAd(adRequestBanner);
				}
			}
		}

		catch (Exception e) {
			// Any failure is only printed, and ads set up before the failure stay in place.
			e.printStackTrace();

		}
	}
}
