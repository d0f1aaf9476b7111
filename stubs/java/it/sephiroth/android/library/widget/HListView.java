/*
 * Stand-in for the outside horizontal list view (not served by any registry): a horizontal strip
 * of an adapter's views that scrolls sideways. It holds one row filled from the adapter, and fills
 * it again whenever the adapter's data change.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HListView extends HorizontalScrollView {

	private final LinearLayout row;
	private ListAdapter adapter;
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public HListView(Context context) {
		this(context, null);
	}

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		fill();
	}

	private void fill() {
		row.removeAllViews();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Every item view is built at once with no convertView, so an adapter never gets a
			// view to reuse, unlike the library's list, which builds only visible items and
			// recycles scrolled-off views.
			row.addView(adapter.getView(i, null, row));
		}
	}

	/** Measures a child as the list would lay it out; returns {width, height}. */
	public int[] measureChild(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		int w = p != null && p.width >= 0 ? MeasureSpec.makeMeasureSpec(p.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int h = p != null && p.height >= 0 ? MeasureSpec.makeMeasureSpec(p.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(w, h);
		return new int[] { child.getMeasuredWidth(), child.getMeasuredHeight() };
	}
}
