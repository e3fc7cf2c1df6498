/*
 * Renders course chapters as rows, each with a title, a lock or arrow icon, and a nested section
 * list that can expand. setList supplies the chapters and redraws every row. onCreateViewHolder
 * stores the parent's Context, which the click handlers use to start activities and to build
 * nested layout managers. Taps on unlocked chapters are routed by chapter type: type 1 toggles an
 * inline section list, type 2 opens a homework screen, and any other type opens one of two exam
 * screens depending on a flag. Taps on locked chapters only show a toast.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.learningcenter.activity.GraduationExaminationActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiDoHomeWorkActivity;
import com.example.xcs_android_med.view.learningcenter.activity.XiaoBaiFinalActivity;

import java.util.ArrayList;

public class SmallDogBookAdapter extends RecyclerView.Adapter<SmallDogBookAdapter.ViewHolder> {
    /**
     * Null until setList is called, and getItemCount reads its size directly, so setList is
     * expected before the RecyclerView first queries the adapter.
     */
    private ArrayList<SmallDogEntity.DataBean.CourseChapterBoListBean> list;
    /**
     * Taken from the parent in onCreateViewHolder, so it has no value until the first row is
     * created; click listeners and nested layout managers depend on it.
     */
    private Context context;

    public SmallDogBookAdapter() {

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference and redraws every row, with no per-item change
     * notifications.
     */
    public void setList(ArrayList<SmallDogEntity.DataBean.CourseChapterBoListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    private int choiceId = -1;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SmallDogEntity.DataBean.CourseChapterBoListBean courseChapterBoListBean = list.get(position);
        holder.mTvCourseTitle.setText(courseChapterBoListBean.getChapterName());
        switch (courseChapterBoListBean.getChapterType()) {
            case 1:
            case 2:
            case 3:
                break;
        }
        // Each bind starts collapsed, because a recycled holder may still show an expanded child
        // list from an earlier row.
        holder.mRvChildCourse.setVisibility(View.GONE);
        // Unlocked rows hide the lock and show the forward arrow; locked rows below show only the
        // lock.
        if (courseChapterBoListBean.getUnlock()) {
            holder.mIvSuo.setVisibility(View.GONE);
            holder.mIvUp.setVisibility(View.GONE);
            holder.mIvTo.setVisibility(View.VISIBLE);
            // The listener captures this bind's position and bean, and a rebind replaces it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    choiceId = position;
                    if (courseChapterBoListBean.getChapterType() == 1) {
                        // isChoice records whether this chapter's section list is open; a tap
                        // flips it and swaps the icons so that the up icon means expanded and the
                        // forward icon means collapsed.
                        if (courseChapterBoListBean.isChoice()) {
                            holder.mRvChildCourse.setVisibility(View.GONE);
                            holder.mIvTo.setVisibility(View.VISIBLE);
                            holder.mIvUp.setVisibility(View.GONE);
                            courseChapterBoListBean.setChoice(false);
                        } else {
                            holder.mRvChildCourse.setVisibility(View.VISIBLE);
                            holder.mIvTo.setVisibility(View.GONE);
                            holder.mIvUp.setVisibility(View.VISIBLE);
                            courseChapterBoListBean.setChoice(true);

                        }
                        // A new child adapter is built from getCourseSectionList on every tap,
                        // whether the tap expands or collapses the row.
                        DogCourseChildDetailAdapter dogCourseChildDetailAdapter = new DogCourseChildDetailAdapter();
                        holder.mRvChildCourse.setLayoutManager(new LinearLayoutManager(context));
                        dogCourseChildDetailAdapter.setListBeans(courseChapterBoListBean.getCourseSectionList());
                        holder.mRvChildCourse.setAdapter(dogCourseChildDetailAdapter);
                        dogCourseChildDetailAdapter.notifyDataSetChanged();
                    } else if (courseChapterBoListBean.getChapterType() == 2) {
                        // Type 2 chapters open the homework screen, passing the chapter id as
                        // "sectionId".
                        Intent intent = new Intent(context, XiaoBaiDoHomeWorkActivity.class);
                        intent.putExtra("sectionId", courseChapterBoListBean.getId());
                        context.startActivity(intent);

                    } else {
                        // getHasGraduationExam picks the screen: true opens XiaoBaiFinalActivity
                        // and also passes the chapter count as a string (for five chapters, "5");
                        // false opens GraduationExaminationActivity with only the id.
                        if (courseChapterBoListBean.getHasGraduationExam()) {
                            Intent intent = new Intent(context, XiaoBaiFinalActivity.class);
                            intent.putExtra("sectionId", courseChapterBoListBean.getId());
                            intent.putExtra("length", "" + list.size());
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, GraduationExaminationActivity.class);
                            intent.putExtra("sectionId", courseChapterBoListBean.getId());
                            context.startActivity(intent);

                        }
                    }
                }
            });
            // Resets the expanded flag on each bind so it matches the collapsed view set above.
            courseChapterBoListBean.setChoice(false);
        } else {
            // Locked rows still get a listener so a tap shows a short toast, rather than keeping
            // an unlocked row's listener left on a recycled holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showShort(context, "暂未解锁");
                }
            });
            holder.mIvSuo.setVisibility(View.VISIBLE);
            holder.mIvUp.setVisibility(View.GONE);
            holder.mIvTo.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflation, so binding does no repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvCourseTitle;
        private TextView mTvMusicTime;

        private ImageView mIvSuo;
        private ImageView mIvUp;
        private ImageView mIvTo;
        private View mViewCourse;
        private RecyclerView mRvChildCourse;


        public ViewHolder(View view) {
            super(view);
            mViewCourse = view.findViewById(R.id.view_course);
            mTvCourseTitle = view.findViewById(R.id.tv_course_title);
            mIvTo = view.findViewById(R.id.iv_to);
            mIvUp = view.findViewById(R.id.iv_up);
            mIvSuo = view.findViewById(R.id.iv_suo);
            mRvChildCourse = view.findViewById(R.id.rv_child_course);


        }
    }
}
