/*
 * Click listener that starts SecondSplashActivity and then finishes the exit activity, so the exit
 * screen leaves the back stack and back does not return to it.
 */
package galdevo;

import android.content.Intent;
import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;
import live.video.call.chat.idcardwallet.splashexit.activity.SecondSplashActivity;

public class StartSecondSplashClickListener implements View.OnClickListener {
    public final ExitActivity activity;

    public StartSecondSplashClickListener(ExitActivity exitActivity) {
        this.activity = exitActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, SecondSplashActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
