/*
 * Accept-button handler for the first splash screen. With the terms box checked, it saves
 * "checkTerms", calls onTermsAccepted and shows the ad holder's interstitial. Otherwise it shows a
 * toast, and nothing is saved.
 */
package galdevo;

import android.view.View;
import android.widget.Toast;

import live.video.call.chat.idcardwallet.splashexit.activity.FirstSplashActivity;
import utils.SharedPrefsUtil;

public class TermsAcceptClickListener implements View.OnClickListener {
    public final FirstSplashActivity activity;

    public TermsAcceptClickListener(FirstSplashActivity firstSplashActivity) {
        this.activity = firstSplashActivity;
    }

    @Override
    public void onClick(View view) {
        if (FirstSplashActivity.getTermsCheckBox(this.activity).isChecked()) {
            FirstSplashActivity firstSplashActivity = this.activity;
            // The saved value is the checkbox state, which is always true on this path.
            SharedPrefsUtil.putBoolean(firstSplashActivity, "checkTerms", FirstSplashActivity.getTermsCheckBox(firstSplashActivity).isChecked());
            FirstSplashActivity.onTermsAccepted(this.activity);
            FirstSplashActivity.getAdHolder(this.activity).interstitial.show();
            return;
        }
        Toast.makeText(this.activity, "Please check terms of the service", Toast.LENGTH_SHORT).show();
    }
}
