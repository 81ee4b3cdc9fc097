package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class ToggleFlagFalseListener implements View.OnClickListener {
	public final IDCardActivity activity;

	public ToggleFlagFalseListener(IDCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {

		// The flag is set first, so isFront already reads false when
		// checkPermissionsAndProceed runs.
		activity.isFront = false;
		activity.checkPermissionsAndProceed();
	}
}
