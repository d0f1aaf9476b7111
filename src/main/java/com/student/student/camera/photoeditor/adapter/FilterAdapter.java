/*
 * Adapts a list of filter entries into rows that show each entry's label and image, with a
 * highlight view shown only on the row at selectedPosition. Rows are inflated from one layout or
 * reused from convertView, and every getView call rebinds label, image, highlight and click
 * handler. Clicking a row stores its position as selectedPosition and then passes that position to
 * the registered listener, if there is one.
 */
package com.student.student.camera.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.photoeditor.library.core.resources.R;
import com.student.student.camera.photoeditor.library.model.FilterItem;
import com.student.student.camera.photoeditor.widget.OrionHighlightImageButton;

import java.util.List;

public final class FilterAdapter extends ArrayAdapter {

  final class ViewHolder {

    OrionHighlightImageButton image;
    View highlight;
    TextView label;
  }

public interface OnFilterSelectedListener {
    void onFilterSelected(int position);
}

  int pendingPosition;
  int screenWidth;
  /**
   * Starts at 0, so before any click the first row shows the highlight.
   */
  int selectedPosition;

  private OnFilterSelectedListener listener;
  LayoutInflater inflater;
  List<FilterItem> items;



  public FilterAdapter( Context context, List<FilterItem> items ) {
    // The -1 layout id is never used by this class, because getCount, getItem and getView are
    // overridden to read items and inflate a fixed layout.
    super( context, -1 );
    this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    this.pendingPosition = -1;
    this.inflater = LayoutInflater.from( context );
    this.items = items;
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  private FilterItem getFilterItem( int position ) {
    return this.items.get( position );
  }

  @Override
  public final Object getItem( int position ) {
    return getFilterItem( position );
  }

  @Override
  public final long getItemId( int position ) {
    return 0;
  }

  public final void setListener( OnFilterSelectedListener onFilterSelectedListener ) {
    this.listener = onFilterSelectedListener;
  }


  @Override
  public final View getView( int position, View convertView, ViewGroup parent ) {
    View view;
    ViewHolder holder = new ViewHolder();
    if ( convertView == null ) {
      view = this.inflater.inflate( R.layout.orion_filter_item, parent, false );
    } else {
      view = convertView;
    }
    FilterItem item = getFilterItem( position );
    holder.label = (TextView) view.findViewById( R.id.orion_filter_text );
    holder.image = (OrionHighlightImageButton) view.findViewById( R.id.orion_filter_image );
    holder.highlight = view.findViewById( R.id.orion_filter_hightlight );
    holder.label.setText( item.textRes );
    holder.image.setImageResource( item.imageRes );

    // Only the row matching selectedPosition shows the highlight and the rest get GONE, so a
    // reused row never keeps another row's highlight.
    if ( this.selectedPosition == position ) {
      holder.highlight.setVisibility( View.VISIBLE );
    } else {
      holder.highlight.setVisibility( View.GONE );
    }
    view.setOnClickListener( new View.OnClickListener() {

      @Override
      public final void onClick( View v ) {
        // Stored before the listener runs, so a listener reading selectedPosition sees the new
        // value; other rows change their highlight only when getView binds them again.
        FilterAdapter.this.selectedPosition = position;
        if ( FilterAdapter.this.listener != null ) {
          FilterAdapter.this.listener.onFilterSelected( position );
        }
      }
    } );
    return view;
  }
}
