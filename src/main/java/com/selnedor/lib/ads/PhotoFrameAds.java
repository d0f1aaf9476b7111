/*
 * Fills a horizontal list view with photo-frame entries parsed from downloaded text. PhotoLoadTask
 * builds the URL with resolveConfigName and gives the downloader a PhotoCallback. The callback
 * either binds an adapter to photoView or collapses the view when nothing was parsed. The static
 * context and photoView must be set before the download completes.
 */
package com.selnedor.lib.ads;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.selnedor.lib.AdsLog;
import com.selnedor.lib.AppRegistry;
import com.selnedor.lib.FileDownloader;
import com.selnedor.lib.PrefStore;
import com.selnedor.lib.XmlParser;
import com.selnedor.lib.adapter.PhotoFrameAdapter;
import com.selnedor.lib.model.PhotoFrameEntry;

import it.sephiroth.android.library.widget.HListView;

import java.util.List;

/**
 * load photo frame ads
 */
public final class PhotoFrameAds {
	// settings

	public static Context context;
	public PrefStore prefs;

	public HListView photoView;
	List<PhotoFrameEntry> photos;

	/**
	 * Returns this app's registry configId plus .xml: configId 7 gives 7.xml. With no matching
	 * entry the result is just .xml, and on an exception it is the empty string.
	 */
	static String resolveConfigName(Context context) {
		String configId = "";
		try {
			String packageName = context.getApplicationInfo().packageName;
			if (AppRegistry.apps.size() == 0) {
				AppRegistry.loadApps();
			}

			for (int i = 0; i < AppRegistry.apps.size(); i++) {
				if (packageName
						.equalsIgnoreCase(AppRegistry.apps.get(i).packageName)) {
					// same package, then change file need download
					configId = AppRegistry.apps.get(i).configId;
					break;
				}

			}
			configId += ".xml";
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return configId;
	}

	public final class PhotoCallback implements FileDownloader.TextCallback {
		

		@Override
		public final void onTextReceived(String text) {
			// Null or short text is ignored, so the view keeps its current state.
			if (text != null && text.length() > 10) {
				try {
					photos = XmlParser.parseAppsFromString(text);
					if (photos != null && photos.size() > 0) {
						AdsLog.log("load photo fram ads success");
						PhotoFrameAdapter adapter = new PhotoFrameAdapter(
								context, photos);
						photoView.setAdapter(adapter);
					} else {
						// set height to zero and hide the list
						RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) photoView
								.getLayoutParams();
						// Height 0 and GONE together collapse the view. The cast expects a
						// RelativeLayout parent; any other parent lands in the catch below.
						layout.height = 0;
						photoView.setLayoutParams(layout);
						photoView.setVisibility(View.GONE);
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}

		}

	
	}

}
