/*
 * Shows a static about screen: it inflates the layout, turns the status bar white with dark icons,
 * puts the about title (关于我们) in the shared title bar and closes the activity when the back area
 * is tapped.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

public class AboutOursActivity extends AppCompatActivity {

    private TextView topTitle;
    private RelativeLayout rl_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_ours);
        //设置白色状态栏，黑色字体
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        // Translucent status has to be cleared and system-bar background drawing enabled,
        // otherwise setStatusBarColor has no visible effect and the white bar would not appear.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.white));
        topTitle = findViewById(R.id.tv_title_differ);
        topTitle.setText("关于我们");
        rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing pops this screen and returns to the one that started it.
                finish();
            }
        });
    }
}
