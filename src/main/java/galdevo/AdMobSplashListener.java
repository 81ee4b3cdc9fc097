/*
 * Ad event listener for the third splash screen. When the ad is closed it hands control back to
 * the activity through continueAfterAd. A load failure is only logged with its code, and every
 * other event is an empty override.
 */
package galdevo;

import android.util.Log;

import ads.AdEventListener;
import live.video.call.chat.idcardwallet.splashexit.activity.ThirdSplashActivity;

public class AdMobSplashListener extends AdEventListener {
    public final ThirdSplashActivity activity;

    public AdMobSplashListener(ThirdSplashActivity thirdSplashActivity) {
        this.activity = thirdSplashActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.continueAfterAd();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("hik", "AdMob i:" + i);
    }

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdLeftApplication() {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdOpened() {}

    @Override
    public void onAdClicked() {}
}
