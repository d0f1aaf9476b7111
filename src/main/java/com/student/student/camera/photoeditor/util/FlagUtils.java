/*
 * True when every bit of flag is set, e.g. hasFlag(6, 2).
 */
package com.student.student.camera.photoeditor.util;

public final class FlagUtils {

  public static boolean hasFlag( int current, int flag ) {
    return ((current & flag) == flag);
  }

}
