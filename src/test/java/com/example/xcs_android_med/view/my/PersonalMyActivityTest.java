/*
 * Exercises the user homepage in two modes, with customer 1 signed in and the store reset before
 * each test. open shows customer 2's page, passed by extra, and returns once the follow button has
 * text. The first test checks the profile figures, the news tab and a follow toggled off through a
 * confirm dialog and on again with a single tap. Both directions are checked against the follows
 * records. The second test opens the signed-in user's own page and checks the post menu offered on
 * its posts tab. It then deletes the post through that menu. tab finds a pager page's list by its
 * fragment tag.
 */
package com.example.xcs_android_med.view.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.my.newactivity.PersonalMyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Another user's homepage and following them, and deleting one's own post (job M2). */
@RunWith(RobolectricTestRunner.class)
public class PersonalMyActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
        AppRunner.signIn(1);
    }

    private PersonalMyActivity open() {
        // The id is put as a long; Bundle extras are read by type, so it must match what the
        // screen reads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalMyActivity.class).putExtra("customerId", 2L);
        PersonalMyActivity home = AppRunner.launch(PersonalMyActivity.class, intent);
        AppRunner.waitFor(() -> text(home, R.id.tv_edit).length() > 0);
        return home;
    }

    private static String text(PersonalMyActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static RecyclerView tab(PersonalMyActivity home, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; this gives
        // null until that page and its view exist.
        Fragment page = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp2_personal + ":" + position);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_cc_my);
    }

    private boolean follows(int customerId, int targetId) {
        // A plain text match on the serialised records, so the key order must be exactly
        // customerId then targetId.
        return store.copy("follows").toString().contains("{\"customerId\":" + customerId + ",\"targetId\":" + targetId + "}");
    }

    @Test
    public void showsAnotherUserAndTogglesTheFollow() {
        PersonalMyActivity home = open();
        assertEquals("新同学", text(home, R.id.tv_persoanl_name_new));
        assertEquals("1", text(home, R.id.tv_fensi_count));
        // Customer 1 already follows customer 2 in the seed data, hence 已关注 before any tap.
        assertEquals("已关注", text(home, R.id.tv_edit));
        // the 资讯 tab lists the user's news (article 103), not another tab's list
        AppRunner.waitFor(() -> tab(home, 0) != null && tab(home, 0).getAdapter() != null && tab(home, 0).getAdapter().getItemCount() == 1);

        home.findViewById(R.id.tv_edit).performClick();
        // Unfollowing goes through a confirm dialog; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.run(50);
        assertEquals("关注", text(home, R.id.tv_edit));
        AppRunner.waitFor(() -> !follows(1, 2));
        // A second visit reads the stored state and agrees with the label.
        assertEquals("关注", text(open(), R.id.tv_edit));

        home.findViewById(R.id.tv_edit).performClick();
        // Following again needs no dialog; the label changes at once, before the store catches up.
        assertEquals("已关注", text(home, R.id.tv_edit));
        AppRunner.waitFor(() -> follows(1, 2));
    }

    @Test
    public void theMenuOnOnesOwnPostOffersDeleteShareAndCancelOnceAndDeleteDeletes() {
        // No customerId extra, so the page shown is the signed-in user's own.
        PersonalMyActivity home = AppRunner.launch(PersonalMyActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonalMyActivity.class));
        AppRunner.waitFor(() -> text(home, R.id.tv_edit).length() > 0);
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.vp2_personal)).setCurrentItem(4);
        // Tab 4 holds exactly one post of the user's own.
        AppRunner.waitFor(() -> tab(home, 4) != null && tab(home, 4).getAdapter() != null && tab(home, 4).getAdapter().getItemCount() == 1);
        AppRunner.run(100);
        tab(home, 4).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dian_article).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Only visible TextViews are collected, so hidden menu entries do not appear in the
            // list.
            if (menu.getChildAt(i) instanceof TextView && menu.getChildAt(i).isShown()) {
                words.add(((TextView) menu.getChildAt(i)).getText().toString());
            }
        }
        assertEquals(List.of("删除", "分享", "取消"), words);
        // The trailing comma after 106 keeps the check from matching a longer id such as 1060.
        menu.findViewById(R.id.tv_cancel_coll).performClick();
        AppRunner.waitFor(() -> !store.copy("articles").toString().contains("\"id\":106,"));
    }
}
