/*
 * Tests IDCardActivity's image path end to end: choosing a side opens a source dialog, the gallery
 * or camera result is sent to a crop activity under request code 69, and the cropped file's bytes
 * become that side's image. Saving writes the name and both sides to table_card, and the viewer
 * pages through both stored sides and shares the one shown through the app's FileProvider
 * authority.
 */
package live.video.call.chat.idcardwallet.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCropActivity;

import database.DatabaseHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CardImagesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** FileProvider keeps its roots in a static map, which would still point at an earlier test's data dir. */
    @Before
    public void clearFileProviderRoots() throws Exception {
        // Once the map is cleared, the provider reads its path roots again from the current test's
        // context.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * A 2x2 PNG in a single color; lossless PNG gives repeatable bytes, and different colors keep
     * the front and back images apart.
     */
    private static byte[] png(int color) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(new int[]{color, color, color, color}, 2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static void write(File file, byte[] bytes) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    /**
     * Grants the permissions before building the activity so each test runs with them already
     * held; categoryId 1 is added to every intent passed in.
     */
    private IDCardActivity open(Intent intent) {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        return Robolectric.buildActivity(IDCardActivity.class, intent.putExtra("categoryId", "1")).setup().get();
    }

    /** Taps a side, then the dialog's gallery or camera view, and returns the started request. */
    private static IntentForResult pick(IDCardActivity activity, boolean front, int source) {
        (front ? activity.f_img : activity.b_Img).performClick();
        ShadowDialog.getLatestDialog().findViewById(source).performClick();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Runs the crop request the activity started and feeds its result back; returns the cropped bytes. */
    private static byte[] crop(IDCardActivity activity) throws Exception {
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The crop is requested under 69, the same code its result is sent back under below.
        assertEquals(69, request.requestCode);
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        // Only create runs, so the crop activity is expected to finish with RESULT_OK and an
        // output URI during onCreate, with no user input.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, request.intent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        activity.onActivityResult(69, Activity.RESULT_OK, result);
        Uri output = result.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        return Files.readAllBytes(new File(output.getPath()).toPath());
    }

    @Test
    public void galleryPickIsCroppedAndSaved() throws Exception {
        IDCardActivity activity = open(new Intent());
        IntentForResult request = pick(activity, true, 0x7f090061);
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        assertEquals(4972, request.requestCode);
        File picked = new File(app.getCacheDir(), "picked.png");
        write(picked, png(Color.RED));
        // Sends back a file URI as the picked image; the activity is then expected to start the
        // crop that crop() reads.
        activity.onActivityResult(4972, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        byte[] cropped = crop(activity);
        // ffb holds the front bytes after a crop and must match the cropped file exactly.
        assertArrayEquals(cropped, activity.ffb);
        activity.nEdt.setText("Visa");
        activity.onOptionsItemSelected(new RoboMenuItem(0x7f09002c));
        // After a successful save the activity sets 2001 as its result.
        assertEquals(2001, shadowOf(activity).getResultCode());
        // Only the front was set, so image_back must be stored as SQL NULL rather than as an empty
        // blob.
        try (Cursor cursor = new DatabaseHelper(app).getReadableDatabase().query("table_card", new String[]{"book_name", "image_front", "image_back"}, null, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Visa", cursor.getString(0));
            assertArrayEquals(cropped, cursor.getBlob(1));
            assertTrue(cursor.isNull(2));
        }
    }

    @Test
    public void cameraPhotoIsCroppedAndCancelDeletesIt() throws Exception {
        IDCardActivity activity = open(new Intent());
        // The back side with the camera view: the capture request must ask the camera to write to
        // a URI under the app's provider authority.
        IntentForResult request = pick(activity, false, 0x7f09005e);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
        assertEquals(9068, request.requestCode);
        assertEquals("live.video.call.chat.idcardwallet.provider", ((Uri) request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
        // The activity keeps the capture path in the default preferences; writing a PNG there does
        // the camera's part before the result arrives with null data.
        write(new File(PreferenceManager.getDefaultSharedPreferences(app).getString("pl.aprilapps.easyphotopicker.last_photo", null)), png(Color.BLUE));
        activity.onActivityResult(9068, Activity.RESULT_OK, null);
        // fbb holds the back bytes after the crop.
        assertArrayEquals(crop(activity), activity.fbb);

        // A second capture makes a new photo file, and a cancelled result must delete it rather
        // than leave it behind.
        pick(activity, false, 0x7f09005e);
        File photo = new File(PreferenceManager.getDefaultSharedPreferences(app).getString("pl.aprilapps.easyphotopicker.last_photo", null));
        assertTrue(photo.exists());
        activity.onActivityResult(9068, Activity.RESULT_CANCELED, null);
        assertFalse(photo.exists());
    }

    @Test
    public void viewerPagesBothSidesAndSharesTheShownOne() throws Exception {
        // Inserts the card directly with both sides so the viewer has two pages; the card column
        // ties it to category 1.
        ContentValues values = new ContentValues();
        values.put("book_name", "Visa");
        values.put("image_front", png(Color.RED));
        values.put("image_back", png(Color.BLUE));
        values.put("card", "1");
        long id = new DatabaseHelper(app).getWritableDatabase().insert("table_card", null, values);
        IDCardActivity activity = open(new Intent().putExtra("isforInsert", false).putExtra("CardId", String.valueOf(id)));
        activity.b_Img.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        // Tapping the back side opens the viewer at page 1, since the front is page 0.
        assertEquals(1, view.getIntExtra("position", -1));

        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, view).setup().get();
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        assertEquals(2, viewer.viewPager.getChildCount());
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // The viewer keeps the paths from the extras, so the page shown holds path1.
        assertEquals(view.getStringExtra("path1"), viewer.paths.get(1));

        viewer.findViewById(live.video.call.chat.idcardwallet.R.id.view_image_share).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("live.video.call.chat.idcardwallet.provider", stream.getAuthority());
        // Reading one byte shows that the shared URI resolves to a readable file that is not
        // empty.
        assertTrue(app.getContentResolver().openInputStream(stream).read() != -1);
    }
}
