/*
 * Shows one category's CardItems in a grid with each card's name and decoded front image. The
 * click listener is attached once when each holder is created, not on every bind. Each holder
 * keeps a reference to the adapter, so the listener can reach the items and the handler.
 */
package card.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import callbacks.CardSelectListener;
import live.video.call.chat.idcardwallet.R;
import models.CardItem;

/**
 * Grid of the cards in one category: front image and name; a tap goes to the handler.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder> {
    public Context context;
    public List<CardItem> items;
    public CardSelectListener handler;

    public CardListAdapter(Context context, List<CardItem> items, CardSelectListener handler) {
        this.context = context;
        this.items = items;
        this.handler = handler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter is passed into the holder so code that has only the holder can reach the
        // items and the handler.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_card, parent, false), this);
        // This listener is created once per holder and survives rebinding, so it must work out
        // which card was clicked when the click happens.
        holder.itemView.setOnClickListener(new CardActionListener(holder, this));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The front image is decoded from its stored bytes on every bind, on the main thread.
        CardItem item = items.get(position);
        holder.name.setText(item.name);
        // A card saved with only a back image has no front to show.
        holder.image.setImageBitmap(item.image == null ? null : BitmapFactory.decodeByteArray(item.image, 0, item.image.length));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardListAdapter grid;
        public ImageView image;
        public TextView name;

        public ViewHolder(View view, CardListAdapter grid) {
            super(view);
            this.grid = grid;
            image = view.findViewById(R.id.card_image);
            name = view.findViewById(R.id.card_name);
        }
    }
}
