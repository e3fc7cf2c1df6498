/*
 * Shows quiz questions one per page in a ViewPager. Each page is inflated on demand, labelled by
 * question type, and given its own answer-list adapter built from the shared taskStatus, retest
 * and examType values. instantiateItem returns the page view itself, so isViewFromObject compares
 * by identity and destroyItem removes that same view from the container.
 */
package com.example.xcs_android_med.view.learningcenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.oldentity.XiaoBaiHomeWorkEntity;

import java.util.ArrayList;

public class WelcomeAdapter extends PagerAdapter {
    private ArrayList<XiaoBaiHomeWorkEntity.DataBean.TaskListBean> list;
    private Context context;
    private boolean taskStatus;
    private String retest;
    /**
     * Fixed at 1 and passed to every page's answer adapter; XiaoBaiDoHomeWorkAdapter passes 0 in
     * this position.
     */
    private int examType=1;

    /**
     * The Boolean taskStatus is unboxed into a primitive field, so it must not be null.
     */
    public WelcomeAdapter(ArrayList<XiaoBaiHomeWorkEntity.DataBean.TaskListBean> list, Context context, Boolean taskStatus,String retest) {
        this.list = list;
        this.context = context;
        this.taskStatus = taskStatus;
        this.retest=retest;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(context, R.layout.item_vp_exam, null);
        final XiaoBaiHomeWorkEntity.DataBean.TaskListBean bean = list.get(position);
        TextView title = view.findViewById(R.id.tv_quest_title);
        TextView tv_single=view.findViewById(R.id.tv_single);
        RecyclerView answerRv = view.findViewById(R.id.rv_answer);
        // Type 1 is labelled single choice, type 2 multiple choice, and any other value fill-in,
        // each with its own background.
        if (bean.getTaskType()==1){
            tv_single.setText("单选");
            tv_single.setBackground(context.getResources().getDrawable(R.drawable.shape_single_choice));

        }else if (bean.getTaskType()==2){
            tv_single.setBackground(context.getResources().getDrawable(R.drawable.shape_double_choice));
            tv_single.setText("多选");
        }else {
            tv_single.setBackground(context.getResources().getDrawable(R.drawable.shape_tian_choice));
            tv_single.setText("填空");
        }
        // The answer adapter gets the question type, the shared status, the saved customer answer,
        // the retest value and the exam type.
        XiaoBaiCheckBoxAnswerAdapter adapter = new XiaoBaiCheckBoxAnswerAdapter(bean.getTaskType(), taskStatus, bean.getCustomerAnswer(),retest,examType);
        answerRv.setLayoutManager(new LinearLayoutManager(context));
        answerRv.setAdapter(adapter);
        adapter.setList(bean);
        adapter.notifyDataSetChanged();
        // Six leading tab characters indent the title, the same prefix XiaoBaiDoHomeWorkAdapter
        // uses.
        title.setText("\t\t\t\t\t\t" + bean.getTaskTitle());
        // The page must be added to the container and then returned, so that isViewFromObject can
        // match it and destroyItem can remove it.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
