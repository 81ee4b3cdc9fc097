// Stand-in for the AdMob AdRequest: wraps an empty AdRequestData.
package ads;

public class AdRequest {
    public final AdRequestData requestData;

    public AdRequest(Builder builder) {
        this.requestData = builder.dataBuilder.build();
    }

    public static class Builder {
        public final AdRequestData.Builder dataBuilder = new AdRequestData.Builder();

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
