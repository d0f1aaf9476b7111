/*
 * Stand-in for the outside colour-picker library (not served by any registry): a small working
 * picker built in code. Hue, saturation, value (and alpha, when supported) bars with a preview;
 * OK hands the chosen colour to the listener's g(int).
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void g(int color);
	}

	/** The picker dialog; the caller shows it. */
	public final AlertDialog a;

	final float[] hsv = new float[3];
	int alpha;
	final View preview;

	public AmbilWarnaDialog(Context ctx, int color, boolean supportsAlpha,
			final OnAmbilWarnaListener listener) {
		Color.colorToHSV(color, hsv);
		alpha = supportsAlpha ? Color.alpha(color) : 255;
		LinearLayout layout = new LinearLayout(ctx);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(ctx);
		preview.setBackgroundColor(getColor());
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		addBar(layout, 360, (int) hsv[0], 0);
		addBar(layout, 100, (int) (hsv[1] * 100), 1);
		addBar(layout, 100, (int) (hsv[2] * 100), 2);
		if (supportsAlpha) {
			addBar(layout, 255, alpha, 3);
		}
		a = new AlertDialog.Builder(ctx).setView(layout)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (listener != null) {
							listener.g(getColor());
						}
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
	}

	int getColor() {
		return Color.HSVToColor(alpha, hsv);
	}

	private void addBar(LinearLayout layout, int max, int value, final int part) {
		SeekBar bar = new SeekBar(layout.getContext());
		bar.setMax(max);
		bar.setProgress(value);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (part == 0) {
					hsv[0] = progress;
				} else if (part < 3) {
					hsv[part] = progress / 100f;
				} else {
					alpha = progress;
				}
				preview.setBackgroundColor(getColor());
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		layout.addView(bar);
	}
}
