package ui.listeners;

import android.content.Intent;
import android.view.View;

import live.video.call.chat.idcardwallet.activities.Main_Activity;
import live.video.call.chat.idcardwallet.activities.SettingActivity;

public class MainSettingsListener implements View.OnClickListener {
	public final Main_Activity activity;

	public MainSettingsListener(Main_Activity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// The settings icon in the toolbar opens the app lock settings.
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}
}
