package com.student.student.camera.photoeditor.library.model;

import com.student.student.camera.photoeditor.library.filter.FilterEffect.FilterType;

/**
 * The Class FilterItem.
 * 
 */
public final class FilterItem {

  /** The text resource. */
  public int textRes;

  /** The image resource. */
  public int imageRes;

  /** The type. */
  public FilterType type;

  /**
   * Instantiates a new filter item.
   * 
   * @param type
   *          the type
   * @param image
   *          the image
   * @param text
   *          the text
   */
  public FilterItem( FilterType type, int image, int text ) {
    // The constructor takes the image resource before the text resource, the reverse of the field
    // order.
    this.type = type;
    this.imageRes = image;
    this.textRes = text;
  }

  @Override
  public String toString() {
    // Only the type is printed, for example "{name: SEPIA}".
    return "{name: " + this.type + "}";
  }

}
