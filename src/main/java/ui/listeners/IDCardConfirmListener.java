/*
 * On confirm, deletes the activity's current card from its database, closes the dialog and
 * finishes with result code 1001.
 */
package ui.listeners;

import android.app.Dialog;
import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class IDCardConfirmListener implements View.OnClickListener {

	public final IDCardActivity activity;
	public final Dialog dialog;

	public IDCardConfirmListener(IDCardActivity activity, Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		activity.db.deleteCard(activity.cardId);

		dialog.dismiss();

		// The result is set before finish() so that the calling activity receives 1001.
		activity.setResult(1001);

		activity.finish();
	}
}
