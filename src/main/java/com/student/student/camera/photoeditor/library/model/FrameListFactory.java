package com.student.student.camera.photoeditor.library.model;

import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.widget.config.EditorConfig;
import java.util.ArrayList;
import java.util.List;

public final class FrameListFactory {

    // Plain, "e"-prefixed and "b"-prefixed items, each with its thumbnail path.
    public static List<FrameEntry> getFrameItems() {
        List<FrameEntry> items = new ArrayList();
        String param = new StringBuilder(String.valueOf(EditorConfig.blurPart)).append(AssetPaths.separator).toString();
        // Thumbnails use the tBlurPart sub-folder inside the item folder.
        String str2 = new StringBuilder(String.valueOf(param)).append(EditorConfig.tBlurPart).append(AssetPaths.separator).toString();
        // Size bounds are inclusive here, unlike the sticker lists, so this group holds exactly
        // sizeH ".jpg" items.
        for (int i = 1; i <= EditorConfig.sizeH; i++) {
            items.add(new FrameEntry(i, new StringBuilder(String.valueOf(param)).append(i).append(".jpg").toString(), new StringBuilder(String.valueOf(str2)).append(i).append(".jpg").toString()));
        }
        // Ids restart at 1 in each group, so only the "e" or "b" prefix tells items with the same
        // number apart.
        for (int i2 = 1; i2 <= EditorConfig.sizeI; i2++) {
            items.add(new FrameEntry(i2, new StringBuilder(String.valueOf(param)).append("e").append(i2).append(".png").toString(), new StringBuilder(String.valueOf(str2)).append("e").append(i2).append(".png").toString()));
        }
        for (int i3 = 1; i3 <= EditorConfig.sizeJ; i3++) {
            items.add(new FrameEntry(i3, new StringBuilder(String.valueOf(param)).append("b").append(i3).append(".png").toString(), new StringBuilder(String.valueOf(str2)).append("b").append(i3).append(".png").toString()));
        }
        return items;
    }
}
