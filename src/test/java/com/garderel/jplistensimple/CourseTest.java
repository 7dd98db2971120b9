package com.garderel.jplistensimple;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.activity.MainActivity;
import com.garderel.jplistensimple.activity.VipCenter;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.zaldenix.imooclib.data.local.IMoocDBManager;
import com.zaldenix.imooclib.ui.av.PPTActivity;
import com.zaldenix.imooclib.ui.av.TextActivity;
import com.zaldenix.imooclib.ui.av.VideoNewActivity;
import com.zaldenix.imooclib.ui.content.ContentActivity;
import com.zaldenix.imooclib.ui.download.DownloadActivity;
import com.zaldenix.imooclib.ui.mobclass.MobClassActivity;
import com.zaldenix.imooclib.util.DownloadPathUtil;
import com.zaldenix.module.user.IyuUserManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import personal.zaldenix.personalhomelibrary.data.model.User;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course library (微课): catalogue, pack detail, purchase, lesson list and downloads, the
 * audio, video and slide lessons, comments, the downloaded packs. The catalogue is opened the way
 * the app will host it: MobClassActivity.buildIntent from the main screen.
 */
@Config(qualifiers = "w360dp-h640dp")
public class CourseTest extends AppTestBase {

    @Test
    public void catalogueListsCategoriesSlidesAndPacksOfACategory() throws Exception {
        // openCatalogue takes an ArrayList, so the fixed-size list from Arrays.asList is copied
        // into one before it is passed to MobClassActivity.buildIntent.
        openCatalogue(new ArrayList<>(Arrays.asList(61, 62)));
        assertShown("新标日初级上册精讲");
        assertShown("N2听力特训");
        // The category tabs are polled rather than asserted at once, because they can appear after
        // the first packs do.
        waitFor(() -> shown("日语N1"));
        // the host offers only the categories it names
        assertFalse(shown("新标日初级"));
        // The banner counts slides across both named categories, 2 here, against 1 once only
        // category 61 is chosen below.
        assertEquals(2, ((android.support.v7.widget.RecyclerView) app.find("banner")).getAdapter().getItemCount());

        app.click("日语N1");
        // The earlier category's pack disappearing marks the end of the reload, so the assertions
        // that follow see the new list and not the old one.
        waitFor(() -> !shown("N2听力特训"));
        assertShown("N1语法精讲");
        assertEquals("现:50爱语币", text("text_new_price"));
        // one slide of category 61
        assertEquals(1, ((android.support.v7.widget.RecyclerView) app.find("banner")).getAdapter().getItemCount());
    }

    @Test
    public void catalogueFallsBackToTheSavedPacksWhenOffline() throws Exception {
        // The catalogue is opened once while the server runs, so there are packs to fall back to
        // once it has stopped.
        openCatalogue(null);
        app.back();
        // With the server stopped, reopening 微课 must rely on the saved packs and show the failure
        // toast.
        StubServer.stop();
        app.click("微课");
        waitFor(() -> shown("新标日初级上册精讲"));
        assertEquals("网络连接失败，显示已保存的课程", app.newToast());
    }

    @Test
    public void packDetailShowsLessonsIntroductionAndMark() throws Exception {
        openPack("新标日初级上册精讲");
        assertEquals("新标日初级上册精讲", text("text_pack_name"));
        // The rating comes in after the pack name, so it is polled instead of read straight away.
        waitFor(() -> "8.5分".equals(text("text_rating")));
        assertShown("第一单元");
        assertShown("第3课 ここはデパートです");
        assertEquals("05:12", text("text_duration"));
        assertShown("课件");

        app.click("简介");
        waitFor(() -> shown("王老师"));
        assertShown("零基础的日语学习者");
    }

    @Test
    public void unknownPackTellsTheLoadFailed() throws Exception {
        openCatalogue(null);
        app.top().startActivity(ContentActivity.buildIntent(app.top(), 999));
        app.settle();
        // newToast is polled inside the condition, since the failure toast only appears after the
        // request has answered.
        waitFor(() -> "加载失败，请稍后再试!".equals(app.newToast()));
    }

