/*
 * Pager adapter with one page per string in titles, each string used as a file path whose image is
 * decoded and shown; instantiateItem builds and adds the page, and destroyItem removes that same
 * view.
 */
package card.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import live.video.call.chat.idcardwallet.R;

public class TitlePagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public ArrayList<String> titles;

    public TitlePagerAdapter(Context context, ArrayList<String> titles) {
        this.titles = titles;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == ((LinearLayout) object);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * Each page is a LinearLayout holding the image decoded from the path at that position.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added explicitly below, because the pager expects
        // instantiateItem to add the page to container.
        LinearLayout page = (LinearLayout) inflater.inflate(R.layout.item_view_image, container, false);
        ImageView imageView = page.findViewById(R.id.view_image_page);
        // decodeFile returns null for a missing or undecodable file, which leaves the ImageView
        // empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(titles.get(position)));
        container.addView(page);
        return page;
    }
}
