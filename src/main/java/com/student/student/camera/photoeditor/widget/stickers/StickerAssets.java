/*
 * Names the asset folders that sticker groups are read from, with one public static String per
 * folder, and each value is used as a path segment exactly as written. Of these, objectFolder and
 * babyFolder are read by StickerRegistry.getStickerItems to build baby sticker paths. The fields
 * are not final, so they are not inlined at compile time, and a value assigned at runtime is seen
 * by every later read.
 */
package com.student.student.camera.photoeditor.widget.stickers;

public final class StickerAssets {
  public static String animalFolder = "Animal";
  public static String ballomFolder = "Ballom";
  public static String birthdayFolder = "Birthday";
  public static String bongBayFolder = "bong_bay";
  public static String cakeFolder = "cake";
  public static String candleFolder = "candle";
  public static String birthHatFolder = "birthhat";
  public static String kenFolder = "ken";
  public static String bollomEmotionFolder = "bollom_emotion";
  public static String carFolder = "car";
  public static String chanFolder = "chan";
  public static String farmFolder = "farm";
  public static String flowerFolder = "flower";
  public static String flower2Folder = "flower2";
  public static String halloweenFolder = "halloween";
  public static String halloweenStickerFolder = "halloween_sticker";
  public static String soFolder = "so";
  public static String halloweenBingoFolder = "halloween_bingo";
  public static String emotionFolder = "emotion";
  public static String iconEmotionFolder = "icon_emotion";
  public static String iconEmotionFunFolder = "icon_emotion_fun";
  public static String emotion2Folder = "emotion2";
  public static String emotion4Folder = "emotion4";
  public static String emotion3Folder = "emotion3";
  public static String loveHeartFolder = "loeve_heart";
  public static String wcFolder = "wc";
  public static String loveFolder = "love";
  public static String loveTextFolder = "love_text";
  public static String loveLipFolder = "love_lip";
  public static String loveStickerFolder = "love_sticker";
  public static String makeupFolder = "makeup";
  public static String hatFolder = "hat";
  public static String mirrorFolder = "mirror";
  public static String rauFolder = "rau";
  public static String tocFolder = "Toc";
  public static String noenFolder = "noen";
  public static String snowmanFolder = "nguoi_tuyet";
  public static String noenTreeFolder = "noen_cay_thong";
  public static String noenOldMenFolder = "noen_ong_gia";
  public static String noenStickerFolder = "noen_sticker";
  public static String otherFolder = "other";
  public static String songokuFolder = "songoku";
  public static String tienFolder = "tien";
  public static String treeFolder = "tree";
  public static String trollFolder = "troll";
  /**
   * Outer segment of the baby path. On each call, getStickerItems(1) joins this value, a
   * separator, babyFolder and another separator, then appends numbered png names.
   */
  public static String objectFolder = "object";
  public static String characterFolder = "character";
  /**
   * Inner segment under objectFolder. Renaming this value moves every baby sticker path, since
   * nothing else in getStickerItems names that folder.
   */
  public static String babyFolder = "baby";
  public static String hFolder = "h";
  public static String holidayFolder = "holiday";
  public static String cFolder = "c";
  public static String comicFolder = "comic";
  public static String iFolder = "i";
  public static String iceFolder = "ice";
  public static String fFolder = "f";
  public static String foodFolder = "food";
  public static String bFolder = "b";
  public static String ballFolder = "ball";
  public static String weFolder = "we";
  public static String weaFolder = "wea";
  public static String buFolder = "bu";
}
