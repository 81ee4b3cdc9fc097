package galdevo;

import android.app.Activity;
import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;

public class ExitConfirmClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitConfirmClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        ExitActivity.getExitDialog(this.activity).dismiss();
        // The dialog is dismissed first. RESULT_OK reports a confirmed exit to the caller.
        this.activity.setResult(Activity.RESULT_OK);
        this.activity.finish();
    }
}
