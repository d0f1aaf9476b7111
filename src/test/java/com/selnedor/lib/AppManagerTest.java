/*
 * Runs AppManager against a local ContentServer started before and stopped after each test, with
 * Robolectric's main looper driven by hand. It checks that init registers this app first and loads
 * the installed apps only after a five-second delay. It checks that fetchData downloads the lists
 * and ads config and records the day, so a second call on the same day skips the lists. It checks
 * that checkNewVersion shows one update dialog per day, whose Update button opens the store.
 * Background downloads are awaited with LibTests.waitFor.
 */
package com.selnedor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.selnedor.lib.util.AppInfo;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
	static final String POPUP = "http://content.invalid/apps/popupAds.xml";
	static final String LIST = "http://content.invalid/apps/appLists.xml";
	Application app;
	ContentServer server;

	@Before
	public void setUp() throws Exception {
		LibTests.reset();
		app = RuntimeEnvironment.getApplication();
		// Started fresh for each test, so its request log counts only that test's downloads.
		server = ContentServer.start();
	}

	@After
	public void tearDown() {
		// Runs after every test, even a failed one, so the server is always stopped.
		server.stop();
	}

	@Test
	public void initRegistersAndLoadsInstalledAppsFiveSecondsLater() throws Exception {
		PackageInfo installed = new PackageInfo();
		installed.packageName = "com.example.apps.mirrorphoto";
		// An installed package that the later app list must include.
		shadowOf(app.getPackageManager()).installPackage(installed);
		AppManager.init(app);
		assertEquals("com.student.student.camera.photoeditor", AppRegistry.apps.get(0).packageName);
		// After 4.9 s of looper time the delayed load has not run yet, so the list is still null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
		assertNull(AppManager.getAppList());
		// The last 100 ms reaches five seconds and starts the load. The load finishes off the main
		// thread, hence the wait that follows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		LibTests.waitFor(() -> AppManager.getAppList() != null);
		boolean found = false;
		for (AppInfo a : AppManager.getAppList()) {
			found |= a.packageName.equals(installed.packageName);
		}
		assertTrue(found);
	}

	@Test
	public void fetchDataDownloadsListsAndAdsConfigOncePerDay() throws Exception {
		AppManager.fetchData(app, POPUP, LIST);
		// The server's test files hold 5 entries in the horoscope list and 6 in the popup list.
		LibTests.waitFor(() -> AppManager.dataReady && XmlParser.parseHoroscopeFileList(app).size() == 5);
		assertEquals(6, XmlParser.parsePopUpAdsList(app, FileDownloader.popupAdsFileName).size());
		PrefStore prefs = new PrefStore(app);
		// The ads config prefs are filled separately from the lists, so they get their own wait.
		LibTests.waitFor(() -> prefs.getString(AdConstants.showPopupKey, null) != null);
		assertEquals("1", prefs.getString(AdConstants.showPopupKey, null));
		assertEquals("0", prefs.getString(AdConstants.showInterstitialKey, null));
		assertEquals("0", prefs.getString(AdConstants.adsMessageKey, null));
		assertTrue(server.requests.contains("/adsConfig/adsConfig_1.xml"));
		// The stored day of the year is what the later same-day call is measured against.
		assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), prefs.getInt(AdConstants.KEY_DOWNLOAD_DAY));

		// The same day: the lists are not downloaded again, the data counts as ready.
		AppManager.dataReady = false;
		// Even when it skips the lists, fetchData returns true, and the ads config is still
		// fetched a second time.
		assertTrue(AppManager.fetchData(app, POPUP, LIST));
		LibTests.waitFor(() -> Collections.frequency(server.requests, "/adsConfig/adsConfig_1.xml") == 2);
		assertEquals(1, Collections.frequency(server.requests, "/apps/popupAds.xml"));
		// After that second pass, the stored level reads 2.
		assertEquals(2, prefs.getInt(AdConstants.levelKey));
	}

	@Test
	public void checkNewVersionShowsTheUpdateDialogOncePerDay() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The update dialog is shown on this Activity.
		AppManager.setContext(activity);
		Handler handler = new Handler(Looper.getMainLooper());
		AppManager.checkNewVersion(handler, "http://content.invalid/apps/newVersion.xml");
		// 20 s of looper time lets the scheduled check run. The download then finishes off the
		// main thread, and another 20 s lets the dialog show.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		LibTests.waitFor(() -> XmlParser.parseNewApp(activity, FileDownloader.newAppVersionFileName) != null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("New version", shadowOf(dialog).getTitle().toString());
		assertEquals("Version 2.0: new frames and stickers", shadowOf(dialog).getMessage().toString());
		assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=com.student.student.camera.photoeditor",
				shadowOf(activity).getNextStartedActivity().getDataString());

		// A second check the same day neither downloads nor asks again.
		AppManager.checkNewVersion(handler, "http://content.invalid/apps/newVersion.xml");
		// 40 s covers both waits of the first run. Seeing the same dialog object and a single
		// server request shows that nothing new happened.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40));
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(1, Collections.frequency(server.requests, "/apps/newVersion.xml"));
	}
}
