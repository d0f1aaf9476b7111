/*
 * Activity that shows a grid of apps. onCreate reads the intent extras and loads the list from
 * XmlParser, using the default list when the first is empty. It then reorders the list so entries
 * of the requested type come first and binds it to the grid. With no data at all it leaves through
 * onBackPressed and opens the developer's store page instead.
 */
package com.selnedor.lib.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.Toast;

import com.google.android.gms.ads.d_2;
import com.selnedor.res.R;
import com.selnedor.lib.AdConstants;
import com.selnedor.lib.AdsLog;
import com.selnedor.lib.AppActions;
import com.selnedor.lib.XmlParser;
import com.selnedor.lib.adapter.AppGridAdapter;
import com.selnedor.lib.model.AppEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * activity that shows a grid of free apps
 */
public class FreeApp_Activity extends Activity {

	// view
	d_2 interstitialAd;
	AppGridAdapter gridAdapter;

	private static List<AppEntry> ads;
	private static List<AppEntry> filteredAds;

	/**
	 * Each flag is 0 when its extra is missing; exitOnBack 0 makes back go to the home screen.
	 */
	int exitOnBack;
	int admobOff;
	int starappOn;

	// Intent key
	public static String exitOnBackKey = "exitOnBack";
	public static String showAdmobKey = "showAdmob";
	public static String showStarappAdsKey = "showStarappAds";
	public static String appTypeKey = "BK_APPType";

	/**
	 * With -1, all apps show in source order. getStringExtra can replace it with null, and then no
	 * type matches, so the order also stays unchanged.
	 */
	String appType = "-1";

	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			Intent callerIntent = getIntent();
			exitOnBack = callerIntent.getIntExtra(exitOnBackKey, 0);
			admobOff = callerIntent.getIntExtra(showAdmobKey, 0);
			starappOn = callerIntent.getIntExtra(showStarappAdsKey, 0);
			appType = callerIntent.getStringExtra(appTypeKey);

		} catch (Exception ex) {
			System.out.println(ex);
		}

		// Both branches set the same layout; admobOff only adds a log line.
		if (admobOff == 0) {
			setContentView(R.layout.activity_ads_1_);
		} else {
			setContentView(R.layout.activity_ads_1_);
			Log.i("ads", "off admob");
		}

		context = this;
		ads = XmlParser.parseHoroscopeFileList(context);

		// if no data available, fall back to the default list
		if (ads == null || ads.size() == 0) {
			ads = XmlParser.parseDefaultList(context);
		}

		if (ads != null && ads.size() != 0) {
			filteredAds = filterByType(appType, ads);
			gridAdapter = new AppGridAdapter(context, filteredAds);
			GridView grid = (GridView) findViewById(R.id.grid);
			grid.setAdapter(gridAdapter);
		} else {
			// no data, open the developer page on the market
			onBackPressed();
			// onBackPressed has already run above, so with exitOnBack 0 the home screen is started
			// and this activity finished before the store page opens.
			String developerId = AdConstants.developerId;
			try {
				Toast.makeText(context, "Please wait! Loading ...", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=" + developerId));
				context.startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Returns a new list: entries whose type equals appType (ignoring case) come first, then the
	 * rest, each group kept in source order. Example: types [a, b, a] with appType a give [a, a,
	 * b].
	 */
	private static List<AppEntry> filterByType(String appType,
			List<AppEntry> source) {
		List<AppEntry> sameType = new ArrayList<AppEntry>();

		if (appType != null && appType.equalsIgnoreCase("-1")) {
			for (int i = 0; i < source.size(); i++) {
				sameType.add(source.get(i));
			}
			return sameType;
		}

		List<AppEntry> others = new ArrayList<AppEntry>();
		for (int i = 0; i < source.size(); i++) {
			if (source.get(i).type.equalsIgnoreCase(appType)) {
				sameType.add(source.get(i));
			} else {
				others.add(source.get(i));
			}
		}
		sameType.addAll(others);

		return sameType;
	}

	@Override
	public void onBackPressed() {
		// With exitOnBack 0 the home screen is brought forward and this activity is finished.
		// Otherwise a normal back is tried, and if that throws, the activity is finished.
		if (exitOnBack == 0) {
			Log.i("", "exit self ads");
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			this.finish();
		} else {
			try {
				super.onBackPressed();
			} catch (Exception e) {
				this.finish();
			}
		}

	}

	@Override
	protected void onDestroy() {
		try {
			if (interstitialAd != null)
				interstitialAd.a();
		} catch (Exception e) {
			AdsLog.log("", e.toString());
		}
		super.onDestroy();
	}

}
