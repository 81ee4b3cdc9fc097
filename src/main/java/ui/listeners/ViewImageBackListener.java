/*
 * Routes a click on the image viewer to the activity's onBackPressed, so it acts like the system
 * back button.
 */
package ui.listeners;

import android.view.View;

import live.video.call.chat.idcardwallet.activities.ViewImageActivity;

public class ViewImageBackListener implements View.OnClickListener {
    public final ViewImageActivity activity;

    public ViewImageBackListener(ViewImageActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
