/*
 * Shows the stored cards of one category in a two-column grid, read through
 * DatabaseHelper.getCards with the category id passed in the "card" extra. When the category has
 * no rows yet, onCreate opens IDCardActivity in insert mode at once. The add-card menu entry does
 * the same, and tapping a card opens it for editing through openCardEditor. Both editors are
 * started for a result, and onActivityResult reloads the list from the database. The list finishes
 * itself if the reload finds nothing.
 */
package live.video.call.chat.idcardwallet.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import live.video.call.chat.idcardwallet.R;

import galdevo.NativeAdHostActivity;

import ui.listeners.IDCardListBackListener;

import card.ui.CardListAdapter;

import counters.ActionCounter;

import database.DatabaseHelper;

import callbacks.CardSelectListener;

import models.CardItem;

import java.util.ArrayList;
import java.util.List;

public class IDCardListActivity extends NativeAdHostActivity implements CardSelectListener {

    public LinearLayout rootLayout;
    public RecyclerView cardList;
    public String cardId;
    public String cardName;
    public TextView cardNameView;
    /**
     * The same list instance is handed to cardAdapter, so reloadCards refills it in place and then
     * notifies the adapter; replacing the list would leave the adapter showing the old one.
     */
    public List<CardItem> cards;
    public CardListAdapter cardAdapter;
    public DatabaseHelper database;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_list);

        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        loadNativeAd(rootLayout);

        // Any exception during setup is only printed. The activity then stays open with whatever
        // was set up before the throw.
        try {
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);

            cardNameView = (TextView) findViewById(R.id.fontTextView_title);

            toolbar.setNavigationIcon(R.drawable.ic_left);
            toolbar.setNavigationOnClickListener(new IDCardListBackListener(this));

            cardList = (RecyclerView) findViewById(R.id.rv);
            cards = new ArrayList<>();
            this.database = new DatabaseHelper(this);
            this.cardId = getIntent().getStringExtra("card"); // Getting ID Card ID of perticular Category
            // The "cardget" extra is shown as the toolbar title and passed on to the editor as
            // categoryName.
            this.cardName = getIntent().getStringExtra("cardget");

            cardNameView.setText(this.cardName);

            cards.addAll(this.database.getCards(this.cardId));

            cardAdapter = new CardListAdapter(this, cards, this);

            // Two cards per row.
            cardList.setLayoutManager(new GridLayoutManager(this, 2));
            cardList.setAdapter(cardAdapter);

            // Open the editor right away when this category has no stored cards yet
            Cursor cursor = this.database.getReadableDatabase()
                    .rawQuery("SELECT * FROM table_card where card = ?", new String[]{String.valueOf(this.cardId)});
            if (!cursor.moveToFirst()) {
                Intent intent = new Intent(IDCardListActivity.this, IDCardActivity.class);
                intent.putExtra("categoryId", this.cardId);
                intent.putExtra("categoryName", this.cardName);
                intent.putExtra("isforInsert", true);
                // Request code 2001 is shared with the add-card menu entry, so onActivityResult
                // treats a first insert and a later insert the same way.
                startActivityForResult(intent, 2001);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the category's cards again from the database. An empty result closes this screen
     * instead of showing an empty grid, for example when the user leaves the editor of a new
     * category without saving, so getCards still returns 0 rows.
     */
    public void reloadCards() {
        this.cards.clear();
        this.cards.addAll(this.database.getCards(this.cardId));
        if (this.cards.size() == 0) {
            finish();
        } else {
            this.cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openCardEditor(int cardId, String categoryId) {
        // Each card opened increments this shared static counter.
        ActionCounter.count++;
        Intent intent = new Intent(IDCardListActivity.this, IDCardActivity.class);
        // The card id travels as a String under "CardId", while the category id keeps the
        // "categoryId" key used by the insert path.
        intent.putExtra("CardId", String.valueOf(cardId));
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("isforInsert", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so a cancelled editor also triggers a reload, and with it the
        // finish-on-empty rule.
        if (requestCode == 2001) {
            reloadCards();
        }
        if (requestCode == 1001) {
            reloadCards();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_card) {
            Intent intent = new Intent(IDCardListActivity.this, IDCardActivity.class);
            intent.putExtra("categoryId", this.cardId);
            intent.putExtra("categoryName", this.cardName);
            intent.putExtra("isforInsert", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent, 2001);
        }
        // The add-card case does not return true, so the call still falls through to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }
}
