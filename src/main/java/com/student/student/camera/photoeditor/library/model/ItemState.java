package com.student.student.camera.photoeditor.library.model;

import android.view.View;

/**
 * Holds a layer's id, type, view and visibility.
 *
 */
public final class ItemState {

  /** The id of the layer's view. */
  public int id;

  /** The layer type: 0 photo, 1 frame, 2 sticker or text, 4 overlay. */
  public int type;

  /** The view. */
  public View view;

  /** The visible. */
  public boolean visible;

  public ItemState() {
    // A new item is of type 0 and visible. id and view stay unset until assigned.
    this.type = 0;
    this.visible = true;
  }
}
