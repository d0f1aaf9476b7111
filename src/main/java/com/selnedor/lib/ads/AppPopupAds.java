/*
 * Shared static state for the in-app popup ad: the ad list, the settings and the handler that
 * PopupStarter and the click listeners read and write. start2 records the context and handler,
 * sets popupType 0 (no time-slot wait) and maxAdsPerDay 1, and starts PopupStarter on a new thread
 * only when the device is online. The two filters below run once, right after PopupStarter loads
 * adList, and edit that list in place.
 */
package com.selnedor.lib.ads;

import android.content.Context;
import android.os.Handler;

import com.selnedor.lib.AdsLog;
import com.selnedor.lib.PrefStore;
import com.selnedor.lib.model.AppEntry;
import com.selnedor.lib.util.NetworkUtils;

import java.util.List;
import java.util.Locale;

public final class AppPopupAds {

	// settings
	public static int maxAdsPerDay = 2;
	/**
	 * Stays null until PopupStarter first loads it; after that PopupStarter reuses and reshuffles
	 * it.
	 */
	static List<AppEntry> adList = null;
	static String language = Locale.getDefault().getLanguage();
	static Handler handler;
	/**
	 * Comma-joined package names never to show again; PopupStarter reloads it from preferences
	 * before each popup, and the click listeners append to it.
	 */
	static String noDownloadApps = "";
	static PrefStore prefs;
	static Context context;
	static int popupType;

	public static void start2(Context ctx, Handler h) {
		AdsLog.log("inAppAds delay 60000");

		context = ctx;
		handler = h;
		// 0 = show without waiting for an hourly/daily/weekly/monthly slot
		popupType = 0;
		maxAdsPerDay=1;
		if (NetworkUtils.isOnline(ctx)) {
			Thread t = new Thread(new PopupStarter());
			t.start();
		} else {
			AdsLog.log("No Internet connection, do not show popup ads");
		}
	}

	/**
	 * outside English and Vietnamese locales, remove region-only apps and this
	 * app itself from the list
	 */
	static void removeOwnApps() {
		try {
			// Nothing is removed from lists of three or fewer entries, or when the locale is
			// English or Vietnamese.
			if (adList != null
					&& adList.size() > 3
					&& (!language.equalsIgnoreCase("en") && !language
							.equalsIgnoreCase("vi"))) {
				// remove all
				for (int i = 0; i < adList.size(); i++) {
					if (adList.get(i).market == 1) {
						AdsLog.log("app viet:" + adList.get(i).toString());
					}
					if (adList.get(i).market == 1
							|| adList.get(i).playPackage
									.equalsIgnoreCase(context
											.getApplicationInfo().packageName)) {
						adList.remove(i);
						// Stepping back after a removal makes the entry that shifted into slot i
						// get checked too.
						i--;
					}
				}
			}
		} catch (Exception ex) {
			AdsLog.error(ex.toString());
		}
	}

	/**
	 * replace default app names by local names if language is Vietnamese
	 */
	static void useLocalNames() {
		try {
			// Only a Vietnamese name longer than four characters replaces the default, and the
			// description is swapped together with it.
			if (language.equalsIgnoreCase("vi")) {
				if (adList != null && adList.size() > 0) {
					for (int i = 0; i < adList.size(); i++) {
						if (adList.get(i).nameVi != null
								&& adList.get(i).nameVi.length() > 4) {
							adList.get(i).name = adList.get(i).nameVi;
							adList.get(i).des = adList.get(i).desVi;
						}
					}
				}

			}
		} catch (Exception ex) {
			AdsLog.error(ex.toString());
		}
	}
}
