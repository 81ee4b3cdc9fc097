/*
 * Click listener that forwards every click to the exit activity's performExitAction, so the action
 * itself is defined in that activity.
 */
package galdevo;

import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;

public class ExitActionClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public ExitActionClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        activity.performExitAction();
    }
}
