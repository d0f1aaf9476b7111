/*
 * Back button of the popup dialog: it only closes the dialog.
 */
package com.selnedor.lib.ads;

import android.app.Dialog;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private final Dialog dialog;

	BackClickListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
