/*
 * Home screen that lists card categories in a two-column grid read from
 * DatabaseHelper.getCategories. On the first launch, tracked by "IS_FIRST_LUNCH" in the "userPref"
 * preferences, it seeds twelve default categories before that read. A hidden overlay with an icon
 * spinner is used to add a category; the floating button, the save and cancel buttons and the
 * overlay itself hand this activity to listener classes. The options menu opens a rating dialog, a
 * share chooser, an app-lock prompt, a web guide and a disclosure URL. onRequestPermissionsResult
 * decides whether to re-request the storage permissions or send the user to settings.
 */
package live.video.call.chat.idcardwallet.activities;

import rating.RatingDialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;

import card.ui.CardAdapter;
import card.ui.ImageGridAdapter;

import database.DatabaseHelper;

import models.CardEntry;

import utils.SharedPrefsUtil;

import ui.listeners.MainHideOverlayListener;
import ui.listeners.MainShowOverlayListener;
import ui.listeners.MainSaveCardListener;
import ui.listeners.MainCancelListener;
import ui.listeners.PermissionSettingsListener;
import ui.listeners.SecuritySettingsDialogListener;
import ui.listeners.PreferenceChangeListener;
import ui.listeners.MainSettingsListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import live.video.call.chat.idcardwallet.R;
import live.video.call.chat.idcardwallet.splashexit.activity.WebActivity;

import galdevo.NativeAdHostActivity;

public class Main_Activity extends NativeAdHostActivity implements AdapterView.OnItemSelectedListener {

    public Button firstButton;
    public Button secondButton;
    public FloatingActionButton addCardFab;
    /**
     * Filled once in onCreate and shared with cardAdapter. onResume only notifies the adapter and
     * does not read the database again.
     */
    public ArrayList<CardEntry> cards;
    public RecyclerView cardList;
    public CardAdapter cardAdapter;
    /**
     * A fresh copy of cards, made each time the add-category menu entry is chosen.
     */
    public List<CardEntry> filteredCards;
    public ImageGridAdapter iconSpinnerAdapter;
    public RelativeLayout overlayLayout;
    public EditText searchField;
    public Spinner iconSpinner;
    /**
     * A key of iconMap, 1 by default from the constructor. onItemSelected changes it once the
     * spinner has a listener.
     */
    public int selectedIconId;
    public String feedbackMessage;
    public LinearLayout rootLayout;
    public AlertDialog permissionDialog;
    public String storeUrl;
    /**
     * The set re-requested with code 1005 when a denial still allows a rationale.
     */
    public String[] permissions;
    public DatabaseHelper database;
    /**
     * A static snapshot of iconMap's entries, rebuilt each time the add-category entry is chosen.
     * The spinner adapter and onItemSelected both index this same list.
     */
    public static ArrayList<Map.Entry<Integer, Integer>> iconEntries;
    /**
     * LinkedHashMap keeps insertion order, so spinner position p maps to key p + 1. For example,
     * position 0 gives key 1 (ic_card_1) and position 12 gives key 13.
     */
    public static LinkedHashMap<Integer, Integer> iconMap = new LinkedHashMap<>();

    static {
        iconMap.put(1, R.drawable.ic_card_1);
        iconMap.put(2, R.drawable.ic_card_2);
        iconMap.put(3, R.drawable.ic_card_3);
        iconMap.put(4, R.drawable.ic_card_4);
        iconMap.put(5, R.drawable.ic_card_5);
        iconMap.put(6, R.drawable.ic_card_6);
        iconMap.put(7, R.drawable.ic_card_7);
        iconMap.put(8, R.drawable.ic_card_8);
        iconMap.put(9, R.drawable.ic_card_9);
        iconMap.put(10, R.drawable.ic_card_10);
        iconMap.put(11, R.drawable.ic_card_11);
        iconMap.put(12, R.drawable.ic_card_12);
        iconMap.put(13, R.drawable.ic_card_13);
    }

