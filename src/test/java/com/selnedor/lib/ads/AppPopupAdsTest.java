/*
 * Robolectric tests for the popup ad dialog. setUp downloads popupAds.xml from the local
 * ContentServer into the file the popup reads, marks one app as installed through AppManager's
 * static appList, and records one package under noDownloadKey, so the filter has entries to drop.
 * popup() starts AppPopupAds on a main-looper Handler and advances the paused looper in 60-second
 * steps until a new dialog appears. dailyPopupShows does the same but waits for a day stamp in the
 * prefs instead. The static fields adList, language and popupType carry over between calls, which
 * is why setUp resets them.
 */
package com.selnedor.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnedor.lib.AdConstants;
import com.selnedor.lib.AppManager;
import com.selnedor.lib.FileDownloader;
import com.selnedor.lib.LibTests;
import com.selnedor.lib.LibTests.RecordingWebView;
import com.selnedor.lib.PrefStore;
import com.selnedor.lib.model.AppEntry;
import com.selnedor.lib.util.AppInfo;
import com.selnedor.res.R;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AppPopupAdsTest {
	static final String COLLAGE = "com.example.apps.collage";
	static final String PUZZLE = "com.example.apps.blockpuzzle";
	Activity activity;
	ContentServer server;
	PrefStore prefs;

	@Before
	public void setUp() throws Exception {
		LibTests.reset();
		server = ContentServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		prefs = new PrefStore(activity);
		// adList is static, so clearing it makes the next start rebuild the list from the
		// downloaded file.
		AppPopupAds.adList = null;
		// A non-English language makes the popup drop region-only entries;
		// englishKeepsRegionOnlyAppsAndThisApp switches to "en" to see them kept.
		AppPopupAds.language = "fr";
		FileDownloader.downloadToStream("http://content.invalid/apps/popupAds.xml",
				activity.openFileOutput(FileDownloader.popupAdsFileName, 0));
		// Replaces the static appList so the popup treats mirrorphoto as installed and removes it.
		ReflectionHelpers.setStaticField(AppManager.class, "appList",
				new ArrayList<AppInfo>(Arrays.asList(new AppInfo("com.example.apps.mirrorphoto"))));
		// Recording colorsplash here makes it one of the entries the filter must remove.
		prefs.putString(AdConstants.noDownloadKey, "com.example.apps.colorsplash");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Starts the popup, lets its 60 s delay pass, and returns the dialog once it shows. */
	private Dialog popup() throws Exception {
		// Captured before starting so the wait can tell a new dialog from one left by an earlier
		// call in the same test.
		Dialog before = ShadowDialog.getLatestDialog();
		AppPopupAds.start2(activity, new Handler(Looper.getMainLooper()));
		LibTests.waitFor(() -> {
			// Each poll moves the main looper's clock on by 60 s, past the popup's delay, and
			// waitFor repeats until a new dialog exists.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
			return ShadowDialog.getLatestDialog() != before;
		});
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	/** Starts the popup as a daily one; whether a dialog shows once the run has stored today under done. */
	private boolean dailyPopupShows(String done, int today) throws Exception {
		Dialog before = ShadowDialog.getLatestDialog();
		AppPopupAds.start2(activity, new Handler(Looper.getMainLooper()));
		// Set after start2 returns and before the looper is advanced, so the delayed run sees the
		// daily type.
		AppPopupAds.popupType = 2;
		LibTests.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
			// Waits on the day stamp rather than on a dialog, because a refused popup shows
			// nothing; the stamp marks that the run has finished either way.
			return prefs.getInt(done) == today;
		});
		// A different latest dialog means this run showed one.
		return ShadowDialog.getLatestDialog() != before;
	}

	private List<String> packages() {
		List<String> p = new ArrayList<String>();
		// Gathers the packages left after filtering, in list order.
		for (AppEntry e : AppPopupAds.adList) {
			p.add(e.playPackage);
		}
		return p;
	}

	/** The entry on show is opened as it says: its redirect page, else its store page. */
	private void assertOpened(AppEntry shown) {
		// A non-null web value means a redirect page; consuming lastUrl lets a later call check
		// again from empty.
		if (shown.web != null) {
			assertEquals("http://content.invalid/redirect/" + shown.web + ".htm", RecordingWebView.lastUrl);
			RecordingWebView.lastUrl = null;
		} else {
			assertEquals("market://details?id=" + shown.playPackage,
					shadowOf(activity).getNextStartedActivity().getDataString());
		}
		// Opening an entry also appends its package to noDownloadKey, so it is not offered again.
		assertTrue(prefs.getString(AdConstants.noDownloadKey, "").contains(shown.playPackage));
	}

	@Test
	public void waitsForDataThenShowsAFilteredAppAndOkOpensAndRecordsIt() throws Exception {
		// dataReady only turns true after one second on another thread, so popup() has to keep
		// polling until the popup stops waiting for data.
		new Thread(() -> {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			AppManager.dataReady = true;
		}).start();
		Dialog dialog = popup();
		// this app, the region-only one, the installed one and the recorded one are gone
		assertEquals(new HashSet<String>(Arrays.asList(COLLAGE, PUZZLE)), new HashSet<String>(packages()));
		// The dialog shows the first entry of the filtered list.
		AppEntry shown = AppPopupAds.adList.get(0);
		assertEquals(shown.des, ((TextView) dialog.findViewById(R.id.textViewPopInappMessage)).getText().toString());
		ImageView icon = (ImageView) dialog.findViewById(R.id.imageViewPopInappIconApp);
		LibTests.waitFor(() -> icon.getDrawable() != null);

		dialog.findViewById(R.id.dialog_pop_inapp_confim_oke).performClick();
		// OK dismisses the dialog as well as opening the entry.
		assertFalse(dialog.isShowing());
		assertOpened(shown);
	}

	@Test
	public void iconAndMessageOpenTheAppNeverRecordsBackOnlyCloses() throws Exception {
		AppManager.dataReady = true;
		popup().findViewById(R.id.imageViewPopInappIconApp).performClick();
		assertOpened(AppPopupAds.adList.get(0));
		popup().findViewById(R.id.textViewPopInappMessage).performClick();
		assertOpened(AppPopupAds.adList.get(0));

		// Emptying adList and the record rebuilds the list with nothing recorded, so the effect of
		// the back and never buttons can be read exactly.
		AppPopupAds.adList = null;
		prefs.putString(AdConstants.noDownloadKey, "");
		popup().findViewById(R.id.dialog_pop_inapp_confim_back).performClick();
		// Back leaves the record unchanged.
		assertEquals("", prefs.getString(AdConstants.noDownloadKey, null));
		popup().findViewById(R.id.dialog_pop_inapp_confim_never).performClick();
		// Never appends a comma and the package to the stored string, giving "," plus the package
		// from an empty start.
		assertEquals("," + AppPopupAds.adList.get(0).playPackage, prefs.getString(AdConstants.noDownloadKey, null));
		// Neither back nor never started an activity or loaded a page.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(RecordingWebView.lastUrl);
	}

	@Test
	public void aDailyPopupNeedsANewDayAndRoomUnderTheDailyLimit() throws Exception {
		AppManager.dataReady = true;
		int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		// A daily stamp of today means the popup has already run today.
		prefs.putInt("AdsTypeDaily", today);
		assertFalse(dailyPopupShows("MAX_ADS_DAY_DAY", today));
		// The refused run left the MAX_ADS_DAY count at 0.
		assertEquals(0, prefs.getInt("MAX_ADS_DAY"));

		// A stamp of yesterday lets the popup show; showing stores today and raises MAX_ADS_DAY to
		// 1.
		prefs.putInt("AdsTypeDaily", today - 1);
		assertTrue(dailyPopupShows("AdsTypeDaily", today));
		assertEquals(1, prefs.getInt("MAX_ADS_DAY"));
		// A new day for the popup, but today's one popup is used.
		prefs.putInt("AdsTypeDaily", today - 1);
		assertFalse(dailyPopupShows("AdsTypeDaily", today));
	}

	@Test
	public void englishKeepsRegionOnlyAppsAndThisApp() throws Exception {
		AppManager.dataReady = true;
		// In English the region-only entries and this app's own entry stay, while the installed
		// one is still removed.
		AppPopupAds.language = "en";
		popup();
		assertTrue(packages().contains("com.example.apps.tetgreetings"));
		assertTrue(packages().contains("com.student.student.camera.photoeditor"));
		assertFalse(packages().contains("com.example.apps.mirrorphoto"));
	}
}
