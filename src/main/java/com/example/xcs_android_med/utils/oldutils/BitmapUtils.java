/*
 * Writes a bitmap as a full-quality JPEG into the app's external pictures folder, then registers
 * that file with the system media store so it appears in the gallery; a failed write is only
 * logged.
 */
package com.example.xcs_android_med.utils.oldutils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * 保存为应用图片目录下的 name.jpg，并加入相册
     */
    public void saveBitmap(String name, Bitmap bitmap, Activity activity) {
        // Saving again under the same name overwrites the earlier file.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The gallery entry is titled with name and has no description.
            MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (IOException e) {
            Log.e("BitmapUtils", "failed to save " + file, e);
        }
    }
}
