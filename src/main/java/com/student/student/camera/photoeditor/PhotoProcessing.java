/*
 * Copies a bitmap's pixels into an int array, has the native library filter them in place and
 * builds a new ARGB_8888 bitmap from the result. The library loads the first time the class is
 * used, so if it is missing, that first use fails.
 */
package com.student.student.camera.photoeditor;

import android.graphics.Bitmap;

/**
 * The filter strip's effects. The pixel work is done in C by the project's native library
 * "photoeditor" (src/main/c/photoeditor.c).
 */
public final class PhotoProcessing {

	static {
		System.loadLibrary("photoeditor");
	}

	/**
	 * Filters the non-premultiplied ARGB pixels in place. filter is a position in
	 * FilterRegistry's list: 0 ORIGINAL (no change), 1 INSTAFIX ... 11 HDR.
	 */
	static native void applyFilter(int[] pixels, int width, int height, int filter);

	/**
	 * Returns a new bitmap holding the bitmap with filter number index applied; the bitmap
	 * itself is left as it is.
	 */
	public static Bitmap filterPhoto(Bitmap bitmap, int index) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// One int per pixel: a 1000x1000 photo needs 1,000,000 ints, which is 4 MB, plus the
		// bitmap built from them.
		int[] pixels = new int[width * height];
		// getPixels gives non-premultiplied ARGB, the form applyFilter expects.
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		applyFilter(pixels, width, height, index);
		return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
	}
}
