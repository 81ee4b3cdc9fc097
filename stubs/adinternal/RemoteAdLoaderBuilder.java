// Stand-in for the AdMob remote AdLoader builder: keeps what it is given; the loader it builds never loads an ad.
package adinternal;

import android.content.Context;
import android.os.RemoteException;

public class RemoteAdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public UnifiedAdListenerWrapper unifiedAdListener;
    public NativeAdOptionsWrapper nativeAdOptions;
    public AdListenerWrapper adListener;

    public RemoteAdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void addUnifiedAdListener(UnifiedAdListenerWrapper listener) throws RemoteException {
        this.unifiedAdListener = listener;
    }

    public void setNativeAdOptions(NativeAdOptionsWrapper options) throws RemoteException {
        this.nativeAdOptions = options;
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        this.adListener = listener;
    }

    public Loader buildLoader() throws RemoteException {
        return new Loader(adListener);
    }

    /**
     * What ads.NativeAdLoader reports to: only the AdEventListener wrapper.
     */
    public static class Loader {
        public final AdListenerWrapper adListener;

        public Loader(AdListenerWrapper adListener) {
            this.adListener = adListener;
        }
    }
}
