/*
 * Cancel handler for the card dialog: it only dismisses the dialog it was given, and the listener
 * argument is not stored.
 */
package card.ui;

import android.app.Dialog;
import android.view.View;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(CardLongClickListener cardLongClickListener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
