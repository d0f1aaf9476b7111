/*
 * Keeps one matrix as the image's transform and rebuilds it on every move from a snapshot taken
 * when the set of fingers last changed, so small errors never add up across move events. Down and
 * pointer events pick the fingers and record the snapshot matrix, the anchor point, and the
 * fingers' distance and angle. Moves apply scale, rotation and translation to that snapshot. Up or
 * cancel tells the listener if anything moved. Auto-fitting runs on a new drawable or a size
 * change, but stops once the user has moved the image.
 */
package com.student.student.camera.photoeditor.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * A canvas layer the user moves with one finger and scales and turns with two, about the fingers'
 * midpoint, through the image matrix (ScaleType.MATRIX). A new image is centred, shrunk to fit when
 * larger than the view, until the user moves it. A disabled layer leaves touches to the layers
 * below it. The listener hears of each gesture that moved the image.
 */
public class ScaleImageView extends ImageView {

    public interface OnScaleImageChangeListener {
        void onEditsChanged();
    }

    private OnScaleImageChangeListener listener;
    private final Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix at the last change of fingers; every move starts again from it.
     */
    private final Matrix startMatrix = new Matrix();
    private final PointF start = new PointF();
    /**
     * Distance in pixels and angle in degrees between the two tracked fingers at the snapshot;
     * they mean something only while pointers is 2.
     */
    private float startDistance;
    private float startAngle;
    private int pointers;
    /**
     * Set by the first move and cleared only by a new drawable. While it is set, fit leaves the
     * user's placement alone, even when the size changes.
     */
    private boolean moved;
    /**
     * True if a move happened since the last up or cancel; it decides whether the listener is
     * told.
     */
    private boolean changed;

    public ScaleImageView(Context context) {
        super(context);
    }

    public void setOnScaleImageChangeListener(OnScaleImageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Cleared before fit, so a new image is centred even if the old one had been moved.
        moved = false;
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    private void fit() {
        Drawable d = getDrawable();
        // getWidth is 0 before layout, and onSizeChanged calls fit again once the size is known.
        // Drawables with no intrinsic size, such as a plain colour, cannot be fitted.
        if (moved || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        // Capped at 1, so small images are never enlarged. Example: a 2000×1000 image in a
        // 1000×800 view gives min(1, min(0.5, 0.8)) = 0.5; a 400×300 image gives 1.
        float scale = Math.min(1f, Math.min(getWidth() / w, getHeight() / h));
        matrix.setScale(scale, scale);
        // Centres the scaled image. In the 0.5 example the image becomes 1000×500, so it moves by
        // (0, 150).
        matrix.postTranslate((getWidth() - w * scale) / 2f, (getHeight() - h * scale) / 2f);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) {
            return false;
        }
        switch (e.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
        case MotionEvent.ACTION_POINTER_UP:
            // Each change in the fingers starts the gesture again from the current matrix, with
            // the fingers that stay.
            int up = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? e.getActionIndex() : -1;
            // a and b are the first two pointer indices other than the one lifting. On
            // ACTION_POINTER_UP the lifting finger is still in the event, so it has to be skipped.
            // Example: three fingers with index 0 lifting give a=1 and b=2. Any fingers past two
            // are ignored.
            int a = -1, b = -1;
            for (int i = 0; i < e.getPointerCount(); i++) {
                if (i != up && a < 0) {
                    a = i;
                } else if (i != up && b < 0) {
                    b = i;
                }
            }
            // With one finger left, the gesture becomes a drag. A pointer-up event always has at
            // least two pointers, so a is always found.
            pointers = b < 0 ? 1 : 2;
            startMatrix.set(matrix);
            if (pointers == 2) {
                // The anchor is the midpoint, so scaling and turning happen about the point
                // between the fingers.
                start.set((e.getX(a) + e.getX(b)) / 2f, (e.getY(a) + e.getY(b)) / 2f);
                startDistance = distance(e, a, b);
                startAngle = angle(e, a, b);
            } else {
                start.set(e.getX(a), e.getY(a));
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // Restoring the snapshot first makes each move absolute: the result depends only on
            // the current fingers compared with the snapshot.
            matrix.set(startMatrix);
            // startDistance > 0 avoids dividing by zero when both fingers started on the same
            // point. The pointer-count check covers a move that arrives with fewer pointers.
            if (pointers == 2 && e.getPointerCount() >= 2 && startDistance > 0) {
                // Example: fingers 100 px apart at the snapshot and 150 px apart now give a scale
                // of 1.5.
                float scale = distance(e, 0, 1) / startDistance;
                matrix.postScale(scale, scale, start.x, start.y);
                matrix.postRotate(angle(e, 0, 1) - startAngle, start.x, start.y);
                // The midpoint's own travel is added last, so the image also follows the fingers
                // as they slide.
                matrix.postTranslate((e.getX(0) + e.getX(1)) / 2f - start.x, (e.getY(0) + e.getY(1)) / 2f - start.y);
            } else {
                // One finger: e.getX() is pointer 0's position, and the image moves by its offset
                // from the start.
                matrix.postTranslate(e.getX() - start.x, e.getY() - start.y);
            }
            setImageMatrix(matrix);
            moved = true;
            changed = true;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // The listener is told once per gesture, at its end, and only if the image moved.
            if (changed && listener != null) {
                listener.onEditsChanged();
            }
            changed = false;
            break;
        default:
            break;
        }
        // Returning true claims the whole gesture, so the moves and the final up keep arriving
        // here.
        return true;
    }

    private static float distance(MotionEvent e, int a, int b) {
        return (float) Math.hypot(e.getX(a) - e.getX(b), e.getY(a) - e.getY(b));
    }

    private static float angle(MotionEvent e, int a, int b) {
        // atan2 of the line from a to b. Because screen y grows downward, positive angles turn
        // clockwise, which matches postRotate.
        return (float) Math.toDegrees(Math.atan2(e.getY(b) - e.getY(a), e.getX(b) - e.getX(a)));
    }
}
