/*
 * Shows a list of image URLs full screen in a ViewPager with a "current/total" counter. The list
 * and the starting index come from the "url" and "position" Intent extras, and MyViewagerTuAdapter
 * supplies the pages. The counter is set for the start page and updated on each page change, and
 * the back area closes the screen.
 */
package com.example.xcs_android_med.view.club.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.view.club.adapter.newclubadapter.MyViewagerTuAdapter;

import java.util.ArrayList;

public class ClickActivity extends AppCompatActivity {
    private RelativeLayout rl_back;
    private TextView tv_page_num;
    private ViewPager viewpager_tu;
    private ArrayList<String> url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click);

        initView();
    }

    private void initView() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(ClickActivity.this, true);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This viewer uses a black status bar, unlike the white one on the other club screens.
        window.setStatusBarColor(getResources().getColor(R.color.app_color_black));
        Intent intent = getIntent();
        // The "url" extra must be present, since url.size() is read below and in the page
        // listener.
        url = intent.getStringArrayListExtra("url");
        int tuposition1 = intent.getIntExtra("position",0);
        tv_page_num = findViewById(R.id.tv_page_num);
        viewpager_tu = findViewById(R.id.viewpager_tu);
        rl_back = findViewById(R.id.rl_back);
        // Pages are 0-based, so position 2 of 5 images shows "3/5"; a missing "position" extra
        // starts at the first image.
        tv_page_num.setText((tuposition1 + 1)  + "/" + url.size());
        final MyViewagerTuAdapter myViewagerTuAdapter1= new MyViewagerTuAdapter(this, url);
        viewpager_tu.setAdapter(myViewagerTuAdapter1);
        viewpager_tu.setCurrentItem(tuposition1);

        rl_back.setOnClickListener(view -> {
            finish();
        });
        // setOnPageChangeListener keeps a single listener, which replaces any one set earlier.
        viewpager_tu.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same 1-based formula as the initial counter, so the label stays consistent while
                // swiping.
                tv_page_num.setText((position+1)  + "/" + url.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
