/*
 * Sees every touch in dispatchTouchEvent before the ListView or its rows do. The down fixes the
 * starting row. A move past the slop turns on drag mode, and from then on the move events are
 * consumed. The up reports the pair of rows to the DropListener. No row or data is moved here;
 * reordering is left to the listener.
 */
package com.selnedor.lib.view.dslv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A ListView whose rows the user drags to a new place. A drag starts when the finger, put down on
 * a row, moves up or down past the touch slop; while it lasts the list neither scrolls nor clicks.
 * Lifting the finger calls drop(from, to) with the row it started on and the last row it was over
 * (the same row when it came back). A tap stays a plain click.
 */
public class DragSortListView extends ListView {

	public interface DropListener {
		void drop(int from, int to);
	}

	private DropListener dropListener;
	/**
	 * Holds INVALID_POSITION when the down did not land on a row, and then no drag can start.
	 */
	private int dragFrom = INVALID_POSITION;
	/**
	 * Starts equal to dragFrom. During a drag it changes only to a real row, so moves over gaps or
	 * outside the list keep the last row found.
	 */
	private int dragTo = INVALID_POSITION;
	private int downY;
	private boolean dragging;
	private final int touchSlop;

	public DragSortListView(Context context) {
		this(context, null);
	}

	public DragSortListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The platform's scaled touch slop in pixels. Only vertical travel is compared with it, so
		// sideways movement never starts a drag.
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setDropListener(DropListener listener) {
		dropListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int x = (int) ev.getX();
		int y = (int) ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			dragging = false;
			downY = y;
			// Each gesture starts fresh; a down on a divider or on empty space gives
			// INVALID_POSITION.
			dragFrom = pointToPosition(x, y);
			dragTo = dragFrom;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && dragFrom != INVALID_POSITION && Math.abs(y - downY) > touchSlop) {
				dragging = true;
				// the rows and the list's own scrolling see the gesture end here
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				// Sent through super, so the rows and the ListView see the cancel while this
				// method's own CANCEL branch does not run.
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
			if (dragging) {
				int position = pointToPosition(x, y);
				if (position != INVALID_POSITION) {
					dragTo = position;
				}
				// Consumed, so the ListView gets none of the moves and neither scrolls nor moves
				// its highlight.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				dragging = false;
				if (dropListener != null) {
					// Called even when from equals to; with no listener set, the drag ends without
					// a report.
					dropListener.drop(dragFrom, dragTo);
				}
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancel from the parent ends the drag without calling drop.
			dragging = false;
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
