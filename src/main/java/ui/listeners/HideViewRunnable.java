/*
 * Hides IDCardActivity's ad layout when run, holding the activity directly rather than going
 * through a listener.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class HideViewRunnable implements Runnable {

	public final IDCardActivity activity;

	public HideViewRunnable(IDCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void run() {
		IDCardActivity.getAdLayout(activity).setVisibility(View.GONE);
	}
}
