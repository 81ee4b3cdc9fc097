package galdevo;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;
import utils.SharedPrefsUtil;

public class RateDialogRateListener implements View.OnClickListener {
    public final ExitActivity activity;
    public final Dialog dialog;

    public RateDialogRateListener(ExitActivity exitActivity, Dialog dialog) {
        this.activity = exitActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The flag is saved before the store is launched, so it stays set even when no app can
        // handle the link.
        SharedPrefsUtil.putBoolean(this.activity, "Rate_Dialog", true);
        Uri parse = Uri.parse("market://details?id=" + this.activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, parse);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity.getApplicationContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
