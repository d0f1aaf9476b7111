/*
 * Builds lists of relative asset paths for sticker images and orders sticker entries for display.
 * Each path is one or more folder names from StickerAssets, each followed by AssetPaths.separator,
 * then a 1-based number and ".png", with the counts taken from StickerDimensions. Most builders
 * use a single folder prefix, while flowerObjects, loveSticker, loveText, birthday and wedding
 * join several prefixed groups into one list in a fixed order. loadInitialized is separate from
 * the path builders: it picks entries by category name in a caller-given order and sets each
 * entry's boolean from a PrefStore. Nothing is cached between calls, and every method builds and
 * returns a new ArrayList.
 */
package com.student.student.camera.photoeditor.library.model;

import com.selnedor.lib.PrefStore;
import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.util.StickerKeys;
import com.student.student.camera.photoeditor.widget.stickers.StickerAssets;
import com.student.student.camera.photoeditor.widget.stickers.StickerDimensions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All members are static and keep no state, so the methods can be called in any order and as often
 * as needed.
 */
public final class StickerPaths {

    /**
     * Orders the entries by the given category names and reads each entry's flag from the store.
     */
    public static List<StickerEntry> loadInitialized(List<StickerEntry> stickerEntries,
                                                     String[] tmp, PrefStore localStore) {
        // Holds the result in the order given by tmp, not in the order of the incoming
        // stickerEntries list.
        List<StickerEntry> stickerEntries1 = new ArrayList<StickerEntry>();
        // Maps category name to entry; if two entries share a category name, the later one in the
        // list replaces the earlier one.
        Map<String, StickerEntry> stickerMap = new HashMap<String, StickerEntry>();

        for (int i = 0; i < stickerEntries.size(); i++) {
            stickerMap.put(stickerEntries.get(i).category.name(), stickerEntries.get(i));
        }
        // Each name in tmp must match some entry's category name; otherwise get returns null and
        // the next line throws NullPointerException. Entries whose names are not in tmp are
        // dropped, and a name repeated in tmp adds the same entry object twice.
        for (String s : tmp) {
            StickerEntry entry = stickerMap.get(s);
            // The key joins NEW_STICKER_KEY, an underscore and the entry's index, so index 3 reads
            // NEW_STICKER_KEY + "_3"; a missing key gives false. The flag is written into the
            // entry object itself, so the caller's original list sees the change too.
            entry.initialized = localStore.getBoolean(StickerKeys.NEW_STICKER_KEY + "_" + entry.index, false);
            stickerEntries1.add(entry);
        }
        return stickerEntries1;
    }

