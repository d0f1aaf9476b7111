/*
 * Drives each editor panel adapter (filters, frames, sticker packs and stickers, overlays,
 * backgrounds, fonts, tutorial) through getView and performClick, then checks what its rows show
 * and what its listener reports. Before each test, setUp clears BitmapCallback's memory cache and
 * starts a ContentServer, so every thumbnail load reaches the server and is recorded in
 * server.requests. tearDown stops the server and sets EditorConfig's static sourceMode and
 * frameMode back to 2 and 1; without that, a value one test changes would carry into the next.
 * Thumbnails arrive through the main looper, so tests that load them call waitFor until a row's
 * views settle. Every listener appends to the shared told list, and the tests compare that list to
 * the expected positions, paths or views.
 */
package com.student.student.camera.photoeditor.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.photoeditor.library.core.res.R;
import com.query.callback.BitmapCallback;
import com.selnedor.lib.PrefStore;
import com.student.student.camera.photoeditor.EditorPrefs;
import com.student.student.camera.photoeditor.library.model.BackgroundItem;
import com.student.student.camera.photoeditor.library.model.BackgroundRegistry;
import com.student.student.camera.photoeditor.library.model.FilterItem;
import com.student.student.camera.photoeditor.library.model.FilterRegistry;
import com.student.student.camera.photoeditor.library.model.FontRegistry;
import com.student.student.camera.photoeditor.library.model.FrameEntry;
import com.student.student.camera.photoeditor.library.model.StickerEntry;
import com.student.student.camera.photoeditor.library.model.StickerListFactory;
import com.student.student.camera.photoeditor.library.model.StickerPaths;
import com.student.student.camera.photoeditor.util.StateBitmapDrawable;
import com.student.student.camera.photoeditor.util.StickerKeys;
import com.student.student.camera.photoeditor.widget.config.EditorConfig;
import com.student.student.camera.photoeditor.widget.stickers.DefaultStickerOrder;
import com.student.student.camera.photoeditor.widget.stickers.StickerRegistry;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The editor's panels: each adapter bound to its registry's items, its layout and the content stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PanelAdaptersTest {

    /**
     * Prefix under which the server records album requests: ALBUM plus "PF/" plus a thumbnail path
     * for the packaged lists, or ALBUM plus the path alone in frameMode 2.
     */
    static final String ALBUM = "/albums/ae67/exampleuser0101/";

    Context context;
    FrameLayout parent;
    ContentServer server;
    /**
     * Filled in call order, so a test that reads told.get(1) depends on the earlier tap having
     * been recorded at index 0.
     */
    final List<Object> told = new ArrayList<Object>();

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        parent = new FrameLayout(context);
        // A bitmap left in the memory cache by an earlier test would be delivered without a
        // request, and the server.requests checks would then see an empty list.
        BitmapCallback.clearCache();
        server = ContentServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // frameModeTwoTakesThumbnailPathsFromTheAlbumRoot sets frameMode to 2; without this reset,
        // later frame tests would request from the album root and lose the "PF/" segment.
        EditorConfig.sourceMode = 2;
        EditorConfig.frameMode = 1;
    }

    /**
     * Checks the condition before each round and fails with "timed out" once 15 s have passed.
     * Each round idles the Robolectric main looper, so posted image deliveries run, then sleeps 20
     * ms to give the background fetch time to finish.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static int visibility(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void filterStripHighlightFollowsTheTappedItemAndTellsItsPosition() {
        // The filter registry yields 12 entries, and position 6 is the one labelled "B&W".
        FilterAdapter adapter = new FilterAdapter(context, Arrays.asList(FilterRegistry.getFilters()));
        adapter.setListener(position -> told.add(position));
        assertEquals(12, adapter.getCount());

        // Freshly built rows highlight only position 0, before any tap.
        View first = adapter.getView(0, null, parent);
        View bw = adapter.getView(6, null, parent);
        assertEquals(View.VISIBLE, visibility(first, R.id.orion_filter_hightlight));
        assertEquals(View.GONE, visibility(bw, R.id.orion_filter_hightlight));
        assertEquals("B&W", ((TextView) bw.findViewById(R.id.orion_filter_text)).getText().toString());
        assertTrue(((ImageView) bw.findViewById(R.id.orion_filter_image)).getDrawable() instanceof StateBitmapDrawable);

        // The tap reports the row's position, 6, not a filter object.
        bw.performClick();
        assertEquals(Arrays.asList((Object) 6), told);
        // the rows drawn again (recycled views) move the highlight from the first item to the tapped one
        adapter.getView(0, first, parent);
        adapter.getView(6, bw, parent);
        assertEquals(View.GONE, visibility(first, R.id.orion_filter_hightlight));
        assertEquals(View.VISIBLE, visibility(bw, R.id.orion_filter_hightlight));
    }

    @Test
    public void defaultFramesLoadTheirThumbnailsFromTheServerAndTellTheTap() throws Exception {
        // Only row 2 is built, so exactly one thumbnail request is expected.
        List<FrameEntry> frames = StickerListFactory.getPrimaryStickers();
        FrameAdapter adapter = new FrameAdapter(context, frames);
        adapter.setListener(position -> told.add(position));
        final View row = adapter.getView(2, null, parent);
        // These are read straight after getView, before the looper runs, so the load is still
        // pending and its progress bar and download placeholder are showing.
        assertEquals(View.VISIBLE, visibility(row, R.id.progressBarLoadFrame));
        assertEquals(View.VISIBLE, visibility(row, R.id.orion_frame_image_download));
        // The number button reads "3" for position 2.
        assertEquals("3", ((Button) row.findViewById(R.id.orion_frame_image_number)).getText().toString());

        // The download placeholder hides only when the load succeeds; the error icon stays GONE.
        waitFor(() -> visibility(row, R.id.orion_frame_image_download) == View.GONE);
        assertEquals(View.GONE, visibility(row, R.id.progressBarLoadFrame));
        assertEquals(View.GONE, visibility(row, R.id.orion_frame_image_error));
        assertTrue(((ImageView) row.findViewById(R.id.orion_frame_image)).getDrawable() instanceof StateBitmapDrawable);
        // For example, position 2 gives the request ALBUM + "PF/K/T/248.png".
        assertEquals(Arrays.asList(ALBUM + "PF/" + frames.get(2).thumbUrl), server.requests);
        assertEquals("K/T/248.png", frames.get(2).thumbUrl);

        row.performClick();
        assertEquals(Arrays.asList((Object) 2), told);
    }

    @Test
    public void aThumbnailTheServerLacksShowsTheErrorIcon() throws Exception {
        // The third argument is the thumbnail path, as
        // frameModeTwoTakesThumbnailPathsFromTheAlbumRoot shows; here the server has nothing at
        // that path.
        FrameAdapter adapter = new FrameAdapter(context, Arrays.asList(new FrameEntry(1, "x.png", "x/missing.txt")));
        final View row = adapter.getView(0, null, parent);
        waitFor(() -> visibility(row, R.id.orion_frame_image_error) == View.VISIBLE);
        // On failure the download placeholder stays visible beside the error icon, and no drawable
        // is set.
        assertEquals(View.VISIBLE, visibility(row, R.id.orion_frame_image_download));
        assertEquals(null, ((ImageView) row.findViewById(R.id.orion_frame_image)).getDrawable());
    }

    @Test
    public void frameModeTwoTakesThumbnailPathsFromTheAlbumRoot() throws Exception {
        // With frameMode 2 the thumbnail path is appended to ALBUM as is, with no "PF/" segment;
        // tearDown sets the mode back to 1.
        EditorConfig.frameMode = 2;
        FrameAdapter adapter = new FrameAdapter(context, Arrays.asList(new FrameEntry(1, "Blur/1.png", "Blur/tBlur/1.png")));
        final View row = adapter.getView(0, null, parent);
        waitFor(() -> visibility(row, R.id.orion_frame_image_download) == View.GONE);
        assertEquals(Arrays.asList(ALBUM + "Blur/tBlur/1.png"), server.requests);
    }

    @Test
    public void stickerPacksShowTheNewBadgeUntilSeenAndLoadTheirStickers() throws Exception {
        PrefStore prefs = new PrefStore(context);
        // Packs come back in DefaultStickerOrder, 35 of them, with BABY first and BUBBLE second.
        List<StickerEntry> packs = StickerPaths.loadInitialized(StickerRegistry.getStickers(),
                DefaultStickerOrder.get(), prefs);
        assertEquals(35, packs.size());
        assertEquals(StickerPaths.Category.BABY, packs.get(0).category);
        assertEquals(StickerPaths.Category.BUBBLE, packs.get(1).category);

        StickerPanelAdapter panel = new StickerPanelAdapter(context, packs);
        panel.setListener(position -> told.add(position));
        View row = panel.getView(1, null, parent);
        // Nothing has been marked seen yet, so pack 1 shows the new badge.
        assertEquals(View.VISIBLE, visibility(row, R.id.orion_sticker_badge_new));
        row.performClick();
        assertEquals(Arrays.asList((Object) 1), told);

        // the editor marks a tapped pack seen under NEW_STICKER_KEY + "_" + index; the next load reads it there
        prefs.putBoolean(StickerKeys.NEW_STICKER_KEY + "_" + packs.get(1).index, true);
        // The panel still holds the list it was built with, yet the checks expect the redrawn row
        // 1 to lose its badge while pack 0, never marked, keeps it.
        packs = StickerPaths.loadInitialized(StickerRegistry.getStickers(), DefaultStickerOrder.get(), prefs);
        assertEquals(View.GONE, visibility(panel.getView(1, row, parent), R.id.orion_sticker_badge_new));
        assertEquals(View.VISIBLE, visibility(panel.getView(0, null, parent), R.id.orion_sticker_badge_new));

        // The cell request is ALBUM + "PF/sticker/" + the item path, here other/bu/1.png for the
        // BUBBLE pack.
        StickerAdapter stickers = new StickerAdapter(context, StickerRegistry.getStickerItems(packs.get(1).index));
        stickers.setListener(image -> told.add(image));
        final View cell = stickers.getView(0, null, parent);
        waitFor(() -> visibility(cell, R.id.orion_sticker_image_download) == View.GONE);
        assertEquals(Arrays.asList(ALBUM + "PF/sticker/other/bu/1.png"), server.requests);
        cell.performClick();
        // The sticker listener is handed the cell's ImageView itself, not a position; index 0 of
        // told already holds the pack tap.
        assertSame(cell.findViewById(R.id.orion_sticker_image), told.get(1));
    }

    @Test
    public void overlaysLoadFromTheServerAndTellTheFullImagePath() throws Exception {
        // The first overlay's thumbnail Fu/T/1.png is fetched under "PF/", but a tap reports the
        // full image path Fu/Fu/1.png.
        OverlayAdapter adapter = new OverlayAdapter(context, StickerListFactory.getOverlayStickers());
        adapter.setListener(url -> told.add(url));
        final View row = adapter.getView(0, null, parent);
        waitFor(() -> visibility(row, R.id.orionOverlayImageDownload) == View.GONE);
        assertEquals(Arrays.asList(ALBUM + "PF/Fu/T/1.png"), server.requests);
        row.performClick();
        assertEquals(Arrays.asList((Object) "Fu/Fu/1.png"), told);
    }

    @Test
    public void backgroundsShowDrawablesAndColoursAndTellTheResource() {
        List<BackgroundItem> items = BackgroundRegistry.getBackgrounds();
        // Row 1 holds a drawable and the last row a colour, so both kinds of binding are covered.
        BackgroundAdapter adapter = new BackgroundAdapter(context, items);
        adapter.setListener(resId -> told.add(resId));
        View drawableRow = adapter.getView(1, null, parent);
        View colourRow = adapter.getView(items.size() - 1, null, parent);
        assertTrue(((ImageView) drawableRow.findViewById(R.id.orion_background_image)).getDrawable() instanceof StateBitmapDrawable);
        ColorDrawable colour = (ColorDrawable) ((ImageView) colourRow.findViewById(R.id.orion_background_image)).getDrawable();
        assertEquals(0xFFFFBB33, colour.getColor());
        colourRow.performClick();
        // A colour row reports its colour resource id, whose drawn value is 0xFFFFBB33.
        assertEquals(Arrays.asList((Object) R.color.holo_yellow_dark), told);
    }

    @Test
    public void fontsDrawTheEditorTextInEachAssetFont() {
        // Every font row takes the editor's static text and colour from EditorPrefs.
        EditorPrefs.text = "Hello";
        EditorPrefs.textColor = 0xFF112233;
        List<String> fonts = FontRegistry.getFontPaths();
        FontAdapter adapter = new FontAdapter(context, fonts);
        adapter.setListener(position -> told.add(position));
        for (int i = 0; i < fonts.size(); i++) {
            TextView label = adapter.getView(i, null, parent).findViewById(R.id.orion_text_font_textview);
            assertEquals("Hello", label.getText().toString());
            assertEquals(0xFF112233, label.getCurrentTextColor());
            // the asset fonts are monospaced, unlike the system default
            assertEquals(fonts.get(i), label.getPaint().measureText("iiii"), label.getPaint().measureText("WWWW"), 0.01f);
        }
        // Confirms the default typeface gives different widths for "iiii" and "WWWW", so the equal
        // widths above prove the asset font was applied.
        assertNotEquals(new TextView(context).getPaint().measureText("iiii"),
                new TextView(context).getPaint().measureText("WWWW"), 0.01f);
        // A tap on font row 4 reports position 4.
        adapter.getView(4, null, parent).performClick();
        assertEquals(Arrays.asList((Object) 4), told);
    }

    @Test
    public void tutorialImagesLoadFromTheirUrls() throws Exception {
        TutorAdapter adapter = new TutorAdapter(context, Arrays.asList("http://tutor.example/help/1.jpg"));
        final View row = adapter.getView(0, null, parent);
        waitFor(() -> visibility(row, R.id.orionOverlayImageDownload) == View.GONE);
        assertNotNull(((ImageView) row.findViewById(R.id.orionOverlayImage)).getDrawable());
        // Tutorial URLs are fetched as given, with no album prefix; the server records only their
        // path.
        assertEquals(Arrays.asList("/help/1.jpg"), server.requests);
    }
}
