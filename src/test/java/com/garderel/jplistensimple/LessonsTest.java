/*
 * Drives the lesson tab end to end through the inherited app driver, then asserts on views,
 * toasts, the local database and the records kept by the Store test server. Each test first resets
 * state with freshApp, then calls openLessons, which launches past the splash and waits for the
 * lesson list to finish refreshing. signIn, record, selectRow, clickIn and the wait helpers step
 * through the screens from there. The static helpers take the driver as a parameter so other
 * suites can reuse them, and the private overloads pass this class's app. Every wait polls in 50
 * ms steps at most 100 times, which gives a condition about five seconds.
 */
package com.garderel.jplistensimple;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.activity.MainActivity;
import com.garderel.jplistensimple.activity.WordDetailActivity;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.jps.LessonChoiceActivity;
import com.garderel.jplistensimple.jps.LessonDetailActivity;
import com.garderel.jplistensimple.jps.fragment.LessonAudioEvaluteFragment;
import com.garderel.jplistensimple.jps.fragment.LessonTextFragment;
import com.garderel.jplistensimple.jps.fragment.LessonWordFragment;
import com.garderel.jplistensimple.rank.evaluteRank.RankFragment;
import com.garderel.jplistensimple.sqlite.WordDbManager;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.util.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The 课程 tab: lesson list and book choice, audio download, lesson study (text, words,
 * evaluation with merge and publish, rank, PDF), and the VIP and login gates on them.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class LessonsTest extends AppTestBase {

    /**
     * JUnit runs this before every test; it delegates to the static freshApp so other suites reset
     * state the same way.
     */
    @Before
    public void freshApp() throws Exception {
        freshApp(app);
    }

    // ---- jobs ----

    @Test
    public void lessonListShowsTheChosenBookAndAnotherBookCanBeChosen() throws Exception {
        openLessons();
        assertEquals("标日初级(上册)", text(app.find("title")));
        assertEquals("李さんは中国人です", text(app.find("txt_title")));
        // The third lesson's title is looked up only to require that its row is listed as well.
        app.find("ここはデパートです");
        // No sentence has been evaluated yet, so the counter reads 0/5; the sign-in sync test
        // later expects 2/5 after two server evaluations.
        assertEquals("0/5", text(app.find("txtProgress2")));

        // a finger on the ring's word reaches the ring
        app.tap("评测", null);
        assertTrue(app.top() instanceof LessonDetailActivity);
        // Entering through 评测 should open the detail pager on page index 2.
        assertEquals(2, ((android.support.v4.view.ViewPager) app.find("view_pager")).getCurrentItem());
        app.back();
        app.tap("词汇", null);
        assertTrue(((android.widget.RadioButton) app.find("tab_word")).isChecked());
        app.click("课程");

        // The chooser marks the book currently in use as checked.
        app.click("iv_right");
        assertTrue(app.top() instanceof LessonChoiceActivity);
        assertTrue(((android.widget.CheckBox) app.find("cb_choice")).isChecked());
        // 初级(下) shares its source with 初级(上): only its own lessons show
        app.click("标准日本语·初级（下）");
        // The wait lets the choice be saved and MainActivity come back before anything is
        // asserted.
        app.waitMs(1000);
        assertTrue(app.top() instanceof MainActivity);
        // The int stored under "1" now holds 2, and the lesson table holds rows for book "2".
        assertEquals(2, SPUtil.Instance().loadInt1("1"));
        assertEquals("标日初级(下册)", text(app.find("title")));
        assertEquals("明日は雨が降るでしょう", text(app.find("txt_title")));
        assertEquals(2, new LessonTitleDao(app.top()).getLessonList("2").size());
    }

    @Test
    public void lessonAudioDownloads() throws Exception {
        openLessons();
        app.click("img_download");
        // After the download, the file jp3/Lesson01.mp3 under the files dir must have exactly 6044
        // bytes, and the row's download controls become INVISIBLE.
        assertEquals("音频已经下载成功了", waitToast());
        File audio = new File(app.top().getFilesDir(), "jp3/Lesson01.mp3");
        assertEquals(6044, audio.length());
        assertEquals(View.INVISIBLE, rowOf("李さんは中国人です").findViewById(R.id.img_download).getVisibility());
        // the word on the download button goes with it
        assertEquals(View.INVISIBLE, rowOf("李さんは中国人です").findViewById(R.id.txt_download).getVisibility());
    }

    @Test
    public void studyingALessonPlaysItsTextAndUploadsTheListening() throws Exception {
        openLessons();
        // The account must be a VIP because changing speed is refused to free accounts, as
        // nonVipMayEvaluateThreeSentencesAndSpeedStaysVip shows.
        signIn("vipuser");
        app.click("李さんは中国人です");
        assertTrue(app.top() instanceof LessonDetailActivity);
        RecyclerView text = (RecyclerView) inside(fragment(LessonTextFragment.class).getView(), "recycleText");
        // The first lesson has five sentences in the bundled database.
        assertEquals(5, text.getAdapter().getItemCount());
        // The wait gives the player time to prepare, so the duration label is filled.
        app.waitMs(1200);
        assertEquals("00:10", text(app.find("tv_duration")));
        app.click("nextSentence");
        // A single click steps the speed from 1.0x to 1.2x.
        app.click("tv_speed");
        assertEquals("1.2x", text(app.find("tv_speed")));
        // a row reads 李 ： then its sentence; the player's buttons carry words, and a finger on
        // the word 中文 still reaches its button, which hides the Chinese lines
        assertEquals("李", text(inside(text.getChildAt(0), "tv_announcer")));
        assertEquals(View.VISIBLE, inside(text.getChildAt(0), "tv_sign").getVisibility());
        app.find("上一句");
        app.find("下一句");
        app.find("播放/暂停");
        app.tap("iv_chage", null);
        assertEquals(View.GONE, inside(text.getChildAt(0), "tv_textch").getVisibility());
        app.waitMs(800);

        // Leaving the lesson uploads the listening record; the toast and a positive progressListen
        // on the first lesson show it arrived.
        app.back();
        assertEquals("学习数据成功同步到云端 +1积分", waitToast());
        assertTrue(new LessonTitleDao(app.top()).getLessonList("1").get(0).getProgressListen() > 0);
    }

    @Test
    public void sentencesMissingOnTheDeviceComeFromTheServer() throws Exception {
        openLessons();
        // Lesson "003" has no sentences on the device at first; opening it fetches three from the
        // server and stores them, so the second opening reads them locally.
        assertEquals(0, new LessonSenDao(app.top()).getSenList("003").size());
        app.click("ここはデパートです");
        app.waitMs(1000);
        RecyclerView text = (RecyclerView) inside(fragment(LessonTextFragment.class).getView(), "recycleText");
        assertEquals(3, text.getAdapter().getItemCount());
        assertEquals(3, new LessonSenDao(app.top()).getSenList("003").size());
        // opened again, the lesson's sentences come from the device, Chinese lines too
        app.back();
        app.click("ここはデパートです");
        app.find("这里是百货商店。");
    }

    @Test
    public void lessonWordsOpenTheirDetails() throws Exception {
        openLessons();
        app.click("李さんは中国人です");
        app.click("单词");
        RecyclerView words = (RecyclerView) inside(fragment(LessonWordFragment.class).getView(), "recyclerView");
        assertTrue(words.getAdapter().getItemCount() > 0);
        app.click("中国人");
        assertTrue(app.top() instanceof WordDetailActivity);
    }

    @Test
    public void evaluatedSentencesMergePublishAndShare() throws Exception {
        openLessons();
        signIn("vipuser");
        app.click("李さんは中国人です");
        View page = fragment(LessonAudioEvaluteFragment.class).getView();
        // a VIP reads past the three sentences free accounts get
        for (int i = 0; i < 4; i++) {
            record(page, i, 1200);
            assertEquals("评测成功", waitToast());
        }
        // The first sentence is stored with isRecord 1 and a positive score once its evaluation
        // returns.
        LessonDetailBean first = new LessonSenDao(app.top()).getSenList("001").get(0);
        assertEquals(1, first.getIsRecord());
        assertTrue(first.getScore() > 0);

        // Merging needs at least two read sentences; four have been read here.
        clickIn(page, "text_merge");
        assertEquals("合成成功", waitToast());
        assertTrue(text(inside(page, "text_score")).endsWith("分"));
        clickIn(page, "text_listen");
        app.waitMs(500);
        assertEquals("00:10", text(inside(page, "text_total")));
        // on the 评测 page a finger on the word 播放/暂停 pauses the merged audio, and again plays it
        app.click("评测");
        SeekBar seek = (SeekBar) inside(page, "seek_bar");
        // Progress that stays the same through one second of waiting proves playback is paused,
        // and progress that grows after the second tap proves it resumed.
        app.tap("播放/暂停", null);
        int at = seek.getProgress();
        app.waitMs(1000);
        assertEquals(at, seek.getProgress());
        app.tap("播放/暂停", null);
        app.waitMs(1000);
        assertTrue(seek.getProgress() > at);
        clickIn(page, "text_publish");
        assertEquals("发布排行榜成功！获取5积分", waitToast());
        // The first work stored by the server must carry type 4 and the lesson's voaId "3333001".
        assertEquals(4, Store.works().get(0).type);
        assertEquals("3333001", Store.works().get(0).voaId);

        clickIn(page, "text_share");
        // the share dialog's words read dark on its white
        int cancel = ((TextView) app.find("取消")).getCurrentTextColor();
        // Each colour channel below 0x80 is the test for dark text.
        assertTrue(Color.red(cancel) < 0x80 && Color.green(cancel) < 0x80 && Color.blue(cancel) < 0x80);
        app.click("微信");
        assertTrue(waitToast().startsWith("分享成功"));
    }

    @Test
    public void rankOfALessonOrdersItsReadersByScore() throws Exception {
        // Only the 3333001 rows count for this lesson: vipuser has two sentences averaging 4.25
        // and xiaoming one at 3.0. The texts show 85 and 60, twenty times each average, so vipuser
        // ranks first and xiaoming second.
        Store.User xiaoming = Store.userByName("xiaoming");
        Store.User vipuser = Store.userByName("vipuser");
        Store.addEvaluation(xiaoming.uid, "jp3", "3333001", 1, 3.0, "wav/1.wav");
        Store.addEvaluation(vipuser.uid, "jp3", "3333001", 1, 4.5, "wav/2.wav");
        Store.addEvaluation(vipuser.uid, "jp3", "3333001", 2, 4.0, "wav/3.wav");
        Store.addEvaluation(vipuser.uid, "jp3", "3333002", 1, 5.0, "wav/4.wav");
        openLessons();
        signIn("xiaoming");
        app.click("李さんは中国人です");
        app.click("排行");
        app.waitMs(1000);
        View page = fragment(RankFragment.class).getView();
        RecyclerView rank = (RecyclerView) inside(page, "recycler_rank");
        assertEquals(2, rank.getAdapter().getItemCount());
        assertEquals("vipuser", text(inside(rank.getChildAt(0), "text_user_name")));
        assertEquals("句子数：2  平均分：85", text(inside(rank.getChildAt(0), "text_info_one")));
        assertEquals("我的排名：第2名  句子数：1  平均分：60", text(inside(page, "text_info_rank")));
    }

    @Test
    public void lessonPdfLinkIsMadeAndCopied() throws Exception {
        openLessons();
        app.click("李さんは中国人です");
        // The overflow menu item leads to the PDF choice txtTwo, and the wait lets the link
        // request return.
        app.menu("menu_1");
        app.click("txtTwo");
        app.waitMs(800);
        String link = "http://lesson-api.example/management/pdf/1_001_cn.pdf";
        // The dialog shows the link with a copied note, while the clipboard holds only the bare
        // link.
        assertEquals(link + "（链接已复制）", text(app.dialog().findViewById(android.R.id.message)));
        ClipboardManager clip = (ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());
        try (InputStream in = new URL(link).openStream()) {
            // ISO-8859-1 maps each byte to one char, so the first four bytes become the
            // four-character PDF signature.
            assertEquals("%PDF", new String(in.readNBytes(4), "ISO-8859-1"));
        }
    }

    @Test
    public void evaluationProgressOfTheAccountIsSyncedAtSignIn() throws Exception {
        Store.User xiaoming = Store.userByName("xiaoming");
        // Two server evaluations of the first lesson should become 2/5 on its row; waitUntil is
        // used because the sync finishes after sign-in returns.
        Store.addEvaluation(xiaoming.uid, "jp3", "3333001", 1, 4.0, "wav/1.wav");
        Store.addEvaluation(xiaoming.uid, "jp3", "3333001", 2, 4.0, "wav/2.wav");
        openLessons();
        signIn("xiaoming");
        waitUntil(() -> "2/5".equals(text(inside(rowOf("李さんは中国人です"), "txtProgress2"))));
    }

    // ---- rules ----

    @Test
    public void nonVipMayEvaluateThreeSentencesAndSpeedStaysVip() throws Exception {
        openLessons();
        signIn("xiaoming");
        app.click("李さんは中国人です");
        // For a free account the speed tap is refused with a toast, and the label stays at 1.0x.
        app.click("tv_speed");
        assertEquals("VIP用户才可享有调速功能，快到个人中心开通VIP啦！", app.newToast());
        assertEquals("1.0x", text(app.find("tv_speed")));

        View page = fragment(LessonAudioEvaluteFragment.class).getView();
        clickIn(page, "text_merge");
        // Merging with nothing read yet is refused.
        assertEquals("至少读两句方可进行合成!", app.newToast());
        for (int i = 0; i < 3; i++) {
            record(page, i, 1000);
            assertEquals("评测成功", waitToast());
        }
        // Indexes 0 to 2 are the three free sentences, so index 3 is the first one refused.
        selectRow(page, 3);
        clickIn(page, "sen_i_read");
        assertEquals("非VIP用户，只能免费评测3句，请开通VIP继续使用评测功能！", app.newToast());
    }

    @Test
    public void evaluatingNeedsSignIn() throws Exception {
        openLessons();
        app.click("李さんは中国人です");
        // Without a signed-in account, pressing the read button opens LoginActivity instead of
        // recording.
        clickIn(fragment(LessonAudioEvaluteFragment.class).getView(), "sen_i_read");
        assertTrue(app.top() instanceof LoginActivity);
    }

    // ---- helpers (the exam tests use them too) ----

    /**
     * Each test starts with a fresh copy of the bundled database, and players that treat a call in
     * the wrong state as a device does (an error, not a crash).
     */
    static void freshApp(AppDriver app) throws Exception {
        new WordDbManager(RuntimeEnvironment.getApplication()).openDatabase();
        // The create listener runs for every MediaPlayer made later in the test, so each one gets
        // EMULATE behaviour.
        ShadowMediaPlayer.setCreateListener((player, shadow) ->
                shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
    }

    /** Past the splash into the main tabs. */
    static void start(AppDriver app) throws Exception {
        app.launch();
        // The launch can reach MainActivity directly or stop on a splash with a skip button; the
        // wait accepts either, and a click follows only in the second case.
        waitUntil(app, () -> app.top() instanceof MainActivity || shown(app.root(), "btn_skip") != null);
        if (!(app.top() instanceof MainActivity)) {
            app.click("btn_skip");
        }
    }

    /** Signs in with the seed password; what the tabs then say is left behind. */
    static void signIn(AppDriver app, String username) throws Exception {
        // A failed sign-in fails the test at once; newToast then drains the sign-in toast so a
        // later waitToast sees only newer ones.
        assertTrue(app.signIn(username, "123456"));
        app.waitMs(500);
        app.newToast();
    }

    private void signIn(String username) throws Exception {
        signIn(app, username);
    }

    private void openLessons() throws Exception {
        start(app);
        // the lesson list is loaded when the spinner stops; a sync that comes first is overwritten
        waitUntil(() -> app.root().findViewById(R.id.txt_title) != null
                && !((SwipeRefreshLayout) app.find("refresh")).isRefreshing());
    }

    /** Records sentence n of the evaluation page for ms, which uploads it for scoring. */
    static void record(AppDriver app, View page, int n, long ms) throws Exception {
        selectRow(app, page, n);
        // The same button starts and stops recording, so ms sets the length of the clip.
        clickIn(app, page, "sen_i_read");
        app.waitMs(ms);
        clickIn(app, page, "sen_i_read");
    }

    private void record(View page, int n, long ms) throws Exception {
        record(app, page, n, ms);
    }

    /** Makes sentence n of the evaluation page the one with the buttons. */
    static void selectRow(AppDriver app, View page, int n) throws Exception {
        RecyclerView list = (RecyclerView) inside(page, "recyclerView");
        // The scroll and settle make sure a holder is bound for row n, since
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        list.scrollToPosition(n);
        app.settle();
        // Clicking the text container is what moves the row's buttons to this sentence.
        list.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.linear_text_container).performClick();
        app.settle();
    }

    private void selectRow(View page, int n) throws Exception {
        selectRow(app, page, n);
    }

    /** Clicks the first shown view of that id inside root. */
    static void clickIn(AppDriver app, View root, String idName) throws Exception {
        // Because shown skips views that are not VISIBLE, a hidden copy of the same id is never
        // clicked, and the failure message names the id.
        View view = shown(root, idName);
        assertNotNull("no shown " + idName, view);
        view.performClick();
        app.settle();
    }

    private void clickIn(View root, String idName) throws Exception {
        clickIn(app, root, idName);
    }

    /**
     * Depth-first in child order, returning the first match; a view that is not VISIBLE hides its
     * whole subtree, even when that view carries the id itself.
     */
    static View shown(View view, String idName) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (idName.equals(AppDriver.idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that id inside root, shown or not. */
    static View inside(View root, String idName) {
        // The id is resolved by name at run time in the app's package, and visibility is not
        // checked, unlike shown.
        return root.findViewById(root.getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** The list row holding the view with this text. */
    private View rowOf(String label) {
        View view = app.find(label);
        // Walks up the parents until the view is a direct child of a RecyclerView, which is the
        // row itself.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static <T extends Fragment> T fragment(AppDriver app, Class<T> type) {
        // Searches only the top activity's support fragment manager, so the top activity must be a
        // FragmentActivity; the first fragment of the type wins.
        for (Fragment fragment : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private <T extends Fragment> T fragment(Class<T> type) {
        return fragment(app, type);
    }

    static String text(View view) {
        // The view must be a TextView; the text is copied out as a String.
        return ((TextView) view).getText().toString();
    }

    static String waitToast(AppDriver app) throws Exception {
        String toast = null;
        // Polls every 50 ms for at most 100 rounds and returns null if no toast appears, so an
        // assertEquals on the result then fails with null.
        for (int i = 0; i < 100 && toast == null; i++) {
            app.waitMs(50);
            toast = app.newToast();
        }
        return toast;
    }

    /** What the stand-in server answers to a GET. */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body and decodes it as UTF-8.
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private String waitToast() throws Exception {
        return waitToast(app);
    }

    static void waitUntil(AppDriver app, BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.waitMs(50);
        }
        // The condition is checked once more after the loop, so the assertion reflects the final
        // state and fails after about five seconds.
        assertTrue(condition.getAsBoolean());
    }

    private void waitUntil(BooleanSupplier condition) throws Exception {
        waitUntil(app, condition);
    }
}
