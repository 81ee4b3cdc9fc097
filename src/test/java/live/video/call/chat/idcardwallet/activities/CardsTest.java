/*
 * Covers the wallet's screens against the real DatabaseHelper: the category grid in Main_Activity,
 * the card list for one category, the card editor, the main menu and the permission dialogs. The
 * helpers start an activity and drain the main looper, scroll a RecyclerView so a position's view
 * holder is bound before it is read, and insert rows straight into table_card so the list tests do
 * not go through the editor. Robolectric gives each test a fresh database, so every id comes from
 * inserts made in that test.
 */
package live.video.call.chat.idcardwallet.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import database.DatabaseHelper;
import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.splashexit.activity.WebActivity;
import models.CardEntry;
import utils.SharedPrefsUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CardsTest {
    /**
     * Opened on the test application's context, so it reads and writes the same database as the
     * activities.
     */
    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    private static void idle() {
        // Runs every message already queued on the main looper, including those posted during
        // setup or by clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup creates, starts and resumes the activity; idling afterwards lets the work it posted
     * finish before any assertion.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    private static View item(Activity activity, int position) {
        // Main_Activity's grid is cards_list while the card list screen uses rv, so the helper
        // chooses the view by the activity's type.
        RecyclerView rv = activity.findViewById(activity instanceof Main_Activity ? R.id.cards_list : R.id.rv);
        // Scrolling and then idling lays out that position, so findViewHolderForAdapterPosition
        // does not return null for items that were off screen.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static byte[] png() {
        return png(2);
    }

    /**
     * A blank square PNG; changing side changes the bytes, which lets a replacement image be told
     * apart from the original.
     */
    private static byte[] png(int side) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Returns the new row id narrowed to an int; a null side is stored as NULL.
     */
    private int addCard(int category, String name, byte[] front, byte[] back) {
        ContentValues values = new ContentValues();
        values.put("book_name", name);
        values.put("image_front", front);
        values.put("image_back", back);
        values.put("card", category);
        return (int) db.getWritableDatabase().insert("table_card", null, values);
    }

    @Test
    public void firstLaunchGridOpensAndDeletesCategories() {
        // The first launch seeds twelve default categories, and the adapter shows all of them.
        Main_Activity main = start(Main_Activity.class, null);
        assertEquals(12, db.getCategories().size());
        assertEquals(12, main.cardAdapter.getItemCount());
        View first = item(main, 0);
        assertEquals("Passport", text(first, R.id.category_name));
        ImageView icon = first.findViewById(R.id.category_icon);
        // Passport is expected to show ic_card_2 as its icon.
        assertEquals(R.drawable.ic_card_2, shadowOf(icon.getDrawable()).getCreatedFromResId());

        first.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(IDCardListActivity.class.getName(), open.getComponent().getClassName());
        // The click passes the category's row id as a string in card and its name in cardget.
        assertEquals(String.valueOf(main.cards.get(0).number), open.getStringExtra("card"));
        assertEquals("Passport", open.getStringExtra("cardget"));

        item(main, 1).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel on the long-press dialog closes it and keeps all twelve categories.
        dialog.findViewById(R.id.cncl).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(12, db.getCategories().size());

        item(main, 0).performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        // Delete removes the long-pressed first category, and Shopping Cards moves to position 0
        // both in the database and in the refreshed grid.
        dialog.findViewById(R.id.dlt).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Shopping Cards", db.getCategories().get(0).name);
        assertEquals(11, db.getCategories().size());
        assertEquals("Shopping Cards", text(item(main, 0), R.id.category_name));

        // A second launch does not add the defaults again.
        start(Main_Activity.class, null);
        assertEquals(11, db.getCategories().size());
    }

    @Test
    public void addCategoryFormSavesOrRefuses() {
        Main_Activity main = start(Main_Activity.class, null);
        View overlay = main.findViewById(R.id.window_overlay);
        // The add-category form sits in an overlay that starts hidden.
        assertEquals(View.GONE, overlay.getVisibility());
        main.findViewById(R.id.add_card_fab).performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Saving with an empty title shows a toast and keeps the form open.
        main.findViewById(R.id.button).performClick();
        assertEquals("Enter card title..", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        main.findViewById(R.id.btn_cancel).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        main.findViewById(R.id.add_card_fab).performClick();
        // Tapping the overlay itself closes the form, just as cancel does.
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        shadowOf(main).clickMenuItem(R.id.action_add_category);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        Spinner spinner = main.findViewById(R.id.spinner_images);
        // Thirteen icon choices, one more than the number of default categories.
        assertEquals(13, spinner.getAdapter().getCount());
        // Selecting position 12 stores icon 13, so the stored icon is the spinner position plus
        // one.
        spinner.setSelection(12);
        idle();
        main.searchField.setText("Gym");
        main.findViewById(R.id.button).performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        // A successful save hides the form and clears the title field.
        assertEquals("", main.searchField.getText().toString());
        // The new category is appended after the twelve defaults, at index 12.
        CardEntry saved = db.getCategories().get(12);
        assertEquals("Gym", saved.name);
        assertEquals(13, saved.icon);
        assertEquals("Gym", text(item(main, 12), R.id.category_name));
    }

    @Test
    public void emptyCategoryOpensEditorAndClosesWhenNoneAdded() {
        int category = db.addCategory("Passport", 2);
        IDCardListActivity list = start(IDCardListActivity.class,
                new Intent().putExtra("card", String.valueOf(category)).putExtra("cardget", "Passport"));
        // An empty category makes the list screen open the editor right away, in insert mode and
        // under request code 2001.
        IntentForResult editor = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(2001, editor.requestCode);
        assertEquals(IDCardActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertTrue(editor.intent.getBooleanExtra("isforInsert", false));
        assertEquals(String.valueOf(category), editor.intent.getStringExtra("categoryId"));
        // When the editor is cancelled and the category is still empty, the list finishes itself.
        shadowOf(list).receiveResult(editor.intent, Activity.RESULT_CANCELED, null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void cardListShowsOpensAndReloads() {
        int category = db.addCategory("Passport", 2);
        int front = addCard(category, "Mine", png(), null);
        int backOnly = addCard(category, "Wife", null, png());
        // A card in another category must not appear in this list.
        addCard(db.addCategory("Other", 1), "Elsewhere", png(), null);
        IDCardListActivity list = start(IDCardListActivity.class,
                new Intent().putExtra("card", String.valueOf(category)).putExtra("cardget", "Passport"));
        // Because the category has cards, no editor is opened at start.
        assertEquals(null, shadowOf(list).getNextStartedActivityForResult());
        assertEquals("Passport", text(list.getWindow().getDecorView(), R.id.fontTextView_title));
        RecyclerView rv = list.findViewById(R.id.rv);
        // Two columns, with only the two Passport cards listed, the first one inserted at position
        // 0.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("Mine", text(item(list, 0), R.id.card_name));

        item(list, 1).performClick();
        // Opening an existing card uses request code 1001 and passes the card id and the category
        // id as strings, with isforInsert false.
        IntentForResult open = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(1001, open.requestCode);
        assertEquals(String.valueOf(backOnly), open.intent.getStringExtra("CardId"));
        assertEquals(String.valueOf(category), open.intent.getStringExtra("categoryId"));
        assertFalse(open.intent.getBooleanExtra("isforInsert", true));

        shadowOf(list).clickMenuItem(R.id.add_card);
        IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        // Adding a card from the menu uses code 2001 with isforInsert true.
        assertEquals(2001, add.requestCode);
        assertTrue(add.intent.getBooleanExtra("isforInsert", false));

        db.deleteCard(String.valueOf(backOnly));
        // A 1001 result makes the list reload from the database: with one card left it stays open,
        // and once the last card is deleted the next reload finishes it.
        shadowOf(list).receiveResult(open.intent, 1001, null);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertFalse(list.isFinishing());
        db.deleteCard(String.valueOf(front));
        shadowOf(list).receiveResult(open.intent, 1001, null);
        assertTrue(list.isFinishing());
    }

    @Test
    public void cardEditorRefusesShowsUpdatesAndDeletes() throws Exception {
        String category = String.valueOf(db.addCategory("Passport", 2));
        IDCardActivity insert = start(IDCardActivity.class, new Intent().putExtra("categoryId", category)
                .putExtra("categoryName", "Passport").putExtra("isforInsert", true));
        // Save checks the title before the image, so an empty title gets the first toast and a
        // titled card with no image gets the second.
        shadowOf(insert).clickMenuItem(R.id.action_save);
        assertEquals("Enter card title..", ShadowToast.getTextOfLatestToast());
        insert.nEdt.setText("Visa");
        shadowOf(insert).clickMenuItem(R.id.action_save);
        assertEquals("Card Image can not be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(insert.isFinishing());

        String cardId = String.valueOf(addCard(Integer.parseInt(category), "Visa", png(), null));
        IDCardActivity view = start(IDCardActivity.class, new Intent().putExtra("CardId", cardId)
                .putExtra("categoryId", category).putExtra("isforInsert", false));
        // View mode loads the stored name into both the field and the header.
        assertEquals("Visa", view.nEdt.getText().toString());
        assertEquals("Visa", view.header.getText().toString());
        IDCardActivity missing = start(IDCardActivity.class, new Intent().putExtra("CardId", "999")
                .putExtra("categoryId", category).putExtra("isforInsert", false));
        // An id with no matching row leaves the field empty and does not fail.
        assertEquals("", missing.nEdt.getText().toString());
        shadowOf(view).clickMenuItem(R.id.action_edit);
        // Edit shows the card view, and a successful save hides it again.
        assertEquals(View.VISIBLE, view.card.getVisibility());
        view.nEdt.setText(" ");
        shadowOf(view).clickMenuItem(R.id.action_save);
        assertEquals("Enter card title..", ShadowToast.getTextOfLatestToast());
        view.nEdt.setText("Visa Gold");
        // With the permissions granted, tapping the image shows the source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(view.permission);
        view.f_img.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        byte[] gold = png(3);
        File cropped = new File(view.getCacheDir(), "gold.png");
        Files.write(cropped.toPath(), gold);
        // The crop result is fed in directly as a file URI under code 69, skipping the picker; the
        // 3-pixel PNG differs from the stored 2-pixel one.
        view.onActivityResult(69, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(cropped)));
        shadowOf(view).clickMenuItem(R.id.action_save);
        // Save updates the existing row under the same id, with the new name and the new front
        // bytes.
        assertEquals("Visa Gold", db.getCardById(cardId, category).get(0).name);
        assertArrayEquals(gold, db.getCardById(cardId, category).get(0).imageFront);
        assertEquals("Visa Gold", view.header.getText().toString());
        assertEquals(View.GONE, view.card.getVisibility());
        // Outside edit mode, tapping a side opens the viewer instead of the source dialog.
        view.f_img.performClick();
        assertEquals(ViewImageActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());

        shadowOf(view).clickMenuItem(R.id.action_delete);
        // Confirming the delete removes the card, sets result 1001 so the list reloads, and
        // finishes the editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals(1001, shadowOf(view).getResultCode());
        assertTrue(view.isFinishing());
        assertEquals(0, db.getCards(category).size());
    }

    @Test
    public void mainMenuItemsAndPermissionDialogs() {
        Main_Activity main = start(Main_Activity.class, null);
        // Share wraps a send intent in a chooser, and its text ends with the details query that
        // names this package.
        shadowOf(main).clickMenuItem(R.id.action_share_app);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=live.video.call.chat.idcardwallet"));

        // App lock shows a dialog whose positive button opens the system security settings.
        shadowOf(main).clickMenuItem(R.id.action_app_lock);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // With no privacy link the user guide only shows a toast and starts nothing; with a link
        // it opens WebActivity. The link is static, so it is set back to null so that other tests
        // see no link.
        SharedPrefsUtil.privacyLink = null;
        shadowOf(main).clickMenuItem(R.id.action_user_guide);
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        SharedPrefsUtil.privacyLink = "http://localhost/guide";
        shadowOf(main).clickMenuItem(R.id.action_user_guide);
        SharedPrefsUtil.privacyLink = null;
        assertEquals(WebActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.action_disclosure);
        // Disclosure opens the terms address in IDCardDisclosure.sTermsUrl as the intent's data.
        assertEquals(Uri.parse(IDCardDisclosure.sTermsUrl), shadowOf(main).getNextStartedActivity().getData());
        WebActivity web = start(WebActivity.class, null);
        // With checkActivities on, starting an intent that no activity can handle throws, so a
        // failing start inside the override would show up here; the override must still report the
        // mail link as handled.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(shadowOf(web.webView).getWebViewClient().shouldOverrideUrlLoading(web.webView, "mailto:help@example.com"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        String[] denied = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // Request code 1005 with both storage permissions denied (-1) makes each screen show its
        // permission dialog.
        main.onRequestPermissionsResult(1005, denied, new int[]{-1, -1});
        assertOpensAppSettings(main, main.permissionDialog);

        IDCardActivity card = start(IDCardActivity.class, new Intent().putExtra("categoryId", "1"));
        card.onRequestPermissionsResult(1005, denied, new int[]{-1, -1});
        assertOpensAppSettings(card, card.dialog);
    }

    /**
     * Clicks the dialog's positive button and checks that this package's app-details page was
     * opened, which is what both permission listeners do.
     */
    private static void assertOpensAppSettings(Activity activity, AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
    }
}
