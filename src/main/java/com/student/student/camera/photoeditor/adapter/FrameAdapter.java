/*
 * Binds FrameEntry thumbnails into a numbered grid. The constructor picks a base path once from
 * EditorConfig and PathConfig. Each getView appends the entry's thumbUrl to that base path and
 * starts an asynchronous ImageQuery load into the cell. The cell shows a progress wheel and a
 * download icon until the load callback reports a usable bitmap, and shows an error icon
 * otherwise. A tap stores selectedPosition and reports the position to the FrameListener. Because
 * the base path is fixed at construction, later changes to the config fields only apply to a new
 * adapter.
 */
package com.student.student.camera.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.photoeditor.library.core.res.R;
import com.query.ImageQuery;
import com.query.callback.BitmapCallback;
import com.query.callback.LoadStatus;
import com.selnedor.lib.AdsLog;
import com.selnedor.lib.view.ProgressWheel;
import com.student.student.camera.photoeditor.widget.config.EditorConfig;
import com.student.student.camera.photoeditor.library.util.AssetPaths;
import com.student.student.camera.photoeditor.library.config.LoadConfig;
import com.student.student.camera.photoeditor.library.config.PathConfig;
import com.student.student.camera.photoeditor.library.model.FrameEntry;
import com.student.student.camera.photoeditor.widget.OrionHighlightImageButton;

import java.util.List;

/**
 * An adapter to handle frames data-bindings.
 *
 */
public final class FrameAdapter extends ArrayAdapter<Object> {
    LayoutInflater inflater;
    List<FrameEntry> items;
    /**
     * Index of the last tapped cell. It starts at the first cell and is written only by the click
     * handler.
     */
    int selectedPosition = 0;
    private FrameListener listener;
    /**
     * Prefix for every thumbnail path, fixed in the constructor. In the server case with frameMode
     * 2 it is the bare serverUrl, so the entry's thumbUrl supplies everything after it.
     */
    String basePath;

    public FrameAdapter(Context context, List<FrameEntry> items) {
        super(context, -1);

        this.inflater = LayoutInflater.from(context);
        this.items = items;
        // thumbnail base path depends on the configured source and frame modes
        if (EditorConfig.sourceMode == 1) {
            // Source mode 1 joins the local frame path and the frame folder with no separator
            // added here, so the configured values must already join correctly.
            basePath = PathConfig.frameLocalPath + LoadConfig.frameFolder;
        } else if (EditorConfig.sourceMode == 2
                && EditorConfig.frameMode == 2) {
            basePath = PathConfig.serverUrl;

        } else {
            // Every other combination lands here. For example, sourceMode 2 with frameMode 1 gives
            // serverUrl + serverFolder + separator, followed by thumbUrl.
            basePath = PathConfig.serverUrl + PathConfig.serverFolder + AssetPaths.separator;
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

    public void setListener(FrameListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder = new ViewHolder();

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.orion_frame_item, parent, false);

        }
        final ImageQuery loader = new ImageQuery(convertView);
        holder.image = (OrionHighlightImageButton) convertView.findViewById(R.id.orion_frame_image);
        holder.downloadIcon = (ImageView) convertView.findViewById(R.id.orion_frame_image_download);
        holder.errorIcon = (ImageView) convertView.findViewById(R.id.orion_frame_image_error);
        holder.progress = (ProgressWheel) convertView.findViewById(R.id.progressBarLoadFrame);
        holder.numberLabel = (Button) convertView.findViewById(R.id.orion_frame_image_number);

        // The indicators are reset on each bind because a recycled cell may have hidden them after
        // its previous item finished loading.
        holder.progress.setVisibility(View.VISIBLE);
        holder.downloadIcon.setVisibility(View.VISIBLE);
        holder.errorIcon.setVisibility(View.GONE);
        // The label is 1-based: position 0 shows "1" and position 4 shows "5".
        holder.numberLabel.setText((position+1)+"");

        BitmapCallback imageLoadingListener = new BitmapCallback() {

            @Override
            protected void onLoaded(String imageUri, ImageView view, Bitmap loadedImage, LoadStatus from) {

                super.onLoaded(imageUri, view, loadedImage, from);

                // A missing bitmap, or one under 10 pixels high, counts as a failure. For example,
                // a 1x1 result shows the error icon and leaves the progress wheel and download
                // icon visible.
                if(loadedImage != null && loadedImage.getHeight() >= 10) {

                    holder.progress.setVisibility(View.GONE);
                    holder.downloadIcon.setVisibility(View.GONE);
                    holder.errorIcon.setVisibility(View.GONE);

                } else {

                    holder.errorIcon.setVisibility(View.VISIBLE);
                }

            }
        };

        // download thumbnail
        String thumbUrl = basePath + getItemAt(position).thumbUrl;
        AdsLog.log("frame path: " + thumbUrl);
        // The load uses LoadConfig.gridLoadOption and frameThumbSize and reports back through the
        // callback above once loading ends.
        loader.target(holder.image).progress(holder.progress).image(thumbUrl, LoadConfig.gridLoadOption,
                LoadConfig.frameThumbSize, imageLoadingListener);

        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // selectedPosition is updated before the listener runs.
                selectedPosition = position;
                if (listener != null) {
                    listener.onFrameSelected(position);
                }
            }
        });

        return convertView;
    }

    private FrameEntry getItemAt(int position) {
        return items.get(position);
    }

    /**
     * A holder for frame grid item.
     */
    final class ViewHolder {
        OrionHighlightImageButton image;
        ImageView downloadIcon;
        ImageView errorIcon;
        ProgressWheel progress;
        Button numberLabel;
    }

    /**
     * An interface to notify when clicks happen.
     */
    public interface FrameListener {
        void onFrameSelected(final int position);
    }
}
