/*
 * Binds one chapter's sections as rows of a nested list and opens the right screen when a row is
 * tapped. onBindViewHolder sets visibility in layers, and later steps override earlier ones. First
 * comes a highlight based on the saved "courseId" preference, then the lock state from
 * sectionStatus, then changes for each sectionType: 3 for exams, 2 for homework, and any other
 * value for audio lessons. The click handler shares the last tapped row with other rows through
 * the static CourseCatalogueFragment.view. Tapping a lesson stores its id in both the preference
 * and choiceId before opening the listening screen, then rebinds every row so the selection marker
 * moves.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.learningcenter.activity.GraduationExaminationActivity;
import com.example.xcs_android_med.view.learningcenter.activity.SmallDogListenerActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiDoHomeWorkActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiFinalActivity;
import com.example.xcs_android_med.view.learningcenter.fragment.CourseCatalogueFragment;
import com.example.xcs_android_med.websocket.WebSocketBean;
import com.google.gson.Gson;

/**
 * CourseDetailAdapter creates one of these on each bind of a chapter row, and only when that
 * chapter's section list is non-null.
 */
public class CourseChildDetailAdapter extends RecyclerView.Adapter<CourseChildDetailAdapter.ViewHolder>{

    /**某个课程拥有的章节数据*/
    public SmallDogEntity.DataBean.CourseChapterBoListBean list;
    /**上下文*/
    private Context context;
    /**领取毕业证书*/
    private boolean isHasPass;
    /**总分*/
    private int sumScore;

