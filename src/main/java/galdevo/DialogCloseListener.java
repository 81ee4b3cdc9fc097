package galdevo;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.ThirdSplashActivity;

/**
 * The update dialog's update button: closes the dialog and opens the app's store page. The helper
 * argument is not kept; the dialog's context reaches the activity.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseListener(ThirdSplashActivity.VersionCheckTask dialogHelper, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        Context context = dialog.getContext();
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
