/*
 * Binds a list of BackgroundItem entries to grid cells that each show the item's drawable
 * resource, and reports a tap by passing that resource id to the one registered listener. The list
 * passed in is kept by reference and read on every getCount and getView call, so changes to it
 * show up on the next bind.
 */
package com.student.student.camera.photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.photoeditor.library.core.res.R;
import com.student.student.camera.photoeditor.library.model.BackgroundItem;
import com.student.student.camera.photoeditor.widget.OrionHighlightImageButton;

import java.util.List;

public final class BackgroundAdapter extends ArrayAdapter<Object> {
	LayoutInflater inflater;
	List<BackgroundItem> items;
	private BackgroundListener listener;

	public interface BackgroundListener {
		void onBackgroundSelected(final int resId);
	}

	public BackgroundAdapter(final Context context,
			final List<BackgroundItem> items) {
		// The resource id -1 is never used, because getView is overridden and inflates its own
		// layout.
		super(context, -1);
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public void setListener(BackgroundListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder = new ViewHolder();
		if (convertView == null) {

			// Only a null convertView is inflated; a recycled view is reused as it is and rebound
			// below.
			convertView = inflater.inflate(R.layout.orion_background_item,
					parent, false);

		}

		final BackgroundItem item = getItemAt(position);

		holder.image = (OrionHighlightImageButton) convertView
				.findViewById(R.id.orion_background_image);
		holder.image.setImageResource(item.resId);

		// A new click listener replaces the old one on each bind, so a recycled cell always
		// reports the resource of the item it now shows.
		convertView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (listener != null) {
					listener.onBackgroundSelected(item.resId);
				}
			}
		});

		return convertView;
	}

	private BackgroundItem getItemAt(int position) {
		return items.get(position);
	}

	final class ViewHolder {
		OrionHighlightImageButton image;
	}

}
