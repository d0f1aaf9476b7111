/*
 * Five getters build numbered asset paths. Each joins StickerAssets.objectFolder and one category
 * folder with AssetPaths.separator to make a prefix, then appends the numbers 1 to the category's
 * StickerDimensions count and the literal ".png", not AssetPaths.fullSuffix. The getters share no
 * state and read those statics on every call, so a changed folder or count shows up in the next
 * list.
 */
package com.student.student.camera.photoeditor.library.model;

import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.widget.stickers.StickerAssets;
import com.student.student.camera.photoeditor.widget.stickers.StickerDimensions;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds numbered ".png" asset paths inside the sub-folders of the object folder.
 */
public final class MoreStickerPaths {

    /**
     * Numbers run from 1 to holidayCount inclusive, so the list holds exactly holidayCount paths,
     * and zero or less gives an empty list. Entries carry no id and no thumbnail.
     */
    public static List<String> getHolidayPaths() {
        List<String> texturePaths = new ArrayList();
        // The prefix ends in a separator, so each path reads objectFolder/holidayFolder/i.png when
        // the separator is "/".
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.holidayFolder).append(AssetPaths.separator).toString();
        for (int i = 1; i <= StickerDimensions.holidayCount; i++) {
            // Example: with holidayCount 3 the list is prefix + "1.png", prefix + "2.png" and
            // prefix + "3.png", in that order.
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }

    /**
     * Paths have the same shape as in getHolidayPaths, under iceFolder, with exactly iceCount
     * paths.
     */
    public static List<String> getIcePaths() {
        List<String> texturePaths = new ArrayList();
        // Builds the same prefix shape under StickerAssets.iceFolder.
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.iceFolder).append(AssetPaths.separator).toString();
        // The count comes from StickerDimensions.iceCount, a separate static. Nothing here checks
        // that the folder holds that many files.
        for (int i = 1; i <= StickerDimensions.iceCount; i++) {
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }

    /**
     * Paths have the same shape as in getHolidayPaths, under foodFolder, with exactly foodCount
     * paths.
     */
    public static List<String> getFoodPaths() {
        List<String> texturePaths = new ArrayList();
        // Builds the same prefix shape under StickerAssets.foodFolder.
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.foodFolder).append(AssetPaths.separator).toString();
        // The count comes from StickerDimensions.foodCount; nothing here checks it against the
        // folder's files.
        for (int i = 1; i <= StickerDimensions.foodCount; i++) {
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }

    /**
     * Paths have the same shape as in getHolidayPaths, under ballFolder, with exactly footballCount
     * paths.
     */
    public static List<String> getFootballPaths() {
        List<String> texturePaths = new ArrayList();
        // The folder comes from StickerAssets.ballFolder, while the count below comes from
        // StickerDimensions.footballCount.
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.ballFolder).append(AssetPaths.separator).toString();
        // Example: with footballCount 2 the list is prefix + "1.png" and prefix + "2.png".
        for (int i = 1; i <= StickerDimensions.footballCount; i++) {
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }

    /**
     * Paths have the same shape as in getHolidayPaths, under comicFolder, with exactly comicCount
     * paths.
     */
    public static List<String> getComicPaths() {
        List<String> texturePaths = new ArrayList();
        // Builds the same prefix shape under StickerAssets.comicFolder.
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.comicFolder).append(AssetPaths.separator).toString();
        // The count comes from StickerDimensions.comicCount; with a count of 0 the list is empty.
        for (int i = 1; i <= StickerDimensions.comicCount; i++) {
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }
}
