/*
 * Feeds a ViewPager one page per image URL. Each page inflates R.layout.item and loads the URL
 * into its ImageView with Glide. The page view itself serves as the key the pager later compares
 * and removes.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;

import java.util.List;

/**
 * description ： 图片轮播的适配器
 */
public class MyAdapter extends PagerAdapter {
    /**
     * URLs in page order; the caller's list is kept, so the page count follows its current size.
     */
    private List<String> mData;

    private Context mContext;
    public MyAdapter(Context context, List<String > data) {
        mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the very view it added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(container.getContext(), R.layout.item, null);
        ImageView mIvIcon = itemView.findViewById(R.id.iv_icon);
        // 也可以灵活地根据布局文件中的标识符id，在item布局页中找到对应的控件，根据控件引用添加数据
        Glide.with(mContext).load(mData.get(position)).into(mIvIcon);

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the view added in instantiateItem, so removing it undoes that add.
        container.removeView((View) object);
    }
}
