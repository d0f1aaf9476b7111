/*
 * Robolectric tests for PhotoFrameAds, which fills a horizontal HListView with frame apps fetched
 * by PhotoLoadTask. setUp places the list 120 px tall in a RelativeLayout, sets the static context
 * and keeps the list's first child as the row that items are added to. PhotoLoadTask runs on its
 * own thread, so both tests poll with LibTests.waitFor until the row or the view's visibility
 * changes.
 */
package com.selnedor.lib.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selnedor.lib.AppRegistry;
import com.selnedor.lib.LibTests;
import com.selnedor.lib.LibTests.RecordingWebView;
import com.selnedor.res.R;

import contentserver.ContentServer;

import it.sephiroth.android.library.widget.HListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingWebView.class)
public class PhotoFrameAdsTest {
	Activity activity;
	ContentServer server;
	PhotoFrameAds ads;
	ViewGroup row;

	@Before
	public void setUp() throws Exception {
		LibTests.reset();
		server = ContentServer.start();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout layout = new RelativeLayout(activity);
		activity.setContentView(layout);
		ads = new PhotoFrameAds();
		// context is static and must be set before the task runs.
		PhotoFrameAds.context = activity;
		ads.photoView = new HListView(activity);
		layout.addView(ads.photoView, new RelativeLayout.LayoutParams(-1, 120));
		// Taken before loading; the test expects the loaded items to be added into this same
		// child.
		row = (ViewGroup) ads.photoView.getChildAt(0);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void framesOfThisAppFillTheListAndOpenTheirPages() throws Exception {
		// The task runs off the main thread, as it does in the app, so the results are awaited
		// rather than read at once.
		new Thread(new PhotoLoadTask(ads)).start();
		LibTests.waitFor(() -> row.getChildCount() == 3);
		// Confirms the list was fetched from the server's /photo/1.xml path.
		assertTrue(server.requests.contains("/photo/1.xml"));
		ImageView image = (ImageView) row.getChildAt(1).findViewById(R.id.grid_item_image);
		LibTests.waitFor(() -> image.getDrawable() != null);

		// The first frame has a redirect page and the second has none, so one click loads a URL
		// and the other opens the store.
		row.getChildAt(0).performClick();
		assertEquals("http://content.invalid/redirect/loveframes.htm", RecordingWebView.lastUrl);
		row.getChildAt(1).performClick();
		assertEquals("market://details?id=com.example.apps.babyframes",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void anEmptyListHidesTheView() throws Exception {
		AppRegistry.loadApps();
		// With configId "2" the list that loads is empty, which makes the task hide the view.
		AppRegistry.apps.get(0).configId = "2";
		new Thread(new PhotoLoadTask(ads)).start();
		LibTests.waitFor(() -> ads.photoView.getVisibility() == View.GONE);
		// The view is collapsed to zero height as well as set to GONE.
		assertEquals(0, ads.photoView.getLayoutParams().height);
		assertEquals(0, row.getChildCount());
	}
}
