// Stand-in for the AdMob internal logger: writes to logcat under the tag "Ads".
package adinternal;

import android.util.Log;

public class AdLog {
    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
