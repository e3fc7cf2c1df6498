/*
 * Shows one row per course's card progress. Each row displays the course name, cover image and an
 * earned/total count, and tapping a row opens AchieveListActivity for that course. Data comes from
 * the caller's list, which sets the row count.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewAChievementBean;
import com.example.xcs_android_med.view.my.newactivity.AchieveListActivity;

import java.util.List;

public class NewAchieveAdapter extends RecyclerView.Adapter<NewAchieveAdapter.ViewHolder> {

    /**
     * Package-private, unlike context, so other classes in this package can read or reassign it.
     */
    List<NewAChievementBean.DataBean.CourseCardInfoBean>list;
    private Context context;
    public NewAchieveAdapter(List<NewAChievementBean.DataBean.CourseCardInfoBean>list,Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public NewAchieveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_new_achieve, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull NewAchieveAdapter.ViewHolder holder, int i) {
        NewAChievementBean.DataBean.CourseCardInfoBean articleListBean = list.get(i);
        holder.mTvNameCardNew.setText(articleListBean.getCourseName());
        Glide.with(context).load(articleListBean.getCoverImage()).into(holder.mIvCardNew);
        // Progress reads earned over total; for example, 3 earned of 10 cards shows "3/10".
        holder.iv_num.setText(articleListBean.getGetCardNum() + "/" + articleListBean.getCourseCardNum());
        // The count text is drawn at half opacity on every bind.
        holder.iv_num.setAlpha(0.5f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AchieveListActivity.class);
                // Passes this row's course id under the "courseId" extra.
                intent.putExtra("courseId",articleListBean.getCourseId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the image and the two text views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvCardNew;
        private TextView mTvNameCardNew;
        private TextView iv_num;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvCardNew = itemView.findViewById(R.id.iv_card_new);
            mTvNameCardNew = itemView.findViewById(R.id.tv_name_card_new);
            iv_num = itemView.findViewById(R.id.iv_num);
        }
    }
}
