/*
 * Shows the promoted splash apps in a full-screen grid. onCreate calls loadApps, which either
 * shows the cached static splashApps and starts a fresh fetch through AppLoader, or, when offline,
 * parses the saved splash_json string. Fetch results come back through onAppsLoaded. displayApps
 * shuffles the list it is given in place and binds a new adapter and item click listener each
 * time. A NetworkChangeReceiver is registered in onResume and unregistered in onPause.
 */
package live.video.call.chat.idcardwallet.splashexit.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collections;

import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.splashexit.view.MyGridView;

import galdevo.TodayAppsItemClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.AppsGridAdapter;

import models.AppModel;

import receivers.NetworkChangeReceiver;

import utils.SharedPrefsUtil;

import loader.AppLoader;

public class TodayAppsActivity extends AppCompatActivity implements AppLoader.AppsCallback {

    public MyGridView appsGridView;
    public AppsGridAdapter appsAdapter;
    public AppLoader appLoader;
    public BroadcastReceiver connectivityReceiver;

    @Override
    public void onAppsLoaded(ArrayList<AppModel> arrayList, boolean z) {
        // False means the splash list arrived: it is stored and shown. True only stores moreApps.
        if (!z) {
            if (arrayList == null || arrayList.size() <= 0) {
                SharedPrefsUtil.splashApps = new ArrayList<>();
                // An empty result replaces the stored list with a new empty one and shows it,
                // which clears the grid.
                arrayList = SharedPrefsUtil.splashApps;
            } else {
                SharedPrefsUtil.splashApps = arrayList;
            }
            displayApps(arrayList);
        } else if (arrayList == null || arrayList.size() <= 0) {
            SharedPrefsUtil.moreApps = new ArrayList<>();
        } else {
            SharedPrefsUtil.moreApps = arrayList;
        }
    }


    public final void displayApps(ArrayList<AppModel> arrayList) {
        // Shuffles in place, so when it is handed SharedPrefsUtil.splashApps it reorders that
        // shared list. The click listener gets the same shuffled list, so its positions match the
        // adapter's.
        Collections.shuffle(arrayList);
        this.appsGridView.setVisibility(View.VISIBLE);
        this.appsAdapter = new AppsGridAdapter(this, arrayList);
        this.appsGridView.setAdapter(this.appsAdapter);
        this.appsGridView.setOnItemClickListener(new TodayAppsItemClickListener(this, arrayList));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        this.appLoader = new AppLoader();
        new ArrayList();
        this.appsGridView = (MyGridView) findViewById(R.id.splashsection);
        loadApps();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The app name is stored in SharedPrefsUtil again on each resume.
        SharedPrefsUtil.setAppName(getResources().getString(R.string.app_name));
        this.connectivityReceiver = new NetworkChangeReceiver(this);
        registerReceiver(this.connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(this.connectivityReceiver);
    }

    public void loadApps() {
        if (SharedPrefsUtil.isNetworkAvailable(this)) {
            // Online, the cached list is shown immediately; the fetch result then replaces it
            // through onAppsLoaded.
            if (SharedPrefsUtil.splashApps.size() > 0) {
                displayApps(SharedPrefsUtil.splashApps);
            }
            appLoader.fetchApps(this, "/app_link/live_video_apps_splash/", false);
            return;
        }

        // Offline: fall back to the last saved splash response
        String appliction = SharedPrefsUtil.getPrefString(this, "splash_json");
        if (!TextUtils.isEmpty(appliction)) {
            try {
                JSONObject jSONObject = new JSONObject(appliction);
                // As on the splash screen, a missing "status" or "data" throws and ends in the
                // catch, and the two links are overwritten only when they are non-empty.
                if (jSONObject.getBoolean("status")) {
                    if (jSONObject.optString("ac_link") != null && !TextUtils.isEmpty(jSONObject.optString("ac_link"))) {
                        SharedPrefsUtil.accountLink = jSONObject.optString("ac_link");
                    }
                    if (jSONObject.optString("privacy_link") != null && !TextUtils.isEmpty(jSONObject.optString("privacy_link"))) {
                        SharedPrefsUtil.privacyLink = jSONObject.optString("privacy_link");
                    }


                    JSONArray jSONArray = jSONObject.getJSONArray("data");
                    if (jSONArray.length() != 0) {
                        ArrayList<AppModel> arrayList = new ArrayList<>();

                        // displayApps shuffles the parsed list before binding it.
                        ArrayList<AppModel> loadAppsFromJson = this.appLoader.parseApps(jSONArray);
                        displayApps(loadAppsFromJson);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }
}
