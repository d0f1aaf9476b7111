/*
 * Lists the sticker categories for the picker and maps a category number to the asset paths of its
 * stickers. A static initializer fills one shared list with 35 entries, each built from a number
 * from 1 to 35, an R.drawable resource and a StickerPaths.Category, and getStickers hands out that
 * list. getStickerItems takes the same numbers and mostly delegates to StickerPaths or
 * MoreStickerPaths. It builds only the baby list itself, from StickerAssets folder names and
 * StickerDimensions.babyCount.
 */
package com.student.student.camera.photoeditor.widget.stickers;

import com.sticker.pack.core.res.R;
import com.student.student.camera.photoeditor.library.model.StickerEntry;
import com.student.student.camera.photoeditor.library.model.MoreStickerPaths;
import com.student.student.camera.photoeditor.library.model.StickerPaths;
import com.student.student.camera.photoeditor.library.util.AssetPaths;

import java.util.ArrayList;
import java.util.List;

public final class StickerRegistry {
  /**
   * Shared by all callers and filled once by the static block when the class initializes. It is
   * public and mutable, so any entry added or removed is seen everywhere.
   */
  public static List<StickerEntry> stickers = new ArrayList<>();

  static {
    // The first argument runs 1 to 35 in order, the same numbers the switch in getStickerItems
    // handles. An entry added here needs a matching case there, or getStickerItems returns null
    // for its number.
    stickers.add(new StickerEntry(1, R.drawable.sticker_kid, StickerPaths.Category.BABY));
    stickers.add(new StickerEntry(2, R.drawable.sticker_object_1, StickerPaths.Category.OTHER_OBJECT_1));
    stickers.add(new StickerEntry(3, R.drawable.sticker_object_2, StickerPaths.Category.OTHER_OBJECT_2));
    stickers.add(new StickerEntry(4, R.drawable.sticker_object_3, StickerPaths.Category.OTHER_OBJECT_3));
    stickers.add(new StickerEntry(5, R.drawable.sticker_love_sticker, StickerPaths.Category.LOVE_STICKER));
    stickers.add(new StickerEntry(6, R.drawable.sticker_love_heart, StickerPaths.Category.LOVE_HEART));
    stickers.add(new StickerEntry(7, R.drawable.sticker_love_lip, StickerPaths.Category.LOVE_LIP));
    stickers.add(new StickerEntry(8, R.drawable.sticker_makeup, StickerPaths.Category.MAKEUP_HAT));
    stickers.add(new StickerEntry(9, R.drawable.sticker_makeup_toc, StickerPaths.Category.MAKEUP_TOC));
    stickers.add(new StickerEntry(10, R.drawable.sticker_makup_glass, StickerPaths.Category.MAKEUP_GLASS));
    stickers.add(new StickerEntry(11, R.drawable.sticker_makup_rau, StickerPaths.Category.MAKEUP_RAU));
    stickers.add(new StickerEntry(12, R.drawable.sticker_emotion, StickerPaths.Category.EMOTION_1));
    stickers.add(new StickerEntry(13, R.drawable.sticker_emotion_fun, StickerPaths.Category.EMOTION_FUN));
    stickers.add(new StickerEntry(14, R.drawable.sticker_emotion_2, StickerPaths.Category.EMOTION_2));
    stickers.add(new StickerEntry(15, R.drawable.sticker_emotion_3, StickerPaths.Category.EMOTION_3));
    stickers.add(new StickerEntry(16, R.drawable.sticker_emotion_4, StickerPaths.Category.EMOTION_4));
    stickers.add(new StickerEntry(17, R.drawable.sticker_troll, StickerPaths.Category.TROLL));
    stickers.add(new StickerEntry(18, R.drawable.sticker_noen_sticker, StickerPaths.Category.NOEN_STICKER));
    stickers.add(new StickerEntry(19, R.drawable.sticker_noen_thong, StickerPaths.Category.NOEN_TREE));
    stickers.add(new StickerEntry(20, R.drawable.sticker_noen_oldmen, StickerPaths.Category.NOEN_OLD_MEN));
    stickers.add(new StickerEntry(21, R.drawable.sticker_noen_snowmen, StickerPaths.Category.NOEN_SNOW_MEN));
    stickers.add(new StickerEntry(22, R.drawable.sticker_birthday, StickerPaths.Category.BIRTHDAY));
    stickers.add(new StickerEntry(23, R.drawable.sticker_character, StickerPaths.Category.CHARACTER));
    stickers.add(new StickerEntry(24, R.drawable.sticker_halloween_sticker, StickerPaths.Category.HALLOWEEN_STICKER));
    stickers.add(new StickerEntry(25, R.drawable.sticker_halloween_bingo, StickerPaths.Category.HALLOWEEN_BI_NGO));
    stickers.add(new StickerEntry(26, R.drawable.sticker_object_4, StickerPaths.Category.OTHER_OBJECT_4));
    stickers.add(new StickerEntry(27, R.drawable.sticker_holiday, StickerPaths.Category.HOLIDAY));
    stickers.add(new StickerEntry(28, R.drawable.sticker_ice, StickerPaths.Category.ICE));
    stickers.add(new StickerEntry(29, R.drawable.stick_food, StickerPaths.Category.FOOD));
    stickers.add(new StickerEntry(30, R.drawable.sticker_foot_ball, StickerPaths.Category.FOOTBALL));
    stickers.add(new StickerEntry(31, R.drawable.sticker_comic, StickerPaths.Category.COMIC));
    stickers.add(new StickerEntry(32, R.drawable.sticker_wedding, StickerPaths.Category.WEDDING));
    stickers.add(new StickerEntry(33, R.drawable.sticker_so, StickerPaths.Category.HALLOWEEN_SO));
    stickers.add(new StickerEntry(34, R.drawable.sticker_bubble, StickerPaths.Category.BUBBLE));
    stickers.add(new StickerEntry(35, R.drawable.sticker_weather, StickerPaths.Category.WEATHER));
  }

