/*
 * Reads the static registries the editor builds its panels from: tool bar entries bound into the
 * tool item layout, the themed and default sticker pack orders, each pack's sticker paths, and the
 * frame lists. Sticker packs are looked up by a 1-based index, and getStickerItems gives null past
 * the 35th. Expected counts come from StickerDimensions rather than literals, so changing a count
 * there moves the expected list sizes with it.
 */
package com.student.student.camera.photoeditor.library.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.orion.photoeditor.sdk.resources.R;
import com.selnedor.lib.PrefStore;
import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;
import com.student.student.camera.photoeditor.util.StateBitmapDrawable;
import com.student.student.camera.photoeditor.widget.OrionHighlightImageButton;
import com.student.student.camera.photoeditor.widget.stickers.StickerDimensions;
import com.student.student.camera.photoeditor.widget.stickers.ThemedStickerOrder;
import com.student.student.camera.photoeditor.widget.stickers.DefaultStickerOrder;
import com.student.student.camera.photoeditor.widget.stickers.StickerRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** The tool, sticker and frame registries as the editor reads them. */
@RunWith(RobolectricTestRunner.class)
public class RegistriesTest {

    /** The editor's tool bar order (BaseEditorActivity.loadCategoryNames). */
    static final List<ToolType> BAR = Arrays.asList(ToolType.BORDERS, ToolType.EFFECTS, ToolType.STICKERS,
            ToolType.TEXT, ToolType.OVER_LAY, ToolType.BACKGROUND, ToolType.ADJUST, ToolType.TUTOR,
            ToolType.RATE_APP, ToolType.MORE_FRAME, ToolType.FEED_BACK);

    /**
     * Binds each bar entry the way the editor does: inflate orion_tool_item, set the registry's
     * label and icon, then check a non-empty label, an icon wrapped as StateBitmapDrawable and a
     * badge hidden by default.
     */
    @Test
    public void toolBarItemsBindEachToolsIconAndLabel() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, ToolInfo> byName = new HashMap<String, ToolInfo>();
        for (ToolInfo tool : ToolRegistry.getTools()) {
            // Keyed by enum name, so if the registry held a tool type twice, the later entry would
            // replace the earlier one.
            byName.put(tool.type.name(), tool);
        }
        FrameLayout parent = new FrameLayout(context);
        for (ToolType type : BAR) {
            ToolInfo tool = byName.get(type.name());
            // Every type on the bar must be present in the registry; the type name is the failure
            // message.
            assertNotNull(type.name(), tool);
            View item = LayoutInflater.from(context).inflate(R.layout.orion_tool_item, parent, false);
            TextView label = item.findViewById(R.id.orion_tool_text);
            OrionHighlightImageButton icon = item.findViewById(R.id.orion_tool_image);
            label.setText(tool.label);
            icon.setImageResource(tool.icon);
            assertFalse(label.getText().toString().isEmpty());
            assertTrue(icon.getDrawable() instanceof StateBitmapDrawable);
            assertEquals(View.GONE, item.findViewById(R.id.orion_tool_badge).getVisibility());
        }
        assertEquals("Frames", context.getString(byName.get("BORDERS").label));
        assertEquals("Tutorial", context.getString(byName.get("TUTOR").label));
    }

    @Test
    public void everyPackOfBothOrdersHasItsOwnStickers() {
        PrefStore prefs = new PrefStore(RuntimeEnvironment.getApplication());
        for (String[] order : new String[][] { ThemedStickerOrder.get(), DefaultStickerOrder.get() }) {
            // Both orders must give 35 distinct packs whose categories follow the order array name
            // by name, none of them initialized yet.
            List<StickerEntry> packs = StickerPaths.loadInitialized(StickerRegistry.getStickers(), order, prefs);
            // Set size 35 means no pack occurs twice, as StickerEntry's equality judges it.
            assertEquals(35, new HashSet<StickerEntry>(packs).size());
            for (int i = 0; i < packs.size(); i++) {
                assertEquals(order[i], packs.get(i).category.name());
                assertFalse(packs.get(i).initialized);
            }
        }
        assertEquals("TROLL", ThemedStickerOrder.get()[0]);
        HashSet<String> folders = new HashSet<String>();
        for (StickerEntry pack : StickerRegistry.getStickers()) {
            List<String> items = StickerRegistry.getStickerItems(pack.index);
            assertFalse(pack.category.name(), items.isEmpty());
            String first = items.get(0);
            // The folder is the text before the last '/', for example "object/baby" for pack 1; a
            // second pack starting in the same folder makes add return false.
            assertTrue(first, folders.add(first.substring(0, first.lastIndexOf('/'))));
        }
    }

    @Test
    public void stickerPathsFollowTheirFoldersAndBounds() {
        List<String> baby = StickerRegistry.getStickerItems(1);
        // The baby pack holds babyCount - 1 items, and its file numbers start at 1.
        assertEquals(StickerDimensions.babyCount - 1, baby.size());
        assertEquals("object/baby/1.png", baby.get(0));
        // Index 36 is one past the 35 packs and gives null, not an empty list.
        assertEquals(null, StickerRegistry.getStickerItems(36));
        assertEquals("object/holiday/14.png", last(StickerRegistry.getStickerItems(27)));
        assertEquals("makeup/Toc/1.png", StickerRegistry.getStickerItems(9).get(0));
        assertEquals("halloween/halloween_sticker/so/1.png", StickerRegistry.getStickerItems(33).get(0));
        List<String> songoku = StickerRegistry.getStickerItems(23);
        assertEquals(StickerDimensions.characterFrameCount - 1, songoku.size());
        assertEquals("character/songoku/1.png", songoku.get(0));
        List<String> wedding = StickerRegistry.getStickerItems(32);
        assertEquals("love/wc/1.png", wedding.get(0));
        // The wedding pack joins two folders: loveWeddingCount items from love/wc, then other/we
        // starting at index loveWeddingCount.
        assertEquals("other/we/1.png", wedding.get(StickerDimensions.loveWeddingCount));
    }

    static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void frameListsHoldTheirRuns() {
        List<FrameEntry> primary = StickerListFactory.getPrimaryStickers();
        // There are 419 primary frames, each frameUrl built as "K/Fu/" + id + ".png".
        assertEquals(419, primary.size());
        List<Integer> ids = new ArrayList<Integer>();
        for (FrameEntry entry : primary) {
            ids.add(entry.frameId);
            assertEquals("K/Fu/" + entry.frameId + ".png", entry.frameUrl);
        }
        assertEquals(246, (int) ids.get(0));
        // Ids begin at 246, not 1, and the run leaves out 113 and 245.
        assertFalse(ids.contains(113) || ids.contains(245));
        assertEquals(190, StickerListFactory.getSeasonalStickers().size());
        List<FrameEntry> blur = FrameListFactory.getFrameItems();
        assertEquals("Blur/tBlur/b9.png", last(blur).thumbUrl);
        assertEquals("Fu/T/1.png", StickerListFactory.getOverlayStickers().get(0).thumbUrl);
    }
}
