/*
 * Shows today's sections of one course as a list of titles, and a tap on a row opens
 * SmallDogListenerActivity for that section. setList has to be called before the RecyclerView lays
 * out, because getItemCount reads the list directly. On a tap, the id stored under the "pos"
 * preference key is compared with the tapped section's id. If they differ, the new id is stored
 * and the name "SmallDogListenerActivity" is passed to DestroyActivityUtil.destoryActivity before
 * the listener screen is started with courseId, sectionId and titles extras.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.TodayLessonEntity;
import com.example.xcs_android_med.utils.oldutils.DestroyActivityUtil;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.learningcenter.activity.SmallDogListenerActivity;

import java.util.ArrayList;

/**
 * @ Description:大课堂 今日课程 课的适配器
 */
public class DaKeTodayLessonAdapter extends RecyclerView.Adapter<DaKeTodayLessonAdapter.ViewHolder> {
    /**
     * Stays null until setList runs; getItemCount and every bind dereference it.
     */
    private ArrayList<TodayLessonEntity.DataBean.SectionListBean> list;
    private Context context;
    /**
     * Set once in the constructor and sent to the listener screen as a string, so 12 becomes "12".
     */
    private Long courseId;

    public DaKeTodayLessonAdapter(long courseId) {
        this.courseId = courseId;
    }

    @Override
    public DaKeTodayLessonAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept from the parent so the click listener can read and write preferences and start the
        // activity.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_today_lesson, viewGroup, false);
        return new DaKeTodayLessonAdapter.ViewHolder(view);
    }

    public void setList(ArrayList<TodayLessonEntity.DataBean.SectionListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DaKeTodayLessonAdapter.ViewHolder viewHolder, int i) {
        viewHolder.tvTitleToday.setText(list.get(i).getSectionName());
        // The last row hides both view_x and view_y, so nothing is drawn below the final title.
        if (i == list.size() - 1) {
            viewHolder.viewX.setVisibility(View.GONE);
            viewHolder.viewY.setVisibility(View.GONE);
        }
        if (list.size() == 1) {
            viewHolder.viewY.setVisibility(View.GONE);
            viewHolder.viewX.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast assumes the value stored under "pos" is a String; a null result skips
                // both the store and the destroy call, and only the activity start runs.
                String sectionId = (String) SharePreferenceUtil.get(context, "pos", "share_data");
                if (sectionId != null) {
                    // The id is compared as text, so an id of 7 matches a stored "7"; tapping the
                    // section already stored leaves the preference alone and skips the destroy
                    // call.
                    if (!sectionId.equals("" + list.get(i).getId())) {
                        SharePreferenceUtil.put(context, "pos", "" + list.get(i).getId());
                        DestroyActivityUtil.destoryActivity("SmallDogListenerActivity");
                    }
                }
                // courseId goes out as a string, while sectionId keeps whatever type getId
                // returns.
                Intent intent = new Intent(context, SmallDogListenerActivity.class);
                intent.putExtra("courseId", "" + courseId);
                intent.putExtra("sectionId", list.get(i).getId());
                intent.putExtra("titles", list.get(i).getSectionName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTitleToday;
        private final TextView tvToStudy;
        private final TextView tvLoadMore;
        private final View viewX;
        private final View viewY;

        public ViewHolder(View view) {
            super(view);
            tvTitleToday = (TextView) view.findViewById(R.id.tv_title_today);
            tvToStudy = (TextView) view.findViewById(R.id.tv_to_study);
            tvLoadMore = (TextView) view.findViewById(R.id.tv_load_more);
            viewX = (View) view.findViewById(R.id.view_x);
            viewY = (View) view.findViewById(R.id.view_y);
        }
    }
}