    public static List<String> characterSongoku() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // The prefix ends with a separator, so each path is characterFolder, separator,
        // songokuFolder, separator, then the number and ".png".
        builder.append(StickerAssets.characterFolder).append(AssetPaths.separator).append(StickerAssets.songokuFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        // The bound is exclusive: a count of 5 yields 1.png through 4.png, four paths, and a count
        // of 1 or less yields an empty list.
        for (int i = 1; i < StickerDimensions.characterFrameCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> makeupHat() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        builder.append(StickerAssets.makeupFolder).append(AssetPaths.separator).append(StickerAssets.hatFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        // The bound is inclusive: a count of N yields N paths, 1.png through N.png, and a count of
        // 0 or less yields an empty list. The other single-prefix builders below that use <=
        // follow the same pattern.
        for (int i = 1; i <= StickerDimensions.makeupHatCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> makeupMirror() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Makeup images are grouped by subfolder under makeupFolder; only the subfolder and the
        // count differ from makeupHat.
        builder.append(StickerAssets.makeupFolder).append(AssetPaths.separator).append(StickerAssets.mirrorFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.makeupMirrorCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> makeupToc() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        builder.append(StickerAssets.makeupFolder).append(AssetPaths.separator).append(StickerAssets.tocFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        // Same inclusive numbering from 1 as makeupHat, using tocFolder and makeupTocCount.
        for (int i = 1; i <= StickerDimensions.makeupTocCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> makeupRau() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Same shape as the other makeup builders, reading rauFolder and makeupRauCount.
        builder.append(StickerAssets.makeupFolder).append(AssetPaths.separator).append(StickerAssets.rauFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.makeupRauCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> emotionFun() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Emotion images sit one level under emotionFolder; this builder uses iconEmotionFunFolder
        // with emotionFunCount.
        builder.append(StickerAssets.emotionFolder).append(AssetPaths.separator).append(StickerAssets.iconEmotionFunFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.emotionFunCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> emotionIcon() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Pairs iconEmotionFolder with emotionIconCount; the prefix is built exactly as in
        // emotionFun.
        builder.append(StickerAssets.emotionFolder).append(AssetPaths.separator).append(StickerAssets.iconEmotionFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.emotionIconCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> emotion2() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // emotion2, emotion3 and emotion4 differ only in their subfolder and count fields.
        builder.append(StickerAssets.emotionFolder).append(AssetPaths.separator).append(StickerAssets.emotion2Folder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.emotion2Count; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> emotion3() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        builder.append(StickerAssets.emotionFolder).append(AssetPaths.separator).append(StickerAssets.emotion3Folder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.emotion3Count; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> emotion4() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        builder.append(StickerAssets.emotionFolder).append(AssetPaths.separator).append(StickerAssets.emotion4Folder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.emotion4Count; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }


    public static List<String> otherObjects() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Uses animalFolder under otherFolder even though its count field is otherObjectsCount.
        builder.append(StickerAssets.otherFolder).append(AssetPaths.separator).append(StickerAssets.animalFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.otherObjectsCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> flowerObjects() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        builder.append(StickerAssets.otherFolder).append(AssetPaths.separator).append(StickerAssets.flowerFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.flowerObjectsCount; i++) {
            // The first group holds flowerObjectsCount images from flowerFolder.
            paths.add(new String(pathPrefix + i + ".png"));
        }

        // A fresh builder is needed because the old one still holds the flowerFolder prefix. The
        // second group's numbering restarts at 1 in flower2Folder, so the list length is
        // flowerObjectsCount plus flowerExtraCount; for example, 3 and 2 give 1..3 from the first
        // folder followed by 1..2 from the second.
        builder = new StringBuilder();
        builder.append(StickerAssets.otherFolder).append(AssetPaths.separator).append(StickerAssets.flower2Folder).append(AssetPaths.separator);
        pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.flowerExtraCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> extraObjects() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Reads farmFolder under otherFolder with extraObjectsCount.
        builder.append(StickerAssets.otherFolder).append(AssetPaths.separator).append(StickerAssets.farmFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.extraObjectsCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> carObjects() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // carFolder under otherFolder, numbered 1 through carObjectsCount.
        builder.append(StickerAssets.otherFolder).append(AssetPaths.separator).append(StickerAssets.carFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.carObjectsCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }


    public static List<String> loveHeart() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Love images are split into subfolders of loveFolder; this one reads loveHeartFolder.
        builder.append(StickerAssets.loveFolder).append(AssetPaths.separator).append(StickerAssets.loveHeartFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.loveHeartCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> loveSticker() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        builder.append(StickerAssets.loveFolder).append(AssetPaths.separator).append(StickerAssets.loveStickerFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        // The loveStickerFolder images come first in the list.
        for (int i = 1; i <= StickerDimensions.loveStickerCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }

        builder = new StringBuilder();
        // Appends the loveTextFolder images after the sticker images. This group is identical to
        // the first group of loveText, so both lists contain the same text paths.
        builder.append(StickerAssets.loveFolder).append(AssetPaths.separator).append(StickerAssets.loveTextFolder).append(AssetPaths.separator);
        pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.loveTextCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> loveText() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // loveText opens with the same loveTextFolder group that ends loveSticker.
        builder.append(StickerAssets.loveFolder).append(AssetPaths.separator).append(StickerAssets.loveTextFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.loveTextCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        builder = new StringBuilder();
        // Then appends loveLipFolder images, counted by loveTextExtraCount rather than by a count
        // named after the lip folder.
        builder.append(StickerAssets.loveFolder).append(AssetPaths.separator).append(StickerAssets.loveLipFolder).append(AssetPaths.separator);
        pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.loveTextExtraCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> noenSnowmen() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Snowman images under noenFolder, numbered up to noenSnowmenCount.
        builder.append(StickerAssets.noenFolder).append(AssetPaths.separator).append(StickerAssets.snowmanFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.noenSnowmenCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> noenTree() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // noenTreeFolder under noenFolder with noenTreeCount.
        builder.append(StickerAssets.noenFolder).append(AssetPaths.separator).append(StickerAssets.noenTreeFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.noenTreeCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> noenSticker() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // noenStickerFolder under noenFolder with noenStickerCount.
        builder.append(StickerAssets.noenFolder).append(AssetPaths.separator).append(StickerAssets.noenStickerFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.noenStickerCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> noenOldMen() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // noenOldMenFolder under noenFolder with noenOldMenCount.
        builder.append(StickerAssets.noenFolder).append(AssetPaths.separator).append(StickerAssets.noenOldMenFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.noenOldMenCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> halloweenStickers() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Lists only the numbered files directly in halloweenStickerFolder; the nested soFolder
        // files are listed separately by halloweenSo.
        builder.append(StickerAssets.halloweenFolder).append(AssetPaths.separator).append(StickerAssets.halloweenStickerFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.halloweenStickerCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> halloweenBingo() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // halloweenBingoFolder under halloweenFolder with halloweenBingoCount.
        builder.append(StickerAssets.halloweenFolder).append(AssetPaths.separator).append(StickerAssets.halloweenBingoFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.halloweenBingoCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> halloweenSo() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Three folder levels: halloweenFolder, then halloweenStickerFolder, then soFolder, so
        // these files sit inside the same folder that halloweenStickers lists.
        builder.append(StickerAssets.halloweenFolder).append(AssetPaths.separator).append(StickerAssets.halloweenStickerFolder).append(AssetPaths.separator).append(StickerAssets.soFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.halloweenSoCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> bubble() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Bubble images live under otherFolder in buFolder rather than under a top-level folder of
        // their own.
        builder.append(StickerAssets.otherFolder).append(AssetPaths.separator).append(StickerAssets.buFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.bubbleCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> weather() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Weather images use weaFolder under otherFolder with weatherCount.
        builder.append(StickerAssets.otherFolder).append(AssetPaths.separator).append(StickerAssets.weaFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.weatherCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> troll() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Only one folder level here, so paths are trollFolder, separator, number and ".png".
        builder.append(StickerAssets.trollFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        // Exclusive bound as in characterSongoku: trollCount N produces N - 1 paths, 1.png through
        // (N-1).png.
        for (int i = 1; i < StickerDimensions.trollCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    public static List<String> birthday() {
        List<String> paths = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // The first of five groups, in order: bongBayFolder, the root of birthdayFolder,
        // cakeFolder, candleFolder, then birthHatFolder. The total length is the sum of the five
        // counts.
        builder.append(StickerAssets.birthdayFolder).append(AssetPaths.separator).append(StickerAssets.bongBayFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.birthdayPart1Count; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        builder = new StringBuilder();
        // No subfolder here, so these paths are birthdayFolder, separator, then the number, for
        // example birthdayFolder + separator + "1.png".
        builder.append(StickerAssets.birthdayFolder).append(AssetPaths.separator);
        pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.birthdayCount; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        builder = new StringBuilder();
        // Cake images follow the root images, with numbering starting again at 1.
        builder.append(StickerAssets.birthdayFolder).append(AssetPaths.separator).append(StickerAssets.cakeFolder).append(AssetPaths.separator);
        pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.birthdayPart2Count; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        builder = new StringBuilder();
        // Candle images follow the cake group.
        builder.append(StickerAssets.birthdayFolder).append(AssetPaths.separator).append(StickerAssets.candleFolder).append(AssetPaths.separator);
        pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.birthdayPart3Count; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        builder = new StringBuilder();
        // The hat group comes last and is counted by birthdayPart4Count.
        builder.append(StickerAssets.birthdayFolder).append(AssetPaths.separator).append(StickerAssets.birthHatFolder).append(AssetPaths.separator);
        pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.birthdayPart4Count; i++) {
            paths.add(new String(pathPrefix + i + ".png"));
        }
        return paths;
    }

    /**
     * Returns bare file names "1.png" through len + ".png", with no folder; len below 1 gives an
     * empty list.
     */
    private static List<String> pngNames(int len) {
        List<String> pngs = new ArrayList<String>();
        for (int i = 1; i <= len; i++) {
            StringBuilder builder = new StringBuilder();
            builder.append(i).append(".png");
            pngs.add(new String(builder.toString()));
        }
        return pngs;
    }

    /**
     * Prepends otherFolder and a separator to each element as it stands, so an element that
     * already has folders gets one more level in front. The input list is not modified.
     */
    private static List<String> prefixFolder(List<String> pngs) {
        List<String> paths = new ArrayList<String>();
        for (int i = 0; i < pngs.size(); i++) {
            StringBuilder builder = new StringBuilder();
            builder.append(StickerAssets.otherFolder).append(AssetPaths.separator).append(pngs.get(i));
            paths.add(builder.toString());
        }
        return paths;
    }

    public static List<String> wedding() {
        List<String> paths = new ArrayList<String>();

        // This empty list is replaced at once by the result of pngNames on the next line.
        List<String> pngs = new ArrayList<String>();
        pngs = pngNames(StickerDimensions.weddingCount);
        StringBuilder builder = new StringBuilder();
        // The wedding paths start as weFolder + separator + number + ".png" and gain the
        // otherFolder prefix only at the end.
        builder.append(StickerAssets.weFolder).append(AssetPaths.separator);
        String pathPrefix = builder.toString();
        for (int i = 0; i < pngs.size(); i++) {
            paths.add(pathPrefix + pngs.get(i));
        }
        // paths1 is the list returned, so the love-wedding images come first.
        List<String> paths1 = new ArrayList<String>();
        builder = new StringBuilder();
        // This group reads loveFolder, separator, wcFolder, separator, numbered up to
        // loveWeddingCount.
        builder.append(StickerAssets.loveFolder).append(AssetPaths.separator).append(StickerAssets.wcFolder).append(AssetPaths.separator);
        pathPrefix = builder.toString();
        for (int i = 1; i <= StickerDimensions.loveWeddingCount; i++) {
            paths1.add(new String(pathPrefix + i + ".png"));
        }
        // Adds the weFolder paths with otherFolder in front. With weddingCount 2 and
        // loveWeddingCount 1, the result is loveFolder/wcFolder/1.png, then
        // otherFolder/weFolder/1.png and otherFolder/weFolder/2.png, where the slashes stand for
        // the separator.
        paths1.addAll(prefixFolder(paths));
        return paths1;
    }


    /**
     * The constants carry no fields; they differ only in ordinal and name() string. No method of
     * this class reads any of them.
     */
    public enum Category {
        MAKEUP_HAT, MAKEUP_TOC, MAKEUP_GLASS, MAKEUP_RAU,
        EMOTION_1, EMOTION_FUN, EMOTION_2, EMOTION_3, EMOTION_4,
        OTHER_OBJECT_1, OTHER_OBJECT_2, OTHER_OBJECT_3, OTHER_OBJECT_4,
        LOVE_STICKER, LOVE_HEART, LOVE_LIP,
        TROLL,
        CHARACTER,
        BIRTHDAY,
        NOEN_STICKER, NOEN_TREE, NOEN_OLD_MEN, NOEN_SNOW_MEN,
        HALLOWEEN_BI_NGO, HALLOWEEN_STICKER, HALLOWEEN_SO,

        /**
         * These constants stand apart from the grouped prefixes above; apart from WEDDING, BUBBLE
         * and WEATHER, none of them shares a name with a path builder in this class.
         */
        HOLIDAY, ICE, FOOD, FOOTBALL, COMIC, WEDDING, BUBBLE, WEATHER, BABY
    }
}
