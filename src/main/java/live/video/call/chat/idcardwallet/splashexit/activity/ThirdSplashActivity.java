/*
 * Runs a full-screen launch screen. onCreate shows a loading overlay that HideSplashRunnable hides
 * after five seconds, requests a Facebook interstitial, a Facebook native ad and an interstitial
 * through InterstitialManager, and starts VersionCheckTask, which compares the installed
 * versionName with text scraped from a store page. Five buttons go through onClick. Promoted app
 * lists are cached in static SharedPrefsUtil fields and shown shuffled. A NetworkChangeReceiver is
 * registered in onResume and unregistered in onPause, so those two callbacks must stay paired.
 */
package live.video.call.chat.idcardwallet.splashexit.activity;

import ads.AdRequest;
import ads.InterstitialManager;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.activities.IDCardDisclosure;
import live.video.call.chat.idcardwallet.activities.Main_Activity;
import live.video.call.chat.idcardwallet.security.PasscodeActivity;

import galdevo.DialogCloseListener;
import galdevo.HideSplashRunnable;
import galdevo.InterstitialAdHandler;
import galdevo.FacebookNativeAdListener;
import galdevo.AdMobSplashListener;
import galdevo.ThirdSplashDismissListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.AppsAdapter;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

import models.AppModel;

import receivers.NetworkChangeReceiver;

import utils.SharedPrefsUtil;

import loader.AppLoader;

/**
 * Splash screen with ads, a horizontal strip of promoted apps, and buttons for the lock-screen
 * gate, the apps grid, sharing, the privacy page and the account link. It receives app lists from AppLoader
 * through onAppsLoaded.
 */
public class ThirdSplashActivity extends AppCompatActivity implements AppLoader.AppsCallback, View.OnClickListener {
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public static int LOCK_REQUEST_CODE = 35;
    /**
     * Static gate for the update dialog: VersionCheckTask shows the dialog only while this holds
     * "0". Being static, the value is shared by every instance of the screen and outlives any one
     * of them.
     */
    public static String adDialogFlag = "0";
    public ImageView secondImageView;
    public RecyclerView appsRecyclerView;
    public AppLoader appLoader;
    /**
     * Created and loaded in onCreate with its listener attached first. Code holding an activity
     * reference can read it through getFacebookInterstitial.
     */
    public com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * A new receiver is created in every onResume and removed in onPause.
     */
    public NetworkChangeReceiver connectivityReceiver;
    public ImageView lockButton;
    public ImageView noInternetButton;
    public ImageView shareButton;
    public ImageView playStoreButton;
    public RelativeLayout splashLayout;
    /**
     * The installed version name, read in onCreate; it stays null if the package lookup fails, and
     * VersionCheckTask compares against it either way.
     */
    public String versionName;
    public AppsAdapter appsAdapter;
    public TextView dialogVersionView;
    public TextView dialogUpdateView;
    /**
     * Set again on each share: a FileProvider content URI on API 23 and up, a file URI below that.
     */
    public Uri shareImageUri;
    /**
     * Null until setupInterstitial runs in onCreate; loadAd and showAd both do nothing while it is
     * null.
     */
    public InterstitialManager adManager;

