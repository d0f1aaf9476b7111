/*
 * Shared base for the editor tests. Before each test it resets static state, starts the local
 * ContentServer and launches BaseEditorActivity on stubs/content/sample.jpg. It then waits until
 * the launch photo is the only canvas child and the overlay grid has an adapter. The fields hold
 * that server, controller, activity and canvas for the subclasses. The helpers all work through
 * the main looper: idle runs what is queued, waitFor polls between idles, and click, openTool and
 * pickFromGallery idle after tapping so the next assertion sees the result.
 */
package com.student.student.camera.photoeditor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.orion.photoeditor.sdk.resources.R;
import com.selnedor.lib.LibTests;
import com.student.student.camera.photoeditor.library.model.ToolInfo;
import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;
import com.student.student.camera.photoeditor.widget.OrionBottomBarViewFlipper;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** Starts the editor as the launcher does, with stubs/content/sample.jpg, the content stand-in answering. */
@RunWith(RobolectricTestRunner.class)
public abstract class BaseEditorActivitySupport {
	ContentServer server;
	ActivityController<BaseEditorActivity> editor;
	BaseEditorActivity activity;
	FrameLayout canvas;

	@Before
	public void startEditor() throws Exception {
		// the ads library keeps the first start's context and prefs in static fields
		LibTests.reset();
		EditorPrefs.reset();
		// The static layer indices outlive one test's activity, so they are set back before the
		// next start.
		BaseEditorActivity.currentLayer = 0;
		BaseEditorActivity.activeLayer = 0;
		server = ContentServer.start();
		Intent intent = new Intent(Intent.ACTION_MAIN).setData(Uri.fromFile(new File("stubs/content/sample.jpg").getAbsoluteFile()));
		editor = Robolectric.buildActivity(BaseEditorActivity.class, intent).setup();
		activity = editor.get();
		canvas = activity.findViewById(R.id.main_container);
		// the launch photo and the last of the lists (overlays)
		waitFor(() -> canvas.getChildCount() == 1 && ((android.widget.GridView) activity.findViewById(R.id.orion_overlay_gridview)).getAdapter() != null);
	}

	@After
	public void stopEditor() {
		// The activity is taken down through pause, stop and destroy before the server stops.
		// server is null when a test has already stopped it itself.
		editor.pause().stop().destroy();
		if (server != null) {
			server.stop();
		}
	}

	void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Runs up to 500 rounds of idle, check and a 20 ms sleep, about 10 seconds of sleeping
		// before fail. The sleep gives loads on other threads time to post their results back to
		// the main looper.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	OrionBottomBarViewFlipper bottomBar() {
		return activity.findViewById(R.id.orion_bottombar);
	}

	ViewFlipper panels() {
		return activity.findViewById(R.id.orion_bottom_container_fliper);
	}

	/** Item i of a horizontal list. */
	View item(int listId, int i) {
		// The list's first child holds the items, so i indexes that inner group.
		return ((ViewGroup) ((ViewGroup) activity.findViewById(listId)).getChildAt(0)).getChildAt(i);
	}

	/** Taps the tool of that type on the tool bar. */
	void openTool(ToolType type) {
		ViewGroup row = (ViewGroup) bottomBar().getToolsListView().getChildAt(0);
		for (int i = 0; i < row.getChildCount(); i++) {
			// Every child must carry a ToolInfo tag, and every match is tapped, not only the
			// first.
			if (((ToolInfo) row.getChildAt(i).getTag()).type == type) {
				row.getChildAt(i).performClick();
			}
		}
		idle();
	}

	static Bitmap bitmapOf(View view) {
		return ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
	}

	/** A w x h photo file of one colour. */
	static Uri photoFile(int w, int h, int color) throws Exception {
		File file = File.createTempFile("picked", ".png");
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}

	/** Add-photo, gallery, and the gallery answers with the photo; waits for the new layer. */
	void pickFromGallery(Uri photo) throws Exception {
		int layers = canvas.getChildCount();
		// An open tool is applied first, the same order the pick-panel test follows before
		// add-photo.
		if (bottomBar().isOpen()) {
			click(R.id.navbar_buttonApply);
		}
		click(R.id.orion_nav_add_photo);
		click(R.id.orion_pick_gallery);
		// The gallery request the pick started is answered with RESULT_OK and the photo Uri.
		// layers, read before the taps, is what the wait counts up from.
		ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
		waitFor(() -> canvas.getChildCount() == layers + 1);
	}
}
