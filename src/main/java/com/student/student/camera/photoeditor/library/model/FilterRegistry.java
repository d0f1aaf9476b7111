/*
 * Keeps a fixed array of twelve filter entries, each pairing a filter type with its preview
 * drawable and label string, built once when the class loads. getFilters hands back that same
 * array rather than a copy, so replacing an element or editing an entry's fields affects every
 * caller.
 */
package com.student.student.camera.photoeditor.library.model;

import com.photoeditor.library.core.resources.R;
import com.student.student.camera.photoeditor.library.filter.FilterEffect.FilterType;

/**
 * The Class FilterRegistry.
 * 
 */
public final class FilterRegistry {

  /** The filters. */
  static final FilterItem[] FILTERS = new FilterItem[] {

      new FilterItem( FilterType.ORIGINAL, R.drawable.original, R.string.filter_original ),
      new FilterItem( FilterType.INSTAFIX, R.drawable.instafix, R.string.filter_instafix ),
      new FilterItem( FilterType.ANSEL, R.drawable.ansel, R.string.filter_ansel ),
      new FilterItem( FilterType.TESTINO, R.drawable.testino, R.string.filter_testino ),
      new FilterItem( FilterType.XPRO, R.drawable.xpro, R.string.filter_xpro ),
      new FilterItem( FilterType.RETRO, R.drawable.retro, R.string.filter_retro ),
      new FilterItem( FilterType.BACKNWHITE, R.drawable.bnw, R.string.filter_bw ),
      new FilterItem( FilterType.SEPIA, R.drawable.sepia, R.string.filter_sepia ),
      new FilterItem( FilterType.CYANO, R.drawable.cyano, R.string.filter_cyano ),
      new FilterItem( FilterType.GEORGIA, R.drawable.georgia, R.string.filter_georgia ),
      new FilterItem( FilterType.SAHARA, R.drawable.sahara, R.string.filter_sahara ),
      new FilterItem( FilterType.HDR, R.drawable.hdr, R.string.filter_hdr )

  };

  /**
   * Gets the filters.
   * 
   * @return the filters
   */
  public static FilterItem[] getFilters() {
    // The array length is fixed at twelve; adding a filter means adding an entry to the
    // initializer above.
    return FILTERS;
  }

}
