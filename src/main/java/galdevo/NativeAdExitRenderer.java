/*
 * Loaded-ad listener for the exit screen. It inflates the small AdMob native layout, lets
 * ExitActivity.populateNativeAdView fill it from the loaded ad, and then replaces whatever the
 * container held with that view.
 */
package galdevo;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adformats.UnifiedAd;
import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;

public class NativeAdExitRenderer implements UnifiedAd.LoadedListener {
    public final ExitActivity activity;
    public final LinearLayout container;

    public NativeAdExitRenderer(ExitActivity exitActivity, LinearLayout linearLayout) {
        this.activity = exitActivity;
        this.container = linearLayout;
    }

    @Override
    public void onUnifiedAdLoaded(UnifiedAd unifiedNativeAd) {
        // Inflated with a null parent, so the container assigns layout params when addView runs
        // below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_admob_native_small, null);
        ExitActivity.populateNativeAdView(activity, unifiedNativeAd, adView);
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
