/*
 * Handles picker events for IDCardActivity: errors are printed, a discarded camera photo is
 * deleted, and a picked image is sent to UCropActivity for cropping. The crop output is written to
 * the app's cache directory, and the result returns to the activity under request code 69.
 */
package ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.List;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

import picker.PickerCallbacks;
import picker.PickerSource;

public class IDCardPickerCallback extends PickerCallbacks {
	public final IDCardActivity activity;

	public IDCardPickerCallback(IDCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onError(Exception e, PickerSource source, int type) {
		e.printStackTrace();
	}

	@Override
	public void deleteLastPhoto(PickerSource source, int type) {
		// Only camera captures leave a file to remove; for any other source, deleteLastPhoto does
		// nothing.
		if (source == PickerSource.CAMERA_IMAGE) {
			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
			// The last camera photo's path is read from the default preferences. If no path is
			// stored, or no file exists at that path, nothing is deleted.
			String lastPhoto = preferences.getString("pl.aprilapps.easyphotopicker.last_photo", null);
			File photoFile = null;
			if (lastPhoto != null) {
				File file = new File(lastPhoto);

				if (file.exists()) {
					photoFile = file;
				}
			}
			if (photoFile != null) {
				photoFile.delete();
			}
		}
	}

	@Override
	public void startCrop(List<File> imagePathList, PickerSource source, int type) {
		// The output name is fixed for each activity, so every crop replaces the previous file of
		// that name in the cache directory.
		String path = activity.cropFolderName + ".jpg";

		Bundle options = new Bundle();

		options.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
		options.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());

		// Only the first file is cropped, and an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		Uri sourceUri = Uri.fromFile(imagePathList.get(0));
		Uri destinationUri = Uri.fromFile(new File(activity.getCacheDir(), path));

		// Crop request for UCropActivity
		Intent intent = new Intent();
		Bundle extras = new Bundle();
		extras.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
		extras.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
		// The free-style and JPEG options are merged into the same extras as the input and output
		// Uris.
		extras.putAll(options);
		extras.putInt("com.yalantis.ucrop.MaxSizeX", android.R.attr.maxWidth);
		extras.putInt("com.yalantis.ucrop.MaxSizeY", android.R.attr.maxHeight);
		intent.setClass(activity, UCropActivity.class);
		intent.putExtras(extras);
		activity.startActivityForResult(intent, 69);

	}
}
