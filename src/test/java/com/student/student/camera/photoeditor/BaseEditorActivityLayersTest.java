/*
 * Drives the layer list through Robolectric. Two gallery photos are added on top of the launch
 * photo. Then a row is dragged, a visibility box is cleared, each row's popup actions turn, mirror
 * and remove layers, and done merges what is left. Rows and canvas children are compared by index,
 * so every step relies on row i showing canvas child i. layerAction and drag build the taps and
 * touches; start-up, waits and helpers come from BaseEditorActivitySupport.
 */
package com.student.student.camera.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.orion.photoeditor.sdk.resources.R;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

public class BaseEditorActivityLayersTest extends BaseEditorActivitySupport {

	@Test
	public void theLayerListReordersHidesEditsAndMergesTheLayers() throws Exception {
		pickFromGallery(photoFile(30, 20, Color.RED));
		pickFromGallery(photoFile(40, 20, Color.GREEN));
		ListView layers = activity.findViewById(R.id.layerManager);
		assertEquals(View.VISIBLE, layers.getVisibility());
		// Idling lets the list lay out its rows before getChildCount is read; the three rows are
		// the launch photo and the two picks.
		idle();
		assertEquals(3, layers.getChildCount());

		// Child 0 is the launch photo; dragging row 0 onto row 2 must move this same view to index
		// 2, not a copy of it.
		View photo = canvas.getChildAt(0);
		drag(layers, 0, 2);
		idle();
		assertSame(photo, canvas.getChildAt(2));
		for (int i = 0; i < 3; i++) {
			assertSame(((ImageView) canvas.getChildAt(i)).getDrawable(),
					((ImageView) layers.getChildAt(i).findViewById(R.id.orionLayerManagerImg)).getDrawable());
		}

		layers.getChildAt(1).findViewById(R.id.orion_check_box_visible).performClick();
		assertEquals(View.INVISIBLE, canvas.getChildAt(1).getVisibility());

		// Row 2 now holds the launch photo; action "4" makes it 300 wide, so the 400 x 300 photo
		// has been turned a quarter.
		layerAction(layers, 2, "4");
		waitFor(() -> bitmapOf(photo).getWidth() == 300);
		Bitmap turned = bitmapOf(photo);
		layerAction(layers, 2, "1");
		waitFor(() -> bitmapOf(photo) != turned);
		Bitmap flipped = bitmapOf(photo);
		// A left-right mirror of the 300-wide image sends x to 299 - x, so 10 lands on 289 and 290
		// on 9, while y stays the same.
		assertEquals(turned.getPixel(10, 200), flipped.getPixel(289, 200));
		assertEquals(turned.getPixel(290, 5), flipped.getPixel(9, 5));

		// Action "5" on row 0 takes that layer off both the canvas and the list's adapter.
		layerAction(layers, 0, "5");
		assertEquals(2, canvas.getChildCount());
		assertEquals(2, layers.getAdapter().getCount());

		click(R.id.navbar_button_done);
		assertEquals(1, canvas.getChildCount());
		assertEquals(1, layers.getAdapter().getCount());
		Bitmap merged = bitmapOf(canvas.getChildAt(0));
		assertEquals(canvas.getWidth(), merged.getWidth());
	}

	/** Taps the row's edit button, then the popup's action with that tag. */
	private void layerAction(ListView layers, int row, String tag) {
		idle();
		layers.getChildAt(row).findViewById(R.id.orionLayerManagerBtnEdit).performClick();
		ViewGroup actions = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
		actions.findViewWithTag(tag).performClick();
		idle();
	}

	/**
	 * Fakes a drag with four events at half the row width: a down at the centre of row from, a
	 * move halfway, a move onto the centre of row to, and an up there. Row tops are relative to
	 * the list, as dispatchTouchEvent on the list expects. Every event shares down time t, and the
	 * events are 50 ms apart.
	 */
	private static void drag(ListView list, int from, int to) {
		View a = list.getChildAt(from);
		View b = list.getChildAt(to);
		float x = a.getWidth() / 2f;
		float y0 = a.getTop() + a.getHeight() / 2f;
		float y1 = b.getTop() + b.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (y0 + y1) / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y1, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y1, 0));
	}
}
