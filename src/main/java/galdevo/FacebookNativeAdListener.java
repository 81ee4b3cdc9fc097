/*
 * Renders a Facebook native ad into the given NativeAdLayout once the ad has loaded. onAdLoaded
 * inflates the ad_facebook_unit layout and places the AdChoices options view. It then fills the
 * advertiser name, body, social context, call to action and sponsored label from the NativeAd, and
 * registers the unit for interaction. Errors are only logged with their code and message, while
 * clicks, impressions and media downloads do nothing.
 */
package galdevo;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.splashexit.activity.ThirdSplashActivity;

public class FacebookNativeAdListener implements NativeAdListener {
    public final ThirdSplashActivity activity;
    public final NativeAdLayout adView;
    public final Context context;
    public final NativeAd nativeAd;

    public FacebookNativeAdListener(ThirdSplashActivity thirdSplashActivity, NativeAd nativeAd, NativeAdLayout nativeAdLayout, Context context) {
        this.activity = thirdSplashActivity;
        this.nativeAd = nativeAd;
        this.adView = nativeAdLayout;
        this.context = context;
    }

    public void onAdClicked(Ad ad) {}

    public void onAdLoaded(Ad ad) {
        // Drops any views registered by an earlier load, so that registerViewForInteraction below
        // binds the ad to this unit alone.
        this.nativeAd.unregisterView();
        // Inflated with attachToRoot false and then added by hand, so the layout params come from
        // adView and the unit is added exactly once.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(this.activity).inflate(R.layout.ad_facebook_unit, this.adView, false);
        this.adView.addView(linearLayout);
        LinearLayout adChoicesContainer = (LinearLayout) linearLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.context, this.nativeAd, this.adView);
        // The container is cleared before the options view goes in at index 0, so repeated loads
        // do not stack several AdChoices views.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView nativeAdIcon = linearLayout.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) linearLayout.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) linearLayout.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) linearLayout.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) linearLayout.findViewById(R.id.native_ad_body);
        TextView textView4 = (TextView) linearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button button = (Button) linearLayout.findViewById(R.id.native_ad_call_to_action);
        textView.setText(this.nativeAd.getAdvertiserName());
        textView3.setText(this.nativeAd.getAdBodyText());
        textView2.setText(this.nativeAd.getAdSocialContext());
        // Without a call to action the button is INVISIBLE, not GONE, so it still reserves its
        // space in the layout.
        button.setVisibility(this.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(this.nativeAd.getAdCallToAction());
        textView4.setText(this.nativeAd.getSponsoredTranslation());
        // Only the title and the button are passed as clickable views; the media view and icon are
        // handed to registerViewForInteraction separately.
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(textView);
        arrayList.add(button);
        this.nativeAd.registerViewForInteraction(linearLayout, mediaView, nativeAdIcon, arrayList);
    }

    public void onError(Ad ad, AdError adError) {
        Log.e("hik's", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
    }

    public void onLoggingImpression(Ad ad) {}

    public void onMediaDownloaded(Ad ad) {}
}
