// Stand-in for the AdMob NativeAdOptions: holds the video settings.
package adformats;

import ads.VideoSettings;

public class NativeAdSettings {
    public final VideoSettings videoSettings;

    public NativeAdSettings(Builder builder) {
        this.videoSettings = builder.videoSettings;
    }

    public static class Builder {
        public VideoSettings videoSettings;

        public NativeAdSettings build() {
            return new NativeAdSettings(this);
        }
    }
}
