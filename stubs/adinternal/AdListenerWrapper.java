// Stand-in for the AdMob internal AdListener wrapper: holds the app's AdEventListener.
package adinternal;

import ads.AdEventListener;

public class AdListenerWrapper {
    public final AdEventListener listener;

    public AdListenerWrapper(AdEventListener listener) {
        this.listener = listener;
    }
}
