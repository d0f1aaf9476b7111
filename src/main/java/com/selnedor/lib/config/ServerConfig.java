/*
 * Holds the content server's address in statics.
 */
package com.selnedor.lib.config;

/**
 * Where the content server is. The redirect pages sit under serverUrl + "/redirect/", the ads
 * configs and photo-frame lists under baseUrl, the editor's images under baseUrl + imagePath.
 */
public final class ServerConfig {
	public static String serverUrl = "http://content.invalid";
	/**
	 * Built from serverUrl when the class loads, as serverUrl with "/" added, so a later change to
	 * serverUrl leaves baseUrl as it was.
	 */
	public static String baseUrl = serverUrl + "/";
	public static String imagePath = "images/";
}
