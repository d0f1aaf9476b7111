package com.student.student.camera.photoeditor.library.model;

import com.d.a.a.a.a_2.c;
import com.d.a.a.a.a_2.g;
import com.student.student.camera.photoeditor.library.tools.EditorTools.ToolType;

/**
 * Editor tools with their icon and label resources, in display order.
 */
public final class ToolRegistry {
    /**
     * The array order is the tool order, and each ToolType appears once.
     */
    static final ToolInfo[] tools = new ToolInfo[]{new ToolInfo(ToolType.BORDERS, c.orion_tool_ic_frames, g.feather_borders), new ToolInfo(ToolType.EFFECTS, c.orion_tool_ic_effects, g.feather_effects), new ToolInfo(ToolType.STICKERS, c.orion_tool_ic_stickers, g.feather_stickers), new ToolInfo(ToolType.TEXT, c.orion_tool_ic_text, g.feather_text), new ToolInfo(ToolType.BACKGROUND, c.orion_tool_ic_background, g.feather_background), new ToolInfo(ToolType.CROP, c.orion_tool_ic_crop, g.feather_crop), new ToolInfo(ToolType.ADJUST, c.orion_tool_ic_orientation, g.feather_adjust), new ToolInfo(ToolType.FEED_BACK, c.orion_tool_ic_feedback, g.feather_feedback), new ToolInfo(ToolType.RATE_APP, c.orion_tool_ic_rate, g.feather_rate), new ToolInfo(ToolType.MORE_FRAME, c.orion_ic_tool_more_frame, g.feather_more_frame), new ToolInfo(ToolType.OVER_LAY, c.orion_tool_ic_overlay, g.feather_overlay), new ToolInfo(ToolType.TUTOR, c.orion_tool_ic_tut, g.feather_tutor)};

    /**
     * This returns the shared array itself, so a caller that writes into it changes it for every
     * later caller.
     */
    public static ToolInfo[] getTools() {
        return tools;
    }
}
