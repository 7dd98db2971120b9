/*
 * Robolectric tests of the headline library's screens as reached from this app. They cover lists
 * hosted in HeadlineListHost, the video tab, the video page, evaluation and ranking, search,
 * comments, posting to the circle, word lookup and PDFs. The helpers build on one another: start
 * passes the splash screen, openList signs in and opens a host, and openVideo opens the first
 * Japanese video and waits for its four sentences. Results are checked on screen, in the library's
 * local database through HLDBManager, and in the stub server's Store, which holds credits and
 * works. Almost every wait goes through the local waitUntil, which polls with simulated time.
 * toast clears the recorded toasts after each match, so each check sees only toasts shown after
 * the previous one.
 */
package com.garderel.jplistensimple;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garderel.jplistensimple.activity.MainActivity;
import com.holybible.widget.recycler.EndlessListRecyclerView;
import com.zaldenix.dlex.bizs.DLManager;
import com.zaldenix.dlex.bizs.DLTaskInfo;
import com.zaldenix.headlinelibrary.data.local.HLDBManager;
import com.zaldenix.headlinelibrary.ui.content.IyuShareActivity;
import com.zaldenix.headlinelibrary.ui.content.ReadAudioActivity;
import com.zaldenix.headlinelibrary.ui.content.SubtitleView;
import com.zaldenix.headlinelibrary.ui.content.TextContentActivity;
import com.zaldenix.headlinelibrary.ui.content.VideoContentActivityNew;
import com.zaldenix.headlinelibrary.ui.search.MSearchActivity;
import com.zaldenix.headlinelibrary.ui.search.SearchTypeActivity;
import com.zaldenix.sdk.nativeads.NativeRecyclerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import stubserver.StubServer;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The headline library (H1-H13 of the inventory), from the app's start: signed in through the
 * app's login, the Japanese video list in a test host (the app has no screen of its own for it
 * yet), then the library's screens as a user goes through them.
 */
public class HeadlineTest extends AppTestBase {

    // ------------------------------------------------------------------ H1 lists

    @Test
    public void listShowsNewestVideosPagesAndOpensAVideo() throws Exception {
        // The host asks for two rows a page, so the first page shows two videos. One scroll to the
        // end adds the third, and a second scroll reports that everything is loaded.
        openList("vipuser", "japanvideos", 0);
        assertEquals("初次见面", row(0));
        assertEquals("车站在哪里", row(1));
        loadMore();
        waitUntil(() -> list().getAdapter().getItemCount() == 3);
        assertEquals("吃拉面", row(2));
        loadMore();
        toast("已加载全部数据");

        // Opening the first row shows its Japanese title on the video page.
        app.item(0, "recycler_view");
        assertTrue(app.top() instanceof VideoContentActivityNew);
        assertEquals("はじめまして", text("center_title"));
    }

    @Test
    public void listsOfOtherSourcesKeepToTheirTypeAndCategory() throws Exception {
        // With no user signed in, the download button asks for a login instead of starting a
        // download.
        openList(null, "voa", 201);
        assertEquals("祝你好运", row(0));
        app.click("iv_headline_download_state");
        toast("请先登录~");
        app.back();
        openHost("bbc", 0);
        assertEquals("我们为什么睡觉", row(0));
        assertEquals("小菜一碟", row(1));
        app.item(0, "recycler_view");
        // Only the simple name's prefix is compared, so any audio page class whose name starts
        // this way passes.
        assertTrue(app.top().getClass().getSimpleName(), app.top().getClass().getSimpleName().startsWith("AudioContentActivityNew"));
        assertEquals(Color.WHITE, ((TextView) app.find("tv_article")).getCurrentTextColor());
        app.back();
        // These two backs leave the audio page and the bbc host, so the news host is opened from
        // the main screen.
        app.back();
        openHost("news", 0);
        app.item(0, "recycler_view");
        assertTrue(app.top() instanceof TextContentActivity);
    }

