/*
 * Resolves a picked image's URI to a file path.
 */
package com.student.student.camera.photoeditor.helper;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/** Turns a picked image's URI into the path of its file. */
public final class UriUtils {

	/** A file URI gives its path; a content URI the media store's file path, or null. */
	public static String getPath(Context context, Uri uri) {
		if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
			return uri.getPath();
		}
		String[] columns = { MediaStore.Images.Media.DATA };
		// Asks for the media store's file path column; a provider that cannot answer gives a null
		// cursor.
		Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// An empty result gives null, and a result without the column makes
			// getColumnIndexOrThrow throw. The finally block closes the cursor in every case.
			return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(columns[0])) : null;
		} finally {
			cursor.close();
		}
	}
}
