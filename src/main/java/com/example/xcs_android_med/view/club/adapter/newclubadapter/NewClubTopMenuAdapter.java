/*
 * Shows the top menu of level-one plates, one row per bean, with the plate name as its label. The
 * first row keeps its layout defaults, while later rows hide an image and use dark text. On click,
 * a plate whose openType is 1 is routed by its getPageUrlAndroid string to one of three
 * activities. The plate id and name are passed as string extras. setList must be called before the
 * first layout pass, because getItemCount reads list.size() directly.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubGetVisibilityBean;
import com.example.xcs_android_med.view.club.activity.ConsultingExpressActivity;
import com.example.xcs_android_med.view.club.activity.OpenSourceActivity;
import com.example.xcs_android_med.view.club.activity.SelectedBooksActivity;

import java.util.List;

public class NewClubTopMenuAdapter extends RecyclerView.Adapter<NewClubTopMenuAdapter.ViewHolder> {

    private List<NewClubGetVisibilityBean.DataBean.PlateLevel1Bean> list;
    /**
     * Taken from the parent in onCreateViewHolder; the click handlers use it to start activities.
     */
    private Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_top_menu, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Keeps the given list reference and redraws all rows.
     */
    public void setList(List<NewClubGetVisibilityBean.DataBean.PlateLevel1Bean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Declared final so the click listener below can capture this row's bean.
        final NewClubGetVisibilityBean.DataBean.PlateLevel1Bean plateLevel1Bean = list.get(position);
        holder.tv_top_menu_title.setText(plateLevel1Bean.getPlateName());
        // Only rows after the first hide the iv_botton image and switch to dark text.
        if (position != 0) {
            holder.iv_botton.setVisibility(View.GONE);
            holder.tv_top_menu_title.setTextColor(Color.parseColor("#FF232323"));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getOpenType is unboxed for the comparison. Names other than the three matched
                // below leave the click with no effect.
                if (plateLevel1Bean.getOpenType() == 1) {
                    if (plateLevel1Bean.getPageUrlAndroid().equals("ConsultingExpressActivity")) {
                        Intent intent = new Intent(context, ConsultingExpressActivity.class);
                        // Both extras are built with + "", so they arrive as strings, and a null
                        // name becomes the text "null".
                        intent.putExtra("plateId", plateLevel1Bean.getId() + "");
                        intent.putExtra("title", plateLevel1Bean.getPlateName() + "");
                        context.startActivity(intent);
                    }else if (plateLevel1Bean.getPageUrlAndroid().equals("OpenSourceActivity")){
                        Intent intent = new Intent(context, OpenSourceActivity.class);
                        intent.putExtra("title", plateLevel1Bean.getPlateName() + "");
                        intent.putExtra("plateId", plateLevel1Bean.getId() + "");
                        context.startActivity(intent);
                    }else if (plateLevel1Bean.getPageUrlAndroid().equals("SelectedBooksActivity")){
                        Intent intent = new Intent(context, SelectedBooksActivity.class);
                        intent.putExtra("title", plateLevel1Bean.getPlateName() + "");
                        intent.putExtra("plateId", plateLevel1Bean.getId() + "");
                        context.startActivity(intent);
                    }
                } else {
                    plateLevel1Bean.getOpenType().intValue();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Throws if setList has not been called yet, because list is still null.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_top_menu_title;
        private final ImageView iv_botton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_top_menu_title = itemView.findViewById(R.id.tv_top_menu_title);
            iv_botton = itemView.findViewById(R.id.iv_botton);
        }
    }
}
