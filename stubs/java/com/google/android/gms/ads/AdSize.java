/*
 * Stand-in for the Google Mobile Ads SDK (not to be had here): the members this project calls,
 * under the names it calls them by. It is a plain ad network stand-in: requests are taken, no ad
 * is ever filled, so nothing is ever shown.
 */
package com.google.android.gms.ads;

public class AdSize {
	/** The smart banner: as wide as the screen (-1), its height chosen by the network (-2). */
	public static final AdSize g = new AdSize(-1, -2);

	public final int width;
	public final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
