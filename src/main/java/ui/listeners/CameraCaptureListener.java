/*
 * Starts the camera for IDCardActivity when the camera choice in its picker dialog is clicked,
 * pointing the capture at a photo Uri from PhotoStore. The dialog is dismissed after the camera
 * activity is launched.
 */
package ui.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import imagestore.PhotoStore;

import java.util.List;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class CameraCaptureListener implements View.OnClickListener {

	public final IDCardActivity activity;
	public final AlertDialog dialog;

	public CameraCaptureListener(IDCardActivity activity, AlertDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		// Records the activity's default result code through PhotoStore before the camera starts.
		PhotoStore.saveRequestType(activity, activity.defaultResultCode);

		final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// If creating the Uri or granting access throws, the intent is still started, but without
		// EXTRA_OUTPUT.
		try {
			Uri lastPhotoUri = PhotoStore.createCameraPhotoUri(activity);
			// Every activity that can handle the capture intent gets read and write access to the
			// Uri, since whichever one runs writes the photo there.
			List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
			for (ResolveInfo resolveInfo : resInfoList) {
				String packageName = resolveInfo.activityInfo.packageName;
				activity.grantUriPermission(packageName, lastPhotoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
			}

			intent.putExtra(MediaStore.EXTRA_OUTPUT, lastPhotoUri);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Request code 9068 identifies this result in the activity's onActivityResult.
		activity.startActivityForResult(intent, 9068);
		dialog.dismiss();
	}
}
