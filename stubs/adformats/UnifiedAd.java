// Stand-in for the AdMob UnifiedNativeAd: the assets a loaded native ad would carry.
package adformats;

import ads.AdVideoController;

public abstract class UnifiedAd {
    public abstract AdVideoController getVideoController();

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    public interface LoadedListener {
        void onUnifiedAdLoaded(UnifiedAd ad);
    }
}
