/*
 * Shows a list of image URLs as swipeable pages, one zoomable image per position, loaded with
 * Glide. The pager calls instantiateItem to build a page and add it to its container. That method
 * returns the page view itself as the page key. destroyItem removes the key as a view, and
 * isViewFromObject matches a view to its key by identity. A click listener can be registered
 * through its setter.
 */
package com.example.xcs_android_med.view.club.adapter.newclubadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.utils.oldutils.ZoomImageView;

import java.util.List;

public class MyViewagerTuAdapter extends PagerAdapter {
    private Context mContext;
    private List<String> mData;


    public MyViewagerTuAdapter(Context context,List<String> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // One page per URL; the list is held by reference, so callers that change it must also
        // notify the pager.
        return mData.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent because the container gets the view explicitly by addView just
        // below.
        View view = View.inflate(container.getContext(), R.layout.item_tu, null);
        ZoomImageView imageView = view.findViewById(R.id.iv_big);
        Glide
                .with(mContext)
                .load(mData.get(position))
                .into(imageView);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Identity compare works only because instantiateItem returns the page view itself as its
        // key.
        return view == o;
    }
    public interface onItemClickListener{
        void onItemClick(int position);

    }
    private onItemClickListener onItemClickListener;
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