    /**
     * The chapter bean is kept by reference, so getItemCount and onBindViewHolder read its current
     * section list. isHasPass is unboxed into a primitive field, so passing a null Boolean throws
     * a NullPointerException here.
     */
    public CourseChildDetailAdapter(SmallDogEntity.DataBean.CourseChapterBoListBean list,
                                    Context context, Boolean isHasPass, int sumScore) {
        this.list = list;
        this.context = context;
        this.isHasPass = isHasPass;
        this.sumScore = sumScore;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_course,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the same section list that getItemCount measures, so it always falls in
        // range.
        final SmallDogEntity.DataBean.CourseChapterBoListBean.CourseSectionListBean courseSectionListBean = list.getCourseSectionList().get(position);

        // The preference holds the id of the last lesson tapped through the click handler below,
        // so the matching row gets the selected icon and the others get the unselected one.
        if(SharePreferenceUtil.get(context, "courseId", "").equals(courseSectionListBean.getId())){
            /*电台标记*/
            holder.mChildCourseTitleTv.setTextColor(Color.parseColor("#fffd7503"));
            holder.mIsyesIv.setVisibility(View.VISIBLE);
            holder.mIsnoIv.setVisibility(View.GONE);
        }else {
            /*电台标记*/
            holder.mChildCourseTitleTv.setTextColor(Color.parseColor("#272727"));
            holder.mIsyesIv.setVisibility(View.GONE);
            holder.mIsnoIv.setVisibility(View.VISIBLE);
        }

        // The tag is set in both branches so that a recycled row never keeps the previous
        // section's tag.
        if(courseSectionListBean.getLastTimeLearning()){
            //最后学习的标记
            holder.mTvLastStudy.setVisibility(View.VISIBLE);
        }else{
            holder.mTvLastStudy.setVisibility(View.GONE);
        }

        holder.mChildCourseTitleTv.setText(courseSectionListBean.getSectionName());
        holder.mChildCourseTitleTv.setTextColor(Color.parseColor("#272727"));
        // Hides the divider above the first row only.
        if(position == 0){
            holder.mCourseChildView.setVisibility(View.GONE);
        }

        // sectionStatus 0 means locked: the lock icon shows and the marker icons and score/re-exam
        // texts are hidden. Any other status shows them all and leaves the type branch below to
        // hide whatever does not apply.
        if (courseSectionListBean.getSectionStatus() == 0){
            holder.mIvSuo.setVisibility(View.VISIBLE);
            holder.mIsnoIv.setVisibility(View.GONE);
            holder.mIsyesIv.setVisibility(View.GONE);
            holder.mTvReExam.setVisibility(View.GONE);
            holder.mTvSumScore.setVisibility(View.GONE);
        }else{
            holder.mIvSuo.setVisibility(View.GONE);
            holder.mIsnoIv.setVisibility(View.VISIBLE);
            holder.mIsyesIv.setVisibility(View.VISIBLE);
            holder.mTvReExam.setVisibility(View.VISIBLE);
            holder.mTvSumScore.setVisibility(View.VISIBLE);

            // A null or zero learnedCode counts as not studied and shows the orange label.
            // Otherwise the listen time is shown as text, so a listen time of 12 becomes "12".
            if(courseSectionListBean.getLearnedCode() == null || courseSectionListBean.getLearnedCode() == 0){
                holder.mTvAlreadyStudy.setText("未学习");
                holder.mTvAlreadyStudy.setTextColor(Color.parseColor("#FD9503"));
            }else{
                holder.mTvAlreadyStudy.setText(courseSectionListBean.getListenTime()+"");
            }
        }


        /*类型为课程、考试的分别进行必要的处理，以设定相关元素的隐藏显示*/
        if(courseSectionListBean.getSectionType() == 3){
            //考试
            holder.mIsnoIv.setVisibility(View.GONE);
            holder.mIsyesIv.setVisibility(View.GONE);

            // hasGraduationExam marks an exam that has already been taken. isHasPass then chooses
            // between the certificate link and the retake link, the same split the click handler
            // uses.
            if(courseSectionListBean.getHasGraduationExam()){

                if(isHasPass){
                    //考试成功
                    holder.mTvAlreadyStudy.setText("考试通过，");
                    holder.mTvAlreadyStudy.setTextColor(Color.parseColor("#A1A0A0"));
                    holder.mView.setVisibility(View.GONE);
                    holder.mTvPeople.setVisibility(View.GONE);
                    holder.mTvSumScore.setVisibility(View.GONE);
                    holder.mTvReExam.setText("查看我的毕业证");
                    holder.mTvReExam.setTextColor(Color.parseColor("#fffd9503"));
                }else{
                    //考试失败
                    holder.mTvAlreadyStudy.setTextColor(Color.parseColor("#A1A0A0"));
                    holder.mView.setVisibility(View.GONE);
                    holder.mTvPeople.setVisibility(View.GONE);
                    holder.mTvAlreadyStudy.setText("考试未通过，");
                    holder.mTvSumScore.setVisibility(View.GONE);
                    holder.mTvReExam.setText("重新考试");
                }
            }else{
                //开始考试
                holder.mTvAlreadyStudy.setTextColor(Color.parseColor("#2196F3"));
                holder.mTvAlreadyStudy.setText("开始测试");
                holder.mTvSumScore.setVisibility(View.GONE);
                holder.mTvReExam.setVisibility(View.GONE);
                holder.mView.setVisibility(View.GONE);
                holder.mTvAlreadyStudy.setVisibility(View.VISIBLE);
                holder.mTvPeople.setVisibility(View.GONE);
            }
        }else if(courseSectionListBean.getSectionType() == 2){
            //作业
            holder.mTvSumScore.setVisibility(View.GONE);
            holder.mView.setVisibility(View.GONE);
            holder.mTvAlreadyStudy.setVisibility(View.VISIBLE);
            holder.mTvPeople.setVisibility(View.GONE);
            holder.mIsyesIv.setVisibility(View.GONE);
            holder.mIsnoIv.setVisibility(View.GONE);
            // Finished homework shows the answered label with an orange link to the answer
            // analysis. Unfinished homework shows only the blue start label.
            if(courseSectionListBean.isFinishedExercises()){
                holder.mTvAlreadyStudy.setTextColor(Color.parseColor("#A1A0A0"));
                holder.mTvReExam.setTextColor(Color.parseColor("#fffd9503"));
                holder.mTvAlreadyStudy.setText("已作答，");
                holder.mTvReExam.setText("查看答案解析");
                holder.mTvReExam.setVisibility(View.VISIBLE);
            }else{
                holder.mTvAlreadyStudy.setTextColor(Color.parseColor("#2196F3"));
                holder.mTvAlreadyStudy.setText("开始作答");
                holder.mTvReExam.setVisibility(View.GONE);
            }
        }else{
            //课程
            holder.mTvAlreadyStudy.setText(courseSectionListBean.getMessage());
            holder.mTvPeople.setText(courseSectionListBean.getStudentsNum() + "人学过");
            holder.mTvReExam.setVisibility(View.GONE);
            holder.mTvSumScore.setVisibility(View.GONE);
            holder.mTvPeople.setVisibility(View.VISIBLE);
            holder.mTvAlreadyStudy.setVisibility(View.VISIBLE);

            //课程
            if(choiceId.equals(courseSectionListBean.getId())){
                /*电台标记*/
                holder.mIsyesIv.setVisibility(View.VISIBLE);
                holder.mIsnoIv.setVisibility(View.GONE);
            }else {
                /*电台标记*/
                holder.mIsyesIv.setVisibility(View.GONE);
                holder.mIsnoIv.setVisibility(View.VISIBLE);
            }
            if(courseSectionListBean.getSectionType() == 2 || courseSectionListBean.getSectionType() == 3){
                holder.mIsnoIv.setVisibility(View.GONE);/*作业和考试不展示语音播放图标*/
            }
        }

        // A new listener is attached on every bind and captures the bean bound at that moment, so
        // a recycled row acts on the section it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CourseCatalogueFragment.view is a static reference shared across rows, holding
                // the last tapped row view. Tapping the same row again changes nothing. Tapping
                // another row resets the old row's title colour, swaps the tapped holder's marker
                // icons, and then records the new row.
                if (CourseCatalogueFragment.view == v) {
                } else {
                    if (CourseCatalogueFragment.view != null) {
                        TextView titleTv = CourseCatalogueFragment.view.findViewById(R.id.tv_child_course_title);
                        titleTv.setTextColor(Color.parseColor("#272727"));
                        holder.mIsyesIv.setVisibility(View.GONE);
                        holder.mIsnoIv.setVisibility(View.VISIBLE);
                    }
                    CourseCatalogueFragment.view = v;
                }


                // Locked sections only show a toast. Unlocked ones are routed by the same type
                // codes used in binding.
                if (courseSectionListBean.getSectionStatus() == 0) {
                    Toast.makeText(context,"未解锁",Toast.LENGTH_SHORT).show();
                } else {
                    if (courseSectionListBean.getSectionType() == 2) {
                        // Homework opens the answering screen, keyed only by the section id.
                        Intent intent = new Intent(context, XiaoBaiDoHomeWorkActivity.class);
                        intent.putExtra("sectionId",courseSectionListBean.getId());
                        context.startActivity(intent);
                    } else if (courseSectionListBean.getSectionType() == 3) {
                        // An exam that was taken and passed opens XiaoBaiFinalActivity. One taken
                        // and failed opens GraduationExaminationActivity with retest set to
                        // "retest". One not yet taken opens the same activity with an empty retest
                        // extra.
                        if(courseSectionListBean.getHasGraduationExam()){
                            if(isHasPass){
                                //有毕业证，考试通过了
                                Intent intent = new Intent(context, XiaoBaiFinalActivity.class);
                                intent.putExtra("sectionId",courseSectionListBean.getId());
                                context.startActivity(intent);
                            }else{
                                //重新考试
                                Intent intent = new Intent(context, GraduationExaminationActivity.class);
                                intent.putExtra("sectionId",courseSectionListBean.getId());
                                intent.putExtra("retest","retest");
                                context.startActivity(intent);
                            }
                        }else{
                            //毕业考试
                            Intent intent = new Intent(context, GraduationExaminationActivity.class);
                            intent.putExtra("sectionId",courseSectionListBean.getId());
                            intent.putExtra("retest","");
                            context.startActivity(intent);
                        }
                    } else {
                        // Writing the preference and choiceId before the notifyDataSetChanged call
                        // below makes the rebind move the selected icon onto this row.
                        SharePreferenceUtil.put(context, "courseId", courseSectionListBean.getId());
                        choiceId = courseSectionListBean.getId();
                        Intent intent = new Intent(context, SmallDogListenerActivity.class);
                        intent.putExtra("courseId",courseSectionListBean.getCourseId());
                        intent.putExtra("sectionId",courseSectionListBean.getId());
                        intent.putExtra("chapterId",courseSectionListBean.getChapterId());
                        intent.putExtra("titles",courseSectionListBean.getSectionName());
                        /**从SharePreference获取customerId*/
                        String customerId = (String) SharePreferenceUtil.get(context,"customerId","share_data");
                        // Builds a type 1 WebSocketBean for this customer and section and
                        // serializes it to JSON with Gson.
                        WebSocketBean webSocketBean = new WebSocketBean();
                        webSocketBean.setCustomerId(customerId);
                        webSocketBean.setSectionId(courseSectionListBean.getId());
                        webSocketBean.setType(1);
                        Gson gson = new Gson();
                        String str = gson.toJson(webSocketBean);
                        // The listening screen receives the course, section, chapter, title and a
                        // "type" extra of "2".
                        intent.putExtra("type","2");
                        context.startActivity(intent);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the same section list that binding indexes into.
        return list.getCourseSectionList().size();
    }

    /**
     * Looks up each row view once per inflated item_child_course layout, so that binding only
     * changes text, colour and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private View mCourseChildView;
        private TextView mChildCourseTitleTv;
        private ImageView mIsnoIv;
        private ImageView mIsyesIv;

        private TextView mTvLastStudy;
        private final TextView mTvPeople;
        private final TextView mTvAlreadyStudy;
        private ImageView mIvSuo;
        private TextView mTvSumScore;
        private TextView mTvReExam;
        private View mView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCourseChildView = itemView.findViewById(R.id.view_course_child);
            mChildCourseTitleTv = itemView.findViewById(R.id.tv_child_course_title);

            mIsnoIv = itemView.findViewById(R.id.iv_isno);
            mIsyesIv = itemView.findViewById(R.id.iv_isyes);

            mTvPeople = itemView.findViewById(R.id.tv_people);
            mTvAlreadyStudy = itemView.findViewById(R.id.tv_already_study);
            mTvLastStudy = itemView.findViewById(R.id.tv_last_study);
            mIvSuo = itemView.findViewById(R.id.iv_lock);

            mTvSumScore = itemView.findViewById(R.id.tv_sum_score);
            mTvReExam = itemView.findViewById(R.id.tv_re_exam);
            mView = itemView.findViewById(R.id.view_already);
        }
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int px);
    }

    /**
     * This selection is held in memory only, so a new adapter instance starts with no selected
     * lesson, unlike the "courseId" preference.
     */
    public String choiceId = "";

    /**
     * Reads the "sectionId" string extra from each received intent and logs it under the "main"
     * tag.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String sectionId = intent.getStringExtra("sectionId");
            Log.e("main",sectionId);
        }

    }

}
