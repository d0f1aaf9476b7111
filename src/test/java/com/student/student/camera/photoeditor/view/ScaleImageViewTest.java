/*
 * Lays a ScaleImageView out at 200x200 with a bitmap, then checks its image matrix by mapping
 * image points to view points. Touch events from ev drive a one-finger drag, a two-finger pinch
 * and turn, and the hand-over when one finger lifts. The edits counter checks that only a gesture
 * which moves the image is reported, and only once per gesture, not once per move event.
 */
package com.student.student.camera.photoeditor.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaleImageViewTest {

    /**
     * Counts onEditsChanged calls; JUnit makes a new instance for each test, so it starts at 0.
     */
    int edits;

    private ScaleImageView layer(int w, int h) {
        ScaleImageView v = new ScaleImageView(RuntimeEnvironment.getApplication());
        v.setScaleType(android.widget.ImageView.ScaleType.MATRIX);
        v.setOnScaleImageChangeListener(new ScaleImageView.OnScaleImageChangeListener() {
            @Override
            public void onEditsChanged() {
                edits++;
            }
        });
        v.layout(0, 0, 200, 200);
        v.setImageBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        return v;
    }

    /** Where the image's (x, y) lands on the view. */
    private static void assertAt(ScaleImageView v, float x, float y, float ex, float ey) {
        float[] p = { x, y };
        v.getImageMatrix().mapPoints(p);
        assertEquals(ex, p[0], 0.01f);
        assertEquals(ey, p[1], 0.01f);
    }

    /**
     * Takes x, y pairs; pointer i gets id i, so ev(ACTION_MOVE, 110, 80, 110, 120) is a two-finger
     * move.
     */
    private static MotionEvent ev(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void newImageIsCentredAndOnlyShrunkToFit() {
        ScaleImageView big = layer(400, 100);
        // A 400x100 image is halved to 200x50 to fit and centred vertically: its top sits at (200
        // - 50) / 2 = 75.
        assertAt(big, 0, 0, 0, 75);
        assertAt(big, 400, 100, 200, 125);
        ScaleImageView small = layer(50, 50);
        // The 50x50 image is not enlarged, only centred: (200 - 50) / 2 = 75 on both axes.
        assertAt(small, 0, 0, 75, 75);
        assertAt(small, 50, 50, 125, 125);
    }

    @Test
    public void dragPinchTurnAndHandOverToTheFingerThatStays() {
        ScaleImageView v = layer(100, 100);
        // a tap moves nothing and reports nothing
        v.onTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 100));
        v.onTouchEvent(ev(MotionEvent.ACTION_UP, 100, 100));
        assertEquals(0, edits);

        v.onTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 100));
        v.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 110, 120));
        v.onTouchEvent(ev(MotionEvent.ACTION_UP, 110, 120));
        // The 100x100 image starts at (50, 50); the drag of (10, 20) moves its origin to (60, 70).
        assertAt(v, 0, 0, 60, 70);
        assertEquals(1, edits);

        // fingers 20 px apart level about (110, 100) end 40 px apart upright about the same point:
        // twice the size, turned 90 degrees about the midpoint
        v.onTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index shifted into the action marks pointer 1 as the finger that went down.
        v.onTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                100, 100, 120, 100));
        v.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 110, 80, 110, 120));
        // Traced from origin (60, 70): offset from midpoint (110, 100) is (-50, -30), doubled to
        // (-100, -60), turned to (60, -100), and back on the midpoint that is (170, 0).
        assertAt(v, 0, 0, 170, 0);
        assertAt(v, 100, 0, 170, 200);
        // the first finger lifts; the second one drags on from where it is
        v.onTouchEvent(ev(MotionEvent.ACTION_POINTER_UP, 110, 80, 110, 120));
        v.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 120, 130));
        v.onTouchEvent(ev(MotionEvent.ACTION_UP, 120, 130));
        // The move from (110, 120) to (120, 130) adds (10, 10) to (170, 0) with no jump, so the
        // drag is measured from the remaining finger's own last position.
        assertAt(v, 0, 0, 180, 10);
        // The drag counted once and the pinch through to release counted once; the earlier tap
        // counted nothing.
        assertEquals(2, edits);

        // a disabled layer leaves the touch to the layers below
        v.setEnabled(false);
        // While disabled, onTouchEvent returns false and the following move leaves the matrix
        // where it was.
        assertFalse(v.onTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 100)));
        v.onTouchEvent(ev(MotionEvent.ACTION_MOVE, 150, 150));
        assertAt(v, 0, 0, 180, 10);
        assertEquals(2, edits);
    }
}
