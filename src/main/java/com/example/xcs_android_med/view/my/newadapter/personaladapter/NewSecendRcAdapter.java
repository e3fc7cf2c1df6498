/*
 * Renders a selectable list of plate names in which only the chosen row shows an underline view
 * matched to its text width. Selection is held in choiceId: before any tap it is -1 and row 0 is
 * highlighted by default. A tap stores the position, redraws all rows and then notifies the
 * listener. setList3 swaps in new data and redraws but leaves choiceId as it was.
 */
package com.example.xcs_android_med.view.my.newadapter.personaladapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;

import java.util.List;

public class NewSecendRcAdapter extends RecyclerView.Adapter<NewSecendRcAdapter.ViewHolder> {

    private  List<NewPersonalBean.DataBean.OrdinaryPlateBosBean> list;
    private Context context;
    private onItemClickListener onItemClickListener;
    /**
     * -1 means nothing has been tapped yet. setList3 does not reset it, so a stored index keeps
     * highlighting that index in new data, and if the new list is shorter, no row is highlighted.
     */
    private int choiceId=-1;



    public NewSecendRcAdapter(List<NewPersonalBean.DataBean.OrdinaryPlateBosBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    /**
     * Selection also depends on this listener: with none set, taps neither move the underline nor
     * call back.
     */
    public void setOnItemClickListener(NewSecendRcAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's own, and later binds use that
        // same field.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_collect_lei, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stores the given list by reference, then redraws every row.
     */
    public void setList3(List<NewPersonalBean.DataBean.OrdinaryPlateBosBean> list3){
        this.list = list3;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewPersonalBean.DataBean.OrdinaryPlateBosBean ordinaryPlateBosBean = list.get(position);
        context.getResources().getDrawable(R.drawable.shape_hot_all_topic);
        context.getResources().getDrawable(R.drawable.shape_new_all_topic);
        holder.tv_daily_review.setText(ordinaryPlateBosBean.getPlateName());
        // size the underline to the measured width of the label text
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // UNSPECIFIED specs let the TextView report its natural width for the text set just above,
        // so the text must be set before measuring.
        holder.tv_daily_review.measure(w, h);
        int width = holder.tv_daily_review.getMeasuredWidth();
        // This changes the existing layout params in place; the new width applies on the row's
        // next layout pass.
        holder.view_b.getLayoutParams().width = width;
        // For example, with choiceId -1 only position 0 shows the underline, and with choiceId 2
        // only position 2 does. GONE hides every other row's underline and frees its space.
        if(choiceId==-1&&position==0){
            holder.view_b.setVisibility(View.VISIBLE);
        }else if(choiceId==position){
            holder.view_b.setVisibility(View.VISIBLE);
        }else{
            holder.view_b.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener !=null) {
                    // The index is stored and the redraw requested before the callback, so the
                    // underline moves no matter what the listener does.
                    choiceId = position;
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
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_daily_review;
        private final View view_b;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_daily_review = itemView.findViewById(R.id.tv_daily_review);
            view_b = itemView.findViewById(R.id.view_b);
        }
    }

    /**
     * Receives the position of the tapped row, which is also the new selection index.
     */
    public interface onItemClickListener{
        void onItemClick(int position);
    }
}
