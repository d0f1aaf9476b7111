/*
 * Holds one installed app, known only by its package name.
 */
package com.selnedor.lib.util;

/**
 * An app installed on the device.
 */
public class AppInfo {
	public String packageName;

	public AppInfo(String packageName) {
		this.packageName = packageName;
	}
}
