package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class ToggleFlagTrueListener implements View.OnClickListener {

	public final IDCardActivity activity;

	public ToggleFlagTrueListener(IDCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// The flag is set first, so isFront already reads true when
		// checkPermissionsAndProceed runs.
		activity.isFront = true;
		activity.checkPermissionsAndProceed();
	}
}
