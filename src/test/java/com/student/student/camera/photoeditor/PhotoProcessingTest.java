/*
 * Runs PhotoProcessing.filterPhoto on tiny one-row bitmaps and checks the exact or relative
 * colours each filter index produces. filter builds the source from a list of colours and reads
 * the result back in the same order, so each array position maps to one input colour. assertRgb
 * compares hex strings, which also requires opaque alpha and prints readable colours on failure.
 */
package com.student.student.camera.photoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 12 filters of the strip, computed by the native library on real pixels. */
@RunWith(RobolectricTestRunner.class)
public class PhotoProcessingTest {

	static final int GREY = Color.rgb(100, 100, 100);
	static final int DARK = Color.rgb(40, 40, 40);
	static final int LIGHT = Color.rgb(200, 200, 200);
	static final int RED = Color.rgb(200, 50, 50); // luminance 95
	static final int BLUE = Color.rgb(50, 50, 200);

	/** Filters a one-row bitmap of the given colours and returns the result's pixels. */
	static int[] filter(int index, int... colors) {
		// The width is the number of colours and the height is 1, so pixel i is colors[i].
		Bitmap source = Bitmap.createBitmap(colors, colors.length, 1, Bitmap.Config.ARGB_8888);
		Bitmap result = PhotoProcessing.filterPhoto(source, index);
		int[] pixels = new int[colors.length];
		result.getPixels(pixels, 0, colors.length, 0, 0, colors.length, 1);
		return pixels;
	}

	static void assertRgb(int r, int g, int b, int pixel) {
		assertEquals(Integer.toHexString(Color.rgb(r, g, b)), Integer.toHexString(pixel));
	}

	@Test
	public void pixelFiltersChangeColoursAsTheirNamesSay() {
		// 0 ORIGINAL: no change
		assertArrayEquals(new int[] { RED, GREY }, filter(0, RED, GREY));
		// 6 BACKNWHITE: luminance in all three channels; alpha is kept
		int[] bw = filter(6, RED, Color.argb(0x80, 200, 50, 50));
		assertRgb(95, 95, 95, bw[0]);
		// The half-transparent red checks that alpha passes through unchanged.
		assertEquals(0x80, Color.alpha(bw[1]));
		// 2 ANSEL: black and white with more contrast than plain luminance
		int[] ansel = filter(2, DARK, LIGHT, RED);
		assertRgb(0, 0, 0, ansel[0]);
		assertRgb(243, 243, 243, ansel[1]);
		assertRgb(76, 76, 76, ansel[2]);
		// 7 SEPIA: the sepia matrix gives a brown tone
		assertRgb(135, 120, 93, filter(7, GREY)[0]);
		// 8 CYANO: blue-cyan monochrome, the same tone for colours of the same luminance
		int[] cyano = filter(8, GREY, RED, Color.rgb(95, 95, 95));
		assertRgb(60, 105, 130, cyano[0]);
		// rgb(95, 95, 95) is a grey with RED's luminance, so both must map to the same tone.
		assertEquals(cyano[2], cyano[1]);
		// 3 TESTINO: a warm cast and more contrast
		int[] testino = filter(3, GREY, LIGHT);
		assertTrue(Color.red(testino[0]) > Color.green(testino[0]));
		assertTrue(Color.green(testino[0]) > Color.blue(testino[0]));
		assertTrue(Color.green(testino[0]) < 100 && Color.green(testino[1]) > 200);
		// 4 XPRO: yellow highlights, blue shadows
		int[] xpro = filter(4, LIGHT, DARK);
		assertTrue(Color.blue(xpro[0]) < Color.red(xpro[0]));
		assertTrue(Color.blue(xpro[1]) > Color.red(xpro[1]));
		// 5 RETRO: faded (blacks lifted, whites dimmed) and warm
		int[] retro = filter(5, Color.BLACK, Color.WHITE);
		assertRgb(50, 40, 25, retro[0]);
		assertRgb(228, 218, 203, retro[1]);
		// 9 GEORGIA: soft (less contrast) and warm
		int[] georgia = filter(9, Color.BLACK, Color.WHITE);
		assertRgb(48, 41, 33, georgia[0]);
		assertRgb(255, 244, 220, georgia[1]);
		// 10 SAHARA: washed-out colour with a yellow cast
		assertRgb(80, 75, 107, filter(10, BLUE)[0]);
		assertRgb(120, 115, 85, filter(10, GREY)[0]);
	}

	@Test
	public void instafixAndHdrWorkFromTheWholeImage() {
		// 1 INSTAFIX: each channel is stretched to the full range
		int[] fixed = filter(1, Color.rgb(50, 60, 70), Color.rgb(200, 190, 180),
				Color.rgb(120, 120, 120));
		assertRgb(0, 0, 0, fixed[0]);
		assertRgb(255, 255, 255, fixed[1]);
		assertRgb(119, 117, 115, fixed[2]);
		// 11 HDR: an edge gets steeper (against a 5x5 blur), flat parts away from it stay
		int dark = Color.rgb(50, 50, 50);
		// The edge lies between pixels 3 and 4. With a window reaching two pixels each way, pixels
		// 2 to 5 change, while 0, 1, 6 and 7 see only one level and stay the same.
		int[] hdr = filter(11, dark, dark, dark, dark, LIGHT, LIGHT, LIGHT, LIGHT);
		assertArrayEquals(new int[] { dark, dark, Color.rgb(20, 20, 20), Color.BLACK, Color.WHITE,
				Color.rgb(230, 230, 230), LIGHT, LIGHT }, hdr);
	}
}