    /**
     * Sets field defaults before onCreate runs, including the permission set and the starting icon
     * key 1.
     */
    public Main_Activity() {
        this.permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        this.selectedIconId = 1;
        this.storeUrl = "https://play.google.com/store/apps/details?id=live.video.call.chat.idcardwallet";
        this.feedbackMessage = "How was your experience with us?";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        rootLayout = (LinearLayout) findViewById(R.id.rootLayout);
        loadNativeAd(rootLayout);

        this.database = new DatabaseHelper(this);
        // A missing preference reads as true, so a fresh install seeds the defaults.
        // insertDefaultCategories then writes false so later launches skip seeding.
        boolean isFirstLunch = getApplicationContext().getSharedPreferences("userPref", MODE_PRIVATE).getBoolean("IS_FIRST_LUNCH", true);
        if (isFirstLunch) {
            // Seeding must run before getCategories below, or the first launch would show an empty
            // grid until the next start.
            insertDefaultCategories();
        }

        setupToolbar();
        this.cards = new ArrayList<>();
        this.cards.addAll(this.database.getCategories());

        cardList = (RecyclerView) findViewById(R.id.cards_list);

        cardAdapter = new CardAdapter(Main_Activity.this, cards);
        cardList.setLayoutManager(new GridLayoutManager(Main_Activity.this,2));
        cardList.setItemAnimator(new DefaultItemAnimator());
        cardList.setAdapter(cardAdapter);

        this.overlayLayout = (RelativeLayout) findViewById(R.id.window_overlay);
        // The overlay starts hidden. The floating button's listener and the add-category menu
        // entry are given this activity to bring it up.
        this.overlayLayout.setVisibility(View.GONE);
        this.overlayLayout.setOnClickListener(new MainHideOverlayListener(this));

        this.searchField = (EditText) findViewById(R.id.searchField);
        TextView titleField = (TextView) findViewById(R.id.title);

        // Initialize the activity's button elements.
        firstButton = (Button) findViewById(R.id.button);
        secondButton = (Button) findViewById(R.id.btn_cancel);
        addCardFab = (FloatingActionButton) findViewById(R.id.add_card_fab);
        iconSpinner = (Spinner) findViewById(R.id.spinner_images);
        addCardFab.setOnClickListener(new MainShowOverlayListener(this));
        firstButton.setOnClickListener(new MainSaveCardListener(this));
        secondButton.setOnClickListener(new MainCancelListener(this));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main_activity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_add_category: {
                this.filteredCards = new ArrayList<>();
                this.filteredCards.addAll(this.cards);
                // The spinner's listener and adapter are attached here, when this menu entry is
                // chosen, not in onCreate.
                this.iconSpinner.setOnItemSelectedListener(this);
                Context applicationContext = getApplicationContext();
                Set<Map.Entry<Integer, Integer>> set = iconMap.entrySet();
                iconEntries = new ArrayList<>(set);
                this.iconSpinnerAdapter = new ImageGridAdapter(applicationContext, iconEntries);
                this.iconSpinner.setAdapter(this.iconSpinnerAdapter);
                this.iconSpinnerAdapter.notifyDataSetChanged();
                this.overlayLayout.setVisibility(View.VISIBLE);
                return true;
            }
            case R.id.action_feedback:

                // The same preferences object is handed to the feedback listener and read below
                // for "shownever".
                SharedPreferences editor = getApplicationContext().getSharedPreferences("live.video.call.chat.idcardwallet", MODE_PRIVATE);
                RatingDialog.Builder builder = new RatingDialog.Builder(this);

                builder.session = 1;
                builder.title = this.feedbackMessage;
                builder.threshold = 4.0F;
                builder.icon = getResources().getDrawable(R.mipmap.ic_rating);
                builder.negativeTextColor = R.color.white_text;
                builder.negativeText = "Never";
                builder.submitTextColor = R.color.white;
                builder.cancelTextColor = R.color.white;
                builder.formTitle = "Submit Your Feedback";
                builder.feedbackHint = "Tell us where we can improve?";
                builder.submitText = "Submit";
                builder.cancelText = "Cancel";
                builder.submitBackgroundColor = R.color.rate_bg;
                builder.cancelBackgroundColor = R.color.cancel_bg;
                builder.storeUrl = this.storeUrl;
                builder.feedbackListener = new PreferenceChangeListener(this, editor);
                RatingDialog feedbackDialog = new RatingDialog(builder.context, builder);
                // The dialog is built before this check. When "shownever" is true only a toast
                // appears and the dialog is never shown.
                if (editor.getBoolean("shownever", false)) {
                    Toast.makeText(this, "Already Submitted", Toast.LENGTH_SHORT).show();
                    return true;
                }
                feedbackDialog.show();
                return true;


            case R.id.action_share_app:
                shareApp();
                return true;
            case R.id.action_app_lock:
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                alertDialogBuilder.setTitle("Set App Lock");
                alertDialogBuilder.setMessage(getString(R.string.app_lock_info_string_first_time));
                // Yes hands off to SecuritySettingsDialogListener; No has no listener and only
                // closes the dialog.
                alertDialogBuilder.setPositiveButton(android.R.string.yes, new SecuritySettingsDialogListener(this));
                alertDialogBuilder.setNegativeButton(android.R.string.no, null);
                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialogBuilder.show();
                return true;
            case R.id.action_user_guide:
                // Both no network and a null privacyLink lead to the same no-connection toast.
                if (SharedPrefsUtil.isNetworkAvailable(this) && SharedPrefsUtil.privacyLink != null) {
                    startActivity(new Intent(Main_Activity.this, WebActivity.class));
                    return true;
                }
                Toast.makeText(this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.action_disclosure:
                // The URL comes from a static field of IDCardDisclosure.
                openUrl(IDCardDisclosure.sTermsUrl);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the in-memory list only; categories changed in the database elsewhere are
        // not fetched again here.
        this.cardAdapter.notifyDataSetChanged();
    }

    /**
     * Perform actions to pre-populate the database with default categories.
     */
    public void insertDefaultCategories() {
        // The two arrays are paired by index, so each name gets the icon key at the same position.
        // For example, "Passport" at index 0 gets key 2 and so R.drawable.ic_card_2 through
        // iconMap. Both arrays hold 12 items, and key 13 is not used by any default.
        String[] defaultCategories = new String[]{"Passport", "Shopping Cards", "Driving Licence", "Business Card", "RC Book", "Office ID card", "Debit Card", "Credit Card", "Transport Card", "Insurance Card", "Aadhar Card", "Voting Card"};
        int[] iconIds = new int[]{2, 7, 1, 6, 3, 8, 4, 5, 9, 10, 11, 12};
        if (this.database != null) {
            for (int i = 0; i < defaultCategories.length; i++) {
                this.database.addCategory(defaultCategories[i], iconIds[i]);
            }
        }
        // The flag is written false whether or not the database was present to insert rows.
        SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("userPref", MODE_PRIVATE).edit();
        editor.putBoolean("IS_FIRST_LUNCH", false);
        // commit writes the preference synchronously before onCreate carries on.
        editor.commit();
    }

    public void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This application requires permission. Please ensure that this is enabled in settings, then press the back button to continue ");
        builder.setCancelable(false);
        // The dialog cannot be cancelled, so OK, handled by PermissionSettingsListener, is the
        // only way out. The shown dialog is kept in permissionDialog.
        builder.setPositiveButton("OK", new PermissionSettingsListener(this));
        this.permissionDialog = builder.show();
    }