    @Test
    public void buyingAPackWithIyubiStaysUnpaidAndABoughtPackIsUnlocked() throws Exception {
        signInAndOpenPack("xiaoming", "新标日初级上册精讲");
        // A visible image_buy means the pack is still locked for this user.
        assertTrue(app.find("image_buy").isShown());
        app.click("第2课 これは本です");
        assertNotNull(app.dialog());
        app.click("爱语币购买");
        waitFor(() -> "购买失败：支付未完成".equals(app.newToast()));
        // The balance stays at 100 because the purchase never completes, so nothing is charged.
        assertEquals(100, Store.userByName("xiaoming").amount);
        assertTrue(app.find("image_buy").isShown());

        // a purchase the server knows of (recorded here: nothing pays) unlocks the pack when opened again
        app.back();
        String uid = String.valueOf(Store.userByName("xiaoming").uid);
        // A paid record for pack 801 is written straight into the Store for this user's uid, so
        // the next open of the pack finds it on the server.
        Store.purchases.add(java.util.Map.of("uid", uid, "packId", "801", "productId", "0", "amount", "30", "flag", "1"));
        app.click("新标日初级上册精讲");
        // The buy record reaching the library's own database shows that the reopened detail screen
        // has synced purchases from the server.
        waitFor(() -> IMoocDBManager.getInstance().findBuyRecords(uid, 801).size() == 1);
        waitFor(() -> shown("第2课 これは本です"));
        // The pause lets the detail screen finish updating; checking for an absent view any
        // earlier would pass even if the buy icon were still to appear.
        app.waitMs(300);
        assertFalse(shown("image_buy"));
    }

    @Test
    public void purchaseFailsWithoutEnoughIyubiOrSignIn() throws Exception {
        // The balance is lowered to 10 before sign-in, so the signed-in account has too little to
        // pay for the pack.
        Store.userByName("xiaoming").amount = 10;
        signInAndOpenPack("xiaoming", "新标日初级上册精讲");
        app.click("image_buy");
        app.click("爱语币购买");
        waitFor(() -> "购买失败：爱语币余额不足".equals(app.newToast()));
        assertEquals(10, Store.userByName("xiaoming").amount);
        assertTrue(app.find("image_buy").isShown());

        app.back();
        // Only the library's user is reset to a temporary one with id 0, which sends the purchase
        // down its not-signed-in path.
        IyuUserManager.getInstance().setCurrentUser(User.assembleTempUser(0, ""));
        app.click("新标日初级上册精讲");
        waitFor(() -> shown("image_buy"));
        app.click("image_buy");
        app.click("爱语币购买");
        waitFor(() -> "购买失败：请先登录".equals(app.newToast()));
    }

    @Test
    public void buyVipOpensTheAppsVipCentreOnItsGoldTab() throws Exception {
        openPack("新标日初级上册精讲");
        app.click("image_buy");
        app.click("购买VIP");
        // Choosing 购买VIP closes the purchase dialog before VipCenter opens.
        assertNull(app.dialog());
        assertTrue(app.top() instanceof VipCenter);
        // Tab index 2, counting from 0, is the tab VipCenter is expected to open on.
        assertEquals(2, ((android.widget.TabHost) app.find("tabhost")).getCurrentTab());
        // back on the pack, which leaveCourses then closes: left open, it would offer later tests' purchases too
        app.back();
    }

    @Test
    public void onlyGoldVipStudiesPaidLessonsFree() throws Exception {
        signInAndOpenPack("vipuser", "新标日初级上册精讲");
        // the VIP of this app does not include courses
        assertTrue(app.find("image_buy").isShown());

        app.back();
        // The status is changed in the Store and the user signs in again, so the app reads the
        // gold status from the server.
        Store.userByName("vipuser").vipStatus = "3";
        signIn("vipuser");
        app.click("新标日初级上册精讲");
        waitFor(() -> shown("第2课 これは本です"));
        app.waitMs(300);
        assertFalse(shown("image_buy"));
        app.click("第2课 これは本です");
        assertTrue(app.top() instanceof TextActivity);
        // a finger on the words 下一个 / 上一个, which lie on their buttons, moves between paragraphs
        app.tap("下一个", null);
        // The second paragraph starts at 4 s in the stub lesson, so the clock reads 00:04 once the
        // move has happened.
        waitFor(() -> "00:04".equals(text("text_current_time")));
        app.tap("上一个", null);
        waitFor(() -> "00:00".equals(text("text_current_time")));
    }

