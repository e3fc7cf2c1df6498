/*
 * Builds ViewPager pages for class entries. instantiateItem inflates item_my_class for one entry,
 * fills the name, validity period, a styled start line and the teacher QR image, adds the page to
 * the container and returns it as its key. Each page's save button downloads that entry's QR
 * image. destroyItem removes the same view, and isViewFromObject matches by identity.
 */
package com.example.xcs_android_med.view.my.newadapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewMyClassBean;
import com.example.xcs_android_med.utils.oldutils.DonwloadSaveImg;

import java.util.List;

/**
 * description ： viewpage的适配器
 */
public class MyClassAdapter extends PagerAdapter {
    private List<NewMyClassBean.DataBean> mData;
    /**
     * These view fields are overwritten by every instantiateItem call, so they refer to the page
     * built most recently, not necessarily to the page on screen.
     */
    private RelativeLayout mRlAy, mRlWhite;
    private TextView mTvTips, mTvNameClass, mTvTimeStudy, tv_youxiao;
    private RelativeLayout rl_my_class;
    private ImageView mIvTeacherQrCode;
    private TextView mTvPreservation;
    private Context mContext;
    public MyClassAdapter(Context context, List<NewMyClassBean.DataBean> data) {
        mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(container.getContext(), R.layout.item_my_class, null);
        //  直接引用对象
        NewMyClassBean.DataBean dataBean = mData.get(position);
//直接拿到他的控件
        mRlAy = itemView.findViewById(R.id.rl_ay);
        mTvNameClass = itemView.findViewById(R.id.tv_name_class);
        mRlWhite = itemView.findViewById(R.id.rl_white);
        mTvTimeStudy = itemView.findViewById(R.id.tv_time_study);
        mIvTeacherQrCode = itemView.findViewById(R.id.iv_teacher_qr_code);
        mTvPreservation = itemView.findViewById(R.id.tv_preservation);
        mTvTips = itemView.findViewById(R.id.tv_tips);
        tv_youxiao = itemView.findViewById(R.id.tv_youxiao);
        rl_my_class = itemView.findViewById(R.id.rl_my_class);
// 设置数据
        mTvNameClass.setText(dataBean.getPackageName());
        // The validity text joins start and end time with "-" after the "有效期：" prefix.
        tv_youxiao.setText("有效期："+dataBean.getStartTime()+"-"+dataBean.getEndTime());
        String campName = dataBean.getCampName();
        String className = dataBean.getClassName();
        String beignTime = dataBean.getStartTime();
        // Only the connecting words are wrapped in black font tags; the start time and the camp
        // and class names keep the TextView's own color.
        String timeHtml = "<font color='#000000'>于</font>" + beignTime + "<font color='#000000'>开课</font>";
        // Camp and class names are joined with no separator before the styled time. For example,
        // camp "A", class "B" and start "S" render as "AB于S开课", with 于 and 开课 in black.
        String s = campName + className + timeHtml;
        mTvTimeStudy.setText(Html.fromHtml(s));
        Glide.with(mContext).load(dataBean.getTeacherQrCode()).into(mIvTeacherQrCode);
        //viewpage的返回值是一个Itemview
        container.addView(itemView);
        // The listener captures this page's dataBean, so each page saves its own QR code whatever
        // the shared fields above point to.
        mTvPreservation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DonwloadSaveImg.donwloadImg(mContext,dataBean.getTeacherQrCode());
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        //将itemview移除掉就行
        container.removeView((View) object);
    }
}
