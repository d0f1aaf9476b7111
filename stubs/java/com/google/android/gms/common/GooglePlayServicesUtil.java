/*
 * Stand-in for Google Play services' availability check (not to be had here): SUCCESS when the
 * Google Play services package is installed on the device, else SERVICE_MISSING.
 */
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {
	public static final String GOOGLE_PLAY_SERVICES_PACKAGE = "com.google.android.gms";

	public static int isGooglePlayServicesAvailable(Context context) {
		try {
			// Only installation is checked; the real check also weighs version and enabled state,
			// returning other codes.
			context.getPackageManager().getPackageInfo(GOOGLE_PLAY_SERVICES_PACKAGE, 0);
			return ConnectionResult.SUCCESS;
		} catch (Exception e) {
			return ConnectionResult.SERVICE_MISSING;
		}
	}
}
