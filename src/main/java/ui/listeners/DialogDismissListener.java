/*
 * Dismisses the given dialog on click; the activity passed to the constructor is not kept.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class DialogDismissListener implements View.OnClickListener {
	public final Dialog dialog;

	public DialogDismissListener(final IDCardActivity activity, final Dialog dialog) {
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
