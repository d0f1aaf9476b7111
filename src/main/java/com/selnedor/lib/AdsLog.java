/*
 * Wraps Log.d and Log.e behind one static tag that every caller shares. Until setContext runs the
 * tag stays "AdsLog"; after that it is the app's package name.
 */
package com.selnedor.lib;

import android.content.Context;
import android.util.Log;

/**
 * The library's log. Messages go to logcat under the app's package name once a context is set.
 */
public final class AdsLog {

	private static String tag = "AdsLog";

	public static void setContext(Context context) {
		// The context must not be null; the tag it sets holds for every later call, from any
		// caller.
		tag = context.getPackageName();
	}

	public static void log(String msg) {
		Log.d(tag, msg);
	}

	public static void log(String subTag, String msg) {
		// The sub-tag and the message are joined with one space and logged under the shared tag.
		Log.d(tag, subTag + " " + msg);
	}

	public static void error(String msg) {
		Log.e(tag, msg);
	}
}