    @Test
    public void aLessonDownloadsAndTheDownloadsScreenDeletesIt() throws Exception {
        openPack("N2听力特训");
        waitFor(() -> shown("第1回 駅で"));
        // tapWorded first checks that 下载 is shown beside the icon, then taps the icon itself.
        tapWorded("image_download", "下载");
        waitFor(() -> "文件下载完成！".equals(app.newToast()));
        assertTrue(app.find("image_play").isShown());
        assertEquals("已下载", text("course_state_word"));
        // The audio is saved under the text-lesson folder for lesson 1021 and must not be empty.
        assertTrue(new File(DownloadPathUtil.mergeTextPath(1021), "1021.mp3").length() > 0);
        // The lesson's three text lines are stored locally along with the audio.
        waitFor(() -> IMoocDBManager.getInstance().findMbTextByTitleId("1021").size() == 3);

        app.back();
        app.click("我的下载");
        assertTrue(app.top() instanceof DownloadActivity);
        waitFor(() -> shown("N2听力特训"));
        // 删除 switches the list into delete mode; clicking the pack selects it and 完成 confirms the
        // deletion.
        app.tap("删除", null);
        app.click("N2听力特训");
        app.click("完成");
        assertEquals("删除成功!", app.newToast());
        assertFalse(shown("N2听力特训"));
        app.back();
        app.click("N2听力特训");
        // Once the files are deleted, the lesson offers its download icon again instead of play.
        waitFor(() -> shown("image_download"));
    }

    @Test
    public void slidesAndVideoOfALessonDownloadTogetherAndPlayFromTheDevice() throws Exception {
        openCatalogue(null);
        Store.userByName("vipuser").vipStatus = "3";
        signIn("vipuser");
        app.click("新标日初级上册精讲");
        waitFor(() -> shown("第3课 ここはデパートです"));
        app.waitMs(300);
        // The click is made inside this lesson's row, because each row has its own image_download.
        row("第3课 ここはデパートです").findViewById(com.zaldenix.imooclib.R.id.image_download).performClick();
        waitFor(() -> "文件下载完成！".equals(app.newToast()));
        assertTrue(row("第3课 ここはデパートです").findViewById(com.zaldenix.imooclib.R.id.image_play).isShown());
        // The video lands under the video folder for lesson 1003.
        assertTrue(new File(DownloadPathUtil.mergeVideoPath(1003), "1003.mp4").length() > 0);

        app.click("第3课 ここはデパートです");
        assertTrue(app.top() instanceof PPTActivity);
        // A total time of /00:10 shows that the lesson's audio has been prepared.
        waitFor(() -> "/00:10".equals(text("text_total_time")));
        // the slides and audio were unpacked from the download
        assertTrue(new File(DownloadPathUtil.mergePPTPath(1003), "1003/1003_2.png").exists());
        assertTrue(new File(DownloadPathUtil.mergePPTPath(1003), "1003/1003.mp3").exists());
        // and the slide shows its picture from the device
        waitFor(this::slideShown);
    }

    @Test
    public void audioLessonShowsItsTextAndAFinishedLessonEarnsCredit() throws Exception {
        // Every media source now reports a length of 1500 ms, so the lesson ends quickly and earns
        // its credit; 1500 ms shows as /00:01 in whole seconds.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        signInAndOpenPack("xiaoming", "N2听力特训");
        app.click("第1回 駅で");
        assertTrue(app.top() instanceof TextActivity);
        waitFor(() -> shown("すみません、東京駅はどこですか。"));
        assertEquals("/00:01", text("text_total_time"));
        waitFor(() -> "学习记录已上传，积分+5".equals(app.newToast()));
        // The Store's credits match the +5 announced in the toast.
        assertEquals(5, Store.userByName("xiaoming").credits);
    }

    @Test
    public void videoLessonPlaysAndSwitchesToTheSlides() throws Exception {
        openPack("新标日初级上册精讲");
        app.back();
        Store.User gold = Store.userByName("vipuser");
        gold.vipStatus = "3";
        signIn("vipuser");
        app.click("新标日初级上册精讲");
        waitFor(() -> shown("第3课 ここはデパートです"));
        app.click("第3课 ここはデパートです");
        // slides and video: the slides open first
        assertTrue(app.top() instanceof PPTActivity);
        tapWorded("image_button_change_video", "视频");
        assertTrue(app.top() instanceof VideoNewActivity);
        assertEquals("第3课 ここはデパートです", text("tv_title"));
        // The video's total time being known is taken as the sign that loading is over, so the
        // loading text must be gone.
        waitFor(() -> "/00:10".equals(text("totalTime")));
        assertFalse(shown("tv_loading"));
        tapWorded("play_pause", "暂停");
        // A single tap pauses playback, and the button's word switches to 播放.
        assertEquals("播放", text("play_word"));
        tapWorded("changeAudio", "音频");
        assertTrue(app.top() instanceof PPTActivity);
    }

