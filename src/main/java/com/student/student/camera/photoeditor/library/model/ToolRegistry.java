/*
 * Holds the tool table as a static array of ToolInfo, each pairing a ToolType with a drawable icon
 * and a string label from the library's R class.
 */
package com.student.student.camera.photoeditor.library.model;

import com.photoeditor.library.core.resources.R;
import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;

/**
 * Editor tools with their icon and label resources, in display order.
 */
public final class ToolRegistry {
    /**
     * Twelve entries, from BORDERS at position 0 to TUTOR at 11; array position is the only
     * ordering, so inserting a tool shifts every later one.
     */
    static final ToolInfo[] tools = new ToolInfo[]{new ToolInfo(ToolType.BORDERS, R.drawable.orion_tool_ic_frames, R.string.feather_borders), new ToolInfo(ToolType.EFFECTS, R.drawable.orion_tool_ic_effects, R.string.feather_effects), new ToolInfo(ToolType.STICKERS, R.drawable.orion_tool_ic_stickers, R.string.feather_stickers), new ToolInfo(ToolType.TEXT, R.drawable.orion_tool_ic_text, R.string.feather_text), new ToolInfo(ToolType.BACKGROUND, R.drawable.orion_tool_ic_background, R.string.feather_background), new ToolInfo(ToolType.CROP, R.drawable.orion_tool_ic_crop, R.string.feather_crop), new ToolInfo(ToolType.ADJUST, R.drawable.orion_tool_ic_orientation, R.string.feather_adjust), new ToolInfo(ToolType.FEED_BACK, R.drawable.orion_tool_ic_feedback, R.string.feather_feedback), new ToolInfo(ToolType.RATE_APP, R.drawable.orion_tool_ic_rate, R.string.feather_rate), new ToolInfo(ToolType.MORE_FRAME, R.drawable.orion_ic_tool_more_frame, R.string.feather_more_frame), new ToolInfo(ToolType.OVER_LAY, R.drawable.orion_tool_ic_overlay, R.string.feather_overlay), new ToolInfo(ToolType.TUTOR, R.drawable.orion_tool_ic_tut, R.string.feather_tutor)};

    /**
     * Hands out the shared array itself, so a caller that writes into it changes the table for
     * every later caller.
     */
    public static ToolInfo[] getTools() {
        return tools;
    }
}
