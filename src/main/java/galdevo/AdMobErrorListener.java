/*
 * Ad event listener whose single override writes the failure code to the error log, tagged "hik",
 * when an ad fails to load.
 */
package galdevo;

import android.util.Log;

import ads.AdEventListener;
import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;

public class AdMobErrorListener extends AdEventListener {

    public AdMobErrorListener(ExitActivity exitActivity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("hik", "AdMob N:" + i);
    }
}
