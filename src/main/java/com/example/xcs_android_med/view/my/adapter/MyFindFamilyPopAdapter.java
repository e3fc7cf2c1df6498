/*
 * Fills a family-member picker list from the same entry type and row layout as
 * MyFamilyInsuranceAdapter. Each row shows the name, a default avatar and a relation label. The
 * tapped position is passed to an optional callback.
 */
package com.example.xcs_android_med.view.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.FindFamilyInsuranceEntity;

import java.util.ArrayList;

public class MyFindFamilyPopAdapter extends RecyclerView.Adapter<MyFindFamilyPopAdapter.ViewHolder> {


    private ArrayList<FindFamilyInsuranceEntity.DataBean> list;
    private Context context;

    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored while it is null.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MyFindFamilyPopAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public MyFindFamilyPopAdapter(ArrayList<FindFamilyInsuranceEntity.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_family_insurance, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // No null check is made here, unlike in MyFamilyInsuranceAdapter, so every entry in the
        // list must be non-null.
        holder.mNameFamilyTv.setText(list.get(position).getName());
        holder.mHeadFamilyIv.setBackgroundResource(R.drawable.ic_touxiang);

        // Codes 0, 1, 3 and 4 map to fixed labels, and any other code leaves the text as it was.
        int relation = list.get(position).getRelation();
        if (relation == 0) {
            holder.mRelationshipTv.setText("本人");
        }
        if (relation == 1) {
            holder.mRelationshipTv.setText("配偶");
        }
        if (relation == 3) {
            holder.mRelationshipTv.setText("子女");
        }
        if (relation == 4) {
            holder.mRelationshipTv.setText("其他");
        }

        // Replaced on every bind. The position passed to the callback is the one this bind
        // received.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return list.size();

    }

    /**
     * Resolves the views once per inflated row. The add icon is found but left unused.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView mHeadFamilyIv;
        private final TextView mNameFamilyTv;
        private final TextView mRelationshipTv;
        private final ImageView mAddFamilyIv;

        public ViewHolder(View view) {
            super(view);
            mHeadFamilyIv = view.findViewById(R.id.iv_head_family);

            mNameFamilyTv = view.findViewById(R.id.tv_name_family);
            mRelationshipTv = view.findViewById(R.id.tv_relationship);
            mAddFamilyIv = view.findViewById(R.id.iv_add_family);

        }
    }
}
