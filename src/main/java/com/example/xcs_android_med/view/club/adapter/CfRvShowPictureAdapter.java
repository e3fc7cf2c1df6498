package com.example.xcs_android_med.view.club.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.SelectBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CfRvShowPictureAdapter extends RecyclerView.Adapter<CfRvShowPictureAdapter.ViewHolder> {
    private Context context;
    private List<SelectBean> list;
    private onOpenCameraListener onOpenCameraListener;
    /**
     * Optional; when it is unset, camera taps are ignored.
     */
    public void setOnOpenCameraListener(onOpenCameraListener onOpenCameraListener) {
        this.onOpenCameraListener = onOpenCameraListener;
    }

    /**
     * Must be called before the RecyclerView asks for items, because list starts null and
     * getItemCount reads it.
     */
    public void setList(List<SelectBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is captured here, so onBindViewHolder depends on a holder having been
        // created first.
        context = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_picture, parent, false);
        return new ViewHolder(inflate);
    }

    private int choiceId = -1;
    /**
     * Starts at 1 and is incremented before being assigned. The first pick therefore gets num 2,
     * and its badge shows 1.
     */
    private int count = 1;
    private int i = 0 ;

    private HashMap<Integer, Integer> hashMap = new HashMap<>();
    ///已选择
    private ArrayList<Integer> checked = new ArrayList<>();
    ///未选择状态
    private ArrayList<Integer> noChecked = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final SelectBean bean = list.get(position);
        Glide.with(context).load(bean.getPathUrl()).into(holder.mContentIv);
        Drawable lefeBack = context.getResources().getDrawable(R.drawable.shape_slected_next_ti);
        Drawable vpRight = context.getResources().getDrawable(R.drawable.shape_vp_next);
        // Both branches set the background, text and visibility, so a recycled holder never keeps
        // the previous row's badge.
        if (bean.isChecked()) {
            holder.tv_first.setBackground(lefeBack);
            holder.tv_first.setText(bean.getNum() - 1 + "");
            holder.tv_first.setVisibility(View.VISIBLE);
        } else {
            holder.tv_first.setText("");
            holder.tv_first.setBackground(vpRight);
            holder.tv_first.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> {
            if (!bean.isChecked()) {
                // The check passes while count is 1 to 9, which allows nine selections. Trace:
                // selecting A sets count to 2 and A.num to 2, showing 1. Selecting B sets count to
                // 3 and B.num to 3, showing 2.
                if (count <= 9) {
                    count += 1;
                    bean.setChecked(true);
                    checked.add(count);
                    // An unselected bean is reset to 0, so a new selection takes the current
                    // count.
                    if (bean.getNum() == 0) {
                        bean.setNum(count);

                    }
                } else {
                    // The bean stays unchecked and count is unchanged once nine are picked.
                    Toast.makeText(context, "最多选9张图片", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (count <= 10){
                    // Trace: with A at 2 and B at 3, deselecting A sets count to 2, B.num drops
                    // from 3 to 2 and shows 1, and A.num becomes 0.
                    count -= 1;
                    checked.remove(checked.size()-1);
                    // Later selections move down by one and this bean's number is cleared.
                    int removed = bean.getNum();
                    for (SelectBean other : list) {
                        if (other.isChecked() && other.getNum() > removed) {
                            other.setNum(other.getNum() - 1);
                        }
                    }
                    bean.setNum(0);
                    bean.setChecked(false);
                }

            }
            // Every row is rebound, because one toggle can renumber badges on other rows.
            notifyDataSetChanged();
        });
        holder.tv_camera.setOnClickListener(v -> {
            if (onOpenCameraListener != null) {
                onOpenCameraListener.onOpenCameraClick(position);
            }
        });

    }



    public interface onOpenCameraListener {
//        打开照相机接口
        void onOpenCameraClick(int position);
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //        存放img的控件
        private ImageView mContentIv;
        //        选择按钮
        private ImageView rb_selcet;
        //        拍照按钮
        private TextView tv_camera;
        // 第一张的文本显示
        private TextView tv_first;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mContentIv = itemView.findViewById(R.id.iv_one);
            rb_selcet = itemView.findViewById(R.id.rb_selcet);
            tv_camera = itemView.findViewById(R.id.tv_camera);
            tv_first = itemView.findViewById(R.id.tv_first);
        }
    }
}