  /**
   * Returns the stickers list itself, not a copy, so changes made through the result alter the
   * registry for every caller.
   */
  public static List<StickerEntry> getStickers() {
    return stickers;
  }

  /**
   * Each position from 1 to 35 has a case, and any other value, such as 0, a negative number or
   * 36, matches none and returns null, so callers must check for null. Case 1 builds a fresh list
   * on every call, while the other cases return whatever the StickerPaths or MoreStickerPaths
   * method returns; for example, position 27 gives getHolidayPaths().
   */
  public static List<String> getStickerItems(int position) {
    List<String> items = null;
    switch (position) {
      // Positions 27 to 31 come from MoreStickerPaths, and all other numbered cases except 1 come
      // from StickerPaths.
      case 2:
        items = StickerPaths.otherObjects();
        break;
      case 3:
        items = StickerPaths.flowerObjects();
        break;
      case 4:
        items = StickerPaths.extraObjects();
        break;
      case 5:
        items = StickerPaths.loveSticker();
        break;
      case 6:
        items = StickerPaths.loveHeart();
        break;
      case 7:
        items = StickerPaths.loveText();
        break;
      case 8:
        items = StickerPaths.makeupHat();
        break;
      case 9:
        items = StickerPaths.makeupToc();
        break;
      case 10:
        items = StickerPaths.makeupMirror();
        break;
      case 11:
        items = StickerPaths.makeupRau();
        break;
      case 12:
        items = StickerPaths.emotionIcon();
        break;
      case 13:
        items = StickerPaths.emotionFun();
        break;
      case 14:
        items = StickerPaths.emotion2();
        break;
      case 15:
        items = StickerPaths.emotion3();
        break;
      case 16:
        items = StickerPaths.emotion4();
        break;
      case 17:
        items = StickerPaths.troll();
        break;
      case 18:
        items = StickerPaths.noenSticker();
        break;
      case 19:
        items = StickerPaths.noenTree();
        break;
      case 20:
        items = StickerPaths.noenOldMen();
        break;
      case 21:
        items = StickerPaths.noenSnowmen();
        break;
      case 22:
        items = StickerPaths.birthday();
        break;
      case 23:
        items = StickerPaths.characterSongoku();
        break;
      case 24:
        items = StickerPaths.halloweenStickers();
        break;
      case 25:
        items = StickerPaths.halloweenBingo();
        break;
      case 26:
        items = StickerPaths.carObjects();
        break;
      case 27:
        items = MoreStickerPaths.getHolidayPaths();
        break;
      case 28:
        items = MoreStickerPaths.getIcePaths();
        break;
      case 29:
        items = MoreStickerPaths.getFoodPaths();
        break;
      case 30:
        items = MoreStickerPaths.getFootballPaths();
        break;
      case 31:
        items = MoreStickerPaths.getComicPaths();
        break;
      case 32:
        items = StickerPaths.wedding();
        break;
      case 33:
        items = StickerPaths.halloweenSo();
        break;
      case 34:
        items = StickerPaths.bubble();
        break;
      case 35:
        items = StickerPaths.weather();
        break;
      // The order of case labels has no effect on matching, so position 1 reaches this case even
      // though it is written last.
      case 1:
        // Baby stickers are numbered png files inside the object/baby folder
        items = new ArrayList<>();
        // Built fresh on each call from the current folder names, for example object/baby/ when
        // the separator is a slash.
        String name = StickerAssets.objectFolder + AssetPaths.separator + StickerAssets.babyFolder + AssetPaths.separator;
        // The bound is exclusive, so with babyCount at 163 this adds 1.png through 162.png, 162
        // entries. babyCount is read on each call, so a changed value applies to later calls.
        for (int i = 1; i < StickerDimensions.babyCount; i++) {
          // Concatenation writes i in plain decimal, so the names run 1.png, 2.png and on to
          // 10.png with no zero padding. The new String wrapper only copies the string that is
          // already built.
          items.add(new String(name + i + ".png"));
        }
        break;
    }
    // Either a list from one of the cases above or null when position matched no case. No
    // exception is thrown for an unknown position.
    return items;
  }
}
