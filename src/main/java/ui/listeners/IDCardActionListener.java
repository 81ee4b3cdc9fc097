/*
 * On click, asks IDCardActivity to clear its back image through the static clearBackImage helper.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class IDCardActionListener implements View.OnClickListener {

	public final IDCardActivity activity;

	public IDCardActionListener(IDCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {

		IDCardActivity.clearBackImage(activity);
	}
}
