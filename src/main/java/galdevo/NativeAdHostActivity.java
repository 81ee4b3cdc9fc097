/*
 * Base activity that loads a native ad into a LinearLayout supplied by the caller. loadNativeAd
 * builds a loader for the admob_native_id unit through the shared AdClientRegistry and attaches a
 * NativeAdRenderer as the unified-ad listener. It then sets native ad options carrying video
 * settings, adds NativeAdLogListener for logging, and finally requests an ad. Each setup step
 * catches RemoteException and logs it, so a failed step is skipped while the later steps still
 * run.
 */
package galdevo;

import android.os.RemoteException;
import android.widget.LinearLayout;

import adformats.NativeAdSettings;
import adinternal.AdClientRegistry;
import adinternal.AdListenerWrapper;
import adinternal.AdLog;
import adinternal.AdapterFactory;
import adinternal.NativeAdOptionsWrapper;
import adinternal.RemoteAdLoaderBuilder;
import adinternal.UnifiedAdListenerWrapper;
import ads.AdRequestData;
import ads.NativeAdLoader;
import ads.VideoSettings;
import checks.NullChecks;
import androidx.appcompat.app.AppCompatActivity;
import live.video.call.chat.idcardwallet.R;

public class NativeAdHostActivity extends AppCompatActivity {
    public void loadNativeAd(LinearLayout linearLayout) {
        String adUnitId = getString(R.string.admob_native_id);
        NullChecks.checkNotNull(this, "context cannot be null");
        RemoteAdLoaderBuilder builder = AdClientRegistry.instance.loaderFactory.newAdLoaderBuilder(this, adUnitId, new AdapterFactory());
        NativeAdRenderer renderer = new NativeAdRenderer(this, linearLayout);
        try {
            builder.addUnifiedAdListener(new UnifiedAdListenerWrapper(renderer));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        VideoSettings.Builder videoBuilder = new VideoSettings.Builder();
        // The video settings come from a fresh builder with nothing set, so no video option
        // differs from the builder's defaults.
        VideoSettings videoSettings = new VideoSettings(videoBuilder, null);
        NativeAdSettings.Builder settingsBuilder = new NativeAdSettings.Builder();
        settingsBuilder.videoSettings = videoSettings;
        NativeAdSettings settings = settingsBuilder.build();
        try {
            builder.setNativeAdOptions(new NativeAdOptionsWrapper(settings));
        } catch (RemoteException e) {
            AdLog.warn("Failed to specify native ad options", e);
        }
        NativeAdLogListener adListener = new NativeAdLogListener(this);
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        NativeAdLoader adLoader;
        try {
            adLoader = new NativeAdLoader(this, builder.buildLoader());
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.loadAd(new AdRequestData.Builder().build());
        }
    }
}
