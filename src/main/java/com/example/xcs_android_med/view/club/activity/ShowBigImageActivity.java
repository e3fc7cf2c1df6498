/*
 * Full-screen image viewer: Glide loads the "url" extra into the image view, and a click on that
 * view closes the activity.
 */
package com.example.xcs_android_med.view.club.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;

/**
 * Shows the image given by the "url" extra full screen; a tap anywhere closes it.
 */
public class ShowBigImageActivity extends AppCompatActivity {
    private ImageView mIvBigImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        String url = getIntent().getStringExtra("url");
        mIvBigImage = findViewById(R.id.iv_big_image);
        // Glide loads asynchronously and ties the request to this activity's lifecycle, so the
        // request is dropped if the screen closes first.
        Glide.with(this).load(url).into(mIvBigImage);
        mIvBigImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
