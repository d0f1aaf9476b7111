package com.selnedor.lib.ads;

import android.app.Dialog;
import android.view.View;

import com.selnedor.lib.AdConstants;
import com.selnedor.lib.AdsLog;

/**
 * Records the shown package without opening anything, so it is filtered out the next time the list
 * is built.
 */
final class NeverClickListener implements View.OnClickListener {
	private final Dialog dialog;

	NeverClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// save list to filte mode
		if (AppPopupAds.noDownloadApps != null 
				&& AppPopupAds.noDownloadApps.length() >= 0&&!("," + AppPopupAds.noDownloadApps + ",")
				.contains("," + AppPopupAds.adList.get(0).playPackage + ",")) {
			// Stored with a leading comma, so the string begins with a comma when this is the
			// first entry. Lookups match a name between commas.
			AppPopupAds.noDownloadApps += "," + AppPopupAds.adList.get(0).playPackage;
			AppPopupAds.prefs.putString(AdConstants.noDownloadKey, AppPopupAds.noDownloadApps);
			AdsLog.log("Never show popup for app "
					+ AppPopupAds.noDownloadApps);
		} else {
			AdsLog.log("dialog_pop_inapp_confim_never", "error,. why not push to black list");
			AdsLog.log("noDownloadApp="+AppPopupAds.noDownloadApps);
		}
	}
}
