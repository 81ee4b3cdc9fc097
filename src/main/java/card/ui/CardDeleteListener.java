/*
 * Removes one card from table_category by its number, then from the adapter's list, refreshes the
 * list and closes the dialog. The card is found through the long-click listener's adapter and
 * position.
 */
package card.ui;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.View;

import database.DatabaseHelper;

public class CardDeleteListener implements View.OnClickListener {
    public final Dialog dialog;
    public final CardLongClickListener parent;

    public CardDeleteListener(CardLongClickListener cardLongClickListener, Dialog dialog) {
        this.parent = cardLongClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        SQLiteOpenHelper helper = new DatabaseHelper(this.parent.adapter.context);
        int i = this.parent.adapter.cards.get(this.parent.position).number;
        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
        Log.i("Result", "id: " + i);
        // delete returns the count of matching rows removed; that value is only logged and checked
        // below.
        int delete = writableDatabase.delete("table_category", DatabaseHelper.COLUMN_ID + " =?", new String[]{String.valueOf(i)});
        Log.i("Result", "deletelist_item: " + delete);
        if (delete != -1) {
            writableDatabase.execSQL("DELETE FROM table_category WHERE " + DatabaseHelper.COLUMN_ID + "=" + i);
        }
        helper.close();
        // The same position indexes the list after the database work, so the card's number must be
        // read before it is removed.
        this.parent.adapter.cards.remove(this.parent.position);
        this.parent.adapter.notifyDataSetChanged();
        this.dialog.dismiss();
    }
}
