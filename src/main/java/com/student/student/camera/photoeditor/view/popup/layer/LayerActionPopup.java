/*
 * Inflates the action row as the popup's content and gives every direct child one click handler.
 * The handler closes the popup and then reports the child's tag, parsed as an integer, to the
 * listener.
 */
package com.student.student.camera.photoeditor.view.popup.layer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.orion.photoeditor.sdk.resources.R;

/**
 * The layer manager's edit popup: a row of actions, each tagged in the layout with the position
 * it reports (1 flip horizontally, 3 flip vertically, 4 turn right, 5 delete). A tap reports the
 * position and closes the popup.
 */
public class LayerActionPopup extends PopupWindow {

    public interface OnActionListener {
        void onLayerAction(int position);
    }

    private OnActionListener listener;

    public LayerActionPopup(Context context) {
        // The last argument makes the popup focusable, so it takes key focus and Back closes it.
        super(LayoutInflater.from(context).inflate(R.layout.orion_layer_action_popup, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ViewGroup row = (ViewGroup) getContentView();
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        // Every child of the row must carry a String tag made of digits, or this
                        // line throws, and by then the popup is already closed.
                        listener.onLayerAction(Integer.parseInt((String) v.getTag()));
                    }
                }
            });
        }
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        // Uses PopupWindow's default placement, just below the anchor's bottom-left corner.
        showAsDropDown(anchor);
    }
}
