/*
 * Robolectric test that drives DragSortListView with synthetic touch events and records what its
 * drop and item-click listeners receive. send builds a MotionEvent at x 20 and the given y,
 * dispatches it, and idles the main looper so posted work runs before the next event. rowY gives
 * the vertical centre of a visible row. Three drags and then one tap run in order on the same
 * four-row list.
 */
package com.selnedor.lib.view.dslv;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DragSortListViewTest {

	/**
	 * Each drop is stored as "from>to".
	 */
	final List<String> drops = new ArrayList<String>();
	final List<Integer> clicks = new ArrayList<Integer>();
	DragSortListView list;

	void send(int action, int y) {
		long now = SystemClock.uptimeMillis();
		// The down time and the event time are both set to now.
		MotionEvent ev = MotionEvent.obtain(now, now, action, 20, y, 0);
		list.dispatchTouchEvent(ev);
		// Returned to the pool after dispatch, since obtain takes events from it.
		ev.recycle();
		shadowOf(Looper.getMainLooper()).idle();
	}

	int rowY(int position) {
		View row = list.getChildAt(position);
		// Centre of the row: a row spanning 48 to 96 gives 72.
		return (row.getTop() + row.getBottom()) / 2;
	}

	@Test
	public void dragsCallDropAndTapsStayClicks() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		list = new DragSortListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, new String[] { "a", "b", "c", "d" }));
		list.setOnItemClickListener((parent, view, position, id) -> clicks.add(position));
		list.setDropListener((from, to) -> drops.add(from + ">" + to));
		activity.setContentView(list);
		// Lets the list lay out its rows before they are counted.
		shadowOf(Looper.getMainLooper()).idle();
		// All four rows are laid out, so getChildAt(position) matches the adapter position.
		assertEquals(4, list.getChildCount());

		// row 0 dragged over rows 1 and 2 down to row 3
		send(MotionEvent.ACTION_DOWN, rowY(0));
		send(MotionEvent.ACTION_MOVE, rowY(1));
		send(MotionEvent.ACTION_MOVE, rowY(2));
		send(MotionEvent.ACTION_MOVE, rowY(3));
		send(MotionEvent.ACTION_UP, rowY(3));
		// row 3 dragged up to row 1, let go below the last row: the last row under the finger
		send(MotionEvent.ACTION_DOWN, rowY(3));
		send(MotionEvent.ACTION_MOVE, rowY(1));
		// Just inside the list but below its last row.
		send(MotionEvent.ACTION_UP, list.getHeight() - 1);
		// row 2 dragged away and back: dropped on itself
		send(MotionEvent.ACTION_DOWN, rowY(2));
		send(MotionEvent.ACTION_MOVE, rowY(3));
		send(MotionEvent.ACTION_MOVE, rowY(2));
		send(MotionEvent.ACTION_UP, rowY(2));
		// Drops are listed in the order the drags ended.
		assertEquals("[0>3, 3>1, 2>2]", drops.toString());
		assertEquals("no drag is a click", "[]", clicks.toString());

		// a tap is a click, not a drop (the list clicks after its pressed-state delay)
		send(MotionEvent.ACTION_DOWN, rowY(1));
		send(MotionEvent.ACTION_UP, rowY(1));
		// The click only fires after the list's delay, so one second of looper time lets it run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("[1]", clicks.toString());
		// The tap added no drop.
		assertEquals(3, drops.size());
	}
}
