/*
 * Checks AdsActivity.loadAds under Robolectric. With Play services absent nothing loads. With it
 * present, the type argument picks the ads: 1 gives a banner only, 2 gives a banner and an
 * interstitial, and 0 adds neither. It also checks that closing the interstitial stores the close
 * time in PrefStore. setUp clears the library's static state first, because the interstitial lives
 * in a static field shared by all the tests.
 */
package com.selnedor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
	AdsActivity activity;
	RelativeLayout layout;

	@Before
	public void setUp() {
		LibTests.reset();
		activity = Robolectric.buildActivity(AdsActivity.class).setup().get();
		// A bare layout that is not attached to any window, used only to count the banner views
		// that loadAds adds.
		layout = new RelativeLayout(activity);
	}

	private void installPlayServices() {
		PackageInfo gms = new PackageInfo();
		// Installing a package with this name is what turns servicesAvailable true in the first
		// test; without it the second test sees false.
		gms.packageName = "com.google.android.gms";
		shadowOf(activity.getPackageManager()).installPackage(gms);
	}

	@Test
	public void loadAdsPutsABannerAndAnInterstitialThatShowsAndStoresItsCloseTime() {
		installPlayServices();
		activity.loadAds("banner-unit", "interstitial-unit", layout, 2);
		assertTrue(activity.servicesAvailable);
		assertEquals(1, layout.getChildCount());
		assertTrue(layout.getChildAt(0) instanceof AdView);
		assertNotNull(AdsActivity.interstitial);
		// Run directly on the test thread; this step passes as long as it doesn't throw.
		new InterstitialShowTask(activity).run();

		PrefStore prefs = new PrefStore(activity);
		// This clock read and the one at the assertion bracket the stored value, so the check
		// needs no fixed clock.
		long before = System.currentTimeMillis();
		new InterstitialAdListener(activity, prefs).b();
		long closed = prefs.getLong(AdConstants.lastShownKey);
		assertTrue(closed >= before && closed <= System.currentTimeMillis());
	}

	@Test
	public void typeDecidesWhatLoadsAndNothingLoadsWithoutPlayServices() {
		activity.loadAds("banner-unit", "interstitial-unit", layout, 2);
		assertFalse(activity.servicesAvailable);
		assertEquals(0, layout.getChildCount());
		assertNull(AdsActivity.interstitial);

		installPlayServices();
		activity.loadAds("banner-unit", "interstitial-unit", layout, 1);
		assertEquals(1, layout.getChildCount());
		assertNull(AdsActivity.interstitial);
		// A null layout with type 2 still creates the interstitial without failing.
		activity.loadAds("banner-unit", "interstitial-unit", null, 2);
		InterstitialAd first = AdsActivity.interstitial;
		assertNotNull(first);
		activity.loadAds("banner-unit", "interstitial-unit", layout, 0);
		// Type 0 keeps the earlier interstitial object and adds no banner, so the count stays at
		// the single banner from type 1.
		assertEquals(first, AdsActivity.interstitial);
		assertEquals(1, layout.getChildCount());
	}
}