    @Test
    public void theVideoTabMixesEveryTypeAndItsDropDownKeepsToOne() throws Exception {
        start();
        assertTrue(app.signIn("vipuser", "123456"));
        app.click("视频");
        RecyclerView mixed = (RecyclerView) app.find("list_drop_down");
        // The video tab mixes four items of different types. Narrowing the drop-down to Japanese
        // videos leaves the three listed in the first test.
        waitUntil(() -> mixed.getAdapter() != null && mixed.getAdapter().getItemCount() == 4);
        assertEquals("新闻", ((TextView) mixed.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.zaldenix.headlinelibrary.R.id.tv_headlines_type)).getText().toString());
        app.click("image_chevron");
        app.click("日语视频");
        waitUntil(() -> mixed.getAdapter().getItemCount() == 3);
        tapWorded("image_down", "下载");
        assertEquals("DLActivity", app.top().getClass().getSimpleName());
        // once the VIP signs out, the tab mixes its ad in without leaving the main screen
        app.back();
        app.click("我的");
        app.click("logout_button");
        app.click("视频");
        // Once signed out, the tab's adapter is the native-ad wrapper, and position 2 holds an ad.
        waitUntil(() -> mixed.getAdapter() instanceof NativeRecyclerAdapter
                && ((NativeRecyclerAdapter) mixed.getAdapter()).isAd(2));
    }

    @Test
    public void aFailedLoadIsToldAndOfflineTheListShowsWhatWasLoadedBefore() throws Exception {
        openList("vipuser", "japanvideos", 0);
        app.back();
        // With the stub server stopped, a list that has never been loaded fails and shows the
        // failure toast.
        StubServer.stop();
        app.top().startActivity(HeadlineListHost.of(app.top(), "ted", 0));
        app.settle();
        toast("加载失败，请稍后再试");
        app.back();

        // Clearing the active network makes the app offline. The Japanese video list still shows
        // the two rows loaded by the first openList, which fetched only its first page.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        app.top().startActivity(HeadlineListHost.of(app.top(), "japanvideos", 0));
        app.settle();
        toast("网络连接不可用");
        waitUntil(() -> list().getAdapter() != null);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("车站在哪里", row(1));
    }

    @Test
    public void downloadCostsTwentyCreditsWithoutVipAndNothingWithVip() throws Exception {
        openList("xiaoming", "japanvideos", 0);
        tapWorded("iv_headline_download_state", "下载");
        // With 0 credits, the download is refused and the toast names the 20-credit price.
        toast("积分不足20，当前积分为0，开通VIP可免费下载");

        // With 30 credits, the confirm dialog appears. Confirming leaves 30 − 20 = 10 credits, on
        // the server and in the toast.
        Store.userByName("xiaoming").credits = 30;
        app.click("iv_headline_download_state");
        waitUntil(() -> app.dialog() != null);
        assertNotNull(app.find("下载需要扣除20积分,是否下载?"));
        app.click("确定");
        toast("下载扣除20积分，剩余10积分");
        assertEquals(10, Store.userByName("xiaoming").credits);
        // The download tag is the type followed by the id, "japanvideos1001". The video's four
        // sentences are then stored locally.
        waitUntil(() -> finished("japanvideos1001"));
        waitUntil(() -> HLDBManager.getInstance().findDetails("1001", "japanvideos").size() == 4);

        // VIP downloads free
        assertTrue(app.signIn("vipuser", "123456"));
        // The second row's download button is clicked directly through its view holder. For a VIP,
        // no dialog appears and the credits stay at 0.
        list().findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.zaldenix.headlinelibrary.R.id.iv_headline_download_state).performClick();
        app.settle();
        waitUntil(() -> finished("japanvideos1002"));
        assertNull(app.dialog());
        assertEquals(0, Store.userByName("vipuser").credits);
    }

    // ------------------------------------------------------------------ H2, H3, H12, H13 the video page

    @Test
    public void videoPageShowsSentencesEvaluationAndRankingPages() throws Exception {
        openVideo("xiaoming");
        SubtitleView subtitles = (SubtitleView) app.find("subtitle");
        assertEquals(4, subtitles.getSubtitleCount());
        waitUntil(() -> "はじめまして、田中です。".equals(text("single_line_subtitle_bottom")));
        tapWorded("iv_video_play", "暂停");
        assertEquals("播放", text("play_word"));
        app.click("评测");
        RecyclerView sentences = (RecyclerView) app.find("recyclerView");
        assertEquals(4, sentences.getAdapter().getItemCount());
        app.click("排行");
        // A user who has published nothing sees zeros in the rank line.
        waitUntil(() -> "句子: 0  得分: 0  排名: 0".equals(text("rank_info")));
        // the title bar's words lie on their buttons: a finger on the word works the button
        app.tap("toolbar", "更多");
        assertNotNull(app.find("写评论"));
        app.back();
        app.tap("toolbar", "返回");
        assertTrue(app.top() instanceof HeadlineListHost);
    }

    @Test
    public void detailsAreKeptLikesCountAndASharedArticleEarnsCredits() throws Exception {
        openVideo("xiaoming");
        // The sentences are kept locally after the page loads. Index 1 holds the second sentence.
        assertEquals("どうぞよろしくお願いします。", HLDBManager.getInstance().findDetails("1001", "japanvideos").get(1).sentence);
        // The third menu item's label carries the like count: 0 before the first tap and 1 after
        // it, when the item toggles to unliking.
        more(3, "点赞 (0)");
        toast("点赞成功");
        more(3, "取消点赞 (1)");
        toast("取消点赞");

        more(0, "分享");
        // Sharing to the first target in the list earns 5 credits, which takes this user from 0 to
        // 5.
        app.item(0, null);
        toast("分享成功，增加了5积分，共有5积分");
        assertEquals(5, Store.userByName("xiaoming").credits);
    }

    @Test
    public void finishingANewsArticleRecordsTheReading() throws Exception {
        openList("xiaoming", "news", 0);
        app.item(0, "recycler_view");
        waitUntil(() -> ((RecyclerView) app.find("recycler")).getAdapter().getItemCount() == 4);
        assertNotNull(app.find("New trains run at high speed."));
        // the last row is the 读完了 button
        app.item(3, "recycler");
        // The words-per-second figure depends on the time spent reading, so the toast is matched
        // with a pattern.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("阅读完成：12词，每秒\\d+词，获得1积分"));
        assertEquals(1, Store.userByName("xiaoming").credits);
    }

    @Test
    public void theAdPlaceShowsTheBannerAdWithoutVip() throws Exception {
        openVideo("xiaoming");
        assertEquals("广告", text("tv_steam_ad"));
        backToList();
        assertTrue(app.signIn("vipuser", "123456"));
        app.item(0, "recycler_view");
        // For a VIP, the page finishes loading with the banner-ad place hidden.
        waitUntil(() -> ((SubtitleView) app.find("subtitle")).getSubtitleCount() == 4);
        assertEquals(View.GONE, app.top().findViewById(com.zaldenix.headlinelibrary.R.id.re_steam_ad).getVisibility());
    }

    @Test
    public void subtitlesSwitchBetweenJapaneseChineseAndNone() throws Exception {
        openVideo(null);
        tapWorded("image_switch_subtitle", "字幕");
        // The subtitle menu opens as a popup window, which is reached through the application
        // shadow's latest popup.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("日文字幕", ((TextView) window.getContentView().findViewById(com.zaldenix.headlinelibrary.R.id.text_foreign_subtitle)).getText());
        window.getContentView().findViewById(com.zaldenix.headlinelibrary.R.id.text_chinese_subtitle).performClick();
        app.settle();
        waitUntil(() -> "初次见面，我是田中。".equals(text("single_line_subtitle_bottom")));
        app.click("image_switch_subtitle");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.zaldenix.headlinelibrary.R.id.text_close_subtitle).performClick();
        app.settle();
        // Choosing to close the subtitles hides the bottom subtitle line.
        assertEquals(View.GONE, app.top().findViewById(com.zaldenix.headlinelibrary.R.id.single_line_subtitle_bottom).getVisibility());
    }

    // ------------------------------------------------------------------ H4, H5, H11 evaluation

    @Test
    public void sentencesAreScoredMergedAndPublished() throws Exception {
        openVideo("xiaoming");
        app.click("评测");
        record();
        // The score area is shown once the first sentence has been evaluated.
        assertTrue(app.find("sen_read_result").isShown());
        app.item(1, "recyclerView");
        record();
        app.click("合成");
        waitUntil(() -> app.find("tv_read_sore").isShown());
        assertNotNull(app.find("试听"));
        app.click("发布");
        toast("语音成功发送至排行榜，恭喜您获得了5分");
        assertNotNull(app.find("分享"));
        assertEquals(1, Store.works().size());
        assertEquals(4, Store.works().get(0).type);
    }

    @Test
    @Config(qualifiers = "w360dp-h1200dp") // the four sentences with the open one's buttons on one screen
    public void evaluationNeedsSignInAndWithoutVipStopsAtThreeSentences() throws Exception {
        openVideo(null);
        app.click("评测");
        // Recording is refused for a signed-out user.
        app.click("sen_i_read");
        toast("未登录");
        backToList();
        assertTrue(app.signIn("xiaoming", "123456"));
        app.item(0, "recycler_view");
        app.click("评测");
        // Merging needs at least two recorded sentences, and publishing needs a merge first, so
        // both taps are refused on a fresh page.
        app.click("合成");
        toast("至少读两句方可合成");
        app.click("发布");
        toast("请先合成后再发布");
        // Without VIP, three sentences can be recorded. Trying the fourth shows the VIP prompt.
        for (int i = 0; i < 3; i++) {
            app.item(i, "recyclerView");
            record();
        }
        app.item(3, "recyclerView");
        app.click("sen_i_read");
        assertNotNull(app.find("本篇你已评测3句！成为VIP后可评测更多"));
    }

    @Test
    public void publishedSentencesRankTheirReaderWhoseRecordingsOpen() throws Exception {
        openVideo("xiaoming");
        app.click("评测");
        record();
        tapWorded("sen_read_send", "发送");
        toast("语音成功发送至排行榜，恭喜您获得了5分");

        app.click("排行");
        ((VideoContentActivityNew) app.top()).refreshData();
        waitUntil(() -> "xiaoming".equals(text("rank_user_name")));
        assertTrue(text("rank_info").startsWith("句子: 1"));
        app.click("rank_user_name");
        assertTrue(app.top() instanceof ReadAudioActivity);
        waitUntil(() -> ((RecyclerView) app.find("recycler")).getAdapter().getItemCount() == 1);
        assertNotNull(app.find("はじめまして、田中です。"));
    }

    @Test
    public void aSharedRecordingEarnsCredits() throws Exception {
        openVideo("xiaoming");
        app.click("评测");
        record();
        app.click("sen_read_send");
        toast("语音成功发送至排行榜，恭喜您获得了5分");
        tapWorded("sen_read_collect", "分享");
        app.item(2, null);
        // The send earned 5 credits and the share to the third target another 5, for 10 in total.
        toast("分享成功，增加了5积分，共有10积分");
    }

    // ------------------------------------------------------------------ H6 search

    @Test
    public void searchFindsArticlesByTypeAndOpensThePickedOne() throws Exception {
        start();
        Activity main = app.top();
        app.click("视频");
        app.click("text_search");
        assertTrue(app.top() instanceof MSearchActivity);
        // On the search screen, this tap picks the video type and opens that type's search page.
        app.click("视频");
        assertTrue(app.top() instanceof SearchTypeActivity);
        android.widget.SearchView search = (android.widget.SearchView) app.find("search_input");
        search.setQuery("田中", true);
        waitUntil(() -> "“田中”的搜索结果".equals(text("text_search_result")));
        RecyclerView results = (RecyclerView) app.find("recycler");
        assertEquals(1, results.getAdapter().getItemCount());
        search.setQuery("火车", true);
        // A query without hits states that nothing was found. Searching again for the first query
        // brings back its single result.
        waitUntil(() -> "没有找到“火车”的相关内容".equals(text("text_search_result")));
        search.setQuery("田中", true);
        waitUntil(() -> results.getAdapter().getItemCount() == 1);
        app.item(0, "recycler");
        // The intent that opens the picked result is taken from the shadow's record of started
        // activities, and must target the video page for id 1001.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoContentActivityNew.class.getName(), opened.getComponent().getClassName());
        assertEquals("1001", opened.getStringExtra("id"));
    }

    // ------------------------------------------------------------------ H7 comments

    @Test
    @Config(qualifiers = "w360dp-h1200dp") // the comment under the video on screen, for a finger
    public void commentsAreSentRepliedUpvotedAndTranslated() throws Exception {
        openVideo("xiaoming");
        more(4, "写评论");
        app.type("edit_comment", "我喜欢");
        app.click("button_send");
        // A comment in Chinese is turned back with a suggestion to write in English, and the
        // English one is sent.
        toast("推荐输入英文评论");
        app.type("edit_comment", "I like this video");
        app.click("button_send");
        toast("评论发送成功");
        waitUntil(() -> "I like this video".equals(text("comment_item_contents")));

        tapWorded("iv_trans", "翻译");
        waitUntil(() -> "我喜欢这个视频".equals(text("comment_item_contents")));
        app.click("comment_like_counts");
        waitUntil(() -> "1".equals(text("comment_like_counts")));

        // Tapping the commenter's name starts a reply. The reply shows under the comment with the
        // sender's name and a colon.
        app.click("comment_item_usernames");
        app.type("edit_comment", "thank you");
        app.click("button_send");
        waitUntil(() -> "thank you".equals(text("comment_contents")));
        assertEquals("xiaoming:", text("comment_names"));
    }

    @Test
    public void signedOutUsersCannotComment() throws Exception {
        openVideo(null);
        more(4, "写评论");
        toast("请先登录~");
        // A signed-out user gets only the login toast and no comment dialog.
        assertNull(app.dialog());
    }

    // ------------------------------------------------------------------ H8 爱语圈

    @Test
    public void anArticleIsPostedToIyuCircleInEnglish() throws Exception {
        openVideo("xiaoming");
        more(2, "发送爱语圈");
        assertTrue(app.top() instanceof IyuShareActivity);
        // a sentence that the translator can't translate whole is not sent in part
        app.type("edit_comment", "我今天在车站遇见了朋友");
        app.click("img_translate");
        toast("翻译失败，请稍后再试");
        assertEquals("我今天在车站遇见了朋友", text("edit_comment"));
        app.type("edit_comment", "今天我学习日语");
        app.click("tv_send");
        // Sending Chinese text brings up a dialog asking for English. Going back closes it before
        // the text is translated.
        assertNotNull(app.find("为了营造良好的英语学习环境，建议发送英文评论，谢谢"));
        app.back();
        app.click("img_translate");
        waitUntil(() -> "today I study Japanese".equals(text("edit_comment")));
        app.click("tv_send");
        toast("发送成功");
        assertTrue(app.top() instanceof VideoContentActivityNew);
        // the post is in the user's 动态 of the social library
        app.top().startActivity(PersonalHomeActivity.buildIntent(app.top(), Store.userByName("xiaoming").uid, "xiaoming", 0));
        waitUntil(() -> "today I study Japanese".equals(text("text_title")));
    }

    // ------------------------------------------------------------------ H9 words

    @Test
    public void aTappedWordIsLookedUpAndAddedToTheWordBook() throws Exception {
        openVideo("xiaoming");
        // Touches the first character of the first subtitle line.
        tapWord(0, 0);
        // the word card's spinner turns without end, so frames run only as time passes meanwhile
        ShadowChoreographer.setPaused(true);
        waitUntil(() -> "初次见面".equals(text("word_def")));
        assertEquals("はじめまして", text("word_key"));
        app.click("加入生词本");
        toast("已加入生词本");
    }

    // ------------------------------------------------------------------ H10 PDF

    @Test
    public void pdfIsFreeForVipAndCostsTwentyCreditsOtherwise() throws Exception {
        openVideo("vipuser");
        more(1, "生成PDF");
        app.item(1, null);
        // The dialog's message is the link followed by a copied-link note, which is stripped off.
        waitUntil(() -> app.dialog() != null && app.dialog().isShowing() && text("message") != null);
        String link = text("message").replace("\t(链接已复制)", "");
        assertEquals("http://apps.example/voa/pdf/1001_0.pdf", link);
        try (InputStream in = new URL(link).openStream()) {
            // The first four bytes of the served file must be the PDF signature "%PDF".
            assertEquals("%PDF", new String(in.readNBytes(4), "ISO-8859-1"));
        }
        assertEquals(0, Store.userByName("vipuser").credits);
        backToList();
        assertTrue(app.signIn("xiaoming", "123456"));
        app.item(0, "recycler_view");
        more(1, "生成PDF");
        // Without VIP, the first menu option is refused at 0 credits. With 25 credits it is
        // generated, leaving 25 − 20 = 5.
        app.item(0, null);
        toast("积分不足20，当前积分为0，开通VIP可免费下载");
        Store.userByName("xiaoming").credits = 25;
        more(1, "生成PDF");
        app.item(0, null);
        waitUntil(() -> app.dialog() != null && text("message") != null);
        app.click("生成");
        waitUntil(() -> String.valueOf(text("message")).startsWith("http://apps.example/voa/pdf/1001_1.pdf"));
        assertEquals(5, Store.userByName("xiaoming").credits);
    }

    // ------------------------------------------------------------------ helpers

    /** The app from its start, past the splash ad. */
    private void start() throws Exception {
        app.launch();
        // The skip button appears on the splash screen once it is ready.
        waitUntil(() -> text("btn_skip") != null);
        app.click("btn_skip");
    }

    /**
     * A null user skips sign-in and opens the list signed out.
     */
    private void openList(String user, String type, int category) throws Exception {
        start();
        if (user != null) {
            assertTrue(app.signIn(user, "123456"));
        }
        openHost(type, category);
    }

    private void openHost(String type, int category) throws Exception {
        app.top().startActivity(HeadlineListHost.of(app.top(), type, category));
        app.settle();
        // The host counts as open once its list has at least one row.
        waitUntil(() -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0);
    }

    /** The first Japanese video, its sentences loaded. */
    private void openVideo(String user) throws Exception {
        openList(user, "japanvideos", 0);
        app.item(0, "recycler_view");
        waitUntil(() -> ((SubtitleView) app.find("subtitle")).getSubtitleCount() == 4);
    }

    private EndlessListRecyclerView list() {
        return (EndlessListRecyclerView) app.find("recycler_view");
    }

    /** The title of the row at position, once the list has laid it out. */
    private String row(int position) throws Exception {
        waitUntil(() -> list().findViewHolderForAdapterPosition(position) != null);
        // The row's view holder exists only once laid out, which the wait above ensures.
        RecyclerView.ViewHolder holder = list().findViewHolderForAdapterPosition(position);
        return ((TextView) holder.itemView.findViewById(com.zaldenix.headlinelibrary.R.id.tv_headlines_title_cn)).getText().toString();
    }

    /** The user scrolls down to the end of the list. */
    private void loadMore() throws Exception {
        // If the list can scroll, one large scroll reaches its end. If it already fits on screen,
        // no scroll event would come, so onScrolled is called directly to make the endless list
        // load its next page.
        if (list().canScrollVertically(1)) {
            list().scrollBy(0, 100000);
        } else {
            list().onScrolled(0, 10);
        }
        app.settle();
    }

    private String text(String name) {
        try {
            // A view that can't be found yields null instead of an exception, so waits can poll
            // for a view that isn't there yet.
            return ((TextView) app.find(name)).getText().toString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The more button of the video page, then its item at index (shown as label). */
    private void more(int index, String label) throws Exception {
        tapWorded("nav_right_button", "更多");
        // Checking the label first makes sure the menu is open and shows the expected item at this
        // index.
        assertNotNull(app.find(label));
        app.item(index, null);
    }

    /** Records the selected sentence for a second and waits for its score. */
    private void record() throws Exception {
        // The first tap starts recording and the second stops it a second later. The success toast
        // shows that the recording has been scored.
        tapWorded("sen_i_read", "跟读");
        app.waitMs(1000);
        app.click("sen_i_read");
        toast("评测成功");
    }

    /** Touches the character at offset of sentence row of the sentence list. */
    private void tapWord(int row, int offset) throws Exception {
        TextView line = (TextView) ((SubtitleView) app.find("subtitle")).getChildAt(row);
        Layout layout = line.getLayout();
        // The touch lands 1 pixel inside the character's top-left corner. That corner comes from
        // the TextView's padding plus the layout's horizontal offset of the character and the top
        // of its line.
        float x = line.getTotalPaddingLeft() + layout.getPrimaryHorizontal(offset) + 1;
        float y = line.getTotalPaddingTop() + layout.getLineTop(layout.getLineForOffset(offset)) + 1;
        long now = SystemClock.uptimeMillis();
        line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows 50 ms after the down, so the touch counts as a tap and not a long
        // press.
        line.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    /** A toast with this text was shown (since the last one checked). */
    private void toast(String text) throws Exception {
        waitUntil(() -> ShadowToast.showedToast(text));
        // Clearing the recorded toasts keeps a later check from matching a toast that was already
        // checked.
        ShadowToast.reset();
    }

    /** Back to the list the video was opened from. */
    private void backToList() throws Exception {
        // Goes back at most four times and stops as soon as the host is on top. If the host is
        // still not on top, the message shows the view tree and the state of any dialog.
        for (int i = 0; i < 4 && !(app.top() instanceof HeadlineListHost); i++) {
            app.back();
        }
        assertTrue(app.tree() + app.dialog() + " " + (app.dialog() == null ? "" : app.dialog().getWindow().getDecorView().isShown() + " " + app.dialog().getWindow().getDecorView().getVisibility()), app.top() instanceof HeadlineListHost);
    }

    private static boolean finished(String tag) {
        // A download counts as finished only if its task exists, its state is 5 and its file
        // exists.
        DLTaskInfo task = DLManager.getInstance().getDLTaskInfo(tag);
        return task != null && task.state == 5 && task.isFileExist();
    }

    /** Lets time pass until the condition holds (it may consume what it reads, e.g. a toast). */
    private void waitUntil(BooleanSupplier condition) throws Exception {
        // Polls up to 100 times with 50 ms of simulated time in between, about 5 seconds, and then
        // fails with the current view tree.
        for (int i = 0; i < 100; i++) {
            if (condition.getAsBoolean()) {
                return;
            }
            app.waitMs(50);
        }
        throw new AssertionError("condition not met in time; the screen:\n" + app.tree());
    }
}
