/*
 * Static course-arrangement screen. It gives the window a light status bar drawn on a solid white
 * background, sets the shared title view to this screen's name and makes the back row close the
 * activity.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

public class ArrangeActivity extends AppCompatActivity {
    private TextView topTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arrange);
        initView();
    }

    private void initView() {
        //状态栏
        SetStausColorUtils.setAndroidNativeLightStatusBar(this,true);
        // The flag changes below must follow the light-status-bar call, so the white bar is drawn
        // behind the dark status icons it sets.
        Window window = getWindow();
// 取消设置透明状态栏，使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// 设置状态栏颜色
        window.setStatusBarColor(getResources().getColor(R.color.white));

        RelativeLayout tv_back_choice = findViewById(R.id.rl_back);
        // tv_title_differ is a title view shared across screens; each activity writes its own text
        // into it.
        topTitle = findViewById(R.id.tv_title_differ);
        topTitle.setText("课程安排");

        //返回
        tv_back_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing pops this screen and returns to whichever activity started it.
                finish();
            }
        });
    }
}
