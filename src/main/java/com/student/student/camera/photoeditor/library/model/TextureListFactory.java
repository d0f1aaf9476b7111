package com.student.student.camera.photoeditor.library.model;

import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.widget.stickers.StickerAssets;
import com.student.student.camera.photoeditor.widget.stickers.StickerDimensions;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds numbered ".png" asset paths inside the sub-folders of the object folder.
 */
public final class TextureListFactory {

    /**
     * Numbers run from 1 to sizeUpperJ inclusive, so the list holds exactly sizeUpperJ paths, and
     * zero or less gives an empty list. Entries carry no id and no thumbnail.
     */
    public static List<String> getSlidePaths() {
        List<String> texturePaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.holidayFolder).append(AssetPaths.separator).toString();
        for (int i = 1; i <= StickerDimensions.sizeUpperJ; i++) {
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }

    /**
     * Paths have the same shape as in getSlidePaths, under iceFolder, with exactly sizeUpperK
     * paths.
     */
    public static List<String> getBackgroundPaths() {
        List<String> texturePaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.iceFolder).append(AssetPaths.separator).toString();
        for (int i = 1; i <= StickerDimensions.sizeUpperK; i++) {
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }

    /**
     * Paths have the same shape as in getSlidePaths, under foodFolder, with exactly sizeUpperN
     * paths.
     */
    public static List<String> getStickerPaths() {
        List<String> texturePaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.foodFolder).append(AssetPaths.separator).toString();
        for (int i = 1; i <= StickerDimensions.sizeUpperN; i++) {
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }

    /**
     * Paths have the same shape as in getSlidePaths, under ballFolder, with exactly sizeUpperO
     * paths.
     */
    public static List<String> getEffectPaths() {
        List<String> texturePaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.ballFolder).append(AssetPaths.separator).toString();
        for (int i = 1; i <= StickerDimensions.sizeUpperO; i++) {
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }

    /**
     * Paths have the same shape as in getSlidePaths, under comicFolder, with exactly sizeUpperL
     * paths.
     */
    public static List<String> getOverlayPaths() {
        List<String> texturePaths = new ArrayList();
        String param = new StringBuilder(String.valueOf(StickerAssets.objectFolder)).append(AssetPaths.separator).append(StickerAssets.comicFolder).append(AssetPaths.separator).toString();
        for (int i = 1; i <= StickerDimensions.sizeUpperL; i++) {
            texturePaths.add(new String(new StringBuilder(String.valueOf(param)).append(i).append(".png").toString()));
        }
        return texturePaths;
    }
}
