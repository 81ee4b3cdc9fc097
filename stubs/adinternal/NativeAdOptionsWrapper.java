// Stand-in for the AdMob internal native-ad options wrapper: holds the settings.
package adinternal;

import adformats.NativeAdSettings;

public class NativeAdOptionsWrapper {
    public final NativeAdSettings settings;

    public NativeAdOptionsWrapper(NativeAdSettings settings) {
        this.settings = settings;
    }
}
