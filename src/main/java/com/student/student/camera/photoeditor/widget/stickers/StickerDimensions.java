/*
 * Holds the number of sticker files in each group as public static ints, named by group. Only
 * babyCount is read by the code here, as the loop bound in StickerRegistry.getStickerItems, so the
 * effect of changing any other count depends on the code that reads it.
 */
package com.student.student.camera.photoeditor.widget.stickers;

public final class StickerDimensions {
  /**
   * None of these fields is final, so none is a compile-time constant. Readers fetch the current
   * value each time, and an assignment at runtime is seen by later reads.
   */
  public static int makeupHatCount = 73;
  public static int makeupMirrorCount = 68;
  public static int makeupTocCount = 54;
  public static int makeupRauCount = 11;
  public static int emotionFunCount = 22;
  public static int emotionIconCount = 19;
  public static int emotion2Count = 23;
  public static int emotion3Count = 7;
  public static int emotion4Count = 27;
  public static int holidayCount = 14;
  public static int iceCount = 20;
  public static int comicCount = 20;
  public static int otherObjectsCount = 30;
  public static int foodCount = 48;
  public static int footballCount = 43;
  public static int flowerObjectsCount = 31;
  public static int flowerExtraCount = 22;
  public static int extraObjectsCount = 74;
  public static int carObjectsCount = 116;
  public static int characterFrameCount = 23;
  public static int loveHeartCount = 17;
  public static int loveStickerCount = 56;
  public static int loveTextCount = 62;
  public static int loveTextExtraCount = 133;
  public static int noenSnowmenCount = 28;
  public static int noenTreeCount = 53;
  public static int noenStickerCount = 76;
  public static int noenOldMenCount = 19;
  public static int halloweenStickerCount = 18;
  public static int halloweenBingoCount = 37;
  public static int halloweenSoCount = 20;
  public static int bubbleCount = 36;
  public static int weatherCount = 114;
  public static int trollCount = 7;
  public static int birthdayPart1Count = 55;
  public static int birthdayCount = 30;
  public static int birthdayPart2Count = 46;
  public static int birthdayPart3Count = 52;
  public static int birthdayPart4Count = 86;
  public static int weddingCount = 25;
  public static int loveWeddingCount = 15;
  public static int sizeT = 21;
  public static int sizeU = 85;
  public static int sizeV = 107;
  public static int sizeW = 35;
  public static int sizeX = 72;
  /**
   * getStickerItems(1) uses this as an exclusive loop bound, so the baby group lists babyCount - 1
   * files (162 while it is 163).
   */
  public static int babyCount = 163;
  public static int sizeZ = 44;
  public static int lastSize = 49;
}
