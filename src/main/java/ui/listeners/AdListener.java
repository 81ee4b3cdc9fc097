/*
 * Reacts to interstitial ad events for IDCardActivity: once the ad loads, it hides the activity's
 * ad layout and shows the ad. After a load error, it hides that layout two seconds later. Display,
 * dismiss, click and impression events are ignored.
 */
package ui.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import live.video.call.chat.idcardwallet.activities.IDCardActivity;

public class AdListener implements InterstitialAdListener {
	public final IDCardActivity activity;

	public AdListener(IDCardActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	@Override
	public void onError(Ad ad, AdError error) {
		Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
		// Handler() binds to the calling thread's looper, so HideAdRunnable runs on that thread
		// after 2000 ms.
		new Handler().postDelayed(new HideAdRunnable(this), 2000);
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Guards against a missing interstitial, or one not yet loaded, before show() is called.
		if (IDCardActivity.getInterstitialAd(activity) != null && IDCardActivity.getInterstitialAd(activity).isAdLoaded()) {
			IDCardActivity.getAdLayout(activity).setVisibility(View.GONE);
			IDCardActivity.getInterstitialAd(activity).show();
		}
	}

	@Override
	public void onAdClicked(Ad ad) {

	}

	@Override
	public void onLoggingImpression(Ad ad) {

	}
}
