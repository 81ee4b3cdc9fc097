// Stands in for the image picker library's file and preference helpers.
package imagestore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import picker.PickerCallbacks;
import picker.PickerSource;

public class PhotoStore {
    public static final String AUTHORITY = "live.video.call.chat.idcardwallet.provider";
    public static final String KEY_TYPE = "pl.aprilapps.easyphotopicker.type";
    public static final String KEY_LAST_PHOTO = "pl.aprilapps.easyphotopicker.last_photo";

    public static void saveRequestType(Context context, int type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(KEY_TYPE, type).apply();
    }

    public static int getRequestType(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_TYPE, 0);
    }

    /**
     * Creates an empty file in the cache dir for the camera to write to, remembers its path under
     * KEY_LAST_PHOTO and returns its FileProvider uri.
     */
    public static Uri createCameraPhotoUri(Context context) throws IOException {
        File file = File.createTempFile("camera_", ".jpg", context.getCacheDir());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_LAST_PHOTO, file.getAbsolutePath()).apply();
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /** True when the result carries no picked data, as a camera result does. */
    public static boolean isCameraResult(Intent intent) {
        return intent == null || (intent.getData() == null && intent.getClipData() == null);
    }

    public static void handleDocument(Intent intent, Activity activity, PickerCallbacks callbacks) {
        try {
            callbacks.startCrop(toList(copyToCache(activity, intent.getData())), PickerSource.DOCUMENTS, getRequestType(activity));
        } catch (Exception e) {
            e.printStackTrace();
            callbacks.onError(e, PickerSource.DOCUMENTS, getRequestType(activity));
        }
    }

    /** Hands the file the camera wrote (see createCameraPhotoUri) to the callbacks. */
    public static void handleCameraPhoto(Activity activity, PickerCallbacks callbacks) {
        String lastPhoto = PreferenceManager.getDefaultSharedPreferences(activity).getString(KEY_LAST_PHOTO, null);
        File file = lastPhoto != null ? new File(lastPhoto) : null;
        if (file == null || !file.exists()) {
            callbacks.onError(new IllegalStateException("Unable to get the picture returned from camera"), PickerSource.CAMERA_IMAGE, getRequestType(activity));
            return;
        }
        revokeUriPermissions(activity, FileProvider.getUriForFile(activity, AUTHORITY, file));
        callbacks.startCrop(toList(file), PickerSource.CAMERA_IMAGE, getRequestType(activity));
    }

    public static void revokeUriPermissions(Context context, Uri uri) {
        context.revokeUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    public static List<File> toList(File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        return files;
    }

    /** Copies the files into the app's pictures folder, keeping their names. */
    public static void copyToPicturesFolder(Context context, List<File> files) throws IOException {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (File file : files) {
            copy(new FileInputStream(file), new File(folder, file.getName()));
        }
    }

    /** Copies the content of uri to a new file in the cache dir. */
    public static File copyToCache(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        File file = File.createTempFile("picked_", null, context.getCacheDir());
        copy(in, file);
        return file;
    }

    /** Copies the stream to the file and closes the stream. */
    private static void copy(InputStream in, File file) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
