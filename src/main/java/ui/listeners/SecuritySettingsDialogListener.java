/*
 * Opens the device's security settings screen when a dialog button is clicked. Which button was
 * pressed is not checked, so any button wired to this listener does the same.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import live.video.call.chat.idcardwallet.activities.Main_Activity;

public class SecuritySettingsDialogListener implements DialogInterface.OnClickListener {
	public final Main_Activity activity;

	public SecuritySettingsDialogListener(Main_Activity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent=new Intent(Settings.ACTION_SECURITY_SETTINGS);
		activity.startActivity(intent);
	}
}
