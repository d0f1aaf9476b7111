package com.student.student.camera.photoeditor.widget.stickers;

import com.sticker.pack.core.res.R;
import com.student.student.camera.photoeditor.library.model.MoreStickerPaths;
import com.student.student.camera.photoeditor.library.model.StickerGroup;
import com.student.student.camera.photoeditor.library.model.StickerPaths;
import com.student.student.camera.photoeditor.library.util.PathConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps numeric group ids 1 to 35 to a drawable and a category; getStickerItems takes the same ids.
 */
public final class StickerRegistry {
  /**
   * Public and mutable. The static block fills it once, and getStickers hands out this same list,
   * so a change made by any caller is seen by all.
   */
  public static List<StickerGroup> stickers = new ArrayList<>();

  static {
    // Each id here must equal the case label in getStickerItems that loads that group's items, so
    // adding a group means adding both.
    stickers.add(new StickerGroup(1, R.drawable.sticker_kid, StickerPaths.Category.BABY));
    stickers.add(new StickerGroup(2, R.drawable.sticker_object_1, StickerPaths.Category.OTHER_OBJECT_1));
    stickers.add(new StickerGroup(3, R.drawable.sticker_object_2, StickerPaths.Category.OTHER_OBJECT_2));
    stickers.add(new StickerGroup(4, R.drawable.sticker_object_3, StickerPaths.Category.OTHER_OBJECT_3));
    stickers.add(new StickerGroup(5, R.drawable.sticker_love_sticker, StickerPaths.Category.LOVE_STICKER));
    stickers.add(new StickerGroup(6, R.drawable.sticker_love_heart, StickerPaths.Category.LOVE_HEART));
    stickers.add(new StickerGroup(7, R.drawable.sticker_love_lip, StickerPaths.Category.LOVE_LIP));
    stickers.add(new StickerGroup(8, R.drawable.sticker_makeup, StickerPaths.Category.MAKEUP_HAT));
    stickers.add(new StickerGroup(9, R.drawable.sticker_makeup_toc, StickerPaths.Category.MAKEUP_TOC));
    stickers.add(new StickerGroup(10, R.drawable.sticker_makup_glass, StickerPaths.Category.MAKEUP_GLASS));
    stickers.add(new StickerGroup(11, R.drawable.sticker_makup_rau, StickerPaths.Category.MAKEUP_RAU));
    stickers.add(new StickerGroup(12, R.drawable.sticker_emotion, StickerPaths.Category.EMOTION_1));
    stickers.add(new StickerGroup(13, R.drawable.sticker_emotion_fun, StickerPaths.Category.EMOTION_FUN));
    stickers.add(new StickerGroup(14, R.drawable.sticker_emotion_2, StickerPaths.Category.EMOTION_2));
    stickers.add(new StickerGroup(15, R.drawable.sticker_emotion_3, StickerPaths.Category.EMOTION_3));
    stickers.add(new StickerGroup(16, R.drawable.sticker_emotion_4, StickerPaths.Category.EMOTION_4));
    stickers.add(new StickerGroup(17, R.drawable.sticker_troll, StickerPaths.Category.TROLL));
    stickers.add(new StickerGroup(18, R.drawable.sticker_noen_sticker, StickerPaths.Category.NOEN_STICKER));
    stickers.add(new StickerGroup(19, R.drawable.sticker_noen_thong, StickerPaths.Category.NOEN_TREE));
    stickers.add(new StickerGroup(20, R.drawable.sticker_noen_oldmen, StickerPaths.Category.NOEN_OLD_MEN));
    stickers.add(new StickerGroup(21, R.drawable.sticker_noen_snowmen, StickerPaths.Category.NOEN_SNOW_MEN));
    stickers.add(new StickerGroup(22, R.drawable.sticker_birthday, StickerPaths.Category.BIRTHDAY));
    stickers.add(new StickerGroup(23, R.drawable.sticker_character, StickerPaths.Category.CHARACTER));
    stickers.add(new StickerGroup(24, R.drawable.sticker_halloween_sticker, StickerPaths.Category.HALLOWEEN_STICKER));
    stickers.add(new StickerGroup(25, R.drawable.sticker_halloween_bingo, StickerPaths.Category.HALLOWEEN_BI_NGO));
    stickers.add(new StickerGroup(26, R.drawable.sticker_object_4, StickerPaths.Category.OTHER_OBJECT_4));
    stickers.add(new StickerGroup(27, R.drawable.sticker_holiday, StickerPaths.Category.HOLIDAY));
    stickers.add(new StickerGroup(28, R.drawable.sticker_ice, StickerPaths.Category.ICE));
    stickers.add(new StickerGroup(29, R.drawable.stick_food, StickerPaths.Category.FOOD));
    stickers.add(new StickerGroup(30, R.drawable.sticker_foot_ball, StickerPaths.Category.FOOTBALL));
    stickers.add(new StickerGroup(31, R.drawable.sticker_comic, StickerPaths.Category.COMIC));
    stickers.add(new StickerGroup(32, R.drawable.sticker_wedding, StickerPaths.Category.WEDDING));
    stickers.add(new StickerGroup(33, R.drawable.sticker_so, StickerPaths.Category.HALLOWEEN_SO));
    stickers.add(new StickerGroup(34, R.drawable.sticker_bubble, StickerPaths.Category.BUBBLE));
    stickers.add(new StickerGroup(35, R.drawable.sticker_weather, StickerPaths.Category.WEATHER));
  }

