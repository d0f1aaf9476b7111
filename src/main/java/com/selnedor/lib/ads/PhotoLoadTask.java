/*
 * Builds baseUrl + photo/ + the name from resolveConfigName, for example photo/7.xml. It starts
 * the download with a PhotoCallback bound to the given PhotoFrameAds, so PhotoFrameAds.context
 * must be set first.
 */
package com.selnedor.lib.ads;

import com.selnedor.lib.AdConstants;
import com.selnedor.lib.FileDownloader;

public final class PhotoLoadTask implements Runnable {
	final PhotoFrameAds loader;

	public PhotoLoadTask(PhotoFrameAds loader) {
		this.loader = loader;

	}

	@Override
	public final void run() {
		try {
			FileDownloader downloader = new FileDownloader();
			StringBuilder b=new StringBuilder(String.valueOf(AdConstants.baseUrl));
			b.append("photo/");
			b.append(PhotoFrameAds.resolveConfigName(PhotoFrameAds.context));
			PhotoFrameAds.PhotoCallback callback = loader.new PhotoCallback();
			downloader.fetchTextAsync(b.toString(), callback);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
