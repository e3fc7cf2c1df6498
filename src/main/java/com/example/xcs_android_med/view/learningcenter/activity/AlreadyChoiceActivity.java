/*
 * Screen shown after courses are chosen; tapping the confirm button fills the container
 * fr_contanier_m with a new AllLearningCenterFragment.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.learningcenter.fragment.AllLearningCenterFragment;

public class AlreadyChoiceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_already_choice);
        initView();
    }

    private void initView() {
        TextView tv_sure_choice = findViewById(R.id.tv_sure_choice);

        //选课完成，添加fragment
        tv_sure_choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a fresh fragment that replaces whatever the container holds. The
                // transaction is not added to the back stack, so pressing back leaves the activity
                // rather than undoing the swap.
                getSupportFragmentManager().beginTransaction().replace(R.id.fr_contanier_m,new AllLearningCenterFragment()).commit();
            }
        });
    }
}
