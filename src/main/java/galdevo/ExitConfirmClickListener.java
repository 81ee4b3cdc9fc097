package galdevo;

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
        // The dialog is dismissed first. -1 is RESULT_OK, which reports a confirmed exit to the
        // caller.
        this.activity.setResult(-1);
        this.activity.finish();
    }
}
