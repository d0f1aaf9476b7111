/*
 * Tap handler for the popup's message text. It closes the dialog and opens the first ad's web
 * page, or its store listing when there is no web page or opening the page throws. It then records
 * that package as never to show again. Entry 0 is the ad that PopupStarter displayed.
 */
package com.selnedor.lib.ads;

import android.app.Dialog;
import android.view.View;

import com.selnedor.lib.AdConstants;
import com.selnedor.lib.AdsLog;

final class MessageClickListener implements View.OnClickListener {
	private final Dialog dialog;

	MessageClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// With a null or empty list nothing is opened or saved; the dialog is still dismissed.
		if (AppPopupAds.adList != null && AppPopupAds.adList.size() > 0) {
				// click, show market or webview
				if (AppPopupAds.adList.get(0).web != null
						&& AppPopupAds.adList.get(0).web.length() > 0) {
					try {
						com.selnedor.lib.AppActions.showRedirectPage(
								AppPopupAds.context,
								AppPopupAds.adList.get(0).web);
					} catch (Exception ex) {
						ex.printStackTrace();
						com.selnedor.lib.AppActions.openMarket(
								AppPopupAds.context,
								AppPopupAds.adList.get(0).playPackage);
					}
				} else
					com.selnedor.lib.AppActions.openMarket(
							AppPopupAds.context,
							AppPopupAds.adList.get(0).playPackage);

			// save history
			// save list to filte mode
			if (AppPopupAds.noDownloadApps != null&& AppPopupAds.noDownloadApps.length() >= 0&&!("," + AppPopupAds.noDownloadApps + ",")
					.contains("," + AppPopupAds.adList.get(0).playPackage + ",")) {

				// Appended after a comma, as the never button does; lookups match a name between commas.
				AppPopupAds.noDownloadApps += "," + AppPopupAds.adList.get(0).playPackage;
				// The package is added only if it is not already listed between commas, so
				// repeated taps leave the stored string unchanged.
				AppPopupAds.prefs.putString(AdConstants.noDownloadKey,
						AppPopupAds.noDownloadApps);
				AdsLog.log("Never show popup again because allready clicked for app "
						+ AppPopupAds.adList.get(0).playPackage);
			}

		}
	}
}
