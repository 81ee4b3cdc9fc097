/*
 * Opens SecurityQuestionActivity from the settings screen with the extra page="change".
 * FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing instance of it in the task.
 */
package ui.listeners;

import android.content.Intent;
import android.view.View;

import live.video.call.chat.idcardwallet.activities.SecurityQuestionActivity;
import live.video.call.chat.idcardwallet.activities.SettingActivity;

public class ChangePasscodeListener implements View.OnClickListener {
	public final SettingActivity activity;

	public ChangePasscodeListener(SettingActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(activity, SecurityQuestionActivity.class);

		intent.putExtra("page", "change");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
