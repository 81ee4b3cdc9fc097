/*
 * Opens IDCardListActivity for the card at the stored position, passing the card's number as a
 * string under "card" and its name under "cardget".
 */
package card.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import live.video.call.chat.idcardwallet.activities.IDCardListActivity;

public class CardOpenListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final int position;

    public CardOpenListener(CardAdapter cardAdapter, int i) {
        this.adapter = cardAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, IDCardListActivity.class);

        intent.putExtra("card", String.valueOf(this.adapter.cards.get(this.position).number));

    Log.d("valueOfCard", String.valueOf(this.adapter.cards.get(this.position).number));

        intent.putExtra("cardget", this.adapter.cards.get(this.position).name);

        // With CLEAR_TOP, if IDCardListActivity is already in the task, the activities above it
        // are finished instead of another copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.adapter.context.startActivity(intent);
    }
}
