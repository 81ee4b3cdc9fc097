/*
 * Holds one AppsCallback fixed at construction and calls its loadApps for each broadcast
 * delivered; which broadcasts arrive is set by the filter it is registered with.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import loader.AppLoader;

/**
 * Reloads the screen's app list on every connectivity broadcast.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    public final AppLoader.AppsCallback screen;

    public NetworkChangeReceiver(AppLoader.AppsCallback screen) {
        this.screen = screen;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        screen.loadApps();
    }
}
