/*
 * Robolectric tests that drive the club tab of MainActivity and the screens it opens, checking
 * both what they show and what the app writes to the Store from AppRunner.server(). Each test
 * starts from setUp, which resets the Store and signs in user 1. club() then launches
 * MainActivity, opens the club tab and waits until both menu lists have rows. The static helpers
 * rows, row, text and fragment read RecyclerView contents, and newest reads the last record of a
 * Store list, so most checks go from a tap on a row to a new record in a Store list. Pictures and
 * twoPictures put two JPEG files into the media store for the sharing test.
 */
package com.example.xcs_android_med.view.club;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.view.MainActivity;
import com.example.xcs_android_med.view.club.activity.ConsultingExpressActivity;
import com.example.xcs_android_med.view.club.activity.FinanceShareActivity;
import com.example.xcs_android_med.view.club.activity.FinancialSharingActivity;
import com.example.xcs_android_med.view.club.activity.IssueQuestionsActivity;
import com.example.xcs_android_med.view.club.activity.MarketReviewActivity;
import com.example.xcs_android_med.view.club.activity.OpenSourceActivity;
import com.example.xcs_android_med.view.club.activity.QuestionAnswerActivity;
import com.example.xcs_android_med.view.club.fragment.HotAnalysisFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The club tab of MainActivity (jobs C1–C9, C16). */
@RunWith(RobolectricTestRunner.class)
public class ClubTabTest {
    /**
     * Static because the static helpers, newest among them, read it; setUp reassigns it before
     * every test.
     */
    private static Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        // Reset comes before sign-in so each test sees the seeded data, whatever records earlier
        // tests appended.
        store.reset();
        AppRunner.signIn(1);
    }

    /**
     * Returns only after rv_top_new_menu and rv_hot_new both have rows, so callers can tap rows of
     * either list at once.
     */
    private static MainActivity club() {
        MainActivity main = AppRunner.launch(MainActivity.class, null);
        main.findViewById(R.id.tv_club_m).performClick();
        AppRunner.waitFor(() -> rows(main, R.id.rv_top_new_menu) > 0 && rows(main, R.id.rv_hot_new) > 0);
        return main;
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static int rows(Activity screen, int id) {
        return rows(screen.getWindow().getDecorView(), id);
    }

    private static int rows(View root, int id) {
        RecyclerView rows = list(root, id);
        // Gives 0 while the list is not in the layout or has no adapter yet, so waitFor conditions
        // can poll a screen that is still loading without a NullPointerException.
        return rows == null || rows.getAdapter() == null ? 0 : rows.getAdapter().getItemCount();
    }

    private static View row(View root, int id, int position) {
        RecyclerView rows = list(root, id);
        // Scrolling and then letting AppRunner run 50 ms gets the position laid out;
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder,
        // and reading itemView would then throw.
        rows.scrollToPosition(position);
        AppRunner.run(50);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int list, int position, int id) {
        return ((TextView) row(root, list, position).findViewById(id)).getText().toString();
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /**
     * Returns the first fragment of the given type whose view exists, or null if none does yet;
     * callers test for null before passing the result to rows.
     */
    private static <T extends Fragment> View fragment(FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Walks a copy of the list and keeps the last element, which is the most recently appended
     * record; an empty list gives null.
     */
    private static JsonObject newest(String list) {
        JsonObject last = null;
        for (JsonElement e : store.copy(list)) {
            last = e.getAsJsonObject();
        }
        return last;
    }

    @Test
    public void aMemberSeesTheCirclePageOnlyOthersAlsoTheMemberZone() throws Exception {
        store.makeVip(1, "2030-12-31"); // paid state, set by the test
        MainActivity vip = club();
        ViewPager pages = vip.findViewById(R.id.vp_smool);
        AppRunner.waitFor(() -> pages.getAdapter() != null);
        // The member gets a single page and the radio button for the first page is hidden.
        assertEquals(1, pages.getAdapter().getCount());
        assertEquals(View.GONE, vip.findViewById(R.id.ra_one).getVisibility());

        // Switching to user 2 mid-test, then relaunching through club(), makes the new
        // MainActivity load that user's state; a non-member gets two pages.
        AppRunner.signIn(2);
        MainActivity other = club();
        ViewPager both = other.findViewById(R.id.vp_smool);
        AppRunner.waitFor(() -> both.getAdapter() != null);
        assertEquals(2, both.getAdapter().getCount());
        other.findViewById(R.id.ra_two).performClick();
        AppRunner.waitFor(() -> rows(other, R.id.rv_vip) == 1);

        // today's comment, when it is a subscription, offers itself at its own price
        store.find("articles", "id", "112").addProperty("payType", 3);
        store.find("articles", "id", "112").addProperty("chargeAmount", "6.6");
        MainActivity again = club();
        // The daily entry is filled asynchronously, so its date text must be non-empty before the
        // tap can open the sheet.
        AppRunner.waitFor(() -> ((TextView) again.findViewById(R.id.tv_today_riqi)).length() > 0);
        again.findViewById(R.id.rl_today_dian).performClick();
        // The sheet opened by the tap is read as the application's latest popup window.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The sheet shows the article's own chargeAmount with a ¥ prefix, so 6.6 becomes ¥6.6.
        assertEquals("¥6.6", ((TextView) sheet.findViewById(R.id.tv_should_num)).getText().toString());
    }

    @Test
    public void platesMenusComeFromTheStore() {
        MainActivity main = club();
        // The menu, icon and banner counts come from the seeded Store: two plates, two icons and
        // one banner.
        assertEquals(2, rows(main, R.id.rv_top_new_menu));
        assertEquals("资讯快报", text(root(main), R.id.rv_top_new_menu, 0, R.id.tv_top_menu_title));
        assertEquals(2, rows(main, R.id.rv_top_icon_new));
        assertEquals("晒理财", text(root(main), R.id.rv_top_icon_new, 1, R.id.tv_icon_title));
        assertEquals(1, rows(main, R.id.rv_banner_new));
        // the circle page's daily topics scroll to their last card; more news opens the comment plate
        AppRunner.waitFor(() -> rows(main, R.id.rv_everyday_topic) > 0);
        // The last card sits at rows minus one; with three topics row() scrolls to position 2
        // before reading its title.
        assertTrue(text(root(main), R.id.rv_everyday_topic, rows(main, R.id.rv_everyday_topic) - 1, R.id.tv_today_news_title).length() > 0);
        main.findViewById(R.id.tv_see_all).performClick();
        // The cast makes the test fail at once if the activity returned by AppRunner.next is not
        // the comment plate.
        MarketReviewActivity review = (MarketReviewActivity) AppRunner.next(500);
        AppRunner.waitFor(() -> rows(review, R.id.rv_mark_review) == 2 && rows(review, R.id.rv_daily_review) == 1);
    }

    @Test
    public void aPlateListsItsCategoriesAndLoadsMore() {
        MainActivity main = club();
        // Row 0 of the plate menu opens ConsultingExpressActivity, and row 1 opens
        // OpenSourceActivity further down.
        row(root(main), R.id.rv_top_new_menu, 0).performClick();
        ConsultingExpressActivity plate = (ConsultingExpressActivity) AppRunner.next(500);
        // The && is evaluated left to right, so rows is only called once the fragment exists.
        AppRunner.waitFor(() -> fragment(plate, HotAnalysisFragment.class) != null
                && rows(fragment(plate, HotAnalysisFragment.class), R.id.rv_hot_analysis) == 5);
        assertEquals(2, rows(plate, R.id.rv_consulting_express));
        ((SmartRefreshLayout) fragment(plate, HotAnalysisFragment.class).findViewById(R.id.sml_hot_an)).autoLoadMore();
        AppRunner.waitFor(() -> rows(fragment(plate, HotAnalysisFragment.class), R.id.rv_hot_analysis) == 6);

        // Tapping a category reloads the fragment's list in place: 6 rows drop to that category's
        // 3.
        row(root(plate), R.id.rv_consulting_express, 0).performClick();
        AppRunner.waitFor(() -> fragment(plate, HotAnalysisFragment.class) != null
                && rows(fragment(plate, HotAnalysisFragment.class), R.id.rv_hot_analysis) == 3);
    }

    @Test
    public void theResearchPlateListsLikesAndOpensTheArticlesOfACategory() throws Exception {
        store.makeVip(1, "2030-12-31"); // paid state, set by the test: a member opens paid articles
        MainActivity main = club();
        row(root(main), R.id.rv_top_new_menu, 1).performClick();
        OpenSourceActivity plate = (OpenSourceActivity) AppRunner.next(500);
        AppRunner.waitFor(() -> rows(plate, R.id.rv_open_source) == 2 && fragment(plate, HotAnalysisFragment.class) != null
                && rows(fragment(plate, HotAnalysisFragment.class), R.id.rv_hot_analysis) == 2);
        // The second category holds only article 107, whose like button and row are tapped below.
        row(root(plate), R.id.rv_open_source, 1).performClick();
        AppRunner.waitFor(() -> fragment(plate, HotAnalysisFragment.class) != null
                && rows(fragment(plate, HotAnalysisFragment.class), R.id.rv_hot_analysis) == 1);
        View article = row(fragment(plate, HotAnalysisFragment.class), R.id.rv_hot_analysis, 0);
        article.findViewById(R.id.tv_zan_num).performClick();
        // A like is recorded as a likes entry whose targetId is the article id.
        AppRunner.waitFor(() -> newest("likes").get("targetId").getAsLong() == 107);
        article.performClick();
        // getLongExtra falls back to 0, so a missing articleId extra fails here instead of
        // matching 107.
        assertEquals(107L, AppRunner.next(500).getIntent().getLongExtra("articleId", 0));
    }

    @Test
    public void questionsHotAndNew() {
        MainActivity main = club();
        row(root(main), R.id.rv_top_icon_new, 0).performClick();
        QuestionAnswerActivity questions = (QuestionAnswerActivity) AppRunner.next(500);
        AppRunner.waitFor(() -> rows(questions, R.id.rv_hot_q_a) == 2);
        // The first hot question's answer-count text must end with the one-answer suffix.
        assertTrue(text(root(questions), R.id.rv_hot_q_a, 0, R.id.tv_answer_num_hot).endsWith(" · 1回答"));
        // This switches from the hot list to the new list, which the Store fills with two
        // questions.
        questions.findViewById(R.id.tv_new_q_a).performClick();
        AppRunner.waitFor(() -> rows(questions, R.id.rv_answer_new) == 2);
    }

    /** The device's pictures: two JPEG files in the media store. */
    private static void twoPictures() throws Exception {
        // One column, DATA, which holds each picture's file path.
        MatrixCursor pictures = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each picture is a 2000 by 1500 bitmap compressed to JPEG at quality 90 into the
                // app's files directory.
                Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            pictures.addRow(new Object[]{file.getPath()});
        }
        // The provider is registered under MediaStore's authority, and the static cursor is set
        // before any screen queries it.
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        Pictures.cursor = pictures;
    }

    /**
     * Media-store provider for the tests: every query returns the shared static cursor, and
     * nothing can be inserted, deleted or updated.
     */
    public static class Pictures extends ContentProvider {
        /**
         * Static so the instance Robolectric creates and twoPictures share one cursor; it keeps
         * its value across tests until reassigned.
         */
        static Cursor cursor;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, projection, selection and sort order are ignored, so every query returns
            // the same two rows.
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored: insert gives null, and delete and update report 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Taps the second icon, which opens FinancialSharingActivity, and returns only once its list
     * has rows.
     */
    private static FinancialSharingActivity shares(MainActivity main) {
        row(root(main), R.id.rv_top_icon_new, 1).performClick();
        FinancialSharingActivity shares = (FinancialSharingActivity) AppRunner.next(500);
        AppRunner.waitFor(() -> rows(shares, R.id.rv_share_financial) > 0);
        return shares;
    }

    @Test
    public void aShareWithTwoPicturesIsCompressedUploadedAndPosted() throws Exception {
        // The pictures are in place before the screens open, so the picker's query finds the two
        // files.
        twoPictures();
        FinancialSharingActivity shares = shares(club());
        shares.findViewById(R.id.tv_i_can_share).performClick();
        FinanceShareActivity share = (FinanceShareActivity) AppRunner.next(500);

        share.findViewById(R.id.tv_ask_question).performClick();
        // A submit with no text is refused with a toast.
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());

        share.findViewById(R.id.iv_select_picture).performClick();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Gives the picker's list time to fill from the cursor before its rows are tapped.
        AppRunner.run(100);
        row(picker, R.id.rv_select_picture, 0).performClick();
        row(picker, R.id.rv_select_picture, 1).performClick();
        picker.findViewById(R.id.tv_complete).performClick();
        // Both uploads must reach store.files and the loading overlay must be hidden before the
        // picture list is edited.
        AppRunner.waitFor(() -> store.files.size() == 2 && share.findViewById(R.id.rl_share_loading).getVisibility() == View.GONE);
        // the first picture, removed after its upload, is not posted
        row(root(share), R.id.rv_picture_post, 0).findViewById(R.id.iv_cancel_picture).performClick();
        ((EditText) share.findViewById(R.id.ed_input)).setText("两张图的晒单");
        share.findViewById(R.id.tv_ask_question).performClick();
        AppRunner.waitFor(() -> "两张图的晒单".equals(newest("articles").get("content").getAsString()));

        JsonObject post = newest("articles");
        // A share is posted to plate 14, whereas aQuestionAskedIsListed expects plate 13 for a
        // question.
        assertEquals(14, post.get("plateId").getAsLong());
        // Two pictures were uploaded but one was removed, so the post keeps one image URL.
        assertEquals(1, post.getAsJsonArray("images").size());
        try (InputStream in = new URL(post.getAsJsonArray("images").get(0).getAsString()).openStream()) {
            byte[] jpeg = in.readAllBytes();
            // JPEG data starts with the bytes FF D8; & 0xff turns the signed byte into 0 to 255,
            // so a byte of -1 becomes 255 and equals 0xFF.
            assertTrue(jpeg.length > 0 && (jpeg[0] & 0xff) == 0xFF && (jpeg[1] & 0xff) == 0xD8);
        }
        FinancialSharingActivity again = shares(club());
        // The seeded share plus the new one make two rows, and the new post is listed first.
        AppRunner.waitFor(() -> rows(again, R.id.rv_share_financial) == 2);
        assertEquals("两张图的晒单", text(root(again), R.id.rv_share_financial, 0, R.id.tv_content_every_new));
    }

    @Test
    public void aQuestionAskedIsListed() {
        MainActivity main = club();
        // The release button opens IssueQuestionsActivity directly from the club tab.
        main.findViewById(R.id.rl_realse).performClick();
        IssueQuestionsActivity ask = (IssueQuestionsActivity) AppRunner.next(500);
        ((EditText) ask.findViewById(R.id.ed_input_you_question)).setText("定投多久止盈合适？");
        ask.findViewById(R.id.tv_ask_question).performClick();
        AppRunner.waitFor(() -> "定投多久止盈合适？".equals(newest("articles").get("content").getAsString()));
        // A question is posted to plate 13.
        assertEquals(13, newest("articles").get("plateId").getAsLong());

        // The first MainActivity is still around and is reused to open the question list.
        row(root(main), R.id.rv_top_icon_new, 0).performClick();
        QuestionAnswerActivity questions = (QuestionAnswerActivity) AppRunner.next(500);
        questions.findViewById(R.id.tv_new_q_a).performClick();
        // Two seeded new questions plus the one just asked make three rows.
        AppRunner.waitFor(() -> rows(questions, R.id.rv_answer_new) == 3);
    }

    @Test
    public void likeAndCollectFromAList() {
        FinancialSharingActivity shares = shares(club());
        // The counts are read before the taps so the expected values can be computed after them.
        int likes = Integer.parseInt(text(root(shares), R.id.rv_share_financial, 0, R.id.tv_club_love));
        int collects = Integer.parseInt(text(root(shares), R.id.rv_share_financial, 0, R.id.tv_club_collect));
        row(root(shares), R.id.rv_share_financial, 0).findViewById(R.id.tv_club_collect).performClick();
        row(root(shares), R.id.rv_share_financial, 0).findViewById(R.id.tv_club_love).performClick();
        // Both records must exist: a like by user 1 on article 106 and a collection of article
        // 106.
        AppRunner.waitFor(() -> newest("likes").get("targetId").getAsLong() == 106 && newest("likes").get("customerId").getAsLong() == 1
                && newest("collections").get("articleId").getAsLong() == 106);
        // a follow tap redraws the rows; the counts just changed stay
        row(root(shares), R.id.rv_share_financial, 0).findViewById(R.id.tv_attention_topic).performClick();
        // After the follow tap rebinds the rows, the like and collect counts still show one more
        // than before.
        assertEquals(String.valueOf(likes + 1), text(root(shares), R.id.rv_share_financial, 0, R.id.tv_club_love));
        assertEquals(String.valueOf(collects + 1), text(root(shares), R.id.rv_share_financial, 0, R.id.tv_club_collect));
    }
}
