/*
 * Holds one sticker's index, icon resource id and category; the constructor leaves nameSticker
 * null and initialized false.
 */
package com.student.student.camera.photoeditor.library.model;

public final class StickerEntry {
    public StickerPaths.Category category;
    public int iconStickerId;
    public int index;
    public boolean initialized;
    public String nameSticker;

    public StickerEntry(int index, int iconId, StickerPaths.Category category) {
        this.index = index;
        this.iconStickerId = iconId;
        this.category = category;
    }

    @Override
    public final String toString() {
        // The text leaves out index and category.
        return "StickerEntry [iconStickerId=" + this.iconStickerId + ", nameSticker=" + this.nameSticker + ", isInitialized=" + this.initialized + "]";
    }
}
