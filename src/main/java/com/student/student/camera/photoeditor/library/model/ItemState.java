package com.student.student.camera.photoeditor.library.model;

import android.view.View;

/**
 * Holds an item's index, state, view and visibility.
 *
 */
public final class ItemState {

  /** The index. */
  public int index;

  /** The state. */
  public int state;

  /** The view. */
  public View view;

  /** The visible. */
  public boolean visible;

  public ItemState() {
    // A new item is in state 0 and visible. index and view stay unset until assigned.
    this.state = 0;
    this.visible = true;
  }
}
