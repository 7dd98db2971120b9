/*
 * Drives the 我的 tab from the start screen: account, avatar, VIP and 爱语币 orders, credits, wallet
 * and daily sign-in, word settings, the app's links and its lesson-data update. It also supplies
 * shared helpers that other test classes call. openMe gets past the splash to the tab, signInOnMe
 * signs in from there, expectToast runs an action and waits for one more toast with an exact text,
 * and get fetches raw bytes over HTTP. Results are checked on the screen, in AccountManager,
 * IyuUserManager and SPUtil, and in the Store records that the app's requests change.
 */
package com.garderel.jplistensimple;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;
import android.widget.Toast;

import com.garderel.jplistensimple.activity.BuyIyubiActivity;
import com.garderel.jplistensimple.activity.FavoriteTitleActivity;
import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.activity.MainActivity;
import com.garderel.jplistensimple.activity.PayOrderActivity;
import com.garderel.jplistensimple.activity.VipCenter;
import com.garderel.jplistensimple.activity.WordAllListActivity;
import com.garderel.jplistensimple.event.StageChangeEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.Web;
import com.zaldenix.module.favor.ui.BasicFavorActivity;
import com.zaldenix.module.user.IyuUserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The 我的 tab: the account, VIP and 爱语币 orders, credits, wallet and sign-in, word settings and
 * the app's own links, each reached from the start.
 */
public class MeTest extends AppTestBase {

    static void openMe(AppDriver app) throws Exception {
        // Waits at most 100 × 50 ms, five seconds, for the skip button, because clicking it before
        // it is shown would miss.
        app.launch();
        // the skip button shows once the splash ad is up
        for (int i = 0; i < 100 && !app.top().findViewById(R.id.btn_skip).isShown(); i++) {
            app.waitMs(50);
        }
        app.click("btn_skip");
        app.click("我的");
    }

    static void signInOnMe(AppDriver app, String user) throws Exception {
        openMe(app);
        // Every account signed in here uses the password 123456.
        assertTrue(app.signIn(user, "123456"));
    }

    private String text(String name) {
        return ((TextView) app.find(name)).getText().toString();
    }

