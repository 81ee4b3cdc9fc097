/*
 * Runnable that sets the third splash activity's loading view to GONE. It reaches the activity
 * through the InterstitialAdHandler that posts it after an interstitial error.
 */
package galdevo;

import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.ThirdSplashActivity;

public class HideSplashFromAdRunnable implements Runnable {
    public final InterstitialAdHandler owner;

    public HideSplashFromAdRunnable(InterstitialAdHandler interstitialAdHandler) {
        this.owner = interstitialAdHandler;
    }

    @Override
    public void run() {
        ThirdSplashActivity.getLoadingView(owner.activity).setVisibility(View.GONE);
    }
}
