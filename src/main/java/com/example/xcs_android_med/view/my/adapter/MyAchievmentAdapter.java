/*
 * Backs a list of achievement rows, and the row count follows the list size. Each inflated row
 * exposes a course title and a nested RecyclerView through its holder.
 */
package com.example.xcs_android_med.view.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.MyAchievmentEntity;

import java.util.ArrayList;

public class MyAchievmentAdapter extends RecyclerView.Adapter<MyAchievmentAdapter.ViewHolder> {

    /**
     * Entries come from the achievement response's data list and are kept by reference, not
     * copied.
     */
    private ArrayList<MyAchievmentEntity.DataBean.DataListBean> list;
    private Context context;

    public MyAchievmentAdapter(ArrayList<MyAchievmentEntity.DataBean.DataListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fund_achievment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    /**
     * Looks up the course text view and the nested list once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

            private final TextView mCourseTv;
            private final RecyclerView mAchievmentRv;

        public ViewHolder(View view) {
            super(view);
            mCourseTv = view.findViewById(R.id.tv_course);
            mAchievmentRv = view.findViewById(R.id.rv_achievment);

        }
    }
}
