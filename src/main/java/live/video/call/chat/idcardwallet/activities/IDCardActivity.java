/*
 * Edits or creates one ID card record that holds a title, a front image and a back image. In
 * insert mode, the front and back images come from a picker and a crop screen. onActivityResult
 * passes picker results to PhotoStore and IDCardPickerCallback, and then loads the cropped file
 * into ffb or fbb, with isFront choosing the side. saveCard writes those byte arrays and the title
 * to table_card: it inserts a new row in insert mode and updates the row for cardId in view mode.
 * The static helpers let the listener classes reach and reset the activity's fields, and the
 * permission flow runs before any image source or preview opens.
 */
package live.video.call.chat.idcardwallet.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.InterstitialAd;

import database.DatabaseHelper;

import live.video.call.chat.idcardwallet.R;

import model.Card;

import ui.listeners.CameraCaptureListener;
import ui.listeners.DialogDismissListener;
import ui.listeners.GalleryPickListener;
import ui.listeners.HideViewRunnable;
import ui.listeners.IDCardActionListener;
import ui.listeners.AdListener;
import ui.listeners.IDCardBackListener;
import ui.listeners.IDCardConfirmListener;
import ui.listeners.IDCardPickerCallback;
import ui.listeners.IDCardShowListener;
import ui.listeners.PermissionDialogOkListener;
import ui.listeners.ToggleFlagFalseListener;
import ui.listeners.ToggleFlagTrueListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import picker.PickerSource;

import imagestore.PhotoStore;

public class IDCardActivity extends AppCompatActivity {
    /**
     * Path of the latest crop output. onActivityResult sets it before calling loadCroppedImage,
     * which copies it into currentPath.
     */
    public static String imagePath;
    /**
     * Folder under external storage that onCreate creates if it does not exist. It is static, so
     * every instance shares it.
     */
    public static File dir;
    public RelativeLayout adLayout;
    public InterstitialAd interstitialAd;
    public ImageView b_Img;
    public String cardId;
    public String categoryId;
    public ImageView f_img;
    public MenuItem menuDelete;
    public MenuItem menuSave;
    public String name;
    public EditText nEdt;
    public ImageView clearBackButton;
    public ImageView clearFrontButton;
    public List<Card> cards;
    public DatabaseHelper db;
    /**
     * Chooses the side for the next picked or cropped image: true fills f_img and ffb, false fills
     * b_Img and fbb.
     */
    public boolean isFront;
    /**
     * True means insert mode (the "isforInsert" extra, true by default). False means an existing
     * card is shown and then updated.
     */
    public boolean edit;
    /**
     * Encoded bytes of the front image, as read from the cropped file or loaded from the database.
     * Null means no front image.
     */
    public byte[] ffb = null;
    /**
     * Encoded bytes of the back image, with the same rules as ffb.
     */
    public byte[] fbb = null;
    public int defaultResultCode = 1001;
    public String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public String sampleCropImageName = "SampleCropImage";
    public Toolbar toolbar;
    public InputStream inputStream;
    public String currentPath = "";
    public AlertDialog dialog;
    public TextView header;
    public LinearLayout card;
    public ImageView b_img_text, f_img_text;
    /**
     * Set by the Edit menu action and cleared after a successful update. While true, tapping an
     * image opens the source dialog instead of the preview.
     */
    public boolean hasChanged = false;
    public Bitmap photo;
    public String cropFolderName;

    /**
     * Resets the front side to its empty state. Because ffb becomes null, saveCard counts the
     * front as missing, and the placeholder text shows again.
     */
    public static void clearFrontImage(IDCardActivity idCardActivity) {
        idCardActivity.f_img.setImageBitmap(null);
        idCardActivity.ffb = null;
        idCardActivity.clearFrontButton.setVisibility(View.GONE);
        idCardActivity.f_img_text.setVisibility(View.VISIBLE);
    }

