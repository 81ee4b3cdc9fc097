/*
 * Click handler for one CardListAdapter row: it reads the item at the holder's current adapter
 * position from the grid's items and passes that item's key and value to the grid's
 * CardSelectListener.
 */
package card.ui;

import android.view.View;

import callbacks.CardSelectListener;

    public class CardActionListener implements View.OnClickListener {
        public final CardListAdapter.ViewHolder holder;

        public CardActionListener(CardListAdapter.ViewHolder viewHolder, CardListAdapter cardGridAdapter) {
            this.holder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            CardListAdapter.ViewHolder viewHolder = this.holder;
            CardSelectListener actionHandler = viewHolder.grid.handler;
            // The position is read at click time, not when the holder was bound.
            int i = viewHolder.grid.items.get(viewHolder.getAdapterPosition()).key;
            actionHandler.openCardEditor(i, this.holder.grid.items.get(this.holder.getAdapterPosition()).value);
        }
    }
