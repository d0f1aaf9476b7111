/*
 * Downloaded ad-config text is parsed and its values are copied into preferences. ConfigLoadTask
 * downloads the file and hands the text to a ConfigCallback, which parses it into config and
 * stores six fields under AdConstants keys. The static context must be set before the task runs,
 * and prefs must be set before the text arrives.
 */
package com.selnedor.lib.ads;

import android.content.Context;

import com.selnedor.lib.AdsLog;
import com.selnedor.lib.FileDownloader;
import com.selnedor.lib.PrefStore;
import com.selnedor.lib.XmlParser;
import com.selnedor.lib.model.AdsConfig;

public final class AdsConfigLoader {
	// settings

	public static Context context;
	public PrefStore prefs;
	AdsConfig config;

	public final class ConfigCallback implements FileDownloader.TextCallback {
		@Override
		public final void onTextReceived(String text) {
			// Null text, or text of 10 characters or fewer, is dropped, so the stored values stay
			// as they were.
			if (text != null && text.length() > 10) {
				config = XmlParser.parseAppConfig(text);
				if (config != null) {
					// save config

					prefs.putString(com.selnedor.lib.AdConstants.showPopupKey,
							config.inAppExitConfig);
					prefs.putString(
							com.selnedor.lib.AdConstants.showInterstitialKey,
							config.interStartConfig);
					prefs.putString(
							com.selnedor.lib.AdConstants.interstitialIntervalKey,
							config.interEndConfig);
					prefs.putString(com.selnedor.lib.AdConstants.startDateKey,
							config.bannerConfig);
					prefs.putString(com.selnedor.lib.AdConstants.endDateKey,
							config.inAppIconConfig);
					prefs.putString(com.selnedor.lib.AdConstants.adsMessageKey,
							config.inSlideMenuConfig);
					AdsLog.log(config.toString());

				}
			}
		}
	}
}
