/*
 * Holds editor settings as public static fields that are not final, so any code can reassign them.
 * They cover numeric sizes and counts, fragments of folder and file names, two paths built from
 * those fragments, and the two modes that choose the thumbnail source. The derived fields are
 * computed once when the class initializes, so later changes to their parts do not reach them.
 */
package com.student.student.camera.photoeditor.widget.config;

import com.student.student.camera.photoeditor.library.util.AssetPaths;

public final class EditorConfig {
    public static int sizeA = 422;
    public static int sizeB = 408;
    public static int sizeC = 408;
    public static int sizeD = 324;
    public static int sizeE = 106;
    public static int sizeF = 656;
    public static int sizeG = 321;
    public static int frameCount = 85;
    public static int sizeI = 18;
    public static int sizeJ = 9;
    public static int sizeK = 174;
    public static int sizeL = 524;
    public static int sizeM = 42;
    public static int sizeN = 227;
    public static String albumsFolder = "albums";
    public static String aePrefix = "ae";
    /**
     * Static fields initialize top to bottom, so aePrefix must stay above this line. The result is
     * ae67, and reassigning aePrefix later leaves this value unchanged.
     */
    public static String cacheKey = aePrefix + "67";
    public static String suffix = "exampleuser0101";
    public static String partK = "K";
    public static String partN = "N";
    public static String christPrefix = "christ";
    public static String christSuffix = "tChris";
    public static String partL = "L";
    public static String partW = "W";
    public static String partWe = "We";
    public static String partTWe = "tWe";
    public static String partHo = "Ho";
    public static String partA = "A";
    public static String partFu = "Fu";
    public static String partT = "T";
    public static String partHe = "He";
    public static String partHao = "Hao";
    public static String blurPart = "Blur";
    public static String tBlurPart = "tBlur";
    public static String winterPart = "Winter";
    public static String womanPart = "Woman";
    public static String valenPart = "Valen";
    public static String springPart = "Spring";
    // Folder paths wrapped in separators on both sides
    public static String fuPath = new StringBuilder(String.valueOf(AssetPaths.separator)).append(partFu).append(AssetPaths.separator).toString();
    public static String tPath = new StringBuilder(String.valueOf(AssetPaths.separator)).append(partT).append(AssetPaths.separator).toString();
    /** Where the panels' thumbnails come from: 1 folders on the device, 2 the content server. */
    public static int sourceMode = 2;
    /** With sourceMode 2: 2 when the frame thumbnail paths already hold the frame folder. */
    public static int frameMode = 1;
}
