/*
 * Shows market index quotes in a RecyclerView, where each list entry fills one item_index row that
 * holds six fixed blocks. onBindViewHolder writes a hard-coded label into each block and takes its
 * values from the matching list in the bean. Entry 0 goes to the number view, and entries 1 and 2
 * are combined into the third view. The ViewHolder looks up every view once per inflated row, so
 * binding only sets text. The caller owns the list and must notify the adapter after changing it.
 */
package com.example.xcs_android_med.view.finance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.IndexEntity;

import java.util.ArrayList;

public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.ViewHolder> {
    private ArrayList<IndexEntity.DataBean> list;
    private Context context;
    public IndexAdapter(ArrayList<IndexEntity.DataBean> list, Context context){
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // One bean fills all six blocks, so an item count of n gives n rows of six quotes each.
        IndexEntity.DataBean bean = list.get(position);
        holder.mIndexTv.setText("上证指数");
        // Each index list must hold at least three entries, or get(1) or get(2) throws
        // IndexOutOfBoundsException during binding. A null list from the getter throws
        // NullPointerException here.
        holder.mIndexNumberTv.setText(bean.get上证指数().get(0));
        // Entries 1 and 2 are combined with + and shown together in one view, and this code
        // inserts no separator between them.
        holder.mIndexShuTv.setText(bean.get上证指数().get(1) + bean.get上证指数().get(2));
        // This label matches the getter it sits beside; the shown text is what users see,
        // whatever the bean field is called.
        holder.mIndexTwoTv.setText("深证成指");
        holder.mIndexNumberTwoTv.setText(bean.get深证成指().get(0));
        holder.mIndexShuTwoTv.setText(bean.get深证成指().get(1) + bean.get深证成指().get(2));
        // Blocks three to six follow the same pattern: a fixed label, entry 0 in the number view,
        // then entries 1 and 2 combined.
        holder.mIndexThreeTv.setText("创业板指");
        holder.mIndexNumberThreeTv.setText(bean.get创业板指().get(0));
        holder.mIndexShuThreeTv.setText(bean.get创业板指().get(1) + bean.get创业板指().get(2));
        holder.mIndexFourTv.setText("沪深300");
        holder.mIndexNumberFourTv.setText(bean.get沪深300().get(0));
        holder.mIndexShuFourTv.setText(bean.get沪深300().get(1) + bean.get沪深300().get(2));
        holder.mIndexFiveTv.setText("中证500");
        holder.mIndexNumberFiveTv.setText(bean.get中证500().get(0));
        holder.mIndexShuFiveTv.setText(bean.get中证500().get(1) + bean.get中证500().get(2));
        holder.mIndexSixTv.setText("中小板指");
        holder.mIndexNumberSixTv.setText(bean.get中小板指().get(0));
        holder.mIndexShuSixTv.setText(bean.get中小板指().get(1) + bean.get中小板指().get(2));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * The six block containers are kept on the holder, but binding only ever touches the
         * TextViews.
         */
        private RelativeLayout mOneRl, mTwoRl, mThreeRl, mFourRl, mFiveRl, mSixRl;
        private TextView mIndexTv, mIndexNumberTv, mIndexShuTv,
               mIndexTwoTv, mIndexNumberTwoTv, mIndexShuTwoTv,
                mIndexThreeTv, mIndexNumberThreeTv, mIndexShuThreeTv,
                mIndexFourTv, mIndexNumberFourTv, mIndexShuFourTv,
                mIndexFiveTv, mIndexNumberFiveTv, mIndexShuFiveTv,
                mIndexSixTv, mIndexNumberSixTv, mIndexShuSixTv;
        /**
         * Each block is a label, value and change view plus its container. Every id must exist in
         * item_index, otherwise findViewById returns null and the first setText on that field
         * throws.
         */
        public ViewHolder(View view){
            super(view);
            mIndexTv = view.findViewById(R.id.tv_index);
            mIndexNumberTv = view.findViewById(R.id.tv_index_number);
            mIndexShuTv = view.findViewById(R.id.tv_index_shu);
            mOneRl = view.findViewById(R.id.rl_one);
            mIndexTwoTv = view.findViewById(R.id.tv_index_two);
            mIndexNumberTwoTv = view.findViewById(R.id.tv_index_number_two);
            mIndexShuTwoTv = view.findViewById(R.id.tv_index_shu_two);
            mTwoRl = view.findViewById(R.id.rl_two);
            mIndexThreeTv = view.findViewById(R.id.tv_index_three);
            mIndexNumberThreeTv = view.findViewById(R.id.tv_index_number_three);
            mIndexShuThreeTv = view.findViewById(R.id.tv_index_shu_three);
            mThreeRl = view.findViewById(R.id.rl_three);
            mIndexFourTv = view.findViewById(R.id.tv_index_four);
            mIndexNumberFourTv = view.findViewById(R.id.tv_index_number_four);
            mIndexShuFourTv = view.findViewById(R.id.tv_index_shu_four);
            mFourRl = view.findViewById(R.id.rl_four);
            mIndexFiveTv = view.findViewById(R.id.tv_index_five);
            mIndexNumberFiveTv = view.findViewById(R.id.tv_index_number_five);
            mIndexShuFiveTv = view.findViewById(R.id.tv_index_shu_five);
            mFiveRl = view.findViewById(R.id.rl_five);
            mIndexSixTv = view.findViewById(R.id.tv_index_six);
            mIndexNumberSixTv = view.findViewById(R.id.tv_index_number_six);
            mIndexShuSixTv = view.findViewById(R.id.tv_index_shu_six);
            mSixRl = view.findViewById(R.id.rl_six);
        }

    }
}
