/*
 * Sets Main_Activity's overlay layout to GONE on click, so it is hidden and takes no layout space,
 * whatever its current state.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.Main_Activity;

public class MainHideOverlayListener implements View.OnClickListener {
	public final Main_Activity activity;

	public MainHideOverlayListener(Main_Activity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout.setVisibility(View.GONE);
	}
}
