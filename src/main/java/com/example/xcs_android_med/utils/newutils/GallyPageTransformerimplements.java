/*
 * Shrinks and tilts each ViewPager page about its Y axis by its offset from the centre. Pages
 * further left than -1 are skipped and keep their last transform.
 */
package com.example.xcs_android_med.utils.newutils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GallyPageTransformerimplements implements ViewPager.PageTransformer {

    private static final float min_scale=.85f;

    @Override
    public void transformPage(View view, float position) {
        // Scale drops to its 0.85 floor by an offset of 0.15. For example, position 0.1 gives
        // max(0.85, 0.9) = 0.9.
        float scalefactor  = Math.max(min_scale,1-Math.abs(position));
        // Tilt is 20 degrees per page of offset. Position -0.5 tilts +10 degrees and position 2
        // tilts -40 degrees.
        float rotate = Math.abs(position)*20;
        if(!(position<-1)){
            if (position<0)
            {
                //左侧页面跟随滑动缩放并翻转
                view.setScaleX(scalefactor);
                view.setScaleY(scalefactor);
                view.setRotationY(rotate);

            }else if(position>=0&&position<1){
                //其他正常跟滑动往左翻转
                view.setScaleX(scalefactor);
                view.setScaleY(scalefactor);
                view.setRotationY(-rotate);

            }else if(position>=1)
            {
                //右侧更远的页面同样缩放并翻转
                view.setScaleX(scalefactor);
                view.setScaleY(scalefactor);
                view.setRotationY(-rotate);
            }
        }
    }
}
