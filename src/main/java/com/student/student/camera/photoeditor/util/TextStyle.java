package com.student.student.camera.photoeditor.util;

/**
 * Represents a text style, it may include: - size - fontPath - sampleText
 *
 */
public final class TextStyle {
  public String fontPath;
  public String margin;
  public int[] size;
  public String sampleText;

  public TextStyle() {
    // The margin is text with a px unit and defaults to zero. Both size values are -1 until set.
    this.margin = "0px";
    this.size = new int[] { -1, -1 };
  }
}
