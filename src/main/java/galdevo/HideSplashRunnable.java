/*
 * Runnable that sets the given third splash activity's loading view to GONE when run, for hiding
 * it from a Handler or other posted task.
 */
package galdevo;

import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.ThirdSplashActivity;

public class HideSplashRunnable implements Runnable {
    public final ThirdSplashActivity activity;

    public HideSplashRunnable(ThirdSplashActivity thirdSplashActivity) {
        this.activity = thirdSplashActivity;
    }

    @Override
    public void run() {
        ThirdSplashActivity.getLoadingView(activity).setVisibility(View.GONE);
    }
}
