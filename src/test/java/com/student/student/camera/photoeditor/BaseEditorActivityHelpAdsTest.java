/*
 * Robolectric tests for the editor's tutorial, rate, feedback and more-frames tools and for its ad
 * handling. LoadedAd subclasses InterstitialAd to count shows and keep the listener passed to it,
 * and tests put it in the static AdsActivity.interstitial. restartAtLevel tears the editor down
 * and starts it again with Play services installed and a chosen ad level. showInterstitial reports
 * whether a request showed the loaded ad or was handed to MobileCore, whose interstitialCalls
 * counts each hand-off.
 */
package com.student.student.camera.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.d_2;
import com.ironsource.mobilcore.MobileCore;
import com.orion.photoeditor.sdk.resources.R;
import com.selnedor.lib.AdConstants;
import com.selnedor.lib.AdsActivity;
import com.selnedor.lib.XmlParser;
import com.selnedor.lib.ads.FreeApp_Activity;
import com.student.student.camera.photoeditor.adapter.TutorAdapter;
import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class BaseEditorActivityHelpAdsTest extends BaseEditorActivitySupport {

	/** An interstitial that is loaded: counts its shows and keeps its listener. */
	static class LoadedAd extends InterstitialAd {
		/**
		 * Raised by the overridden a(), which these tests treat as a show.
		 */
		int shows;
		/**
		 * Kept so a test can call it after a show.
		 */
		AdListener listener;

		LoadedAd(Context context) {
			super(context);
			// Replaces the inherited field a with an object whose a() always returns true.
			a = new d_2() {
				@Override
				public boolean a() {
					return true;
				}
			};
		}

		@Override
		public void a() {
			shows++;
		}

		@Override
		public void a(AdListener listener) {
			this.listener = listener;
		}
	}

	/** Starts the editor anew with Play services present and this ad level at loadAds. */
	void restartAtLevel(int level) throws Exception {
		// Shuts the running editor down and stops its server before startEditor builds new ones.
		editor.pause().stop().destroy();
		server.stop();
		installPlayServices();
		// the start counts one more
		activity.prefs.put(AdConstants.levelKey, level - 1);
		startEditor();
	}

	void installPlayServices() {
		PackageInfo gms = new PackageInfo();
		gms.packageName = "com.google.android.gms";
		// Registering the package makes the activity see the services as present.
		shadowOf(activity.getPackageManager()).installPackage(gms);
	}

	/** showInterstitial, then the 500 ms before the show; true when the loaded ad showed. */
	boolean showInterstitial(LoadedAd ad) {
		int shows = ad.shows;
		int handed = MobileCore.interstitialCalls;
		activity.showInterstitial();
		// Lets the 500 ms pass before the outcome is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// Exactly one outcome is allowed: the ad's show count rose, or MobileCore got one more
		// call.
		assertEquals(handed + (ad.shows > shows ? 0 : 1), MobileCore.interstitialCalls);
		return ad.shows > shows;
	}

	@Test
	public void tutorialToolAndTopBarButtonShowTheTutorialImages() throws Exception {
		openTool(ToolType.TUTOR);
		Dialog tutorial = ShadowDialog.getLatestDialog();
		assertTrue(tutorial.isShowing());
		ListView list = tutorial.findViewById(R.id.orion_tutorial_list);
		assertTrue(list.getAdapter() instanceof TutorAdapter);
		assertEquals(5, list.getAdapter().getCount());
		// The host part is removed so the check holds whatever host the server uses.
		assertEquals("/images/medium/tutorial/5.png", ((String) list.getAdapter().getItem(4)).replaceFirst("http://[^/]*", ""));
		waitFor(() -> list.getChildCount() > 0
				&& ((ImageView) list.getChildAt(0).findViewById(R.id.orionOverlayImage)).getDrawable() != null);
		assertTrue(server.requests.contains("/images/medium/tutorial/1.png"));
		// The first image loaded 64 pixels wide and its progress bar was hidden.
		assertEquals(64, bitmapOf(list.getChildAt(0).findViewById(R.id.orionOverlayImage)).getWidth());
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.progressBarLoadOverlay).getVisibility());
		tutorial.findViewById(R.id.orion_tutorial_close).performClick();
		assertFalse(tutorial.isShowing());

		click(R.id.navbar_tut);
		Dialog again = ShadowDialog.getLatestDialog();
		// The top-bar button builds a new dialog rather than reshowing the closed one.
		assertTrue(again != tutorial && again.isShowing());
		assertTrue(((ListView) again.findViewById(R.id.orion_tutorial_list)).getAdapter() instanceof TutorAdapter);
	}

	@Test
	public void rateOpensTheStorePageFeedbackAMailAndBothCancel() {
		openTool(ToolType.RATE_APP);
		Dialog rate = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.feather_rate_dialog_message),
				((TextView) rate.findViewById(R.id.orion_text)).getText().toString());
		rate.findViewById(R.id.orion_button1).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.student.student.camera.photoeditor", store.getDataString());
		assertFalse(rate.isShowing());
		openTool(ToolType.RATE_APP);
		// Opening rate again shows the same dialog object.
		assertTrue(rate.isShowing());
		rate.findViewById(R.id.orion_button2).performClick();
		assertFalse(rate.isShowing());
		// Cancel starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());

		openTool(ToolType.FEED_BACK);
		Dialog feedback = ShadowDialog.getLatestDialog();
		assertEquals(activity.getString(R.string.feather_feedback_dialog_message),
				((TextView) feedback.findViewById(R.id.orion_text)).getText().toString());
		feedback.findViewById(R.id.orion_button1).performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:support@editor.example", mail.getDataString());
		assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		openTool(ToolType.FEED_BACK);
		// Feedback likewise reuses its dialog, so the earlier reference is still the one showing.
		feedback.findViewById(R.id.orion_button2).performClick();
		assertFalse(feedback.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void moreFramesOpensTheAppListTheStartDownloaded() throws Exception {
		// The start downloads a frame app list in the background; waiting until it parses to five
		// entries makes the grid read that list.
		waitFor(() -> XmlParser.parseHoroscopeFileList(activity) != null
				&& XmlParser.parseHoroscopeFileList(activity).size() == 5);
		openTool(ToolType.MORE_FRAME);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(FreeApp_Activity.class.getName(), intent.getComponent().getClassName());
		GridView grid = Robolectric.buildActivity(FreeApp_Activity.class, intent).setup().get()
				.findViewById(com.selnedor.res.R.id.grid);
		assertEquals(5, grid.getAdapter().getCount());
		assertEquals("Sticker Camera", ((TextView) grid.getAdapter().getView(0, null, grid)
				.findViewById(com.selnedor.res.R.id.grid_item_label)).getText().toString());
	}

	@Test
	public void bannerShowsAtLevelFourAndSavingShowsALoadedInterstitialThenHandsToMobileCore() throws Exception {
		restartAtLevel(4);
		ViewGroup area = activity.findViewById(R.id.adsRelativeLayout);
		assertEquals(View.VISIBLE, area.getVisibility());
		// The banner AdView is the area's first child.
		assertTrue(area.getChildAt(0) instanceof AdView);

		LoadedAd ad = new LoadedAd(activity);
		AdsActivity.interstitial = ad;
		int handed = MobileCore.interstitialCalls;
		// Saving asks for an interstitial; the loaded ad shows and nothing goes to MobileCore.
		click(R.id.orion_nav_save_photo);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(1, ad.shows);
		assertEquals(handed, MobileCore.interstitialCalls);
		// Calls b() on the listener the editor handed to the ad.
		ad.listener.b();

		// Dismisses the latest dialog, which the first save left showing.
		ShadowDialog.getLatestDialog().dismiss();
		click(R.id.orion_nav_save_photo);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// A second request this soon does not show the ad again and goes to MobileCore instead.
		assertEquals(1, ad.shows);
		assertEquals(handed + 1, MobileCore.interstitialCalls);
	}

	@Test
	public void bannerAreaHidesAtLevelThreeOrLessAndInterstitialNeedsAboveTwo() throws Exception {
		restartAtLevel(3);
		ViewGroup area = activity.findViewById(R.id.adsRelativeLayout);
		// At level 3 the banner area is hidden and empty, but an interstitial is still loaded.
		assertEquals(View.GONE, area.getVisibility());
		assertEquals(0, area.getChildCount());
		assertNotNull(AdsActivity.interstitial);

		restartAtLevel(2);
		assertEquals(View.GONE, activity.findViewById(R.id.adsRelativeLayout).getVisibility());
		// At level 2 no interstitial is loaded, even though the services are available.
		assertNull(AdsActivity.interstitial);
		assertTrue(activity.servicesAvailable);
	}

	@Test
	public void interstitialShowsOnlyWithServicesAboveLevelTwoPastThreeMinutesAndLoaded() {
		LoadedAd ad = new LoadedAd(activity);
		AdsActivity.interstitial = ad;
		activity.prefs.put(AdConstants.levelKey, 3);
		// Without Play services installed, the loaded ad is not shown.
		assertFalse(showInterstitial(ad));

		installPlayServices();
		activity.loadAds();
		// The test ad is set again after loadAds so the next check uses it.
		AdsActivity.interstitial = ad;
		assertTrue(showInterstitial(ad));

		// 170 s since the last show is under the three-minute gap of 180 s, and 190 s is past it.
		activity.prefs.put(AdConstants.lastShownKey, System.currentTimeMillis() - 170000L);
		assertFalse(showInterstitial(ad));
		activity.prefs.put(AdConstants.lastShownKey, System.currentTimeMillis() - 190000L);
		assertTrue(showInterstitial(ad));

		activity.prefs.put(AdConstants.levelKey, 2);
		// Level 2 blocks the show even once the gap has passed.
		assertFalse(showInterstitial(ad));

		activity.prefs.put(AdConstants.levelKey, 3);
		// A plain InterstitialAd is not reported loaded, so the request goes to MobileCore and the
		// test ad is not shown.
		AdsActivity.interstitial = new InterstitialAd(activity);
		assertFalse(showInterstitial(ad));
	}
}
