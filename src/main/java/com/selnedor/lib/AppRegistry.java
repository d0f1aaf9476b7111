/*
 * Lists the apps known to this library, taken from a fixed table. The list stays empty until
 * loadApps fills it.
 */
package com.selnedor.lib;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps that carry this library, each with the id of its ads config and photo-frame list on the
 * server (adsConfig/adsConfig_<configId>.xml, photo/<configId>.xml).
 */
public final class AppRegistry {

	public static final class App {
		public String packageName;
		public String configId;

		App(String packageName, String configId) {
			this.packageName = packageName;
			this.configId = configId;
		}
	}

	private static final String[][] DATA = {
			{ "com.student.student.camera.photoeditor", "1" },
	};

	/**
	 * Shared and mutable; it holds one App for each DATA row, and only after loadApps has run.
	 */
	public static final List<App> apps = new ArrayList<App>();

	public static void loadApps() {
		// Clearing first means a second call rebuilds the list rather than adding the rows twice.
		// With the one row shown here, apps holds one App whose configId is "1", which points at
		// adsConfig/adsConfig_1.xml.
		apps.clear();
		for (String[] app : DATA) {
			apps.add(new App(app[0], app[1]));
		}
	}
}
