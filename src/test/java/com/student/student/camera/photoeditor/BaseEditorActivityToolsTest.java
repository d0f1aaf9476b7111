/*
 * Exercises the editor's tools one by one on the launch photo: a sticker pack opening its grid and
 * adding a sticker layer, and the text tool's style, size, colour, font and alignment controls
 * with apply and cancel. It also covers overlay layers and their alpha, and a background with
 * padding. Each test opens its tool through openTool. Results are read from the canvas, the tool's
 * views and the static EditorPrefs, which BaseEditorActivitySupport resets before every test.
 */
package com.student.student.camera.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.orion.photoeditor.sdk.resources.R;
import com.student.student.camera.photoeditor.library.model.BackgroundRegistry;
import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;
import com.student.student.camera.photoeditor.view.ScaleImageView;

import org.junit.Test;

public class BaseEditorActivityToolsTest extends BaseEditorActivitySupport {

	@Test
	public void aStickerPackOpensItsGridAndATappedStickerBecomesALayer() throws Exception {
		openTool(ToolType.STICKERS);
		// The pack's new badge shows until the pack has been opened once.
		assertEquals(View.VISIBLE, item(R.id.orion_sticker_listview, 0).findViewById(R.id.orion_sticker_badge_new).getVisibility());
		item(R.id.orion_sticker_listview, 0).performClick();
		idle();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.orion_sticker_grid_container).getVisibility());
		assertEquals(View.GONE, item(R.id.orion_sticker_listview, 0).findViewById(R.id.orion_sticker_badge_new).getVisibility());

		GridView grid = activity.findViewById(R.id.orion_sticker_gridview);
		// Thumbnails load later, so the wait holds until the first cell shows a BitmapDrawable.
		waitFor(() -> grid.getChildCount() > 0
				&& ((ImageView) grid.getChildAt(0).findViewById(R.id.orion_sticker_image)).getDrawable() instanceof BitmapDrawable);
		Bitmap sticker = bitmapOf(grid.getChildAt(0).findViewById(R.id.orion_sticker_image));
		grid.getChildAt(0).performClick();
		assertEquals(2, canvas.getChildCount());
		assertTrue(canvas.getChildAt(1) instanceof ScaleImageView);
		// The tapped sticker becomes a second child, a ScaleImageView holding the thumbnail's
		// bitmap.
		assertEquals(sticker, bitmapOf(canvas.getChildAt(1)));
	}

	@Test
	public void textStylesSizeColourFontAlignmentThenApplyOrCancel() throws Exception {
		openTool(ToolType.TEXT);
		View demo = activity.findViewById(R.id.orion_text_demo_container);
		TextView label = activity.findViewById(R.id.orion_text_label_demo);
		assertEquals(View.VISIBLE, demo.getVisibility());
		((EditText) activity.findViewById(R.id.orion_text_demo_input)).setText("Hello");
		// Typing into the input updates the preview label.
		assertEquals("Hello", label.getText().toString());

		int[] buttons = { R.id.orion_text_style_b, R.id.orion_text_style_i, R.id.orion_text_style_ib, R.id.orion_text_style_n };
		int[] styles = { Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC, Typeface.NORMAL };
		// Each style button sets both the label's typeface style and EditorPrefs.textStyle; NORMAL
		// comes last, so the text ends plain.
		for (int i = 0; i < buttons.length; i++) {
			click(buttons[i]);
			assertEquals(styles[i], label.getTypeface().getStyle());
			assertEquals(styles[i], EditorPrefs.textStyle);
		}

		for (int i = 0; i < 40; i++) {
			click(R.id.orion_text_size_minus);
		}
		// The assertions show the size clamps at the ends. However many steps are taken, it stops
		// at 5 going down and at 100 going up, and the size text follows.
		assertEquals(5f, label.getTextSize(), 0.01f);
		for (int i = 0; i < 120; i++) {
			click(R.id.orion_text_size_plus);
		}
		assertEquals(100, EditorPrefs.fontSize);
		assertEquals("Font Size: 100", ((TextView) activity.findViewById(R.id.orion_text_size)).getText().toString());

		click(R.id.orion_text_style_color);
		assertTrue(activity.colorPicker.getDialog().isShowing());
		// Accepting the picker as it opens gives yellow.
		activity.colorPicker.getDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(Color.YELLOW, label.getCurrentTextColor());

		click(R.id.orion_text_style_font);
		ListView fonts = activity.findViewById(R.id.orion_text_demo_font_list);
		assertEquals(View.VISIBLE, fonts.getVisibility());
		idle();
		Typeface before = label.getTypeface();
		// Row 1 of the font list changes the label's typeface and hides the list.
		fonts.getChildAt(1).performClick();
		assertNotSame(before, label.getTypeface());
		assertEquals(View.GONE, fonts.getVisibility());

		int[] aligns = { R.id.orion_text_alig_left, R.id.orion_text_alig_center, R.id.orion_text_alig_right };
		int[] gravities = { Gravity.LEFT, Gravity.CENTER, Gravity.RIGHT };
		for (int i = 0; i < aligns.length; i++) {
			click(aligns[i]);
			// The label's gravity may also hold vertical bits, so only the horizontal flag is
			// masked out and compared.
			assertEquals(gravities[i], label.getGravity() & gravities[i]);
		}

		click(R.id.orion_text_apply);
		assertEquals(2, canvas.getChildCount());
		// Apply turns the label into a bitmap layer as wide as the label and closes the tool.
		assertEquals(label.getWidth(), bitmapOf(canvas.getChildAt(1)).getWidth());
		assertNull(activity.controller.currentTool);
		assertEquals(View.GONE, demo.getVisibility());

		openTool(ToolType.TEXT);
		// Cancel adds no layer.
		click(R.id.orion_text_cancel);
		assertEquals(2, canvas.getChildCount());
		assertEquals(View.GONE, demo.getVisibility());
	}

	@Test
	public void anOverlayLoadsAsOneLayerAndTheBarSetsItsAlpha() throws Exception {
		openTool(ToolType.OVER_LAY);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.orion_overlay_grid_container).getVisibility());
		GridView grid = activity.findViewById(R.id.orion_overlay_gridview);
		waitFor(() -> grid.getChildCount() > 1);
		grid.getChildAt(0).performClick();
		waitFor(() -> canvas.getChildCount() == 2 && ((ImageView) canvas.getChildAt(1)).getDrawable() != null);
		assertTrue(server.requests.stream().anyMatch(p -> p.startsWith("/albums/ae67/exampleuser0101/PF/")));
		// A newly added overlay starts at alpha 0.5.
		assertEquals(0.5f, canvas.getChildAt(1).getAlpha(), 0.001f);

		grid.getChildAt(1).performClick();
		waitFor(() -> ((ImageView) canvas.getChildAt(1)).getDrawable() != null);
		// A second overlay replaces the first one, so there are still two children.
		assertEquals(2, canvas.getChildCount());
		((SeekBar) activity.findViewById(R.id.orion_overlay_alpha_seekbar)).setProgress(30);
		// Progress 30 gives alpha 0.3, the progress divided by 100.
		assertEquals(0.3f, canvas.getChildAt(1).getAlpha(), 0.001f);

		// merged into one layer, a new overlay is a layer again
		click(R.id.navbar_button_done);
		assertEquals(1, canvas.getChildCount());
		grid.getChildAt(2).performClick();
		waitFor(() -> canvas.getChildCount() == 2 && ((ImageView) canvas.getChildAt(1)).getDrawable() != null);
	}

	@Test
	public void aBackgroundFillsTheCanvasAndTheBarPadsIt() {
		openTool(ToolType.BACKGROUND);
		item(R.id.orion_background_listview, 1).performClick();
		int resId = BackgroundRegistry.getBackgrounds().get(1).resId;
		int expected = BitmapFactory.decodeResource(activity.getResources(), resId).getPixel(0, 0);
		// The canvas background is compared with the registry's second entry on pixel (0, 0).
		assertEquals(expected, ((BitmapDrawable) canvas.getBackground()).getBitmap().getPixel(0, 0));
		((SeekBar) activity.findViewById(R.id.orion_background_padding)).setProgress(12);
		// A padding progress of 12 becomes 12 pixels on the canvas sides.
		assertEquals(12, canvas.getPaddingLeft());
		assertEquals(12, canvas.getPaddingBottom());
	}
}
