/*
 * Test helpers for the library. reset puts every static field the tests touch back to empty,
 * waitFor polls a condition while running the main looper, and RecordingWebView keeps the last URL
 * any WebView loaded. Tests call reset in setUp and use waitFor after starting downloads.
 */
package com.selnedor.lib;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.query.callback.BitmapCallback;
import com.selnedor.lib.ads.AdsConfigLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** What the library's tests share: static state put back, waits, and the last page a WebView loaded. */
public final class LibTests {

	/** Records the URL of every WebView load, since the code keeps no hold of its WebViews. */
	@Implements(WebView.class)
	public static class RecordingWebView extends ShadowWebView {
		public static String lastUrl;

		@Implementation
		@Override
		protected void loadUrl(String url) {
			lastUrl = url;
			// Calling the shadow's own loadUrl keeps its normal recording as well.
			super.loadUrl(url);
		}
	}

	/** The library keeps its state in static fields; each test starts from none. */
	public static void reset() {
		// These fields are private, so they are cleared by reflection; a renamed field makes
		// setStaticField throw.
		for (String f : new String[] { "appContext", "prefs", "appList", "newApp" }) {
			ReflectionHelpers.setStaticField(AppManager.class, f, null);
		}
		AppManager.dataReady = false;
		AppActions.appContext = null;
		AdsActivity.interstitial = null;
		AdsConfigLoader.context = null;
		// Cleared so that init's registration starts at index 0 again, as AppManagerTest expects.
		AppRegistry.apps.clear();
		RecordingWebView.lastUrl = null;
		// Cleared so that a bitmap cached in one test cannot show up in another.
		BitmapCallback.clearCache();
	}

	/** Runs the main looper until the condition holds, for work done on other threads. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// A 15 s limit, so the loop fails the test with "timed out" instead of hanging.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			// Idling on each round runs callbacks posted back to the main thread, which the
			// condition may depend on. The 20 ms sleep gives the other threads time to work.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
