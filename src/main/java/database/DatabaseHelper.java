/*
 * Reads and writes the categories and cards tables through SQLiteOpenHelper. Category rows are
 * turned into CardEntry objects and card rows into CardItem or Card objects. Each card is tied to
 * its category through the integer "card" column.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import model.Card;
import models.CardEntry;
import models.CardItem;

/**
 * Holds the categories (table_category) and the cards (table_card); a card's "card" column is the
 * id of its category.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String COLUMN_ID = "id";

    public DatabaseHelper(Context context) {
        // The database file is named idcardwallet.db and is at schema version 1.
        super(context, "idcardwallet.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE table_category (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, icon INTEGER)");
        // book_name holds the card's name and the two BLOB columns hold the encoded front and back
        // images.
        db.execSQL("CREATE TABLE table_card (id INTEGER PRIMARY KEY AUTOINCREMENT, book_name TEXT, image_front BLOB, image_back BLOB, card INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<CardEntry> getCategories() {
        List<CardEntry> list = new ArrayList<>();
        // Ordering by the autoincrement id returns the categories in the order they were created.
        Cursor c = getReadableDatabase().rawQuery("SELECT id, icon, name FROM table_category ORDER BY id", null);
        while (c.moveToNext()) {
            // Fields are read by position, in the SELECT order: id, icon, name.
            list.add(new CardEntry(c.getInt(0), c.getInt(1), c.getString(2)));
        }
        c.close();
        return list;
    }

    /**
     * Returns the new row id.
     */
    public int addCategory(String name, int icon) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("icon", icon);
        // insert returns -1 on failure, and that value is passed through the int cast unchanged.
        return (int) getWritableDatabase().insert("table_category", null, values);
    }

    public List<CardItem> getCards(String categoryId) {
        List<CardItem> list = new ArrayList<>();
        // The category id is passed as a bound argument, so it is never pasted into the SQL text.
        Cursor c = getReadableDatabase().rawQuery("SELECT id, card, book_name, image_front FROM table_card WHERE card = ? ORDER BY id", new String[]{categoryId});
        while (c.moveToNext()) {
            // The "card" column is read as a string, so the item carries its category id in the
            // same form getCards takes.
            list.add(new CardItem(c.getInt(0), c.getString(1), c.getString(2), c.getBlob(3)));
        }
        c.close();
        return list;
    }

    /**
     * Both the card id and the category id must match, so the list holds at most one card, since
     * id is the primary key.
     */
    public List<Card> getCardById(String cardId, String categoryId) {
        List<Card> list = new ArrayList<>();
        Cursor c = getReadableDatabase().rawQuery("SELECT book_name, image_front, image_back FROM table_card WHERE id = ? AND card = ?", new String[]{cardId, categoryId});
        while (c.moveToNext()) {
            Card card = new Card();
            card.name = c.getString(0);
            card.imageFront = c.getBlob(1);
            card.imageBack = c.getBlob(2);
            list.add(card);
        }
        c.close();
        return list;
    }

    public void deleteCard(String cardId) {
        // The row is deleted by its id alone, whatever its category.
        getWritableDatabase().delete("table_card", COLUMN_ID + " = ?", new String[]{cardId});
    }
}
