/*
 * Runs the main screen's bottom bar of five tabs, where index i ties together tabs[i], its
 * selected and unselected icons, and pages[i]. onCreate fills the public static views, drawables
 * and fragments, reusing fragments the FragmentManager restored under the tags "page0" to "page4",
 * then shows tab 0. selectTab colours every tab, hides every other added fragment and adds the
 * chosen one the first time it is selected, so fragments keep their state between switches.
 */
package com.example.xcs_android_med.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.rongyunim.RYMessageFragment;
import com.example.xcs_android_med.view.club.NewClubFragment;
import com.example.xcs_android_med.view.home.fragment.NewHomeFragment;
import com.example.xcs_android_med.view.learningcenter.fragment.AllLearningCenterFragment;
import com.example.xcs_android_med.view.my.NewMyFragment;

/**
 * 首页：底部五个标签，容器 fr_contanier_m 一次显示一个标签页
 */
public class MainActivity extends AppCompatActivity {
    /**
     * These are static, so they hold the views of the most recently created instance; each
     * onCreate replaces them.
     */
    public static TextView tvMessage;
    public static TextView tvClub;
    public static TextView tvStudy;
    public static TextView tvVip;
    public static TextView tvMy;
    public static NewHomeFragment newHomeFragment;
    public static NewClubFragment newClubFragment;
    public static AllLearningCenterFragment allLearningCenterFragment;
    public static RYMessageFragment ryMessageFragment;
    public static NewMyFragment newMyFragment;
    public static Drawable homeDrawableY;
    public static Drawable homeDrawableN;
    public static Drawable clubDrawableY;
    public static Drawable clubDrawableN;
    public static Drawable studyDrawableY;
    public static Drawable studyDrawableN;
    public static Drawable chatDrawableY;
    public static Drawable chatDrawableN;
    public static Drawable myDrawableY;
    public static Drawable myDrawableN;

    /**
     * Parallel arrays that share one index order; for example, index 3 pairs tvVip with the chat
     * icons and RYMessageFragment.
     */
    private TextView[] tabs;
    private Drawable[] selected;
    private Drawable[] unselected;
    private Fragment[] pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tvMessage = (TextView) findViewById(R.id.tv_message_m);
        tvClub = (TextView) findViewById(R.id.tv_club_m);
        tvStudy = (TextView) findViewById(R.id.tv_study_m);
        tvVip = (TextView) findViewById(R.id.tv_vip_m);
        tvMy = (TextView) findViewById(R.id.tv_my_m);
        homeDrawableY = getResources().getDrawable(R.drawable.tab_home_y);
        homeDrawableN = getResources().getDrawable(R.drawable.tab_home_n);
        clubDrawableY = getResources().getDrawable(R.drawable.tab_club_y);
        clubDrawableN = getResources().getDrawable(R.drawable.tab_club_n);
        studyDrawableY = getResources().getDrawable(R.drawable.tab_study_y);
        studyDrawableN = getResources().getDrawable(R.drawable.tab_study_n);
        chatDrawableY = getResources().getDrawable(R.drawable.tab_chat_y);
        chatDrawableN = getResources().getDrawable(R.drawable.tab_chat_n);
        myDrawableY = getResources().getDrawable(R.drawable.tab_my_y);
        myDrawableN = getResources().getDrawable(R.drawable.tab_my_n);
        // Reordering any one of these arrays, or pages below, pairs a tab with the wrong icons or
        // page.
        tabs = new TextView[]{tvMessage, tvClub, tvStudy, tvVip, tvMy};
        selected = new Drawable[]{homeDrawableY, clubDrawableY, studyDrawableY, chatDrawableY, myDrawableY};
        unselected = new Drawable[]{homeDrawableN, clubDrawableN, studyDrawableN, chatDrawableN, myDrawableN};
        // After the activity is recreated, the FragmentManager re-adds its fragments under their
        // tags; reusing them avoids adding a second fragment with the same tag. The cast relies on
        // each tag index always holding the same fragment type.
        newHomeFragment = restoredPage(0) != null ? (NewHomeFragment) restoredPage(0) : new NewHomeFragment();
        newClubFragment = restoredPage(1) != null ? (NewClubFragment) restoredPage(1) : new NewClubFragment();
        allLearningCenterFragment = restoredPage(2) != null ? (AllLearningCenterFragment) restoredPage(2) : new AllLearningCenterFragment();
        ryMessageFragment = restoredPage(3) != null ? (RYMessageFragment) restoredPage(3) : new RYMessageFragment();
        newMyFragment = restoredPage(4) != null ? (NewMyFragment) restoredPage(4) : new NewMyFragment();
        pages = new Fragment[]{newHomeFragment, newClubFragment, allLearningCenterFragment, ryMessageFragment, newMyFragment};
        for (int i = 0; i < tabs.length; i++) {
            // The lambda needs an effectively final copy of the loop counter.
            final int index = i;
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // Tab 0 is selected on every onCreate, including after recreation.
        selectTab(0);
    }

    private Fragment restoredPage(int index) {
        return getSupportFragmentManager().findFragmentByTag("page" + index);
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabs.length; i++) {
            boolean active = i == index;
            tabs[i].setTextColor(Color.parseColor(active ? "#FD9503" : "#B8B8B8"));
            // The icon goes above the text, at its own intrinsic size.
            tabs[i].setCompoundDrawablesWithIntrinsicBounds(null, active ? selected[i] : unselected[i], null, null);
        }
        Fragment page = pages[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : pages) {
            // hide keeps the other fragments added, with their views and state, so returning to a
            // tab does not rebuild it.
            if (other != page && other.isAdded()) {
                transaction.hide(other);
            }
        }
        if (!page.isAdded()) {
            // This is the tag that restoredPage looks up.
            transaction.add(R.id.fr_contanier_m, page, "page" + index);
        }
        // commit only schedules the transaction; like any commit, it throws IllegalStateException
        // if run after the activity has saved its state.
        transaction.show(page).commit();
    }
}
