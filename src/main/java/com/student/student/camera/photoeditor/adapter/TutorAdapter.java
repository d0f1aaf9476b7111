/*
 * Displays tutorial images whose list items are complete image paths or URLs, loaded
 * asynchronously by ImageQuery with no prefix and a fixed size of 400. Its orion_tutor_item layout
 * is looked up with the overlay view ids for the image, indicators and progress wheel. There is no
 * click handling or listener. A successful load hides the progress wheel and download icon; a
 * missing or too-short bitmap shows the error icon.
 */
package com.student.student.camera.photoeditor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.photoeditor.library.core.res.R;
import com.query.ImageQuery;
import com.query.callback.BitmapCallback;
import com.query.callback.LoadStatus;
import com.selnedor.lib.view.ProgressWheel;
import com.student.student.camera.photoeditor.library.config.LoadConfig;

import java.util.List;

/**
 * An adapter to display tutorial images.
 *
 */
public final class TutorAdapter extends ArrayAdapter<Object> {

    Context context;
    LayoutInflater inflater;
    List<String> items; // data source of the list adapter

    public TutorAdapter(Context context, List<String> items) {
        super(context, -1);

        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemText(i);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder = new ViewHolder();

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.orion_tutor_item, parent, false);

        }

        final ImageQuery loader = new ImageQuery(convertView);
        // These are the overlay ids. orion_tutor_item must contain views with them, or
        // findViewById returns null and the visibility calls below throw NullPointerException.
        holder.image = (ImageView) convertView.findViewById(R.id.orionOverlayImage);
        holder.downloadIcon = (ImageView) convertView.findViewById(R.id.orionOverlayImageDownload);
        holder.errorIcon = (ImageView) convertView.findViewById(R.id.orionOverlayImageError);
        holder.progress = (ProgressWheel) convertView.findViewById(R.id.progressBarLoadOverlay);

        // The indicators are reset on every bind because a recycled item may still show the final
        // state of its previous load.
        holder.progress.setVisibility(View.VISIBLE);
        holder.downloadIcon.setVisibility(View.VISIBLE);
        holder.errorIcon.setVisibility(View.GONE);

        BitmapCallback imageLoadingListener = new BitmapCallback() {
            @Override
            protected void onLoaded(String imageUri, ImageView view, Bitmap loadedImage, LoadStatus from) {
                super.onLoaded(imageUri, view, loadedImage, from);
                // The cut-off is a height of 10 pixels: a bitmap 9 pixels high shows the error
                // icon, while one 10 pixels high hides all indicators.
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
        String path = getItemText(position);
        // The item string is loaded unchanged, with no prefix, and the size 400 is passed directly
        // instead of coming from LoadConfig.
        loader.target(holder.image).progress(holder.progress).image(path, LoadConfig.overlayLoadOption, 400, imageLoadingListener);

        return convertView;
    }

    /**
     * List.get throws IndexOutOfBoundsException for a position outside the list.
     */
    private String getItemText(int position) {
        return items.get(position);
    }

    /**
     * A holder for tutorial item.
     */
    final class ViewHolder {
        ImageView image;
        ImageView downloadIcon;
        ImageView errorIcon;
        ProgressWheel progress;
    }

}
