/*
 * Switches the bar between the tool panel and the tool list by child index and reports only real
 * transitions. setDisplayedChild compares isOpen before and after the switch, so showing the same
 * child again tells the listener nothing.
 */
package com.student.student.camera.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import it.sephiroth.android.library.widget.HListView;

/**
 * The editor's bottom bar. Child 0 holds the open tool's panel, child 1 the tool list. The bar is
 * open while child 0 shows; each flip between the two tells the listener.
 */
public class OrionBottomBarViewFlipper extends ViewFlipper {

    public interface OnBottomBarItemClickListener {
        /** A tool panel has opened. */
        void onUndoRequested();

        /** The tool list is back. */
        void onRedoRequested();
    }

    private OnBottomBarItemClickListener listener;

    public OrionBottomBarViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBottomBarItemClickListener(OnBottomBarItemClickListener listener) {
        this.listener = listener;
    }

    public HListView getToolsListView() {
        // The layout must put an HListView at child 1; any other view makes this cast throw.
        return (HListView) getChildAt(1);
    }

    /** Shows the tool panel. */
    public void open() {
        setDisplayedChild(0);
    }

    /** Shows the tool list. */
    public void close() {
        setDisplayedChild(1);
    }

    public boolean isOpen() {
        return getDisplayedChild() == 0;
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        // Read before the switch, because afterwards the old state is gone. Example: closed (child
        // 1) then open() gives false then true, so onUndoRequested fires. Calling open() again
        // gives true and true, so nothing fires.
        boolean wasOpen = isOpen();
        super.setDisplayedChild(whichChild);
        if (listener != null && isOpen() != wasOpen) {
            if (isOpen()) {
                listener.onUndoRequested();
            } else {
                listener.onRedoRequested();
            }
        }
    }
}