    /** The message of the showing AlertDialog. */
    private String dialogMessage() {
        // Reads the standard android.R.id.message view of the dialog that app.dialog() returns. It
        // throws if no dialog is showing.
        return ((TextView) app.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** How many toasts with the text have been shown. */
    static int toastCount(String text) throws Exception {
        // ShadowToast keeps a toast's text in a private field, so it is read by reflection.
        java.lang.reflect.Field field = ShadowToast.class.getDeclaredField("text");
        field.setAccessible(true);
        int count = 0;
        // Counts every toast with an equal text shown so far in the application, not just the
        // newest one. This lets expectToast tell a fresh toast from an earlier one with the same
        // words, even when other toasts come in between.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            count += text.equals(field.get(Shadow.extract(toast))) ? 1 : 0;
        }
        return count;
    }

    /**
     * Runs the action and waits for the toast it shows (other tabs' toasts may come in between).
     */
    static void expectToast(AppDriver app, String expected, Action action) throws Exception {
        // Takes the count before the action, so a toast with the same text shown earlier in the
        // test does not satisfy the wait.
        int before = toastCount(expected);
        action.run();
        // Polls up to 100 × 50 ms, five seconds, until the count rises.
        for (int i = 0; i < 100 && toastCount(expected) == before; i++) {
            app.waitMs(50);
        }
        // Demands exactly one new toast. The action fails here if it shows the text twice or not
        // at all, and the expected text doubles as the assertion's message.
        assertEquals(expected, before + 1, toastCount(expected));
    }

    interface Action {
        void run() throws Exception;
    }

    static byte[] get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // a connection kept from an earlier test's server would fail
        connection.setRequestProperty("Connection", "close");
        // Any status other than 200 gives null, so callers can assert on a missing file or a
        // refused upload without catching an exception.
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** What the server answers for the avatar of a user who sent none. */
    private static byte[] placeholderAvatar() throws Exception {
        // The avatar file the server data keeps under me/avatar.png. The avatar asserts compare
        // what is served against it, byte for byte.
        return java.nio.file.Files.readAllBytes(StubServer.data("me/avatar.png").toPath());
    }

    @Test
    public void loginFromTheTabShowsTheAccount() throws Exception {
        openMe(app);
        assertEquals("点击登录", text("tv_username"));
        app.click("tv_username");
        assertTrue(app.top() instanceof LoginActivity);
        app.type("editText_userId", "vipuser");
        app.type("editText_userPwd", "123456");
        app.click("tv_login");
        app.waitMs(1000);
        assertTrue(app.top() instanceof MainActivity);
        assertEquals("vipuser", text("tv_username"));
        assertTrue(app.find("img_vip_hint").isShown());
        assertTrue(app.find("logout_button").isShown());
        // A fresh account has no red packets, so the wallet reads 0.00.
        assertEquals("0.00", text("txt_wallet"));
    }

    @Test
    public void aPictureFromTheGalleryBecomesTheAvatar() throws Exception {
        signInOnMe(app, "xiaoming");
        app.click("user_image");
        // The second entry of the avatar menu sends a pick request outside the app, checked below
        // as ACTION_PICK.
        app.item(1, null);
        Intent request = app.outsideRequest();
        assertEquals(Intent.ACTION_PICK, request.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Writes a real 16×16 PNG into the cache dir, so the app has a decodable picture behind
        // the returned Uri.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the pick request with RESULT_OK and the file's Uri starts the upload, and the
        // test waits for its success toast.
        expectToast(app, "头像上传成功", () -> app.answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture))));
        int uid = AccountManager.newInstance().getUserId();
        // The served avatar no longer matches the placeholder, so the picked picture reached the
        // server.
        assertFalse(Arrays.equals(placeholderAvatar(), get("http://static1.learnapp.example/avatar/" + uid + ".png")));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheAvatar() throws Exception {
        // The camera permission is granted first, so the first menu entry goes straight to an
        // ACTION_IMAGE_CAPTURE request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        signInOnMe(app, "xiaoming");
        app.click("user_image");
        app.item(0, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, app.outsideRequest().getAction());
        // a gallery or camera that is left without a picture changes nothing
        app.answerOutside(Activity.RESULT_CANCELED, null);
        app.waitMs(300);
        String avatar = "http://static1.learnapp.example/avatar/" + AccountManager.newInstance().getUserId() + ".png";
        // After the cancelled request the server still serves the placeholder.
        assertArrayEquals(placeholderAvatar(), get(avatar));
        app.click("user_image");
        app.item(0, null);
        // This camera answer carries its picture as an 8×8 bitmap in the "data" extra, not as a
        // file Uri.
        expectToast(app, "头像上传成功", () -> app.answerOutside(Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))));
        assertFalse(Arrays.equals(placeholderAvatar(), get(avatar)));
    }

    @Test
    public void accountJobsAskForLoginFirst() throws Exception {
        openMe(app);
        // Each of these seven entries opens LoginActivity for a signed-out user. Going back
        // returns to the tab for the next one.
        for (String job : new String[]{"user_image", "ll_jifen", "ll_wallet", "ll_sign", "学习统计", "消息中心", "口语圈"}) {
            app.click(job);
            assertTrue(job, app.top() instanceof LoginActivity);
            app.back();
        }
        // 学习群聊 is the one entry that only shows a toast and stays on MainActivity.
        expectToast(app, "请先登录！", () -> app.click("学习群聊"));
        assertTrue(app.top() instanceof MainActivity);
        // The logout button is looked up from the root view of tv_username, so it is searched on
        // the same screen, and it stays hidden while signed out.
        assertFalse(app.find("tv_username").getRootView().findViewById(R.id.logout_button).isShown());
    }

    @Test
    public void logoutSignsTheModulesOutToo() throws Exception {
        signInOnMe(app, "xiaoming");
        assertTrue(IyuUserManager.getInstance().checkUserLogin());
        // One click must sign out both the app's AccountManager and the module's IyuUserManager,
        // as the next lines check.
        expectToast(app, "已退出登录", () -> app.click("logout_button"));
        assertFalse(AccountManager.newInstance().isLogin());
        assertFalse(IyuUserManager.getInstance().checkUserLogin());
        // Signed out, the user id reads 0 and the module's current user has vipStatus "0".
        assertEquals(0, AccountManager.newInstance().getUserId());
        assertEquals("0", IyuUserManager.getInstance().getCurrentUser().vipStatus);
        assertEquals("点击登录", text("tv_username"));
        assertFalse(app.find("tv_username").getRootView().findViewById(R.id.logout_button).isShown());
        // a wrong password leaves 我的 signed out
        assertFalse(app.signIn("xiaoming", "654321"));
        app.back();
        assertEquals("点击登录", text("tv_username"));
        assertFalse(AccountManager.newInstance().isLogin());
    }

    @Test
    public void unregisterDeletesTheAccountAfterItsPassword() throws Exception {
        signInOnMe(app, "xiaoming");
        app.click("txt_unregist");
        app.type("et_unregist_password", "654321");
        // A wrong password leaves the account in place and signed in.
        expectToast(app, "密码错误", () -> app.click("确认注销"));
        assertTrue(AccountManager.newInstance().isLogin());

        app.click("txt_unregist");
        app.type("et_unregist_password", "123456");
        expectToast(app, "账号已注销", () -> app.click("确认注销"));
        assertFalse(AccountManager.newInstance().isLogin());
        // The account is gone from Store itself. Signing in with the old name then gets 用户名不存在,
        // the same toast as for any unknown name.
        assertNull(Store.userByName("xiaoming"));
        expectToast(app, "用户名不存在", () -> assertFalse(app.signIn("xiaoming", "123456")));
    }

    @Test
    public void renameChangesTheNameToSignInWith() throws Exception {
        signInOnMe(app, "xiaoming");
        app.click("img_modify");
        app.type("et_new_username", "vipuser");
        // Renaming to a name another account holds is refused, and the shown name stays as it was.
        expectToast(app, "用户名已存在", () -> app.click("确定"));
        assertEquals("xiaoming", text("tv_username"));

        app.click("img_modify");
        app.type("et_new_username", "小明");
        expectToast(app, "用户名修改成功", () -> app.click("确定"));
        assertEquals("小明", text("tv_username"));
        // The new name reaches the module's IyuUserManager too, and signing in with it works after
        // logout.
        assertEquals("小明", IyuUserManager.getInstance().getUsername());
        app.click("logout_button");
        assertTrue(app.signIn("小明", "123456"));
    }

    @Test
    public void vipOrdersAreMadeButNeverPaid() throws Exception {
        signInOnMe(app, "xiaoming");
        app.click("会员中心");
        assertTrue(app.top() instanceof VipCenter);
        assertEquals("xiaoming", text("buy_username"));
        app.click("btn_buy_local");
        assertTrue(app.top() instanceof PayOrderActivity);
        assertEquals("本应用vip", text("tv_pay_subject"));
        // The local VIP order costs ¥99.0.
        assertEquals("¥99.0", text("tv_pay_price"));
        // The default payment choice is tried first and 微信支付 after it. Both end in a dialog saying
        // the order is unpaid (尚未支付).
        app.click("确认支付");
        app.waitMs(500);
        assertTrue(dialogMessage().contains("尚未支付"));
        app.back();
        app.click("微信支付");
        app.click("确认支付");
        app.waitMs(500);
        assertTrue(dialogMessage().contains("尚未支付"));
        // Neither order grants VIP, in the app or in Store.
        assertFalse(AccountManager.newInstance().isVip());
        assertEquals("0", Store.userByName("xiaoming").vipStatus);
    }

    @Test
    public void buyingNeedsLogin() throws Exception {
        openMe(app);
        app.click("ll_vip");
        assertTrue(app.top() instanceof VipCenter);
        // Signed out, the VIP center shows 请登录, and both buy buttons lead to LoginActivity.
        assertEquals("请登录", text("buy_state"));
        app.click("btn_buy_local");
        assertTrue(app.top() instanceof LoginActivity);
        app.back();
        app.click("购买爱语币");
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void iyubiOrdersAreMadeButNeverPaid() throws Exception {
        signInOnMe(app, "xiaoming");
        app.click("会员中心");
        app.click("购买爱语币");
        assertTrue(app.top() instanceof BuyIyubiActivity);
        app.waitMs(500);
        // 100 爱语币 is xiaoming's seeded balance, and the unpaid order leaves Store's amount at 100.
        assertEquals("100 爱语币", text("txt_iyubi"));
        app.click("iv_buy1");
        assertEquals("爱语币", text("tv_pay_subject"));
        // iv_buy1 is the ¥19.9 package.
        assertEquals("¥19.9", text("tv_pay_price"));
        app.click("确认支付");
        app.waitMs(500);
        assertTrue(dialogMessage().contains("尚未支付"));
        assertEquals(100, Store.userByName("xiaoming").amount);
    }

    @Test
    public void creditsAndWalletShowTheAccount() throws Exception {
        // Set in Store before sign-in, so the tab loads 35 credits from the server.
        Store.userByName("xiaoming").credits = 35;
        signInOnMe(app, "xiaoming");
        assertEquals("35", text("txt_jifen"));
        app.click("ll_jifen");
        // The dialogs start with the current amounts: 35 credits and a red-packet balance of 0.00
        // 元.
        assertTrue(dialogMessage().startsWith("当前积分：35"));
        app.back();
        app.click("ll_wallet");
        assertTrue(dialogMessage().startsWith("红包余额：0.00元"));
    }

    @Test
    public void signInPaysARedPacketOnceADay() throws Exception {
        signInOnMe(app, "xiaoming");
        int uid = AccountManager.newInstance().getUserId();
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Uploads two minutes of today's listening, the same record MeStudyTest.listened sends, so
        // sign-in has study time to pay for.
        assertNotNull(get("http://study-records.example/ecollege/updateStudyRecordNew.jsp?format=json&uid=" + uid
                + "&BeginTime=" + Uri.encode(day + " 00:00:00") + "&EndTime=" + Uri.encode(day + " 00:02:00")
                + "&Lesson=biaori&TestMode=1&TestWords=360&LessonId=33330001"));
        // Two minutes of study pays 0.20 元. Store keeps it as money 20, in hundredths, and the tab
        // shows it as 0.20.
        expectToast(app, "签到成功，今日学习2分钟，获得红包0.20元", () -> app.click("ll_sign"));
        assertEquals("0.20", text("txt_wallet"));
        assertEquals(20, Store.user(uid).money);
        // A second sign-in on the same day is refused and pays nothing more, so money stays 20.
        expectToast(app, "今天已经签到过了，明天再来吧", () -> app.click("ll_sign"));
        assertEquals(20, Store.user(uid).money);
    }

    /** Counts the word challenge's change events. */
    public static class StageListener {
        int changes;

        @Subscribe
        public void onEvent(StageChangeEvent event) {
            changes++;
        }
    }

    @Test
    public void wordLevelAndWordsPerStageAreChosenHere() throws Exception {
        StageListener listener = new StageListener();
        // Registered before the tab opens, so every StageChangeEvent from both choices below is
        // counted.
        EventBus.getDefault().register(listener);
        openMe(app);
        assertEquals("标日初级上单词", text("txt_level"));
        app.click("rl_level");
        // The third level entry is N3单词, saved as n_level 3.
        app.item(2, null);
        assertEquals("N3单词", text("txt_level"));
        assertEquals(3, SPUtil.Instance().loadInt("n_level"));
        // The default is 50 words per stage. The third entry is 70个, saved as level_word 2.
        assertEquals("50个", text("txt_num"));
        app.click("rl_num");
        app.item(2, null);
        assertEquals("70个", text("txt_num"));
        assertEquals(2, SPUtil.Instance().loadInt("level_word"));
        // the word tab reloads its map on each change
        assertEquals(2, listener.changes);
        EventBus.getDefault().unregister(listener);
    }

    @Test
    public void shareAppSharesWithTheLauncherIcon() throws Exception {
        openMe(app);
        // The launcher icon is already on external storage before 分享应用 is pressed.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "AIEnglish/biaori/ic_launcher.png").isFile());
        app.click("分享应用");
        assertTrue(app.dialog() instanceof AlertDialog);
        // The share dialog offers 微信好友.
        app.find("微信好友");
    }

    @Test
    public void appLinksOpenTheirPages() throws Exception {
        openMe(app);
        assertTrue(text("txt_version").startsWith("当前版本："));
        app.click("tv_protocol");
        assertTrue(app.top() instanceof Web);
        // The protocol opens in Web with a url extra naming ailanguageprotocol.jsp. 更多应用 opens
        // with its title passed as the "title" extra.
        assertTrue(app.top().getIntent().getStringExtra("url").contains("ailanguageprotocol.jsp"));
        app.back();
        app.click("更多应用");
        assertEquals("更多应用", app.top().getIntent().getStringExtra("title"));
        app.back();
        // With no app market on the device, 给个好评 ends in a toast.
        expectToast(app, "未找到应用市场", () -> app.click("给个好评"));
        // With no QQ installed, the group number goes to the clipboard instead, and the clipboard
        // is checked below.
        expectToast(app, "未安装手机QQ，群号521838701已复制", () -> app.click("加入QQ群"));
        ClipboardManager clip = (ClipboardManager) app.top().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("521838701", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackIsSentWithItsContent() throws Exception {
        openMe(app);
        app.click("意见反馈");
        // An empty feedback is refused with 请输入反馈内容. The dialog is then opened again and filled
        // in.
        expectToast(app, "请输入反馈内容", () -> app.click("提交"));
        app.click("意见反馈");
        app.type("et_feedback_content", "希望增加N2的单词");
        app.type("et_feedback_email", "me@example.com");
        expectToast(app, "提交成功，感谢您的反馈", () -> app.click("提交"));
    }

    @Test
    public void lessonDataIsUpdatedFromTheServer() throws Exception {
        openMe(app);
        // the source of 初级(上) holds 初级(下) too, whose lessons are not on the device
        expectToast(app, "已更新2课：第25課　明日は雨が降るでしょう", () -> app.click("更新课程数据"));
        // Lesson 025's first sentence now has its Chinese line stored through LessonSenDao.
        assertEquals("明天大概会下雨吧。", new LessonSenDao(app.top()).getSenList("025").get(0).getSentencech());
        // Run again, nothing is new.
        expectToast(app, "课程数据已是最新", () -> app.click("更新课程数据"));
        // 大家的日语(上) has no lessons on the device yet
        SPUtil.Instance().putInt("1", 7);
        app.click("更新课程数据");
        app.waitMs(1000);
        assertEquals("002", new LessonTitleDao(app.top()).getLesson("002", "7").getLessonid());
    }

    @Test
    public void collectionsOpenTheirLists() throws Exception {
        openMe(app);
        app.click("收藏的真题");
        assertTrue(app.top() instanceof FavoriteTitleActivity);
        app.back();
        app.click("收藏的视频");
        assertTrue(app.top() instanceof BasicFavorActivity);
        app.back();
        // a new process: the word tab has not counted the words yet
        java.util.Arrays.fill(LevelHelper.LEVEL_GATEWAY_WORD_TOTAL, 0);
        app.click("单词本");
        assertTrue(app.top() instanceof WordAllListActivity);
        assertEquals("单词本(110)", text("title"));
        // The word book and the collected words open the same WordAllListActivity and differ only
        // in the TYPE extra. A default of -1 would show a missing extra.
        assertEquals(WordAllListActivity.ALL_WORD, app.top().getIntent().getIntExtra(WordAllListActivity.TYPE, -1));
        app.back();
        app.click("收藏的单词");
        assertEquals(WordAllListActivity.COLLECT_WORD, app.top().getIntent().getIntExtra(WordAllListActivity.TYPE, -1));
    }

    @Test
    public void jobsSayWhenTheServerCannotBeReached() throws Exception {
        signInOnMe(app, "xiaoming");
        // The server is stopped after sign-in, so every later request from these jobs fails.
        StubServer.stop();
        for (String job : new String[]{"ll_sign", "加入QQ群", "更新课程数据"}) {
            // Each of the three jobs ends in the same 请检查网络连接 toast.
            expectToast(app, "请检查网络连接", () -> app.click(job));
        }
        app.click("img_modify");
        app.type("et_new_username", "小明");
        expectToast(app, "请检查网络连接", () -> app.click("确定"));
        // The rename that failed on the network leaves the shown name as it was.
        assertEquals("xiaoming", text("tv_username"));
    }
}
