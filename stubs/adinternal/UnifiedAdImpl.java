// Stand-in for the AdMob internal unified native ad: never made by the stand-ins, since no ad is ever loaded.
package adinternal;

import java.util.ArrayList;
import java.util.List;

import adformats.UnifiedAd;
import ads.AdVideoController;

/**
 * Every text and rating getter returns null, where a loaded AdMob native ad returns its own
 * assets.
 */
public class UnifiedAdImpl extends UnifiedAd {
    public final List<AdImage> images = new ArrayList<>();
    public AdImage icon;
    private final AdVideoController videoController = new AdVideoController();

    @Override
    public AdVideoController getVideoController() {
        return videoController;
    }

    @Override
    public String getHeadline() {
        return null;
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public String getStore() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }
}