    /**
     * Dispatches on the clicked view's id; any id not listed below does nothing.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Until its Agree stores IS_TERMS_ACCEPT, the consent screen IDCardDisclosure opens.
            // After that, with a secure keyguard the user must pass the system credential prompt
            // first, and Main_Activity is then opened from onActivityResult. Without a secure
            // keyguard, or below API 21 where createConfirmDeviceCredentialIntent does not exist,
            // Main_Activity opens directly, or PasscodeActivity (type 4) first when an
            // APP_PASSWORD is stored.
            case R.id.ivlock:
                // Built before the checks so that both fallback branches below can share it. It is
                // ignored when the consent screen or the credential prompt is chosen instead.
                Intent main = PreferenceManager.getDefaultSharedPreferences(this).getString("APP_PASSWORD", "").isEmpty()
                        ? new Intent(this, Main_Activity.class) : new Intent(this, PasscodeActivity.class).putExtra("type", 4);
                try {
                    // Consent is read from the "userPref" file, while the passcode above comes
                    // from the default preferences file, so the two values live in separate
                    // stores.
                    if (!getSharedPreferences("userPref", MODE_PRIVATE).getBoolean("IS_TERMS_ACCEPT", false)) {
                        intent = new Intent(this, IDCardDisclosure.class);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                        if (keyguardManager.isKeyguardSecure()) {
                            startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("Id Card Wallet", "Please Enter Your Lock Screen Password/Finger Print/Face Lock\n\n" +
                                    getString(R.string.unlockmsg)), LOCK_REQUEST_CODE);
                            // Returns before showAd, so no interstitial appears while the
                            // credential prompt is open.
                            return;
                        } else {
                            intent = main;
                        }
                    } else {
                        intent = main;
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached after IDCardDisclosure, Main_Activity or PasscodeActivity was started,
                // or after that start failed.
                this.showAd();
                return;
            case R.id.iv2:
                startActivity(new Intent(this, TodayAppsActivity.class));
                return;
            case R.id.ivshare:

                // Decodes the bundled sample drawable and writes it as a PNG at quality 100 to
                // image.png in the external cache directory, overwriting the previous share image
                // each time.
                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                        R.drawable.sample);
                File externalCacheDir = getExternalCacheDir();
                StringBuilder sb = new StringBuilder();
                sb.append(externalCacheDir);
                sb.append("/image.png");
                File file = new File(sb.toString());
                FileOutputStream fileOutputStream;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    icon.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    // A failed write ends the click with an unchecked exception, so no share is
                    // offered for a file that was not written.
                    throw new RuntimeException(e);
                }

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // The text part carries a store link built from this app's package name, sent
                // alongside the image.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // The FileProvider authority is the package name plus ".provider" and has to match
                // the provider declared in the manifest, or getUriForFile throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    shareImageUri = FileProvider.getUriForFile(
                            this,
                            getPackageName() + ".provider",
                            file);
                }else {
                    shareImageUri = Uri.fromFile(file);
                }
                shareIntent.putExtra(Intent.EXTRA_STREAM, shareImageUri);
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                break;
            case R.id.ivNoInternet:
                // Needs both a connection and a non-null privacyLink; loadApps can fill that link
                // from the saved splash JSON, and WebActivity loads it.
                if (!SharedPrefsUtil.isNetworkAvailable(this) || SharedPrefsUtil.privacyLink == null) {
                    Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    return;
                }
                this.startActivity(new Intent(this, WebActivity.class));
                return;
            case R.id.ivplaystore:
                try {
                    // A null or empty accountLink makes this button do nothing.
                    if (SharedPrefsUtil.accountLink == null || SharedPrefsUtil.accountLink.equals("")) {
                        return;
                    }
                    Uri uri = Uri.parse(SharedPrefsUtil.accountLink);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
                return;

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        // Hides the status bar so the splash layout covers the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_third);
        // Replaces the process VM policy with an empty one, so no VM-level StrictMode checks or
        // penalties stay active.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        splashLayout = findViewById(R.id.splashLayout);
        splashLayout.setVisibility(View.VISIBLE);
        // The handler is bound to the main thread's looper because onCreate runs there;
        // HideSplashRunnable runs 5000 ms later.
        new Handler().postDelayed(new HideSplashRunnable(this), 5000);
        interstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdHandler(this));
        interstitialAd.loadAd();
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        loadNativeAd(this, nativeAdLayout);

        // Must come before loadAd, which does nothing while adManager is still null.
        setupInterstitial();
        loadAd();

        int color = this.getResources().getColor(R.color.themecolor);

        String datapath = "";
        datapath = Environment.getExternalStorageDirectory().toString() + "/"
                + (getString(R.string.app_name));
        File dir = new File(datapath);

        // Creates a folder named after the app at the external storage root when it is absent.
        if (!dir.exists())
            dir.mkdirs();


        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyy_HHmmss");
        String currentTimeStamp = format.format(new Date());

        String nameofFile = dir + "/Audio-" + currentTimeStamp + ".wav";

        // loadApps and the AppsCallback flow both go through this loader.
        appLoader = new AppLoader();
        this.lockButton = this.findViewById(R.id.ivlock);
        this.lockButton.setOnClickListener(this);

        secondImageView = this.findViewById(R.id.iv2);
        this.secondImageView.setOnClickListener(this);

        this.noInternetButton = this.findViewById(R.id.ivNoInternet);
        this.noInternetButton.setOnClickListener(this);

        this.shareButton = this.findViewById(R.id.ivshare);
        this.shareButton.setOnClickListener(this);

        this.playStoreButton = this.findViewById(R.id.ivplaystore);
        this.playStoreButton.setOnClickListener(this);

        this.appsRecyclerView = this.findViewById(R.id.splashsection);
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // each adapter swap in displayApps only rebinds the items.
        this.appsRecyclerView.setHasFixedSize(true);

        // A grid with a span count of 1 and horizontal orientation gives a single row that scrolls
        // sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        this.appsRecyclerView.setLayoutManager(layoutManager);


        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The page fetch runs off the main thread; onPostExecute comes back to the main thread to
        // build the dialog.
        new VersionCheckTask().execute();
    }

    /**
     * Builds an empty AdRequest and passes its requestData to the manager's delegate. It is called
     * at startup and again from continueAfterAd, so a new interstitial is requested after each one
     * closes.
     */
    public void loadAd() {
        if (adManager != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adManager.delegate.loadAd(adRequest.requestData);
        }
    }

