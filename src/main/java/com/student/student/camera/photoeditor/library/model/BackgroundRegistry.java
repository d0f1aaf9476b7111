/*
 * Holds one fixed, class-wide list of background choices, filled once by the static initializer
 * when the class loads and handed out by getBackgrounds. Entries are a transparent color, 26
 * numbered drawables, three platform colors and seven library colors, 37 in all. getBackgrounds
 * returns the list object itself, not a copy, so any caller that adds, removes or edits entries
 * changes what every later caller sees.
 */
package com.student.student.camera.photoeditor.library.model;

import com.photoeditor.library.core.resources.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class BackgroundRegistry.
 * 
 */
public final class BackgroundRegistry {

  /** The backgrounds. */
  static final List<BackgroundItem> BACKGROUNDS =  new ArrayList<BackgroundItem>();
  static {

    // The index field is not a list position: this first entry and bg_1 both carry 0, and bg_n
    // carries n - 1, so bg_26 sits at list position 26 with index 25.
    BACKGROUNDS.add(new BackgroundItem(0,android.R.color.transparent,""));
    BACKGROUNDS.add(new BackgroundItem(0,R.drawable.bg_1_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(1,R.drawable.bg_2_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(2,R.drawable.bg_3_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(3,R.drawable.bg_4_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(4,R.drawable.bg_5_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(5,R.drawable.bg_6_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(6,R.drawable.bg_7_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(7,R.drawable.bg_8_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(8,R.drawable.bg_9_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(9,R.drawable.bg_10_drawable,""));

    BACKGROUNDS.add(new BackgroundItem(10,R.drawable.bg_11_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(11,R.drawable.bg_12_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(12,R.drawable.bg_13_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(13,R.drawable.bg_14_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(14,R.drawable.bg_15_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(15,R.drawable.bg_16_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(16,R.drawable.bg_17_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(17,R.drawable.bg_18_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(18,R.drawable.bg_19_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(19,R.drawable.bg_20_drawable,""));

    BACKGROUNDS.add(new BackgroundItem(20,R.drawable.bg_21_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(21,R.drawable.bg_22_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(22,R.drawable.bg_23_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(23,R.drawable.bg_24_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(24,R.drawable.bg_25_drawable,""));
    BACKGROUNDS.add(new BackgroundItem(25,R.drawable.bg_26_drawable,""));

    // Plain color entries from here on all use index 0, so index alone cannot tell them apart;
    // list position or resId has to be used.
    BACKGROUNDS.add(new BackgroundItem(0,android.R.color.black,""));
    BACKGROUNDS.add(new BackgroundItem(0,android.R.color.white,""));
    BACKGROUNDS.add(new BackgroundItem(0,android.R.color.darker_gray,""));

    BACKGROUNDS.add(new BackgroundItem(0, R.color.holo_blue_dark,""));
    BACKGROUNDS.add(new BackgroundItem(0, R.color.holo_blue_dark,""));
    BACKGROUNDS.add(new BackgroundItem(0, R.color.holo_blue_light,""));
    BACKGROUNDS.add(new BackgroundItem(0, R.color.holo_green_dark,""));
    BACKGROUNDS.add(new BackgroundItem(0, R.color.holo_purple_dark,""));
    BACKGROUNDS.add(new BackgroundItem(0, R.color.holo_red_dark,""));
    BACKGROUNDS.add(new BackgroundItem(0, R.color.holo_yellow_dark,""));
  }

  /**
   * Gets the backgrounds.
   * 
   * @return the backgrounds
   */
  public static List<BackgroundItem> getBackgrounds() {
    // Same mutable list on every call; ArrayList is not synchronized, so changes from several
    // threads need outside locking.
    return BACKGROUNDS;
  }
}
