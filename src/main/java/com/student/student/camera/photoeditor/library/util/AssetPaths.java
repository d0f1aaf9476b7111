/*
 * Holds path pieces in statics.
 */
package com.student.student.camera.photoeditor.library.util;

/**
 * Path pieces shared by the asset, sticker and frame lists: the one path separator and the
 * suffixes of full-size and thumbnail files.
 */
public final class AssetPaths {
    /**
     * DeviceInfo.frameFolder copies this when its class loads, so a later change here does not
     * reach it.
     */
    public static String separator = "/";
    public static String fullSuffix = ".png";
    /**
     * Both suffixes are ".png", so full-size files and thumbnails have the same file extension.
     */
    public static String thumbSuffix = ".png";
}