  public static List<StickerGroup> getStickers() {
    return stickers;
  }

  /**
   * position is the group id (1 to 35), not a zero-based index. Any other value, such as 0 or 36,
   * matches no case and returns null.
   */
  public static List<String> getStickerItems(int position) {
    List<String> items = null;
    switch (position) {
      case 2:
        items = StickerPaths.getOtherObject1Paths();
        break;
      case 3:
        items = StickerPaths.getOtherObject2Paths();
        break;
      case 4:
        items = StickerPaths.getOtherObject3Paths();
        break;
      case 5:
        items = StickerPaths.getLoveStickerPaths();
        break;
      case 6:
        items = StickerPaths.getLoveHeartPaths();
        break;
      case 7:
        items = StickerPaths.getLoveLipPaths();
        break;
      case 8:
        items = StickerPaths.getMakeupHatPaths();
        break;
      case 9:
        items = StickerPaths.getMakeupTocPaths();
        break;
      case 10:
        items = StickerPaths.getMakeupGlassPaths();
        break;
      case 11:
        items = StickerPaths.getMakeupRauPaths();
        break;
      case 12:
        items = StickerPaths.getEmotion1Paths();
        break;
      case 13:
        items = StickerPaths.getEmotionFunPaths();
        break;
      case 14:
        items = StickerPaths.getEmotion2Paths();
        break;
      case 15:
        items = StickerPaths.getEmotion3Paths();
        break;
      case 16:
        items = StickerPaths.getEmotion4Paths();
        break;
      case 17:
        items = StickerPaths.getTrollPaths();
        break;
      case 18:
        items = StickerPaths.getNoenStickerPaths();
        break;
      case 19:
        items = StickerPaths.getNoenTreePaths();
        break;
      case 20:
        items = StickerPaths.getNoenOldMenPaths();
        break;
      case 21:
        items = StickerPaths.getNoenSnowMenPaths();
        break;
      case 22:
        items = StickerPaths.getBirthdayPaths();
        break;
      case 23:
        items = StickerPaths.getCharacterPaths();
        break;
      case 24:
        items = StickerPaths.getHalloweenStickerPaths();
        break;
      case 25:
        items = StickerPaths.getHalloweenBingoPaths();
        break;
      case 26:
        items = StickerPaths.getOtherObject4Paths();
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
        items = StickerPaths.getWeddingPaths();
        break;
      case 33:
        items = StickerPaths.getHalloweenSoPaths();
        break;
      case 34:
        items = StickerPaths.getBubblePaths();
        break;
      case 35:
        items = StickerPaths.getWeatherPaths();
        break;
      // Case order in a switch does not matter. Id 1 is the only group whose item list is built
      // here, as a new list on every call.
      case 1:
        // Baby stickers are numbered png files inside the object/baby folder
        items = new ArrayList<>();
        // Gives "object" + separator + "baby" + separator, the folder prefix shared by every baby
        // file.
        String name = StickerAssets.objectFolder + PathConstants.separator + StickerAssets.babyFolder + PathConstants.separator;
        // The bound is exclusive, so with sizeY at 163 this adds 1.png through 162.png, 162
        // entries. sizeY is read on each call, so a changed value applies to later calls.
        for (int i = 1; i < StickerDimensions.sizeY; i++) {
          items.add(new String(name + i + ".png"));
        }
        break;
    }
    return items;
  }
}
