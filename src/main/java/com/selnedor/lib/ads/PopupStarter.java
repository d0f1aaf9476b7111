/*
 * Waits for app data, then a minute later decides whether to show a popup ad and builds it. run
 * polls AppManager.dataReady on its own thread and then posts the work to AppPopupAds.handler. The
 * posted task checks popupType and a daily count kept in preferences, and loads and filters adList
 * when it is still null. It then shuffles the list and shows entry 0 with click listeners that act
 * on the same shared state.
 */
package com.selnedor.lib.ads;

import android.app.Dialog;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.query.ImageQuery;
import com.selnedor.res.R;
import com.selnedor.lib.AdConstants;
import com.selnedor.lib.AdsLog;
import com.selnedor.lib.AppManager;
import com.selnedor.lib.FileDownloader;
import com.selnedor.lib.PrefStore;
import com.selnedor.lib.XmlParser;
import com.selnedor.lib.model.AppEntry;
import com.selnedor.lib.util.AppInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * waits until the app data is ready, then shows the popup after a delay
 */
final class PopupStarter implements Runnable {
	/**
	 * Milliseconds between the data becoming ready and the popup task running.
	 */
	private final int delay = 60000;

	@Override
	public void run() {
		// Polls every 5 s; an interrupt is only logged and polling goes on, so this loop ends only
		// once dataReady is true.
		while (!AppManager.dataReady) {
			try {
				Thread.sleep(5000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			AdsLog.log("InappPopup sleep 5000");
		}

		AppPopupAds.handler.postDelayed(new Runnable() {
			public void run() {

				AdsLog.log("inAppAds Create Ads");

					Dialog popup = null;
					boolean showPop=false;
					// The click listeners of this popup write through this same PrefStore
					// instance.
					AppPopupAds.prefs=new PrefStore(AppPopupAds.context);
					Calendar calendar = Calendar.getInstance();
					
					// Types 1 to 4 each store the last hour, day of year, week of year or month
					// seen under their own key. They allow a show only when the current value
					// differs, so at most one show per slot. Example: type 2 with 120 saved and
					// today 121 saves 121 and sets showPop.
					if (AppPopupAds.popupType == 1) {
						int lastTime = AppPopupAds.prefs
								.getInt("AdsTypeHourly");
						int currentTime = calendar.get(Calendar.HOUR_OF_DAY);

						if (lastTime != currentTime) {
							AppPopupAds.prefs.putInt("AdsTypeHourly",
									currentTime);
							showPop = true;
						}
					} else if (AppPopupAds.popupType == 2) {
						int lastTime = AppPopupAds.prefs
								.getInt("AdsTypeDaily");
						int currentTime = calendar.get(Calendar.DAY_OF_YEAR);

						if (lastTime != currentTime) {
							AppPopupAds.prefs.putInt("AdsTypeDaily",
									currentTime);
							showPop = true;
						}

					} else if (AppPopupAds.popupType == 3) {
						int lastTime = AppPopupAds.prefs
								.getInt("AdsTypeWeekly");
						int currentTime = calendar
								.get(Calendar.WEEK_OF_YEAR);

						if (lastTime != currentTime) {
							AppPopupAds.prefs.putInt("AdsTypeWeekly",
									currentTime);
							showPop = true;
						}

					} else if (AppPopupAds.popupType == 4) {
						int lastTime = AppPopupAds.prefs
								.getInt("AdsTypeMonthly");
						int currentTime = calendar
								.get(Calendar.MONTH);

						if (lastTime != currentTime) {
							AppPopupAds.prefs.putInt("AdsTypeMonthly",
									currentTime);
							showPop = true;
						}

					}

					// Type 0 always shows and skips the daily counter; the other types must also
					// pass it.
					if (AppPopupAds.popupType == 0) {// show immmediately
						showPop = true;
					} else {
						/**
						 * daily limit of shown popups
						 */
						int shownToday = AppPopupAds.prefs.getInt("MAX_ADS_DAY");

						int lastShowDay = AppPopupAds.prefs.getInt("MAX_ADS_DAY_DAY");
						int today = calendar.get(Calendar.DAY_OF_YEAR);

						// A new day resets the count to 0 and saves the day. Example: maxAdsPerDay
						// 2 and shownToday 2 on the same day give showPop false; the next day the
						// count restarts at 0, becomes 1, and the show is allowed.
						if (today != lastShowDay) {
							lastShowDay = today;
							shownToday = 0;
							AppPopupAds.prefs.putInt("MAX_ADS_DAY_DAY", lastShowDay);
						}

						if (showPop && shownToday < AppPopupAds.maxAdsPerDay) {
							shownToday += 1;
							AppPopupAds.prefs.putInt("MAX_ADS_DAY", shownToday);
						} else {
							showPop = false;
						}

					}

					// show if type is right
					if (showPop){
					// The never-show list is read again from preferences, empty by default, so
					// entries saved by an earlier popup's listeners are respected.
					try {

						/**
						 * apps that must not be shown again
						 */

						AppPopupAds.noDownloadApps = AppPopupAds.prefs.getString(
								AdConstants.noDownloadKey, "");
						AdsLog.log("check noDownloadApp=" + AppPopupAds.noDownloadApps);

						popup = new Dialog(AppPopupAds.context);
						popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
						popup
								.setContentView(R.layout.popup_ads_inapp);
						// Each listener dismisses this dialog first; all except back act on adList
						// entry 0.
						popup
								.findViewById(
										R.id.dialog_pop_inapp_confim_back)
								.setOnClickListener(
										new BackClickListener(popup));

						popup
								.findViewById(
										R.id.dialog_pop_inapp_confim_oke)
								.setOnClickListener(
										new OkClickListener(popup));

						// neverShow
						popup
								.findViewById(
										R.id.dialog_pop_inapp_confim_never)
								.setOnClickListener(
										new NeverClickListener(popup));

						// click on text view

						TextView messageView = (TextView) popup
								.findViewById(R.id.textViewPopInappMessage);
						messageView
								.setOnClickListener(new MessageClickListener(
										popup));

						// click on icon
						ImageView iconView = (ImageView) popup
								.findViewById(R.id.imageViewPopInappIconApp);
						iconView.setOnClickListener(new IconClickListener(
								popup));

						/**
						 * if the list is not loaded yet, load it and filter it.
						 * -- remove all ads that already in noDownloadApps
						 * -- Remove all ads that are already installed by user
						 */

					if (AppPopupAds.adList == null) {
							// Loading and filtering happen only while adList is null; later runs
							// reuse the filtered list and only reshuffle it.
							AppPopupAds.adList = new ArrayList<AppEntry>();
							AppPopupAds.adList = XmlParser.parsePopUpAdsList(AppPopupAds.context,
									FileDownloader.popupAdsFileName);
							
							List<AppInfo> appsInstalled=AppManager.getAppList();

								AdsLog.log("SSAInAppPopupAds before filter: ads list size "
										+ AppPopupAds.adList.size());
								// remove : already displayed
								try {
									if (AppPopupAds.adList != null && AppPopupAds.adList.size() > 0) {
										for (int i = 0; i < AppPopupAds.adList.size(); i++) {
											// A package counts as listed if its name stands
											// between commas in the stored string.
											if (("," + AppPopupAds.noDownloadApps + ",")
													.indexOf("," + AppPopupAds.adList.get(i).playPackage + ",") != -1) {
												AdsLog.log("Filter:remove displayed app:"
														+ AppPopupAds.adList.get(i).playPackage);
												AppPopupAds.adList.remove(i);
												// Stepping back after a removal makes the entry that
												// shifted into slot i get checked too.
												i--;
												continue;
											}
										}
									}
								} catch (Exception e) {
									AdsLog.error(e.toString());
								}
								try {
									if (AppPopupAds.adList != null
											&& AppPopupAds.adList.size() > 0
											&& appsInstalled != null
											&& appsInstalled.size() > 0) {
										// For each installed app at most one matching ad is
										// removed because of the break, so a package listed twice
										// keeps one copy.
										for (int i = 0; i < appsInstalled
												.size(); i++) {
											for (int j = 0; j < AppPopupAds.adList.size(); j++) {
												if (AppPopupAds.adList
														.get(j).playPackage
														.equalsIgnoreCase(appsInstalled
																.get(i).packageName)) {
													// already installed,
													// remove
													AdsLog.log("Filter:remove:"
															+ AppPopupAds.adList.get(j).playPackage);
													AppPopupAds.adList.remove(j);
													break;
												}
											}
										}
									}
								} catch (Exception e) {
									AdsLog.error(e.toString());
								}

								AdsLog.log("SSAInAppPopupAds After filter, list have "
										+ AppPopupAds.adList.size() + " item");
							// remove region-only apps and this app
							AppPopupAds.removeOwnApps();

							// use Vietnamese names if in Vietnam
							AppPopupAds.useLocalNames();
						}

						if (AppPopupAds.adList != null && AppPopupAds.adList.size() > 0)

						{
							// shuffle array
							if (AppPopupAds.adList.size() > 1) {
								// The shuffle picks entry 0, which is the ad shown here and the
								// one every click listener acts on; a nanoTime seed changes the
								// order on each run.
								Collections.shuffle(AppPopupAds.adList, new Random(System
										.nanoTime()));
							}

							// The description is the Vietnamese one when useLocalNames swapped it
							// in.
							messageView.setText(AppPopupAds.adList.get(0).des);

							ImageQuery aq = new ImageQuery(
									AppPopupAds.context);
							// load image
							AdsLog.log("load image : "
									+ AppPopupAds.adList.get(0).imgUrl);
							aq.target(iconView).image(AppPopupAds.adList.get(0).imgUrl, true, -1);

							// The dialog is shown only when at least one ad survives filtering;
							// otherwise it is built but never displayed.
							popup.show();
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					}

				
			}
		}, delay);
	}
}
