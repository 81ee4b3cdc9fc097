/*
 * Runnable that reloads the "Rate_Dialog" flag from shared preferences into the exit activity and
 * opens the rate dialog when that flag is false.
 */
package galdevo;

import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;
import utils.SharedPrefsUtil;

public class RateCheckRunnable implements Runnable {
    public final ExitActivity activity;

    public RateCheckRunnable(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    // Shows the rate dialog unless the user already rated the app
    @Override
    public void run() {
        ExitActivity exitActivity = this.activity;
        // The stored flag is copied into the activity before the check, so the check sees the
        // latest saved value; RateDialogRateListener sets this flag to true.
        ExitActivity.setRated(exitActivity, SharedPrefsUtil.getBoolean(exitActivity, "Rate_Dialog"));
        if (!ExitActivity.isRated(activity)) {
            ExitActivity.showRateDialog(activity);
        }
    }
}
