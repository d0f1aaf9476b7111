/*
 * Loads typefaces from asset paths and keeps them in a static map keyed by path, held through soft
 * references so the runtime may reclaim them under memory pressure.
 */
package com.student.student.camera.photoeditor.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * This class allows to load a {@link Typeface} and keep it into a simple cache.
 *
 */
public final class TypefaceCache {

  private static final HashMap<String, SoftReference<Typeface>> cache = new HashMap<String, SoftReference<Typeface>>();

  public static Typeface load( AssetManager assets, String path ) {

    Typeface typeface = null;
    SoftReference<Typeface> ref = getCached( path );

    // A missing entry and a cleared reference both mean a fresh load; lookup and store lock
    // separately, so two threads missing together may each load, with the later put replacing the
    // earlier.
    if ( ref == null || ref.get() == null ) {
      typeface = Typeface.createFromAsset( assets, path );
      synchronized ( cache ) {
        SoftReference<Typeface> newRef = new SoftReference<Typeface>( typeface );
        cache.put( path, newRef );
      }
    } else {
      typeface = ref.get();
    }
    return typeface;
  }

  private static SoftReference<Typeface> getCached( String name ) {
    synchronized ( cache ) {
      SoftReference<Typeface> typefaceValue = cache.get( name );
      return typefaceValue;
    }
  }

}
