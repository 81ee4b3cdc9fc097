/*
 * Static holder shared across screens: the links and app lists live in static fields for the life
 * of the process, while string and boolean values go to the private splash_prefs file. AppLoader
 * stores the raw server answer here under splash_json and sets the links only when the server
 * sends non-empty ones.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import models.AppModel;

/**
 * Shared state of the splash screens: links and app lists from the apps server, and the
 * preferences they keep.
 */
public class SharedPrefsUtil {
    public static String privacyLink;
    public static String accountLink;
    public static String appName;
    public static ArrayList<AppModel> splashApps = new ArrayList<>();
    public static ArrayList<AppModel> moreApps = new ArrayList<>();

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("splash_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Null when no network is active, and isConnected is false for a network that is still
        // connecting.
        return info != null && info.isConnected();
    }

    public static String getPrefString(Context context, String key) {
        // A missing key reads as the empty string, not null, so callers should test for emptiness.
        return prefs(context).getString(key, "");
    }

    public static void putPrefString(Context context, String key, String value) {
        // apply writes to disk in the background, but a read right after still sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void setAppName(String name) {
        appName = name;
    }
}
