/*
 * Binds a list of wealth-product entries into item_finance_index rows for a RecyclerView.
 * onCreateViewHolder inflates a row, ViewHolder looks up its four views once, and onBindViewHolder
 * fills them from the entry at the given position. The adapter reads the caller's list directly,
 * so the caller changes that list and then calls a notify method before the rows update.
 */
package com.example.xcs_android_med.view.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.ConductFinancialTransactionsEntity;

import java.util.ArrayList;

public class FinanceAdapter extends RecyclerView.Adapter<FinanceAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy, and getItemCount and onBindViewHolder read it
     * on every call.
     */
    private ArrayList<ConductFinancialTransactionsEntity.DataBean> list;
    private Context context;
    public FinanceAdapter(ArrayList<ConductFinancialTransactionsEntity.DataBean> list, Context context){
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_finance_index, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConductFinancialTransactionsEntity.DataBean bean = list.get(position);
        // Glide loads the image asynchronously and crops it to a circle. The context given to the
        // constructor is used both here and for inflating rows.
        Glide.with(context).load(bean.getShowImg()).apply(new RequestOptions().circleCrop()).into(holder.mFinancialHeadIv);
        holder.mIndexNameTv.setText(bean.getWealthName());
        holder.mIndexTitleTv.setText(bean.getIntroduction());
        // Only a flag of exactly 1 shows the badge, and 0, 2 or any other value hides it. Both
        // branches set the visibility because a recycled holder keeps the badge state of the last
        // row it showed.
        if (bean.getIsVipPrivileges() != 1) {
            holder.mZXIv.setVisibility(View.GONE);
        } else {
            holder.mZXIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView mFinancialHeadIv,mZXIv;
        private TextView mIndexNameTv, mIndexTitleTv;
        public ViewHolder(View view){
            super(view);
            mFinancialHeadIv = view.findViewById(R.id.iv_financial_head);
            mIndexNameTv = view.findViewById(R.id.tv_index_name);
            mIndexTitleTv = view.findViewById(R.id.tv_index_title);
            mZXIv = view.findViewById(R.id.iv_zhuanxiang);
        }
    }
}
