// Stand-in for the AdMob AdListener: every event does nothing until a subclass overrides it.
package ads;

public abstract class AdEventListener {
    public void onAdClosed() {
    }

    /**
     * The integer is the error code; the stand-ins only ever report 3 (no fill).
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
