/*
 * Hides Main_Activity's overlay layout on click; any text in the title field is left in place.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.Main_Activity;

public class MainCancelListener implements View.OnClickListener {
	public final Main_Activity activity;

	public MainCancelListener(Main_Activity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.overlayLayout.setVisibility(View.GONE);
	}
}
