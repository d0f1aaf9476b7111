/*
 * Lists editor layers (ItemState entries) for a layer manager. Each row shows a thumbnail, an edit
 * button, a visibility checkbox and a move icon that is highlighted for
 * BaseEditorActivity.currentLayer. Unlike the other adapters it extends BaseAdapter and keeps its
 * ViewHolder in the row tag, so findViewById runs only when a row is first inflated. Edit taps and
 * checkbox changes go to the LayerListener with the position. The highlight is worked out only in
 * getView, so it moves only when rows are rebound.
 */
package com.student.student.camera.photoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.photoeditor.library.core.res.R;
import com.student.student.camera.photoeditor.BaseEditorActivity;
import com.student.student.camera.photoeditor.library.model.ItemState;

import java.util.List;

/**
 * An adapter for Layer Manager.
 *
 */
public final class LayerAdapter extends BaseAdapter {

    private LayerListener listener;
    /**
     * Must be an Activity, because getView casts it to obtain the layout inflater.
     */
    Context context;
    List<ItemState> items;

    public LayerAdapter(Context context, List<ItemState> items) {

        this.context = context;
        this.items = items;
    }

    public void setListener(LayerListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers read layers from the list they passed in.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, ViewGroup parent) {

        ViewHolder holder;
        View row;

        if (convertView == null) {
            // This cast throws ClassCastException if the adapter was built with a context that is
            // not an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(R.layout.orion_layer_manager_item, parent, false);

            holder = new ViewHolder();
            holder.image = (ImageView) row.findViewById(R.id.orionLayerManagerImg);
            holder.moveButton = (ImageButton) row.findViewById(R.id.orionLayerManagerBtnMove);
            holder.editButton = (ImageButton) row.findViewById(R.id.orionLayerManagerBtnEdit);
            holder.visibleCheck = (CheckBox) row.findViewById(R.id.orion_check_box_visible);

            // The holder is stored in the tag so a recycled row gets its views back without new
            // lookups.
            row.setTag(holder);
        } else {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        ItemState item = items.get(position);

        // image-based layers reuse their drawable, other layers are drawn into a thumbnail
        if (item.type == 0 ||
                item.type == 1 ||
                item.type == 2 ||
                item.type == 4) {

            // For types 0, 1, 2 and 4, item.view is cast to ImageView and the row shows the same
            // drawable instance the layer currently holds.
            ImageView thisImage = (ImageView) item.view;
            holder.image.setImageDrawable(thisImage.getDrawable());

        } else {

            // Every other type is rendered into a newly allocated 80x100 ARGB bitmap. Calling
            // layout(0, 0, 80, 100) first sets the layer view's own bounds to that size before it
            // draws into the canvas.
            Bitmap image = Bitmap.createBitmap(80, 100, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(image);

            ((ImageView) item.view).layout(0, 0, 80, 100);
            ((ImageView) item.view).draw(canvas);
            holder.image.setImageBitmap(image);
        }

        holder.editButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null) {
                    // The row view is passed along with the position.
                    listener.onEditClicked(position,row);
                }
            }
        });

        // This listener replaces the previous one on every bind, so the callback carries this
        // row's position.
        holder.visibleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                listener.onVisibilityChanged(position,isChecked);
            }
        });

        // Only the row at currentLayer gets the pressed hand icon. All other rows get the default
        // icon, so both branches reset a recycled row.
        if (position == BaseEditorActivity.currentLayer) {

            holder.moveButton.setImageResource(R.drawable.ico_hand_pes);

        } else {

            holder.moveButton.setImageResource(R.drawable.ico_hand_def);
        }

        return row;
    }

    public interface LayerListener {
        void onEditClicked(final int position, final View view);
        void onVisibilityChanged(final int position, final boolean isOn);
    }

    /**
     * Holder to display layer item.
     */
    static final class ViewHolder {
        ImageView image;
        ImageButton moveButton;
        ImageButton editButton;
        CheckBox visibleCheck;
    }
}
