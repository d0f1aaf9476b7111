/*
 * Each method returns a new list of FrameEntry objects whose full and thumbnail paths are
 * EditorConfig folder parts followed by a number and an extension. Index ranges are either fixed
 * literals or derived from EditorConfig size fields, and every upper bound is exclusive, so a
 * bound of n stops at n - 1. List order follows the order of the loops, not the numeric order of
 * the indices. The methods share no state, so they can be called in any order and each call builds
 * its paths afresh.
 */
package com.student.student.camera.photoeditor.library.model;

import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.widget.config.EditorConfig;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds sticker entries, each pairing a full-size asset path with its thumbnail path.
 */
public final class StickerListFactory {

    /**
     * Draws from one folder pair with the AssetPaths suffixes: indices 246–420 come first, then
     * 0–112 and 114–244, giving 175 + 113 + 131 = 419 entries; 113 and 245 are not produced.
     */
    public static List<FrameEntry> getPrimaryStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        // The folder parts are joined directly with no AssetPaths.separator, so any separator
        // between folder and number comes only from fuPath or tPath; entry 0's full path is partK
        // + fuPath + "0" + fullSuffix.
        String folder = new StringBuilder(String.valueOf(EditorConfig.partK)).append(EditorConfig.fuPath).toString();
        String thumbFolder = new StringBuilder(String.valueOf(EditorConfig.partK)).append(EditorConfig.tPath).toString();
        for (int i = 246; i < 421; i++) {
            // The first entry has index 246, so list position and index differ; position 175 holds
            // index 0.
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(AssetPaths.fullSuffix).toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(AssetPaths.thumbSuffix).toString()));
        }
        for (int i = 0; i < 113; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(AssetPaths.fullSuffix).toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(AssetPaths.thumbSuffix).toString()));
        }
        for (int i = 114; i < 245; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(AssetPaths.fullSuffix).toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(AssetPaths.thumbSuffix).toString()));
        }
        return stickerPaths;
    }

    /**
     * Yields indices 1 to sizeD - 1, so sizeD 10 gives nine entries and sizeD of 1 or less gives
     * an empty list; the thumbnail folder nests partTWe inside the main folder.
     */
    public static List<FrameEntry> getIconStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String folder = new StringBuilder(String.valueOf(EditorConfig.partWe)).append(AssetPaths.separator).toString();
        String thumbFolder = new StringBuilder(String.valueOf(folder)).append(EditorConfig.partTWe).append(AssetPaths.separator).toString();
        for (int i = 1; i < EditorConfig.sizeD; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * Interleaves two folders in five blocks: partHo indices 1 to sizeG - 1 split at sizeG / 10
     * and sizeG / 4, and partFu indices from 2 up to sizeE - 1 split at sizeE / 3, ordered as Ho
     * low, Fu low, Ho middle, Fu high, Ho high. With sizeG 40 and sizeE 9 the blocks are Ho 1–3,
     * Fu 2, Ho 4–9, Fu 3–8, Ho 10–39.
     */
    public static List<FrameEntry> getAnimatedStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String folder = new StringBuilder(String.valueOf(EditorConfig.partHo)).append(AssetPaths.separator).toString();
        // Thumbnails sit in a subfolder named "t" plus the same part, so with partHo P the
        // thumbnail folder is P, separator, "t" then P, separator.
        String thumbFolder = new StringBuilder(String.valueOf(folder)).append("t").append(EditorConfig.partHo).append(AssetPaths.separator).toString();
        // Integer division truncates: if sizeG is from 1 to 9 this block is empty and a later
        // partHo block starts at 0, so index 0 is included.
        for (int i = 1; i < EditorConfig.sizeG / 10; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(".png").toString()));
        }
        String secondFolder = new StringBuilder(String.valueOf(EditorConfig.partFu)).append(AssetPaths.separator).toString();
        String secondThumbFolder = new StringBuilder(String.valueOf(secondFolder)).append("t").append(EditorConfig.partFu).append(AssetPaths.separator).toString();
        for (int i = 2; i < EditorConfig.sizeE / 3; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        // Built with the same expressions as the first partHo folder pair, so the middle block
        // points into the same folders as the first.
        String thirdFolder = new StringBuilder(String.valueOf(EditorConfig.partHo)).append(AssetPaths.separator).toString();
        String thirdThumbFolder = new StringBuilder(String.valueOf(thirdFolder)).append("t").append(EditorConfig.partHo).append(AssetPaths.separator).toString();
        // The bounds chain onto the first block's end, so together the partHo blocks cover every
        // index from 1 to sizeG - 1 exactly once when sizeG is at least 10.
        for (int i = EditorConfig.sizeG / 10; i < EditorConfig.sizeG / 4; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(thirdFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(thirdThumbFolder)).append(i).append(".png").toString()));
        }
        String fourthFolder = new StringBuilder(String.valueOf(EditorConfig.partFu)).append(AssetPaths.separator).toString();
        String fourthThumbFolder = new StringBuilder(String.valueOf(fourthFolder)).append("t").append(EditorConfig.partFu).append(AssetPaths.separator).toString();
        // Continues from sizeE / 3, where the first partFu block stops, so partFu yields 2 to
        // sizeE - 1 once when sizeE is at least 6; for sizeE 3 to 5 this block starts at 1 and for
        // sizeE under 3 at 0, so indices below 2 appear.
        for (int i = EditorConfig.sizeE / 3; i < EditorConfig.sizeE; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(fourthFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(fourthThumbFolder)).append(i).append(".png").toString()));
        }
        String fifthFolder = new StringBuilder(String.valueOf(EditorConfig.partHo)).append(AssetPaths.separator).toString();
        String fifthThumbFolder = new StringBuilder(String.valueOf(fifthFolder)).append("t").append(EditorConfig.partHo).append(AssetPaths.separator).toString();
        for (int i = EditorConfig.sizeG / 4; i < EditorConfig.sizeG; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(fifthFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(fifthThumbFolder)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * Covers the same partHo files as getAnimatedStickers, indices 1 to sizeG - 1 in ascending
     * order without any partFu items; sizeG 40 gives 39 entries.
     */
    public static List<FrameEntry> getCoreStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String folder = new StringBuilder(String.valueOf(EditorConfig.partHo)).append(AssetPaths.separator).toString();
        String thumbFolder = new StringBuilder(String.valueOf(folder)).append("t").append(EditorConfig.partHo).append(AssetPaths.separator).toString();
        for (int i = 1; i < EditorConfig.sizeG; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * Uses partFu with fuPath, tPath and the AssetPaths suffixes, the layout getPrimaryStickers
     * uses for partK, rather than the partFu subfolders of getAnimatedStickers; indices run 1 to
     * sizeF - 1.
     */
    public static List<FrameEntry> getOverlayStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String folder = new StringBuilder(String.valueOf(EditorConfig.partFu)).append(EditorConfig.fuPath).toString();
        String thumbFolder = new StringBuilder(String.valueOf(EditorConfig.partFu)).append(EditorConfig.tPath).toString();
        for (int i = 1; i < EditorConfig.sizeF; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(AssetPaths.fullSuffix).toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(AssetPaths.thumbSuffix).toString()));
        }
        return stickerPaths;
    }

    /**
     * Fixed ranges that read no EditorConfig size: winterPart 1–29, then nine christPrefix ranges
     * in the listed, unsorted order, totalling 29 + 161 = 190 entries.
     */
    public static List<FrameEntry> getSeasonalStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String folder = new StringBuilder(String.valueOf(EditorConfig.winterPart)).append(AssetPaths.separator).toString();
        String thumbFolder = new StringBuilder(String.valueOf(folder)).append("t").append(EditorConfig.winterPart).append(AssetPaths.separator).toString();
        for (int i = 1; i < 30; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(".png").toString()));
        }
        String secondFolder = new StringBuilder(String.valueOf(EditorConfig.christPrefix)).append(AssetPaths.separator).toString();
        // Unlike the other folders, the thumbnail subfolder here is christSuffix alone, with no
        // "t" prefix.
        String secondThumbFolder = new StringBuilder(String.valueOf(secondFolder)).append(EditorConfig.christSuffix).append(AssetPaths.separator).toString();
        // The christPrefix ranges do not overlap, so each path occurs once; their counts are 5,
        // 13, 11, 18, 33, 35, 6, 30 and 10.
        for (int i = 42; i < 47; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 53; i < 66; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 0; i < 11; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 22; i < 40; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 151; i < 184; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 280; i < 315; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 115; i < 121; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 330; i < 360; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 265; i < 275; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * springPart 1–29 comes first, then ten fixed womanPart ranges in the listed order, which add
     * 309 entries for a total of 338; none of these bounds read EditorConfig.
     */
    public static List<FrameEntry> getFrameStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String folder = new StringBuilder(String.valueOf(EditorConfig.springPart)).append(AssetPaths.separator).toString();
        String thumbFolder = new StringBuilder(String.valueOf(folder)).append("t").append(EditorConfig.springPart).append(AssetPaths.separator).toString();
        for (int i = 1; i < 30; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(".png").toString()));
        }
        // Same womanPart folder pair that getTextStickers builds.
        String secondFolder = new StringBuilder(String.valueOf(EditorConfig.womanPart)).append(AssetPaths.separator).toString();
        String secondThumbFolder = new StringBuilder(String.valueOf(secondFolder)).append("t").append(EditorConfig.womanPart).append(AssetPaths.separator).toString();
        for (int i = 470; i < 524; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 22; i < 50; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 51; i < 79; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 250; i < 320; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 100; i < 130; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 3; i < 12; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 15; i < 23; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 25; i < 35; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 180; i < 230; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        for (int i = 401; i < 423; i++) {
        	stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondFolder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(secondThumbFolder)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * Runs womanPart indices 1 to sizeL - 1 over the folder pair getFrameStickers also reads, so
     * the two lists can name the same files.
     */
    public static List<FrameEntry> getTextStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String folder = new StringBuilder(String.valueOf(EditorConfig.womanPart)).append(AssetPaths.separator).toString();
        String thumbFolder = new StringBuilder(String.valueOf(folder)).append("t").append(EditorConfig.womanPart).append(AssetPaths.separator).toString();
        for (int i = 1; i < EditorConfig.sizeL; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }
}
