/*
 * Banner image loader that passes each path and target ImageView to Glide, tied to the given
 * context.
 */
package com.example.xcs_android_med.view.learningcenter.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlidApplication extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
