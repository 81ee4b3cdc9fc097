package loader;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import live.video.call.chat.idcardwallet.R;
import models.AppModel;
import utils.SharedPrefsUtil;

/**
 * Fetches promoted-app lists from the apps server whose base address is the apps_server string.
 */
public class AppLoader {

    /**
     * Implemented by the screens that show a list; NetworkChangeReceiver calls loadApps.
     */
    public interface AppsCallback {
        void onAppsLoaded(ArrayList<AppModel> apps, boolean more);

        void loadApps();
    }

    /**
     * Fetches the list at path on a background thread and keeps the raw answer as "splash_json".
     * When its status is true, non-empty links replace the current ones and the apps are handed
     * to onAppsLoaded on the main thread. A failure is only logged.
     */
    public <A extends Activity & AppsCallback> void fetchApps(final A activity, String path, final boolean more) {
        final String url = activity.getString(R.string.apps_server) + path;
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                String body = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                SharedPrefsUtil.putPrefString(activity, "splash_json", body);
                JSONObject json = new JSONObject(body);
                if (!json.getBoolean("status")) {
                    return;
                }
                if (!TextUtils.isEmpty(json.optString("ac_link"))) {
                    SharedPrefsUtil.accountLink = json.optString("ac_link");
                }
                if (!TextUtils.isEmpty(json.optString("privacy_link"))) {
                    SharedPrefsUtil.privacyLink = json.optString("privacy_link");
                }
                final ArrayList<AppModel> apps = parseApps(json.getJSONArray("data"));
                activity.runOnUiThread(() -> activity.onAppsLoaded(apps, more));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    public ArrayList<AppModel> parseApps(JSONArray array) throws JSONException {
        ArrayList<AppModel> apps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            AppModel app = new AppModel();
            app.name = item.optString("name");
            app.icon = item.optString("icon");
            app.link = item.optString("link");
            apps.add(app);
        }
        return apps;
    }
}
