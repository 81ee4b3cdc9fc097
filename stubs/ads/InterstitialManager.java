// Stand-in for the AdMob InterstitialAd: every load reports no fill (3); nothing is shown.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Keeps unit id and listener in Delegate; loadAd skips AdMob's check, which throws
 * IllegalStateException when no ad unit id was set.
 */
public class InterstitialManager {
    public final Delegate delegate;

    public InterstitialManager(Context context) {
        this.delegate = new Delegate(context);
    }

    public void setAdUnitId(String adUnitId) {
        delegate.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener adListener) {
        delegate.adListener = adListener;
    }

    public static class Delegate {
        public final Context context;
        public String adUnitId;
        public AdEventListener adListener;

        public Delegate(Context context) {
            this.context = context;
        }

        /**
         * Posts onAdFailedToLoad(3) to the listener set at this moment, on the main thread.
         */
        public void loadAd(AdRequestData request) {
            final AdEventListener target = adListener;
            if (target == null) {
                return;
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onAdFailedToLoad(3);
                }
            });
        }

        public boolean isLoaded() {
            return false;
        }

        public void show() {
        }
    }
}
