/*
 * Robolectric tests for FreeApp_Activity, the grid screen that AppActions opens. Each test has
 * AppActions start it through the application, takes the recorded intent from the application
 * shadow, builds the activity from that intent and reads its R.id.grid GridView. The list comes
 * from the bundled asset unless appLists.xml has been downloaded into the app's files. A subclass
 * whose getAssets throws drives the path where no data exists at all.
 */
package com.selnedor.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.selnedor.lib.AppActions;
import com.selnedor.lib.FileDownloader;
import com.selnedor.lib.LibTests;
import com.selnedor.lib.LibTests.RecordingWebView;
import com.selnedor.res.R;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class FreeAppActivityTest {
	Application app;
	ContentServer server;

	@Before
	public void setUp() throws Exception {
		LibTests.reset();
		app = RuntimeEnvironment.getApplication();
		server = ContentServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private GridView open(Intent intent) {
		// Checks that the intent targets FreeApp_Activity before building from it, so a wrong
		// target fails here rather than inside setup.
		assertEquals(FreeApp_Activity.class.getName(), intent.getComponent().getClassName());
		FreeApp_Activity activity = Robolectric.buildActivity(FreeApp_Activity.class, intent).setup().get();
		return (GridView) activity.findViewById(R.id.grid);
	}

	private static String label(GridView grid, int i) {
		// Binds row i with no recycled view and returns its label text.
		return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.grid_item_label))
				.getText().toString();
	}

	@Test
	public void showsBundledListAndOpensRedirectOrStorePage() {
		AppActions.openFreeAppsAll(app);
		GridView grid = open(shadowOf(app).getNextStartedActivity());
		ListAdapter adapter = grid.getAdapter();
		// The bundled list holds four entries.
		assertEquals(4, adapter.getCount());
		assertEquals("Collage Maker", label(grid, 0));

		// Entry 0 has a redirect page, so its click loads it in the web view; entry 1 has none and
		// opens the store.
		adapter.getView(0, null, grid).findViewById(R.id.item_free_app_container).performClick();
		assertEquals("http://content.invalid/redirect/collage.htm", RecordingWebView.lastUrl);

		adapter.getView(1, null, grid).findViewById(R.id.item_free_app_container).performClick();
		assertEquals("market://details?id=com.example.apps.blockpuzzle",
				shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void downloadedListWinsAndItsMatchingTypeComesFirst() throws Exception {
		// Downloading the list file first makes the activity use it instead of the bundled one.
		assertTrue(FileDownloader.downloadToStream("http://content.invalid/apps/appLists.xml",
				app.openFileOutput(FileDownloader.appListsFileName, 0)));
		AppActions.openFreeAppsFiltered(app);
		GridView grid = open(shadowOf(app).getNextStartedActivity());
		// The five labels in the order the filtered adapter binds them.
		String[] expected = { "Face Swap", "Pencil Sketch", "Selfie Frames", "Sticker Camera", "Word Search" };
		assertEquals(expected.length, grid.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], label(grid, i));
		}
	}

	/** An activity whose bundled list cannot be read, so it has no data at all. */
	public static class NoData extends FreeApp_Activity {
		@Override
		public AssetManager getAssets() {
			// Throwing here keeps the bundled list from being read.
			throw new IllegalStateException("no assets");
		}
	}

	@Test
	public void withNoDataLeavesForTheDeveloperPage() {
		Intent intent = new Intent(app, NoData.class).putExtra(FreeApp_Activity.exitOnBackKey, 1);
		NoData activity = Robolectric.buildActivity(NoData.class, intent).setup().get();
		// With no data the activity finishes itself during setup and starts the developer page on
		// the store site.
		assertTrue(activity.isFinishing());
		assertTrue(shadowOf(activity).getNextStartedActivity().getDataString()
				.startsWith("https://play.google.com/store/apps/developer?id="));
	}
}
