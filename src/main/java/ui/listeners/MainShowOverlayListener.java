/*
 * Makes Main_Activity's overlay layout visible on click; MainCancelListener,
 * MainHideOverlayListener and a successful save hide it again.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.Main_Activity;

public class MainShowOverlayListener implements View.OnClickListener {
	public final Main_Activity activity;

	public MainShowOverlayListener(Main_Activity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout.setVisibility(View.VISIBLE);
	}
}
