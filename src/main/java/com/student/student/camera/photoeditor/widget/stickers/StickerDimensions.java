package com.student.student.camera.photoeditor.widget.stickers;

/**
 * Plain mutable int statics, not constants; a write from anywhere changes what every later reader
 * sees.
 */
public final class StickerDimensions {
  public static int sizeUpperA = 73;
  public static int sizeUpperB = 68;
  public static int sizeUpperC = 54;
  public static int sizeUpperD = 11;
  public static int sizeUpperE = 22;
  public static int sizeUpperF = 19;
  public static int sizeUpperG = 23;
  public static int sizeUpperH = 7;
  public static int sizeUpperI = 27;
  public static int sizeUpperJ = 14;
  public static int sizeUpperK = 20;
  public static int sizeUpperL = 20;
  public static int sizeUpperM = 30;
  public static int sizeUpperN = 48;
  public static int sizeUpperO = 43;
  public static int sizeUpperP = 31;
  public static int sizeUpperQ = 22;
  public static int sizeUpperS = 74;
  public static int sizeUpperT = 116;
  public static int characterFrameCount = 23;
  public static int sizeUpperV = 17;
  public static int sizeUpperW = 56;
  public static int sizeA = 62;
  public static int sizeB = 133;
  public static int sizeC = 28;
  public static int sizeD = 53;
  public static int sizeE = 76;
  public static int sizeF = 19;
  public static int sizeG = 18;
  public static int sizeH = 37;
  public static int sizeI = 20;
  public static int sizeJ = 36;
  public static int sizeK = 114;
  public static int sizeL = 7;
  public static int sizeM = 55;
  public static int sizeN = 30;
  public static int sizeO = 46;
  public static int sizeP = 52;
  public static int sizeQ = 86;
  public static int sizeR = 25;
  public static int sizeS = 15;
  public static int sizeT = 21;
  public static int sizeU = 85;
  public static int sizeV = 107;
  public static int sizeW = 35;
  public static int sizeX = 72;
  /**
   * getStickerItems(1) uses this as an exclusive loop bound, so the baby group lists sizeY - 1
   * files (162 while it is 163).
   */
  public static int sizeY = 163;
  public static int sizeZ = 44;
  public static int lastSize = 49;
}
