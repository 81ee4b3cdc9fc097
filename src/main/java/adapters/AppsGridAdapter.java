/*
 * Feeds a grid with AppModel names and icons. It reuses AppsAdapter.loadIcon, so each icon first
 * shows the launcher image and is then replaced when its download ends. getItem returns the model
 * and getItemId returns its position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import live.video.call.chat.idcardwallet.R;
import models.AppModel;

/**
 * The promoted-apps grid of TodayAppsActivity. Taps go to the grid's item click listener.
 */
public class AppsGridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<AppModel> apps;

    public AppsGridAdapter(Context context, ArrayList<AppModel> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view from the grid is reused, and a row is inflated only when there is none.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_app, parent, false);
        }
        ((TextView) view.findViewById(R.id.app_name)).setText(apps.get(position).name);
        // The icon is loaded again on every getView call, including calls for recycled views.
        AppsAdapter.loadIcon((ImageView) view.findViewById(R.id.app_icon), apps.get(position).icon);
        return view;
    }
}
