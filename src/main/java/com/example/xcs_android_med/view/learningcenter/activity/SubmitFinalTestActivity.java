/*
 * Turns the answered exam questions from the intent into one scored text report in onCreate. For
 * each question it joins the codes of the checked options, compares them with the right code,
 * counts the matches and appends a numbered block. The shared submit-result layout then shows the
 * title, the right/total count and the report, and its certificate button forwards the course id.
 */
package com.example.xcs_android_med.view.learningcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.FinalTestEntity;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;

import java.util.List;

/**
 * The final exam's analysis ("list" of the questions as they were answered, "courseId"): the
 * options chosen, the right answer and its analysis per question, and the way to the final
 * certificate.
 */
public class SubmitFinalTestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_result);
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        String courseId = getIntent().getStringExtra("courseId");
        // The list arrives as a Serializable extra and is cast unchecked to the question bean
        // list; each option's checked flag travels with it and is the only record of what was
        // chosen.
        List<FinalTestEntity.DataBean.FinalExamQuestionsBean> list =
                (List<FinalTestEntity.DataBean.FinalExamQuestionsBean>) getIntent().getSerializableExtra("list");
        StringBuilder result = new StringBuilder();
        int right = 0;
        for (int i = 0; i < list.size(); i++) {
            FinalTestEntity.DataBean.FinalExamQuestionsBean question = list.get(i);
            // Codes of checked options are joined with commas in option order, so codes A and C
            // checked give "A,C"; with nothing checked the string stays empty.
            StringBuilder chosen = new StringBuilder();
            for (FinalTestEntity.DataBean.FinalExamQuestionsBean.AnswerListBean option : question.getAnswerList()) {
                if (option.isChecked()) {
                    chosen.append(chosen.length() == 0 ? "" : ",").append(option.getAnswerCode());
                }
            }
            // This is exact string equality, so an answer counts only if the right code has the
            // same codes, order and separators as the joined string.
            boolean correct = question.getRightAnswerCode().equals(chosen.toString());
            right += correct ? 1 : 0;
            // Each block holds the number, the question, a tick or cross, both answers and the
            // analysis, and ends with a blank line; the later trim drops the last block's trailing
            // newlines.
            result.append(i + 1).append(". ").append(question.getQuestion()).append(correct ? "  ✓" : "  ✗")
                    .append("\n你的答案：").append(chosen)
                    .append("  正确答案：").append(question.getRightAnswerCode())
                    .append("\n解析：").append(question.getAnalysis()).append("\n\n");
        }
        ((TextView) findViewById(R.id.tv_title_differ)).setText("考试解析");
        ((TextView) findViewById(R.id.tv_result_score)).setText("答对" + right + "/" + list.size() + "题");
        ((TextView) findViewById(R.id.tv_result_list)).setText(result.toString().trim());
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_get_certificate).setOnClickListener(v -> startActivity(
                new Intent(this, ReciveReceiveAchievementActivity.class).putExtra("courseId", courseId)));
    }
}
