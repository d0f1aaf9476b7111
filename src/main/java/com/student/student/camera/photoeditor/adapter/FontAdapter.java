/*
 * Shows each font asset path as a preview row. The row text and colour come from the shared
 * EditorPrefs.text and EditorPrefs.textColor, drawn in the typeface loaded from the item's asset
 * path. A tap reports only the row position to the listener, so the caller maps it back to the
 * list, for example through getItem.
 */
package com.student.student.camera.photoeditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.photoeditor.library.core.res.R;
import com.student.student.camera.photoeditor.EditorPrefs;

import java.util.List;

public final class FontAdapter extends ArrayAdapter<Object> {
	LayoutInflater inflater;
	List<String> items;
	Context context;
	private FontListener listener;

	/**
	 * An interface to notify when clicks happen.
	 */
	public interface FontListener {
		void onItemSelected(final int position);
	}

	public FontAdapter(Context context, List<String> items) {
		super(context, -1);
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemText(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	public void setListener(FontListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder = new ViewHolder();
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.orion_text_font_item, parent,
					false);

		}

		// The item string is used as a path inside the app's assets, and a new Typeface is built
		// from it on every bind, including for recycled rows.
		String itemSelected = getItemText(position);
		Typeface typeface = Typeface.createFromAsset(context.getAssets(),
				itemSelected);

		holder.label= (TextView) convertView.findViewById(R.id.orion_text_font_textview);

		holder.label.setText(EditorPrefs.text);
		// BOLD_ITALIC is applied on top of the loaded typeface, so every preview shows that style
		// whatever the font file holds.
		holder.label.setTypeface(typeface, Typeface.BOLD_ITALIC);
		holder.label.setTextColor(EditorPrefs.textColor);

		if (EditorPrefs.text.length()>5){
			holder.label.setText(EditorPrefs.text);
		}

		// The listener gets the position, not the font path; getItem(position) returns the path
		// for that position.
		convertView.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (listener != null) {
					listener.onItemSelected(position);
				}
			}
		});

		return convertView;

	}

	private String getItemText(int position) {
		return items.get(position);
	}

	final class ViewHolder {
		TextView label;
	}

}
