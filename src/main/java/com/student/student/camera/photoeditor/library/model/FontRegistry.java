/*
 * Supplies font file paths, relative to the app's assets folder, in the form asset-based typeface
 * loading such as TypefaceCache.load takes. Unlike the other registries it keeps no shared state:
 * each call builds and returns a new list, so callers may sort or edit their copy freely.
 */
package com.student.student.camera.photoeditor.library.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class FontRegistry, a "static" container of the asset paths of the fonts.
 */
public final class FontRegistry {

    /**
     * Returns 40 paths in insertion order; entries are not deduplicated, so the same path can
     * appear more than once and the list size is not a count of distinct fonts.
     */
    public static List<String> getFontPaths() {
        List<String> FONT_PATHS = new ArrayList<String>();

        // Each string must match the asset file name exactly, including case and spaces, since
        // asset lookup is by exact path.
        FONT_PATHS.add("fonts/amazone.ttf");
        FONT_PATHS.add("fonts/brushsbi.ttf");
        FONT_PATHS.add("fonts/FiolexGirlVH.ttf");
        FONT_PATHS.add("fonts/GRGAREF.ttf");
        FONT_PATHS.add("fonts/Austie Bost Wibbly.ttf");
        FONT_PATHS.add("fonts/country.ttf");
        FONT_PATHS.add("fonts/CupiddeLocke.ttf");
        FONT_PATHS.add("fonts/Cute_Heart_Font.ttf");
        FONT_PATHS.add("fonts/Fatty Heart Filled.ttf");

        FONT_PATHS.add("fonts/Filxgirl.ttf");
        FONT_PATHS.add("fonts/halloween_borders.ttf");
        FONT_PATHS.add("fonts/Halls.ttf");
        FONT_PATHS.add("fonts/heartemboss.ttf");
        FONT_PATHS.add("fonts/heartfont.ttf");
        FONT_PATHS.add("fonts/hearts1.ttf");
        FONT_PATHS.add("fonts/HeyCutie.ttf");
        FONT_PATHS.add("fonts/Iloveyou.ttf");
        FONT_PATHS.add("fonts/juleslove.ttf");

        FONT_PATHS.add("fonts/KissMeQuick.ttf");
        FONT_PATHS.add("fonts/LINDL.ttf");
        FONT_PATHS.add("fonts/LoveLetters.ttf");
        FONT_PATHS.add("fonts/lovenessthree.ttf");
        FONT_PATHS.add("fonts/LovesAOE.ttf");
        FONT_PATHS.add("fonts/MiniHeartFont.ttf");
        FONT_PATHS.add("fonts/LovesAOE.ttf");
        FONT_PATHS.add("fonts/Paris in Love.ttf");

        FONT_PATHS.add("fonts/Roboto-Thin.ttf");
        FONT_PATHS.add("fonts/ROSEW.ttf");
        FONT_PATHS.add("fonts/Scary Halloween Font.ttf");
        FONT_PATHS.add("fonts/SweetLove.ttf");
        FONT_PATHS.add("fonts/times.ttf");
        FONT_PATHS.add("fonts/Times-New-Romance.ttf");
        FONT_PATHS.add("fonts/UVF Century 2.ttf");

        FONT_PATHS.add("fonts/UVF DartangnonStd.ttf");
        FONT_PATHS.add("fonts/UVF MussicaSwash.ttf");
        FONT_PATHS.add("fonts/UVF Porcelain.ttf");
        FONT_PATHS.add("fonts/UVF Quattrocento-Regular.ttf");
        FONT_PATHS.add("fonts/UVF SouciSansNF.ttf");
        FONT_PATHS.add("fonts/VanessasValentine.ttf");
        FONT_PATHS.add("fonts/victoria.ttf");
        return FONT_PATHS;
    }
}
