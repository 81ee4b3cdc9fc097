package live.video.call.chat.idcardwallet.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import card.ui.TitlePagerAdapter;

import java.io.File;
import java.util.ArrayList;

import live.video.call.chat.idcardwallet.R;

import ui.listeners.PhotoShareListener;
import ui.listeners.ViewImageBackListener;

/**
 * Pages through the card images whose cache file paths come in the "path" (front) and "path1"
 * (back) extras, starting at "position". A missing side gets no page.
 */
public class ViewImageActivity extends AppCompatActivity {
    public ArrayList<String> paths;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_image);
        Intent intent = getIntent();
        paths = new ArrayList<>();
        for (String key : new String[]{"path", "path1"}) {
            if (intent.getStringExtra(key) != null) {
                paths.add(intent.getStringExtra(key));
            }
        }
        ((TextView) findViewById(R.id.view_image_title)).setText(intent.getStringExtra("name"));
        viewPager = findViewById(R.id.view_image_pager);
        viewPager.setAdapter(new TitlePagerAdapter(this, paths));
        // Past the last page (only a back image at position 1) this shows the last page.
        viewPager.setCurrentItem(intent.getIntExtra("position", 0));
        findViewById(R.id.view_image_back).setOnClickListener(new ViewImageBackListener(this));
        // The bitmap is read when tapped, so it is the page shown at that moment.
        findViewById(R.id.view_image_share).setOnClickListener(view -> new PhotoShareListener(this, BitmapFactory.decodeFile(paths.get(viewPager.getCurrentItem()))).onClick(view));
    }

    /**
     * Writes the bitmap to a cache file (overwritten on every call) and returns its FileProvider
     * uri.
     */
    public Uri getImageUri(Context context, Bitmap bitmap) {
        File file = new File(IDCardActivity.saveBitmapToCache(context, bitmap, "share"));
        return FileProvider.getUriForFile(context, "live.video.call.chat.idcardwallet.provider", file);
    }
}