    /**
     * The back-side counterpart of clearFrontImage. It clears b_Img, fbb and the clear button, and
     * shows the back placeholder.
     */
    public static void clearBackImage(IDCardActivity idCardActivity) {
        idCardActivity.b_Img.setImageBitmap(null);
        idCardActivity.fbb = null;
        idCardActivity.clearBackButton.setVisibility(View.GONE);
        idCardActivity.b_img_text.setVisibility(View.VISIBLE);
    }

    public static RelativeLayout getAdLayout(IDCardActivity idCardActivity) {
        return idCardActivity.adLayout;
    }

    public static InterstitialAd getInterstitialAd(IDCardActivity idCardActivity) {
        return idCardActivity.interstitialAd;
    }

    /**
     * Reads the stream to its end in 1024-byte chunks and returns everything read; an empty stream
     * gives an empty array. It does not close the stream, so the caller has to.
     */
    public byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        IDCardPickerCallback callback = new IDCardPickerCallback(this);
        Integer num = null;
        // Any request code that shares at least one bit with 876 enters the picker branch. Codes
        // with no common bit skip straight to the crop check.
        if ((requestCode & 876) > 0) {
            num = 1;
        }
        // results of the image picker
        if (num != null) {
            // Clears bit 0x8000 before comparing, so a code sent with that bit set still matches.
            // For example, 0x8000 | 4972 = 37740 becomes 4972.
            int pickerCode = requestCode & ~0x8000;
            if (pickerCode == 4972 || pickerCode == 9068 || pickerCode == 17260 || pickerCode == 2924) {
                // Any result but RESULT_OK is reported as a cancel, tagged DOCUMENTS for
                // 2924, GALLERY for 4972 and CAMERA_IMAGE for the rest.
                if (resultCode != RESULT_OK) {
                    callback.deleteLastPhoto(pickerCode == 2924 ? PickerSource.DOCUMENTS : pickerCode == 4972 ? PickerSource.GALLERY : PickerSource.CAMERA_IMAGE, PhotoStore.getRequestType(this));
                } else if (pickerCode == 2924 && !PhotoStore.isCameraResult(intent)) {
                    PhotoStore.handleDocument(intent, this, callback);
                } else if (pickerCode != 4972 || PhotoStore.isCameraResult(intent)) {
                    // 9068 is always handled as a camera photo. Other codes except 17260
                    // (including 2924 camera results) check the intent, and 17260 goes to the
                    // video branch.
                    if (pickerCode == 9068) {
                        PhotoStore.handleCameraPhoto(this, callback);
                    } else if (pickerCode != 17260) {
                        if (PhotoStore.isCameraResult(intent)) {
                            PhotoStore.handleCameraPhoto(this, callback);
                        } else {
                            PhotoStore.handleDocument(intent, this, callback);
                        }
                    } else {
                        try {
                            String videoUri = PreferenceManager.getDefaultSharedPreferences(this).getString("pl.aprilapps.easyphotopicker.video_uri", null);
                            if (!TextUtils.isEmpty(videoUri)) {
                                PhotoStore.revokeUriPermissions(this, Uri.parse(videoUri));
                            }
                            String lastVideo = PreferenceManager.getDefaultSharedPreferences(this).getString("pl.aprilapps.easyphotopicker.last_video", null);
                            File file = lastVideo != null ? new File(lastVideo) : null;
                            List<File> files = new ArrayList<>();
                            files.add(file);
                            // With no stored path, the video branch reports an error instead of
                            // starting the crop. The list built above is only used when the file
                            // exists.
                            if (file == null) {
                                callback.onError(new IllegalStateException("Unable to get the video returned from camera"), PickerSource.CAMERA_VIDEO, PhotoStore.getRequestType(this));
                            } else {
                                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pl.aprilapps.easyimage.copy_taken_photos", false)) {
                                    PhotoStore.copyToPicturesFolder(this, PhotoStore.toList(file));
                                }
                                callback.startCrop(files, PickerSource.CAMERA_VIDEO, PhotoStore.getRequestType(this));
                            }
                            PreferenceManager.getDefaultSharedPreferences(this).edit().remove("pl.aprilapps.easyphotopicker.last_video").remove("pl.aprilapps.easyphotopicker.video_uri").apply();
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onError(e, PickerSource.CAMERA_VIDEO, PhotoStore.getRequestType(this));
                        }
                    }
                } else {
                    // Gallery result: one file comes from getData, or several come from ClipData,
                    // each copied into the cache before cropping. A null intent throws here and is
                    // reported through onError as GALLERY.
                    try {
                        ClipData clipData = intent.getClipData();
                        List<File> pickedFiles = new ArrayList<>();
                        if (clipData == null) {
                            pickedFiles.add(PhotoStore.copyToCache(this, intent.getData()));
                        } else {
                            for (int index = 0; index < clipData.getItemCount(); index++) {
                                pickedFiles.add(PhotoStore.copyToCache(this, clipData.getItemAt(index).getUri()));
                            }
                        }
                        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pl.aprilapps.easyimage.copy_picked_images", false)) {
                            PhotoStore.copyToPicturesFolder(this, pickedFiles);
                        }
                        callback.startCrop(pickedFiles, PickerSource.GALLERY, PhotoStore.getRequestType(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError(e, PickerSource.GALLERY, PhotoStore.getRequestType(this));
                    }
                }
            }
        }

