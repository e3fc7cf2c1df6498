/*
 * Shows one club commodity. It sends the id extra to CommodityDetailPresenter and, on reply, fills
 * in the name, description and points price, a ViewPager of show images and a RecyclerView of
 * detail images. The activity is its own page-change listener, so onPageSelected keeps the page
 * counter in step with the pager, using the count saved in imgLength. The exchange button is wired
 * only after data arrives. It starts ExchangeActivity with the first detail image, name, points
 * and id, and also stores those four values in shared preferences.
 */
package com.example.xcs_android_med.view;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.oldcontracts.CommodityDetailContract;
import com.example.xcs_android_med.entity.oldentity.ClubCommdityDetailEntity;
import com.example.xcs_android_med.presenter.oldpresenter.CommodityDetailPresenter;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.SharePreferenceUtil;
import com.example.xcs_android_med.view.club.adapter.AdvertisingAdapter;
import com.example.xcs_android_med.view.club.adapter.DetailImageAdapter;

import java.util.ArrayList;

public class CommodityDetailActivity extends BaseMvpActivity<CommodityDetailActivity, CommodityDetailPresenter> implements CommodityDetailContract.CommodityDetailView, ViewPager.OnPageChangeListener {

    private RelativeLayout mIvBackCom;
    private RecyclerView rv_detail_iv;
    private ArrayList<View> pageview;
    private ViewPager mVpIv;
    private AdvertisingAdapter mPagerAdapter;
    private ImageView vp_iamge;
    /**
     * Number of show images; searchSuccess sets it and the page counter uses it as the
     * denominator.
     */
    private int imgLength;
    private TextView tv_page;
    /**
     * These views are injected by ButterKnife.bind in initViews; the other views are looked up
     * with findViewById.
     */
    @BindView(R.id.tv_club_commdity_detail_name)
    TextView tvClubCommdityDetailName;
    @BindView(R.id.tv_club_commdity_detail_descriable)
    TextView tvClubCommdityDetailDescriable;
    @BindView(R.id.tv_club_commdity_detail_integral)
    TextView tvClubCommdityDetailIntegral;
    @BindView(R.id.tv_club_commdity_excahnge_now)
    TextView tvClubCommdityExcahngeNow;
    @BindView(R.id.tv_release)
    TextView tvRelease;

    private DetailImageAdapter detailImageAdapter;
    private ClubCommdityDetailEntity.DataBean list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    protected CommodityDetailPresenter createPresenter() {
        return CommodityDetailPresenter.getInstance();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    protected void initViews() {
        SetStausColorUtils.setAndroidNativeLightStatusBar(this, true);
        // Binding comes before the request so the injected text views are set before searchSuccess
        // can use them.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        // The request goes out before the pager, counter, list and pager adapter below are
        // created. searchSuccess uses all of them, so it relies on the reply arriving after
        // initViews returns.
        CommodityDetailPresenter.getInstance().getClubData(Integer.valueOf(id));
        mIvBackCom = (RelativeLayout) findViewById(R.id.iv_back_com);
        mVpIv = (ViewPager) findViewById(R.id.vp_iv);
        tv_page = (TextView) findViewById(R.id.tv_page);
        rv_detail_iv = (RecyclerView) findViewById(R.id.rv_detail_iv);
        list = new ClubCommdityDetailEntity.DataBean();
        pageview = new ArrayList<>();
        mPagerAdapter = new AdvertisingAdapter();
        mIvBackCom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initListener() {

    }


    @Override
    public void searchSuccess(ClubCommdityDetailEntity clubCommdityDetailEntity) {
        // data is read before the null check; the exchange listener below is set only when data
        // is non-null.
        ClubCommdityDetailEntity.DataBean data = clubCommdityDetailEntity.getData();
        if (clubCommdityDetailEntity.getData() != null) {
            list = clubCommdityDetailEntity.getData();
            // The detail adapter is given the whole DataBean rather than a list of images.
            detailImageAdapter = new DetailImageAdapter(this.list, this);
            rv_detail_iv.setLayoutManager(new LinearLayoutManager(this));
            rv_detail_iv.setAdapter(detailImageAdapter);
            detailImageAdapter.notifyDataSetChanged();

            tvClubCommdityDetailName.setText(data.getGoodsName());
            tvClubCommdityDetailDescriable.setText(data.getGoodsDetail());
            tvClubCommdityDetailIntegral.setText(data.getIntegral() + "积分");
            //添加VP
            for (int i = 0; i < data.getShowImgs().size(); i++) {
                imgLength = data.getShowImgs().size();

                if (imgLength == 0) {
                    tv_page.setText("1/1");
                }
                tv_page.setText("1/" + imgLength);

                View view = LayoutInflater.from(this).inflate(R.layout.item_vp, null);
                vp_iamge = (ImageView) view.findViewById(R.id.vp_image);
                Glide.with(this).load(data.getShowImgs().get(i)).into(vp_iamge);
                pageview.add(view);
            }
            mPagerAdapter.setData(pageview);
            mVpIv.setAdapter(mPagerAdapter);
            // Registers the activity itself, so onPageSelected updates the counter as pages
            // change.
            mVpIv.addOnPageChangeListener(this);
            mPagerAdapter.notifyDataSetChanged();
        }
        if (data == null) {
            return;
        }
        tvClubCommdityExcahngeNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommodityDetailActivity.this, ExchangeActivity.class);
                // Only the first detail image is passed on, which requires getDetailImgs to hold
                // at least one entry.
                intent.putExtra("detailImgs", data.getDetailImgs().get(0));
                intent.putExtra("goodsName", data.getGoodsName());
                intent.putExtra("integral", data.getIntegral()+"");
                intent.putExtra("id", data.getId()+"");
                intent.putExtra("type", "兑换");

                // Appending "" turns the non-string values into text before they are stored in
                // preferences.
                SharePreferenceUtil.put(CommodityDetailActivity.this, "detailImgs", data.getDetailImgs().get(0) + "");
                SharePreferenceUtil.put(CommodityDetailActivity.this, "goodsName", data.getGoodsName() + "");
                SharePreferenceUtil.put(CommodityDetailActivity.this, "integral", data.getIntegral() + "");
                SharePreferenceUtil.put(CommodityDetailActivity.this, "id", data.getId() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onError(String error) {
        Log.e("error", "onError: " + error);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Page indexes start at zero, and i + 1 is added as a number before the string joins. For
        // example, index 2 of 5 images shows 3/5.
        tv_page.setText(i + 1 + "/" + imgLength);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
