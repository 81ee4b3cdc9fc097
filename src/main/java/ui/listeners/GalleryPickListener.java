/*
 * Opens the system image picker for IDCardActivity on click, then dismisses the chooser dialog.
 * Before the picker starts, the activity's default result code is recorded with PhotoStore.
 */
package ui.listeners;

import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import imagestore.PhotoStore;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class GalleryPickListener implements View.OnClickListener {

	public final IDCardActivity activity;
	public final AlertDialog dialog;

	public GalleryPickListener(IDCardActivity activity, AlertDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		Log.d("isClick", "isClick");
		PhotoStore.saveRequestType(activity, activity.defaultResultCode);

		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// EXTRA_ALLOW_MULTIPLE needs API 18 or higher. The stored preference decides its value,
		// and a preference that has never been set allows multiple selection.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("pl.aprilapps.easyimage.allow_multiple", true));
		}
		// Request code 4972 marks this result for the activity's onActivityResult.
		activity.startActivityForResult(intent, 4972);
		dialog.dismiss();
	}
}
