package com.student.student.camera.photoeditor;

/**
 * Build settings of the editor: the flavor picks the frame list and sticker order, and the frame
 * sources say where frame images are fetched from.
 */
public final class EditorConstants {
	/** 1 is the default frames and sticker order. */
	public static int flavor = 1;
	/** Frame images by device size from the image server. */
	public static final int sourceServer = 2;
	/** Frame images from the photo album host. */
	public static final int sourceAlbum = 1;
	/** The source of the first frame. */
	public static int frameSource = sourceServer;
	/** Attempts at a frame image, alternating the sources, before the error image shows. */
	public static int maxRetries = 3;
	/** Banner ad unit. */
	public static String adUnitId = "ca-app-pub-0000000000000000/0000000001";
	/** Interstitial ad unit. */
	public static String adUnitIdAlt = "ca-app-pub-0000000000000000/0000000002";
}
