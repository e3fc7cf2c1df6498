/*
 * Downloads an image with Glide on a new thread, inserts the bitmap into the system gallery and
 * shows a toast with the outcome.
 */
package com.example.xcs_android_med.utils.oldutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Log;

import com.bumptech.glide.Glide;

/**
 * 下载图片并保存到相册
 */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, final String url) {
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            String saved = null;
            try {
                // submit().get() blocks until the bitmap has loaded, which is why this runs on the
                // worker thread.
                Bitmap bitmap = Glide.with(appContext).asBitmap().load(url).submit().get();
                saved = MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap,
                        "IMG_" + System.currentTimeMillis(), null);
            } catch (Exception e) {
                Log.e("DonwloadSaveImg", "failed to save " + url, e);
            }
            // A null result from insertImage or any exception shows the failure text; ToastUtil
            // hands the toast to the main thread.
            ToastUtil.showShort(appContext, saved != null ? "图片已保存到相册" : "图片保存失败");
        }).start();
    }
}
