/*
 * Builds the frame catalogue as FrameEntry objects, each joining an EditorConfig folder prefix
 * with a numbered file name for both the full image and its thumbnail, in three groups appended
 * one after another.
 */
package com.student.student.camera.photoeditor.library.model;

import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.widget.config.EditorConfig;
import java.util.ArrayList;
import java.util.List;

public final class FrameListFactory {

    // Plain, "e"-prefixed and "b"-prefixed items, each with its thumbnail path.
    public static List<FrameEntry> getFrameItems() {
        List<FrameEntry> items = new ArrayList();
        // The thumbnail folder nests tBlurPart inside the main folder, so each thumbnail path is
        // the full path with tBlurPart and a separator inserted before the file name.
        String folder = new StringBuilder(String.valueOf(EditorConfig.blurPart)).append(AssetPaths.separator).toString();
        String thumbFolder = new StringBuilder(String.valueOf(folder)).append(EditorConfig.tBlurPart).append(AssetPaths.separator).toString();
        // Size bounds are inclusive here, unlike the sticker lists, so this group holds exactly
        // frameCount ".jpg" items.
        for (int i = 1; i <= EditorConfig.frameCount; i++) {
            items.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append(i).append(".jpg").toString(), new StringBuilder(String.valueOf(thumbFolder)).append(i).append(".jpg").toString()));
        }
        // Each group restarts its index at 1, so with frameCount 2 and sizeI 1 the list holds
        // 1.jpg, 2.jpg, then e1.png, and two entries carry index 1.
        for (int i = 1; i <= EditorConfig.sizeI; i++) {
            items.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append("e").append(i).append(".png").toString(), new StringBuilder(String.valueOf(thumbFolder)).append("e").append(i).append(".png").toString()));
        }
        for (int i = 1; i <= EditorConfig.sizeJ; i++) {
            items.add(new FrameEntry(i, new StringBuilder(String.valueOf(folder)).append("b").append(i).append(".png").toString(), new StringBuilder(String.valueOf(thumbFolder)).append("b").append(i).append(".png").toString()));
        }
        return items;
    }
}
