package com.example.xcs_android_med.utils.oldutils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class BitmapUtils {
    private static final String TAG = "BitmapUtils";

    // Writes the bitmap to <app pictures dir>/<name>.jpg (.png when it has alpha) and adds it to
    // the media store.
    public void saveBitmap(String name, Bitmap bitmap, Activity activity) {
        if (bitmap == null || activity == null || bitmap.isRecycled()) {
            return;
        }
        boolean png = bitmap.hasAlpha();
        Bitmap.CompressFormat format = png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        String mimeType = png ? "image/png" : "image/jpeg";
        String fileName = name + (png ? ".png" : ".jpg");

        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e(TAG, "Cannot create " + dir);
            return;
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "Cannot write " + file, e);
            return;
        }

        try {
            addToMediaStore(activity, file, fileName, mimeType, bitmap, format);
        } catch (RuntimeException e) {
            Log.e(TAG, "Cannot add " + file + " to the media store", e);
        }
    }

    private void addToMediaStore(Activity activity, File file, String fileName, String mimeType,
                                 Bitmap bitmap, Bitmap.CompressFormat format) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The media store does not index app-specific directories from Android 10 on, so a
            // copy goes into the shared Pictures collection.
            ContentResolver resolver = activity.getContentResolver();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) {
                    throw new IOException("Cannot open " + uri);
                }
                bitmap.compress(format, 100, out);
            } catch (IOException e) {
                Log.e(TAG, "Cannot write " + uri, e);
                resolver.delete(uri, null, null);
                return;
            }
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        } else {
            MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()},
                    new String[]{mimeType}, null);
        }
    }
}
