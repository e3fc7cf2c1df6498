/*
 * Lists the sections of a course chapter, showing each title, its learned state or listen time,
 * how many students took it, a last-learned marker and a checked or unchecked icon. setListBeans
 * has to run before layout, because getItemCount reads listBeans directly. A tap stops, resets and
 * clears the static mediaPlayer held by SmallDogListenerActivity. It then marks the section
 * checked, records its position in choiceId, redraws the list and opens SmallDogListenerActivity
 * with the section's ids, times and title. MyBroadcastReceiver only logs the sectionId extra it
 * receives.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.view.learningcenter.activity.SmallDogListenerActivity;

import java.util.List;

/**
 * @ Description:小课堂课程详情子目的适配器
 */
public class DogCourseChildDetailAdapter extends RecyclerView.Adapter<DogCourseChildDetailAdapter.ViewHolder> {
    private List<SmallDogEntity.DataBean.CourseChapterBoListBean.CourseSectionListBean> listBeans;
    private Context context;
    private onItemClickListener onItemClickListener;
    /**
     * -1 until a row is tapped, and after that the adapter position of the tapped row.
     */
    public int choiceId = -1;

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setListBeans(List<SmallDogEntity.DataBean.CourseChapterBoListBean.CourseSectionListBean> listBeans) {
        this.listBeans = listBeans;
        notifyDataSetChanged();
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(DogCourseChildDetailAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept from the parent so the click listener can start the activity.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_child_course, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final SmallDogEntity.DataBean.CourseChapterBoListBean.CourseSectionListBean sectionListBean = listBeans.get(i);
        // The "last study" label shows only for the section flagged as learned last.
        if (sectionListBean.getLastTimeLearning()) {
            viewHolder.mTvLastStudy.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvLastStudy.setVisibility(View.GONE);
        }
        if (sectionListBean != null) {
            // A learnedCode of 0 shows the "not learned" text in orange; any other code shows the
            // listen time as plain text, so 90 becomes "90".
            if (sectionListBean.getLearnedCode() == 0) {
                viewHolder.mTvAlreadyStudy.setText("未学习");
                viewHolder.mTvAlreadyStudy.setTextColor(Color.parseColor("#FD9503"));
            } else {
                viewHolder.mTvAlreadyStudy.setText("" + sectionListBean.getListenTime());
            }
            // The student count is followed by a "people learned" suffix, for example 35 becomes
            // "35人学过".
            viewHolder.mTvPeople.setText(sectionListBean.getStudentsNum() + "人学过");
            viewHolder.mChildCourseTitleTv.setText(sectionListBean.getSectionName());
            viewHolder.mChildCourseTitleTv.setTextColor(Color.parseColor("#272727"));
            // The first row hides the view_course_child divider.
            if (i == 0) {
                viewHolder.mCourseChildView.setVisibility(View.GONE);
            }
        }
        // The checked flag decides the title colour and which of the two icons shows, so the
        // colour set a few lines above is overwritten here either way.
        if (sectionListBean.isChecked()) {
            viewHolder.mChildCourseTitleTv.setTextColor(Color.parseColor("#fffd7503"));
            viewHolder.mIsyesIv.setVisibility(View.VISIBLE);
            viewHolder.mIsnoIv.setVisibility(View.GONE);
        } else {
            viewHolder.mChildCourseTitleTv.setTextColor(Color.parseColor("#272727"));
            viewHolder.mIsyesIv.setVisibility(View.GONE);
            viewHolder.mIsnoIv.setVisibility(View.VISIBLE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared player is released before another section opens, so the previous
                // audio stops.
                if (SmallDogListenerActivity.mediaPlayer != null) {
                    SmallDogListenerActivity.mediaPlayer.stop();
                    SmallDogListenerActivity.mediaPlayer.reset();
                    SmallDogListenerActivity.mediaPlayer = null;
                }
                choiceId = i;
                // Only the tapped bean gets flagged; the flags on other beans are left as they
                // are.
                sectionListBean.setChecked(true);
                Intent intent = new Intent(context, SmallDogListenerActivity.class);
                // Redrawing makes the new checked state visible before the activity starts.
                notifyDataSetChanged();
                intent.putExtra("courseId", sectionListBean.getCourseId());
                intent.putExtra("sectionId", sectionListBean.getId());
                intent.putExtra("chapterId", sectionListBean.getChapterId());
                // Both times are sent as strings, and the read time goes under the key "redaTime"
                // exactly as written.
                intent.putExtra("listenerTime", sectionListBean.getListenTime() + "");
                intent.putExtra("redaTime", sectionListBean.getReadTime() + "");
                intent.putExtra("titles", sectionListBean.getSectionName());
                context.startActivity(intent);
            }
        });
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        //        当Receiver被调用时这个方法将被调用

        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs the sectionId string extra under the tag "main".
            Log.e("main", intent.getStringExtra("sectionId"));
        }
    }

    @Override
    public int getItemCount() {
        // Needs setListBeans to have run first.
        return listBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mChildCourseTitleTv;
        private ImageView mIsnoIv;
        private ImageView mIsyesIv;
        private View mCourseChildView;
        private TextView mTvAlreadyStudy;
        private View mViewAlready;
        private TextView mTvPeople;
        private TextView mTvLastStudy;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCourseChildView = (View) itemView.findViewById(R.id.view_course_child);
            mChildCourseTitleTv = (TextView) itemView.findViewById(R.id.tv_child_course_title);
            mIsnoIv = (ImageView) itemView.findViewById(R.id.iv_isno);
            mIsyesIv = (ImageView) itemView.findViewById(R.id.iv_isyes);
            mTvAlreadyStudy = (TextView) itemView.findViewById(R.id.tv_already_study);
            mViewAlready = (View) itemView.findViewById(R.id.view_already);
            mTvPeople = (TextView) itemView.findViewById(R.id.tv_people);
            mTvLastStudy = (TextView) itemView.findViewById(R.id.tv_last_study);
        }
    }
}
