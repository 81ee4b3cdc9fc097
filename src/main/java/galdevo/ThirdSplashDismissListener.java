/*
 * Click listener that closes a dialog created for VersionCheckTask and then sets the static
 * ThirdSplashActivity.adDialogFlag to "1".
 */
package galdevo;

import android.app.Dialog;
import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.ThirdSplashActivity;

public class ThirdSplashDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public ThirdSplashDismissListener(ThirdSplashActivity.VersionCheckTask dialogHelper, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // The flag is static, so it holds for the whole process rather than for one activity
        // instance.
        ThirdSplashActivity.adDialogFlag = "1";
    }
}
