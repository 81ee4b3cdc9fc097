/*
 * Routes a click on the security question screen to onBackPressed, so it behaves like the system
 * back button.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.SecurityQuestionActivity;

public class SecurityQuestionBackListener implements View.OnClickListener {
	public final SecurityQuestionActivity activity;

	public SecurityQuestionBackListener(SecurityQuestionActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}