    @Test
    public void slideLessonTurnsItsSlidesWithTheAudio() throws Exception {
        openPack("新标日初级上册精讲");
        app.click("第1课 李さんは中国人です");
        assertTrue(app.top() instanceof PPTActivity);
        assertEquals("第1课 李さんは中国人です", text("text_title"));
        waitFor(() -> "/00:10".equals(text("text_total_time")));
        // The slide view holds a drawable as soon as the audio is ready, though possibly only a
        // placeholder; the picture itself is checked below.
        assertNotNull(((android.widget.ImageView) app.find("image_ppt")).getDrawable());
        tapWorded("image_next", "下一个");
        // After the jump to the next slide, 600 ms of clock time lets the player report its new
        // position, 00:03.
        app.waitMs(600);
        assertEquals("00:03", text("text_current_time"));
        // the slide the audio has reached shows its picture
        waitFor(this::slideShown);
        // A click on the slide hides the top toolbar.
        app.click("image_ppt");
        assertFalse(shown("toolbar_top"));
    }

    @Test
    public void markingAPackAddsTheCommentAndShowsTheMark() throws Exception {
        signInAndOpenPack("xiaoming", "新标日初级上册精讲");
        app.click("评论");
        waitFor(() -> shown("老师讲得很清楚，适合零基础。"));
        app.click("评分");
        // The rating form is a PopupWindow rather than a dialog, so it is read through
        // Robolectric's latest popup.
        View window = popup();
        // Submitting before any stars are set is refused with 请先评分.
        window.findViewById(com.zaldenix.imooclib.R.id.button_submit).performClick();
        assertEquals("请先评分", app.newToast());
        ((RatingBar) window.findViewById(com.zaldenix.imooclib.R.id.rating_bar_mark)).setRating(4);
        ((EditText) window.findViewById(com.zaldenix.imooclib.R.id.edit_comment)).setText("例文がわかりやすい");
        window.findViewById(com.zaldenix.imooclib.R.id.button_submit).performClick();
        waitFor(() -> "评论成功".equals(app.newToast()));
        waitFor(() -> shown("例文がわかりやすい"));
        // The user's own rating bar sits next to the 我的评分 label, under the same parent view.
        View myMark = ((View) app.find("我的评分").getParent()).findViewById(com.zaldenix.imooclib.R.id.rating_bar);
        assertEquals(4f, ((RatingBar) myMark).getRating(), 0.01);
    }

    @Test
    public void commentNeedsASignedInUser() throws Exception {
        openPack("新标日初级上册精讲");
        app.click("评论");
        waitFor(() -> shown("老师讲得很清楚，适合零基础。"));
        app.click("评分");
        View window = popup();
        ((RatingBar) window.findViewById(com.zaldenix.imooclib.R.id.rating_bar_mark)).setRating(3);
        ((EditText) window.findViewById(com.zaldenix.imooclib.R.id.edit_comment)).setText("test");
        window.findViewById(com.zaldenix.imooclib.R.id.button_submit).performClick();
        // With nobody signed in, the server turns the comment down and the app shows 评论失败.
        waitFor(() -> "评论失败".equals(app.newToast()));
    }

    @Test
    public void coursewareDownloadsForOwnersOnly() throws Exception {
        openPack("新标日初级上册精讲");
        app.click("text_pdf");
        app.click("下载课件");
        // A guest gets a dialog instead of the download; the first back closes it, and the second
        // leaves the pack.
        assertNotNull(app.dialog());
        app.back();

        app.back();
        Store.userByName("vipuser").vipStatus = "3";
        signIn("vipuser");
        app.click("新标日初级上册精讲");
        waitFor(() -> shown("text_pdf"));
        app.click("text_pdf");
        app.click("下载课件");
        waitFor(() -> "课件下载完成！".equals(app.newToast()));
        // The courseware is saved under the pack's id, 801.
        assertTrue(new File(DownloadPathUtil.mergePDFPath(), "801.pdf").length() > 0);
        assertShown("查看课件");
    }

    /**
     * Leaves the course screens and signs out, as the user would, so that no screen stays
     * registered on the library's event buses and no account stays signed in (the app keeps its
     * preferences in a static) for the next test.
     */
    @After
    public void leaveCourses() throws Exception {
        // At most 10 backs are made, and the loop stops early once the top activity is no longer
        // one of the library's screens or no activity is left.
        for (int i = 0; i < 10 && app.top() != null && app.top().getClass().getName().startsWith("com.zaldenix.imooclib"); i++) {
            app.back();
        }
        if (AccountManager.newInstance().isLogin()) {
            AccountManager.newInstance().logout();
        }
        // the saved name too, which the next test's sign-in screen would otherwise count as an account
        SPUtil.Instance().putString(SPUtil.SP_USERNAME, "");
    }

