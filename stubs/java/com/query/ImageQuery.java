/*
 * Stand-in for the outside image loader the project was written against. Its served build
 * (android-query 0.25.9) fetches through Apache's HttpClient, which Android 35 no longer carries,
 * and takes no proxy from the JVM's settings, so it cannot reach the content stand-in here. This
 * one fetches an image URL on a background thread, decodes it (scaled down to a target width when
 * one is given), sets it on the target view and calls back on the main thread. Decoded images are
 * kept in a memory cache when asked to.
 */
package com.query;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.query.callback.BitmapCallback;
import com.query.callback.LoadStatus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageQuery {

	private static final ExecutorService POOL = Executors.newFixedThreadPool(3);

	private View target;
	private View progress;

	public ImageQuery(View root) {
		this.target = root;
	}

	public ImageQuery(Context context) {
	}

	/** The view the next image goes into. */
	public ImageQuery target(View view) {
		this.target = view;
		return this;
	}

	/** A view shown while the image loads and hidden when it is done. */
	public ImageQuery progress(Object view) {
		// Anything other than a View is dropped here, such as a dialog, which android-query can
		// also show and hide.
		this.progress = view instanceof View ? (View) view : null;
		return this;
	}

	public ImageQuery image(String url, boolean memCache, int targetWidth) {
		return image(url, memCache, targetWidth, new BitmapCallback());
	}

	/** targetWidth above 0 scales the decoded image down to about that width. */
	public ImageQuery image(final String url, final boolean memCache, final int targetWidth,
			final BitmapCallback callback) {
		final ImageView view = target instanceof ImageView ? (ImageView) target : null;
		final View wheel = progress;
		// Only the memory cache is consulted; android-query can also serve images from its file
		// cache.
		Bitmap cached = memCache ? BitmapCallback.cached(url) : null;
		if (cached != null) {
			callback.deliver(url, view, cached, new LoadStatus(LoadStatus.MEMORY));
			return this;
		}
		if (wheel != null) {
			wheel.setVisibility(View.VISIBLE);
		}
		final Handler main = new Handler(Looper.getMainLooper());
		POOL.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = fetch(url, targetWidth);
				if (bitmap != null && memCache) {
					BitmapCallback.remember(url, bitmap);
				}
				main.post(new Runnable() {
					@Override
					public void run() {
						if (wheel != null) {
							wheel.setVisibility(View.GONE);
						}
						callback.deliver(url, view, bitmap, new LoadStatus(
								bitmap == null ? LoadStatus.FAILED : LoadStatus.NETWORK));
					}
				});
			}
		});
		return this;
	}

	static Bitmap fetch(String url, int targetWidth) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (InputStream in = connection.getInputStream()) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					bytes.write(buffer, 0, n);
				}
			}
			byte[] data = bytes.toByteArray();
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (targetWidth > 0) {
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeByteArray(data, 0, data.length, options);
				int sample = 1;
				while (options.outWidth / (sample * 2) >= targetWidth) {
					sample *= 2;
				}
				options = new BitmapFactory.Options();
				options.inSampleSize = sample;
			}
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Exception e) {
			return null;
		}
	}
}
