/*
 * Flips and turns a bitmap with a Matrix.
 */
package com.student.student.camera.photoeditor.imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns and flips for the adjust tool.
 */
public final class BitmapTransforms {

	/**
	 * Returns a new bitmap: op 1 flips vertically, 2 flips horizontally, 3 turns left (90 degrees
	 * anticlockwise), 4 turns right (90 degrees clockwise).
	 */
	public static Bitmap orient(Bitmap bitmap, int op) {
		Matrix matrix = new Matrix();
		if (op == 1) {
			matrix.setScale(1, -1);
		} else if (op == 2) {
			matrix.setScale(-1, 1);
		} else if (op == 3) {
			matrix.setRotate(-90);
		} else if (op == 4) {
			matrix.setRotate(90);
		}
		// Any op other than 1 to 4 leaves the matrix at identity. A turn swaps the two sides, so a
		// 400x300 bitmap comes back as 300x400, and the true flag smooths the result.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
