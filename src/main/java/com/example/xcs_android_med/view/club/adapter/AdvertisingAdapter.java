package com.example.xcs_android_med.view.club.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdvertisingAdapter extends PagerAdapter {

    //存放viewpager要显示的View
    private List<View> mList = new ArrayList<>();

    //外部设置的时候我们要清楚数据 然后添加数据 然后更新ui
    public void setData(List<View> list){
//        判断list的值是否是空
        if(list!=null){
//            清除数据
            mList.clear();
//            添加数据
            mList.addAll(list);
//            更新ui
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
//        viewpager要显示的item个数就是我们数组mList的size
        return mList.size();
    }

//    用于判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the View itself as the key.
        return object == view;
    }

//    销毁item
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

//    创建界面然后把 view 添加到容器中
    public Object instantiateItem(ViewGroup container, int position) {
        // Adds the page view to the container at index 0 and returns that same view as the key,
        // which destroyItem later casts back and removes.
        container.addView(mList.get(position), 0);
        return mList.get(position);
    }






}
