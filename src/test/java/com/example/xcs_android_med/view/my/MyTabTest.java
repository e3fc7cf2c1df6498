/*
 * Tests the my tab of MainActivity and the screens it opens, against a store reset before each
 * test. my signs in the given user, launches MainActivity, clicks the my tab and waits until the
 * name is filled. open clicks a row and returns the activity started within 500 ms. filled waits
 * until a list has items and lets them bind. Tests seed paid or stored state into the store first.
 * They then check the screens' texts and the records the app sends back, such as feedback, reads
 * and a token swap.
 */
package com.example.xcs_android_med.view.my;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.bases.BaseApplication;
import com.example.xcs_android_med.view.MainActivity;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.example.xcs_android_med.view.my.newactivity.AboutOursActivity;
import com.example.xcs_android_med.view.my.newactivity.AchieveListActivity;
import com.example.xcs_android_med.view.my.newactivity.NewMyClassActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my tab of MainActivity (jobs M1, M9–M13, M15–M17, M19 and S4). */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        store.reset();
    }

    private static MainActivity my(int user) throws Exception {
        AppRunner.signIn(user);
        MainActivity main = AppRunner.launch(MainActivity.class, null);
        main.findViewById(R.id.tv_my_m).performClick();
        AppRunner.waitFor(() -> main.findViewById(R.id.tv_name_my_new) != null
                && ((TextView) main.findViewById(R.id.tv_name_my_new)).length() > 0);
        return main;
    }

    /** Opens the row's screen from the tab. */
    private static Activity open(MainActivity main, int row) {
        main.findViewById(row).performClick();
        return AppRunner.next(500);
    }

    private static RecyclerView filled(Activity screen, int id) {
        // Polls until the list is found, has an adapter and holds an item; the 100 ms after that
        // lets rows bind so their holders can be read.
        AppRunner.waitFor(() -> {
            RecyclerView list = screen.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        AppRunner.run(100);
        return screen.findViewById(id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabShowsTheUsersNameCountsAndClasses() throws Exception {
        // paid state, set by the test: user 1 is a member and bought package 601 (class 401)
        store.makeVip(1, "2030-12-31");
        store.enrol(1, 601, 401L);
        MainActivity main = my(1);
        assertEquals("小财", text(main.getWindow().getDecorView(), R.id.tv_name_my_new));
        // The member end date set by makeVip is shown followed by 到期.
        assertEquals("2030-12-31到期", text(main.getWindow().getDecorView(), R.id.tv_time_end));
        // User 1 sees the token-login row; user 2 must not, as checked at the end.
        assertTrue(main.findViewById(R.id.tv_login_other).isShown());
        RecyclerView classes = filled(main, R.id.rv_my_class_new);
        assertEquals(1, classes.getAdapter().getItemCount());
        // The failure message lists every text on the screen, to show what was drawn instead.
        assertTrue(AppRunner.texts(main).toString(), AppRunner.texts(main).contains("第5期1班 / "));

        // my(2) signs in as user 2 and opens a new MainActivity for this check.
        assertFalse(my(2).findViewById(R.id.tv_login_other).isShown());
    }

    @Test
    public void collectionsArePerPlateAndAnUncollectRemovesTheItem() throws Exception {
        store.list("collections").add(collection(1, 106)); // a share beside the news article 103
        Activity screen = open(my(1), R.id.tv_collection_my);
        RecyclerView all = filled(screen, R.id.rv_all_collect);
        // With the added share and the seeded news article, the all list has two collections.
        assertEquals(2, all.getAdapter().getItemCount());

        RecyclerView plates = filled(screen, R.id.rv_erji);
        // Plate 1 filters to its own items, so the news list holds one.
        plates.findViewHolderForAdapterPosition(1).itemView.performClick();
        RecyclerView news = filled(screen, R.id.rv_zixun);
        assertEquals(1, news.getAdapter().getItemCount());

        // Back on plate 0, the first row's dot opens a popup whose cancel entry removes that
        // collection.
        plates.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView again = filled(screen, R.id.rv_all_collect);
        again.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_dian).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_cancel_coll).performClick();
        // The store drops to two records after the removal, and the list shrinks to one row.
        AppRunner.waitFor(() -> store.copy("collections").size() == 2);
        assertEquals(1, again.getAdapter().getItemCount());
    }

    private static JsonObject collection(long user, long article) {
        JsonObject c = new JsonObject();
        c.addProperty("customerId", user);
        c.addProperty("articleId", article);
        return c;
    }

    @Test
    public void boughtArticlesAreListed() throws Exception {
        store.buy(2, 107); // paid state, set by the test
        Activity screen = open(my(2), R.id.tv_order_my);
        RecyclerView orders = filled(screen, R.id.rv_article_order);
        assertEquals(1, orders.getAdapter().getItemCount());
        View row = orders.findViewHolderForAdapterPosition(0).itemView;
        // The row shows the purchase time exactly as the store recorded it.
        assertEquals(store.copy("purchases").get(0).getAsJsonObject().get("time").getAsString(), text(row, R.id.tv_time_order));
    }

    /** User 1 listened through nothing yet; the achievement cards follow the stored progress. */
    @Test
    public void achievementsAndACoursesCards() throws Exception {
        store.enrol(1, 601, 401L); // paid state, set by the test
        Activity screen = open(my(1), R.id.tv_achi_my);
        RecyclerView courses = filled(screen, R.id.rv_ach_new);
        // After enrolment, user 1 sees two course cards.
        assertEquals(2, courses.getAdapter().getItemCount());
        assertTrue(AppRunner.texts(screen).toString(), AppRunner.texts(screen).contains("已获得2枚成就卡 | 超越100%学员"));

        courses.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity cards = AppRunner.next(500);
        assertTrue(cards instanceof AchieveListActivity);
        RecyclerView list = filled(cards, R.id.rv_achieve_list);
        // The second course opens AchieveListActivity with three cards: the first earned at its
        // stored time, the second not yet earned.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("2024-05-05 21:00:00获得", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_achievment_child));
        assertEquals("未获得", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_achievment_child));
    }

    @Test
    public void diplomasShowTheUsersCertificates() throws Exception {
        JsonObject cert = new JsonObject();
        cert.addProperty("customerId", 1);
        cert.addProperty("sectionId", 3141);
        // The certificate is stored with a relative image path, and the diploma pager shows one
        // page for it.
        cert.addProperty("imageUrl", "files/learning/certificate-301-1.png");
        store.list("certificates").add(cert);
        Activity screen = open(my(1), R.id.tv_my_biyezheng);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        AppRunner.waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void classesShowTheClassAndItsTeacher() throws Exception {
        store.enrol(1, 601, 401L); // paid state, set by the test
        Activity screen = open(my(1), R.id.my_class_new);
        assertTrue(screen instanceof NewMyClassActivity);
        ViewPager pager = screen.findViewById(R.id.viewpager_my_class);
        AppRunner.waitFor(() -> pager.getAdapter() != null);
        assertEquals(1, pager.getAdapter().getCount());
        // The class is shown with its validity span from start to end time.
        assertTrue(AppRunner.texts(screen).toString(), AppRunner.texts(screen).contains("有效期：2024-05-06 20:00:00-2024-11-06 20:00:00"));
    }

    @Test
    public void anOpenedArticleIsListedInRecentReading() throws Exception {
        MainActivity main = my(1);
        Intent detail = new Intent(main, NewClubArticleDetailActivity.class).putExtra("articleId", 101L);
        AppRunner.launch(NewClubArticleDetailActivity.class, detail);
        // Opening the detail of article 101 records one read in the store, and the recent reading
        // screen then lists that article.
        AppRunner.waitFor(() -> store.copy("reads").size() == 1);
        Activity screen = open(main, R.id.tv_recent_reading);
        RecyclerView reads = filled(screen, R.id.rv_recent_reading);
        assertEquals(1, reads.getAdapter().getItemCount());
        assertEquals("央行降准0.5个百分点，释放长期资金约1万亿元", text(reads.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title_recent));
    }

    @Test
    public void feedbackIsSentWithItsPictureAndAnEmptyOneIsRefused() throws Exception {
        Activity screen = open(my(1), R.id.tv_feedback_my_new);
        screen.findViewById(R.id.tv_submit_feedback).performClick();
        // Submitting with no content is refused with a toast.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.tv_add_picture).performClick();
        // The add-picture click starts an activity for a result, and the test answers it with a
        // file URI as if a picture had been picked.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("feedback", ".jpg");
        // The picked picture is a five-byte temporary .jpg file.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        RecyclerView pictures = filled(screen, R.id.rv_feedback_picture);
        assertEquals(1, pictures.getAdapter().getItemCount());

        // With the content option chosen, the stored feedback must carry type 2.
        screen.findViewById(R.id.rb_feedback_content).performClick();
        ((EditText) screen.findViewById(R.id.ed_feedback_content)).setText("希望增加夜间模式");
        screen.findViewById(R.id.tv_submit_feedback).performClick();
        AppRunner.waitFor(screen::isFinishing);
        JsonObject sent = store.copy("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", sent.get("content").getAsString());
        assertEquals(2, sent.get("type").getAsInt());
        // The path of the sent URL, without its leading slash, has to be a key in the store's
        // files, which links the upload to the feedback.
        assertTrue(store.files.containsKey(Uri.parse(sent.get("url").getAsString()).getPath().substring(1)));
    }

    @Test
    public void settingsCheckTheVersionAndOpenAbout() throws Exception {
        Activity screen = open(my(1), R.id.iv_shezhi);
        screen.findViewById(R.id.tv_check_version).performClick();
        // With no newer version the check toasts 已是最新版本; once the store's app record has
        // latestVersion 2.0, the same click reports the new version.
        AppRunner.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        store.app().addProperty("latestVersion", "2.0");
        screen.findViewById(R.id.tv_check_version).performClick();
        AppRunner.waitFor(() -> "发现新版本 2.0".equals(ShadowToast.getTextOfLatestToast()));

        screen.findViewById(R.id.tv_about_ours).performClick();
        assertTrue(AppRunner.next(500) instanceof AboutOursActivity);
    }

    @Test
    public void goingToClassShowsTheStudyTab() throws Exception {
        MainActivity main = my(1);
        main.findViewById(R.id.tv_lesson_my).performClick();
        AppRunner.run(100);
        // The study tab is read through static fields of MainActivity: the learning fragment
        // shown, the my fragment hidden and the study label in #FD9503.
        assertTrue(MainActivity.allLearningCenterFragment.isAdded());
        assertFalse(MainActivity.allLearningCenterFragment.isHidden());
        assertTrue(MainActivity.newMyFragment.isHidden());
        assertEquals(android.graphics.Color.parseColor("#FD9503"), MainActivity.tvStudy.getCurrentTextColor());
    }

    @Test
    public void aWhitelistedUserSwapsTheToken() throws Exception {
        MainActivity main = my(1);
        String own = BaseApplication.user_token;
        main.findViewById(R.id.tv_login_other).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The store makes a token for user 3 directly, and it is typed into the popup.
        String other = store.signIn(store.find("users", "customerId", "3"));
        ((EditText) pop.findViewById(R.id.ed_input_token)).setText(other);
        pop.findViewById(R.id.tv_sure_login).performClick();
        // Confirming must replace BaseApplication.user_token; the home screen opened from
        // rl_go_new is then awaited until 理财老王 appears.
        assertNotEquals(own, BaseApplication.user_token);
        Activity home = open(main, R.id.rl_go_new);
        AppRunner.waitFor(() -> AppRunner.texts(home).contains("理财老王"));
    }
}
