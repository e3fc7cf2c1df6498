/*
 * Scores handed-in homework from the intent's question list in onCreate. Each question's stored
 * customer answer code is compared with its right code, the matches are counted, and a numbered
 * text block is appended per question. It fills the same submit-result layout as the final-exam
 * analysis, and its certificate button forwards the section id under the key sectionId.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.DoHomeWorkEntity;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

import java.util.List;

/**
 * The homework's result after it was handed in ("list" of the questions with the user's answers,
 * "sectionId"): right or wrong per question with the right answer and its analysis, and the way
 * to the homework certificate.
 */
public class SubmitHomeWorkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_result);
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        String sectionId = getIntent().getStringExtra("sectionId");
        // This is an unchecked cast of the Serializable extra. Each bean carries the user's answer
        // code itself, so nothing is rebuilt from options here.
        List<DoHomeWorkEntity.DataBean.HomeworkListBean> list =
                (List<DoHomeWorkEntity.DataBean.HomeworkListBean>) getIntent().getSerializableExtra("list");
        StringBuilder result = new StringBuilder();
        int right = 0;
        for (int i = 0; i < list.size(); i++) {
            DoHomeWorkEntity.DataBean.HomeworkListBean question = list.get(i);
            // Equality is exact and is called on the right code, so a right code "B" against an
            // answer "B" counts, while "b" or "B " does not.
            boolean correct = question.getRightAnswerCode().equals(question.getCustomerAnswerCode());
            right += correct ? 1 : 0;
            result.append(i + 1).append(". ").append(question.getQuestion()).append(correct ? "  ✓" : "  ✗")
                    .append("\n你的答案：").append(question.getCustomerAnswerCode())
                    .append("  正确答案：").append(question.getRightAnswerCode())
                    .append("\n解析：").append(question.getAnalysis()).append("\n\n");
        }
        ((TextView) findViewById(R.id.tv_title_differ)).setText("作业结果");
        ((TextView) findViewById(R.id.tv_result_score)).setText("答对" + right + "/" + list.size() + "题");
        ((TextView) findViewById(R.id.tv_result_list)).setText(result.toString().trim());
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        // Only sectionId goes to the certificate screen here, where the final-exam result sends
        // courseId instead.
        findViewById(R.id.tv_get_certificate).setOnClickListener(v -> startActivity(
                new Intent(this, ReciveReceiveAchievementActivity.class).putExtra("sectionId", sectionId)));
    }
}
