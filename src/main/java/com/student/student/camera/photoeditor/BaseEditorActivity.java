/*
 * Runs a layered photo editor: each photo, frame, overlay, sticker or text image is an ImageView
 * stacked in canvasContainer, and a parallel list of ItemState entries drives the drag-sort layer
 * manager. setContentView triggers onContentChanged, which binds every view. onCreate then builds
 * the EditorController and starts loadDataAsync, which builds the tool, filter, frame, sticker,
 * font, background and overlay lists on a worker thread and posts each adapter setup back to the
 * UI thread. Tool choices go through the controller, which calls back into the listener methods
 * here. Orientation and filter work runs on AsyncTasks that lock the activity while they fill
 * editBitmap from the active layer. hasUnsavedChanges drives the changed indicator and the save
 * button.
 */
package com.student.student.camera.photoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.ironsource.mobilcore.MobileCore;
import com.orion.photoeditor.sdk.resources.R;
import com.query.ImageQuery;
import com.query.callback.BitmapCallback;
import com.query.callback.LoadStatus;
import com.selnedor.lib.AdConstants;
import com.selnedor.lib.AdsActivity;
import com.selnedor.lib.AdsLog;
import com.selnedor.lib.AppActions;
import com.selnedor.lib.AppManager;
import com.selnedor.lib.InterstitialAdListener;
import com.selnedor.lib.InterstitialShowTask;
import com.selnedor.lib.PrefStore;
import com.selnedor.lib.ads.AppPopupAds;
import com.selnedor.lib.config.ServerConfig;
import com.selnedor.lib.util.NetworkUtils;
import com.selnedor.lib.view.ProgressWheel;
import com.selnedor.lib.view.dslv.DragSortListView;
import com.student.student.camera.photoeditor.adapter.BackgroundAdapter;
import com.student.student.camera.photoeditor.adapter.FilterAdapter;
import com.student.student.camera.photoeditor.adapter.FontAdapter;
import com.student.student.camera.photoeditor.adapter.FrameAdapter;
import com.student.student.camera.photoeditor.adapter.LayerAdapter;
import com.student.student.camera.photoeditor.adapter.OverlayAdapter;
import com.student.student.camera.photoeditor.adapter.StickerAdapter;
import com.student.student.camera.photoeditor.adapter.StickerPanelAdapter;
import com.student.student.camera.photoeditor.util.StickerKeys;
import com.student.student.camera.photoeditor.helper.UriUtils;
import com.student.student.camera.photoeditor.imaging.BitmapTransforms;
import com.student.student.camera.photoeditor.library.model.BackgroundItem;
import com.student.student.camera.photoeditor.library.model.BackgroundRegistry;
import com.student.student.camera.photoeditor.library.model.FilterItem;
import com.student.student.camera.photoeditor.library.model.FilterRegistry;
import com.student.student.camera.photoeditor.library.model.FontRegistry;
import com.student.student.camera.photoeditor.library.model.FrameEntry;
import com.student.student.camera.photoeditor.library.model.FrameListFactory;
import com.student.student.camera.photoeditor.library.model.ItemState;
import com.student.student.camera.photoeditor.library.model.StickerListFactory;
import com.student.student.camera.photoeditor.library.model.StickerEntry;
import com.student.student.camera.photoeditor.library.model.StickerPaths;
import com.student.student.camera.photoeditor.library.model.StickerPaths.Category;
import com.student.student.camera.photoeditor.library.model.ToolInfo;
import com.student.student.camera.photoeditor.library.model.ToolRegistry;
import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;
import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.library.util.DeviceInfo;
import com.student.student.camera.photoeditor.library.util.StorageUtils;
import com.student.student.camera.photoeditor.library.util.UrlConfig;
import com.student.student.camera.photoeditor.library.util.UrlParts;
import com.student.student.camera.photoeditor.view.ScaleImageView;
import com.student.student.camera.photoeditor.view.popup.layer.LayerActionPopup;
import com.student.student.camera.photoeditor.widget.OrionBottomBarViewFlipper;
import com.student.student.camera.photoeditor.widget.OrionHighlightImageButton;
import com.student.student.camera.photoeditor.widget.OrionNavBarViewFlipper;
import com.student.student.camera.photoeditor.widget.config.EditorConfig;
import com.student.student.camera.photoeditor.widget.stickers.ThemedStickerOrder;
import com.student.student.camera.photoeditor.widget.stickers.StickerRegistry;
import com.student.student.camera.photoeditor.widget.stickers.DefaultStickerOrder;

import it.sephiroth.android.library.widget.HListView;

