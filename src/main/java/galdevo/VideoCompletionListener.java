/*
 * When the splash video finishes playing, hides the first splash activity's video container and
 * shows its start layout, switching the screen from the video to the start controls.
 */
package galdevo;

import android.media.MediaPlayer;
import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.FirstSplashActivity;

public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final FirstSplashActivity activity;

    public VideoCompletionListener(FirstSplashActivity firstSplashActivity) {
        this.activity = firstSplashActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.videoContainer.setVisibility(View.GONE);
        FirstSplashActivity.getStartLayout(this.activity).setVisibility(View.VISIBLE);
    }
}
