/*
 * Makes a click on the settings screen act like the system back button by calling onBackPressed.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.SettingActivity;

public class SettingBackListener implements View.OnClickListener {
	public final SettingActivity activity;

	public SettingBackListener(SettingActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
