/*
 * Holds static settings the panels read each time they load thumbnails.
 */
package com.student.student.camera.photoeditor.library.config;

/**
 * How the panels load their thumbnails: whether the loader keeps them in its memory cache, and
 * the width they are decoded to.
 */
public final class LoadConfig {
    /**
     * Has the same "PF/" prefix that PathConfig.stickerFolder uses.
     */
    public static String frameFolder = "PF/";
    public static boolean gridLoadOption = true;
    public static boolean overlayLoadOption = true;
    /**
     * The thumbnail widths frames, overlays and stickers are decoded to, one for each panel.
     */
    public static int frameThumbSize = 120;
    public static int overlayThumbSize = 150;
    public static int stickerThumbSize = 100;
}
