// Stand-in for the AdMob internal unified-native-ad listener wrapper: holds the listener, which is never called.
package adinternal;

import adformats.UnifiedAd;

public class UnifiedAdListenerWrapper {
    public final UnifiedAd.LoadedListener listener;

    public UnifiedAdListenerWrapper(UnifiedAd.LoadedListener listener) {
        this.listener = listener;
    }
}
