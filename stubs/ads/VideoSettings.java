// Stand-in for the AdMob VideoOptions: holds nothing.
package ads;

public class VideoSettings {
    public VideoSettings(Builder builder, Object options) {
    }

    public static class Builder {
    }
}
