/*
 * Renders a loaded unified native ad into the host activity's container using the ad_admob_native
 * layout. It uses a media view for video ads and an image view otherwise. It then binds the
 * headline, body, call to action, icon, price, store, star rating and advertiser views and fills
 * each one from the ad. Finally it attaches the ad to the view and swaps that view into the
 * container. Each optional field hides its view when the ad returns null for it.
 */
package galdevo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import adformats.UnifiedAd;
import adinternal.UnifiedAdImpl;
import ads.AdVideoController;
import live.video.call.chat.idcardwallet.R;

public class NativeAdRenderer implements UnifiedAd.LoadedListener {
    public final NativeAdHostActivity activity;
    public final LinearLayout container;

    @Override
    public void onUnifiedAdLoaded(UnifiedAd unifiedNativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_admob_native, null);
        AdVideoController mediaContent = unifiedNativeAd.getVideoController();
        // A VideoLifecycleCallback is set on every ad, whether or not it has video.
        mediaContent.setLifecycleCallback(new VideoLifecycleCallback(this));
        MediaView mediaView = (MediaView) adView.findViewById(R.id.ad_shoot_media);
        ImageView imageView = (ImageView) adView.findViewById(R.id.ad_shoot_image);
        // Only one of the two media views stays visible. Video ads use the MediaView and hide the
        // image, and all other ads show their first image and hide the MediaView.
        if (mediaContent.hasVideoContent()) {
            adView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            // Requires at least one image in the ad's list, since get(0) on an empty list throws
            // IndexOutOfBoundsException.
            imageView.setImageDrawable(((UnifiedAdImpl) unifiedNativeAd).images.get(0).drawable);
        }
        // Each asset view is registered here, before the getters below read it back to fill in
        // text and images.
        adView.setHeadlineView(adView.findViewById(R.id.ad_shoot_title));
        adView.setBodyView(adView.findViewById(R.id.ad_shoot_desc));
        adView.setCallToActionView(adView.findViewById(R.id.ad_shoot_cta));
        adView.setIconView(adView.findViewById(R.id.ad_shoot_icon));
        adView.setPriceView(adView.findViewById(R.id.price));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setStoreView(adView.findViewById(R.id.store));
        adView.setAdvertiserView(adView.findViewById(R.id.advertiser));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        // The icon is read from the concrete UnifiedAdImpl, so every ad passed to this method must
        // be that implementation or the cast throws ClassCastException.
        UnifiedAdImpl ad = (UnifiedAdImpl) unifiedNativeAd;
        if (ad.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(ad.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // A missing price, store, star rating or advertiser uses INVISIBLE rather than GONE, so
        // its space stays reserved; only the icon collapses with GONE.
        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }
        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view is bound and filled.
        adView.setNativeAd(unifiedNativeAd);
        // The container is cleared first, so a later load replaces the previous ad instead of
        // stacking under it.
        container.removeAllViews();
        container.addView(adView);
    }

    public NativeAdRenderer(NativeAdHostActivity nativeAdHostActivity, LinearLayout linearLayout) {
        this.activity = nativeAdHostActivity;
        container = linearLayout;
    }
}
