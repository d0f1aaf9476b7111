/*
 * Stand-in for the outside image loader's callback (see ImageQuery): told on the main thread when
 * an image has loaded or failed (bitmap null). The default sets a loaded image on its view.
 */
package com.query.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class BitmapCallback {

	private static final Map<String, Bitmap> MEMORY = new HashMap<String, Bitmap>();

	protected void onLoaded(String url, ImageView view, Bitmap bitmap, LoadStatus status) {
		if (view != null && bitmap != null) {
			view.setImageBitmap(bitmap);
		}
	}

	/** Called by the loader: hands the result to onLoaded. */
	public final void deliver(String url, ImageView view, Bitmap bitmap, LoadStatus status) {
		onLoaded(url, view, bitmap, status);
	}

	/** Drops every image the memory cache holds. */
	public static synchronized void clearCache() {
		MEMORY.clear();
	}

	public static synchronized Bitmap cached(String url) {
		return MEMORY.get(url);
	}

	public static synchronized void remember(String url, Bitmap bitmap) {
		MEMORY.put(url, bitmap);
	}
}
