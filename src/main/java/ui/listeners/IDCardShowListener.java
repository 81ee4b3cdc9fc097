/*
 * On click, asks IDCardActivity to clear its front image through the static clearFrontImage
 * helper.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class IDCardShowListener implements View.OnClickListener {

	public final IDCardActivity activity;

	public IDCardShowListener(IDCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		IDCardActivity.clearFrontImage(activity);
	}
}
