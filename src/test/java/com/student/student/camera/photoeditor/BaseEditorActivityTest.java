/*
 * Checks the editor's main screen flows on the launch photo: the tool bar order and first panel,
 * and adding photos from the gallery, the camera and the URL choice. It also covers the sticker
 * grid closing when the lists reload, frame loading with fitting, replacing and the error image,
 * saving and sharing, and how apply and back close a tool or ask first. Each test starts from the
 * state BaseEditorActivitySupport leaves. The frame test stops the server itself, which the
 * teardown allows by checking for null.
 */
package com.student.student.camera.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.orion.photoeditor.sdk.resources.R;
import com.student.student.camera.photoeditor.library.model.ToolInfo;
import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseEditorActivityTest extends BaseEditorActivitySupport {

	@Test
	public void startShowsTheToolsTheBordersPanelAndTheLaunchPhoto() {
		List<ToolType> tools = new ArrayList<ToolType>();
		ViewGroup row = (ViewGroup) bottomBar().getToolsListView().getChildAt(0);
		for (int i = 0; i < row.getChildCount(); i++) {
			// The order comes from the ToolInfo tags of the first bar row, read left to right.
			tools.add(((ToolInfo) row.getChildAt(i).getTag()).type);
		}
		assertEquals(Arrays.asList(ToolType.BORDERS, ToolType.EFFECTS, ToolType.STICKERS, ToolType.TEXT,
				ToolType.OVER_LAY, ToolType.BACKGROUND, ToolType.ADJUST, ToolType.TUTOR, ToolType.RATE_APP,
				ToolType.MORE_FRAME, ToolType.FEED_BACK), tools);
		assertTrue(bottomBar().isOpen());
		assertEquals(ToolType.BORDERS, activity.controller.currentTool.type);
		assertEquals(0, panels().getDisplayedChild());
		Bitmap photo = bitmapOf(canvas.getChildAt(0));
		assertEquals(400, photo.getWidth());
		assertEquals(300, photo.getHeight());
		// Pixel (200, 2) sits at the top middle of the 400 x 300 sample and must be bluer than
		// red.
		int sky = photo.getPixel(200, 2);
		assertTrue(Color.blue(sky) > Color.red(sky));
	}

	@Test
	public void pickPanelLoadsFromGalleryAndCamera() throws Exception {
		// Apply closes the borders tool, which is open at start, before add-photo is tapped.
		click(R.id.navbar_buttonApply);
		click(R.id.orion_nav_add_photo);
		View pickPanel = activity.findViewById(R.id.pick_image);
		assertEquals(pickPanel, panels().getCurrentView());
		assertEquals(View.VISIBLE, pickPanel.getVisibility());

		click(R.id.orion_pick_gallery);
		assertEquals(View.GONE, pickPanel.getVisibility());
		ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
		// The request codes of the two picks are checked as fixed values: 99 here and 1 for the
		// camera.
		assertEquals(99, gallery.requestCode);
		shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photoFile(30, 20, Color.RED)));
		waitFor(() -> canvas.getChildCount() == 2);
		assertEquals(Color.RED, bitmapOf(canvas.getChildAt(1)).getPixel(5, 5));
		// Loading a picked photo leaves no tool current.
		assertNull(activity.controller.currentTool);

		click(R.id.orion_nav_add_photo);
		click(R.id.orion_pick_camera);
		ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, camera.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// a camera given no output file hands back its photo as the "data" extra
		Bitmap taken = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
		taken.eraseColor(Color.GREEN);
		shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));
		waitFor(() -> canvas.getChildCount() == 3);
		assertEquals(Color.GREEN, bitmapOf(canvas.getChildAt(2)).getPixel(5, 5));

		click(R.id.orion_nav_add_photo);
		assertEquals(View.VISIBLE, pickPanel.getVisibility());
		// The URL choice hides the pick panel too, and back from there finishes the activity.
		click(R.id.orion_pick_url);
		assertEquals(View.GONE, pickPanel.getVisibility());
		assertFalse(activity.isFinishing());
		click(R.id.orion_pick_back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theListsLoadWhileTheStickerGridIsOpen() throws Exception {
		openTool(ToolType.STICKERS);
		item(R.id.orion_sticker_listview, 0).performClick();
		idle();
		View grid = activity.findViewById(R.id.orion_sticker_grid_container);
		assertEquals(View.VISIBLE, grid.getVisibility());
		GridView overlays = activity.findViewById(R.id.orion_overlay_gridview);
		Object loaded = overlays.getAdapter();
		// the loader that creation starts, run again with the grid on show
		ReflectionHelpers.callInstanceMethod(activity, "loadDataAsync");
		waitFor(() -> overlays.getAdapter() != loaded);
		assertEquals(View.GONE, grid.getVisibility());
	}

	@Test
	public void framesLoadFitAndAskBeforeReplacingThenFallBack() throws Exception {
		item(R.id.orion_frame_listview, 0).performClick();
		waitFor(() -> canvas.getChildCount() == 2 && ((ImageView) canvas.getChildAt(1)).getDrawable() != null);
		assertTrue(server.requests.stream().anyMatch(p -> p.startsWith("/images/small/frames/")));
		// Frame 0 arrives as the second child, and its bitmap must be 64 wide.
		assertEquals(64, bitmapOf(canvas.getChildAt(1)).getWidth());
		// a square frame fits the canvas to a square of the screen's width, or of the free height
		int free = bottomBar().getTop() - activity.findViewById(R.id.orion_navbar_top).getBottom();
		ViewGroup.LayoutParams fitted = canvas.getLayoutParams();
		// Only one side is checked. With free at 400 the fit is 320 and the height must be 320;
		// with free at 250 the width must be 250.
		assertEquals(Math.min(320, free), 320 < free ? fitted.height : fitted.width);

		// a picked photo goes under the frame
		View frame = canvas.getChildAt(1);
		pickFromGallery(photoFile(30, 20, Color.RED));
		// The picked photo takes index 1, and the frame moves up to 2.
		assertEquals(frame, canvas.getChildAt(2));

		item(R.id.orion_frame_listview, 1).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		server.requests.clear();
		ask.findViewById(R.id.btn_dialog_alert_oke).performClick();
		waitFor(() -> server.requests.stream().anyMatch(p -> p.startsWith("/albums/ae67/exampleuser0101/PF/")));
		// Accepting the question replaces the frame: the new request goes to the albums path and
		// the child count stays 3.
		assertEquals(3, canvas.getChildCount());

		// with the server gone, the sources alternate up to maxRetries, then the error image shows
		int port = server.port();
		server.stop();
		server = null;
		// Pointing the HTTP proxy at the stopped server's port makes every download fail to
		// connect, whatever the host.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		int error = BitmapFactory.decodeResource(activity.getResources(), R.drawable.internet_err).getPixel(1, 1);
		item(R.id.orion_frame_listview, 2).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_alert_oke).performClick();
		// The same frame view must end up showing the internet_err resource, compared on pixel (1,
		// 1).
		waitFor(() -> bitmapOf(frame).getPixel(1, 1) == error);
		// The proxy properties are JVM-wide, so they are cleared for the tests that follow.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	@Test
	public void saveWritesTheCanvasAndShareSendsTheFile() throws Exception {
		View changed = activity.findViewById(R.id.orion_nav_changed);
		// The changed marker shows at start and goes invisible once the photo is saved.
		assertEquals(View.VISIBLE, changed.getVisibility());
		click(R.id.orion_nav_save_photo);
		Dialog result = ShadowDialog.getLatestDialog();
		Bitmap shown = bitmapOf(result.findViewById(R.id.orion_dialog_image_result));
		assertEquals(canvas.getWidth(), shown.getWidth());
		assertEquals(canvas.getHeight(), shown.getHeight());
		assertEquals(View.INVISIBLE, changed.getVisibility());

		result.findViewById(R.id.orion_dialog_btn_share).performClick();
		// Share starts a chooser. The ACTION_SEND inside it carries the saved file as
		// EXTRA_STREAM, which is decoded here and must match the canvas size.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		File file = new File(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		Bitmap saved;
		try (FileInputStream in = new FileInputStream(file)) {
			saved = BitmapFactory.decodeStream(in);
		}
		assertEquals(canvas.getWidth(), saved.getWidth());
		assertEquals(canvas.getHeight(), saved.getHeight());
	}

	@Test
	public void applyAndBackCloseTheToolOrAskFirst() throws Exception {
		click(R.id.navbar_buttonApply);
		assertNull(activity.controller.currentTool);
		assertFalse(bottomBar().isOpen());

		// With no tool open, back asks to quit, and the negative button keeps the activity
		// running.
		activity.onBackPressed();
		AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.confirm_quit_message), shadowOf(quit).getMessage());
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(activity.isFinishing());

		openTool(ToolType.ADJUST);
		activity.onBackPressed();
		assertNull(activity.controller.currentTool);
		// The latest dialog is still the dismissed quit dialog, so an unchanged tool closes
		// without asking.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// an unapplied turn asks to discard, and yes restores the photo
		openTool(ToolType.ADJUST);
		click(R.id.orion_orient_rot_left);
		// A left turn makes the 400 x 300 photo 300 wide; the positive answer to the discard
		// question brings the width back to 400.
		waitFor(() -> bitmapOf(canvas.getChildAt(0)).getWidth() == 300);
		activity.onBackPressed();
		AlertDialog discard = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.feather_unsaved_from_camera), shadowOf(discard).getMessage());
		discard.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(activity.controller.currentTool);
		assertEquals(400, bitmapOf(canvas.getChildAt(0)).getWidth());
	}
}
