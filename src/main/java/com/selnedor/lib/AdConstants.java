/*
 * Holds the preference keys and the server settings the ads code reads. All members are static, so
 * every caller shares one value. baseUrl copies ServerConfig.baseUrl once, when the class loads,
 * and a later change to ServerConfig.baseUrl does not reach it. The config keys use the config's
 * tag names as their values: showPopupKey, for example, is stored under "InAppExitConfig", the tag
 * behind AdsConfig.inAppExitConfig.
 */
package com.selnedor.lib;

import com.selnedor.lib.config.ServerConfig;

/**
 * Preference keys and settings of the ads library.
 */
public final class AdConstants {
	/** Where the ads configs (adsConfig/) and photo-frame lists (photo/) are. */
	public static String baseUrl = ServerConfig.baseUrl;
	/** The developer page opened when no app list is at hand. */
	public static String developerId = "VietNam+Developer";

	/** How many times the app has fetched its data, i.e. been started; the ad level. */
	public static final String KEY_FETCH_COUNT = "ads_fetch_count";
	/**
	 * An alias of KEY_FETCH_COUNT: both names read and write the same preference.
	 */
	public static final String levelKey = KEY_FETCH_COUNT;
	public static final String KEY_DOWNLOAD_DAY = "ads_download_day";
	public static final String KEY_VERSION_CHECK_DAY = "ads_version_check_day";
	/** When the last interstitial was closed, in ms. */
	public static final String KEY_LAST_AD_CLOSED_TIME = "ads_last_closed_time";
	/**
	 * An alias of KEY_LAST_AD_CLOSED_TIME, so both names share one stored time.
	 */
	public static final String lastShownKey = KEY_LAST_AD_CLOSED_TIME;
	/** The packages the popup must not show again. */
	public static final String noDownloadKey = "ads_no_download_apps";

	/** The settings of the downloaded ads config, stored under the names of its tags. */
	public static final String showPopupKey = "InAppExitConfig";
	public static final String showInterstitialKey = "InterStartConfig";
	public static final String interstitialIntervalKey = "InterEndConfig";
	public static final String startDateKey = "BannerConfig";
	public static final String endDateKey = "InAppIconConfig";
	public static final String adsMessageKey = "InSlideMenuConfig";
}