    //--------------helpers--------------//

    private void openCatalogue(ArrayList<Integer> typeIds) throws Exception {
        // nobody signed in (the user of an earlier test stays in the library's static state)
        IyuUserManager.getInstance().setCurrentUser(User.assembleTempUser(0, ""));
        // The launch comes after the user reset, so the app starts with nobody signed in.
        app.launch();
        // the splash skips its ad for a VIP still known from an earlier test
        waitFor(() -> shown("btn_skip") || app.top() instanceof MainActivity);
        if (shown("btn_skip")) {
            app.click("btn_skip");
        }
        if (typeIds == null) {
            app.click("微课");
        } else {
            // Starting the intent from the current top activity and then settling brings the
            // filtered catalogue up in place of 微课.
            app.top().startActivity(MobClassActivity.buildIntent(app.top(), typeIds));
            app.settle();
        }
        // The whole catalogue shows 新标日初级上册精讲 first, while a catalogue limited to category 61
        // shows only N1语法精讲, so either one marks it as loaded.
        waitFor(() -> shown("新标日初级上册精讲") || shown("N1语法精讲"));
    }

    private void openPack(String name) throws Exception {
        openCatalogue(null);
        app.click(name);
        assertTrue(app.top() instanceof ContentActivity);
        // The header image and a non-empty pack name together mark the detail screen as loaded.
        waitFor(() -> shown("image_top") && !"".equals(text("text_pack_name")));
        app.waitMs(300);
    }

    private void signInAndOpenPack(String username, String name) throws Exception {
        openCatalogue(null);
        signIn(username);
        app.click(name);
        assertTrue(app.top() instanceof ContentActivity);
        waitFor(() -> !"".equals(text("text_pack_name")));
        app.waitMs(300);
    }

    /** Signs in through the app's login screen and waits until it has closed. */
    private void signIn(String username) throws Exception {
        // Every account is signed in with the same password, 123456.
        app.signIn(username, "123456");
        // Waits for the login screen to close; the top activity may still be LoginActivity
        // straight after submitting.
        waitFor(() -> !(app.top() instanceof LoginActivity));
    }

    /** The lesson row whose title is shown. */
    private View row(String title) {
        View view = app.find(title);
        // Climbs the view tree from the title up to its row container; the title must lie inside
        // one.
        while (view.getId() != com.zaldenix.imooclib.R.id.relative_container) {
            view = (View) view.getParent();
        }
        return view;
    }

    private View popup() {
        // Assumes the last popup the application showed is the one under test, and asserts that it
        // is still open.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    private boolean shown(String name) {
        try {
            app.find(name);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private void assertShown(String name) {
        assertTrue(name + " not shown", shown(name));
    }

    /**
     * Whether the slide view shows the slide's picture, not its placeholder: once the image loader's
     * cross-fade from the placeholder has ended, or straight away.
     */
    private boolean slideShown() {
        Drawable shown = ((android.widget.ImageView) app.find("image_ppt")).getDrawable();
        if (shown instanceof TransitionDrawable) {
            // Layer 1 of the cross-fade is the loaded picture; an mAlpha of 255, read by
            // reflection, means the fade has finished.
            return ((TransitionDrawable) shown).getDrawable(1) instanceof GlideBitmapDrawable
                    && (int) ReflectionHelpers.getField(shown, "mAlpha") == 255;
        }
        return shown instanceof GlideBitmapDrawable;
    }

    /** The text of the visible view, null when none is shown. */
    private String text(String id) {
        // Returns null rather than throwing, so a condition can compare the text before the view
        // exists.
        return shown(id) ? ((TextView) app.find(id)).getText().toString() : null;
    }

    /** Lets time pass in small steps until the condition holds; fails after 5 s. */
    private void waitFor(Callable<Boolean> condition) throws Exception {
        // 50 steps of 100 ms give the 5 s limit; the final call after the loop gives one last
        // check and fails with a message.
        for (int i = 0; i < 50; i++) {
            if (condition.call()) {
                return;
            }
            app.waitMs(100);
        }
        assertTrue("condition not met in time", condition.call());
    }
}
