/*
 * Renders plate names from ShowPlateListBean items as tabs and marks the selected one by showing
 * an underline view, view_b, sized to the tab text. The selected index lives in choiceId. A tap
 * stores the index, rebinds every row so that only that tab is underlined, and then notifies the
 * listener. setList3 swaps in a new list and redraws.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewCollectBean;

import java.util.List;

public class NewCollectLeiAdapter extends RecyclerView.Adapter<NewCollectLeiAdapter.ViewHolder> {
    private List<NewCollectBean.DataBean.ShowPlateListBean> list;
    private Context context;

    private NewCollectLeiAdapter.onItemClickListener onItemClickListener;
    //当前选中的位置，-1 时默认选中第一项
    private int choiceId = -1;

    public NewCollectLeiAdapter(List<NewCollectBean.DataBean.ShowPlateListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(NewCollectLeiAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public NewCollectLeiAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's Context with the parent's, and onBindViewHolder then uses it
        // to load resources.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_lei, parent, false);
        return new NewCollectLeiAdapter.ViewHolder(view);
    }

    /**
     * choiceId is kept as it was, so a selection at index 3 would still underline the fourth item
     * of the new list.
     */
    public void setList3(List<NewCollectBean.DataBean.ShowPlateListBean> list3) {
        list = list3;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NewCollectLeiAdapter.ViewHolder holder, int position) {
        NewCollectBean.DataBean.ShowPlateListBean showPlateListBean = list.get(position);
        Drawable selectTab = context.getResources().getDrawable(R.drawable.shape_hot_all_topic);
        Drawable next = context.getResources().getDrawable(R.drawable.shape_new_all_topic);
        holder.tv_daily_review.setText(showPlateListBean.getShowPlateName());

        // UNSPECIFIED with size 0 lets the TextView report its natural width for the current text,
        // unaffected by the row's bounds.
        int width = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        //测量TextView的宽高
        holder.tv_daily_review.measure(width, height);
        ViewGroup.LayoutParams layoutParams = holder.view_b.getLayoutParams();
        // The underline copies that measured width, so a longer plate name gets a longer
        // underline.
        layoutParams.width = holder.tv_daily_review.getMeasuredWidth();
        // Example: before any tap choiceId is -1, so only row 0 is underlined; after row 2 is
        // tapped choiceId is 2, and row 0 falls to the else branch and goes GONE.
        if (choiceId == -1 && position == 0) {
            holder.view_b.setVisibility(View.VISIBLE);
        } else if (choiceId == position) {
            holder.view_b.setVisibility(View.VISIBLE);
        } else {
            holder.view_b.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection only changes when a listener is set; without one, taps do nothing.
                if (onItemClickListener != null) {
                    choiceId = position;
                    // A full refresh is needed because the previously underlined row must be
                    // rebound to hide its view_b.
                    notifyDataSetChanged();
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_daily_review;
        private final View view_b;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_daily_review = (TextView) view.findViewById(R.id.tv_daily_review);
            view_b = (View) view.findViewById(R.id.view_b);
        }
    }
}
