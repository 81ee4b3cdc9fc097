package ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayOutputStream;

import live.video.call.chat.idcardwallet.activities.ViewImageActivity;

public class PhotoShareListener implements View.OnClickListener {

	public final ViewImageActivity activity;
	public final Bitmap bitmap;

	public PhotoShareListener(ViewImageActivity activity, Bitmap bitmap) {
		this.activity=activity;
		this.bitmap=bitmap;
	}

	@Override
	public void onClick(View v) {
		Intent intent=new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");

		new ByteArrayOutputStream();
		intent.putExtra(Intent.EXTRA_STREAM, activity.getImageUri(activity, bitmap));

		// Any Throwable from starting the chooser is printed, and the click otherwise has no
		// effect.
		try {
			activity.startActivity(Intent.createChooser(intent, "My Profile ..."));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