    public void loadApps() {
        // Online, any cached splashApps are shown at once from a shuffled copy, which keeps the
        // shared static list in its order. A fresh fetch then starts, and its result comes back
        // through onAppsLoaded with the flag set to false.
        if (SharedPrefsUtil.isNetworkAvailable(this)) {
            if (SharedPrefsUtil.splashApps.size() > 0) {
                ArrayList<AppModel> cachedApps = new ArrayList<>();
                cachedApps.addAll(SharedPrefsUtil.splashApps);
                Collections.shuffle(cachedApps);
                displayApps(cachedApps);
            }
            this.appLoader.fetchApps(this, "/app_link/live_video_apps_splash/", false);
            return;
        }

        // Offline: fall back to the last saved splash response
        String appliction = SharedPrefsUtil.getPrefString(this, "splash_json");
        if (!TextUtils.isEmpty(appliction)) {
            try {
                JSONObject jSONObject = new JSONObject(appliction);
                // getBoolean and getJSONArray throw when "status" or "data" is missing, and the
                // catch below turns that into a logged no-op. ac_link and privacy_link overwrite
                // the static links only when they are non-empty.
                if (jSONObject.getBoolean("status")) {
                    if (jSONObject.optString("ac_link") != null && !TextUtils.isEmpty(jSONObject.optString("ac_link"))) {
                        SharedPrefsUtil.accountLink = jSONObject.optString("ac_link");
                    }
                    if (jSONObject.optString("privacy_link") != null && !TextUtils.isEmpty(jSONObject.optString("privacy_link"))) {
                        SharedPrefsUtil.privacyLink = jSONObject.optString("privacy_link");
                    }

                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    // An empty data array leaves whatever the row already shows.
                    if (jSONArray.length() != 0) {
                        ArrayList<AppModel> arrayList = new ArrayList<>();
                        ArrayList<AppModel> loadAppsFromJson = this.appLoader.parseApps(jSONArray);
                        // The parsed list is shuffled through a copy before it is displayed.
                        ArrayList<AppModel> arrayList2 = new ArrayList<>();
                        arrayList2.addAll(loadAppsFromJson);
                        Collections.shuffle(arrayList2);
                        displayApps(arrayList2);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Static accessors that expose the overlay and the Facebook interstitial to code that holds an
     * activity reference.
     */
    public static RelativeLayout getLoadingView(ThirdSplashActivity activity) {
        return activity.splashLayout;
    }

    public static com.facebook.ads.InterstitialAd getFacebookInterstitial(ThirdSplashActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Once a shown interstitial is closed, the next one is requested.
     */
    public void continueAfterAd() {
        loadAd();
    }

    /**
     * Shows only an interstitial that has finished loading; otherwise the call is skipped, and
     * nothing retries it.
     */
    public void showAd() {
        InterstitialManager interstitialManager = adManager;
        if (interstitialManager != null && interstitialManager.delegate.isLoaded()) {
            adManager.delegate.show();
        }
    }

    /**
     * The listener receives the ad, the target layout and the context; the ad object is not kept
     * in a field here.
     */
    public void loadNativeAd(final Context context, final NativeAdLayout nativeAdLayout) {
        NativeAd nativeAd = new NativeAd(this, this.getString(R.string.fb_native_id));
        nativeAd.setAdListener(new FacebookNativeAdListener(this, nativeAd, nativeAdLayout, context));
        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * The boolean says which list arrived. When it is false, the splash list is stored and a
     * shuffled copy is shown; when it is true, moreApps is stored and the view is left alone. A
     * null or empty result is replaced by a new empty list, so neither static field is set to null
     * here. For example, three apps with z false leave splashApps in fetched order while the row
     * shows them shuffled.
     */
    @Override
    public void onAppsLoaded(ArrayList<AppModel> arrayList, boolean z) {
        if (!z) {
            if (arrayList == null || arrayList.size() <= 0) {
                SharedPrefsUtil.splashApps = new ArrayList<>();
            } else {
                SharedPrefsUtil.splashApps = arrayList;
            }
            ArrayList<AppModel> arrayList2 = new ArrayList<>();
            arrayList2.addAll(SharedPrefsUtil.splashApps);
            Collections.shuffle(arrayList2);
            displayApps(arrayList2);
        } else if (arrayList == null || arrayList.size() <= 0) {
            SharedPrefsUtil.moreApps = new ArrayList<>();
        } else {
            SharedPrefsUtil.moreApps = arrayList;
        }
    }

    /**
     * Builds a new adapter on every call, so a fetch result fully replaces a cached list that was
     * shown earlier.
     */
    public final void displayApps(ArrayList<AppModel> arrayList) {
        this.appsRecyclerView.setVisibility(View.VISIBLE);
        this.appsAdapter = new AppsAdapter(this, arrayList);
        this.appsRecyclerView.setAdapter(this.appsAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either way this screen finishes, so cancelling the prompt also closes it.
        if (requestCode == LOCK_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Log.e("SystemLockScreen", "onActivityResult: success");
                // The main screen opens only after the credential check succeeded; result codes
                // other than OK and CANCELED leave this screen open.
                startActivity(new Intent(this, Main_Activity.class));
                finish();
            }
            if (resultCode == RESULT_CANCELED) {
                Log.e("SystemLockScreen", "onActivityResult: cancel");
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns result code 101 to any caller that is waiting for a result before the screen
        // closes.
        setResult(101);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the receiver that onResume registered.
        unregisterReceiver(this.connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.connectivityReceiver = new NetworkChangeReceiver(this);
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Sets the ad unit id from resources and attaches the splash listener; loadAd and showAd have
     * no effect until this has run.
     */
    public void setupInterstitial() {
        this.adManager = new InterstitialManager(this);
        this.adManager.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
        this.adManager.setAdListener(new AdMobSplashListener(this));
    }

    // Reads the version shown on the app's store details page, under the apps_server address, and
    // offers an update dialog when it differs
    public class VersionCheckTask extends AsyncTask<Void, String, String> {

        /**
         * Fetches the page with a 30-second timeout and takes the own text of the element at a
         * fixed index among those matching the CSS selector. Any failure, including a match list
         * that is too short, yields null.
         */
        @Override
        public String doInBackground(Void... params) {

            String newVersion = null;
            try {
                Connection connection = Jsoup.connect(getString(R.string.apps_server) + "/store/apps/details?id=" + getPackageName() + "&hl=it");
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");

                int version = 7;
                newVersion = connection.get().select(".hAyfc .htlgb").get(version).ownText();
            } catch (Exception e) {
                return newVersion;
            }
            return newVersion;
        }


        @Override
        public void onPostExecute(String onlineVersion) {
            super.onPostExecute(onlineVersion);
            Log.e("update1", "" + versionName);
            Log.e("update1", "" + onlineVersion);
            if (onlineVersion != null && !onlineVersion.isEmpty()) {

                // A version that is not a plain decimal, or none, still goes on to the comparison.
                try {
                    Float currentVersion = Float.valueOf(Float.parseFloat(versionName));
                    Float storeVersion = Float.valueOf(Float.parseFloat(onlineVersion));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }

                if (!onlineVersion.equals(versionName)) {
                    Log.e("update1", "Current version " + versionName + "playstore version " + onlineVersion);


                    Dialog dialog = new Dialog(ThirdSplashActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_new);
                    dialogVersionView = dialog.findViewById(R.id.tv_dialog_version);
                    dialogUpdateView = dialog.findViewById(R.id.tv_dialog_update);

                    // Each helper listener gets the dialog so that it can act on it when its view
                    // is clicked.
                    dialogVersionView.setOnClickListener(new ThirdSplashDismissListener(this, dialog));
                    dialogUpdateView.setOnClickListener(new DialogCloseListener(this, dialog));

                    // A finished screen has no window left to show the dialog in.
                    if (ThirdSplashActivity.adDialogFlag.equals("0") && !isFinishing()) {
                        dialog.show();
                        Log.e("aks", "open");
                    } else
                        Log.e("aks", "close");

                }
            }

            Log.e("update", "Current version " + versionName + "playstore version " + onlineVersion);
        }

    }
}
