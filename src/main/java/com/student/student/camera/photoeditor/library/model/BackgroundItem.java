package com.student.student.camera.photoeditor.library.model;

/**
 * A background entry: index, resource id and url.
 *
 */
public final class BackgroundItem {

  public BackgroundItem( int index, int resId, String url ) {
    // The index is not unique: the registry gives several entries index 0.
    this.index = index;
    this.resId = resId;
    this.url = url;
  }

  public int index;
  /** The drawable or color resource. */
  public int resId;
  public String url;
}
