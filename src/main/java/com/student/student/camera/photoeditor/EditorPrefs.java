/*
 * Holds the editor's text, frame and overlay state in statics. Because they are static, the values
 * outlive one editor screen and last until reset runs.
 */
package com.student.student.camera.photoeditor;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * The editor's text, frame and overlay state, kept in statics for the whole editor.
 */
public final class EditorPrefs {
	public static String text = "Text";
	public static int textColor = Color.WHITE;
	public static int textStyle = Typeface.NORMAL;
	/** In sp, kept between 5 and 100 by the size buttons. */
	public static int fontSize = 30;
	public static boolean frameLoaded = false;
	/** 40 for a freshly loaded frame; turns move it by one, flips by two. */
	public static int frameOrientation = 40;
	public static boolean overlayLoaded = false;
	/** The overlay's alpha in percent. */
	public static int overlayAlpha = 50;
	/** Pixels added to each tool bar item's width. */
	public static int toolItemPadding = 0;

	/** Back to the values a new editor starts with. */
	public static void reset() {
		// Each line sets a field back to its initializer's value. A new field needs both an
		// initializer and a line here, or a new editor keeps the old value.
		text = "Text";
		textColor = Color.WHITE;
		textStyle = Typeface.NORMAL;
		fontSize = 30;
		frameLoaded = false;
		frameOrientation = 40;
		overlayLoaded = false;
		overlayAlpha = 50;
		toolItemPadding = 0;
	}
}
