/*
 * Lists classes as short text rows. Each row inflates item_my_class_new and, when the entry has a
 * class name, shows the camp name and class name followed by " / ".
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewMyBean;

import java.util.List;

public class MyMyClassNewOutAdapter extends RecyclerView.Adapter<MyMyClassNewOutAdapter.ViewHolder> {
    private List<NewMyBean.DataBean.ClassListBean> list;
    private Context context;

    public MyMyClassNewOutAdapter(List<NewMyBean.DataBean.ClassListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyMyClassNewOutAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_class_new, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyMyClassNewOutAdapter.ViewHolder holder, int position) {
        // Rows whose class name is null are left untouched, so a recycled row keeps the text it
        // had before.
        if (list!=null&&list.size()!=0&&list.get(position).getClassName()!=null&&list.get(position).getClassName()!=null) {
            // Camp and class are joined with no space; for example, camp "A" and class "B" show
            // "AB / ".
            holder.tv_class_new.setText(list.get(position).getCampName() + list.get(position).getClassName()+" / ");
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list and is read on every call, so new entries appear
        // once the caller notifies the adapter.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_class_new;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_class_new = itemView.findViewById(R.id.tv_class_new);
        }
    }
}
