/*
 * Lists the sections of one chapter in a RecyclerView. Both how a row looks and what a tap opens
 * depend on the chapter type fixed at construction and on each section's unlock, study, exam and
 * exercise flags. setList must supply the data before the list is shown, because getItemCount and
 * onBindViewHolder read it directly. The Context stored when rows are created is used later by
 * binding, to load icons, and by the tap handler, to start activities. Tapping a locked row shows
 * a toast, and an unlocked row starts an activity chosen by chapter type, always passing the
 * section's sectionId.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.ToastUtils;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonEntity;
import com.example.xcs_android_med.view.learningcenter.activity.GraduationExaminationActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiDoHomeWorkActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiFinalActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiLessonDetailActivity;

import java.util.List;

public class XiaoBaiSectionListAdapter extends RecyclerView.Adapter<XiaoBaiSectionListAdapter.ViewHolder> {
    /**
     * Null until setList is called; the adapter reads it without a null check.
     */
    private List<XiaoBaiLessonEntity.DataBean.MenuBean.SectionListBean> list;

    private Context context;
    //1:普通课，2：习题课 3：毕业考试课 4:小白普通课
    private int chapterType;
    private boolean hasGraduationExam;
    /**
     * Person-count icons for locked and unlocked rows, reloaded from the stored context on every
     * bind.
     */
    private Drawable drawableN;
    private Drawable drawableY;

    /**
     * The type picks both the row layout branch and the click target; type 4 is drawn like type 1
     * in the binding code and opens the same lesson activity.
     */
    public XiaoBaiSectionListAdapter(int chapterType) {
        this.chapterType = chapterType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder and the click handler need a Context, and
        // RecyclerView always creates a holder before binding it.
        this.context = parent.getContext();

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section_list, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Replaces the reference, then redraws every row.
     */
    public void setList(List<XiaoBaiLessonEntity.DataBean.MenuBean.SectionListBean> list) {

        this.list = list;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Declared final so the click listener below can capture this row's entity.
        final XiaoBaiLessonEntity.DataBean.MenuBean.SectionListBean xiaoBaiSectionListEntity = list.get(position);

        holder.tvSectionTitle.setText(xiaoBaiSectionListEntity.getSectionName());

        drawableN = context.getResources().getDrawable(R.mipmap.ren_no);
        drawableY = context.getResources().getDrawable(R.mipmap.bring_ren);

        // Hides the connector view on the last row only; with 5 sections, position 4 hides it and
        // positions 0 to 3 show it.
        if (position == list.size() - 1) {

            holder.viewDog.setVisibility(View.GONE);
        } else {
            holder.viewDog.setVisibility(View.VISIBLE);
        }

        //0:未学习   1：已学习   2：学习不完整
        if (xiaoBaiSectionListEntity.getIsStudyCode() == 0) {

            // Status code 0 gets the orange highlight; every other code gets grey. Both branches
            // set the color because recycled rows keep the previous one.
            holder.tvState.setText(xiaoBaiSectionListEntity.getIsStudyMsg());
            holder.tvState.setTextColor(Color.parseColor("#FD9503"));

        } else {

            holder.tvState.setTextColor(Color.parseColor("#FFC7C7C7"));
            holder.tvState.setText(xiaoBaiSectionListEntity.getIsStudyMsg());
        }

        holder.tvRen.setText(xiaoBaiSectionListEntity.getStudyNum());

        //0：未解锁  1：已解锁
        if (xiaoBaiSectionListEntity.getIsUnlock() == 0) {

            // A locked row hides the status, exam and score views, greys the title and shows the
            // lock icon.
            holder.tvState.setVisibility(View.GONE);

            holder.ivLockDog.setVisibility(View.VISIBLE);

            holder.tvReExam.setVisibility(View.GONE);
            holder.tvSumScore.setVisibility(View.GONE);
            holder.tvSectionTitle.setTextColor(Color.parseColor("#FFB3B3B3"));
            holder.tvRen.setCompoundDrawablesWithIntrinsicBounds(drawableN,null,null,null);

            //章节类别字段(1:普通课，2：习题课 3：毕业考试课)
            if (chapterType == 3 || chapterType == 2) {

                // Exercise and graduation chapters also hide the person count while locked.
                holder.tvRen.setVisibility(View.GONE);
            }

        } else {

            // Only unlocked rows get the dark title color, overwriting the grey a recycled locked
            // row may carry.
            holder.tvSectionTitle.setTextColor(Color.parseColor("#FF3D3D3D"));

            // Graduation chapters use tvReExam in place of the count and status. Its text comes
            // from whether an exam record exists and whether it was passed.
            if (chapterType == 3) {

                holder.tvRen.setVisibility(View.GONE);

                holder.tvState.setVisibility(View.GONE);
                holder.tvReExam.setVisibility(View.VISIBLE);

                if (xiaoBaiSectionListEntity.isHasGraduationExam()) {

                    if (xiaoBaiSectionListEntity.isHasPass()) {

                        // Html.fromHtml turns the font tag into a colored span, so only the
                        // trailing link phrase is orange.
                        holder.tvReExam.setText(Html.fromHtml("考试通过, <font color='#FD9503'>" + "查看我的毕业证" + "</font>"));
                        holder.tvSumScore.setVisibility(View.GONE);
                        holder.tvRen.setVisibility(View.GONE);

                    } else if (!xiaoBaiSectionListEntity.isHasPass()) {

                        holder.tvReExam.setText(Html.fromHtml("考试未通过, <font color='#2196F3'>" + "重新考试" + "</font>"));
                        holder.tvSumScore.setVisibility(View.GONE);
                    }
                } else {

                    // With no exam record the row offers a plain start-exam label in blue.
                    holder.tvSumScore.setVisibility(View.GONE);
                    holder.tvReExam.setText("开始考试");
                    holder.tvReExam.setTextColor(Color.parseColor("#2196F3"));
                }

            } else if (chapterType == 2) {

                // Exercise chapters reuse tvRen as an answer-status label with no icon, so its
                // text replaces the count.
                holder.tvRen.setVisibility(View.VISIBLE);
                holder.tvRen.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);

                if (xiaoBaiSectionListEntity.getFinishedExercises()) {

                    holder.tvRen.setTextSize(12);
                    holder.tvRen.setText(Html.fromHtml("已作答, <font color='#FD9503'>" + "查看答案解析" + "</font>"));

                } else {

                    holder.tvRen.setText("开始答题");
                    holder.tvRen.setTextColor(Color.parseColor("#2196F3"));
                }

                holder.tvState.setVisibility(View.GONE);
                holder.tvSumScore.setVisibility(View.GONE);
                holder.tvReExam.setVisibility(View.GONE);

            } else {

                // Lesson chapters (types 1 and 4, and any other value) show the count and status
                // and hide the exam views.
                holder.tvRen.setVisibility(View.VISIBLE);
                holder.tvState.setVisibility(View.VISIBLE);
                holder.tvSumScore.setVisibility(View.GONE);
                holder.tvReExam.setVisibility(View.GONE);
            }

            // Each unlocked branch ends here, so the lock icon is hidden for every unlocked row
            // whatever the type.
            holder.ivLockDog.setVisibility(View.GONE);
        }

        // Rebound on every bind so the handler uses this row's entity, not a recycled row's.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (xiaoBaiSectionListEntity.getIsUnlock() == 0) {

                    // The toast is shown first, then its text is written into ToastUtils.tv_toast.
                    ToastUtils.toastShow(context);
                    ToastUtils.tv_toast.setText("未解锁");

                } else {

                    if (chapterType == 3) {

                        if (xiaoBaiSectionListEntity.isHasGraduationExam()) {//是否有毕业考试

                            if (xiaoBaiSectionListEntity.isHasPass()) {//是否通过毕业考试

                                // A passed exam opens the final screen; the section count goes as
                                // a string, so 6 sections send "6".
                                Intent intent = new Intent(context, XiaoBaiFinalActivity.class);
                                intent.putExtra("sectionId", xiaoBaiSectionListEntity.getSectionId());
                                intent.putExtra("length", "" + list.size());
                                context.startActivity(intent);


                            } else {

                                // A failed exam opens the exam screen with the "retest" marker and
                                // the section count.
                                Intent intent = new Intent(context, GraduationExaminationActivity.class);
                                intent.putExtra("sectionId", xiaoBaiSectionListEntity.getSectionId());
                                intent.putExtra("retest", "retest");
                                intent.putExtra("length", "" + list.size());
                                context.startActivity(intent);
                            }
                        } else {

                            // With no exam record the same screen opens with an empty retest
                            // marker and no length extra.
                            Intent intent = new Intent(context, GraduationExaminationActivity.class);
                            intent.putExtra("sectionId", xiaoBaiSectionListEntity.getSectionId());
                            intent.putExtra("retest", "");
                            context.startActivity(intent);
                        }

                    } else if (chapterType == 1 || chapterType == 4)                                                                           {

                        // Lesson sections open the detail screen with the section's course,
                        // section and chapter ids plus fixed literal extras.
                        Intent intent = new Intent(context, XiaoBaiLessonDetailActivity.class);
                        intent.putExtra("courseId", xiaoBaiSectionListEntity.getCourseId());
                        intent.putExtra("sectionId", xiaoBaiSectionListEntity.getSectionId());
                        intent.putExtra("customerId", "100000000000000001");
                        intent.putExtra("chapterId", xiaoBaiSectionListEntity.getChapterId());
                        intent.putExtra("listenTime", "222");
                        intent.putExtra("readTime", "99");
                        intent.putExtra("type","2");

                        // The entity is marked as studied before the launch, so rebinding draws
                        // the row grey with the new message without reloading data;
                        // notifyDataSetChanged rebinds all rows.
                        xiaoBaiSectionListEntity.setIsStudyCode(1);
                        xiaoBaiSectionListEntity.setIsStudyMsg("已学习");
                        notifyDataSetChanged();

                        context.startActivity(intent);


                    } else if (chapterType == 2) {

                        // Exercise sections open the homework screen with only the sectionId.
                        Intent intent = new Intent(context, XiaoBaiDoHomeWorkActivity.class);
                        intent.putExtra("sectionId", xiaoBaiSectionListEntity.getSectionId());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if setList has not been called yet.
        return list.size();
    }

    /**
     * Caches the row's child views once per inflated row; the fields are final because each holder
     * keeps one row for life.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvSectionTitle;
        private final TextView tvRen;
        private final TextView tvSumScore;
        private final TextView tvReExam;
        private final TextView tvState;
        private final ImageView ivLockDog;
        private final View viewDog;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvSectionTitle = itemView.findViewById(R.id.tv_section_title);
            tvRen = itemView.findViewById(R.id.tv_ren);
            tvSumScore = itemView.findViewById(R.id.tv_sum_score);
            tvReExam = itemView.findViewById(R.id.tv_re_exam);
            tvState = itemView.findViewById(R.id.tv_state);
            ivLockDog = itemView.findViewById(R.id.lock_dog);
            viewDog = itemView.findViewById(R.id.view_dog);
        }
    }

}
