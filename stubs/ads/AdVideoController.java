// Stand-in for the AdMob VideoController: never has video content.
package ads;

public class AdVideoController {
    public LifecycleCallback lifecycleCallback;

    public void setLifecycleCallback(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class LifecycleCallback {
        public void onVideoEnd() {
        }
    }
}
