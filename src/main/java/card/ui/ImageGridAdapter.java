/*
 * Grid adapter showing one image per entry, where each entry's value is a drawable resource id;
 * the key is not read here.
 */
package card.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Map;

import live.video.call.chat.idcardwallet.R;

public class ImageGridAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public int[] icons;
    /**
     * Stored as passed, not copied; getCount reads its size on each call.
     */
    public ArrayList<Map.Entry<Integer, Integer>> entries;

    public ImageGridAdapter(Context gridViewActivity, ArrayList<Map.Entry<Integer, Integer>> entries) {
        this.icons = icons;
        this.context = gridViewActivity;
         this.entries = entries;
        this.inflater = LayoutInflater.from(gridViewActivity);
    }

    @Override
    public int getCount() {
       return entries.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId give null and 0 for every position, so callers must look items up
        // in entries themselves.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("ResourceType")
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = inflater.inflate(R.layout.image_grid_row, null);
        ((ImageView) v.findViewById(R.id.image_grid_row_imageview)).setImageDrawable(context.getResources().getDrawable(entries.get(position).getValue().intValue()));
        return v;
    }
}
