/*
 * Facebook interstitial listener for the third splash screen. When the ad loads, it hides the
 * loading view and shows the interstitial that the activity holds. On error it logs the code and
 * message, then hides the loading view two seconds later through HideSplashFromAdRunnable.
 * Dismiss, display, click and impression events do nothing here.
 */
package galdevo;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import live.video.call.chat.idcardwallet.splashexit.activity.ThirdSplashActivity;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final ThirdSplashActivity activity;

    public InterstitialAdHandler(ThirdSplashActivity thirdSplashActivity) {
        this.activity = thirdSplashActivity;
    }

    public void onAdClicked(Ad ad) {}

    public void onAdLoaded(Ad ad) {
        // Checks both that the activity holds an interstitial and that the interstitial reports
        // loaded. In any other case nothing happens and the loading view stays as it is.
        if (ThirdSplashActivity.getFacebookInterstitial(this.activity) != null && ThirdSplashActivity.getFacebookInterstitial(this.activity).isAdLoaded()) {
            ThirdSplashActivity.getLoadingView(this.activity).setVisibility(View.GONE);
            ThirdSplashActivity.getFacebookInterstitial(this.activity).show();
        }
    }

    public void onError(Ad ad, AdError adError) {
        Log.e("hik", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        // new Handler() binds to the current thread's looper, so this callback must run on a
        // thread that has one, such as the main thread. The 2000 ms delay keeps the loading view
        // up briefly after the error.
        new Handler().postDelayed(new HideSplashFromAdRunnable(this), 2000);
    }

    public void onInterstitialDismissed(Ad ad) {}

    public void onInterstitialDisplayed(Ad ad) {}

    public void onLoggingImpression(Ad ad) {}
}
