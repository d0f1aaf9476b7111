/*
 * Checks BitmapTransforms.orient on a 2 x 3 image of six distinct opaque colours, comparing the
 * size and every pixel for each of the four ops.
 */
package com.student.student.camera.photoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.student.student.camera.photoeditor.imaging.BitmapTransforms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BitmapTransformsTest {

	static final int A = 0xff110000, B = 0xff002200, C = 0xff000033, D = 0xff444400,
			E = 0xff005555, F = 0xff660066;

	/** The 2x3 image  A B / C D / E F, oriented by op; checks the size and the pixels. */
	static void assertOrient(int op, int width, int height, int... expected) {
		Bitmap source = Bitmap.createBitmap(new int[] { A, B, C, D, E, F }, 2, 3,
				Bitmap.Config.ARGB_8888);
		Bitmap result = BitmapTransforms.orient(source, op);
		assertEquals(width, result.getWidth());
		assertEquals(height, result.getHeight());
		int[] pixels = new int[6];
		// The stride is the result's width, so pixels comes back row by row.
		result.getPixels(pixels, 0, width, 0, 0, width, height);
		assertArrayEquals("op " + op, expected, pixels);
	}

	@Test
	public void flipsAndTurns() {
		assertOrient(1, 2, 3, E, F, C, D, A, B); // flip vertical
		assertOrient(2, 2, 3, B, A, D, C, F, E); // flip horizontal
		// Turning left, the right column B D F becomes the top row and A C E the bottom row,
		// giving a 3 x 2 result.
		assertOrient(3, 3, 2, B, D, F, A, C, E); // turn left
		assertOrient(4, 3, 2, E, C, A, F, D, B); // turn right
	}
}
