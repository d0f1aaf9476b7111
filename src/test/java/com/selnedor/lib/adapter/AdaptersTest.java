/*
 * Robolectric tests for the three app-list adapters. Each adapter is built over the default list
 * parsed from the activity, its rows are bound into a LinearLayout parent, and the view it makes
 * clickable is pressed. A local ContentServer runs for each test and serves the icons and redirect
 * pages. RecordingWebView keeps the last URL a web view loaded, and the activity shadow keeps any
 * started store intent. Entry 0 has a redirect name and entry 1 has none, so one click lands in
 * the web view and the other opens the store.
 */
package com.selnedor.lib.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnedor.lib.LibTests;
import com.selnedor.lib.LibTests.RecordingWebView;
import com.selnedor.lib.XmlParser;
import com.selnedor.lib.model.AppEntry;
import com.selnedor.res.R;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class AdaptersTest {
	Activity activity;
	ContentServer server;
	List<AppEntry> apps;
	LinearLayout parent;

	@Before
	public void setUp() throws Exception {
		// Clears shared state left by earlier tests before the server and activity are built.
		LibTests.reset();
		server = ContentServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		parent = new LinearLayout(activity);
		apps = XmlParser.parseDefaultList(activity);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Binds entries 0 (with a redirect page) and 1 (without), checks them and clicks what the adapter makes clickable. */
	private void check(BaseAdapter adapter, int clickId) throws Exception {
		// Cleared first so the final check only sees a URL loaded by this adapter's clicks.
		RecordingWebView.lastUrl = null;
		for (int i = 0; i < 2; i++) {
			View view = adapter.getView(i, null, parent);
			assertEquals(apps.get(i).name, ((TextView) view.findViewById(R.id.grid_item_label)).getText().toString());
			ImageView icon = (ImageView) view.findViewById(R.id.grid_item_image);
			// Icons arrive asynchronously from the content server, so the test waits for the
			// drawable to be set before clicking the row.
			LibTests.waitFor(() -> icon.getDrawable() != null);
			(clickId == 0 ? view : view.findViewById(clickId)).performClick();
		}
		// Only entry 0's click loads a redirect page and only entry 1's starts an activity, so one
		// URL check and one intent check cover both rows.
		assertEquals("http://content.invalid/redirect/collage.htm", RecordingWebView.lastUrl);
		assertEquals("market://details?id=com.example.apps.blockpuzzle",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void eachAdapterBindsItsEntriesAndOpensRedirectOrStorePage() throws Exception {
		check(new AppListAdapter(activity, apps), R.id.grid_item_image);
		check(new AppGridAdapter(activity, apps), R.id.item_free_app_container);
		AppMenuAdapter menu = new AppMenuAdapter(activity, apps);
		// A click id of 0 makes check press the whole row, because the menu adapter's row itself
		// takes the click.
		check(menu, 0);
		assertEquals("Fit the blocks, clear the lines", ((TextView) menu.getView(1, null, parent)
				.findViewById(R.id.grid_item_des)).getText().toString());
	}

	@Test
	public void anEmptyRedirectNameOpensTheStorePage() {
		// An empty web value counts as no redirect, so the click opens the store page and the web
		// view loads nothing.
		apps.get(0).web = "";
		new AppMenuAdapter(activity, apps).getView(0, null, parent).performClick();
		assertEquals("market://details?id=com.example.apps.collage",
				shadowOf(activity).getNextStartedActivity().getDataString());
		assertEquals(null, RecordingWebView.lastUrl);
	}
}
