/*
 * Static, mutable holders for pieces of the content server's URLs. Every field stays null until it
 * is assigned, so code that reads them must run after that setup.
 */
package com.student.student.camera.photoeditor.library.util;

/**
 * The content server's URLs, set by BaseEditorActivity.initConfig: the image server's size
 * folders and the photo album host with its frame and sticker folders.
 */
public final class UrlConfig {
	public static String hostPrefix;
	public static String hostName;
	public static String hostSuffix;
	public static String primaryImageUrl;
	public static String secondaryImageUrl;
	public static String mediumImageUrl;
	public static String albumUrl;
	public static String frameFolder;
	public static String stickerFolder;
	public static String stickerPath;
}
