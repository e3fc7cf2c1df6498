/*
 * Lists lessons, each with a title and a nested list of its sections. setList supplies the lessons
 * and redraws everything, and onCreateViewHolder records the parent Context used for the nested
 * layout managers. A lesson with no sections shows the tvSuo view in place of the nested list.
 * Each bind builds a new XiaoBaiSectionListAdapter keyed by the lesson's chapter type.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiLessonEntity;

import java.util.ArrayList;
import java.util.List;

public class XiaoBaiLessonAdapter extends RecyclerView.Adapter<XiaoBaiLessonAdapter.ViewHolder> {
    private ArrayList<XiaoBaiLessonEntity.DataBean.MenuBean> list;
    private Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xiao, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference; getItemCount reads it directly, so this must be called
     * before the adapter is queried.
     */
    public void setList(ArrayList<XiaoBaiLessonEntity.DataBean.MenuBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        XiaoBaiLessonEntity.DataBean.MenuBean menuBean=list.get(position);
        holder.tvEveryday.setText(menuBean.getCourse());
        // This local list shadows the field and holds only this lesson's sections; it must not be
        // null, since its size is read next.
        List<XiaoBaiLessonEntity.DataBean.MenuBean.SectionListBean> list = this.list.get(position).getSectionList();
        // A lesson with 0 sections shows only its title and tvSuo; one with 3 sections hides tvSuo
        // and shows the nested list with three rows.
        if (list.size()==0){
            holder.tvSuo.setVisibility(View.VISIBLE);
            holder.rvSectionList.setVisibility(View.GONE);
        }else {
            holder.tvSuo.setVisibility(View.GONE);
            holder.rvSectionList.setVisibility(View.VISIBLE);

        }
        // The section adapter is still built for an empty lesson; it simply has no rows while its
        // list is hidden.
        XiaoBaiSectionListAdapter sectionListAdapter = new XiaoBaiSectionListAdapter(menuBean.getChapterType());
        sectionListAdapter.setList(list);
        holder.rvSectionList.setLayoutManager(new LinearLayoutManager(context));
        holder.rvSectionList.setAdapter(sectionListAdapter);
        sectionListAdapter.notifyDataSetChanged();


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvEveryday;
        private final TextView tvSuo;
        private final RecyclerView rvSectionList;

        public ViewHolder(View view) {
            super(view);
            tvEveryday = view.findViewById(R.id.tv_everyday);
            tvSuo = view.findViewById(R.id.tv_suo);
            rvSectionList = view.findViewById(R.id.rv_section_list);

        }
    }
}
