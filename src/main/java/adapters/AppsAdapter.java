/*
 * Shows each AppModel as a row with its name and icon, and a tap on the row opens the model's link
 * through an ACTION_VIEW intent. If no activity can handle that intent, a long toast appears
 * instead. The static loadIcon is shared with AppsGridAdapter. It sets the launcher icon at once,
 * downloads and decodes the remote image on a new thread, and posts the bitmap back to the view.
 */
package adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;
import java.util.ArrayList;

import live.video.call.chat.idcardwallet.R;
import models.AppModel;

/**
 * The promoted-apps strip of ThirdSplashActivity. A tap opens the app's link.
 */
public class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.Holder> {
    public final Context context;
    public final ArrayList<AppModel> apps;

    public AppsAdapter(Context context, ArrayList<AppModel> apps) {
        this.context = context;
        this.apps = apps;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false gives the row the parent's layout params and leaves the
        // RecyclerView to add the view itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AppModel app = apps.get(position);
        holder.name.setText(app.name);
        loadIcon(holder.icon, app.icon);
        // The listener is set again on every bind, so a recycled row opens the link of the model
        // it now shows.
        holder.itemView.setOnClickListener(view -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.link)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Shows the launcher icon, then the icon at url once it is read off the main thread. With no
     * url the launcher icon stays.
     */
    public static void loadIcon(final ImageView view, final String url) {
        // The launcher icon goes in first, so a reused view drops its old image while the new one
        // loads.
        view.setImageResource(R.mipmap.ic_launcher);
        // A null or empty url keeps the launcher icon and starts no thread.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            try {
                final Bitmap bitmap = BitmapFactory.decodeStream(new URL(url).openStream());
                // The bitmap is handed back through view.post because views may only be changed on
                // the thread that owns them.
                view.post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