        // result of the crop screen
        if (resultCode == RESULT_OK && requestCode == 69) {
            Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            if (output == null) {
                return;
            }
            // isFront picks the side before loadCroppedImage runs, so that method fills the
            // matching byte array and ImageView.
            if (this.isFront) {
                try {
                    IDCardActivity.imagePath = output.getPath();
                    this.loadCroppedImage();
                    this.clearFrontButton.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    IDCardActivity.imagePath = output.getPath();
                    this.loadCroppedImage();
                    this.clearBackButton.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_id_card);
        adLayout = findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.VISIBLE);
        // Posts a runnable to run after 5000 ms on the main thread's looper.
        new Handler().postDelayed(new HideViewRunnable(this), 5000);

        interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_id));
        interstitialAd.setAdListener(new AdListener(this));
        interstitialAd.loadAd();
        initViews();
        this.db = new DatabaseHelper(this);
        // Installs a VM policy with no detections enabled, replacing any VM policy set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        cropFolderName = getString(R.string.crop_folder_name);
        IDCardActivity.dir = new File(Environment.getExternalStorageDirectory() + "/" + cropFolderName + "/.crop_gallery_folder");
        if (!IDCardActivity.dir.exists()) {
            IDCardActivity.dir.mkdirs();
        }
        Intent intent = this.getIntent();
        // The order matters: initViews must already have created cards and found the views, and db
        // must exist, before loadCard runs below.
        this.edit = intent.getBooleanExtra("isforInsert", true);
        if (this.edit) {
            this.categoryId = intent.getStringExtra("categoryId");
            this.name = intent.getStringExtra("categoryName");
            this.header.setText(this.name);
        } else {
            this.cardId = intent.getStringExtra("CardId");
            this.categoryId = intent.getStringExtra("categoryId");
            this.loadCard();
        }
        StringBuilder builder = new StringBuilder("");
        builder.append(this.db.getCards(this.categoryId).size());
        if (!this.edit) {
            List<Card> cards = this.cards;
        }
        this.b_Img.setOnClickListener(new ToggleFlagFalseListener(this));
        this.f_img.setOnClickListener(new ToggleFlagTrueListener(this));
        clearFrontButton.setOnClickListener(new IDCardShowListener(this));
        clearBackButton.setOnClickListener(new IDCardActionListener(this));
    }

    @Override
    public void onBackPressed() {
        // Returns 2001 in insert mode and 1001 in view mode, so the caller can tell which mode was
        // left.
        setResult(edit ? 2001 : 1001);
        super.onBackPressed();
        finish();
    }

    /**
     * Reads the file twice: once as raw bytes for the database, and once decoded as a Bitmap for
     * display. Any failure is only logged, which leaves the previous image and bytes in place.
     */
    public void loadCroppedImage() {
        this.currentPath = IDCardActivity.imagePath;
        try {
            this.inputStream = getContentResolver().openInputStream(Uri.fromFile(new File(this.currentPath)));
            if (this.isFront) {
                this.ffb = readBytes(this.inputStream);
                this.photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(new File(this.currentPath)));
                this.f_img.setImageBitmap(this.photo);
            } else {
                this.fbb = readBytes(this.inputStream);
                this.photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(new File(this.currentPath)));
                this.b_Img.setImageBitmap(this.photo);
            }
            // Reached only when both reads succeed. readBytes does not close the stream itself.
            this.inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_id_card, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // saveCard runs after every item but Edit, which shows the form that saveCard's update
        // branch hides again. Delete also opens the delete confirmation first.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_save) {
        } else if (itemId == R.id.action_delete) {
            this.showDeleteDialog();
        } else if (itemId == R.id.action_edit) {
            hasChanged = true;
            menuSave.setVisible(true);
            card.setVisibility(View.VISIBLE);
            f_img_text.setVisibility(View.VISIBLE);
            b_img_text.setVisibility(View.VISIBLE);
            clearFrontButton.setVisibility(View.VISIBLE);
            clearBackButton.setVisibility(View.VISIBLE);
            menuDelete.setVisible(false);
            return true;
        }
        // super.onOptionsItemSelected runs only after saveCard. When saveCard inserts, it has
        // already called finish by then.
        this.saveCard();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Insert mode shows only save, and view mode shows only menuDelete and Edit.
        menuDelete = menu.findItem(R.id.action_delete);
        menuSave = menu.findItem(R.id.action_save);
        menu.findItem(R.id.action_edit).setVisible(!edit);
        if (edit) {
            menuDelete.setVisible(false);
            menuSave.setVisible(true);
        } else {
            menuDelete.setVisible(true);
            menuSave.setVisible(false);
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1005 is the code used by checkPermissionsAndProceed. The first
        // permission denied for good ends the loop and shows the settings dialog. If permissions
        // are only denied with a rationale still allowed, all three are asked for again. If all
        // are granted, the preview for the current side opens.
        if (requestCode == 1005) {
            int length = permissions.length;
            // 0: all granted, 1: denied but may be asked again, 2: denied for good
            int state = 0;
            for (int index = 0; index < length; index++) {
                String requested = permissions[index];
                if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                    // Below Android M, any denial counts as denied for good, because the rationale
                    // check is skipped.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !shouldShowRequestPermissionRationale(requested)) {
                        showPermissionDeniedDialog();
                        state = 2;
                        break;
                    }
                    state = 1;
                }
            }
            if (state == 1) {
                ActivityCompat.requestPermissions(this, this.permission, 1005);
            } else if (state != 0) {
            } else {
                if (this.isFront) {
                    showFrontPreview();
                } else {
                    this.showFullPreview();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens a custom confirm or cancel dialog for deleting the card. Its transparent window
     * background lets the layout's own shape show.
     */
    public void showDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_help);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView textView = dialog.findViewById(R.id.cancel);
        TextView textView2 = dialog.findViewById(R.id.confirm);
        textView2.setOnClickListener(new IDCardConfirmListener(this, dialog));
        textView.setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Loads the card matching cardId and categoryId into cards and fills the title, header and
     * both images from the first match. An empty result leaves the fields as they were but still
     * hides the placeholders.
     */
    public void loadCard() {
        this.cards.clear();
        this.cards.addAll(this.db.getCardById(cardId, categoryId));
        // View mode starts with the edit form hidden. The Edit menu action shows it again.
        card.setVisibility(View.GONE);
        List<Card> cards = this.cards;
        if (cards != null) {
            if (cards.size() > 0) {
                nEdt.setText(this.cards.get(0).name);
                this.header.setText(this.cards.get(0).name);
            }
            if (this.cards.size() > 0) {
                this.ffb = this.cards.get(0).imageFront;
            }
            if (this.cards.size() > 0) {
                this.fbb = this.cards.get(0).imageBack;
            }
            byte[] front = this.ffb;
            if (front != null) {
                this.f_img.setImageBitmap(IDCardActivity.decodeBitmap(front));
            }
            byte[] back = this.fbb;
            if (back != null) {
                this.b_Img.setImageBitmap(IDCardActivity.decodeBitmap(back));
            }
            f_img_text.setVisibility(View.GONE);
            b_img_text.setVisibility(View.GONE);
        }
    }

    public void initViews() {
        this.cards = new ArrayList<>();
        this.nEdt = this.findViewById(R.id.edt_name);
        this.card = this.findViewById(R.id.layout_card);
        this.toolbar = this.findViewById(R.id.toolbar);
        this.header = this.findViewById(R.id.header);
        this.f_img = this.findViewById(R.id.img_front);
        this.b_Img = this.findViewById(R.id.img_back);
        this.b_img_text = this.findViewById(R.id.back_text);
        this.f_img_text = this.findViewById(R.id.front_text);
        this.clearFrontButton = this.findViewById(R.id.clear_front);
        this.clearBackButton = this.findViewById(R.id.clear_back);
        this.setSupportActionBar(this.toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.toolbar.setNavigationIcon(R.drawable.ic_left);
        this.toolbar.setNavigationOnClickListener(new IDCardBackListener(this));
    }

    /**
     * In insert mode, or after Edit, tapping the front image asks for a new image source.
     * Otherwise it opens ViewImageActivity at position 0 with cached JPEG copies of both sides.
     * Nothing opens when there is no front image.
     */
    public void showFrontPreview() {
        if (this.edit || this.hasChanged) {
            showImageSourceDialog();
        } else {
            Intent intent = new Intent(this, ViewImageActivity.class);
            byte[] front = this.ffb;
            if (front != null) {
                intent.putExtra("path", saveBitmapToCache(this, decodeBitmap(front), "name"));
                intent.putExtra("name", this.nEdt.getText().toString());
                byte[] back = this.fbb;
                if (back != null) {
                    intent.putExtra("path1", saveBitmapToCache(this, decodeBitmap(back), "name1"));
                    // This repeats the "name" extra with the same title, so the extras do not
                    // change.
                    intent.putExtra("name", this.nEdt.getText().toString());
                }
                intent.putExtra("position", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * Back-side preview: it opens at position 1, and only if a back image exists. In insert or
     * edit state it delegates to showFrontPreview, which then shows the source dialog.
     */
    public void showFullPreview() {
        if (this.edit || this.hasChanged) {
            showFrontPreview();
        } else {
            Intent intent = new Intent(this, ViewImageActivity.class);
            if (this.fbb != null) {
                byte[] front = this.ffb;
                if (front != null) {
                    intent.putExtra("path", saveBitmapToCache(this, decodeBitmap(front), "name"));
                    intent.putExtra("name", this.nEdt.getText().toString());
                }
                byte[] back = this.fbb;
                if (back != null) {
                    intent.putExtra("path1", saveBitmapToCache(this, decodeBitmap(back), "name1"));
                    intent.putExtra("name", this.nEdt.getText().toString());
                }
                intent.putExtra("position", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * The dialog is shown before its listeners are attached. GalleryPickListener and
     * CameraCaptureListener receive it so they can close it.
     */
    public void showImageSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_image_source, null);
        builder.setView(inflate);
        TextView gallery = inflate.findViewById(R.id.gallery);
        TextView camera = inflate.findViewById(R.id.camera);
        AlertDialog create = builder.create();
        create.show();
        gallery.setOnClickListener(new GalleryPickListener(this, create));
        camera.setOnClickListener(new CameraCaptureListener(this, create));
        create.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Cannot be cancelled, so the only way out is OK, handled by PermissionDialogOkListener. The
     * dialog is kept in the dialog field.
     */
    public void showPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This application requires permission. Please ensure that this is enabled in settings, then press the back button to continue ");
        builder.setCancelable(false);
        PermissionDialogOkListener okListener = new PermissionDialogOkListener(this);
        builder.setPositiveButton("OK", okListener);
        this.dialog = builder.show();
    }

    /**
     * On Android M and above, it checks all three permissions. If any is missing, it requests all
     * of them with code 1005 and leaves the rest to onRequestPermissionsResult. Below M, it opens
     * the preview for the current side straight away.
     */
    public void checkPermissionsAndProceed() {
        boolean granted = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = this.permission;
            boolean allGranted = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permissions != null) {
                for (String requested : permissions) {
                    // A non-zero result means not granted, because PERMISSION_GRANTED is 0. The
                    // first missing permission stops the loop.
                    if (ContextCompat.checkSelfPermission(this, requested) != 0) {
                        allGranted = false;
                        break;
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && allGranted) {
                granted = true;
            }
            if (!granted) {
                requestPermissions(this.permission, 1005);
            } else if (this.isFront) {
                showFrontPreview();
            } else {
                showFullPreview();
            }
        } else if (this.isFront) {
            showFrontPreview();
        } else {
            showFullPreview();
        }
    }

    /**
     * Both modes need a non-blank title (for example, "  " trims to "" and fails) and at least one
     * image. Each failure shows its own toast, and nothing is written.
     */
    public void saveCard() {
        Toast toast = null;
        // Insert mode adds a new row linked to categoryId, returns 2001 and finishes. The title is
        // stored untrimmed.
        if (this.edit) {
            if (!this.nEdt.getText().toString().trim().equals("")) {
                if (this.ffb != null || this.fbb != null) {
                    SQLiteOpenHelper helper = new DatabaseHelper(this);
                    String title = nEdt.getText().toString();
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("book_name", title);
                    values.put("image_front", ffb);
                    values.put("image_back", fbb);
                    values.put("card", categoryId);
                    writableDatabase.insert("table_card", null, values);
                    writableDatabase.close();
                    setResult(2001);
                    finish();
                    return;
                }
                toast = Toast.makeText(this.getApplicationContext(), "Card Image can not be empty", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(this.getApplicationContext(), "Enter card title..", Toast.LENGTH_SHORT);
            }

        } else if (!this.nEdt.getText().toString().trim().equals("")) {
            if (this.ffb != null || this.fbb != null) {
                SQLiteOpenHelper helper = new DatabaseHelper(this);
                String title = nEdt.getText().toString();
                SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("book_name", title);
                values.put("image_front", ffb);
                values.put("image_back", fbb);
                // View mode updates only the name and image columns of the row whose COLUMN_ID
                // equals cardId. The category stays as it was.
                int updated = writableDatabase.update("table_card", values, DatabaseHelper.COLUMN_ID + "= ?", new String[]{cardId});
                writableDatabase.close();
                // The screen returns to view state only if a row changed. With 0 rows updated, the
                // method returns silently and the form stays open.
                if (updated > 0) {
                    menuSave.setVisible(false);
                    card.setVisibility(View.GONE);
                    header.setText(nEdt.getText().toString());
                    hasChanged = false;
                    f_img_text.setVisibility(View.GONE);
                    b_img_text.setVisibility(View.GONE);
                    clearFrontButton.setVisibility(View.GONE);
                    clearBackButton.setVisibility(View.GONE);
                    menuDelete.setVisible(true);
                }
                return;
            }
            toast = Toast.makeText(this.getApplicationContext(), "Card Image can not be empty", Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(this.getApplicationContext(), "Enter card title..", Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    /**
     * Decodes encoded image bytes into a Bitmap. It throws on a null array and returns null if the
     * bytes cannot be decoded.
     */
    public static Bitmap decodeBitmap(byte[] bytes) {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Writes the bitmap as a JPEG at quality 100 to <cacheDir>/<str>.jpg and overwrites any
     * earlier file of that name. A failed write is only logged, and the path is still returned.
     */
    public static String saveBitmapToCache(Context context,
                                           Bitmap bitmap, String str) {

        FileOutputStream fOut = null;
        File file = new File(context.getCacheDir(), str + ".jpg");
        try {
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (Throwable th) {
            Log.e(context.getClass().getSimpleName(), "Error writing file",
                    th);
        }

        return file.getAbsolutePath();
    }

}
