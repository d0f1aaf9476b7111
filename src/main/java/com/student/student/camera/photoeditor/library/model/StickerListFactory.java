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
     * Entries come in three runs, in this order: 246 to 420, then 0 to 112, then 114 to 244, which
     * makes 419 in all. Numbers 113 and 245 are not produced. Each id is also the number used in
     * both of its paths.
     */
    public static List<FrameEntry> getPrimaryStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        // Full-size and thumbnail paths share the partK prefix but differ in the middle part
        // (fuPath or tPath) and in the suffix.
        String param = new StringBuilder(String.valueOf(EditorConfig.partK)).append(EditorConfig.fuPath).toString();
        String str2 = new StringBuilder(String.valueOf(EditorConfig.partK)).append(EditorConfig.tPath).toString();
        for (int i = 246; i < 421; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(AssetPaths.fullSuffix).toString(), new StringBuilder(String.valueOf(str2)).append(i).append(AssetPaths.thumbSuffix).toString()));
        }
        for (int i = 0; i < 113; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(AssetPaths.fullSuffix).toString(), new StringBuilder(String.valueOf(str2)).append(i).append(AssetPaths.thumbSuffix).toString()));
        }
        for (int i = 114; i < 245; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(AssetPaths.fullSuffix).toString(), new StringBuilder(String.valueOf(str2)).append(i).append(AssetPaths.thumbSuffix).toString()));
        }
        return stickerPaths;
    }

    /**
     * Ids run from 1 to sizeD - 1 because sizeD is an exclusive bound, so a sizeD of 1 or less
     * yields an empty list.
     */
    public static List<FrameEntry> getIconStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(EditorConfig.partWe)).append(AssetPaths.separator).toString();
        // Thumbnails sit in a partTWe sub-folder nested inside the full-size folder.
        String str2 = new StringBuilder(String.valueOf(param)).append(EditorConfig.partTWe).append(AssetPaths.separator).toString();
        for (int i = 1; i < EditorConfig.sizeD; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str2)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * The partHo and partFu folders alternate. The three partHo runs meet end to end, so each
     * partHo number from 1 to sizeG - 1 appears once. The two partFu runs cover 2 to sizeE - 1 the
     * same way. The same id can occur in both folders, so an id alone does not identify an entry.
     */
    public static List<FrameEntry> getAnimatedStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(EditorConfig.partHo)).append(AssetPaths.separator).toString();
        // The thumbnail folder is "t" plus the folder name, placed inside the full-size folder.
        String str2 = new StringBuilder(String.valueOf(param)).append("t").append(EditorConfig.partHo).append(AssetPaths.separator).toString();
        // Bounds use integer division. With a sizeG of 45, the partHo runs would be 1 to 3, 4 to
        // 10 and 11 to 44.
        for (int i = 1; i < EditorConfig.sizeG / 10; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str2)).append(i).append(".png").toString()));
        }
        String secondParam = new StringBuilder(String.valueOf(EditorConfig.partFu)).append(AssetPaths.separator).toString();
        String str4 = new StringBuilder(String.valueOf(secondParam)).append("t").append(EditorConfig.partFu).append(AssetPaths.separator).toString();
        for (int i = 2; i < EditorConfig.sizeE / 3; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondParam)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i).append(".png").toString()));
        }
        // These prefixes hold the same values built for the earlier runs of the same folder; only
        // the loop bounds differ.
        String thirdParam = new StringBuilder(String.valueOf(EditorConfig.partHo)).append(AssetPaths.separator).toString();
        String str6 = new StringBuilder(String.valueOf(thirdParam)).append("t").append(EditorConfig.partHo).append(AssetPaths.separator).toString();
        for (int i = EditorConfig.sizeG / 10; i < EditorConfig.sizeG / 4; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(thirdParam)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str6)).append(i).append(".png").toString()));
        }
        String fourthParam = new StringBuilder(String.valueOf(EditorConfig.partFu)).append(AssetPaths.separator).toString();
        String str8 = new StringBuilder(String.valueOf(fourthParam)).append("t").append(EditorConfig.partFu).append(AssetPaths.separator).toString();
        for (int i = EditorConfig.sizeE / 3; i < EditorConfig.sizeE; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(fourthParam)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str8)).append(i).append(".png").toString()));
        }
        String fifthParam = new StringBuilder(String.valueOf(EditorConfig.partHo)).append(AssetPaths.separator).toString();
        String str10 = new StringBuilder(String.valueOf(fifthParam)).append("t").append(EditorConfig.partHo).append(AssetPaths.separator).toString();
        for (int i = EditorConfig.sizeG / 4; i < EditorConfig.sizeG; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(fifthParam)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str10)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * One run covers partHo numbers 1 to sizeG - 1, giving the same paths that getAnimatedStickers
     * spreads over three runs.
     */
    public static List<FrameEntry> getCoreStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(EditorConfig.partHo)).append(AssetPaths.separator).toString();
        String str3 = new StringBuilder(String.valueOf(param)).append("t").append(EditorConfig.partHo).append(AssetPaths.separator).toString();
        for (int i = 1; i < EditorConfig.sizeG; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * Paths have the same shape as in getPrimaryStickers but use the partFu prefix, with ids 1 to
     * sizeF - 1.
     */
    public static List<FrameEntry> getOverlayStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(EditorConfig.partFu)).append(EditorConfig.fuPath).toString();
        String str2 = new StringBuilder(String.valueOf(EditorConfig.partFu)).append(EditorConfig.tPath).toString();
        for (int i = 1; i < EditorConfig.sizeF; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(AssetPaths.fullSuffix).toString(), new StringBuilder(String.valueOf(str2)).append(i).append(AssetPaths.thumbSuffix).toString()));
        }
        return stickerPaths;
    }

    /**
     * The list holds 29 winterPart entries, then 161 christPrefix entries from nine runs that
     * follow loop order, not numeric order.
     */
    public static List<FrameEntry> getSeasonalStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(EditorConfig.winterPart)).append(AssetPaths.separator).toString();
        String str2 = new StringBuilder(String.valueOf(param)).append("t").append(EditorConfig.winterPart).append(AssetPaths.separator).toString();
        for (int i = 1; i < 30; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str2)).append(i).append(".png").toString()));
        }
        String secondParam = new StringBuilder(String.valueOf(EditorConfig.christPrefix)).append(AssetPaths.separator).toString();
        // Here thumbnails sit in a christSuffix sub-folder rather than a "t"-prefixed one.
        String str4 = new StringBuilder(String.valueOf(secondParam)).append(EditorConfig.christSuffix).append(AssetPaths.separator).toString();
        for (int i = 42; i < 47; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(secondParam)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i).append(".png").toString()));
        }
        for (int i2 = 53; i2 < 66; i2++) {
            stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i2).append(".png").toString()));
        }
        for (int i2 = 0; i2 < 11; i2++) {
            stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i2).append(".png").toString()));
        }
        for (int i3 = 22; i3 < 40; i3++) {
            stickerPaths.add(new FrameEntry(i3, new StringBuilder(String.valueOf(secondParam)).append(i3).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i3).append(".png").toString()));
        }
        for (int i4 = 151; i4 < 184; i4++) {
        	stickerPaths.add(new FrameEntry(i4, new StringBuilder(String.valueOf(secondParam)).append(i4).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i4).append(".png").toString()));
        }
        for (int i5 = 280; i5 < 315; i5++) {
        	stickerPaths.add(new FrameEntry(i5, new StringBuilder(String.valueOf(secondParam)).append(i5).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i5).append(".png").toString()));
        }
        for (int i6 = 115; i6 < 121; i6++) {
        	stickerPaths.add(new FrameEntry(i6, new StringBuilder(String.valueOf(secondParam)).append(i6).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i6).append(".png").toString()));
        }
        for (int i7 = 330; i7 < 360; i7++) {
        	stickerPaths.add(new FrameEntry(i7, new StringBuilder(String.valueOf(secondParam)).append(i7).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i7).append(".png").toString()));
        }
        for (int i8 = 265; i8 < 275; i8++) {
        	stickerPaths.add(new FrameEntry(i8, new StringBuilder(String.valueOf(secondParam)).append(i8).append(".png").toString(), new StringBuilder(String.valueOf(str4)).append(i8).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * The list holds 29 springPart entries, then womanPart entries from ten runs that follow loop
     * order, not numeric order.
     */
    public static List<FrameEntry> getFrameStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(EditorConfig.springPart)).append(AssetPaths.separator).toString();
        String str2 = new StringBuilder(String.valueOf(param)).append("t").append(EditorConfig.springPart).append(AssetPaths.separator).toString();
        for (int i = 1; i < 30; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str2)).append(i).append(".png").toString()));
        }
        String secondParam = new StringBuilder(String.valueOf(EditorConfig.womanPart)).append(AssetPaths.separator).toString();
        String str3 = new StringBuilder(String.valueOf(secondParam)).append("t").append(EditorConfig.womanPart).append(AssetPaths.separator).toString();
        for (int i2 = 470; i2 < 524; i2++) {
            stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        for (int i2 = 22; i2 < 50; i2++) {
        	stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        for (int i2 = 51; i2 < 79; i2++) {
        	stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        for (int i2 = 250; i2 < 320; i2++) {
        	stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        for (int i2 = 100; i2 < 130; i2++) {
        	stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        for (int i2 = 3; i2 < 12; i2++) {
        	stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        for (int i2 = 15; i2 < 23; i2++) {
        	stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        for (int i2 = 25; i2 < 35; i2++) {
        	stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        for (int i2 = 180; i2 < 230; i2++) {
        	stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        for (int i2 = 401; i2 < 423; i2++) {
        	stickerPaths.add(new FrameEntry(i2, new StringBuilder(String.valueOf(secondParam)).append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str3)).append(i2).append(".png").toString()));
        }
        return stickerPaths;
    }

    /**
     * This covers womanPart numbers 1 to sizeL - 1, in the same folders as the womanPart runs of
     * getFrameStickers.
     */
    public static List<FrameEntry> getTextStickers() {
        List<FrameEntry> stickerPaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(EditorConfig.womanPart)).append(AssetPaths.separator).toString();
        String str2 = new StringBuilder(String.valueOf(param)).append("t").append(EditorConfig.womanPart).append(AssetPaths.separator).toString();
        for (int i = 1; i < EditorConfig.sizeL; i++) {
            stickerPaths.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(".png").toString(), new StringBuilder(String.valueOf(str2)).append(i).append(".png").toString()));
        }
        return stickerPaths;
    }
}
