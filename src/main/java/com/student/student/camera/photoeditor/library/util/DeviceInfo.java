/*
 * Holds screen facts in statics. They are filled by init, which must run before
 * EditorController.decode reads screenWidth.
 */
package com.student.student.camera.photoeditor.library.util;

import android.content.Context;
import android.os.Build;

/**
 * The device's screen, read once by init: the screen width, the image sizes fetched for it from
 * the image server and the width images are decoded to.
 */
public final class DeviceInfo {
	/**
	 * 0 until init runs.
	 */
	public static int screenWidth;
	public static int sdkVersion = Build.VERSION.SDK_INT;
	/** Size folder of the image server for this screen. */
	public static String primarySize;
	/** The next smaller size folder. */
	public static String secondarySize;
	/** The frames' folder under a size folder, with separators on both sides. */
	public static String frameFolder = AssetPaths.separator + "frames" + AssetPaths.separator;
	/** The width loaded frames and overlays are decoded to. */
	public static int fileCache;

	public static void init(Context context) {
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		sdkVersion = Build.VERSION.SDK_INT;
		// Example: a 720 px wide screen gets "large" and "medium"; a 480 px screen is not above
		// 480, so it gets "medium" and "small".
		if (screenWidth > 480) {
			primarySize = "large";
			secondarySize = "medium";
		} else {
			primarySize = "medium";
			secondarySize = "small";
		}
		// Images are decoded to the full screen width.
		fileCache = screenWidth;
	}
}
