/*
 * Gives a second fixed ordering of the same sticker categories, again as Category constant names.
 * It starts with TROLL, COMIC and the EMOTION and MAKEUP groups, and moves BABY near the end, to
 * index 31.
 */
package com.student.student.camera.photoeditor.widget.stickers;

import com.student.student.camera.photoeditor.library.model.StickerPaths;

/**
 * No instance state; only the static get is used.
 */
public final class ThemedStickerOrder {
  /**
   * Returns a new array on each call, so a caller may reorder or overwrite it without affecting
   * others. The strings come from Category.name(), so renaming an enum constant changes them.
   */
  public static String[] get() {
    // Holds all 35 categories, ordered differently from DefaultStickerOrder and from the registry
    // ids. The array index is not a group id.
    String[] names = new String[]{
        StickerPaths.Category.TROLL.name(), StickerPaths.Category.COMIC.name(), StickerPaths.Category.EMOTION_1.name(), StickerPaths.Category.EMOTION_FUN.name(), StickerPaths.Category.EMOTION_2.name(),
        StickerPaths.Category.EMOTION_3.name(), StickerPaths.Category.EMOTION_4.name(), StickerPaths.Category.MAKEUP_HAT.name(), StickerPaths.Category.MAKEUP_TOC.name(), StickerPaths.Category.MAKEUP_GLASS.name(),
        StickerPaths.Category.MAKEUP_RAU.name(), StickerPaths.Category.OTHER_OBJECT_1.name(), StickerPaths.Category.OTHER_OBJECT_2.name(), StickerPaths.Category.HALLOWEEN_STICKER.name(), StickerPaths.Category.HALLOWEEN_BI_NGO.name(),
        StickerPaths.Category.HALLOWEEN_SO.name(), StickerPaths.Category.LOVE_STICKER.name(), StickerPaths.Category.LOVE_HEART.name(), StickerPaths.Category.LOVE_LIP.name(), StickerPaths.Category.HOLIDAY.name(), StickerPaths.Category.ICE.name(),
        StickerPaths.Category.FOOD.name(), StickerPaths.Category.BIRTHDAY.name(), StickerPaths.Category.BUBBLE.name(), StickerPaths.Category.NOEN_STICKER.name(), StickerPaths.Category.NOEN_TREE.name(),
        StickerPaths.Category.NOEN_OLD_MEN.name(), StickerPaths.Category.NOEN_SNOW_MEN.name(), StickerPaths.Category.CHARACTER.name(), StickerPaths.Category.OTHER_OBJECT_4.name(),
        StickerPaths.Category.FOOTBALL.name(), StickerPaths.Category.BABY.name(), StickerPaths.Category.WEDDING.name(), StickerPaths.Category.WEATHER.name(), StickerPaths.Category.OTHER_OBJECT_3.name()};
    // Worked lookup: OTHER_OBJECT_3 is last, at index 34, in both orderings, and BUBBLE is at 23
    // here but at 1 in DefaultStickerOrder.
    return names;
  }
}
