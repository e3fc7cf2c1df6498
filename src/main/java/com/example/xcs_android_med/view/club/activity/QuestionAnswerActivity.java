/*
 * Two tab labels switch one container between the hot and the new question lists. Each switch
 * builds a new fragment and hands it the plate id from this activity's extra. It then replaces the
 * container's content and recolours the two labels, so a list's scroll position and loaded data
 * are not kept across switches.
 */
package com.example.xcs_android_med.view.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.club.fragment.HotQAFragment;
import com.example.xcs_android_med.view.club.fragment.NewQAFragment;

/**
 * The Q&A plate of the "questionPlateId" extra: the hot and the new questions, one list at a time
 * (both lists share one presenter, which answers the list that was shown last).
 */
public class QuestionAnswerActivity extends AppCompatActivity {
    private TextView tvHot;
    private TextView tvNew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer);
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        tvHot = findViewById(R.id.tv_hot_q_a);
        tvNew = findViewById(R.id.tv_new_q_a);
        tvHot.setOnClickListener(v -> show(new HotQAFragment(), tvHot, tvNew));
        tvNew.setOnClickListener(v -> show(new NewQAFragment(), tvNew, tvHot));
        // The hot list is shown first, with its label highlighted.
        show(new HotQAFragment(), tvHot, tvNew);
    }

    private void show(Fragment list, TextView selected, TextView other) {
        Bundle arguments = new Bundle();
        // The id is read again on every switch; a missing extra is passed on as null.
        arguments.putString("questionPlateId", getIntent().getStringExtra("questionPlateId"));
        list.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(R.id.fr_contanier_q_a, list).commit();
        selected.setTextColor(Color.parseColor("#FD9503"));
        other.setTextColor(Color.parseColor("#333333"));
    }
}
