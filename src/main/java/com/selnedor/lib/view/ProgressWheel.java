/*
 * Draws a spinner that keeps no outside state. onSizeChanged fits a square into the padded area,
 * and onDraw moves the arc on by the time since the last frame. While the view is shown, onDraw
 * also schedules the next frame, and onVisibilityChanged restarts the clock and the loop when the
 * view appears again.
 */
package com.selnedor.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning progress wheel: a faint rim with an arc that turns round it while the view is shown.
 */
public class ProgressWheel extends View {

	/**
	 * At 270 degrees a second, one full turn takes 360 / 270 = 1.33 s.
	 */
	private static final float DEGREES_PER_SECOND = 270f;
	/**
	 * The arc is 90 degrees long, a quarter of the rim.
	 */
	private static final float BAR_LENGTH = 90f;

	private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF wheelBounds = new RectF();
	private float angle;
	/**
	 * 0 means there is no earlier frame, so the next onDraw draws without moving the arc.
	 */
	private long lastFrame;

	public ProgressWheel(Context context) {
		this(context, null);
	}

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// 4 dp in pixels, for example 8 px at density 2; both the rim and the arc use this width.
		float width = 4 * context.getResources().getDisplayMetrics().density;
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(width);
		rimPaint.setColor(0x33000000);
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(width);
		barPaint.setStrokeCap(Paint.Cap.ROUND);
		barPaint.setColor(0xFF33B5E5);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Insetting by half the stroke keeps the line inside the square. Example: a 200x100 view
		// with no padding and an 8 px stroke gives size 100, left 50 and top 0, so the bounds run
		// from 54,4 to 146,96.
		float inset = barPaint.getStrokeWidth() / 2;
		float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
		float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
		float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
		wheelBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// Resetting the clock keeps the arc from jumping ahead by the whole time the view was
		// hidden.
		lastFrame = 0;
		if (visibility == VISIBLE) {
			invalidate();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		long now = SystemClock.uptimeMillis();
		if (lastFrame != 0) {
			// Example: a 16 ms frame moves the arc 16 * 270 / 1000 = 4.32 degrees; the % 360 keeps
			// the angle below one turn.
			angle = (angle + (now - lastFrame) * DEGREES_PER_SECOND / 1000f) % 360f;
		}
		lastFrame = now;
		canvas.drawArc(wheelBounds, 0, 360, false, rimPaint);
		// Canvas angles start at three o'clock, so subtracting 90 starts the arc at twelve o'clock
		// when angle is 0.
		canvas.drawArc(wheelBounds, angle - 90, BAR_LENGTH, false, barPaint);
		// While hidden, no new frame is posted, so the loop stops until onVisibilityChanged
		// invalidates the view again.
		if (isShown()) {
			postInvalidateOnAnimation();
		}
	}
}
