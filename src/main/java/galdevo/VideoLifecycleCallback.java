/*
 * Video lifecycle callback that NativeAdRenderer attaches to each native ad; its onVideoEnd is
 * empty.
 */
package galdevo;

import ads.AdVideoController;

public class VideoLifecycleCallback extends AdVideoController.LifecycleCallback {

    public VideoLifecycleCallback(NativeAdRenderer nativeAdRenderer) {
    }

    @Override
    public void onVideoEnd() {}
}
