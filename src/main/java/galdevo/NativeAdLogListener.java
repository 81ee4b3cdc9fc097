/*
 * Ad listener for the native ad loader that logs clicks, closes and load failures, with the error
 * code, under the "hiks" tag. The impression, left-application, loaded and opened events are empty
 * overrides.
 */
package galdevo;

import android.util.Log;

import ads.AdEventListener;

public class NativeAdLogListener extends AdEventListener {

    public NativeAdLogListener(NativeAdHostActivity nativeAdHostActivity) {
    }

    @Override
    public void onAdClicked() {
        Log.e("hiks", "native ad click : ");
    }

    @Override
    public void onAdClosed() {
        Log.e("hiks", "native ad closed : ");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("hiks", "Failed to load native ad: " + i);
    }

    @Override
    public void onAdImpression() {}

    @Override
    public void onAdLeftApplication() {}

    @Override
    public void onAdLoaded() {}

    @Override
    public void onAdOpened() {}
}
