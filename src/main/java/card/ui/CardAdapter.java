/*
 * Binds each CardEntry to a category tile with its icon and name. A click listener and a
 * long-click listener are attached on every bind, each built with this adapter and the row's
 * position.
 */
package card.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.activities.Main_Activity;
import models.CardEntry;

/**
 * Grid of categories on the main screen: icon and name, tap to open, long press to delete.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {
    public Context context;
    public List<CardEntry> cards;

    public CardAdapter(Context context, List<CardEntry> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CardEntry entry = cards.get(position);
        // entry.icon must be a key of Main_Activity.iconMap, because the looked-up value is
        // unboxed to a resource id.
        holder.icon.setImageResource(Main_Activity.iconMap.get(entry.icon));
        holder.name.setText(entry.name);
        // Both listeners capture the position at bind time together with the adapter, so they work
        // on the cards list entry at that index.
        holder.itemView.setOnClickListener(new CardOpenListener(this, position));
        holder.itemView.setOnLongClickListener(new CardLongClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.category_icon);
            name = view.findViewById(R.id.category_name);
        }
    }
}
