/*
 * Checks AppActions' outgoing intents and dialogs under Robolectric. It covers the store link and
 * its web fallback, the share and feedback choosers with text built from the app's label and
 * version, the about dialog's three buttons, and the redirect page loading in a WebView. The
 * RecordingWebView shadow captures the loaded URL, and setUp resets the library's static state so
 * each test starts fresh.
 */
package com.selnedor.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnedor.lib.LibTests.RecordingWebView;
import com.selnedor.lib.ads.FreeApp_Activity;
import com.selnedor.res.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AppActionsTest {
	/**
	 * The package the test build runs as; the share and feedback texts must contain it.
	 */
	static final String PKG = "com.student.student.camera.photoeditor";
	Application app;

	@Before
	public void setUp() {
		LibTests.reset();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void marketLinkThenWebLinkWhenNoAppTakesIt() {
		AppActions.openMarket(app, "com.example.apps.collage");
		Intent market = shadowOf(app).getNextStartedActivity();
		assertEquals("market://details?id=com.example.apps.collage", market.getDataString());
		// NEW_TASK is required because the activity is started from an Application context rather
		// than an Activity.
		assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		// Only a browser is there: the market link throws and the web link opens.
		shadowOf(app).checkActivities(true);
		String web = "https://play.google.com/store/apps/details?id=com.example.apps.collage";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "com.example.browser";
		browser.activityInfo.name = "Browser";
		// With activity checking on, Robolectric throws for any started intent that has no
		// resolver, so only this exact web intent can start.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		AppActions.openMarket(app, "com.example.apps.collage");
		assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareAndFeedbackFillTheirChoosers() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppActions.shareApp(activity);
		// Both calls start a chooser, and the real intent sits in the chooser's EXTRA_INTENT.
		Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Share this app", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Try Photo Editor, a free photo editor:\n\nPhoto Editor\n"
				+ "https://play.google.com/store/apps/details?id=" + PKG,
				share.getStringExtra(Intent.EXTRA_TEXT));

		AppActions.sendFeedback(activity, "me@example.invalid");
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "me@example.invalid" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Feedback Photo Editor 1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// contains checks just the package and version lines and leaves the rest of the body free.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("\npkg:" + PKG + "\nVersion:1.0"));
	}

	@Test
	public void aboutDialogShowsTheAppAndItsThreeButtonsWork() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AppActions.showAboutDialog(activity, "me@example.invalid");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The title is the app label followed by the version in brackets.
		assertEquals("Photo Editor (1.0)", ((TextView) dialog.findViewById(R.id.AboutTitle)).getText().toString());
		assertNotNull(((ImageView) dialog.findViewById(R.id.imageViewAboutIcon)).getDrawable());

		dialog.findViewById(R.id.dialog_about_confim_more_app).performClick();
		assertEquals(FreeApp_Activity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		dialog.findViewById(R.id.dialog_aout_confim_send_email).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		// After the two clicks, the email button has also closed the dialog.
		assertFalse(dialog.isShowing());

		// A new dialog is needed because the first one was dismissed.
		AppActions.showAboutDialog(activity, "me@example.invalid");
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_about_confim_oke).performClick();
		assertFalse(dialog.isShowing());
		// The ok button only dismisses; no activity starts.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void redirectPageLoadsFromTheServer() throws Exception {
		AppActions.showRedirectPage(app, "collage");
		// The page name is placed into a fixed redirect path on the content server, with an .htm
		// ending.
		assertEquals("http://content.invalid/redirect/collage.htm", RecordingWebView.lastUrl);
	}
}
