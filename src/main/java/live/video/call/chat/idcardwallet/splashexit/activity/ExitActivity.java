/*
 * Builds the exit screen: three buttons, an exit dialog built once in onCreate, a native ad
 * request and a posted rate check. The exitDialog and rated fields are read and written through
 * static accessors, so the separate listener classes can reach them. loadNativeAd builds an ad
 * loader from the registry's factory and wraps the renderer and the error logger as listeners.
 * When the ad arrives, populateNativeAdView links each view in the layout to the ad and fills it
 * before handing the ad over.
 */
package live.video.call.chat.idcardwallet.splashexit.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adformats.UnifiedAd;
import adinternal.AdClientRegistry;
import adinternal.AdListenerWrapper;
import adinternal.AdLog;
import adinternal.AdapterFactory;
import adinternal.RemoteAdLoaderBuilder;
import adinternal.UnifiedAdImpl;
import adinternal.UnifiedAdListenerWrapper;
import ads.AdRequestData;
import ads.NativeAdLoader;
import galdevo.AdMobErrorListener;
import galdevo.BackKeyListener;
import galdevo.ExitActionClickListener;
import galdevo.ExitConfirmClickListener;
import galdevo.ExitVideoLifecycleCallback;
import galdevo.InternetCheckClickListener;
import galdevo.NativeAdExitRenderer;
import galdevo.RateCheckRunnable;
import galdevo.RateDialogDismissListener;
import galdevo.RateDialogRateListener;
import galdevo.ShowDialogClickListener;
import galdevo.StartSecondSplashClickListener;
import live.video.call.chat.idcardwallet.R;

/**
 * Shown after backing out of ThirdSplashActivity: start again, the privacy page, a native ad and
 * the exit dialog, whose confirm returns RESULT_OK. The rate dialog is offered once on opening
 * unless the app was rated.
 */
public class ExitActivity extends AppCompatActivity {
    public Dialog exitDialog;
    public boolean rated;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);
        // The start, privacy and exit buttons each get a listener object from galdevo that holds
        // this activity.
        findViewById(R.id.btn_start).setOnClickListener(new StartSecondSplashClickListener(this));
        findViewById(R.id.btn_privacy).setOnClickListener(new InternetCheckClickListener(this));
        findViewById(R.id.btn_exit).setOnClickListener(new ShowDialogClickListener(this));
        exitDialog = new Dialog(this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.dialog_exit);
        // The back key while the dialog is open is handled by BackKeyListener.
        exitDialog.setOnKeyListener(new BackKeyListener(this));
        exitDialog.findViewById(R.id.exit_yes).setOnClickListener(new ExitConfirmClickListener(this));
        exitDialog.findViewById(R.id.exit_no).setOnClickListener(new ExitActionClickListener(this));
        // The native ad request starts during onCreate, and the result reaches the container
        // through the listeners.
        loadNativeAd((LinearLayout) findViewById(R.id.exit_ad_container));
        // The check is posted, so it runs after onCreate returns and not during it.
        new Handler().post(new RateCheckRunnable(this));
    }

    /**
     * The exit dialog's other button: closes the dialog and stays on this screen.
     */
    public void performExitAction() {
        exitDialog.dismiss();
    }

    public static Dialog getExitDialog(ExitActivity activity) {
        return activity.exitDialog;
    }

    public static void setRated(ExitActivity activity, boolean rated) {
        activity.rated = rated;
    }

    public static boolean isRated(ExitActivity activity) {
        return activity.rated;
    }

    public static void showRateDialog(ExitActivity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rate);
        // Both rate dialog listeners get the dialog, so they can close it.
        dialog.findViewById(R.id.rate_now).setOnClickListener(new RateDialogRateListener(activity, dialog));
        dialog.findViewById(R.id.rate_later).setOnClickListener(new RateDialogDismissListener(activity, dialog));
        dialog.show();
    }

    /**
     * Requests one AdMob native ad; NativeAdExitRenderer puts it in the container and
     * AdMobErrorListener logs a failure.
     */
    public void loadNativeAd(LinearLayout container) {
        // The ad unit id comes from a string resource, and the factory comes from the registry's
        // single shared instance.
        RemoteAdLoaderBuilder builder = AdClientRegistry.instance.loaderFactory.newAdLoaderBuilder(this, getString(R.string.admob_native_id), new AdapterFactory());
        try {
            // Each listener is wrapped in an adapter type before the builder accepts it.
            builder.addUnifiedAdListener(new UnifiedAdListenerWrapper(new NativeAdExitRenderer(this, container)));
            builder.setAdListener(new AdListenerWrapper(new AdMobErrorListener(this)));
            // Setting listeners and building the loader can throw RemoteException, which is only
            // logged, so no ad loads.
            new NativeAdLoader(this, builder.buildLoader()).loadAd(new AdRequestData.Builder().build());
        } catch (RemoteException e) {
            AdLog.warn("Failed to load native ad", e);
        }
    }

    /**
     * Fills the small native layout: title, text, call to action and icon (GONE without one).
     */
    public static void populateNativeAdView(ExitActivity activity, UnifiedAd ad, UnifiedNativeAdView adView) {
        // The video controller's lifecycle events go to ExitVideoLifecycleCallback.
        ad.getVideoController().setLifecycleCallback(new ExitVideoLifecycleCallback(activity));
        adView.setHeadlineView(adView.findViewById(R.id.ad_shoot_title));
        adView.setBodyView(adView.findViewById(R.id.ad_shoot_desc));
        adView.setCallToActionView(adView.findViewById(R.id.ad_shoot_cta));
        adView.setIconView(adView.findViewById(R.id.ad_shoot_icon));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ((TextView) adView.getBodyView()).setText(ad.getBody());
        ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        // The cast assumes the ad is a UnifiedAdImpl, because the icon is read from that class's
        // field.
        if (((UnifiedAdImpl) ad).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((UnifiedAdImpl) ad).icon.drawable);
        }
        // The ad is set last, after every child view has been linked to the ad view and filled.
        adView.setNativeAd(ad);
    }
}
