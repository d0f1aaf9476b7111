/*
 * Holds one tool bar entry.
 */
package com.student.student.camera.photoeditor.library.model;

import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;

/**
 * A tool of the tool bar: its type, icon drawable and label string.
 */
public final class ToolInfo {
    public ToolType type;
    public int icon;
    /**
     * A string resource id; EditorController.openTool sends it as arg1 of message 101.
     */
    public int label;

    public ToolInfo(ToolType type, int icon, int label) {
        this.type = type;
        this.icon = icon;
        this.label = label;
    }
}
