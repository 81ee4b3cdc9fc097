/*
 * Click listener that shows the exit activity's exit dialog, the same dialog that
 * ExitConfirmClickListener dismisses before it finishes the activity.
 */
package galdevo;

import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;

public class ShowDialogClickListener implements View.OnClickListener
{
    public final ExitActivity activity;

    public ShowDialogClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        ExitActivity.getExitDialog(activity).show();
    }
}
