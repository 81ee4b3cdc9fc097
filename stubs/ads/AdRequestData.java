// Stand-in for the AdMob internal ad request: carries no targeting.
package ads;

public class AdRequestData {
    public AdRequestData(Builder builder) {
    }

    public static class Builder {
        public AdRequestData build() {
            return new AdRequestData(this);
        }
    }
}
