/*
 * Hides IDCardActivity's ad layout when run, reaching the activity through the AdListener that
 * schedules it after an ad error.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class HideAdRunnable implements Runnable {
	public final AdListener host;

	public HideAdRunnable(AdListener host) {
		this.host=host;
	}

	@Override
	public void run() {
		IDCardActivity.getAdLayout(host.activity).setVisibility(View.GONE);
	}
}
