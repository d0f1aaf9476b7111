/*
 * Lists the editor's tool types.
 */
package com.student.student.camera.photoeditor.library.tools;

/**
 * The editor's tools.
 */
public final class ToolSet {

    /**
     * The order matters: EditorController uses the ordinals of BORDERS to ADJUST as bottom-panel
     * indices.
     */
    public enum ToolType {
        BORDERS, EFFECTS, STICKERS, TEXT, OVER_LAY, BACKGROUND, ADJUST, TUTOR, RATE_APP, MORE_FRAME,
        FEED_BACK, CROP, FILE_PICKER
    }
}
