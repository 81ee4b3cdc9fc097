// Stand-in for the AdMob client registry: hands out native-ad loader builders.
package adinternal;

import android.content.Context;

public class AdClientRegistry {
    public static final AdClientRegistry instance = new AdClientRegistry();

    public final LoaderFactory loaderFactory = new LoaderFactory();

    public static class LoaderFactory {
        public RemoteAdLoaderBuilder newAdLoaderBuilder(Context context, String adUnitId, AdapterFactory adapterFactory) {
            return new RemoteAdLoaderBuilder(context, adUnitId);
        }
    }
}
