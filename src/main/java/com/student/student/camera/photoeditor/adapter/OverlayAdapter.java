/*
 * Binds FrameEntry overlays into a grid. Each cell loads the entry's thumbUrl under a prefix
 * chosen from EditorConfig.sourceMode at construction. A tap hands the entry's frameUrl, not its
 * thumbnail or position, to the OverlayListener. Loading goes through ImageQuery asynchronously;
 * its callback clears the progress and download indicators on success and shows an error icon
 * otherwise. getItemAt is public, so callers can look up an entry from a position they hold.
 */
package com.student.student.camera.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.photoeditor.library.core.res.R;
import com.query.ImageQuery;
import com.query.callback.BitmapCallback;
import com.query.callback.LoadStatus;
import com.selnedor.lib.view.ProgressWheel;
import com.student.student.camera.photoeditor.widget.config.EditorConfig;
import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.library.config.LoadConfig;
import com.student.student.camera.photoeditor.library.config.PathConfig;
import com.student.student.camera.photoeditor.library.model.FrameEntry;

import java.util.List;

/**
 * An adapter to handle overlay data-bindings.
 *
 */
public final class OverlayAdapter extends ArrayAdapter<Object> {

    Context context;
    LayoutInflater inflater;
    List<FrameEntry> items; // data source of the list adapter
    private OverlayListener listener;
    /**
     * The empty default is always overwritten in the constructor.
     */
    String pathPrefix = "";
    int selectedPosition = 0;

    public OverlayAdapter(Context context, List<FrameEntry> items) {
        super(context, -1);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

        // thumbnail base path depends on the configured source mode
        if (EditorConfig.sourceMode == 1) {
            // Source mode 1 uses the local overlay path. Any other value, for example 0 or 2, uses
            // serverUrl + serverFolder.
            pathPrefix = PathConfig.overlayLocalPath;
        } else {
            pathPrefix = PathConfig.serverUrl + PathConfig.serverFolder;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder = new ViewHolder();

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.orion_overlay_grid_item, parent, false);

        }
        final ImageQuery loader = new ImageQuery(convertView);
        holder.image = (ImageView) convertView.findViewById(R.id.orionOverlayImage);
        holder.downloadIcon = (ImageView) convertView.findViewById(R.id.orionOverlayImageDownload);
        holder.errorIcon = (ImageView) convertView.findViewById(R.id.orionOverlayImageError);
        holder.progress = (ProgressWheel) convertView.findViewById(R.id.progressBarLoadOverlay);

        // The indicators are reset on every bind because a recycled cell may still show the final
        // state of its previous item's load.
        holder.progress.setVisibility(View.VISIBLE);
        holder.downloadIcon.setVisibility(View.VISIBLE);
        holder.errorIcon.setVisibility(View.GONE);

        BitmapCallback imageLoadingListener = new BitmapCallback() {

            @Override
            protected void onLoaded(String imageUri, ImageView view, Bitmap loadedImage, LoadStatus from) {

                super.onLoaded(imageUri, view, loadedImage, from);

                // A missing bitmap, or one under 10 pixels high, counts as failed. For example, a
                // result 9 pixels high shows the error icon and leaves the progress wheel and
                // download icon visible.
                if (loadedImage != null && loadedImage.getHeight() >= 10) {

                    holder.progress.setVisibility(View.GONE);
                    holder.downloadIcon.setVisibility(View.GONE);
                    holder.errorIcon.setVisibility(View.GONE);

                } else {

                    holder.errorIcon.setVisibility(View.VISIBLE);
                }

            }
        };

        // download thumbnail
        String path = pathPrefix + AssetPaths.separator + getItemAt(position).thumbUrl;
        // The path puts a separator between the prefix and thumbUrl, so neither part needs to
        // carry one. The load uses overlayLoadOption and overlayThumbSize.
        loader.target(holder.image).progress(holder.progress).image(path, LoadConfig.overlayLoadOption,
                LoadConfig.overlayThumbSize, imageLoadingListener);

        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                selectedPosition = position;
                if (listener != null) {
                    // The entry is looked up again at tap time, so the frameUrl reflects the list
                    // contents when the tap happens, not when the cell was bound.
                    listener.onSelected(getItemAt(position).frameUrl);
                }
            }
        });

        return convertView;
    }

    public FrameEntry getItemAt(int position) {
        return items.get(position);
    }

    /**
     * A holder for overlay grid item.
     */
    final class ViewHolder {
        ImageView image;
        ImageView downloadIcon;
        ImageView errorIcon;
        ProgressWheel progress;
    }

    /**
     * An interface to notify when clicks happen.
     */
    public interface OverlayListener {
        void onSelected(final String imageUrl);
    }

}
