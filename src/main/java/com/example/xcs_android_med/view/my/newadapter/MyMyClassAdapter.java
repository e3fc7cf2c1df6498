/*
 * Shows class entries as RecyclerView rows, using the same item_my_class layout as the pager
 * adapter. onCreateViewHolder inflates a row, and its holder looks up the views once.
 * onBindViewHolder fills the name, validity period, start line and teacher QR image from the entry
 * at that position. The list is the caller's, and its size is the row count.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewMyClassBean;

import java.util.List;

public class MyMyClassAdapter extends RecyclerView.Adapter<MyMyClassAdapter.ViewHolder> {
    private List<NewMyClassBean.DataBean>list;
    private Context context;
    public MyMyClassAdapter(List<NewMyClassBean.DataBean>list,Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public MyMyClassAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_class, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyMyClassAdapter.ViewHolder holder, int position) {
        NewMyClassBean.DataBean dataBean = list.get(position);
        holder. mTvNameClass.setText(dataBean.getPackageName());
         // Example: start "S" and end "E" give "有效期：S-E".
         holder.tv_youxiao.setText("有效期："+dataBean.getStartTime()+"-"+dataBean.getEndTime());
        String campName = dataBean.getCampName();
        String startTime = dataBean.getStartTime();
        // Plain text with no HTML styling and no class name: camp "A" with start "S" shows "AS开课".
        holder. mTvTimeStudy.setText(campName+startTime+"开课");
        // Glide loads into the holder's ImageView, replacing the image from any earlier binding of
        // a recycled row.
        Glide.with(context).load(dataBean.getTeacherQrCode()).into(holder.mIvTeacherQrCode);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The holder finds the views of item_my_class once, when the row is inflated; binding then
     * only reads these fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
         private RelativeLayout mRlAy, mRlWhite;
         private TextView mTvTips, mTvNameClass, mTvTimeStudy, tv_youxiao;
        private RelativeLayout rl_my_class;
        private ImageView mIvTeacherQrCode;
        private TextView mTvPreservation;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlAy = itemView.findViewById(R.id.rl_ay);
            mTvNameClass = itemView.findViewById(R.id.tv_name_class);
            mRlWhite = itemView.findViewById(R.id.rl_white);
            mTvTimeStudy = itemView.findViewById(R.id.tv_time_study);
            mIvTeacherQrCode = itemView.findViewById(R.id.iv_teacher_qr_code);
            mTvPreservation = itemView.findViewById(R.id.tv_preservation);
            mTvTips = itemView.findViewById(R.id.tv_tips);
            tv_youxiao = itemView.findViewById(R.id.tv_youxiao);
            rl_my_class = itemView.findViewById(R.id.rl_my_class);
        }
    }
}
