/*
 * Builds the path of the editor's cache folder under the root of external storage, and creates it
 * and any missing parent folders on every call.
 */
package com.student.student.camera.photoeditor.library.util;

import android.os.Environment;

import java.io.File;

/** The editor's folders on the device's storage. */
public final class StorageUtils {

	/** The editor's cache folder on external storage, made when missing. */
	public static File getCacheDir() {
		File dir = new File(Environment.getExternalStorageDirectory(), "PhotoEditor" + File.separator + "cache");
		dir.mkdirs();
		return dir;
	}
}
