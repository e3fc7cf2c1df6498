/*
 * Shows family members, one row per entry, each with an avatar, a name and a relation label. A
 * registered listener receives the row position on tap. A null entry renders as a row with those
 * views hidden. Relation codes map to fixed labels. Clicks reach whatever callback was set through
 * setOnItemClickListener.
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

public class MyFamilyInsuranceAdapter extends RecyclerView.Adapter<MyFamilyInsuranceAdapter.ViewHolder> {

    private ArrayList<FindFamilyInsuranceEntity.DataBean> list;
    private Context context;

    /**
     * Optional callback. When it is null, taps on rows do nothing.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(MyFamilyInsuranceAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public MyFamilyInsuranceAdapter(ArrayList<FindFamilyInsuranceEntity.DataBean> list, Context context) {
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

        // Entries may be null, which is handled by the branch below.
        FindFamilyInsuranceEntity.DataBean dataBean = list.get(position);

        // A null entry hides the avatar, name and relation views, and a non-null entry makes them
        // visible again, so a recycled holder is shown for a later non-null item.
        if (dataBean == null) {
            holder.mHeadFamilyIv.setVisibility(View.GONE);
            holder.mNameFamilyTv.setVisibility(View.GONE);
            holder.mRelationshipTv.setVisibility(View.GONE);


        } else {

            holder.mHeadFamilyIv.setVisibility(View.VISIBLE);
            holder.mNameFamilyTv.setVisibility(View.VISIBLE);
            holder.mRelationshipTv.setVisibility(View.VISIBLE);
            // Every non-null member gets the same default avatar as its background, not an image
            // taken from the entry.
            holder.mHeadFamilyIv.setBackgroundResource(R.drawable.ic_touxiang);
            holder.mNameFamilyTv.setText(dataBean.getName());
            // Relation codes 0, 1, 3 and 4 each set their own label, and no other code changes the
            // text.
            int relation = dataBean.getRelation();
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

        }

        // A new listener is attached on each bind. It reports the position passed to this bind, so
        // a tap reports the index the row had when it was last bound.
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
     * Resolves the row's views once per inflated row. The add icon is looked up but not used in
     * binding.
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
