package galdevo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.util.ArrayList;

import live.video.call.chat.idcardwallet.splashexit.activity.TodayAppsActivity;
import models.AppModel;

/**
 * Opens the store link of the tapped app. The list is raw, so every element must be an AppModel.
 */
public class TodayAppsItemClickListener implements AdapterView.OnItemClickListener
{
    public final TodayAppsActivity activity;
    /**
     * Must line up with the adapter's items, because the clicked position indexes straight into
     * this list.
     */
    public final ArrayList apps;

    public TodayAppsItemClickListener(TodayAppsActivity todayAppsActivity, ArrayList list) {
        this.activity = todayAppsActivity;
        apps = list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int viewId, long l) {
        try {
            // viewId carries the adapter position. The AppModel at that position supplies the
            // link, which is opened with ACTION_VIEW by any app that handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((AppModel) apps.get(viewId)).link)));
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the link; the message assumes the link is a
            // store link.
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
