/*
 * Click listener that only dismisses the given dialog and leaves the "Rate_Dialog" flag unchanged,
 * so RateCheckRunnable can show the rate dialog again.
 */
package galdevo;

import android.app.Dialog;
import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;

public class RateDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public RateDialogDismissListener(ExitActivity exitActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
