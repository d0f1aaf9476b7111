/*
 * Links the editor screen to its tools. The screen implements Listener and must also be a Context,
 * because several methods cast it. The controller keeps the one open tool in currentTool, and
 * every open or close both switches the bottom panel and posts top-bar codes to the handler. Photo
 * loading runs decode on a new thread and returns through handler.post, so onPhotoLoaded and the
 * bar update run on the handler's thread. done, renderBitmap and saveBitmap turn the canvas
 * container into one flattened bitmap or a JPEG file.
 */
package com.student.student.camera.photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.orion.photoeditor.sdk.resources.R;
import com.student.student.camera.photoeditor.adapter.TutorAdapter;
import com.student.student.camera.photoeditor.library.model.ToolInfo;
import com.student.student.camera.photoeditor.library.tools.ToolSet.ToolType;
import com.student.student.camera.photoeditor.library.util.DeviceInfo;
import com.student.student.camera.photoeditor.library.util.UrlConfig;
import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.widget.OrionBottomBarViewFlipper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens and closes the editor's tools, loads photos off the main thread and renders the canvas.
 * It talks to the screen through Listener and posts the top bar's state to the handler with the
 * codes documented on BaseEditorActivity.handleToolbarState.
 */
public final class EditorController {

	/** What the controller needs from the editor screen. */
	public interface Listener {
		OrionBottomBarViewFlipper getBottomBar();

		ViewGroup getCanvasContainer();

		ViewFlipper getBottomContainer();

		void onPhotoLoaded(Bitmap bitmap);

		void onToolSelected(ToolInfo tool);

		void onToolDeselected(ToolInfo tool);

		void replaceAllLayers(Bitmap bitmap);

		void showInterstitial();
	}

	/** Number of tutorial images on the content server, named 1.png to 5.png. */
	static final int TUTORIAL_COUNT = 5;

	public final Listener activity;
	/**
	 * Null when no tool is open. openTool sets it, closeTool clears it, and loadImage reads it to
	 * choose the bar code it sends back.
	 */
	public ToolInfo currentTool;
	/**
	 * Its thread handles the bar codes and receives the loaded photos.
	 */
	private final Handler handler;

