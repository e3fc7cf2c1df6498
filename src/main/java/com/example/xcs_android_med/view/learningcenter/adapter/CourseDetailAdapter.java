/*
 * Shows a course's chapters as expandable rows, and each row holds a nested RecyclerView of its
 * sections driven by a fresh CourseChildDetailAdapter. Whether a chapter is open is stored in the
 * chapter bean's choice flag. A tap on an unlocked chapter flips that flag and updates the row
 * views at once. Each bind rebuilds visibility from the flag, so recycled rows match their
 * chapter. Locked chapters show a lock icon and answer taps only with a toast.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.entity.oldentity.SmallDogEntity;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;

import java.util.ArrayList;

public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.ViewHolder> {

    /**
     * Position of the last unlocked chapter tapped, also saved under "cposition". It stays at -1
     * until such a tap.
     */
    public int choiceId = -1;
    private ArrayList<SmallDogEntity.DataBean.CourseChapterBoListBean> list;
    private Context context;
    /**
     * Holds only the child adapter built by the most recent bind, because each bind replaces it.
     */
    private CourseChildDetailAdapter courseChildDetailAdapter;

    public CourseDetailAdapter(ArrayList<SmallDogEntity.DataBean.CourseChapterBoListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SmallDogEntity.DataBean.CourseChapterBoListBean courseChapterBoListBean = list.get(position);
        holder.mCourseTitleTv.setText(courseChapterBoListBean.getChapterName());
        // Hides the divider above the first chapter.
        if (position == 0){
            holder.mCourseView.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only unlocked chapters can expand. The click updates the views directly and
                // flips the bean's choice flag, so the next bind of this chapter shows the same
                // state. For example, the first tap opens the list and shows the up arrow, and the
                // second closes it and shows the down arrow.
                if(courseChapterBoListBean.getUnlock()){
                    //章节已解锁，展开或收起小节列表
                    choiceId = position;
                    SharePreferenceUtil.put(context,"cposition",position);
                    if(!courseChapterBoListBean.isChoice()){
                        holder.mCourseRv.setVisibility(View.VISIBLE);
                        holder.mToIv.setVisibility(View.GONE);
                        holder.mUpIv.setVisibility(View.VISIBLE);
                        courseChapterBoListBean.setChoice(true);
                    }else{
                        holder.mCourseRv.setVisibility(View.GONE);
                        holder.mToIv.setVisibility(View.VISIBLE);
                        holder.mUpIv.setVisibility(View.GONE);
                        courseChapterBoListBean.setChoice(false);
                    }
                }else{
                    Toast.makeText(context,"未解锁",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The binding follows isChoice, so the nested list and the arrows stay in step after
        // recycling.
        if(courseChapterBoListBean.getUnlock()){
            //章节已解锁
            boolean open = courseChapterBoListBean.isChoice();
            holder.mSuoIv.setVisibility(View.GONE);
            holder.mCourseRv.setVisibility(open ? View.VISIBLE : View.GONE);
            holder.mUpIv.setVisibility(open ? View.VISIBLE : View.GONE);
            holder.mToIv.setVisibility(open ? View.GONE : View.VISIBLE);
        }else{
            //章节未解锁
            holder.mSuoIv.setVisibility(View.VISIBLE);
            holder.mCourseRv.setVisibility(View.GONE);
            holder.mUpIv.setVisibility(View.GONE);
            holder.mToIv.setVisibility(View.GONE);
        }

        if(courseChapterBoListBean.getCourseSectionList() != null){
            // A new child adapter and layout manager are made on every bind, passing the chapter's
            // pass flag and total score. A chapter whose section list is null gets no child
            // adapter on that bind.
            courseChildDetailAdapter = new CourseChildDetailAdapter(courseChapterBoListBean,context,courseChapterBoListBean.isHasPass(),courseChapterBoListBean.getSumScore());
            holder.mCourseRv.setLayoutManager(new LinearLayoutManager(BaseApplication.context));
            holder.mCourseRv.setAdapter(courseChildDetailAdapter);
            courseChildDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private TextView mCourseTitleTv;
        private RelativeLayout mRlMusic;
        private ImageView mToIv;
        private ImageView mUpIv;

        private ImageView mSuoIv;
        private RecyclerView mCourseRv;
        private View mCourseView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mCourseView = itemView.findViewById(R.id.view_course);
            mCourseTitleTv = itemView.findViewById(R.id.tv_course_title);
            mCourseRv = itemView.findViewById(R.id.rv_child_course);
            mUpIv = itemView.findViewById(R.id.iv_up);
            mToIv = itemView.findViewById(R.id.iv_to);
            mSuoIv = itemView.findViewById(R.id.iv_suo);
            mRlMusic = itemView.findViewById(R.id.rl_music);
        }

    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int px);
    }

    private boolean IS_VISIBILITY = false;

    /**
     * Replaces the context used for later toasts, the "cposition" preference write, and the child
     * adapters built by later binds.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
