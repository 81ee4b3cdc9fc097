package galdevo;

import android.content.DialogInterface;
import android.view.KeyEvent;

import live.video.call.chat.idcardwallet.splashexit.activity.ExitActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {

    public BackKeyListener(ExitActivity exitActivity) {
    }

    // Consumes every key event except the release of the back key
    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent event) {
        // 4 is KEYCODE_BACK and 1 is ACTION_UP. Returning true marks the event handled.
        return i != 4 || event.getAction() != 1;
    }
}
