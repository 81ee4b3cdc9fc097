package prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public class PreferenceHelper {

    // Stores a string in the app's default preferences.
    public static void putString(String key, String value, Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
