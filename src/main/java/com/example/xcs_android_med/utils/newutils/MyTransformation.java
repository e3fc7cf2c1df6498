/*
 * Enlarges the centred ViewPager page up to 1.2 times and shifts neighbouring pages slightly
 * toward the centre. Pages past position 1 return to normal size.
 */
package com.example.xcs_android_med.utils.newutils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public  class MyTransformation implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE=1.2f;

    @Override
    public void transformPage(View view, float position) {

        if (position<= 1) { //a页滑动至b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0

            // Scale runs linearly from 1.2 at position 0 to 1.0 at ±1; position 0.5 gives 1.1.
            // Positions below -1 also pass the guard, so position -2 gives 0.8.
            float scaleX = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
            view.setScaleX(scaleX);

            // The shift is only about two pixels; scale 1.1 moves a right-hand page by -2.2.
            if(position >0){
                // 设置pageroot的位置， 根据缩放比例计算居中角度平移的距离
                view.setTranslationX(-scaleX*2);
            }else if(position<0){
                // 设置pageroot的位置， 根据缩放比例计算居中角度平移的距离
                view.setTranslationX(scaleX*2);
            }

            view.setScaleY(scaleX);

        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);

        }

    }




}
