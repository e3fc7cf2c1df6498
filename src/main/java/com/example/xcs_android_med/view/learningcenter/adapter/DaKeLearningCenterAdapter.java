/*
 * Lists the learner's courses on the study home screen. Each row shows the name, type, last
 * section studied and a cover loaded with Glide, plus a status badge chosen by typeCode. Tapping a
 * course whose typeCode is not 0 opens LessonDetailActivity with the course id, cover and name. A
 * course with typeCode 0 shows a "待开课" toast instead.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.StudyHomeEntity;
import com.example.xcs_android_med.utils.oldutils.RoundImageView;
import com.example.xcs_android_med.view.learningcenter.activity.LessonDetailActivity;

import java.util.ArrayList;

public class DaKeLearningCenterAdapter extends RecyclerView.Adapter<DaKeLearningCenterAdapter.ViewHolder> {

    private ArrayList<StudyHomeEntity.DataBean> list;
    private Context context;

    /**
     * getItemCount calls list.size() without a null check, so the list passed here must not be
     * null.
     */
    public DaKeLearningCenterAdapter(ArrayList<StudyHomeEntity.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_study,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if(list !=null && list.size()!=0){
            final StudyHomeEntity.DataBean dataBean = list.get(position);
            holder.mClassNameTv.setText(dataBean.getCourseName());
            holder.mClassDescrableTv.setText(dataBean.getCourseType());

            // A null section name clears the text, so a recycled row does not keep another
            // course's progress line.
            if(dataBean.getSectionName() != null){
                holder.tv_current.setText("上次学到："+dataBean.getSectionName());
            }else{
                holder.tv_current.setText("");
            }

            // Glide ties the cover load to the adapter's context.
            Glide.with(context).load(dataBean.getCoverImage()).into(holder.mStudyIv);
            // Every branch sets both badges, so a recycled row never keeps a stale one. A typeCode
            // of 3 shows the learning badge, 0 shows the waiting badge, and any other value hides
            // both.
            if(dataBean.getTypeCode() == 3){
                //学习中
                holder.mStudyStateNoTv.setVisibility(View.GONE);
                holder.mStudyStateYesTv.setVisibility(View.VISIBLE);
            }else if(dataBean.getTypeCode() == 0){
                //待学习
                holder.mStudyStateNoTv.setVisibility(View.VISIBLE);
                holder.mStudyStateYesTv.setVisibility(View.GONE);
            }else{
                //已经学完
                holder.mStudyStateNoTv.setVisibility(View.GONE);
                holder.mStudyStateYesTv.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same typeCode 0 test as the badge above, so the courses marked as
                    // waiting are the ones that only show a toast.
                    if(dataBean.getTypeCode() == 0){
                        //待开课
                        Toast.makeText(context,"待开课",Toast.LENGTH_SHORT).show();
                    }else{
                        // Passes the course id, cover image and course name. The name is sent
                        // under both "NameNew" and "Summary".
                        Intent intent = new Intent(context, LessonDetailActivity.class);
                        intent.putExtra("courseId",dataBean.getCourseId());
                        intent.putExtra("imageSmall",dataBean.getCoverImage());
                        intent.putExtra("NameNew",dataBean.getCourseName());
                        intent.putExtra("Summary",dataBean.getCourseName());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each row view once per inflated item_study layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mClassNameTv;
        private RoundImageView mStudyIv;
        private TextView mClassDescrableTv;
        private TextView mStudyStateYesTv;
        private TextView tv_current;
        private TextView mStudyStateNoTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mStudyIv = itemView.findViewById(R.id.iv_study);
            mClassNameTv = itemView.findViewById(R.id.tv_class_name);
            mClassDescrableTv = itemView.findViewById(R.id.tv_class_descrable);
            mStudyStateYesTv = itemView.findViewById(R.id.tv_study_state_yes);
            mStudyStateNoTv = itemView.findViewById(R.id.tv_study_state_no);
            tv_current = itemView.findViewById(R.id.tv_current);
        }

    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(DaKeLearningCenterAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener{
        void onItemClick(int px, String loggingStatus);
    }
}
