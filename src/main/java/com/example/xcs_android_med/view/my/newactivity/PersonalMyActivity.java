/*
 * Shows a user's profile page: it reads a customer id from the launching intent, asks the shared
 * NewPersonalPresenter for that user's club data, and fills the header, counters, follow button
 * and plate lists when the presenter calls searchSuccess back. An id of "0" gets the edit-profile
 * button and clickable follow and fan counts; any other id gets a follow/unfollow toggle. Taps in
 * the two horizontal lists swap a new ConsultingCenterFragment into fr_rv_lei, and a ViewPager
 * with tabs holds one fragment per ordinary plate. Lists, fragments and the loaded data are shared
 * between initViews, searchSuccess and the click handlers. After the first layout, scrolling fades
 * the top bar from transparent to white.
 */
package com.example.xcs_android_med.view.my.newactivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseMvpActivity;
import com.example.xcs_android_med.contracts.newclubcontracts.NewPersonalContract;
import com.example.xcs_android_med.dialog.CoustomerDialog;
import com.example.xcs_android_med.entity.newclubbean.CommentLikeCollBean;
import com.example.xcs_android_med.entity.newclubbean.NewPersonalBean;
import com.example.xcs_android_med.presenter.newclubpresenter.NewPersonalPresenter;
import com.example.xcs_android_med.utils.oldutils.ScreenUtils;
import com.example.xcs_android_med.utils.oldutils.SetStausColorUtils;
import com.example.xcs_android_med.utils.oldutils.ToastUtil;
import com.example.xcs_android_med.view.my.newadapter.NewMyHotNewsAdapter;
import com.example.xcs_android_med.view.my.newadapter.NewMySecondAdapter;
import com.example.xcs_android_med.view.my.newadapter.personaladapter.NewSecendRcAdapter;
import com.example.xcs_android_med.view.my.newfragment.ConsultingCenterFragment;
import com.example.xcs_android_med.view.my.utils.ObservableScrollView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class PersonalMyActivity extends BaseMvpActivity<PersonalMyActivity, NewPersonalPresenter>
        implements NewPersonalContract.NewPersonalView, ObservableScrollView.ScrollViewListener {
    private ImageView mRlPersonalMy;
    private RelativeLayout mRlBack;
    private RelativeLayout mRlPersonalMess;
    private TextView mTvPersoanlNameNew;
    private TextView mTvAutograph;
    private TextView mTvSex;
    private TextView mTvCity;
    private LinearLayout mLlShuliangNew;
    private TextView mTvAttendCount;
    private TextView mTvFensiCount;
    private TextView mTvLoveCountMy;
    private LinearLayout mLlTieziNew;
    private ImageView mIvPersonalHead;
    private View mViewPersonal;
    private TabLayout mTabPersonal;
    private View mView2Personal;
    private ViewPager mVp2Personal;
    /**
     * Built from a long intent extra, so a missing extra or a value of 0 both become "0", which
     * every branch below compares against.
     */
    private String customerId; // 用户id
    private ObservableScrollView scroll_personal;
    private RelativeLayout main_head;
    private TextView tv_edit;
    private RelativeLayout rl_background;
    private RelativeLayout rl_back;
    private Drawable drawableYes;
    private Drawable drawableNo;
    private SwipeRefreshLayout coordinator_layout;
    private int showUserPublishType;
    private ArrayList<NewPersonalBean.DataBean.ArticleListBean> list;
    private TextView topTitle;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ArrayList<NewPersonalBean.DataBean.OrdinaryPlateBosBean> list1;
    private NewSecendRcAdapter newSecendRcAdapter;
    private ArrayList<Fragment> fragments;
    private List<NewPersonalBean.DataBean.OrdinaryPlateBosBean> ordinaryPlateBos;
    private List<NewPersonalBean.DataBean.NewsPlateListBean> newsPlateList;

    private ArrayList<NewPersonalBean.DataBean.NewsPlateListBean> newsPlateLists;
    private NewMyHotNewsAdapter newPersonalLeiAdapter;


    private NewMySecondAdapter newClubMarketNewsAdapter;
    private RecyclerView rv_second;
    private RecyclerView rv_lei;
    private FrameLayout fr_rv_lei;
    private int screenWidth;
    /**
     * Height of rl_background, which is the scroll distance over which the top bar fades in. It
     * stays 0 until the first layout pass has run.
     */
    private int imageHeight;
    private ImageView iv_src_return;
    private String targetId;
    private String platedId;

    /**
     * Page number passed to getClubData; nothing in this class changes it, so only the first page
     * is requested.
     */
    private int pageIndex = 1;
    private int totalY = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_my;
    }

    @Override
    protected NewPersonalPresenter createPresenter() {
        return NewPersonalPresenter.getInstance();
    }


    @Override
    protected void initViews() {
        // getLongExtra falls back to 0, and appending "" turns the long into text, e.g. 42 becomes
        // "42".
        customerId = getIntent().getLongExtra("customerId", 0) + "";
        //改变状态栏颜色
        SetStausColorUtils.setAndroidNativeLightStatusBar(PersonalMyActivity.this, true);
        //内容延伸到状态栏下，状态栏透明
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // bar colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // For "0" the id argument is null rather than "0"; any other id is passed through.
        // searchSuccess uses views looked up further down, so it relies on the result arriving
        // after this method returns.
        if ("0".equals(customerId)) {
            NewPersonalPresenter.getInstance().getClubData(platedId, pageIndex, null, showUserPublishType);
        } else {
            NewPersonalPresenter.getInstance().getClubData(platedId, pageIndex, customerId, showUserPublishType);
        }

        // drawableYes styles the not-yet-followed "关注" state and drawableNo the followed state;
        // both the follow handler and searchSuccess switch between them.
        drawableYes = getResources().getDrawable(R.drawable.shape_slected_next_ti);
        drawableNo = getResources().getDrawable(R.drawable.shape_attend);


        mRlPersonalMy = this.findViewById(R.id.rl_personal_my);
        mRlBack = findViewById(R.id.rl_back_white);
        mRlPersonalMess = this.findViewById(R.id.rl_personal_mess);
        mTvPersoanlNameNew = this.findViewById(R.id.tv_persoanl_name_new);
        mTvAutograph = this.findViewById(R.id.tv_autograph);
        mTvSex = this.findViewById(R.id.tv_sex);
        mTvCity = this.findViewById(R.id.tv_city);
        mLlShuliangNew = this.findViewById(R.id.ll_shuliang_new);
        mTvAttendCount = this.findViewById(R.id.tv_attend_count);
        mTvFensiCount = this.findViewById(R.id.tv_fensi_count);
        mTvLoveCountMy = this.findViewById(R.id.tv_love_count_my);
        mLlTieziNew = this.findViewById(R.id.ll_tiezi_new);
        mIvPersonalHead = this.findViewById(R.id.iv_personal_head);
        mViewPersonal = this.findViewById(R.id.view_personal);
        mTabPersonal = this.findViewById(R.id.tab_personal);
        mView2Personal = this.findViewById(R.id.view2_personal);
        mVp2Personal = this.findViewById(R.id.vp2_personal);
        rv_second = findViewById(R.id.rv_second);
        rv_lei = findViewById(R.id.rv_lei);
        fr_rv_lei = findViewById(R.id.fr_rv_lei);
        iv_src_return = findViewById(R.id.iv_src_return);
        scroll_personal = findViewById(R.id.scroll_personal);
        main_head = findViewById(R.id.main_head);
        tv_edit = findViewById(R.id.tv_edit);
        rl_background = findViewById(R.id.rl_background);
        rl_back = findViewById(R.id.rl_back);

        // Tapping the like count opens the like-message screen with flag 1.
        mTvLoveCountMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PersonalMyActivity.this, ZanMessageActivity.class);
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });


        supportFragmentManager = getSupportFragmentManager();

        // list1 is the adapter's backing list; it starts empty and searchSuccess appends to it and
        // then notifies the adapter.
        list1 = new ArrayList<>();
        newSecendRcAdapter = new NewSecendRcAdapter(list1, this);
        rv_lei.setLayoutManager(new LinearLayoutManager(PersonalMyActivity.this, LinearLayoutManager.HORIZONTAL, false));
        rv_lei.setAdapter(newSecendRcAdapter);
        newSecendRcAdapter.setOnItemClickListener(new NewSecendRcAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the first plate shows the horizontal news sub-list; selecting any other
                // plate hides it.
                if (position != 0) {
                    //隐藏二级列表
                    rv_second.setVisibility(View.GONE);
                } else {
                    rv_second.setVisibility(View.VISIBLE);
                }
                ConsultingCenterFragment fragment = new ConsultingCenterFragment();
                // A fresh fragment replaces whatever is in fr_rv_lei on every tap, so nothing
                // carries over from the previous plate.
                supportFragmentManager.beginTransaction().replace(R.id.fr_rv_lei, fragment).commit();


                Bundle bundle = new Bundle();
                // A null publish type is sent to the fragment as state 0.
                if (list1.get(position).getShowUserPublishType() == null) {
                    bundle.putInt("state", 0);
                } else {
                    bundle.putInt("state", list1.get(position).getShowUserPublishType());
                }
                if ("0".equals(customerId)) {
                    bundle.putString("customerId", "0");
                } else {
                    bundle.putString("customerId", customerId);
                }
                // Arguments are set after commit(). This works because commit only schedules the
                // transaction, so the fragment is not yet added when setArguments runs.
                fragment.setArguments(bundle);
            }
        });
        // One button serves two roles: edit profile for "0", or follow/unfollow for any other
        // user.
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑资料
                if ("0".equals(customerId)) {
                    startActivity(new Intent(PersonalMyActivity.this, PersonalInformationActivity.class));
                } else { // 关注
                    // data is assigned only in searchSuccess, so a tap before a successful load
                    // is ignored. The button is flipped locally before the server answers.
                    if (data == null) {
                        return;
                    }
                    // Follow and unfollow both call the same getAttend request, after the local
                    // followed flag and button look have already been switched.
                    if (!data.isFollowed()) {
                        tv_edit.setBackground(drawableNo);
                        tv_edit.setText("已关注");
                        data.setFollowed(true);
                        tv_edit.setTextColor(Color.parseColor("#A8A7AC"));
                        ToastUtil.show(PersonalMyActivity.this, "关注成功", 1000);
                        NewPersonalPresenter.getInstance().getAttend(customerId);
                    } else { // 已关注
                        //显示对话框（是否取消关注）
                        CoustomerDialog.Builder builder = new CoustomerDialog.Builder(PersonalMyActivity.this);
                        builder.setTitle("确认取消关注吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                tv_edit.setBackground(drawableYes);
                                tv_edit.setText("关注");
                                data.setFollowed(false);
                                tv_edit.setTextColor(Color.parseColor("#ffffffff"));
                                ToastUtil.show(PersonalMyActivity.this, "取消关注成功", 1000);
                                NewPersonalPresenter.getInstance().getAttend(customerId);

                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        builder.create().show();
                    }
                }


            }
        });
        // rl_back belongs to the collapsed top bar and is shown only after scrolling past
        // imageHeight; mRlBack below does the same thing from the expanded header.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topTitle = findViewById(R.id.tv_title_differ);
        fragments = new ArrayList<>();


        mRlBack.setOnClickListener(v -> finish());

        //粉丝 关注列表
        mTvAttendCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关注列表
                if ("0".equals(customerId)) {
                    // Reached only on the own profile, so the customerId extra sent here is always
                    // "0". For other users the tap does nothing.
                    Intent intent = new Intent(PersonalMyActivity.this, AttendtionsActivity.class);
                    intent.putExtra("customerId", customerId);
                    startActivity(intent);
                }

            }
        });
        mTvFensiCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 粉丝列表
                if ("0".equals(customerId)) {
                    // Like the follow list, this opens only when customerId is "0" and sends "0"
                    // as the extra.
                    Intent intent = new Intent(PersonalMyActivity.this, FansActivity.class);
                    intent.putExtra("customerId", customerId);
                    startActivity(intent);
                }

            }
        });

        //新闻列表
        newsPlateLists = new ArrayList<>();
        // newsPlateLists is the adapter's backing list, filled from getNewsPlateList in
        // searchSuccess.
        newClubMarketNewsAdapter = new NewMySecondAdapter(newsPlateLists, this);

        //设置布局管理器，对控件进行初始化
        CenterLayoutManager manager = new CenterLayoutManager(this);
        // CenterLayoutManager replaces the default smooth scroll, so a tapped news plate slides to
        // the middle of the row rather than just into view.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//水平布局
        rv_second.setLayoutManager(manager);

        rv_second.setAdapter(newClubMarketNewsAdapter);
        newClubMarketNewsAdapter.setOnItemClickListener((new NewMySecondAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //让RecyclerView指定在某个位置居中显示
                manager.smoothScrollToPosition(rv_second, new RecyclerView.State(), position);

                // As with the plate list, each tap commits a new fragment and then gives it
                // arguments before the transaction runs.
                ConsultingCenterFragment fragment = new ConsultingCenterFragment();
                supportFragmentManager.beginTransaction().replace(R.id.fr_rv_lei, fragment).commit();

                Bundle bundle = new Bundle();
                // If the tapped item has no id, the bundle stays empty, so the fragment gets
                // neither a plateId nor a customerId.
                if (newsPlateLists != null && newsPlateLists.get(position).getId() != null) {
                    bundle.putLong("plateId", newsPlateLists.get(position).getId());
                    bundle.putString("customerId", customerId);
                }
                fragment.setArguments(bundle);

            }
        }));

        //实现滑动渐变
        rl_background.setBackgroundColor(Color.argb(0, 227, 29, 26));
        // The header height is unknown until layout, so it is read in a global-layout callback
        // rather than right away.
        ViewTreeObserver vto = rl_background.getViewTreeObserver();
        screenWidth = ScreenUtils.getScreenWidth(this);
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height is captured only once and later
                // layouts don't register the scroll listener again.
                rl_background.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                imageHeight = rl_background.getHeight();
                // Scroll events are hooked up only after imageHeight holds the measured height, so
                // the fade uses the real height from the first scroll on.
                scroll_personal.setScrollViewListener(PersonalMyActivity.this);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * Set only in searchSuccess; the follow button reads and flips its followed flag locally.
     */
    private NewPersonalBean.DataBean data;
    private NewPersonalBean.DataBean.CustomerInfoBean customerInfo;

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }


    @Override
    public void searchSuccess(NewPersonalBean newPersonalBean) {
        // With no data, none of the views are filled, but clearLoading below still runs.
        if (newPersonalBean.getData() != null) {
            data = newPersonalBean.getData();
            // Lists are appended to, not replaced, so each further successful result adds its
            // plates after the ones already present.
            list1.addAll(data.getOrdinaryPlateBos());
            customerInfo = newPersonalBean.getData().getCustomerInfo();

            if ("0".equals(customerId)) {
                // 自己进 显示编辑
                tv_edit.setText("编辑资料");
            } else {
                // 别人进 关注   已关注
                if (newPersonalBean.getData().isFollowed()) {
                    tv_edit.setText("已关注");
                    tv_edit.setBackground(drawableNo);
                    tv_edit.setTextColor(Color.parseColor("#000000"));
                } else {
                    tv_edit.setBackground(drawableYes);
                    tv_edit.setText("关注");
                    tv_edit.setTextColor(Color.parseColor("#F3F3F3"));
                }
            }

            // circleCrop makes Glide draw the head image as a circle.
            RequestOptions requestOptions = new RequestOptions().circleCrop();
            Glide.with(this).load(customerInfo.getHeadImage()).apply(requestOptions).into(mIvPersonalHead);

            mTvPersoanlNameNew.setText(customerInfo.getNickname());
            topTitle.setText(customerInfo.getNickname());
            mTvCity.setText(customerInfo.getAddress());
            mTvSex.setText(customerInfo.getSex());
            mTvAutograph.setText(customerInfo.getIntroduction());

            // Concatenating with "" passes text to setText; passing a bare int would make setText
            // look it up as a string resource id.
            mTvAttendCount.setText("" + customerInfo.getFollowNum());
            mTvFensiCount.setText("" + customerInfo.getFansNum());
            mTvLoveCountMy.setText("" + customerInfo.getLikeNum());
            ordinaryPlateBos = newPersonalBean.getData().getOrdinaryPlateBos();

            newSecendRcAdapter.notifyDataSetChanged();

            if (newPersonalBean.getData().getNewsPlateList() != null) {
                newsPlateList = newPersonalBean.getData().getNewsPlateList();
                newsPlateLists.addAll(newsPlateList);
                newClubMarketNewsAdapter.notifyDataSetChanged();
            }

            // One fragment is created up front for each ordinary plate, so fragments.size() equals
            // ordinaryPlateBos.size(), and getCount and getPageTitle index both lists with the
            // same position.
            for (int i = 0; i < ordinaryPlateBos.size(); i++) {
                fragments.add(new ConsultingCenterFragment());
            }

            // ViewPager和TabLayout绑定
            mVp2Personal.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
                // FragmentPagerAdapter calls this only when it has no fragment for the position
                // yet. Arguments are attached each time using that plate's publish type (null
                // becomes 0) and the customer id.
                @Override
                public Fragment getItem(int position) {

                    ConsultingCenterFragment consultingCenterFragment = (ConsultingCenterFragment) fragments.get(position);
                    Bundle bundle = new Bundle();
                    if (ordinaryPlateBos.get(position).getShowUserPublishType() == null) {
                        bundle.putInt("state", 0);
                    } else {
                        bundle.putInt("state", ordinaryPlateBos.get(position).getShowUserPublishType());
                    }
                    if ("0".equals(customerId)) {
                        bundle.putString("customerId", "0");
                    } else {
                        bundle.putString("customerId", customerId);
                    }
                    consultingCenterFragment.setArguments(bundle);

                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Tab text comes from the plate name; setupWithViewPager below builds the tabs
                    // from these titles.
                    return ordinaryPlateBos.get(position).getPlateName();
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    super.destroyItem(container, position, object);
                }
            });
            // Links the tabs to the pager, so selecting a tab pages the ViewPager and swiping
            // updates the selected tab.
            mTabPersonal.setupWithViewPager(mVp2Personal);

            mVp2Personal.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // 选中tab的事件
            mTabPersonal.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The first tab shows both the news sub-list and the fr_rv_lei fragment area;
                    // every other tab hides both.
                    int position = tab.getPosition();
                    Log.e("Marlow", "position--->" + position);
                    if (position == 0) {
                        rv_second.setVisibility(View.VISIBLE);
                        fr_rv_lei.setVisibility(View.VISIBLE);

                    } else {
                        rv_second.setVisibility(View.GONE);
                        fr_rv_lei.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


        }

        // Runs whether or not data was present, so the loading state is always cleared once a
        // result arrives.
        clearLoading();
    }

    @Override
    public void searchLikeSuccess(CommentLikeCollBean data) {

    }

    @Override
    public void onError(String msg) {
        // Errors are only logged; the screen keeps whatever it already shows.
        Log.e("error", "onError: " + msg);

    }


    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top, the bar is fully transparent and the title and back button are
        // hidden.
        if (y <= 0) {
            rl_background.setBackgroundColor(Color.argb(0, 227, 29, 26));
            topTitle.setVisibility(View.GONE);
            rl_back.setVisibility(View.GONE);
        } else if (y > 0 && y <= imageHeight) {
            // The alpha grows linearly with scroll position: with imageHeight 300 and y 150, scale
            // is 0.5 and alpha is 127.5, truncated to 127, giving half-opaque white. Title and
            // back-button visibility are left unchanged in this range.
            float scale = (float) y / imageHeight;
            float alpha = (255 * scale);
            rl_background.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            // Past the header height the bar is solid white, and the title and back button appear.
            rl_background.setBackgroundColor(Color.argb(255, 255, 255, 255));
            topTitle.setVisibility(View.VISIBLE);
            rl_back.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Changes smooth scrolling so the target item ends up centred in the RecyclerView, using
     * CenterSmoothScroller; the passed State is not used.
     */
    public class CenterLayoutManager extends LinearLayoutManager {
        public CenterLayoutManager(Context context) {
            super(context);
        }

        public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
            RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());

            smoothScroller.setTargetPosition(position);
            startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Smooth scroller whose only change is where the target item comes to rest: centred rather
     * than just brought into view.
     */
    private static class CenterSmoothScroller extends LinearSmoothScroller {

        CenterSmoothScroller(Context context) {
            super(context);
        }

        // 让目标项的中心与容器的中心对齐
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Returns the offset that moves the item's centre onto the container's centre,
            // ignoring snapPreference. Example: box 0..1000 and view 100..300 give 500 - 200 =
            // 300, so the item moves 300 px toward the centre.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }


    public interface getStringValue {

        void getInt(int data);

    }

}
