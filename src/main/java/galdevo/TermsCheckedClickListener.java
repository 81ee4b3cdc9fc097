/*
 * Opens WebActivity from the first splash screen only when the terms checkbox is checked. With the
 * box unchecked, a short toast asks the user to check it and no screen opens.
 */
package galdevo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import live.video.call.chat.idcardwallet.splashexit.activity.FirstSplashActivity;
import live.video.call.chat.idcardwallet.splashexit.activity.WebActivity;

public class TermsCheckedClickListener implements View.OnClickListener {
    public final FirstSplashActivity activity;

    public TermsCheckedClickListener(FirstSplashActivity firstSplashActivity) {
        this.activity = firstSplashActivity;
    }

    @Override
    public void onClick(View view) {
        if (FirstSplashActivity.getTermsCheckBox(activity).isChecked()) {
            Intent intent = new Intent(this.activity, WebActivity.class);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "Please check terms of the service", Toast.LENGTH_SHORT).show();
        }
    }
}
