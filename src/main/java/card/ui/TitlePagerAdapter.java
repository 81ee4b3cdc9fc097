package card.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TitlePagerAdapter extends aa.a_2 {
    public LayoutInflater inflater;
    public ArrayList<String> titles;

    public TitlePagerAdapter(Context context, ArrayList<String> titles) {
        this.titles = titles;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * A view matches only the same LinearLayout instance; an object of any other type throws
     * ClassCastException.
     */
    @Override
    public boolean a(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public int a() {
        // There is one page for each title.
        return titles.size();
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Page objects must be LinearLayouts, which are detached from the container here.
        container.removeView((LinearLayout) object);
    }
}
