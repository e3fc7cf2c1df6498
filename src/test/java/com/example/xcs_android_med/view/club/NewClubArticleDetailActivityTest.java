/*
 * Tests the detail screen of article 101 as user 2: what it renders, toggling like and collect,
 * and sending a comment and a reply, each checked on screen and in the Store's likes, collections
 * and comments lists. open() launches the screen with the articleId extra and waits for the title,
 * so every test starts from a loaded article. Calling open() again after a change shows what the
 * server now returns. count() matches Store records by their serialized text, and send() fills and
 * submits whichever comment popup the preceding tap opened.
 */
package com.example.xcs_android_med.view.club;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.xcs_android_med.R;
import com.example.xcs_android_med.entity.newclubbean.NewClubArticleDetailBean.DataBean.ParentCommentListBean;
import com.example.xcs_android_med.view.club.activity.NewClubArticleDetailActivity;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppRunner;
import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An article: its detail and comments, like, collect, comment and reply (jobs C13, C12). */
@RunWith(RobolectricTestRunner.class)
public class NewClubArticleDetailActivityTest {
    private Store store;

    @Before
    public void setUp() throws Exception {
        store = AppRunner.server().store;
        // Reset before sign-in so seeded likes, collections and comments are back to their
        // starting state.
        store.reset();
        AppRunner.signIn(2);
    }

    private NewClubArticleDetailActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewClubArticleDetailActivity.class)
                .putExtra("articleId", 101L);
        NewClubArticleDetailActivity article = AppRunner.launch(NewClubArticleDetailActivity.class, intent);
        // The title text is the signal that the detail response has been bound.
        AppRunner.waitFor(() -> text(article, R.id.tv_article_title).length() > 0);
        return article;
    }

    private static String text(NewClubArticleDetailActivity article, int id) {
        return ((TextView) article.findViewById(id)).getText().toString();
    }

    /**
     * Counts the records of a Store list whose compact JSON text contains the given fragment; Gson
     * writes no spaces, so a pattern such as "targetId":101 must have none either.
     */
    private int count(String list, String text) {
        int n = 0;
        for (JsonElement e : store.copy(list)) {
            n += e.toString().contains(text) ? 1 : 0;
        }
        return n;
    }

    /** Types into the comment popup that the screen has open and sends it. */
    private void send(String content) {
        // Works on the latest popup, so a tap that opens the comment popup must come first; send
        // on its own would reuse an older popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.ed_input_comment_pop)).setText(content);
        pop.getContentView().findViewById(R.id.tv_ask_question_pop).performClick();
    }

    @Test
    public void opensTheArticleWithItsContentAndComments() {
        NewClubArticleDetailActivity article = open();
        assertEquals("央行降准0.5个百分点，释放长期资金约1万亿元", text(article, R.id.tv_article_title));
        assertEquals("小财", text(article, R.id.tv_article_name));
        // The seeded state has user 2 already following the author.
        assertEquals("已关注", text(article, R.id.tv_article_attention));
        WebView content = article.findViewById(R.id.tv_article_content);
        // The body is loaded into the WebView with loadDataWithBaseURL, so the check reads the
        // last such call's data.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("人民银行宣布下调"));
        ExpandableListView comments = article.findViewById(R.id.detail_page_lv_comment);
        // Two top-level comments match the count label of two comments.
        assertEquals(2, comments.getExpandableListAdapter().getGroupCount());
        assertEquals("2条评论", text(article, R.id.tv_article_love_num));
    }

    @Test
    public void likeAndCollectToggleTheCountsAndFlagsOnTheServer() {
        NewClubArticleDetailActivity article = open();
        int likes = Integer.parseInt(text(article, R.id.tv_like_num));
        int collects = Integer.parseInt(text(article, R.id.collect_num));
        article.findViewById(R.id.iv_article_dianzan).performClick();
        article.findViewById(R.id.iv_article_collection).performClick();
        // User 2 starts with the article liked and collected, so each tap removes one, and the
        // counts drop on screen before the server answers.
        assertEquals(String.valueOf(likes - 1), text(article, R.id.tv_like_num));
        assertEquals(String.valueOf(collects - 1), text(article, R.id.collect_num));
        // Both of user 2's records for article 101 are gone from the Store.
        AppRunner.waitFor(() -> count("likes", "\"targetId\":101") == 0 && count("collections", "\"articleId\":101") == 0);

        NewClubArticleDetailActivity again = open();
        // Reopening reads the counts from the server, which keep the lowered values.
        assertEquals(String.valueOf(likes - 1), text(again, R.id.tv_like_num));
        assertEquals(String.valueOf(collects - 1), text(again, R.id.collect_num));
        again.findViewById(R.id.iv_article_dianzan).performClick();
        // A second like tap adds back exactly one like record.
        AppRunner.waitFor(() -> count("likes", "\"targetId\":101") == 1);
    }

    @Test
    public void aCommentIsSentAndComesBackAndAnEmptyOneIsRefused() {
        NewClubArticleDetailActivity article = open();
        int comments = store.copy("comments").size();
        article.findViewById(R.id.ed_article_release_comment).performClick();
        // Input of only spaces is refused with a toast and sends nothing.
        send("   ");
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());

        article.findViewById(R.id.ed_article_release_comment).performClick();
        send("降准之后该买什么？");
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The count label goes from 2 to 3 as soon as the comment succeeds.
        assertEquals("3条评论", text(article, R.id.tv_article_love_num));
        AppRunner.waitFor(() -> count("comments", "降准之后该买什么？") == 1);
        assertEquals(comments + 1, store.copy("comments").size());
        // the shown comment takes its own id from the reply, not an older comment's
        long id = store.find("comments", "content", "降准之后该买什么？").get("id").getAsLong();
        ExpandableListView shown = article.findViewById(R.id.detail_page_lv_comment);
        // The new comment is shown as group 0, and its id must be the one the Store gave this
        // comment.
        AppRunner.waitFor(() -> Long.valueOf(id).equals(((ParentCommentListBean) shown.getExpandableListAdapter().getGroup(0)).getParentId()));

        NewClubArticleDetailActivity again = open();
        // After reopening, the server also reports three comments, with the new one first.
        assertEquals("3条评论", text(again, R.id.tv_article_love_num));
        ExpandableListView list = again.findViewById(R.id.detail_page_lv_comment);
        assertEquals("降准之后该买什么？", ((ParentCommentListBean) list.getExpandableListAdapter().getGroup(0)).getContent());
    }

    @Test
    public void aReplyGoesToTheThread() {
        NewClubArticleDetailActivity article = open();
        ExpandableListView comments = article.findViewById(R.id.detail_page_lv_comment);
        // Builds the first thread's group view directly, with no convertView, so its reply button
        // can be tapped without scrolling.
        View thread = comments.getExpandableListAdapter().getGroupView(0, true, null, comments);
        assertEquals(View.VISIBLE, thread.findViewById(R.id.tv_comment_reply).getVisibility());
        thread.findViewById(R.id.tv_comment_reply).performClick();
        send("银行股已经涨了");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        AppRunner.waitFor(() -> count("comments", "银行股已经涨了") == 1);
        for (JsonElement e : store.copy("comments")) {
            if (e.toString().contains("银行股已经涨了")) {
                // A reply is stored with the thread's parentId 1004 and without an articleId.
                assertEquals(1004, e.getAsJsonObject().get("parentId").getAsInt());
                assertFalse(e.getAsJsonObject().has("articleId"));
            }
        }
    }
}
