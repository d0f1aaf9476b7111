/*
 * A public, non-final static, so any code may replace the scheme at run time.
 */
package com.student.student.camera.photoeditor.library.util;

/** The scheme the content server's URLs start with. */
public final class UrlParts {
	public static String scheme = "http://";
}
