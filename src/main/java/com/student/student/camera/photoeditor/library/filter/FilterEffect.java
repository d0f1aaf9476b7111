/*
 * Lists the photo filters in strip order.
 */
package com.student.student.camera.photoeditor.library.filter;

/**
 * The photo filters; the declaration order is the filter strip's order.
 */
public final class FilterEffect {

    public enum FilterType {
        /**
         * The ordinals, from ORIGINAL 0 to HDR 11, are the filter numbers
         * PhotoProcessing.filterPhoto passes on.
         */
        ORIGINAL, INSTAFIX, ANSEL, TESTINO, XPRO, RETRO, BACKNWHITE, SEPIA, CYANO, GEORGIA, SAHARA, HDR
    }
}
