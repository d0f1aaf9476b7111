/*
 * Holds app-wide static state for the ad library: a context and PrefStore shared by all methods,
 * the app list loaded by AppsLoaderTask, and files that FileDownloader saves to private storage.
 * init and fetchData each set the context and prefs only if they are still unset, then start
 * background work. checkNewVersion needs prefs, or a context set by one of the other methods, to
 * exist first. Daily work is gated by comparing a stored day of year with today's, and the stored
 * day is written as soon as that work starts.
 */
package com.selnedor.lib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.selnedor.res.R;
import com.selnedor.lib.ads.AdsConfigLoader;
import com.selnedor.lib.ads.ConfigLoadTask;
import com.selnedor.lib.model.AppEntry;
import com.selnedor.lib.util.AppInfo;
import com.selnedor.lib.util.AppsLoaderTask;
import com.selnedor.lib.util.TaskListener;
import com.selnedor.lib.util.TaskMessage;

import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public final class AppManager {

	/**
	 * setContext always replaces this, while init and fetchData only fill it when it is empty.
	 */
	private static Context appContext = null;

	/**
	 * True from class load and again at each delayed load start; it becomes false when the load
	 * task reports either success or failure.
	 */
	static boolean loading = true;
	static List<AppInfo> appList = null;

	private static AppsLoaderTask loadAppsTask;
	private static TaskMessage taskMessage;

	/**
	 * Read once when the class loads, so a later locale change does not affect which description
	 * the update dialog shows.
	 */
	private static String language = Locale.getDefault().getLanguage();

	private static PrefStore prefs = null;

	/**
	 * Taken anew by fetchData and by each version check, so every day-of-year check uses the day
	 * it runs on.
	 */
	private static Calendar calendar = Calendar.getInstance();

	/**
	 * Set by fetchData: true at once on a day already handled, otherwise set later by the download
	 * thread from the popup-ads download alone.
	 */
	public static boolean dataReady;

	/**
	 * Static so that the update button's click listener, created later, can read playPackage from
	 * it.
	 */
	static AppEntry newApp;

	public static void setContext(Context context) {

		appContext = context;
	}

	/**
	 * Must be called on a thread with a Looper, because the Handler binds to it. The app list load
	 * starts 5000 ms later, after the registry has already loaded.
	 */
	public static void init(Context context) {
		if (appContext == null) {
			appContext = context;
		}
		if (prefs == null) {
			prefs = new PrefStore(context);
		}
		AdsLog.setContext(context);
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {

				taskMessage = new TaskMessage((byte) 0);
				// A load started by an earlier init is cancelled before the new task replaces it
				// in the field.
				if (loadAppsTask != null) {
					loadAppsTask.cancel(false);
				}
				loading = true;
				AdsLog.log("SSAService startLoadAppsTask()");
				loadAppsTask = new AppsLoaderTask(appContext,
						new TaskListener() {
							@Override
							public void onTaskSuccess(final Object data) {
								@SuppressWarnings("unchecked")
								List<AppInfo> listApp = (List<AppInfo>) data;

								AdsLog.log("SSAService LoadApps completed. list size: "
										+ (listApp == null ? "null"
												: listApp.size()));
								loading = false;
								// A new list is built rather than clearing the old one, so a list
								// already handed out by getAppList is not altered.
								appList = new LinkedList<AppInfo>();
								appList.clear();
								appList.addAll(listApp);
							}

							@Override
							public void onTaskFailure() {
								AdsLog.log("SSAService LoadApps onTaskFailure()");
								// appList keeps whatever an earlier load stored.
								loading = false;
							}
						});
				loadAppsTask.executeTask(new TaskMessage[] { taskMessage });
			}
		}, 5000);

		// Runs right away, before the delayed app-list load starts.
		AppRegistry.loadApps();
	}

	public static boolean fetchData(final Context context,
			final String popupAdsUrl, final String appListsUrl) {
		if (appContext == null) {
			appContext = context;
		}
		if (prefs == null) {
			prefs = new PrefStore(context);
		}

		// Counts every fetchData call; for example, a stored 3 becomes 4.
		prefs.put(AdConstants.KEY_FETCH_COUNT,
				prefs.get(AdConstants.KEY_FETCH_COUNT) + 1);

		AdsConfigLoader cl = new AdsConfigLoader();
		try {
			// AdsConfigLoader.context is static and is set before the loader thread starts, so the
			// task can read it.
			AdsConfigLoader.context = appContext;
			cl.prefs = new PrefStore(AdsConfigLoader.context);
			new Thread(new ConfigLoadTask(cl)).start();
		} catch (Exception e) {
			e.printStackTrace();
		}

		calendar = Calendar.getInstance();
		// Example: the stored day is 45 and today is 46, so both files are downloaded and 46 is
		// stored; a second call on day 46 takes the else branch. Only the day of year is compared,
		// so day 46 of a later year also matches.
		if (prefs.get(AdConstants.KEY_DOWNLOAD_DAY) != calendar
				.get(Calendar.DAY_OF_YEAR)) {

			AdsLog.log("start initExitAds");

			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						AdsLog.log("Download data " + popupAdsUrl);
						AdsLog.log("Download data " + appListsUrl);
						// Only the popup-ads download sets dataReady; the result of the app-list
						// download is not kept.
						dataReady = FileDownloader
								.downloadToStream(popupAdsUrl, appContext
										.openFileOutput(
												FileDownloader.popupAdsFileName,
												Context.MODE_PRIVATE));

						FileDownloader
								.downloadToStream(appListsUrl,
										appContext
												.openFileOutput(
														FileDownloader.appListsFileName,
														Context.MODE_PRIVATE));

					} catch (FileNotFoundException e) {
						e.printStackTrace();
					}
				}
			}).start();
			// Stored as soon as the thread starts, whether or not the downloads succeed, so at
			// most one attempt runs per day of year.
			prefs.put(AdConstants.KEY_DOWNLOAD_DAY,
					calendar.get(Calendar.DAY_OF_YEAR));
		} else {
			dataReady = true;
		}

		return dataReady;
	}

	public static List<AppInfo> getAppList() {
		// An empty list is also reported as null, so callers only need a null check.
		if (appList == null || appList.size() <= 0) {
			return null;
		}
		return appList;
	}

	public static void checkNewVersion(final Handler handler,
			final String newVersionUrl) {
		// Everything waits 20000 ms on the handler's thread, and the dialog waits a further 20000
		// ms, so it appears about 40 s after the call.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (prefs == null && appContext != null) {
					prefs = new PrefStore(appContext);
				}
				calendar = Calendar.getInstance();
				if (prefs.get(AdConstants.KEY_VERSION_CHECK_DAY) != calendar
						.get(Calendar.DAY_OF_YEAR)) {

					AdsLog.log("start checkNewVersion");

					prefs.put(AdConstants.KEY_VERSION_CHECK_DAY,
							calendar.get(Calendar.DAY_OF_YEAR));

					new Thread(new Runnable() {

						@Override
						public void run() {
							try {

								FileDownloader
										.downloadToStream(
												newVersionUrl,
												appContext
														.openFileOutput(
																FileDownloader.newAppVersionFileName,
																Context.MODE_PRIVATE));
							} catch (FileNotFoundException e) {
								e.printStackTrace();
							}
						}
					}).start();

					/**
					 * Show new Version Dialog
					 */
					try {
						// This step is not tied to the download thread. It parses whatever
						// newAppVersionFileName holds after 20000 ms, and no dialog is shown if
						// parseNewApp returns null.
						handler.postDelayed(new Runnable() {

							@Override
							public void run() {
								try {

									newApp = XmlParser
											.parseNewApp(
													appContext,
													FileDownloader.newAppVersionFileName);

									if (newApp != null) {

										String des = "";
										// Vietnamese devices get desVi; every other language gets
										// des.
										if (language.equalsIgnoreCase("vi")) {
											des = newApp.desVi;
										} else {
											des = newApp.des;
										}

										AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
												appContext);

										// set title
										alertDialogBuilder
												.setTitle(R.string.str_update);

										// set dialog message
										alertDialogBuilder
												.setMessage(des)
												.setPositiveButton(
														R.string.btn_update,
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {
																// Tries the market: URI first; if starting that
																// activity throws, it opens the Play Store web page
																// for the same package instead.
																try {
																	Intent intent = new Intent(
																			Intent.ACTION_VIEW);
																	intent.setData(Uri
																			.parse("market://details?id="
																					+ newApp.playPackage));
																	appContext
																			.startActivity(intent);
																} catch (Exception ex) {
																	Intent intent = new Intent(
																			Intent.ACTION_VIEW);
																	intent.setData(Uri
																			.parse("https://play.google.com/store/apps/details?id="
																					+ newApp.playPackage));
																	appContext
																			.startActivity(intent);
																}
																dialog.cancel();
															}
														})
												.setNegativeButton(
														R.string.btn_late,
														new DialogInterface.OnClickListener() {
															public void onClick(
																	DialogInterface dialog,
																	int id) {

																dialog.cancel();
															}
														});

										// create alert dialog
										AlertDialog alertDialog = alertDialogBuilder
												.create();

										// show it
										alertDialog.show();

									}
								} catch (Exception e) {

								}
							}
						}, 20000);
					} catch (Exception e) {

					}
				}
			}
		}, 20000);

	}

}
