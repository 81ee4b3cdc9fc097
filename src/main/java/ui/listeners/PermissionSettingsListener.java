/*
 * Dialog click handler tied to one Main_Activity that ignores which button was pressed, so any
 * button it is set on opens the system details page for the activity's own package.
 */
package ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import live.video.call.chat.idcardwallet.activities.Main_Activity;

/**
 * OK on the permission dialog: opens this app's page in the system settings.
 */
public class PermissionSettingsListener implements DialogInterface.OnClickListener {
    public final Main_Activity activity;

    public PermissionSettingsListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package URI carries only the package name, which selects this app's details page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
