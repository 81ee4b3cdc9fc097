// Stands in for uCrop's crop screen: it shows nothing and writes the whole input image to the output.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    /**
     * Decodes InputUri, scales it down to fit MaxSizeX by MaxSizeY where those are above 0, and
     * writes it to OutputUri (a file uri) in CompressionFormatName (JPEG by default). The result
     * is RESULT_OK with OutputUri, or 96 with the error under "com.yalantis.ucrop.Error".
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri output = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        String format = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        int maxX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);
        try {
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + input);
            }
            float scale = 1f;
            if (maxX > 0) {
                scale = Math.min(scale, (float) maxX / bitmap.getWidth());
            }
            if (maxY > 0) {
                scale = Math.min(scale, (float) maxY / bitmap.getHeight());
            }
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            }
            try (OutputStream out = new FileOutputStream(new File(output.getPath()))) {
                bitmap.compress(Bitmap.CompressFormat.valueOf(format != null ? format : "JPEG"), 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            e.printStackTrace();
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