	public EditorController(Listener activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	/**
	 * Decodes the photo on a worker thread, scaled down to about the screen width, and hands it to
	 * onPhotoLoaded on the handler's thread. The top bar is locked while it loads. A null uri or a
	 * photo that cannot be read loads nothing.
	 */
	public void loadImage(final Uri uri) {
		if (uri == null) {
			return;
		}
		// Taken before the thread starts; the cast throws if the listener is not a Context.
		final Context context = (Context) activity;
		handler.sendEmptyMessage(2);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = decode(context, uri);
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Sends 1 when a tool is open and 3 when none is, the same codes openTool
						// and closeTool send, so the bar returns to its state from before the
						// load. It is sent even when decoding failed and no photo follows.
						handler.sendEmptyMessage(currentTool != null ? 1 : 3);
						if (bitmap != null) {
							activity.onPhotoLoaded(bitmap);
						}
					}
				});
			}
		}).start();
	}

	static Bitmap decode(Context context, Uri uri) {
		try {
			// a plain path (no scheme) is a file
			Uri source = uri.getScheme() == null ? Uri.fromFile(new File(uri.getPath())) : uri;
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// The stream is opened twice because the bounds pass uses it up. A null stream, or a
			// file that cannot be read, throws into the catch and gives null.
			InputStream in = context.getContentResolver().openInputStream(source);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			int sample = 1;
			// Keeps halving while the next halving would still leave at least the screen width, so
			// the decoded width stays at or above DeviceInfo.screenWidth, which DeviceInfo.init
			// must have set. Example: a 4000 px photo on a 1080 px screen gives 4000 / 2 = 2000 >=
			// 1080, so sample becomes 2; 4000 / 4 = 1000 < 1080 stops the loop, and the photo
			// decodes 2000 px wide.
			while (options.outWidth / (sample * 2) >= DeviceInfo.screenWidth) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			// Asks for a mutable bitmap, so a Canvas can later draw on the loaded photo.
			options.inMutable = true;
			in = context.getContentResolver().openInputStream(source);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Closes the open tool, shows the tool's panel in the bottom bar (the bottom container's
	 * children: BORDERS to ADJUST in ToolType order, then FILE_PICKER), titles the top bar and
	 * opens it.
	 */
	public void openTool(ToolInfo tool) {
		// Closing first deselects the earlier tool before the new one is set, so onToolDeselected
		// for the old tool comes before onToolSelected for the new one.
		closeTool();
		currentTool = tool;
		// Example: TEXT has ordinal 3 and shows child 3. FILE_PICKER has ordinal 12 and is mapped
		// to child 7, the child after the seven panels 0 to 6.
		int panel = tool.type == ToolType.FILE_PICKER ? 7 : tool.type.ordinal();
		ViewFlipper container = activity.getBottomContainer();
		if (panel == 7 || panel <= ToolType.ADJUST.ordinal()) {
			container.getChildAt(panel).setVisibility(View.VISIBLE);
			container.setDisplayedChild(panel);
		}
		activity.getBottomBar().open();
		// arg1 carries the label's string resource id from ToolInfo.
		handler.sendMessage(handler.obtainMessage(101, tool.label, 0));
		handler.sendMessage(handler.obtainMessage(102, 1, 0));
		handler.sendEmptyMessage(1);
		activity.onToolSelected(tool);
	}

	/** Opens the tool with the given layer as the target of its edits. */
	public void openToolOnLayer(int layer, ToolInfo tool) {
		// Both statics get the layer before openTool runs, so onToolSelected already sees the new
		// layer.
		BaseEditorActivity.currentLayer = layer;
		BaseEditorActivity.activeLayer = layer;
		openTool(tool);
	}

	/** Returns false when no tool was open. */
	public boolean closeTool() {
		if (currentTool == null) {
			return false;
		}
		ToolInfo tool = currentTool;
		// Cleared before the callbacks, so a closeTool call made from inside onToolDeselected
		// returns false rather than closing a second time.
		currentTool = null;
		activity.getBottomBar().close();
		handler.sendMessage(handler.obtainMessage(102, 0, 0));
		handler.sendEmptyMessage(3);
		activity.onToolDeselected(tool);
		return true;
	}

	/** Flattens every layer into one. */
	public void done() {
		// Draws the whole canvas container, with every layer view in its child order, into one
		// bitmap that then replaces all the layers.
		activity.replaceAllLayers(renderBitmap(getCanvasView()));
	}

	public void showTutorial() {
		Context context = (Context) activity;
		List<String> urls = new ArrayList<String>();
		// Example: i = 1 gives UrlConfig.mediumImageUrl + "/tutorial/1.png" with the default
		// separator.
		for (int i = 1; i <= TUTORIAL_COUNT; i++) {
			urls.add(UrlConfig.mediumImageUrl + AssetPaths.separator + "tutorial" + AssetPaths.separator + i
					+ ".png");
		}
		final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.orion_tutorial_dialog);
		((ListView) dialog.findViewById(R.id.orion_tutorial_list)).setAdapter(new TutorAdapter(context, urls));
		dialog.findViewById(R.id.orion_tutorial_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public void showNoNetwork() {
		Toast.makeText((Context) activity, R.string.orion_no_network, Toast.LENGTH_SHORT).show();
	}

	/** Moves the canvas's layer view at from to to, as DragSortListView moves a row. */
	public void moveLayer(int from, int to) {
		ViewGroup canvas = activity.getCanvasContainer();
		// from and to are child indices. The view is removed before it is inserted, so to counts
		// positions in the list without it. Example: children A B C D with from 0 and to 2 give B
		// C A D.
		View view = canvas.getChildAt(from);
		canvas.removeViewAt(from);
		canvas.addView(view, to);
	}

	/** Draws the view, its background and padding included, into a new bitmap of its size. */
	public static Bitmap renderBitmap(View view) {
		// The view must already be laid out, since a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	public View getCanvasView() {
		return activity.getCanvasContainer();
	}

	/** Writes the bitmap as a JPEG into the pictures folder; returns the file, or null. */
	public File saveBitmap(Bitmap bitmap) {
		try {
			File folder = new File(Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES), "PhotoEditor");
			// The result of mkdirs is not checked; if the folder is still missing, the
			// FileOutputStream constructor throws and the method returns null.
			folder.mkdirs();
			File file = new File(folder, "photo_" + System.currentTimeMillis() + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			// 95 is the JPEG quality on the 0 to 100 scale.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			out.close();
			return file;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
