/*
 * Click listener on the exit screen. It opens WebActivity when the device has a network connection
 * and a privacy link is set, and otherwise shows a short "No Internet Connection.." toast.
 */
package galdevo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;
import live.video.call.chat.idcardwallet.splashexit.activity.WebActivity;
import utils.SharedPrefsUtil;

public class InternetCheckClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public InternetCheckClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        // Needs both a connection and a set privacy link. A missing link alone also shows the
        // no-connection toast.
        if (SharedPrefsUtil.isNetworkAvailable(this.activity) && SharedPrefsUtil.privacyLink != null) {
            Intent intent = new Intent(this.activity, WebActivity.class);
            activity.startActivity(intent);
        } else {
            // The exit activity stays open in both branches; on failure only the toast is shown.
            Toast.makeText(this.activity, "No Internet Connection..", Toast.LENGTH_SHORT).show();
        }
    }
}
