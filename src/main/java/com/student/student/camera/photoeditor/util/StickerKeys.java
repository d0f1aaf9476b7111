package com.student.student.camera.photoeditor.util;

/**
 * Holds string keys for sticker handling; only one key is defined.
 */
public final class StickerKeys {

  /** Key used to add a new element to a sticker category. */
  public static String NEW_STICKER_KEY = "KEY_STICKER_NEW";
}
