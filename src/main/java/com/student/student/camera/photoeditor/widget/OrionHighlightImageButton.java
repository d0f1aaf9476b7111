/*
 * Replaces every bitmap image set on the button with a StateBitmapDrawable built from the same
 * bitmap and the fixed colours and flags below. It also adds a checked state to the drawable
 * state, so that drawable can react to setChecked. setImageResource goes through setImageDrawable,
 * so images from resources are wrapped the same way.
 */
package com.student.student.camera.photoeditor.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

import com.student.student.camera.photoeditor.util.StateBitmapDrawable;

/**
 * An ImageButton whose bitmap image is tinted while the button is pressed, checked or selected
 * (with a glow when pressed), drawn by StateBitmapDrawable. Other drawables are shown as they are.
 */
public class OrionHighlightImageButton extends ImageButton implements Checkable {

  static final int PRESSED_COLOR = 0xFF33B5E5;
  static final int CHECKED_COLOR = 0xFF0099CC;
  static final int SELECTED_COLOR = 0xFF99CC00;
  static final int GLOW_RADIUS = 4;
  // flag bits as StateBitmapDrawable reads them: 2 = pressed, 4 = checked, 8 = selected
  static final int STATE_FLAGS = 2 | 4 | 8;
  static final int EFFECT_FLAGS = 2;
  private static final int[] CHECKED_STATE = { android.R.attr.state_checked };

  private boolean checked;

  public OrionHighlightImageButton( Context context ) {
    this( context, null );
  }

  public OrionHighlightImageButton( Context context, AttributeSet attrs ) {
    super( context, attrs );
  }

  @Override
  public void setImageResource( int resId ) {
    // Resource id 0 clears the image instead of failing the lookup.
    setImageDrawable( resId == 0 ? null : getContext().getDrawable( resId ) );
  }

  @Override
  public void setImageDrawable( Drawable drawable ) {
    // A BitmapDrawable without a bitmap, and any drawable of another type, pass through unwrapped.
    if ( drawable instanceof BitmapDrawable && ( (BitmapDrawable) drawable ).getBitmap() != null ) {
      drawable = new StateBitmapDrawable( ( (BitmapDrawable) drawable ).getBitmap(), PRESSED_COLOR, CHECKED_COLOR,
          SELECTED_COLOR, GLOW_RADIUS, STATE_FLAGS, EFFECT_FLAGS );
    }
    super.setImageDrawable( drawable );
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void setChecked( boolean value ) {
    if ( checked != value ) {
      checked = value;
      // Only a real change refreshes, which rebuilds the drawable state through
      // onCreateDrawableState.
      refreshDrawableState();
    }
  }

  @Override
  public void toggle() {
    setChecked( !checked );
  }

  @Override
  public int[] onCreateDrawableState( int extraSpace ) {
    // One extra slot is reserved for state_checked. mergeDrawableStates writes into that slot, and
    // without it the array could lack room.
    final int[] state = super.onCreateDrawableState( extraSpace + 1 );
    if ( checked ) {
      mergeDrawableStates( state, CHECKED_STATE );
    }
    return state;
  }
}
