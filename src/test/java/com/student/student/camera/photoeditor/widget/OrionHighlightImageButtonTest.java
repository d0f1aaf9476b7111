/*
 * Sets a plain bitmap on an OrionHighlightImageButton, then samples the centre pixel of its
 * drawable after each state change to see which tint wins. Pressed wins over checked, selected
 * tints on its own, and with no state the image is drawn unchanged. The dark-image test shows the
 * tint can only darken a channel, never lighten it.
 */
package com.student.student.camera.photoeditor.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.student.student.camera.photoeditor.util.StateBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The button tints its image through StateBitmapDrawable while pressed, checked or selected. */
@RunWith(RobolectricTestRunner.class)
public class OrionHighlightImageButtonTest {

    /**
     * Draws the drawable into a fresh 32x32 bitmap and reads pixel (16, 16); the drawable is the
     * button's own, so it reflects the button's current state.
     */
    static int centre(Drawable drawable) {
        Bitmap out = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 32, 32);
        drawable.draw(new Canvas(out));
        return out.getPixel(16, 16);
    }

    /**
     * Hex strings make a failed comparison print readable colours instead of signed ints.
     */
    static String hex(int colour) {
        return Integer.toHexString(colour);
    }

    @Test
    public void pressedCheckedAndSelectedStatesTintTheImage() {
        OrionHighlightImageButton button = new OrionHighlightImageButton(RuntimeEnvironment.getApplication());
        Bitmap white = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        button.setImageBitmap(white);
        // Fetched once and reused below, so the checks hold only if the button keeps tinting this
        // same drawable object rather than replacing it.
        Drawable image = button.getDrawable();
        assertTrue(image instanceof StateBitmapDrawable);
        assertEquals(hex(Color.WHITE), hex(centre(image)));

        button.setPressed(true);
        assertEquals(hex(OrionHighlightImageButton.PRESSED_COLOR), hex(centre(image)));
        button.setPressed(false);
        assertEquals(hex(Color.WHITE), hex(centre(image)));

        button.setChecked(true);
        assertEquals(hex(OrionHighlightImageButton.CHECKED_COLOR), hex(centre(image)));
        // pressed goes before checked while both hold
        button.setPressed(true);
        assertEquals(hex(OrionHighlightImageButton.PRESSED_COLOR), hex(centre(image)));
        button.setPressed(false);
        // Pressed was cleared just before, so toggling checked from true to false leaves no state
        // and the image draws white again.
        button.toggle();
        assertEquals(hex(Color.WHITE), hex(centre(image)));

        button.setSelected(true);
        // Selected gets its own colour when it is the only state that holds.
        assertEquals(hex(OrionHighlightImageButton.SELECTED_COLOR), hex(centre(image)));
    }

    @Test
    public void aDarkImageStaysDarkWhenPressed() {
        OrionHighlightImageButton button = new OrionHighlightImageButton(RuntimeEnvironment.getApplication());
        Bitmap black = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        black.eraseColor(Color.BLACK);
        button.setImageBitmap(black);
        button.setPressed(true);
        // the tint darkens: each channel is the lower of image and colour
        assertEquals(hex(Color.BLACK), hex(centre(button.getDrawable())));
    }
}