import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseEditorActivity extends AdsActivity implements FontAdapter.FontListener,
        OverlayAdapter.OverlayListener, StickerAdapter.StickerListener, LayerAdapter.LayerListener,
        BackgroundAdapter.BackgroundListener, FrameAdapter.FrameListener,
        StickerPanelAdapter.StickerPanelListener, FilterAdapter.OnFilterSelectedListener,
        EditorController.Listener,
        ScaleImageView.OnScaleImageChangeListener,
        LayerActionPopup.OnActionListener,
        OrionBottomBarViewFlipper.OnBottomBarItemClickListener,
        OrionNavBarViewFlipper.OnToolbarClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {

	/**
	 * Set by initConfig to the album URL plus the frame folder; onSelected(String) puts it in
	 * front of an overlay sticker path to form the download URL.
	 */
	public static String imageBaseUrl;
	/**
	 * Filled in onCreate from StorageUtils.getCacheDir().
	 */
	public static File cacheDir;
	/**
	 * Read through shouldShowTextHint, cleared by consumeTextHint, and set back to true whenever
	 * the text tool is deselected.
	 */
	private static boolean showTextHint = true;

	/**
	 * Index into layerEntries of the layer the list shows as selected; updateLayerSelection clamps
	 * it into range before using it.
	 */
	public static int currentLayer = 0;
	/**
	 * Index into layerEntries of the layer that layer actions and the orientation and filter tasks
	 * work on; onEditClicked sets it from the tapped row, and updateLayerSelection copies
	 * currentLayer into it.
	 */
	public static int activeLayer = 0;

	private ProgressBar topProgress;

	private Button applyButton;
	private Button doneButton;
	private Button tutorialButton;

	private OrionNavBarViewFlipper topNavBar;
	private ImageView changedIndicator;
	private OrionBottomBarViewFlipper bottomBar;
	private HListView toolsListView;
	private List<ToolInfo> toolItems;
	/**
	 * Created in onCreate with messageHandler; the click listeners bound in onContentChanged call
	 * it, so they only work once onCreate has run.
	 */
	EditorController controller;

	private ViewFlipper bottomContainerFlipper;
	private FilterAdapter filterAdapter;
	private HListView filterListView;
	private StickerPanelAdapter stickerAdapter;
	private HListView stickerListView;
	private RelativeLayout stickerGridContainer;
	private ImageButton closeStickerButton;
	private GridView stickerGridView;
	private StickerAdapter stickerItemAdapter;
	private HListView backgroundListView;
	private BackgroundAdapter backgroundAdapter;
	private ListView fontListView;
	private TextView textDemoLabel;
	private RelativeLayout textDemoContainer;
	private ImageButton closeTextDemoButton, textSizePlusButton,
			textSizeMinusButton, textColorButton, textAlignLeftButton,
			textAlignCenterButton, textAlignRightButton;
	private EditText textDemoInput;
	private Button textStyleNormalButton;

	private Button textStyleBoldButton;

	private Button textStyleItalicButton;

	private Button textStyleBoldItalicButton;

	private Button textFontButton;

	private Button textSizeButton;

	private Button textApplyButton, textCancelButton;
	private RelativeLayout overlayContainer;
	private GridView overlayGridView;
	private SeekBar overlayAlphaSeekBar;
	/**
	 * Assigned on the loader thread in loadDataAsync and read by setupOverlayAdapter, which runs
	 * from a later post to the UI thread.
	 */
	private List<FrameEntry> overlayItems;

	private SeekBar paddingSeekBar;

	private OverlayAdapter overlayAdapter;
	private HListView frameListView;
	private FrameAdapter frameAdapter;
	private FrameLayout canvasContainer;

	private ProgressWheel loaderWheel;

	private ToggleButton layerToggle;
	private DragSortListView layerListView;

	private LayerAdapter layerAdapter;

	/**
	 * The single overlay layer; each overlay pick reloads this same view, and it is added to the
	 * canvas only while EditorPrefs.overlayLoaded is false.
	 */
	ScaleImageView photoView;
	/**
	 * The single frame layer; each frame pick reloads this view, and it is added to the canvas
	 * only while EditorPrefs.frameLoaded is false.
	 */
	private ImageView frameView;

	private FontAdapter fontAdapter;

	Uri pickedImageUri;
	Uri launchImageUri;

	/**
	 * Working copy that cacheCurrentLayer fills for each task run; the orientation and filter
	 * tasks transform it, and recycleBitmaps frees it.
	 */
	Bitmap editBitmap;
	/**
	 * Copy of the latest orientation result. cacheCurrentLayer starts from it, so a second turn
	 * builds on the first.
	 */
	Bitmap backupBitmap;
	/**
	 * The layer view that the last task run read from; applyEffectResult, EffectTask and
	 * restoreEditingPhoto set their bitmaps on it.
	 */
	ImageView currentView;

	Context appContext;
	PrefStore prefs;
	TextView navTitleText;
	/**
	 * Copy of the active layer's bitmap before any edit; it is dropped when the active layer
	 * changes, and restoreEditingPhoto puts it back on the view when edits are discarded.
	 */
	Bitmap sourceBitmap;
	ImageQuery imageLoader;
	protected List<String> categoryNames;
	List<StickerEntry> stickerPacks;
	List<FrameEntry> frameItems;
	ImageButton pickGalleryButton;
	ImageButton pickCameraButton;
	List<BackgroundItem> backgroundItems;

	private List<String> stickerNames;

	AmbilWarnaDialog colorPicker;

	/**
	 * Created on the UI thread, so the runnables the loader thread posts here run there, one after
	 * another in the order they were posted.
	 */
	Handler uiHandler = new Handler();

	boolean hasUnsavedChanges = false;
	/**
	 * Set once a photo arrives through onPhotoLoaded; ToolAdapter reads it to choose the layer
	 * that the effects tool opens on.
	 */
	private boolean pendingSave = false;

	/**
	 * Entries are appended in the same order as their views are added to canvasContainer, so the
	 * last entry is the view drawn on top; moves and swaps here are paired with
	 * controller.moveLayer to keep both orders the same.
	 */
	private List<ItemState> layerEntries = new ArrayList<ItemState>();

	/**
	 * Next view id to hand out; it is post-incremented each time a layer view gets an id, so
	 * addLayerEntry recovers that id as layerIdCounter - 1.
	 */
	int layerIdCounter = 0;

	/**
	 * The stored ad level must exceed adMinLevel (2) to enable interstitials and banner mode 2,
	 * and exceed adHighLevel (3), on a screen at least 320 wide, to show the banner layout.
	 */
	int adMinLevel = 2;
	int adHighLevel = 3;

	/**
	 * Receives the controller's toolbar messages on the UI thread and passes what, arg1 and obj to
	 * handleToolbarState; ToolAdapter also posts its click work here.
	 */
	private Handler messageHandler = new Handler(new Handler.Callback() {
		@Override
		public final boolean handleMessage(Message msg) {
			handleToolbarState(msg.what, msg.arg1, msg.obj);
			return true;
		}
	});

	/**
	 * Called when a drag in the layer list ends, with the start and end row indexes.
	 */
	private DragSortListView.DropListener dropListener = new DragSortListView.DropListener() {
		@Override
		public final void drop(int from, int to) {
			try {
				// A drop on its own row only selects it; only a real move touches the list order
				// and the views.
				if (from == to && from != currentLayer) {
					currentLayer = from;
				} else if (from != to) {
					ItemState entryFrom = layerEntries.get(from);

					currentLayer = to;
					layerAdapter.notifyDataSetChanged();

					// Removing by object and then inserting at the target shifts the rows in
					// between: dragging row 0 to 2 in [A, B, C] gives [B, C, A].
					layerEntries.remove(entryFrom);
					layerEntries.add(to, entryFrom);

					// Moves the matching view in the canvas so the drawing order follows the list
					// order.
					controller.moveLayer(from, to);
					hasUnsavedChanges = true;
					updateSaveButton(hasUnsavedChanges);
				}
				updateLayerSelection();
				layerAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	/**
	 * Set when the user confirms leaving in dialog 5; onToolDeselected then restores the unedited
	 * photo for the effects and adjust tools, and clears the flag again.
	 */
	boolean layerDeleteAsked = false;

	/**
	 * The layer whose bitmap sourceBitmap holds; cacheCurrentLayer compares ids with it to notice
	 * a layer switch.
	 */
	ItemState selectedEntry = null;

	boolean effectApplied = false;

	/**
	 * True after an orientation turn or a filter above 0 has changed the active layer without
	 * being applied; back then shows dialog 5. Apply and any tool close clear it.
	 */
	boolean effectDirty = false;

	/**
	 * Pack index shown in the sticker grid, -1 before any; tapping the same pack again only shows
	 * the grid without rebuilding it.
	 */
	int stickerPanelIndex = -1;

	/**
	 * Shared match-parent layout params for the frame and overlay views when they are added to the
	 * canvas.
	 */
	ViewGroup.LayoutParams layerParams = new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT);

	/**
	 * Source mode (album or server) of the most recent loadFrame call; the load callback reads it
	 * to retry from the other source.
	 */
	int attemptSource = 0;

	/**
	 * Count of failed frame loads in a row; reset to 0 on success or once the retry limit shows
	 * the error image.
	 */
	int failCount = 0;

	static {
		// Loads the native library named photoeditor when the class is first initialised, before
		// any instance exists.
		System.loadLibrary("photoeditor");
	}

	/**
	 * Maps controller message codes to toolbar changes: 0 and 2 make it unclickable, 1 makes it
	 * clickable and opens it, 3 makes it clickable and closes it, 6 only opens it, 100 sets the
	 * title from obj as a CharSequence, 101 sets it from the string resource in arg, and 102 shows
	 * Apply when arg is not 0. Other codes do nothing.
	 */
	protected final void handleToolbarState(int msg, int arg, Object obj) {
		switch (msg) {
		case 0:
			topNavBar.setClickable(false);
			break;
		case 1:
			topNavBar.setClickable(true);
			topNavBar.open();
			break;
		case 2:
			topNavBar.setClickable(false);
			break;
		case 3:
			topNavBar.setClickable(true);
			topNavBar.close();
			break;
		case 6:
			topNavBar.open();
			break;
		case 100:
			topNavBar.setTitle((CharSequence) obj);
			break;
		case 101:
			topNavBar.setTitle(arg);
			break;
		case 102:
			topNavBar.setApplyVisible((arg != 0 ? true : false));
			break;
		default:
			break;
		}
	}

	/**
	 * setContentView must come first, because it triggers onContentChanged, which binds topNavBar,
	 * bottomBar, layerListView and the other fields used below.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_editor);

		// The activity itself serves as the context, which the dialogs built from appContext
		// require.
		appContext = this;
		DeviceInfo.init(appContext);
		// initConfig reads DeviceInfo sizes, so it must follow DeviceInfo.init.
		initConfig();

		prefs = new PrefStore(appContext);
		AppManager.init(appContext);
		// Fetches the popup-ad and app-list feeds and checks for a new version, all from the
		// configured server base URL; results come back through uiHandler.
		AppManager.fetchData(appContext, ServerConfig.baseUrl + "apps/popupAds.xml", ServerConfig.baseUrl + "apps/appLists.xml");
		AppManager.checkNewVersion(uiHandler, ServerConfig.baseUrl + "apps/newVersion.xml");
		AppPopupAds.start2(appContext, uiHandler);

		imageLoader = new ImageQuery(appContext);

		// The controller must exist before any bound button is clicked, since those listeners call
		// it directly.
		controller = new EditorController(this, messageHandler);

		topNavBar.setOnToolbarClickListener(this);
		bottomBar.setOnBottomBarItemClickListener(this);
		toolsListView = bottomBar.getToolsListView();

		// The adapter wraps layerEntries itself, so every change to that list must be followed by
		// notifyDataSetChanged.
		layerAdapter = new LayerAdapter(appContext, layerEntries);
		layerAdapter.setListener(this);
		layerListView.setAdapter(layerAdapter);
		layerListView.setDropListener(dropListener);

		frameView = new ImageView(appContext);
		// These params are replaced by layerParams when frameView and photoView are later added to
		// the canvas with addView.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				android.view.ViewGroup.LayoutParams.MATCH_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		frameView.setLayoutParams(layoutParams);
		frameView.setScaleType(ImageView.ScaleType.FIT_START);

		photoView = new ScaleImageView(appContext);
		photoView.setLayoutParams(layoutParams);
		// MATRIX scaling lets the ScaleImageView place the image itself and report changes to this
		// activity.
		photoView.setScaleType(ImageView.ScaleType.MATRIX);
		photoView.setOnScaleImageChangeListener(this);

		pickCameraButton = (ImageButton) findViewById(R.id.orion_pick_camera);
		pickGalleryButton = (ImageButton) findViewById(R.id.orion_pick_gallery);

		// The capture intent carries no output file, so the camera returns its picture as a bitmap
		// in the "data" extra; onActivityResult handles request code 1.
		pickCameraButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					Intent cameraIntent = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					startActivityForResult(cameraIntent, 1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The picker panel is hidden even when starting the camera threw.
				findViewById(R.id.pick_image).setVisibility(View.GONE);
			}
		});
		pickGalleryButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pickImageFromGallery();

				findViewById(R.id.pick_image).setVisibility(View.GONE);
			}
		});
		findViewById(R.id.orion_pick_back).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						BaseEditorActivity.this.finish();
					}
				});
		// The URL option only hides the picker panel.
		findViewById(R.id.orion_pick_url).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View arg0) {
						findViewById(R.id.pick_image).setVisibility(View.GONE);
					}
				});
		// Adapters are attached later, from the loader thread's posts, so the lists stay empty for
		// a moment after onCreate returns.
		this.loadDataAsync();
		cacheDir = StorageUtils.getCacheDir();
		// Starts with nothing changed, so the changed indicator is hidden and save is disabled.
		updateSaveButton(hasUnsavedChanges);
		Intent intent = getIntent();
		// The launch intent's data URI is handed to loadImage as it is, and the borders tool opens
		// first in every case.
		if (intent != null) {
			launchImageUri = intent.getData();
			controller.loadImage(launchImageUri);
			controller.openTool(new ToolInfo(ToolType.BORDERS,
					R.drawable.orion_tool_ic_frames,
					R.string.feather_borders));
		}

		// Initialises the second ad SDK, which showInterstitial falls back to when no interstitial
		// is shown.
		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH", MobileCore.LOG_TYPE.DEBUG,
				MobileCore.AD_UNITS.INTERSTITIAL);

	}

	/**
	 * Fills UrlConfig and imageBaseUrl from ServerConfig, DeviceInfo sizes and EditorConfig parts.
	 * stickerPath is frameFolder, a separator, stickerFolder and a separator, so with "/" it reads
	 * PF/sticker/. albumUrl joins the scheme, the three host parts, then the albums folder, cache
	 * key and suffix, each after a separator.
	 */
	public static void initConfig() {
		UrlConfig.hostPrefix = "i958";
		UrlConfig.hostName = "photobucket";
		UrlConfig.hostSuffix = ".com";
		UrlConfig.primaryImageUrl = ServerConfig.baseUrl + ServerConfig.imagePath + DeviceInfo.primarySize;
		UrlConfig.secondaryImageUrl = ServerConfig.baseUrl + ServerConfig.imagePath + DeviceInfo.secondarySize;
		UrlConfig.mediumImageUrl = ServerConfig.baseUrl + ServerConfig.imagePath + "medium";

		UrlConfig.albumUrl = UrlParts.scheme + UrlConfig.hostPrefix + "."
				+ UrlConfig.hostName + UrlConfig.hostSuffix + AssetPaths.separator
				+ EditorConfig.albumsFolder
				+ AssetPaths.separator + EditorConfig.cacheKey
				+ AssetPaths.separator + EditorConfig.suffix
				+ AssetPaths.separator;

		UrlConfig.frameFolder = "PF";
		UrlConfig.stickerFolder = "sticker";

		UrlConfig.stickerPath = UrlConfig.frameFolder + AssetPaths.separator + UrlConfig.stickerFolder
				+ AssetPaths.separator;

		imageBaseUrl = UrlConfig.albumUrl
				+ UrlConfig.frameFolder + AssetPaths.separator;

	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		topNavBar = (OrionNavBarViewFlipper) findViewById(R.id.orion_navbar_top);
		topNavBar.setClickable(true);
		changedIndicator = (ImageView) findViewById(R.id.orion_nav_changed);
		topProgress = (ProgressBar) findViewById(R.id.navbar_progress2);

		applyButton = (Button) findViewById(R.id.navbar_buttonApply);
		doneButton = (Button) findViewById(R.id.navbar_button_done);
		tutorialButton = (Button) findViewById(R.id.navbar_tut);
		navTitleText = (TextView) findViewById(R.id.navbar_text2);
		// Done stays hidden until addLayerEntry sees more than one layer.
		doneButton.setVisibility(View.INVISIBLE);
		doneButton.setEnabled(false);
		doneButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				controller.done();

			}
		});
		tutorialButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				controller.showTutorial();

			}
		});
		// Apply first turns the text preview into a layer when the text tool is open, then closes
		// the tool and keeps the edit. Clearing effectDirty stops back from asking dialog 5 about
		// it.
		applyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (controller.currentTool != null
							&& controller.currentTool.type == ToolType.TEXT) {
						applyTextLayer();
					}

					controller.closeTool();
					topNavBar.close();
					hasUnsavedChanges = true;
					effectDirty = false;
					updateSaveButton(hasUnsavedChanges);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});

		bottomBar = (OrionBottomBarViewFlipper) findViewById(R.id.orion_bottombar);
		// Starts on the bottom bar's child 1 and the tool container's child 0.
		bottomBar.setDisplayedChild(1);
		bottomContainerFlipper = (ViewFlipper) findViewById(R.id.orion_bottom_container_fliper);
		bottomContainerFlipper.setDisplayedChild(0);
		canvasContainer = (FrameLayout) findViewById(R.id.main_container);

		paddingSeekBar = (SeekBar) findViewById(R.id.orion_background_padding);

		loaderWheel = (ProgressWheel) findViewById(R.id.progressBarMainLoader);
		loaderWheel.setVisibility(View.GONE);

		layerToggle = (ToggleButton) findViewById(R.id.toggleLayerManager);
		layerListView = (DragSortListView) findViewById(R.id.layerManager);

		filterListView = (HListView) findViewById(R.id.orion_filter_listview);
		frameListView = (HListView) findViewById(R.id.orion_frame_listview);
		stickerListView = (HListView) findViewById(R.id.orion_sticker_listview);

		stickerGridContainer = (RelativeLayout) findViewById(R.id.orion_sticker_grid_container);
		closeStickerButton = (ImageButton) findViewById(R.id.orion_close_sticker_gridview);
		stickerGridView = (GridView) findViewById(R.id.orion_sticker_gridview);

		textDemoContainer = (RelativeLayout) findViewById(R.id.orion_text_demo_container);
		closeTextDemoButton = (ImageButton) findViewById(R.id.orion_close_text_demo);
		textDemoLabel = (TextView) findViewById(R.id.orion_text_label_demo);
		textStyleNormalButton = (Button) findViewById(R.id.orion_text_style_n);
		textStyleBoldButton = (Button) findViewById(R.id.orion_text_style_b);
		textStyleItalicButton = (Button) findViewById(R.id.orion_text_style_i);
		textStyleBoldItalicButton = (Button) findViewById(R.id.orion_text_style_ib);
		textFontButton = (Button) findViewById(R.id.orion_text_style_font);
		textSizeButton = (Button) findViewById(R.id.orion_text_size);

		textSizePlusButton = (ImageButton) findViewById(R.id.orion_text_size_plus);
		textSizeMinusButton = (ImageButton) findViewById(R.id.orion_text_size_minus);
		textColorButton = (ImageButton) findViewById(R.id.orion_text_style_color);
		textAlignLeftButton = (ImageButton) findViewById(R.id.orion_text_alig_left);
		textAlignCenterButton = (ImageButton) findViewById(R.id.orion_text_alig_center);
		textAlignRightButton = (ImageButton) findViewById(R.id.orion_text_alig_right);
		textApplyButton = (Button) findViewById(R.id.orion_text_apply);
		textCancelButton = (Button) findViewById(R.id.orion_text_cancel);
		textDemoInput = (EditText) findViewById(R.id.orion_text_demo_input);

		backgroundListView = (HListView) findViewById(R.id.orion_background_listview);

		overlayContainer = (RelativeLayout) findViewById(R.id.orion_overlay_grid_container);
		overlayGridView = (GridView) findViewById(R.id.orion_overlay_gridview);
		overlayAlphaSeekBar = (SeekBar) findViewById(R.id.orion_overlay_alpha_seekbar);
		overlayContainer.setVisibility(View.GONE);
		overlayContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				overlayContainer.setVisibility(View.GONE);
			}
		});
		// Progress is a percentage; applyOverlayAlpha stores it and divides by 100 for the view
		// alpha.
		overlayAlphaSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public final void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public final void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public final void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				applyOverlayAlpha(progress);
			}
		});
		// Progress is applied in pixels as equal padding on all four sides of the canvas;
		// replaceAllLayers resets it to 0.
		paddingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public final void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public final void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public final void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				canvasContainer.setPadding(progress, progress, progress,
						progress);
			}
		});
		textDemoContainer.setVisibility(View.GONE);

		closeTextDemoButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				textDemoContainer.setVisibility(View.GONE);

			}
		});

		textDemoLabel.setText(R.string.app_name);

		// Normal derives a plain typeface from the current one, while the other three pass the
		// current typeface and a style to setTypeface; each records the chosen style in
		// EditorPrefs.textStyle.
		textStyleNormalButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					textDemoLabel.setTypeface(
							Typeface.create(textDemoLabel.getTypeface(), Typeface.NORMAL));
					EditorPrefs.textStyle = Typeface.NORMAL;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		textStyleBoldButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					textDemoLabel.setTypeface(
							textDemoLabel.getTypeface(), Typeface.BOLD);
					EditorPrefs.textStyle = Typeface.BOLD;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		textStyleItalicButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					textDemoLabel.setTypeface(
							textDemoLabel.getTypeface(), Typeface.ITALIC);
					EditorPrefs.textStyle = Typeface.ITALIC;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		textStyleBoldItalicButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					textDemoLabel.setTypeface(
							textDemoLabel.getTypeface(),
							Typeface.BOLD_ITALIC);
					EditorPrefs.textStyle = Typeface.BOLD_ITALIC;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});
		textAlignLeftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				textDemoLabel.setGravity(Gravity.LEFT);
			}
		});
		textAlignCenterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				textDemoLabel.setGravity(Gravity.CENTER);
			}
		});
		textAlignRightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				textDemoLabel.setGravity(Gravity.RIGHT);
			}
		});

		textSizeButton.setText("Font Size:" + EditorPrefs.fontSize);

		textDemoLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,
				EditorPrefs.fontSize);
		// The size stays within 5 to 100 sp: minus acts only above 5 and plus only below 100, so
		// at 100 a plus tap changes nothing.
		textSizeMinusButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (EditorPrefs.fontSize > 5) {
						EditorPrefs.fontSize--;
						textDemoLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,
								EditorPrefs.fontSize);
						textSizeButton.setText("Font Size: "
								+ EditorPrefs.fontSize);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		textSizePlusButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					if (EditorPrefs.fontSize < 100) {
						EditorPrefs.fontSize++;
						textDemoLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,
								EditorPrefs.fontSize);
						textSizeButton.setText("Font Size: "
								+ EditorPrefs.fontSize);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Only non-empty text is copied, so clearing the input leaves the last non-empty text on
		// the label and in EditorPrefs.text.
		textDemoInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					textDemoLabel.setText(s.toString());
					EditorPrefs.text = s.toString();
				}
			}
		});

		fontListView = (ListView) findViewById(R.id.orion_text_demo_font_list);

		textFontButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				fontListView.setVisibility(View.VISIBLE);
			}
		});

		textCancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					controller.closeTool();
					textDemoContainer.setVisibility(View.GONE);
					textDemoLabel.setDrawingCacheEnabled(false);
					hideKeyboard(BaseEditorActivity.this);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		});

		textApplyButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				applyTextLayer();
			}
		});

		// The picker starts on yellow; onOk applies the chosen color to the label and stores it.
		colorPicker = new AmbilWarnaDialog(this, Color.YELLOW, true, this);
		textColorButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				colorPicker.show();
			}
		});

		// Checked means hidden: updateLayerManager sets the toggle to the opposite of the list's
		// visibility, so toggle and list stay in step.
		layerToggle.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
			@Override
			public final void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				updateLayerManager(!isChecked);
			}
		});

		// Renders and saves the canvas, then shows the result. Share works only when a file was
		// written. The changed flag is cleared when a file was written, even if the dialog fails.
		findViewById(R.id.orion_nav_save_photo).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final Bitmap bitmap = EditorController.renderBitmap(controller.getCanvasView());
				final File file = controller.saveBitmap(bitmap);
				try {
					// The dialog is built on controller.activity cast to a Context, and it shows
					// an interstitial once it is up.
					Dialog dialog = new Dialog((Context) controller.activity, R.style.DialogSlideAnim);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.orion_dialog_result_view);
					((ImageView) dialog.findViewById(R.id.orion_dialog_image_result))
							.setImageBitmap(bitmap);
					dialog.findViewById(R.id.orion_dialog_btn_share).setOnClickListener(
							new OnClickListener() {
								@Override
								public void onClick(View view) {
									if (file != null) {
										Intent share = new Intent(Intent.ACTION_SEND);
										share.setType("image/*");
										share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
										startActivity(Intent.createChooser(share,
												getString(R.string.app_name)));
									}
								}
							});
					dialog.show();
					controller.activity.showInterstitial();
				} catch (Exception e) {
					e.printStackTrace();
				}
				hasUnsavedChanges = file == null;
				updateSaveButton(hasUnsavedChanges);
			}
		});

		// The file picker tool opens only while the bottom bar is closed.
		findViewById(R.id.orion_nav_add_photo).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!bottomBar.isOpen()) {
					controller.openTool(new ToolInfo(ToolType.FILE_PICKER, R.drawable.orion_tool_ic_frames, R.string.feather_borders));
				}
			}
		});
		closeStickerButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				stickerGridContainer.setVisibility(View.GONE);
			}
		});
		stickerGridContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				stickerGridContainer.setVisibility(View.GONE);
			}
		});

		// Orientation codes passed to BitmapTransforms.orient: 3 for rotate left, 4 for rotate
		// right, 2 for horizontal flip and 1 for vertical flip; each click starts its own
		// OrientationTask.
		findViewById(R.id.orion_orient_rot_left).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Integer[] indices = { 3 };
						BaseEditorActivity.OrientationTask task;
						task = new BaseEditorActivity.OrientationTask(BaseEditorActivity.this);
						task.execute(indices);
					}
				});
		findViewById(R.id.orion_orient_rot_right).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Integer[] indices = { 4 };
						BaseEditorActivity.OrientationTask task;
						task = new BaseEditorActivity.OrientationTask(BaseEditorActivity.this);
						task.execute(indices);
					}
				});
		findViewById(R.id.orion_orient_flip_hor).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Integer[] indices = { 2 };
						BaseEditorActivity.OrientationTask task;
						task = new BaseEditorActivity.OrientationTask(BaseEditorActivity.this);
						task.execute(indices);
					}
				});
		findViewById(R.id.orion_orient_flip_ver).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						Integer[] indices = { 1 };
						BaseEditorActivity.OrientationTask task;
						task = new BaseEditorActivity.OrientationTask(BaseEditorActivity.this);
						task.execute(indices);
					}
				});
		// The first frame loads from the server; onFrameSelected reads this value for it.
		EditorConstants.frameSource = EditorConstants.sourceServer;
	}

	/**
	 * Renders the demo text label into a bitmap and adds it as a new layer.
	 */
	private void applyTextLayer() {
		try {
			// The drawing cache must be enabled and built before getDrawingCache returns a bitmap.
			// It is copied because disabling the cache below discards it, and the copy becomes a
			// type 2 layer.
			textDemoLabel.setDrawingCacheEnabled(true);
			textDemoLabel.buildDrawingCache();
			addImageLayer(
							textDemoLabel
									.getDrawingCache()
									.copy(textDemoLabel
											.getDrawingCache()
											.getConfig(),
											true), 2);
			controller.closeTool();
			textDemoContainer.setVisibility(View.GONE);
			textDemoLabel.setDrawingCacheEnabled(false);
			hideKeyboard(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Registers a view that is already on the canvas as the newest, topmost layer and selects it.
	 */
	private void addLayerEntry(View view, int p_type) {
		try {
			ItemState entry = new ItemState();
			// The caller has just given the view layerIdCounter++, so subtracting 1 yields that
			// same id.
			entry.id = layerIdCounter - 1;
			entry.type = p_type;
			entry.view = view;

			layerEntries.add(entry);
			// Both indexes point at the new last entry, so later layer actions affect the layer
			// just added.
			currentLayer = layerEntries.size() - 1;
			layerAdapter.notifyDataSetChanged();
			activeLayer = currentLayer;

			// Done is offered only once there are two or more layers; with just the first photo it
			// stays hidden.
			if (layerEntries != null && layerEntries.size() > 1) {
				doneButton.setVisibility(View.VISIBLE);
				doneButton.setEnabled(true);
			} else {
				doneButton.setVisibility(View.INVISIBLE);
				doneButton.setEnabled(false);
			}

			// Adding any layer shows the layer list.
			updateLayerManager(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Puts a bitmap on the canvas as a new top layer. Callers pass type 0 for photos, 2 for text
	 * and sticker images; frames use 1 and overlays 4 through addLayerEntry directly.
	 */
	private void addImageLayer(Bitmap p_bmp, int p_type) {
		try {
			// Each layer is a fresh ScaleImageView with the next free id, so the id stored by
			// addLayerEntry matches.
			ScaleImageView newLayer = new ScaleImageView(getApplicationContext());
			newLayer.setScaleType(ImageView.ScaleType.MATRIX);
			newLayer.setId(layerIdCounter++);
			newLayer.setImageBitmap(p_bmp);

			newLayer.setOnScaleImageChangeListener(this);

			ViewGroup.LayoutParams
					lp = new ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);

			canvasContainer.addView(newLayer, lp);

			addLayerEntry(newLayer, p_type);

			hasUnsavedChanges = true;
			updateSaveButton(hasUnsavedChanges);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Disables every layer view and enables only the selected one. With 3 layers, a currentLayer
	 * of 5 becomes 2 and -1 becomes 0. With no layers nothing is enabled and both indexes stay as
	 * they are.
	 */
	private synchronized void updateLayerSelection() {
		try {
			for (ItemState entry : layerEntries) {
				entry.view.setEnabled(false);
			}

			if (layerEntries.size() > 0) {
				// keep the index inside the list
				if (currentLayer >= layerEntries.size()) {
					currentLayer = layerEntries.size() - 1;
				}
				if (currentLayer < 0) {
					currentLayer = 0;
				}

				// select current layer
				layerEntries.get(currentLayer).view.setEnabled(true);

				activeLayer = currentLayer;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The controller's undo and redo requests only open or close the top toolbar.
	 */
	@Override
	public final void onUndoRequested() {
		topNavBar.open();
	}

	@Override
	public final void onRedoRequested() {
		topNavBar.close();
	}

	/**
	 * Picks the frame list that belongs to the current build flavor.
	 */
	private void loadFrameItems() {
		if (EditorConstants.flavor != 1) {
			if (EditorConstants.flavor == 2) {
				// Flavor 2 builds frameCount entries where frame i is framesBase + i + ".png" and
				// its thumbnail sits one folder deeper under tBlurPart; i = 3 gives framesBase +
				// "3.png". Flavor 1 and any unlisted flavor end at getPrimaryStickers below.
				List<FrameEntry> list = new ArrayList<FrameEntry>();
				String framesBase = EditorConfig.blurPart + AssetPaths.separator;
				String thumbsBase = framesBase + EditorConfig.tBlurPart + AssetPaths.separator;
				for (int i = 0; i < EditorConfig.frameCount; i++) {
					list.add(new FrameEntry(i, framesBase + i + ".png", thumbsBase + i + ".png"));
				}
				frameItems = list;
				return;
			}
			if (EditorConstants.flavor == 4) {
				frameItems = StickerListFactory.getIconStickers();
				return;
			}
			if (EditorConstants.flavor == 18) {
				frameItems = StickerListFactory.getAnimatedStickers();
				return;
			}
			if (EditorConstants.flavor == 11) {
				frameItems = StickerListFactory.getCoreStickers();
				return;
			}
			if (EditorConstants.flavor == 15) {
				frameItems = StickerListFactory.getTextStickers();
				return;
			}
			if (EditorConstants.flavor == 19) {
				frameItems = StickerListFactory.getSeasonalStickers();
				return;
			}
			if (EditorConstants.flavor == 8) {
				frameItems = StickerListFactory.getFrameStickers();
				return;
			}
			if (EditorConstants.flavor == 20) {
				frameItems = FrameListFactory.getFrameItems();
				return;
			}
		}
		frameItems = StickerListFactory.getPrimaryStickers();
	}

	/**
	 * Builds every panel list on a new thread and posts each adapter setup to uiHandler right
	 * after its list is ready, so adapters attach in this order: tools, filters, frames, sticker
	 * packs, sticker grid, fonts, backgrounds, then ads and overlays.
	 */
	private synchronized void loadDataAsync() {

		try {
			new Thread(new Runnable() {
				@Override
				public void run() {

					// Builds the tool list off the UI thread; setToolItems then attaches it on the
					// UI thread.
					final List<ToolInfo> list = loadCategoryNames();
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							setToolItems(list);
						}
					});

					final List<FilterItem> list2 = loadFilterItems();
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							setupFilterAdapter(list2);
						}
					});

					loadFrameItems();
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							setupFrameAdapter();
						}
					});

					List<StickerEntry> packs = StickerRegistry.getStickers();
					// sticker categories are ordered per build flavor
					String[] order = DefaultStickerOrder.get();
					// Flavor 1 and unlisted flavors keep DefaultStickerOrder. Flavor 5 uses a list
					// starting with HALLOWEEN_SO, 4 one starting with WEDDING, 15 one starting
					// with MAKEUP_HAT, 11 and 18 ThemedStickerOrder, and 2 and 19 a list starting
					// with NOEN_STICKER.
					if (EditorConstants.flavor == 1) {
						order = DefaultStickerOrder.get();
					} else if (EditorConstants.flavor == 5) {
						order = new String[]{Category.HALLOWEEN_SO.name(), Category.HALLOWEEN_STICKER.name(),
								Category.HALLOWEEN_BI_NGO.name(), Category.NOEN_STICKER.name(), Category.NOEN_TREE.name(),
								Category.NOEN_OLD_MEN.name(), Category.NOEN_SNOW_MEN.name(), Category.MAKEUP_HAT.name(),
								Category.MAKEUP_TOC.name(), Category.MAKEUP_GLASS.name(), Category.MAKEUP_RAU.name(),
								Category.EMOTION_1.name(), Category.EMOTION_FUN.name(), Category.EMOTION_2.name(),
								Category.EMOTION_3.name(), Category.EMOTION_4.name(), Category.OTHER_OBJECT_1.name(),
								Category.OTHER_OBJECT_2.name(), Category.LOVE_STICKER.name(), Category.LOVE_HEART.name(),
								Category.LOVE_LIP.name(), Category.TROLL.name(), Category.BABY.name(), Category.BUBBLE.name(),
								Category.BIRTHDAY.name(), Category.CHARACTER.name(), Category.OTHER_OBJECT_4.name(),
								Category.HOLIDAY.name(), Category.ICE.name(), Category.FOOD.name(), Category.FOOTBALL.name(),
								Category.COMIC.name(), Category.WEDDING.name(), Category.WEATHER.name(),
								Category.OTHER_OBJECT_3.name()};
					} else if (EditorConstants.flavor != 2
							&& EditorConstants.flavor != 19) {
						if (EditorConstants.flavor == 4) {
							order = new String[]{Category.WEDDING.name(), Category.BUBBLE.name(), Category.BIRTHDAY.name(),
									Category.LOVE_STICKER.name(), Category.LOVE_HEART.name(), Category.LOVE_LIP.name(),
									Category.OTHER_OBJECT_1.name(), Category.OTHER_OBJECT_2.name(), Category.MAKEUP_HAT.name(),
									Category.MAKEUP_TOC.name(), Category.MAKEUP_GLASS.name(), Category.MAKEUP_RAU.name(),
									Category.HOLIDAY.name(), Category.ICE.name(), Category.FOOD.name(), Category.EMOTION_1.name(),
									Category.EMOTION_FUN.name(), Category.EMOTION_2.name(), Category.EMOTION_3.name(),
									Category.EMOTION_4.name(), Category.TROLL.name(), Category.NOEN_STICKER.name(),
									Category.NOEN_TREE.name(), Category.NOEN_OLD_MEN.name(), Category.NOEN_SNOW_MEN.name(),
									Category.CHARACTER.name(), Category.HALLOWEEN_STICKER.name(),
									Category.HALLOWEEN_BI_NGO.name(), Category.OTHER_OBJECT_4.name(), Category.FOOTBALL.name(),
									Category.COMIC.name(), Category.BABY.name(), Category.HALLOWEEN_SO.name(),
									Category.WEATHER.name(), Category.OTHER_OBJECT_3.name()};
						} else if (EditorConstants.flavor == 18) {
							order = ThemedStickerOrder.get();
						} else if (EditorConstants.flavor == 11) {
							order = ThemedStickerOrder.get();
						} else if (EditorConstants.flavor == 18) {
							order = ThemedStickerOrder.get();
						} else if (EditorConstants.flavor == 15) {
							order = new String[]{Category.MAKEUP_HAT.name(), Category.MAKEUP_TOC.name(),
									Category.MAKEUP_GLASS.name(), Category.MAKEUP_RAU.name(), Category.OTHER_OBJECT_1.name(),
									Category.OTHER_OBJECT_2.name(), Category.TROLL.name(), Category.COMIC.name(),
									Category.EMOTION_1.name(), Category.EMOTION_FUN.name(), Category.EMOTION_2.name(),
									Category.EMOTION_3.name(), Category.EMOTION_4.name(), Category.HALLOWEEN_STICKER.name(),
									Category.HALLOWEEN_BI_NGO.name(), Category.HALLOWEEN_SO.name(), Category.LOVE_STICKER.name(),
									Category.LOVE_HEART.name(), Category.LOVE_LIP.name(), Category.HOLIDAY.name(),
									Category.ICE.name(), Category.FOOD.name(), Category.BIRTHDAY.name(), Category.BUBBLE.name(),
									Category.NOEN_STICKER.name(), Category.NOEN_TREE.name(), Category.NOEN_OLD_MEN.name(),
									Category.NOEN_SNOW_MEN.name(), Category.CHARACTER.name(), Category.OTHER_OBJECT_4.name(),
									Category.FOOTBALL.name(), Category.BABY.name(), Category.WEDDING.name(),
									Category.WEATHER.name(), Category.OTHER_OBJECT_3.name()};
						}
					} else {
						order = new String[]{Category.NOEN_STICKER.name(), Category.NOEN_TREE.name(), Category.NOEN_OLD_MEN.name(),
								Category.NOEN_SNOW_MEN.name(), Category.BUBBLE.name(), Category.BIRTHDAY.name(),
								Category.OTHER_OBJECT_1.name(), Category.OTHER_OBJECT_2.name(), Category.LOVE_STICKER.name(),
								Category.LOVE_HEART.name(), Category.LOVE_LIP.name(), Category.MAKEUP_HAT.name(),
								Category.MAKEUP_TOC.name(), Category.MAKEUP_GLASS.name(), Category.MAKEUP_RAU.name(),
								Category.HOLIDAY.name(), Category.ICE.name(), Category.FOOD.name(), Category.EMOTION_1.name(),
								Category.EMOTION_FUN.name(), Category.EMOTION_2.name(), Category.EMOTION_3.name(),
								Category.EMOTION_4.name(), Category.TROLL.name(), Category.CHARACTER.name(),
								Category.HALLOWEEN_SO.name(), Category.HALLOWEEN_STICKER.name(),
								Category.HALLOWEEN_BI_NGO.name(), Category.OTHER_OBJECT_4.name(), Category.FOOTBALL.name(),
								Category.COMIC.name(), Category.WEDDING.name(), Category.BABY.name(), Category.WEATHER.name(),
								Category.OTHER_OBJECT_3.name()};
					}
					// Gets the registry packs, the chosen category order and prefs, which hold the
					// per-pack seen flags that onStickerSelected writes.
					stickerPacks = StickerPaths.loadInitialized(packs, order, prefs);
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							setupStickerPackAdapter();
						}
					});

					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							stickerGridContainer.setVisibility(View.GONE);
						}
					});
					// The grid starts empty; onStickerSelected fills it when a pack is tapped.
					stickerNames = new ArrayList<String>();
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							setupStickerAdapter();
						}
					});
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							setupFontAdapter();
						}
					});

					backgroundItems = new ArrayList<BackgroundItem>();
					backgroundItems = BackgroundRegistry.getBackgrounds();
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							setupBackgroundAdapter();
						}
					});
					// loadAds runs on the UI thread after the views and prefs exist, since it
					// reads the stored ad level and finds the banner layout.
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							loadAds();
						}
					});

					overlayItems = StickerListFactory.getOverlayStickers();
					uiHandler.post(new Runnable() {
						@Override
						public void run() {
							setupOverlayAdapter();
						}
					});
				}
			}) .start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lists the tools in categoryNames order. categoryNames defaults to 11 tool types on first
	 * use. Registry tools are indexed by type name, a later one with the same type replacing an
	 * earlier one, and a listed name with no registry tool adds a null entry.
	 */
	private List loadCategoryNames() {
		if (categoryNames == null) {
			categoryNames = Arrays.asList(ToolType.BORDERS.name(),
					ToolType.EFFECTS.name(),
					ToolType.STICKERS.name(), ToolType.TEXT.name(),
					ToolType.OVER_LAY.name(), ToolType.BACKGROUND.name(),
					ToolType.ADJUST.name(), ToolType.TUTOR.name(),
					ToolType.RATE_APP.name(), ToolType.MORE_FRAME.name(),
					ToolType.FEED_BACK.name());
		}

		final List<ToolInfo> listItems = new ArrayList<ToolInfo>();
		final Map<String, ToolInfo> mapItems = new HashMap<String, ToolInfo>();
		final ToolInfo[] payloadTools = ToolRegistry.getTools();
		for (int i = 0; i < payloadTools.length; i++) {
			final ToolInfo tool = payloadTools[i];
			final String code = tool.type.name();
			mapItems.put(code, tool);
		}

		for (String code : categoryNames) {
			listItems.add(mapItems.get(code));
		}
		return listItems;
	}

	/**
	 * Runs on the UI thread from the loader's post and wraps the list in a ToolAdapter for the
	 * bottom bar's horizontal list.
	 */
	protected final void setToolItems(final List<ToolInfo> list) {
		toolItems = list;
		final ListAdapter adapter = new ToolAdapter(this, toolItems);
		toolsListView.setAdapter(adapter);
	}

	/**
	 * Copies the registry filters into a list, keeping registry order; the row position becomes
	 * the filter index passed to onFilterSelected.
	 */
	static List loadFilterItems() {
		List<FilterItem> listItems = new ArrayList<FilterItem>();
		final FilterItem[] items = FilterRegistry.getFilters();
		for (final FilterItem item : items) {
			listItems.add(item);
		}

		return listItems;
	}

	private void setupFilterAdapter(List<FilterItem> list) {
		filterAdapter = new FilterAdapter(appContext, list);
		filterListView.setAdapter(filterAdapter);
		filterAdapter.setListener(this);
	}

	private void setupFrameAdapter() {
		frameAdapter = new FrameAdapter(appContext, frameItems);
		frameListView.setAdapter(frameAdapter);
		frameAdapter.setListener(this);
	}

	private void setupStickerPackAdapter() {
		stickerAdapter = new StickerPanelAdapter(appContext, stickerPacks);
		stickerListView.setAdapter(stickerAdapter);
		stickerAdapter.setListener(this);
	}

	private void setupStickerAdapter() {
		stickerItemAdapter = new StickerAdapter(appContext, stickerNames);
		stickerGridView.setAdapter(stickerItemAdapter);
		stickerItemAdapter.setListener(this);
	}

	/**
	 * The font list stays hidden until the Font button shows it; picking a font hides it again.
	 */
	private void setupFontAdapter() {
		fontAdapter = new FontAdapter(appContext, FontRegistry.getFontPaths());
		fontAdapter.setListener(this);
		fontListView.setAdapter(fontAdapter);
		fontListView.setVisibility(View.GONE);
	}

	private void setupBackgroundAdapter() {
		backgroundAdapter = new BackgroundAdapter(appContext, backgroundItems);
		backgroundListView.setAdapter(backgroundAdapter);
		backgroundAdapter.setListener(this);
	}

	private void setupOverlayAdapter() {
		overlayAdapter = new OverlayAdapter(appContext, overlayItems);
		overlayGridView.setAdapter(overlayAdapter);
		overlayAdapter.setListener(this);
	}

	/**
	 * Dialog ids: 0 confirms quitting, 2 asks for a rating, 3 asks for feedback, and 5 confirms
	 * discarding unapplied edits; any other id returns null. Managed dialogs are created once per
	 * id and reused by showDialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog retDialog = null;
		switch (id) {
		case 0:
			retDialog = new AlertDialog.Builder(BaseEditorActivity.this)
					.setTitle(R.string.feather_confirm)
					.setMessage(R.string.confirm_quit_message)
					.setPositiveButton(R.string.feather_yes_leave,
							new DialogInterface.OnClickListener() {
								@Override
								public final void onClick(
										DialogInterface dialog, int whichButton) {
									dialog.dismiss();
									// exitActivity calls the superclass back handling, bypassing
									// this class's override, so the activity finishes.
									exitActivity();
								}
							})
					.setNegativeButton(R.string.feather_keep_editing,
							new DialogInterface.OnClickListener() {
								@Override
								public final void onClick(
										DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							}).create();
			break;
		case 2: {
			OnClickListener sendListener = new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opens the store page for this app's own package name.
					startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + getPackageName())));
				}
			};
			retDialog = createRateDialog(
					R.string.feather_rate_dialog_message,
					getString(R.string.feather_send_rate), sendListener);
			break;
		}
		case 3: {
			OnClickListener sendListener = new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Opens a mail app on a fixed support address with the app name as the
					// subject.
					Uri addressUri = Uri
							.parse("mailto:support@editor.example");
					Intent mailIntent = new Intent(
							Intent.ACTION_SENDTO, addressUri);
					mailIntent
							.putExtra(
									Intent.EXTRA_SUBJECT,
									getString(R.string.app_name));

					startActivity(mailIntent);
				}
			};
			retDialog = createRateDialog(
					R.string.feather_feedback_dialog_message,
					getString(R.string.feather_send_feedback), sendListener);
			break;
		}
		case 5: {
			retDialog = new AlertDialog.Builder(BaseEditorActivity.this)
					.setTitle(R.string.feather_confirm)
					.setMessage(R.string.feather_unsaved_from_camera)
					.setPositiveButton(R.string.feather_yes_leave,
							new DialogInterface.OnClickListener() {
								@Override
								public final void onClick(
										DialogInterface dialog, int whichButton) {
									dialog.dismiss();
									// Marks the edits as discarded, so the tool close that follows
									// restores the unedited photo in onToolDeselected.
									layerDeleteAsked = true;
									controller.closeTool();
								}
							})
					.setNegativeButton(R.string.feather_keep_editing,
							new DialogInterface.OnClickListener() {
								@Override
								public final void onClick(
										DialogInterface dialog, int whichButton) {
									dialog.dismiss();
								}
							}).create();

			// The user must pick one of the two buttons; back and outside taps do not dismiss this
			// dialog.
			retDialog.setCanceledOnTouchOutside(false);
			retDialog.setCancelable(false);
			break;
		}
		default:
			break;
		}
		return retDialog;
	}

	@Override
	public final void onEditClicked(int id, View view) {

		try {
			// The tapped row id becomes activeLayer, which onLayerAction works on after the popup
			// choice.
			activeLayer = id;
			final LayerActionPopup popup = new LayerActionPopup(this);
			popup.setOnActionListener(this);
			popup.show(view);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onVisibilityChanged(final int id,
			final boolean isDisplayed) {
		// The id is used directly as an index into layerEntries; INVISIBLE hides the view but
		// keeps its place in the canvas layout.
		layerEntries.get(id).visible = isDisplayed;

		if (layerEntries.get(id).visible) {
			layerEntries.get(id).view.setVisibility(View.VISIBLE);
		} else {
			layerEntries.get(id).view.setVisibility(View.INVISIBLE);
		}
		layerAdapter.notifyDataSetChanged();
	}

	@Override
	public final void onLayerAction(int position) {
		try {
			if (position == 2) {
			} else if (position == 5) {
				// Deletion is refused while the effects, adjust or borders tool is open, with a
				// toast instead.
				if (controller.currentTool != null
						&& (controller.currentTool.type == ToolType.EFFECTS
								|| controller.currentTool.type == ToolType.ADJUST
								|| controller.currentTool.type == ToolType.BORDERS)) {
					Toast.makeText(appContext, "Please exit current effect before delete a layer", Toast.LENGTH_SHORT).show();
				} else {
					// Removes the entry and its view. Deleting index 2 of 3 leaves activeLayer at
					// 1; deleting index 0 leaves -1 until updateLayerSelection copies the clamped
					// currentLayer into it.
					ItemState removeLayer = layerEntries.remove(activeLayer);
					activeLayer--;

					canvasContainer.removeView(removeLayer.view);

					// Removing the frame (type 1) clears frameLoaded and gives the canvas back a
					// match-parent height, undoing fitLayerToBitmap. Removing the overlay (type 4)
					// clears overlayLoaded and resets its alpha to 50.
					if (removeLayer.type == 1) {
						EditorPrefs.frameLoaded = false;
						ViewGroup.LayoutParams params = canvasContainer.getLayoutParams();
						params.height = ViewGroup.LayoutParams.MATCH_PARENT;
						canvasContainer.setLayoutParams(params);
					} else if (removeLayer.type == 4) {
						EditorPrefs.overlayLoaded = false;
						EditorPrefs.overlayAlpha = 50;
					}
					hasUnsavedChanges = true;
					updateSaveButton(hasUnsavedChanges);
					layerAdapter.notifyDataSetChanged();
					updateLayerSelection();
				}
			} else if (position == 4) {
				Integer[] indices = { 4 };
				BaseEditorActivity.OrientationTask task;
				task = new BaseEditorActivity.OrientationTask(this);
				task.execute(indices);
				hasUnsavedChanges = true;
				updateSaveButton(hasUnsavedChanges);
			} else if (position == 1) {
				Integer[] indices = { 2 };
				BaseEditorActivity.OrientationTask task;
				task = new BaseEditorActivity.OrientationTask(this);
				task.execute(indices);
				hasUnsavedChanges = true;
				updateSaveButton(hasUnsavedChanges);
			} else if (position == 3) {
				Integer[] indices = { 1 };
				BaseEditorActivity.OrientationTask task;
				task = new BaseEditorActivity.OrientationTask(this);
				task.execute(indices);
				hasUnsavedChanges = true;
				updateSaveButton(hasUnsavedChanges);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onFilterSelected(int filterIndex) {
		filterAdapter.notifyDataSetChanged();
		EffectTask task = new EffectTask(BaseEditorActivity.this);
		Integer[] indices = { filterIndex };
		task.execute(indices);
	}

	private void showProgress() {
		topProgress.setVisibility(View.VISIBLE);
	}

	private void hideProgress() {
		topProgress.setVisibility(View.INVISIBLE);
	}

	/**
	 * The parameter, not the field of the same name, decides the indicator and whether save is
	 * enabled.
	 */
	private void updateSaveButton(boolean hasUnsavedChanges) {
		if (hasUnsavedChanges) {
			changedIndicator.setVisibility(View.VISIBLE);
		} else {
			changedIndicator.setVisibility(View.INVISIBLE);
		}
		findViewById(R.id.orion_nav_save_photo).setEnabled(hasUnsavedChanges);
	}

	/**
	 * Runs on an AsyncTask worker, holding the activity's lock, which recycleBitmaps,
	 * restoreEditingPhoto and applyEffectResult take on the UI thread. It fills editBitmap for the
	 * active layer. Switching layers drops the cached source. A prior orientation result in
	 * backupBitmap is preferred, so repeated turns build on each other. Otherwise a copy of the
	 * source is used, taken from the view the first time. A drawable that is not a BitmapDrawable
	 * throws, and the exception is swallowed.
	 */
	void cacheCurrentLayer() {
		try {
			final ItemState currentlySelected = layerEntries
					.get(activeLayer);

			// selected layer changed; drop the cached source bitmap
			if (selectedEntry == null || currentlySelected.id != selectedEntry.id) {
				selectedEntry = currentlySelected;
				sourceBitmap = null;
			}

			// Drawing caching stays on until applyEffectResult turns it off.
			currentView = (ImageView) selectedEntry.view;
			currentView.setDrawingCacheEnabled(true);
			currentView.buildDrawingCache(true);

			if ((sourceBitmap != null)
					&& !sourceBitmap.isRecycled()) {

				if ((backupBitmap != null && !backupBitmap.isRecycled())) {
					// use the backup bitmap if one exists
					editBitmap = backupBitmap.copy(backupBitmap.getConfig(), true);
				} else if ((sourceBitmap != null)
						&& !sourceBitmap.isRecycled()) {
					// otherwise start from the source bitmap
					editBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
				}
				// no source cached yet: copy it from the view
			} else if (currentView.getDrawable() != null) {
				// The view's bitmap is copied, so edits never touch the bitmap the view is
				// showing.
				final Bitmap currentBitmap = ((BitmapDrawable) currentView.getDrawable()) .getBitmap();
				sourceBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
				if ((sourceBitmap != null)
						&& !sourceBitmap.isRecycled()) {
					editBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Releases the bitmaps cached for the current edit.
	 */
	private synchronized void recycleBitmaps() {
		try {
			// sourceBitmap is only dropped, not recycled, because restoreEditingPhoto has just set
			// it on the view before calling here.
			if ((sourceBitmap != null)
					&& !sourceBitmap.isRecycled()) {
				sourceBitmap = null;
			}

			if ((editBitmap != null)
					&& !editBitmap.isRecycled()) {
				editBitmap.recycle();
				editBitmap = null;
			}
			if ((backupBitmap != null)
					&& !backupBitmap.isRecycled()) {
				backupBitmap.recycle();
				backupBitmap = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Puts the cached pre-edit bitmap back on the active layer, then releases the edit bitmaps. It
	 * does nothing when no source is cached or activeLayer is out of range.
	 */
	private synchronized void restoreEditingPhoto() {

		try {
			AdsLog.log("restoreEditingPhoto ...");
			if (layerEntries.size() > 0 && activeLayer < layerEntries.size()) {
				currentView = (ImageView) layerEntries.get(activeLayer).view;
				if (sourceBitmap != null
						&& !sourceBitmap.isRecycled()) {
					currentView.setImageBitmap(sourceBitmap);
					recycleBitmaps();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Sizes the canvas to the bitmap's shape. Wide images: height = bitmapHeight * screenWidth /
	 * bitmapWidth, so 2000x1000 on a 1080 screen gives 540. Otherwise the scaled height is
	 * compared with dis, the gap between the toolbars: with dis 1500, 1000x1200 scales to 1296 and
	 * becomes the height, while 1000x2000 scales to 2160, so the width becomes 1000 * 1500 / 2000
	 * = 750 instead. Both sub-branches below compute the same way.
	 */
	private void fitLayerToBitmap(ImageView layerView, Bitmap bitmap) {
		try {
			final RelativeLayout.LayoutParams lpCanvas = (RelativeLayout.LayoutParams) canvasContainer.getLayoutParams();
			lpCanvas.height = ViewGroup.LayoutParams.MATCH_PARENT;
			lpCanvas.width = DeviceInfo.screenWidth;
			canvasContainer.setLayoutParams(lpCanvas);

			final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layerView.getLayoutParams();
			lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
			layerView.setLayoutParams(lp);

			final int bitmapWidth = bitmap.getWidth();
			final int bitmapHeight = bitmap.getHeight();
			if (bitmapWidth > bitmapHeight) {
				float ratio = (((float) bitmapWidth) / DeviceInfo.screenWidth);

				final float originalHeight = bitmapHeight / ratio;
				final ViewGroup.LayoutParams lp2 = canvasContainer.getLayoutParams();
				lp2.height = (int) originalHeight;
				canvasContainer.setLayoutParams(lp2);
			} else {
				final ViewGroup.LayoutParams lp3 = canvasContainer.getLayoutParams();

				int dis = bottomBar.getTop()
						- topNavBar.getBottom();

				if (DeviceInfo.screenWidth > bitmapWidth) {
					float ratio = (float) DeviceInfo.screenWidth / bitmapWidth * bitmapHeight;
					if (ratio < dis) {
						lp3.height = (int) ratio;
					} else {

						lp3.width = (int) (bitmapWidth * (dis / (float) bitmapHeight));
					}

				} else {
					float ratio = (float) DeviceInfo.screenWidth / bitmapWidth * bitmapHeight;
					if (ratio < dis) {
						lp3.height = (int) ratio;
					} else {
						lp3.width = (int) (bitmapWidth * (dis / (float) bitmapHeight));
					}
				}
				canvasContainer.setLayoutParams(lp3);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the UI thread from OrientationTask.onPostExecute. For a frame layer (type 1) it
	 * refits the canvas and tracks EditorPrefs.frameOrientation: rotate right adds 1, rotate left
	 * subtracts 1, and a flip adds 2 only when the value mod 40 matches. Op 1 matches at 0 or 2
	 * and op 2 at 1 or 3, so 40 with op 1 becomes 42, and 42 with op 1 becomes 44.
	 */
	public final synchronized void applyEffectResult(Bitmap result, int op) {
		try {
			currentView.setImageBitmap(result);
			currentView.setDrawingCacheEnabled(false);
			currentView.buildDrawingCache(false);
			hideProgress();
			layerAdapter.notifyDataSetChanged();
			if (selectedEntry.type == 1) {
				fitLayerToBitmap(currentView, result);

				if (op == 4) {
					EditorPrefs.frameOrientation++;
				} else if (op == 3) {
					EditorPrefs.frameOrientation--;

				} else if (EditorPrefs.frameOrientation % 40 == 0 && op == 1) {
					EditorPrefs.frameOrientation += 2;
				} else if (EditorPrefs.frameOrientation % 40 == 1 && op == 2) {
					EditorPrefs.frameOrientation += 2;
				} else if (EditorPrefs.frameOrientation % 40 == 2 && op == 1) {
					EditorPrefs.frameOrientation += 2;
				} else if (EditorPrefs.frameOrientation % 40 == 3 && op == 2) {
					EditorPrefs.frameOrientation += 2;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected final void exitActivity() {
		super.onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Unapplied orientation or filter edits ask dialog 5 first. Otherwise the controller
		// closes the open tool, and only when closeTool returns false is dialog 0 asked.
		if (effectDirty) {
			showDialog(5);
		} else if (!controller.closeTool()) {
			showDialog(0);
		}
	}

	/**
	 * Builds the slide-in dialog used by ids 2 and 3. Send runs the given listener, if any, and
	 * then dismisses. Cancel and outside taps only dismiss. The version line is the app name, the
	 * version label and " 1.3".
	 */
	private Dialog createRateDialog(int messageId, String sendString,
			final OnClickListener buttonListener) {

		final Dialog dialog = new Dialog(this, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.orion_feedback_dialog_view);
		dialog.setCanceledOnTouchOutside(true);
		final Window window = dialog.getWindow();

		TextView verTextView = (TextView) window
				.findViewById(R.id.orion_version);

		TextView textview = (TextView) window.findViewById(R.id.orion_text);

		Button sendButton = (Button) window.findViewById(R.id.orion_button1);
		Button cancelButton = (Button) window.findViewById(R.id.orion_button2);

		verTextView.setText(getString(R.string.app_name) + " "
				+ getString(R.string.feather_version) + " 1.3");

		textview.setText(messageId);
		sendButton.setText(sendString);
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (buttonListener != null) {
					buttonListener.onClick(view);
				}
				dialog.dismiss();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}

		});

		return dialog;
	}

	/**
	 * These three getters are how the controller reaches the bottom bar, canvas and tool
	 * container.
	 */
	@Override
	public final OrionBottomBarViewFlipper getBottomBar() {
		return bottomBar;
	}

	@Override
	public final ViewGroup getCanvasContainer() {
		return canvasContainer;
	}

	@Override
	public final ViewFlipper getBottomContainer() {
		return bottomContainerFlipper;
	}

	@Override
	public final void onStickerSelected(final int id) {
		AdsLog.log("OnItemStickerPanelClick at " + id);
		try {
			// Tapping the pack that is already shown skips straight to making the grid visible.
			if (id != stickerPanelIndex) {
				// Clears the image loader's bitmap cache, then builds a fresh grid adapter for
				// this pack's sticker items.
				BitmapCallback.clearCache();
				final StickerEntry pack = stickerPacks.get(id);
				stickerPanelIndex = id;

				stickerNames = StickerRegistry.getStickerItems(pack.index);

				stickerItemAdapter = new StickerAdapter(appContext,
						stickerNames);
				stickerItemAdapter.setListener(this);
				stickerGridView.setAdapter(stickerItemAdapter);

				// The seen flag is stored under NEW_STICKER_KEY + "_" + pack index, the key loadInitialized reads.
				if (!pack.initialized) {
					prefs.putBoolean(StickerKeys.NEW_STICKER_KEY + "_"
							+ pack.index, true);

					pack.initialized = true;
					// Refreshes the pack list so the row picks up the pack's changed initialized
					// flag.
					stickerAdapter.notifyDataSetChanged();

				}

			}
			if (stickerGridContainer.getVisibility() != View.VISIBLE) {
				stickerGridContainer.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isTaskRoot();
		// Resets the static EditorPrefs state (frame, overlay, text and orientation values), which
		// would otherwise carry into the next editor instance in the same process.
		EditorPrefs.reset();
	}

	@Override
	public void onLowMemory() {
		// On low memory only the image loader's bitmap cache is cleared; layer bitmaps are kept.
		BitmapCallback.clearCache();

	}

	@Override
	public final void onSelected(final ImageView imageView) {
		try {
			if (imageView != null && imageView.getDrawable() != null) {
				Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
				addImageLayer(bmp, 2);
			} else if (NetworkUtils.isOnline(appContext)) {
				try {
					final Dialog dialog = new Dialog((Context) controller.activity, R.style.DialogSlideAnim);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.orion_dialog_alert_wait_download);
					dialog.findViewById(R.id.btn_dialog_alert_back).setOnClickListener(
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				controller.showNoNetwork();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads frame p_index into frameView from the album or server source given by p_mode. The
	 * offline message does not stop the attempt, which goes ahead anyway.
	 */
	private void loadFrame(final int p_index, int p_mode) {
		try {
			if (!NetworkUtils.isOnline(appContext)) {
				controller.showNoNetwork();
			}

			loaderWheel.setVisibility(View.VISIBLE);
			showProgress();

			// With a frame and no other layer, the current frame picture is copied into a type 0
			// layer, and the two are swapped: [frame] becomes [frame, copy], then [copy, frame].
			// The old picture stays as a photo under the frame view that gets the new image.
			if (EditorPrefs.frameLoaded && layerEntries.size() == 1) {
					frameView
						.setDrawingCacheEnabled(true);

					if (frameView != null
							&& frameView.getDrawable() != null
							&& ((BitmapDrawable) frameView
									.getDrawable()).getBitmap() != null
							&& !((BitmapDrawable) frameView
									.getDrawable()).getBitmap().isRecycled()) {

						Bitmap bmp = ((BitmapDrawable) frameView
								.getDrawable()).getBitmap();

						addImageLayer(
										bmp.copy(bmp.getConfig(), true), 0);
					}

					frameView
						.setDrawingCacheEnabled(false);

					if (layerEntries.size() > 2) {
						controller.moveLayer(layerEntries.size() - 1, layerEntries.size() - 2);
					} else if (layerEntries.size() == 2) {
						controller.moveLayer(0, 1);
						ItemState swapBottom = layerEntries.get(0);

						layerEntries.set(0, layerEntries.get(1));
						layerEntries.set(1, swapBottom);

						layerAdapter.notifyDataSetChanged();
					}
					updateLayerManager(true);
				}

			BitmapCallback loadingListener = new BitmapCallback() {

				@Override
				protected final void onLoaded(String imageUri, ImageView view,
						Bitmap loadedImage, LoadStatus loadInfo) {
					super.onLoaded(imageUri, view, loadedImage, loadInfo);
					// On success it hides both loaders, resets the frame orientation to 40, fits
					// the canvas to the new frame and clears the retry state.
					if (loadedImage != null) {
						if (loaderWheel.getVisibility() == View.VISIBLE) {
							loaderWheel.setVisibility(View.GONE);
						}
						hideProgress();
						layerAdapter.notifyDataSetChanged();
						EditorPrefs.frameOrientation = 40;
						fitLayerToBitmap(view, loadedImage);

						failCount = 0;
						attemptSource = 0;

					} else {
						// retry from the other source until the retry limit is reached
						if (failCount < EditorConstants.maxRetries - 1) {
							if (attemptSource == EditorConstants.sourceAlbum) {
								loadFrame(p_index,
										EditorConstants.sourceServer);
								failCount++;
							} else if (attemptSource == EditorConstants.sourceServer) {
								loadFrame(p_index,
												EditorConstants.sourceAlbum);
								failCount++;
							}
						} else {
							view.setImageResource(R.drawable.internet_err);
							failCount = 0;
						}
					}
				}
			};

			// attemptSource holds the source mode of this attempt. The failure branch
			// above reads it to pick the other source.
			attemptSource = p_mode;

			// For flavor 2, no frame folder is appended here, because loadFrameItems already
			// prefixes that flavor's paths with EditorConfig.blurPart. Any unknown mode falls
			// back to the server URL.
			String urlBase = null;
			if (p_mode == EditorConstants.sourceServer) {
				urlBase = UrlConfig.secondaryImageUrl
						+ DeviceInfo.frameFolder;
			} else if (p_mode == EditorConstants.sourceAlbum
					&& EditorConstants.flavor == 2) {
				urlBase = UrlConfig.albumUrl;
			} else if (p_mode == EditorConstants.sourceAlbum) {
				urlBase = UrlConfig.albumUrl
						+ UrlConfig.frameFolder + AssetPaths.separator;
			} else {
				urlBase = UrlConfig.secondaryImageUrl
						+ DeviceInfo.frameFolder;
			}
			final String baseUrl = urlBase;
			String photoUrl = baseUrl + frameItems.get(p_index).frameUrl;
			imageLoader.target(frameView).progress(loaderWheel).image(
					photoUrl, false,
					DeviceInfo.fileCache, loadingListener);
			// The frame view joins the canvas and the layer list only the first time; later loads
			// just replace its image.
			if (!EditorPrefs.frameLoaded) {
				canvasContainer.addView(frameView, layerParams);
				frameView.setId(layerIdCounter++);
				addLayerEntry(frameView, 1);
				EditorPrefs.frameLoaded = true;
			}

			updateLayerManager(true);
			hasUnsavedChanges = true;
			updateSaveButton(hasUnsavedChanges);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A second frame needs confirmation and always loads from the album source. The first frame
	 * uses EditorConstants.frameSource, which is set to sourceServer when the views are bound.
	 * appContext is the activity itself, which a Dialog needs.
	 */
	@Override
	public final void onFrameSelected(final int p_index) {
		if (EditorPrefs.frameLoaded) {
			final Dialog dialog = new Dialog(appContext, R.style.DialogSlideAnim);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.orion_dialog_alert_replace_frame);
			dialog.findViewById(R.id.btn_dialog_alert_back).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
			dialog.findViewById(R.id.btn_dialog_alert_oke).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							loadFrame(p_index,
									EditorConstants.sourceAlbum);
							dialog.dismiss();
						}
					});

			dialog.show();
		} else {
			loadFrame(p_index, EditorConstants.frameSource);
		}
	}

	/**
	 * Only RESULT_OK is handled; a cancelled pick does nothing. Request 1 adds the photo that the camera,
	 * given no output file, hands back in the "data" extra. Request 99 turns the picked content
	 * URI into a file path, or loads the URI itself when it has none. A null intent throws, and
	 * the exception is swallowed.
	 */
	@Override
	public void onActivityResult(int requestCode, int responseCode,
			Intent intent) {
		if (responseCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				try {
					// The camera's bitmap is added as a photo layer, and the tool is closed even
					// when no bitmap came back.
					Bitmap taken = intent.getParcelableExtra("data");
					if (taken != null) {
						onPhotoLoaded(taken);
					}
					controller.closeTool();
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				break;
			case 99:
				try {
					Uri selectedImageUri = intent.getData();
					String pickedImagePath = UriUtils.getPath(getApplicationContext(),
							selectedImageUri);
					// A resolved file path is parsed into a URI without a scheme; when no path can
					// be resolved the content URI is passed on as it is.
					pickedImageUri = pickedImagePath != null ? Uri.parse(pickedImagePath) : selectedImageUri;

					Log.i("Image File Path", "" + pickedImagePath);
					controller.loadImage(pickedImageUri);

					controller.closeTool();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public final void onPhotoLoaded(Bitmap bitmap) {
		try {
			addImageLayer(bitmap, 0);
			hasUnsavedChanges = true;
			pendingSave = true;
			updateSaveButton(hasUnsavedChanges);
			if (EditorPrefs.frameLoaded) {
				// keep the frame above the new photo
				controller.moveLayer(layerEntries.size() - 1, layerEntries.size() - 2);
				ItemState topEntry = layerEntries.get(layerEntries.size() - 1);
				layerEntries.set(layerEntries.size() - 1, layerEntries.get(layerEntries.size() - 2));
				layerEntries.set(layerEntries.size() - 2, topEntry);
				layerAdapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void pickImageFromGallery() {
		Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
		photoPickerIntent.setType("image/*");
		// Request code 99 routes the picked item to onActivityResult.
		startActivityForResult(Intent.createChooser(photoPickerIntent, "Choose a Picture"), 99);
	}

	@Override
	public final void onEditsChanged() {
		hasUnsavedChanges = true;
		updateSaveButton(hasUnsavedChanges);
	}

	@Override
	public final void onToolSelected(final ToolInfo tool) {

		// Sets the toolbar title per tool. Text also shows the text panel. Overlay also shows its
		// grid and restores the stored alpha on the seek bar, which reapplies it through the
		// listener when the value changes.
		if (tool.type == ToolType.BORDERS) {
			navTitleText.setText(R.string.feather_borders);
		} else if (tool.type == ToolType.EFFECTS) {
			navTitleText.setText(R.string.feather_effects);
		} else if (tool.type == ToolType.STICKERS) {
			navTitleText.setText(R.string.feather_stickers);
		} else if (tool.type == ToolType.TEXT) {
			textDemoContainer.setVisibility(View.VISIBLE);
			navTitleText.setText(R.string.feather_text);
		} else if (tool.type == ToolType.BACKGROUND) {
			navTitleText.setText(R.string.feather_background);
		} else if (tool.type == ToolType.ADJUST) {
			navTitleText.setText(R.string.feather_adjust);
		} else if (tool.type == ToolType.OVER_LAY) {
			navTitleText.setText(R.string.feather_overlay);
			overlayContainer.setVisibility(View.VISIBLE);
			overlayAlphaSeekBar.setProgress(EditorPrefs.overlayAlpha);
		}
	}

	@Override
	public final void onItemSelected(final int fontIndex) {
		try {
			// The index selects an asset path from FontRegistry, and the loaded typeface is set on
			// the preview label only, not stored in EditorPrefs.
			final String fontName = FontRegistry.getFontPaths()
					.get(fontIndex);
			final Typeface typeFace = Typeface.createFromAsset(
					appContext.getAssets(), fontName);
			textDemoLabel.setTypeface(typeFace);
			fontListView.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the soft keyboard using the window token of the view that currently has focus in the
	 * given activity.
	 */
	public static void hideKeyboard(Activity act) {

		InputMethodManager imm = (InputMethodManager) act
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);

	}

	@Override
	public final void onToolDeselected(final ToolInfo tool) {
		if (tool.type == ToolType.EFFECTS) {
			// The unedited photo comes back only when the user confirmed leaving in dialog 5 and
			// edits were unapplied; otherwise what the view shows stays.
			if (layerDeleteAsked && effectDirty) {
				restoreEditingPhoto();
			}
			layerDeleteAsked = false;
		} else if (tool.type == ToolType.TEXT) {
			textDemoContainer.setVisibility(View.GONE);
			showTextHint = true;

		} else if (tool.type == ToolType.STICKERS) {
			stickerGridContainer.setVisibility(View.GONE);
			BitmapCallback.clearCache();
		} else if (tool.type == ToolType.BORDERS) {
			BitmapCallback.clearCache();
		} else if (tool.type == ToolType.ADJUST) {
			if (layerDeleteAsked && effectDirty) {
				restoreEditingPhoto();
			}
			layerDeleteAsked = false;
		} else if (tool.type == ToolType.OVER_LAY) {
			overlayContainer.setVisibility(View.GONE);
		}

		recycleBitmaps();

		effectDirty = false;
		System.gc();
	}

	@Override
	public final void onBackgroundSelected(final int resId) {
		// The resource becomes the canvas background, seen around the layers and inside the
		// padding.
		canvasContainer.setBackgroundResource(resId);
	}

	/**
	 * Replaces every layer with one bitmap, copied first. It goes into the frame view as a type 1
	 * layer when a frame is loaded, otherwise into a new plain layer. An overlay is no longer
	 * loaded, so the next one is added again. The padding and its seek bar are reset to 0.
	 */
	@Override
	public final void replaceAllLayers(Bitmap bitmap) {
		try {
			final Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
			canvasContainer.removeAllViews();
			EditorPrefs.overlayLoaded = false;
			layerEntries.clear();
			layerAdapter.notifyDataSetChanged();
			if (EditorPrefs.frameLoaded) {
				frameView.setImageBitmap(copy);
				canvasContainer.addView(frameView, layerParams);
				frameView.setId(layerIdCounter++);
				addLayerEntry(frameView, 1);
			} else {
				addImageLayer(copy, 0);
			}

			// With a single layer left, both indexes point at it.
			currentLayer = 0;
			activeLayer = 0;
			layerAdapter.notifyDataSetChanged();
			updateLayerManager(true);
			hasUnsavedChanges = true;
			updateSaveButton(hasUnsavedChanges);
			canvasContainer.setPadding(0, 0, 0, 0);
			paddingSeekBar.setProgress(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onSelected(final String stickerPath) {
		if (!NetworkUtils.isOnline(appContext)) {
			controller.showNoNetwork();
		}
		loaderWheel.setVisibility(View.VISIBLE);
		showProgress();

		final BitmapCallback listener = new BitmapCallback() {
			@Override
			@SuppressLint("NewApi")
			protected final void onLoaded(String pImageUri,
					ImageView pImageView, Bitmap pLoadedBitmap,
					LoadStatus pInfo) {
				super.onLoaded(pImageUri, pImageView, pLoadedBitmap, pInfo);

				if (pLoadedBitmap != null) {
					if (loaderWheel.getVisibility() == View.VISIBLE) {
						loaderWheel.setVisibility(View.GONE);
					}
					applyOverlayAlpha(EditorPrefs.overlayAlpha);
				}
				hideProgress();
				layerAdapter.notifyDataSetChanged();
			}
		};
		// The previous overlay bitmap is recycled and the view cleared before the new download
		// starts.
		Drawable drawable = photoView.getDrawable();
		if (drawable != null && drawable instanceof BitmapDrawable) {
			if (((BitmapDrawable) photoView.getDrawable()).getBitmap() != null) {
				((BitmapDrawable) photoView.getDrawable()).getBitmap().recycle();
			}
		}
		photoView.setImageDrawable(null);
		imageLoader.target(photoView).progress(loaderWheel).image(imageBaseUrl + stickerPath, false,
				DeviceInfo.fileCache, listener);
		// photoView joins the canvas as a type 4 layer only once; later overlays just change its
		// image.
		if (!EditorPrefs.overlayLoaded) {
			canvasContainer.addView(photoView, layerParams);
			photoView.setId(layerIdCounter++);
			addLayerEntry(photoView, 4);
			EditorPrefs.overlayLoaded = true;
		}
		updateLayerManager(true);
		hasUnsavedChanges = true;
		updateSaveButton(hasUnsavedChanges);
	}

	@Override
	public final void onOk(AmbilWarnaDialog dialog, int color) {
		// Applies the picked color to the preview label and stores it in EditorPrefs.textColor.
		textDemoLabel.setTextColor(color);
		EditorPrefs.textColor = color;
	}

	@Override
	public final void onCancel(AmbilWarnaDialog dialog) {
	}

	/**
	 * Both methods lock on the class, so reads and the clear do not interleave across threads.
	 */
	public static synchronized boolean shouldShowTextHint() {
		return showTextHint;
	}

	/**
	 * Clears the hint flag and therefore always returns false.
	 */
	public static synchronized boolean consumeTextHint() {
		showTextHint = false;
		return showTextHint;
	}

	/**
	 * Level 4 on a 360-wide screen passes the banner layout and mode 2. Level 3 passes a null
	 * layout with mode 2, and the layout is then hidden. Level 2 or below uses mode 1 and also
	 * hides the layout.
	 */
	public final void loadAds() {
		RelativeLayout adsLayout = null;
		if (DeviceInfo.screenWidth >= 320
				&& prefs.getInt(AdConstants.levelKey) > adHighLevel) {
			adsLayout = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
		}
		if (prefs.getInt(AdConstants.levelKey) > adMinLevel) {
			loadAds(EditorConstants.adUnitId, EditorConstants.adUnitIdAlt,
					adsLayout, 2);
		} else {
			loadAds(EditorConstants.adUnitId, EditorConstants.adUnitIdAlt,
					adsLayout, 1);
		}

		if (adsLayout == null) {
			RelativeLayout adView = (RelativeLayout) findViewById(R.id.adsRelativeLayout);
			adView.setVisibility(View.GONE);
		}

	}

	/**
	 * The toggle is always set to the opposite of show, so a checked toggle means the list is
	 * hidden.
	 */
	private void updateLayerManager(boolean show) {
		if (show) {
			layerListView.setVisibility(View.VISIBLE);
			layerToggle.setChecked(!show);
		} else {
			layerListView.setVisibility(View.GONE);
			layerToggle.setChecked(!show);
		}
	}

	/**
	 * Shows an interstitial at most once per 180000 ms (3 minutes) after the stored last-shown
	 * time, only above the minimum ad level and when servicesAvailable is true. When
	 * interstitial.a.a() returns true it is shown after 500 ms and a new ad is requested;
	 * otherwise one is only requested. When none is shown, the second SDK's interstitial is used
	 * instead.
	 */
	@Override
	public final void showInterstitial() {
		int shown = 0;

		if (prefs.getInt(AdConstants.levelKey) > adMinLevel
				&& System.currentTimeMillis()
						- prefs.getLong(AdConstants.lastShownKey) > 180000L && servicesAvailable) {

			if (interstitial != null && interstitial.a.a()) {
				new Handler().postDelayed(new InterstitialShowTask(this), 500L);
				interstitial.a(new AdRequest.Builder().build());
				interstitial.a(new InterstitialAdListener(this, prefs));
				shown = 1;
			} else if (interstitial != null) {
				interstitial.a(new AdRequest.Builder().build());
			}
		}
		if (shown == 0) {
			MobileCore.showInterstitial(this, MobileCore.AD_UNIT_SHOW_TRIGGER.BUTTON_CLICK, null);
		}
	}

	/**
	 * Stores the percentage and converts it to a 0 to 1 alpha, so 50 becomes 0.5. Before API 11 a
	 * zero-length AlphaAnimation with fillAfter holds that alpha, because View.setAlpha does not
	 * exist there.
	 */
	private void applyOverlayAlpha(int alpha) {
		EditorPrefs.overlayAlpha = alpha;
		float alphaFloat = alpha / 100f;
		if (DeviceInfo.sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
			photoView.setAlpha(alphaFloat);
		} else {
			AlphaAnimation alphaImageAnimation = new AlphaAnimation(alphaFloat, alphaFloat);
			alphaImageAnimation.setDuration(0L);
			alphaImageAnimation.setFillAfter(true);
			photoView.startAnimation(alphaImageAnimation);
		}
	}

	/**
	 * Static, holding the activity only through a WeakReference, so a running task does not keep a
	 * closed activity alive; each run returns null when the activity is gone.
	 */
	private static final class OrientationTask extends AsyncTask {

		int operation;
		WeakReference<BaseEditorActivity> activityRef;

		@Override
		protected final Object doInBackground(Object... params) {
			Integer[] args = (Integer[]) params;
			BaseEditorActivity activity = getActivity();
			if (activity != null) {
				// The operation code is kept in a field so onPostExecute can pass it on to
				// applyEffectResult.
				this.operation = args[0];
				// The lock keeps the tool's close from releasing these bitmaps mid-turn.
				synchronized (activity) {
					activity.cacheCurrentLayer();
					if (activity.editBitmap != null) {
						Bitmap result = BitmapTransforms.orient(activity.editBitmap, operation);
						if (result != null) {
							// Keeping a copy in backupBitmap makes the next turn start from this
							// result.
							activity.backupBitmap = result.copy(
									result.getConfig(), true);
						}
						activity.effectDirty = true;
						return result;
					}
				}
			}
			return null;
		}

		@Override
		protected final void onPostExecute(Object o) {
			Bitmap result = (Bitmap) o;
			BaseEditorActivity activity = getActivity();
			// Runs on the UI thread, skipping results that are missing or already recycled.
			if (activity != null && result != null && !result.isRecycled()) {
				activity.applyEffectResult(result, operation);
			}
		}

		public OrientationTask(BaseEditorActivity activity) {
			this.activityRef = new WeakReference<BaseEditorActivity>(activity);
		}

		private BaseEditorActivity getActivity() {
			return activityRef == null ? null : activityRef.get();
		}

		@Override
		protected final void onPreExecute() {
			BaseEditorActivity activity = getActivity();
			if (activity != null) {
				activity.showProgress();
			}
		}
	}

	/**
	 * Filters work on editBitmap, which cacheCurrentLayer refills from the source or the last
	 * orientation result on every run, so a new filter replaces the previous one rather than
	 * stacking on it.
	 */
	private static final class EffectTask extends AsyncTask {
		WeakReference<BaseEditorActivity> activityRef;

		@Override
		protected final Object doInBackground(Object... params) {
			Integer[] args = (Integer[]) params;
			BaseEditorActivity activity = getActivity();
			Bitmap bitmap;
			if (activity != null) {
				// The lock keeps the tool's close from releasing these bitmaps mid-filter.
				synchronized (activity) {
					activity.cacheCurrentLayer();
					int filterDepth = args[0];
					// Depth above 0 filters the working copy. Depth 0 or below returns the
					// unedited source and clears effectDirty.
					if (filterDepth > 0 && activity.editBitmap != null
							&& !activity.editBitmap.isRecycled()) {
						bitmap = PhotoProcessing.filterPhoto(activity.editBitmap,
								filterDepth);
						activity.effectDirty = true;
					} else {
						activity.effectDirty = false;
						bitmap = activity.sourceBitmap;
					}
				}

			} else {
				bitmap = null;
			}

			return bitmap;
		}

		@Override
		protected final void onPostExecute(Object o) {
			Bitmap bitmap = (Bitmap) o;
			BaseEditorActivity activity = getActivity();
			if (activity != null && bitmap != null && !bitmap.isRecycled()) {
				// The copy means the view never holds sourceBitmap itself, which the depth 0
				// branch returns.
				Bitmap copy = bitmap.copy(bitmap.getConfig(), true);
				activity.currentView.setImageBitmap(copy);
				activity.hideProgress();
			}
		}

		public EffectTask(BaseEditorActivity activity) {
			this.activityRef = new WeakReference<BaseEditorActivity>(activity);
		}

		private BaseEditorActivity getActivity() {
			return activityRef == null ? null : activityRef.get();
		}

		@Override
		protected final void onPreExecute() {
			BaseEditorActivity activity = getActivity();
			if (activity != null) {
				activity.showProgress();
			}
		}
	}

	/**
	 * Adapter for the bottom tool list, sizing each item so that a fraction of the next one shows
	 * at the screen edge.
	 */
	final class ToolAdapter extends ArrayAdapter {

		int screenWidth;
		int itemWidth;
		int itemIndexUnused;
		LayoutInflater inflater;
		List<ToolInfo> tools;

		@Override
		public final Object getItem(int position) {
			return getTool(position);
		}

		public ToolAdapter(Context p_context,
				List<ToolInfo> p_entries) {
			super(p_context, -1);
			screenWidth = p_context.getResources().getDisplayMetrics().widthPixels;
			itemWidth = -1;
			itemIndexUnused = -1;
			inflater = LayoutInflater.from(p_context);
			tools = p_entries;
		}

		@Override
		public final View getView(int id, View view, ViewGroup parent) {
			ToolViewHolder viewHolder = new ToolViewHolder();
			if (view == null) {
				view = inflater.inflate(R.layout.orion_tool_item, parent, false);
			}
			ViewGroup.LayoutParams params = view.getLayoutParams();
			final ToolInfo tool = getTool(id);

			// Width is measured once, from the first view built. With a 1080 screen and a 200-wide
			// child, floor(5.4) + 0.5 = 5.5 items fit, so each item is 1080 / 5.5 = 196 plus
			// EditorPrefs.toolItemPadding.
			if (itemWidth == -1) {
				final int[] childSize = toolsListView.measureChild(view);
				double visibleItemCount = Math.floor((double) screenWidth
						/ childSize[0]) + 0.5D;
				itemWidth = (int) (screenWidth / visibleItemCount)
						+ EditorPrefs.toolItemPadding;
			}
			if (params != null) {
				params.width = itemWidth;
				view.setLayoutParams(params);
			}
			// The tool is stored as the view's tag; the holder is rebuilt on every call rather
			// than kept with the view.
			view.setTag(tool);
			viewHolder.labelView = ((TextView) view.findViewById(R.id.orion_tool_text));
			viewHolder.toolIcon = ((OrionHighlightImageButton) view.findViewById(R.id.orion_tool_image));
			viewHolder.badgeView = ((ImageView) view.findViewById(R.id.orion_tool_badge));
			viewHolder.labelView.setText(tool.label);
			viewHolder.toolIcon.setImageResource(tool.icon);

			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					// Posting through messageHandler runs the tool choice on the UI thread after
					// the click handling has finished.
					messageHandler.post(new Runnable() {
						@Override
						public final void run() {
							// Effects open on layer 1 when a photo came through onPhotoLoaded and
							// there are several layers, normally when that photo is the only
							// layer, and on layer 0 when no photo was loaded. Crop opens normally
							// when layers exist and on layer 0 otherwise. Feedback, rate, more
							// apps and the tutorial are handled here, and every other tool opens
							// through the controller.
							if (tool.type == ToolType.EFFECTS) {
								if (pendingSave
										&& layerEntries.size() != 0) {
									if (layerEntries.size() > 1) {
										controller.openToolOnLayer(1, tool);
									} else {
										controller.openTool(tool);
									}
								} else {
									controller.openToolOnLayer(0, tool);
								}
							} else if (tool.type == ToolType.CROP) {
								if (layerEntries != null
										&& layerEntries.size() > 0) {
									controller.openTool(tool);
								} else {
									controller.openToolOnLayer(0, tool);
								}

							} else if (tool.type == ToolType.FEED_BACK) {
								showDialog(3);
							} else if (tool.type == ToolType.RATE_APP) {
								showDialog(2);
							} else if (tool.type == ToolType.MORE_FRAME) {
								AppActions.openFreeAppsAll(appContext);
							} else if (tool.type == ToolType.TUTOR) {
								controller.showTutorial();
							} else {
								controller.openTool(tool);
							}
						}
					});
				}
			});
			return view;
		}

		private ToolInfo getTool(int id) {
			return tools.get(id);
		}

		@Override
		public final int getCount() {
			return this.tools.size();
		}

		@Override
		public final long getItemId(int position) {
			// Every item reports id 0.
			return 0L;
		}

		/**
		 * Holds the icon, badge and label views of one tool item.
		 */
		final class ToolViewHolder {
			OrionHighlightImageButton toolIcon;
			ImageView badgeView;
			TextView labelView;
		}

	}
}
