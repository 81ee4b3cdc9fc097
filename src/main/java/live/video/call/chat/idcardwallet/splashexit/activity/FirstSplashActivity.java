package live.video.call.chat.idcardwallet.splashexit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;

import galdevo.TermsAcceptClickListener;
import galdevo.TermsCheckedClickListener;
import galdevo.VideoCompletionListener;
import live.video.call.chat.idcardwallet.R;
import utils.SharedPrefsUtil;

/**
 * The launcher: an intro video container, then the terms check box, the terms link and the start
 * button. No intro video ships, so the layout keeps the container hidden and shows the start
 * layout at once; VideoCompletionListener would swap them when a video ends.
 */
public class FirstSplashActivity extends AppCompatActivity {

    /**
     * Holds the interstitial shown once the terms are accepted.
     */
    public static class AdHolder {
        public InterstitialAd interstitial;
    }

    public VideoView videoContainer;
    public View startLayout;
    public CheckBox termsCheckBox;
    public AdHolder adHolder = new AdHolder();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_first_splash);
        videoContainer = findViewById(R.id.video_container);
        videoContainer.setOnCompletionListener(new VideoCompletionListener(this));
        startLayout = findViewById(R.id.start_layout);
        termsCheckBox = findViewById(R.id.cb_terms);
        termsCheckBox.setChecked(SharedPrefsUtil.getBoolean(this, "checkTerms"));
        findViewById(R.id.tv_terms).setOnClickListener(new TermsCheckedClickListener(this));
        findViewById(R.id.btn_start).setOnClickListener(new TermsAcceptClickListener(this));
        adHolder.interstitial = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        adHolder.interstitial.loadAd();
    }

    public static CheckBox getTermsCheckBox(FirstSplashActivity activity) {
        return activity.termsCheckBox;
    }

    public static View getStartLayout(FirstSplashActivity activity) {
        return activity.startLayout;
    }

    public static AdHolder getAdHolder(FirstSplashActivity activity) {
        return activity.adHolder;
    }

    /**
     * Opens SecondSplashActivity and leaves the launcher, so closing the app from the exit screen
     * does not come back here.
     */
    public static void onTermsAccepted(FirstSplashActivity activity) {
        activity.startActivity(new Intent(activity, SecondSplashActivity.class));
        activity.finish();
    }
}
