/*
 * Routes a click to the activity's onBackPressed, so the view acts like the system back button.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class IDCardBackListener implements View.OnClickListener {
	public final IDCardActivity activity;

	public IDCardBackListener(IDCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();

	}
}
