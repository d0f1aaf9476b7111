/*
 * Builds this app's ad-config URL and starts the download, passing the result to a ConfigCallback
 * of the given loader. It reads AdsConfigLoader.context, so that must be set first.
 */
package com.selnedor.lib.ads;

import com.selnedor.lib.AdConstants;
import com.selnedor.lib.AppRegistry;
import com.selnedor.lib.FileDownloader;

public final class ConfigLoadTask implements Runnable {
	final AdsConfigLoader loader;

	public ConfigLoadTask(AdsConfigLoader loader) {
		this.loader = loader;

	}

	@Override
	public final void run() {
		try {
			FileDownloader downloader = new FileDownloader();
			StringBuilder b = new StringBuilder(String.valueOf(AdConstants.baseUrl));
			b.append("adsConfig/");
			String xmlName = "adsConfig";
			String packageName = AdsConfigLoader.context.getApplicationInfo().packageName;
			
			// The registry is filled on demand so that the lookup below has entries to match.
			if (AppRegistry.apps.size() == 0) {
				AppRegistry.loadApps();
			}

			for (int i = 0; i < AppRegistry.apps.size(); i++) {
				// Example: an entry matching this package with configId 7 gives baseUrl +
				// adsConfig/adsConfig_7.xml; with no match the name stays adsConfig.xml.
				if (packageName
						.equalsIgnoreCase(AppRegistry.apps.get(i).packageName)) {
					// same package, then change file need download
					xmlName += "_" + AppRegistry.apps.get(i).configId;
					break;
				}
			}
			xmlName+=".xml";

			b.append(xmlName);
		
			AdsConfigLoader.ConfigCallback callback = loader.new ConfigCallback();
			downloader.fetchTextAsync(b.toString(), callback);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
