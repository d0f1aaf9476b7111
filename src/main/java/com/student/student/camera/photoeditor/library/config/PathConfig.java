/*
 * Holds the thumbnail sources in statics.
 */
package com.student.student.camera.photoeditor.library.config;

import com.student.student.camera.photoeditor.widget.config.EditorConfig;

/**
 * Where the panels' thumbnails come from: the content server's album (serverUrl, with the frame
 * and sticker folders under it) or folders on the device.
 */
public final class PathConfig {
    /**
     * Built once, when the class loads, from EditorConfig's values; changing those later does not
     * change this address.
     */
    public static String serverUrl = "http://i958.photobucket.com/" + EditorConfig.albumsFolder + "/"
            + EditorConfig.cacheKey + "/" + EditorConfig.suffix + "/";
    public static String serverFolder = "PF";
    public static String stickerFolder = "PF/sticker/";
    public static String rootPath = "/sdcard/PhotoEditor";
    /**
     * Ends in a separator, so a frame's file name can be appended directly.
     */
    public static String frameLocalPath = rootPath + "/";
    /**
     * Has no trailing separator, so a file name needs one added before it.
     */
    public static String overlayLocalPath = rootPath + "/overlay";
}
