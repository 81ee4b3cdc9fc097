/*
 * Video lifecycle callback for the exit screen whose overridden onVideoEnd is empty, so a video
 * ending triggers nothing here.
 */
package galdevo;

import ads.AdVideoController;
import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;

public class ExitVideoLifecycleCallback extends AdVideoController.LifecycleCallback {

    public ExitVideoLifecycleCallback(ExitActivity exitActivity) {
    }

    @Override
    public void onVideoEnd() {}
}
