/*
 * Long-press handler for a card row: it shows a custom dialog whose delete button gets a
 * CardDeleteListener and whose cancel button gets a DialogDismissListener, both given the same
 * dialog so either can dismiss it.
 */
package card.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import live.video.call.chat.idcardwallet.R;

public class CardLongClickListener implements View.OnLongClickListener {
    public final CardAdapter adapter;
    public final int position;

    public CardLongClickListener(CardAdapter cardAdapter, int i) {
        this.adapter = cardAdapter;
        this.position = i;
    }

    @Override
    public boolean onLongClick(View view) {
        Dialog dialog = new Dialog(this.adapter.context);
        dialog.setContentView(R.layout.cutome_alert_card);
        // A transparent window background, so only the custom layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView textView = (TextView) dialog.findViewById(R.id.cncl);
        ((TextView) dialog.findViewById(R.id.dlt)).setOnClickListener(new CardDeleteListener(this, dialog));
        textView.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
