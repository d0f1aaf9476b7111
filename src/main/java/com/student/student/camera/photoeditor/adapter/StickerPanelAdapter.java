/*
 * Binds StickerEntry icons to a panel and shows a "new" badge on entries whose initialized flag is
 * false. A tap saves selectedPosition and then reports the position to the StickerPanelListener.
 * Icons come from drawable resource ids on the entry, so nothing is loaded asynchronously. The
 * badge is only recomputed when a cell is rebound, so a change to initialized shows up only after
 * the adapter refreshes its views.
 */
package com.student.student.camera.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.photoeditor.library.core.res.R;
import com.student.student.camera.photoeditor.library.model.StickerEntry;
import com.student.student.camera.photoeditor.widget.OrionHighlightImageButton;

import java.util.List;

/**
 * An adapter to handle sticker panel data-bindings.
 *
 */
public final class StickerPanelAdapter extends ArrayAdapter<Object> {
    LayoutInflater inflater;
    List<StickerEntry> items;
    /**
     * Index of the last tapped entry, starting at the first and written only by the click handler.
     */
    int selectedPosition = 0;
    private StickerPanelListener listener;

    public interface StickerPanelListener {
        void onStickerSelected(final int position);
    }

    public StickerPanelAdapter(final Context context,
            final List<StickerEntry> items) {
        super(context, -1);

        this.inflater = LayoutInflater.from(context);
        this.items = items;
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

    public void setListener(StickerPanelListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder vh = new ViewHolder();

        if (convertView == null) {

            convertView = inflater.inflate(R.layout.orion_sticker_panel_item,
                    parent, false);

        }

        // The entry is read at bind time, and its icon id and initialized flag decide how this
        // cell looks.
        final StickerEntry item = getItemAt(position);

        vh.image = (OrionHighlightImageButton) convertView
                .findViewById(R.id.orion_sticker_image);
        vh.newBadge = (ImageView) convertView
                .findViewById(R.id.orion_sticker_badge_new);

        // iconStickerId is passed straight to setImageResource as a drawable id. The badge
        // visibility below is set in both branches because a recycled cell may still carry the
        // badge state of the entry it showed before.
        vh.image.setImageResource(item.iconStickerId);

        // show the new badge while the entry is not initialized
        if (item.initialized == false) {
            vh.newBadge.setVisibility(View.VISIBLE);
        } else {
            vh.newBadge.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {

                // The selection is stored before the listener is called.
                selectedPosition = position;

                if (listener != null) {
                    listener.onStickerSelected(position);
                }
            }
        });

        return convertView;

    }

    private StickerEntry getItemAt(int position) {
        return items.get(position);
    }

    /**
     * A holder for entry grid item.
     */
    final class ViewHolder {
        OrionHighlightImageButton image;
        ImageView newBadge;
    }

}
