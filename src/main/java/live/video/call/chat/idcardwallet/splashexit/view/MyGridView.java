package live.video.call.chat.idcardwallet.splashexit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The GridView that activity_splash declares for the promoted-apps grid.
 */
public class MyGridView extends GridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