    public void sendFeedbackEmail(String feedback) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:feedback@mail.example"));
            // The subject carries the app name and package. The body appends the device
            // manufacturer, model and Android release below the user's text.
            intent.putExtra(Intent.EXTRA_SUBJECT, "Your Suggestion & FeedBack - " + getString(R.string.app_name) + "(" + getPackageName() + ")");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(feedback);
            stringBuilder.append("\n\nDevice Manufacturer : ");
            stringBuilder.append(Build.MANUFACTURER);
            stringBuilder.append("\nDevice Model : ");
            stringBuilder.append(Build.MODEL);
            stringBuilder.append("\nAndroid Version : ");
            stringBuilder.append(Build.VERSION.RELEASE);
            intent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
            // Started with request code 9. Any exception, such as no app handling the mailto URI,
            // is only logged.
            startActivityForResult(intent, 9);
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }

    public void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // These flags open the URL in its own task and keep it out of this task's back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            // Used when no activity can handle the first URL.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Apps")));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly.
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is valid only because the spinner adapter was built from this same
        // iconEntries list.
        this.selectedIconId = iconEntries.get(position).getKey();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        super.onRequestPermissionsResult(requestCode, names, results);
        // Results are walked in step with the permission names. A denial with no rationale
        // offered, or any denial before API 23, shows the settings dialog and stops the loop with
        // state = 2. A denial with a rationale sets state = 1 and keeps scanning. Only when state
        // ends at 1 is the whole set requested again. For
        // example, if the first permission is denied with a rationale and the second without one,
        // the dialog is shown and nothing is re-requested.
        if (requestCode == 1005) {
            // Assumes results has at least as many entries as names, since both are indexed with
            // the same counter.
            int length = names.length;
            int state = 0;
            int index = 0;
            while (index < length) {
                String name = names[index];
                if (results[index] == PackageManager.PERMISSION_DENIED) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !shouldShowRequestPermissionRationale(name)) {
                        showPermissionDialog();
                        state = 2;
                        break;
                    }
                    state = 1;
                }
                index++;
            }
            if (state == 1) {
                ActivityCompat.requestPermissions(this, this.permissions, 1005);
            }
        }
    }

    @SuppressLint("WrongConstant")
    public void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "ID Card Wallet - Card Holder\n");
            intent.putExtra(Intent.EXTRA_TEXT, "ID Card Wallet - Card Holder\n" +
                    "Store your ID card info such as Passport, RC Book, Driving Licensee at one place\n" +
                    "- 100% data security as it stored in private android storage offline\n" +
                    "- Add your all cards at one safe place, add multiple ids or cards\n" +
                    "- Organized Cards, Easy to find all documents at one place\n" +
                    "- Add your card front and back, save you card info\n" +
                    "- List of Cards Details (for all family members)\n\n" +
                    "https://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }

    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what puts onCreateOptionsMenu's entries on it.
        setSupportActionBar(toolbar);

        LinearLayout layoutimage = (LinearLayout) findViewById(R.id.settings_body);
        // A click on the settings area is handled by MainSettingsListener, which is given this
        // activity.
        layoutimage.setOnClickListener(new MainSettingsListener(this));
    }

}
