/*
 * Flips between the main bar and a tool's bar by child index. It sets the tool bar's title and
 * apply button through views looked up by id on each call. open shows child 1 and close shows
 * child 0, the reverse of the bottom bar's indices.
 */
package com.student.student.camera.photoeditor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.orion.photoeditor.sdk.resources.R;

/**
 * The editor's top bar. Child 0 is the main bar (save, add photo, changed mark, tutorial, done),
 * child 1 the bar of an open tool (title, progress, apply).
 */
public class OrionNavBarViewFlipper extends ViewFlipper {

    /** The editor wires each button of the bar itself, so the bar has nothing to report. */
    public interface OnToolbarClickListener {
    }

    private OnToolbarClickListener toolbarListener;

    public OrionNavBarViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToolbarClickListener(OnToolbarClickListener listener) {
        toolbarListener = listener;
    }

    public void open() {
        setDisplayedChild(1);
    }

    public void close() {
        setDisplayedChild(0);
    }

    public void setTitle(int resId) {
        ((TextView) findViewById(R.id.navbar_text2)).setText(resId);
    }

    public void setTitle(CharSequence title) {
        ((TextView) findViewById(R.id.navbar_text2)).setText(title);
    }

    public void setApplyVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space, so the bar's layout stays the same
        // when apply hides.
        findViewById(R.id.navbar_buttonApply).setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
