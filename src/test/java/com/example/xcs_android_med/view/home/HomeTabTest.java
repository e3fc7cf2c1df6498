/*
 * Tests the home tab of MainActivity for a signed-in user, against a store reset before each test.
 * home() launches the activity and waits until the feed, popular users and topic lists all have
 * rows. rows, row, text and titles read RecyclerView contents, scrolling each position into view
 * first. stored looks up a record in the store by customer and target. Tests click rows and
 * buttons and check both the drawn text and the records that reach the store. They also check
 * which feed rows open a detail and which show a buy sheet or the VIP popup.
 */
package com.example.xcs_android_med.view.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.MainActivity;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.club.activity.TopicActivity;
import com.example.xcs_android_med.view.home.activity.LiveListActivity;
import com.example.xcs_android_med.view.home.activity.LiveWebViewActivity;
import com.example.xcs_android_med.view.home.fragment.HistoryLiveFragment;
import com.google.gson.JsonElement;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab of MainActivity (jobs H1–H7, C10 and the article access rule). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    /**
     * Static so the static stored helper can read it; setUp replaces it before each test.
     */
    private static Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
        AppRunner.signIn(1);
    }

    private static MainActivity home() {
        MainActivity main = AppRunner.launch(MainActivity.class, null);
        // the feed, the popular users and the club data (topics) have all answered before a test acts
        AppRunner.waitFor(() -> rows(main, R.id.rv_hot_news_home) > 0 && rows(main, R.id.rv_attention_all) > 0
                && rows(main, R.id.rv_topic_home) > 0);
        return main;
    }

    private static int rows(Activity screen, int list) {
        RecyclerView rows = screen.findViewById(list);
        // Zero while the list or its adapter is missing, so waits can poll before the screen is
        // built.
        return rows == null || rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    private static View row(Activity screen, int list, int position) {
        RecyclerView rows = screen.findViewById(list);
        // A RecyclerView only binds holders for laid-out positions, so the row is scrolled to and
        // given 50 ms before its holder is fetched; an offscreen position would otherwise have no
        // holder.
        rows.scrollToPosition(position);
        AppRunner.run(50);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity screen, int list, int position, int id) {
        return ((TextView) row(screen, list, position).findViewById(id)).getText().toString();
    }

    private static List<String> titles(Activity screen) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows(screen, R.id.rv_hot_news_home); i++) {
            View row = row(screen, R.id.rv_hot_news_home, i);
            // Feed rows use layouts with different title views, and each one present is collected,
            // so one row may add more than one title.
            for (int id : new int[]{R.id.tv_title_new_two, R.id.tv_title_new_down, R.id.tv_title_new_up}) {
                if (row.findViewById(id) != null) {
                    titles.add(((TextView) row.findViewById(id)).getText().toString());
                }
            }
        }
        return titles;
    }

    private static boolean stored(String list, long customerId, String key, long target) {
        for (JsonElement e : store.copy(list)) {
            // Returns true on the first record whose customerId and the given key both match,
            // false when none does.
            if (e.getAsJsonObject().get("customerId").getAsLong() == customerId && e.getAsJsonObject().get(key).getAsLong() == target) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsBannersTopicsAndTheFirstPageOfTheFeed() throws Exception {
        MainActivity main = home();
        XBanner banner = main.findViewById(R.id.banner_home);
        // The banner's first child is read as its ViewPager; the test waits for two banner pages
        // and three topics before reading either.
        AppRunner.waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2 && rows(main, R.id.rv_topic_home) == 3);
        assertEquals("#我的第一笔基金#", text(main, R.id.rv_topic_home, 0, R.id.tv_today_news_title));
        assertFalse(main.findViewById(R.id.tv_message_count_home).isShown()); // nothing counts messages here
        // the strips scroll to their last card
        assertEquals("#基金定投打卡#", text(main, R.id.rv_topic_home, 2, R.id.tv_today_news_title));
        AppRunner.waitFor(() -> rows(main, R.id.rv_live) > 0);
        // The last live card must have a non-empty title, which shows the strip reached its end.
        assertTrue(text(main, R.id.rv_live, rows(main, R.id.rv_live) - 1, R.id.tv_live_title).length() > 0);
        // The first page of the feed holds five rows.
        assertEquals(5, rows(main, R.id.rv_hot_news_home));
        assertEquals("五月理财产品收益率盘点", titles(main).get(0));
        // a picture that the data names is answered
        HttpURLConnection picture = (HttpURLConnection) new URL(AppRunner.server().baseUrl() + "/files/home/banner-1.jpg").openConnection();
        // The store's file route has to answer the banner picture named in the data with HTTP 200.
        assertEquals(200, picture.getResponseCode());
    }

    @Test
    public void changeBatchShowsTheNextPageOfUsersThenTheFirstAgain() {
        MainActivity main = home();
        assertEquals("理财老王", text(main, R.id.rv_attention_all, 0, R.id.tv_home_name));
        // Each click shows the next batch. Starting from 理财老王, three clicks bring 定投达人, then
        // 股市观察员, then 理财老王 again, so the batches wrap after the third.
        String[] firsts = {"定投达人", "股市观察员", "理财老王"};
        for (String first : firsts) {
            main.findViewById(R.id.tv_change_data).performClick();
            AppRunner.waitFor(() -> text(main, R.id.rv_attention_all, 0, R.id.tv_home_name).equals(first));
        }
    }

    @Test
    public void followsAPopularUser() {
        MainActivity main = home();
        row(main, R.id.rv_attention_all, 0).findViewById(R.id.tv_to_attend).performClick();
        // The first popular user is customer 3, so the follow is stored as user 1 targeting 3.
        AppRunner.waitFor(() -> stored("follows", 1, "targetId", 3));
        assertEquals("已关注", text(main, R.id.rv_attention_all, 0, R.id.tv_to_attend));

        // Cancelling the unfollow confirmation sends nothing.
        row(main, R.id.rv_attention_all, 0).findViewById(R.id.tv_to_attend).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRunner.run(500);
        // The record is still there after cancelling, so the negative button sent no unfollow.
        assertTrue(stored("follows", 1, "targetId", 3));
    }

    @Test
    public void feedLoadsMoreUntilItsLastPage() {
        MainActivity main = home();
        SmartRefreshLayout refresh = main.findViewById(R.id.sml_home);
        refresh.autoLoadMore();
        // The first load more takes the feed from 5 to 9 rows; the second, after waiting, must add
        // nothing because that was the last page.
        AppRunner.waitFor(() -> rows(main, R.id.rv_hot_news_home) == 9);
        AppRunner.run(1500);
        refresh.autoLoadMore();
        AppRunner.run(1500);
        assertEquals(9, rows(main, R.id.rv_hot_news_home));
        assertEquals("央行降准0.5个百分点，释放长期资金约1万亿元", titles(main).get(5));
    }

    @Test
    public void likesAnArticleFromTheFeed() {
        MainActivity main = home();
        row(main, R.id.rv_hot_news_home, 0).findViewById(R.id.tv_zan_num).performClick();
        // The first feed row is article 109, so its like is stored as user 1 targeting 109.
        AppRunner.waitFor(() -> stored("likes", 1, "targetId", 109));
        // The row's count reads 1 after the like.
        assertEquals("1", text(main, R.id.rv_hot_news_home, 0, R.id.tv_zan_num));
    }

    private static Activity open(MainActivity main, int position) {
        // Lets 1000 ms run before clicking, then returns the activity started within 500 ms, or
        // null when the click started none.
        AppRunner.run(1000);
        row(main, R.id.rv_hot_news_home, position).performClick();
        return AppRunner.next(500);
    }

    @Test
    public void articlesOpenByTheAccessRule() throws Exception {
        // paid state, set by the test: user 2 bought article 107, user 1 is a member
        store.buy(2, 107);
        store.makeVip(1, "2030-12-31");
        // Signs in again as user 2 after the store was changed, so the home screen is built for
        // the buyer.
        AppRunner.signIn(2);
        MainActivity main = home();
        // 109 free, 107 paid and bought: they open
        assertEquals(109L, open(main, 0).getIntent().getLongExtra("articleId", 0));
        // The read count of row 2 is taken before opening it, to compare with the rebuilt row
        // after the return.
        String reads = text(main, R.id.rv_hot_news_home, 2, R.id.tv_look_num);
        Activity bought = open(main, 2);
        assertEquals(107L, bought.getIntent().getLongExtra("articleId", 0));
        // the detail's own back hands the row its counts; the rebuilt row still opens, and keeps its read count
        AppRunner.waitFor(() -> ((TextView) bought.findViewById(R.id.tv_article_title)).getText().length() > 0);
        bought.findViewById(R.id.rl_back).performClick();
        // Robolectric does not pass a finished activity's result back by itself, so the result set
        // by the detail's back is delivered to MainActivity here.
        shadowOf(main).receiveResult(bought.getIntent(), shadowOf(bought).getResultCode(), shadowOf(bought).getResultIntent());
        assertEquals(reads, text(main, R.id.rv_hot_news_home, 2, R.id.tv_look_num));
        assertEquals(107L, open(main, 2).getIntent().getLongExtra("articleId", 0));
        // 102 paid and not bought: the buy sheet with its price; 108 for members: the VIP popup
        assertNull(open(main, 4));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("¥9.9", ((TextView) sheet.findViewById(R.id.tv_should_num)).getText().toString());
        // Row 1 (article 108) also starts nothing for user 2 and shows a popup with the
        // close_vip_pop view.
        assertNull(open(main, 1));
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.close_vip_pop));

        // User 1 was made a member above, so for them the same row 1 opens the detail of 108.
        AppRunner.signIn(1);
        MainActivity vip = home();
        Activity detail = open(vip, 1);
        assertTrue(detail instanceof NewClubArticleDetailActivity);
        assertEquals(108L, detail.getIntent().getLongExtra("articleId", 0));
    }

    @Test
    public void liveListsOfBothTypesAndALiveOpens() {
        MainActivity main = home();
        main.findViewById(R.id.tv_more_live).performClick();
        LiveListActivity lives = (LiveListActivity) AppRunner.next(500);
        // The recent list needs three rows; its row 1 opens LiveWebViewActivity with the liveUrl
        // extra.
        AppRunner.waitFor(() -> rows(lives, R.id.rv_recent_live) == 3);
        assertEquals("可转债答疑", text(lives, R.id.rv_recent_live, 0, R.id.tv_live_title));
        row(lives, R.id.rv_recent_live, 1).performClick();
        Activity live = AppRunner.next(500);
        assertTrue(live instanceof LiveWebViewActivity);
        assertEquals("https://live.example/1", live.getIntent().getStringExtra("liveUrl"));

        // Switching to history shows HistoryLiveFragment; its list is found through history() and
        // waited for until it has one row.
        lives.findViewById(R.id.ra_history_live).performClick();
        AppRunner.waitFor(() -> history(lives) != null && history(lives).getAdapter().getItemCount() == 1);
        history(lives).scrollToPosition(0);
        AppRunner.run(100);
        View row = history(lives).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("会员闭门直播", ((TextView) row.findViewById(R.id.tv_live_title)).getText().toString().trim());
    }

    /** HistoryLiveFragment's list (it uses the same view id as the recent one). */
    private static RecyclerView history(LiveListActivity lives) {
        for (Fragment f : lives.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose view exists is used, so history returns null until the
            // fragment is laid out and the wait keeps polling.
            if (f instanceof HistoryLiveFragment && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_recent_live);
            }
        }
        return null;
    }

    @Test
    public void allTopicsLoadMore() {
        MainActivity main = home();
        main.findViewById(R.id.tv_more_topic_home).performClick();
        TopicActivity topics = (TopicActivity) AppRunner.next(500);
        // Waits for five topics on the first page and a non-empty hot strip.
        AppRunner.waitFor(() -> rows(topics, R.id.rv_topic_all) == 5 && rows(topics, R.id.rv_hot_topic) > 0);
        assertTrue(text(topics, R.id.rv_hot_topic, rows(topics, R.id.rv_hot_topic) - 1, R.id.tv_today_news_title).length() > 0);
        ((SmartRefreshLayout) topics.findViewById(R.id.sml_topic)).autoLoadMore();
        // Loading more adds one topic, for six in all, and the sixth row is the topic #我的第一笔基金#.
        AppRunner.waitFor(() -> rows(topics, R.id.rv_topic_all) == 6);
        assertEquals("#我的第一笔基金#", text(topics, R.id.rv_topic_all, 5, R.id.tv_topic_all_title));
    }
}
