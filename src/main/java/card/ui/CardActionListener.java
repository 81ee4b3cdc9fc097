package card.ui;

import android.view.View;

import lc.ActionHandler;

    /**
     * Passes the tapped item's key and value to the grid's handler.
     */
    public class CardActionListener implements View.OnClickListener {
        public final CardGridAdapter.ViewHolder holder;

        public CardActionListener(CardGridAdapter.ViewHolder viewHolder, CardGridAdapter cardGridAdapter) {
            this.holder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            CardGridAdapter.ViewHolder viewHolder = this.holder;
            ActionHandler actionHandler = viewHolder.grid.handler;
            // The position is read when the tap happens, so it follows the holder if it is
            // rebound.
            int i = viewHolder.grid.items.get(viewHolder.position()).key;
            actionHandler.onSelect(i, this.holder.grid.items.get(this.holder.position()).value);
        }
    }
