/*
 * Shrinks each ViewPager page down to 85% and tilts it about the Y axis in proportion to its
 * distance from the centre. Pages left of -1 keep their last transform.
 */
package com.example.xcs_android_med.utils.newutils;

import android.graphics.Camera;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private Camera camera = new Camera();
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;
    private static final float MAX_ROTATE = 30f;

    @Override
    public void transformPage(View view, float position) {
        // Scale reaches its 0.85 floor at an offset of 0.15 (1 - 0.15 = 0.85) and stays there.
        float scalefactor  = Math.max(MIN_SCALE,1-Math.abs(position));
        // Tilt is 20 degrees per page of offset. Position 0.5 rotates -10 degrees and -0.5 rotates
        // +10, so neighbours lean opposite ways.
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
