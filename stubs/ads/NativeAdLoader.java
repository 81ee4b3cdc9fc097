// Stand-in for the AdMob AdLoader: every load reports no fill (3) to the loader's AdEventListener; no ad is ever delivered.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adinternal.RemoteAdLoaderBuilder;

public class NativeAdLoader {
    public final Context context;
    public final RemoteAdLoaderBuilder.Loader loader;

    public NativeAdLoader(Context context, RemoteAdLoaderBuilder.Loader loader) {
        this.context = context;
        this.loader = loader;
    }

    /**
     * Posts onAdFailedToLoad(3) to the AdEventListener given to the builder, on the main thread.
     * The unified-ad listener is never called.
     */
    public void loadAd(AdRequestData request) {
        if (loader.adListener == null || loader.adListener.listener == null) {
            return;
        }
        final AdEventListener target = loader.adListener.listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdFailedToLoad(3);
            }
        });
    }
}
