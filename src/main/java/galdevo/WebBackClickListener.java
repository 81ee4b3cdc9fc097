/*
 * Click listener that routes a tap to WebActivity.onBackPressed, so the on-screen back button
 * follows the same path as the system back key.
 */
package galdevo;

import android.view.View;

import live.video.call.chat.idcardwallet.splashexit.activity.WebActivity;

public class WebBackClickListener implements View.OnClickListener {
    public final WebActivity activity;

    public WebBackClickListener(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
