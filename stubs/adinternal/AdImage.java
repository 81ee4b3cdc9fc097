// Stand-in for the AdMob native-ad image: a drawable.
package adinternal;

import android.graphics.drawable.Drawable;

public class AdImage {
    public Drawable drawable;
}
