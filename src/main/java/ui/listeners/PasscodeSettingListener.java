/*
 * Opens PasscodeActivity from settings with type 2 and FROM_SETTING true, clearing any activities
 * above an existing instance of it. The outcome returns to SettingActivity under request code 500.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import live.video.call.chat.idcardwallet.activities.SettingActivity;
import live.video.call.chat.idcardwallet.security.PasscodeActivity;

public class PasscodeSettingListener implements View.OnClickListener {
	public final SettingActivity activity;

	public PasscodeSettingListener(SettingActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, PasscodeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("type", 2).putExtra("FROM_SETTING", true), 500);
	}
}
