/*
 * Makes a click on the card list screen act like the system back button by calling onBackPressed.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardListActivity;

public class IDCardListBackListener implements View.OnClickListener {
	public final IDCardListActivity activity;

	public IDCardListBackListener(IDCardListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
