/*
 * Robolectric tests for the editor's effects and adjust tools, built on BaseEditorActivitySupport,
 * whose activity, canvas, openTool, item, click, waitFor, idle and bitmapOf they use. Each test
 * reads the layer's bitmap first, drives the tool through its views, and compares the result with
 * PhotoProcessing.filterPhoto or BitmapTransforms.orient applied to the same source. tapAndWait
 * clicks, waits until the layer holds a different Bitmap object, then checks the progress bar is
 * hidden. Leaving a tool with unapplied changes opens an AlertDialog: positive discards the
 * changes and closes the tool, negative keeps both.
 */
package com.student.student.camera.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.orion.photoeditor.sdk.resources.R;
import com.student.student.camera.photoeditor.imaging.BitmapTransforms;
import com.student.student.camera.photoeditor.library.filter.FilterEffect.FilterType;
import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class BaseEditorActivityEffectsTest extends BaseEditorActivitySupport {

	@Test
	public void eachFilterOfTheStripIsComputedOnTheLayerAndOriginalRestoresIt() throws Exception {
		View layer = canvas.getChildAt(0);
		Bitmap source = bitmapOf(layer);
		openTool(ToolType.EFFECTS);
		assertEquals(ToolType.EFFECTS, activity.controller.currentTool.type);
		// The strip's inner row holds one child per FilterType, index 0 included.
		assertEquals(FilterType.values().length, ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.orion_filter_listview)).getChildAt(0)).getChildCount());
		// Starts at 1 because index 0 is the original, which is checked after the loop.
		for (int i = 1; i < FilterType.values().length; i++) {
			tapAndWait(R.id.orion_filter_listview, i, layer);
			Bitmap filtered = PhotoProcessing.filterPhoto(source, i);
			// Each filter must change the picture, so a filter that does nothing cannot pass the
			// next check by accident.
			assertFalse(FilterType.values()[i].name(), filtered.sameAs(source));
			assertTrue(FilterType.values()[i].name(), bitmapOf(layer).sameAs(filtered));
		}
		tapAndWait(R.id.orion_filter_listview, 0, layer);
		assertTrue(bitmapOf(layer).sameAs(source));
	}

	@Test
	public void leavingWithAnUnappliedEffectAsksAndRestoresOnlyOnYes() throws Exception {
		View layer = canvas.getChildAt(0);
		Bitmap source = bitmapOf(layer);
		openTool(ToolType.EFFECTS);
		// Filter 7 is chosen but not applied, so leaving the tool must ask.
		tapAndWait(R.id.orion_filter_listview, 7, layer);
		Bitmap sepia = bitmapOf(layer);

		activity.onBackPressed();
		idle();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		// Negative keeps the tool open; assertEquals on the Bitmap checks the layer still holds
		// the same object, not just the same pixels.
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(ToolType.EFFECTS, activity.controller.currentTool.type);
		assertEquals(sepia, bitmapOf(layer));

		activity.onBackPressed();
		idle();
		// Positive closes the tool and puts back the source pixels.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(activity.controller.currentTool);
		assertTrue(bitmapOf(layer).sameAs(source));

		// an applied effect stays, and leaving afterwards asks nothing
		ShadowAlertDialog.reset();
		openTool(ToolType.EFFECTS);
		tapAndWait(R.id.orion_filter_listview, 2, layer);
		// Apply commits filter 2, so leaving the tool afterwards has nothing to discard.
		click(R.id.navbar_buttonApply);
		assertTrue(bitmapOf(layer).sameAs(PhotoProcessing.filterPhoto(source, 2)));
		openTool(ToolType.EFFECTS);
		activity.onBackPressed();
		idle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(activity.controller.currentTool);
	}

	@Test
	public void turnsAndFlipsBuildOnEachOtherAndAreDiscardedOnYes() throws Exception {
		View layer = canvas.getChildAt(0);
		Bitmap source = bitmapOf(layer);
		Bitmap expected = source;
		int height = canvas.getLayoutParams().height;
		openTool(ToolType.ADJUST);
		int[] buttons = { R.id.orion_orient_rot_right, R.id.orion_orient_flip_hor, R.id.orion_orient_rot_left,
				R.id.orion_orient_rot_left, R.id.orion_orient_flip_ver };
		// Orientation code for each button; each expected bitmap is the previous one with its code
		// applied, so the steps build on each other rather than on the source.
		int[] ops = { 4, 2, 3, 3, 1 };
		for (int i = 0; i < buttons.length; i++) {
			tapAndWait(buttons[i], -1, layer);
			expected = BitmapTransforms.orient(expected, ops[i]);
			assertTrue("step " + i, bitmapOf(layer).sameAs(expected));
		}
		// After the five steps the expected bitmap is 300 pixels wide.
		assertEquals(300, expected.getWidth());
		// a plain layer is not refitted and leaves the frame count alone
		assertEquals(height, canvas.getLayoutParams().height);
		// The count stays at 40, the value the frame test's counts start from.
		assertEquals(40, EditorPrefs.frameOrientation);

		activity.onBackPressed();
		idle();
		// Positive discards every turn and flip at once, back to the source.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertNull(activity.controller.currentTool);
		assertTrue(bitmapOf(layer).sameAs(source));
	}

	@Test
	public void aTurnedFrameIsRefittedAndCountsItsOrientation() throws Exception {
		item(R.id.orion_frame_listview, 0).performClick();
		// Choosing frame 0 adds a second canvas child; the wait lasts until its drawable is set.
		waitFor(() -> canvas.getChildCount() == 2 && ((ImageView) canvas.getChildAt(1)).getDrawable() != null);
		View frame = canvas.getChildAt(1);
		ViewGroup.LayoutParams fitted = canvas.getLayoutParams();
		int height = fitted.height;
		int width = fitted.width;
		// The frame is applied before adjust opens, so the adjust steps act on the frame view.
		click(R.id.navbar_buttonApply);
		openTool(ToolType.ADJUST);

		// orientation codes: right 4, left 3, flip horizontal 2, flip vertical 1
		int[] buttons = { R.id.orion_orient_rot_right, R.id.orion_orient_flip_hor, R.id.orion_orient_flip_ver,
				R.id.orion_orient_rot_left, R.id.orion_orient_flip_ver, R.id.orion_orient_rot_left, R.id.orion_orient_flip_hor };
		// Counts after each button, starting from 40, move by +1, +2, 0, −1, +2, −1, +2.
		int[] counts = { 41, 43, 43, 42, 44, 43, 45 };
		for (int i = 0; i < buttons.length; i++) {
			// Shrinking the canvas to 1 by 1 before each step shows that the refit restores the
			// fitted size every time.
			canvas.getLayoutParams().height = 1;
			canvas.getLayoutParams().width = 1;
			tapAndWait(buttons[i], -1, frame);
			assertEquals("step " + i, counts[i], EditorPrefs.frameOrientation);
			assertEquals(height, canvas.getLayoutParams().height);
			assertEquals(width, canvas.getLayoutParams().width);
		}
	}

	/** Taps strip item i (or the button when i < 0) and waits for the layer's bitmap to change. */
	private void tapAndWait(int id, int i, View layer) throws InterruptedException {
		// Holds the Bitmap object; the wait compares by reference, so any new bitmap ends it even
		// if its pixels match.
		Bitmap before = bitmapOf(layer);
		(i < 0 ? activity.findViewById(id) : item(id, i)).performClick();
		waitFor(() -> bitmapOf(layer) != before);
		// The tool's work is finished once the progress bar is no longer visible.
		assertFalse(activity.findViewById(R.id.navbar_progress2).getVisibility() == View.VISIBLE);
	}
}
