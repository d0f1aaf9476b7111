/*
 * Draws a bitmap whose look follows the view's pressed, checked and selected states. onStateChange
 * reads the state set, picks one state by priority, and swaps in a tinted variant of the base
 * bitmap that createGlowBitmap builds on first use and caches. draw paints whatever currentBitmap
 * holds. Setting a new bitmap or new parameters recycles the cached variants and resets
 * currentBitmap to the base, so variants are rebuilt lazily from the latest inputs.
 */
package com.student.student.camera.photoeditor.util;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable;

public final class StateBitmapDrawable extends FastBitmapDrawable {

  private boolean checked;
  private int checkedColor;
  private Bitmap checkedBitmap;
  private Bitmap currentBitmap;
  private int effectFlags;
  private int pressedColor;
  private boolean pressed;
  private Bitmap pressedBitmap;
  private int selectedColor;
  private boolean selected;
  private Bitmap selectedBitmap;
  private int glowRadius;
  /**
   * stateFlags picks which states get a variant and effectFlags which of those also get the
   * blurred glow; both use 2 for pressed, 4 for checked, 8 for selected.
   */
  private int stateFlags;
  private Rect bounds = new Rect();

  public StateBitmapDrawable( Bitmap b, int pressedColor, int checkedColor, int selectedColor, int glowRadius, int stateFlags, int effectFlags ) {
    super( b );
    this.setParams( pressedColor, checkedColor, selectedColor, glowRadius, stateFlags, effectFlags );
  }

  private void setParams( int pressedColor, int checkedColor, int selectedColor, int glowRadius, int stateFlags, int effectFlags ) {
    this.checkedColor = checkedColor;
    this.pressedColor = pressedColor;
    this.selectedColor = selectedColor;

    this.glowRadius = glowRadius;
    this.effectFlags = effectFlags;
    this.stateFlags = stateFlags;
    // Reached from the constructor after super has stored b, so getBitmap returns the base bitmap
    // here.
    this.currentBitmap = getBitmap();
    // Variants made with the old colors or radius are discarded so the next state change rebuilds
    // them.
    this.recycleBitmaps();
  }

  /*
   * (non-Javadoc)
   * @see it.sephiroth.android.library.imagezoom.graphics.FastBitmapDrawable#setBitmap
   * (android.graphics.Bitmap)
   */
  @Override
  public final void setBitmap( Bitmap b ) {
    super.setBitmap( b );
    this.currentBitmap = b;
    this.recycleBitmaps();
  }

  /**
   * Recycles only the cached variants, never the base bitmap, and callers reset currentBitmap to
   * the base first.
   */
  private void recycleBitmaps() {
    if ( null != this.checkedBitmap ) {
      this.checkedBitmap.recycle();
      this.checkedBitmap = null;
    }

    if ( null != this.pressedBitmap ) {
      this.pressedBitmap.recycle();
      this.pressedBitmap = null;
    }

    if ( null != this.selectedBitmap ) {
      this.selectedBitmap.recycle();
      this.selectedBitmap = null;
    }
  }

  public final void updateParams( int pressedColor, int checkedColor, int selectedColor, int glowRadius, int stateFlags, int effectFlags ) {

    this.setParams( pressedColor, checkedColor, selectedColor, glowRadius, stateFlags, effectFlags );
    this.setState( this.getState() );
  }

  private static Bitmap createGlowBitmap( Bitmap b, int radius, int outerColor, PorterDuff.Mode mode, boolean outer, Paint paint ) {
    Bitmap bitmap = Bitmap.createBitmap( b.getWidth(), b.getHeight(), b.getConfig() );
    Canvas canvas = new Canvas( bitmap );
    // extractAlpha gives a mask of b's opacity, so the tint and glow land only where b has visible
    // pixels.
    Bitmap alpha = b.extractAlpha();

    // Background
    canvas.drawBitmap( b, 0, 0, paint );

    Paint p = new Paint();
    p.setXfermode( new PorterDuffXfermode( mode ) );
    p.setColor( outerColor );
    // With DARKEN each covered pixel keeps the darker of its own value and the tint color's, so
    // light areas shift toward outerColor while dark areas stay.
    canvas.drawBitmap( alpha, 0, 0, p );

    if ( outer ) {
      p.setMaskFilter( new BlurMaskFilter( radius, BlurMaskFilter.Blur.NORMAL ) );
      // A second, blurred pass of the mask at alpha 100 of 255 spreads the color up to radius
      // pixels past the shape's edges, clipped to b's size.
      p.setAlpha( 100 );
      canvas.drawBitmap( alpha, 0, 0, p );
    }

    return bitmap;
  }

  /*
   * (non-Javadoc)
   * @see android.graphics.drawable.Drawable#isStateful()
   */
  @Override
  public final boolean isStateful() {
    return true;
  }

  @Override
  public final void draw( Canvas canvas ) {
    this.copyBounds( bounds );
    // The chosen bitmap is scaled to fill the drawable's bounds, whatever its own size.
    canvas.drawBitmap( currentBitmap, null, bounds, getPaint() );
  }

  /*
   * (non-Javadoc)
   * @see android.graphics.drawable.Drawable#onStateChange(int[])
   */
  @Override
  protected final boolean onStateChange( int[] state ) {
    boolean prevChecked = this.checked;
    boolean prevPressed = this.pressed;
    boolean prevSelected = this.selected;

    this.checked = false;
    this.pressed = false;
    this.selected = false;

    for ( int i = 0; i < state.length; i++ ) {
      if ( state[i] == android.R.attr.state_pressed ) {
        this.pressed = true;
      } else if ( state[i] == android.R.attr.state_checked ) {
        this.checked = true;
      } else if ( state[i] == android.R.attr.state_selected ) {
        this.selected = true;
      }
    }

    // flag bits: 2 = pressed, 4 = checked, 8 = selected
    if( this.pressed && FlagUtils.hasFlag(this.stateFlags, 2 )){
      if( null == this.pressedBitmap ){
        this.pressedBitmap = createGlowBitmap( this.getBitmap(), glowRadius, pressedColor, PorterDuff.Mode.DARKEN, FlagUtils.hasFlag(effectFlags, 2), getPaint() );
      }
      this.currentBitmap = this.pressedBitmap;
    } else if ( this.checked && FlagUtils.hasFlag(this.stateFlags, 4) ) {
      if( null == this.checkedBitmap ){
        this.checkedBitmap = createGlowBitmap( this.getBitmap(), glowRadius, checkedColor, PorterDuff.Mode.DARKEN, FlagUtils.hasFlag(effectFlags, 4), getPaint() );
      }
      this.currentBitmap = this.checkedBitmap;
    } else if ( this.selected && FlagUtils.hasFlag(this.stateFlags, 8) ) {
      if( null == this.selectedBitmap ){
        this.selectedBitmap = createGlowBitmap( this.getBitmap(), glowRadius, selectedColor, PorterDuff.Mode.DARKEN, FlagUtils.hasFlag(effectFlags, 8), getPaint() );
      }
      this.currentBitmap = this.selectedBitmap;
    } else {
      this.currentBitmap = this.getBitmap();
    }

    // True only when one of the three flags changed, which tells Drawable the drawing needs
    // refreshing.
    return (prevChecked != this.checked || prevPressed != this.pressed || prevSelected != this.selected);
  }
}
