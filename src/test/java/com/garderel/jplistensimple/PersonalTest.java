/*
 * Starts each screen of the social library with the intent or start call its callers use, most
 * often after signedIn has passed the splash and signed in xiaoming. It then checks what the
 * screens show and what they change on the server. The helpers poll instead of sleeping: waitFor
 * retries a condition for up to five seconds and prints the newest toast and the view tree before
 * failing, shows walks the visible view tree for an id name or an exact text, and inRow lays out a
 * RecyclerView by hand so a row's views exist. Users, follows, feeds, works and the group chats
 * come from Store and from what the server answers.
 */
package com.garderel.jplistensimple;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.amap.api.maps2d.MapView;
import com.zaldenix.headlinelibrary.ui.content.AudioContentActivityNew;

import personal.iyuba.personalhomelibrary.event.PersonalSkipEvent;
import personal.iyuba.personalhomelibrary.ui.activity.ContainActivity;
import personal.iyuba.personalhomelibrary.ui.gallery.GalleryActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.EditGroupActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.MemberList.GroupMemberActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.MemberManageActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.EditGroupInfo.editText.EditGroupTextActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.GroupApplyActivity;
import personal.iyuba.personalhomelibrary.ui.groupChat.GroupChatManageActivity;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.ui.info.InfoFullFillActivity;
import personal.iyuba.personalhomelibrary.ui.info.UploadImageActivity;
import personal.iyuba.personalhomelibrary.ui.list.SimpleListActivity;
import personal.iyuba.personalhomelibrary.ui.location.LocationCoderActivity;
import personal.iyuba.personalhomelibrary.ui.message.ChatAdapter;
import personal.iyuba.personalhomelibrary.ui.message.ChattingActivity;
import personal.iyuba.personalhomelibrary.ui.message.MessageActivity;
import personal.iyuba.personalhomelibrary.ui.message.groupNotice.GroupNoticeListActivity;
import personal.iyuba.personalhomelibrary.ui.my.MyCommentsActivity;
import personal.iyuba.personalhomelibrary.ui.my.MySpeechActivity;
import personal.iyuba.personalhomelibrary.ui.my.comment.reply.ReplyActivity;
import personal.iyuba.personalhomelibrary.ui.publish.PublishDoingActivity;
import personal.iyuba.personalhomelibrary.ui.video.play.VideoPlayActivity;
import personal.iyuba.personalhomelibrary.ui.video.videoHome.VideoHomeActivity;
import personal.iyuba.personalhomelibrary.ui.web.WebBlogActivity;
import personal.iyuba.personalhomelibrary.utils.PathUtils;
import personal.zaldenix.personalhomelibrary.data.model.MessageBean;
import personal.zaldenix.personalhomelibrary.event.ArtDataSkipEvent;
import personal.zaldenix.personalhomelibrary.ui.publish.PublishRepeatActivity;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The social library's jobs, each started the way its caller starts it, from the main tabs with
 * xiaoming signed in.
 */
public class PersonalTest extends AppTestBase {

    /**
     * Uids of the seeded accounts xiaoming and vipuser. signedIn sets both, and
     * socialActionsNeedSignIn sets vip alone. Each stays 0 until then.
     */
    private int me;
    private int vip;

    private void signedIn() throws Exception {
        app.launch();
        // Waits for the skip button with the same five-second poll as every other condition.
        waitFor(() -> shows("btn_skip"));
        app.click("btn_skip");
        assertTrue(app.signIn("xiaoming", "123456"));
        // The uids come from Store, not from the app, so they also serve for pages of users other
        // than the signed-in one.
        me = Store.userByName("xiaoming").uid;
        vip = Store.userByName("vipuser").uid;
    }

    private void open(Intent intent) throws Exception {
        // Started from the current top activity. settle lets the new activity come up and become
        // the top one before the next step.
        app.top().startActivity(intent);
        app.settle();
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        // Tries up to 100 times, 50 ms apart, about five seconds, and stops as soon as the
        // condition holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.waitMs(50);
        }
        // On failure it first prints the newest toast and the view tree, so the log shows what was
        // on screen instead.
        if (!condition.getAsBoolean()) {
            System.out.println("[test] toast " + app.newToast() + "\n" + app.tree());
        }
        assertTrue(condition.getAsBoolean());
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * ShadowToast.showedToast is true for any toast shown so far with that text, not only the
     * newest, so an earlier toast with the same words also passes.
     */
    private static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Whether a view with this id name or exact text shows now (no waiting). */
    private boolean shows(String name) {
        // && binds tighter than ||, so app.root() is searched only while a dialog is up. The top
        // activity's whole decor view is searched in any case.
        return app.dialog() != null && shows(app.root(), name) || shows(app.top().getWindow().getDecorView(), name);
    }

    private static boolean shows(View view, String name) {
        // A view that is not shown hides its whole subtree, so hidden children are never matched.
        if (!view.isShown()) {
            return false;
        }
        // A view matches on its resource id name, as AppDriver.idName gives it, or on a TextView's
        // exact text. Part of a text does not match.
        if (name.equals(AppDriver.idName(view)) || (view instanceof TextView && name.contentEquals(((TextView) view).getText()))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Clicks the view childId inside row n of the list listId, after scrolling it into view. */
    private void clickInRow(String listId, int n, String childId) throws Exception {
        clickInRow((RecyclerView) app.find(listId), n, childId);
    }

    private void clickInRow(RecyclerView list, int n, String childId) throws Exception {
        // Clicks the view directly instead of through the driver, then settles so any screen it
        // opens is on top.
        inRow(list, n, childId).performClick();
        app.settle();
    }

    /** The view childId inside row n of the list, after scrolling the row into view. */
    private static View inRow(RecyclerView list, int n, String childId) {
        // Scrolls first so the row is among those laid out, then measures and lays out at 1080 ×
        // up to 1920 so its holder exists.
        list.scrollToPosition(n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(n).itemView;
        // The child is found by its id name in the app's package. An id the row does not hold
        // gives null.
        return row.findViewById(row.getResources().getIdentifier(childId, "id", RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** The text of childId in the message sent after the three of the seeded group chat. */
    private String newChatRow(String childId) throws Exception {
        RecyclerView chat = (RecyclerView) app.find("recycler_chatting_history");
        // The seeded group chat holds three messages, so the one just sent is the fourth, at
        // position 3.
        waitFor(() -> chat.getAdapter().getItemCount() == 4);
        return ((TextView) inRow(chat, 3, childId)).getText().toString();
    }

    /** The list that shows a view with this text (of several pages, the one on screen). */
    private RecyclerView listShowing(String text) {
        View view = app.find(text);
        // Climbs the parent chain to the nearest RecyclerView. When the home page has several
        // lists, this picks the one that holds the text.
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return (RecyclerView) view;
    }

    /** Sets up a follow on the server, as the other user's app would. */
    private static void follow(int uid, int other, boolean on) throws Exception {
        get("http://api.cn-service.example/v2/api.zaldenix?protocol=" + (on ? "50001" : "50002") + "&uid=" + uid + "&followid=" + other);
    }

    /** Records what the library asks the host to open. */
    public static class SkipRecorder {
        /**
         * Both event types go into one list in arrival order, so articleInTheFeedOpensInTheHost
         * can check which came first.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onEvent(PersonalSkipEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onEvent(ArtDataSkipEvent event) {
            events.add(event);
        }
    }

    /** What another app (camera, gallery, cropper) hands back to the top activity. */
    private void resultFromOutside(int requestCode, Intent data) throws Exception {
        // onActivityResult is protected, so it is called by reflection, always with RESULT_OK and
        // the given request code. No outside request has to be pending.
        ReflectionHelpers.callInstanceMethod(Activity.class, app.top(), "onActivityResult",
                ClassParameter.from(int.class, requestCode), ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, data));
        app.settle();
    }

    private static byte[] picture() {
        // A fixed 14-byte array written as the picture file. croppedAvatarIsUploadedAndServed
        // compares the served avatar with it byte for byte.
        return new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, 5, 6, 7, 8, (byte) 0xFF, (byte) 0xD9};
    }

    private static byte[] get(String url) throws Exception {
        // Unlike MeTest.get there is no status check. URL.openStream throws on an error status
        // instead of returning null.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    @Test
    public void homePageShowsTheUserAndFollowsThem() throws Exception {
        signedIn();
        open(PersonalHomeActivity.buildIntent(app.top(), vip, "vipuser", 0));
        // The seed has vipuser following xiaoming and no one following vipuser, so the page reads
        // 粉丝 0 and 关注 1.
        waitFor(() -> text("fans_fans").equals("粉丝 0"));
        assertEquals("vipuser", text("name_text"));
        assertEquals("关注 1", text("fans_attention"));
        assertEquals("+ 关注", text("publish_doing"));
        waitFor(() -> shows("今天学完了第一课，加油！"));

        // One click follows and the next unfollows. The button's label and a toast follow each
        // answer from the server.
        app.click("publish_doing");
        waitFor(() -> text("publish_doing").equals("已关注"));
        assertEquals("关注成功", app.newToast());
        app.click("publish_doing");
        waitFor(() -> text("publish_doing").equals("+ 关注"));
        assertEquals("已取消关注", app.newToast());
    }

    @Test
    public void profileEditsAreSavedAndShownAgain() throws Exception {
        signedIn();
        open(InfoFullFillActivity.buildIntent(app.top(), me, "xiaoming"));
        waitFor(() -> text("text_sex").equals("男"));
        app.click("relative_sex_container");
        // The second sex entry is 女 and the third province entry is 上海, as the reopened screen
        // shows below.
        app.item(1, null);
        app.click("relative_province_container");
        app.item(2, null);
        app.click("relative_school_container");
        app.type("edit_university", "北京");
        // 清除 empties the school search box, so the next search starts from an empty field.
        app.tap("清除", null);
        assertEquals("", text("edit_university"));
        app.type("edit_university", "清华");
        // The first suggestion for 清华 is 清华大学.
        app.item(0, "recycler_university");
        assertEquals("清华大学", text("text_school"));
        app.click("button_commit");
        // A successful commit closes the screen. Reopening it loads the saved values from the
        // server.
        waitFor(() -> !(app.top() instanceof InfoFullFillActivity));
        assertEquals("信息修改成功!", app.newToast());

        open(InfoFullFillActivity.buildIntent(app.top(), me, "xiaoming"));
        waitFor(() -> text("text_sex").equals("女"));
        assertEquals("上海", text("text_province"));
        assertEquals("清华大学", text("text_school"));
    }

    @Test
    public void anotherUsersProfileCannotBeEdited() throws Exception {
        signedIn();
        open(InfoFullFillActivity.buildIntent(app.top(), vip, "vipuser"));
        // Waiting for vipuser's school, 北京大学, shows the page has loaded before its controls are
        // checked.
        waitFor(() -> text("text_school").equals("北京大学"));
        assertFalse(app.find("relative_sex_container").isEnabled());
        assertFalse(shows("button_commit"));
    }

    @Test
    public void croppedAvatarIsUploadedAndServed() throws Exception {
        signedIn();
        open(InfoFullFillActivity.buildIntent(app.top(), me, "xiaoming"));
        app.click("user_image");
        assertTrue(app.top() instanceof UploadImageActivity);
        // 拍照: the camera and then the cropper write where they are told
        app.click("button_camera");
        Files.write(new File(PathUtils.getAvatarPath(app.top()), "temp.jpg").toPath(), picture());
        app.answerOutside(Activity.RESULT_OK, null);
        // The camera's answer leads to a crop request. It is answered the same way, after writing
        // temp_crop.jpg.
        assertEquals("com.android.camera.action.CROP", app.outsideRequest().getAction());
        Files.write(new File(PathUtils.getAvatarPath(app.top()), "temp_crop.jpg").toPath(), picture());
        app.answerOutside(Activity.RESULT_OK, null);
        app.click("button_submit");
        waitFor(() -> app.top() instanceof InfoFullFillActivity);
        assertEquals("头像上传成功", app.newToast());
        // The avatar the server now serves is byte for byte the picture written above.
        assertArrayEquals(picture(), get("http://api.user.example/v2/api.user?protocol=10005&uid=" + me + "&size=big"));
    }

    @Test
    public void followersAndFollowingAreListed() throws Exception {
        signedIn();
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 0));
        // vipuser follows xiaoming, so xiaoming has one fan.
        waitFor(() -> text("fans_fans").equals("粉丝 1"));
        app.click("fans_fans");
        assertTrue(app.top() instanceof SimpleListActivity);
        waitFor(() -> shows("vipuser"));
        // The first row of the fan list is vipuser, and it opens that user's home page.
        app.item(0, "recycler_view");
        assertTrue(app.top() instanceof PersonalHomeActivity);
        waitFor(() -> text("name_text").equals("vipuser"));
        // back past the follower's page and the list (a back may first close a showing dialog)
        for (int i = 0; i < 4 && !(app.top() instanceof PersonalHomeActivity && shows("xiaoming")); i++) {
            app.back();
        }
        app.click("fans_attention");
        app.waitMs(500);
        // xiaoming follows nobody in the seed, so vipuser is not in the following list.
        assertFalse(shows("vipuser"));
    }

    @Test
    public void moodIsTranslatedAndPublishedToTheFeed() throws Exception {
        signedIn();
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 0));
        app.click("publish_doing");
        assertTrue(app.top() instanceof PublishDoingActivity);
        app.type("et_input", "我喜欢日语");
        app.click("iv_submit");
        // Sending the untranslated text brings up a dialog. Back closes it without sending.
        assertTrue(app.dialog() != null);
        app.back();
        // the icon buttons carry their words, and a finger on a word reaches its button
        assertTrue(shows("返回") && shows("图片") && shows("发送") && shows("翻译"));
        app.tap("iv_translate", null);
        waitFor(() -> text("et_input").equals("I like Japanese"));
        app.click("iv_submit");
        waitFor(() -> app.top() instanceof PersonalHomeActivity);
        assertEquals("发送成功!", app.newToast());
        waitFor(() -> shows("I like Japanese"));
        // the feed row's 翻译 has its placeholder and translates
        assertNotNull(((ImageView) inRow(listShowing("I like Japanese"), 0, "iv_translate")).getDrawable());
        // The feed row's 翻译 turns the English back into 我喜欢日语.
        clickInRow(listShowing("I like Japanese"), 0, "iv_translate");
        waitFor(() -> shows("我喜欢日语"));
        // a mood with full-width colons of its own shows whole
        app.click("publish_doing");
        app.type("et_input", "Note：Day：1");
        app.click("iv_submit");
        waitFor(() -> app.top() instanceof PersonalHomeActivity);
        waitFor(() -> shows("Note：Day：1"));
    }

    @Test
    public void photoFromTheGalleryIsPosted() throws Exception {
        signedIn();
        open(new Intent(app.top(), PublishDoingActivity.class));
        app.click("image_pic");
        app.item(0, null);
        app.item(1, null);
        File photo = new File(Environment.getExternalStorageDirectory(), "desk.jpg");
        // Writes a real 60 × 40 JPEG with ImageIO, so the library can decode the chosen photo.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(60, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The gallery answer goes straight to onActivityResult with REQUEST_GALLERY.
        resultFromOutside(PublishDoingActivity.REQUEST_GALLERY, new Intent().setData(Uri.fromFile(photo)));
        // the picture shows once it has faded in
        waitFor(() -> ((ImageView) app.find("image_pic")).getDrawable() != null && app.find("image_pic").getAnimation() == null);
        app.type("et_input", "My desk");
        app.click("iv_submit");
        waitFor(() -> !(app.top() instanceof PublishDoingActivity));
        assertEquals("上传成功!", app.newToast());
        // Once the upload is done, its progress dialog is gone.
        assertNull(app.dialog());
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 0));
        waitFor(() -> shows("My desk"));
    }

    @Test
    public void replyToAMoodIsListed() throws Exception {
        signedIn();
        open(PersonalHomeActivity.buildIntent(app.top(), vip, "vipuser", 0));
        waitFor(() -> shows("今天学完了第一课，加油！"));
        // The comment button of the first post on vipuser's page opens ReplyActivity.
        clickInRow("recycler_view", 0, "tv_comment");
        assertTrue(app.top() instanceof ReplyActivity);
        app.click("text_write_comment");
        app.type("edit_comment", "Thank you");
        app.click("button_send");
        waitFor(() -> shows("Thank you"));
        assertEquals("发送成功！", app.newToast());
        // a finger on a reply's 回复 placeholder opens the reply box
        assertNotNull(((ImageView) app.find("iv_comment")).getDrawable());
        // The send button stays hidden until 回复 is tapped.
        assertFalse(shows("button_send"));
        app.tap("回复", null);
        assertTrue(shows("button_send"));
    }

    @Test
    public void articleFromAFriendsFeedIsRepostedToTheCircle() throws Exception {
        signedIn();
        // xiaoming follows vipuser on the server, so the feed opened with 3 lists vipuser's posts.
        follow(me, vip, true);
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 3));
        waitFor(() -> shows("今天学完了第一课，加油！"));
        // Row 3's share button, then 爱语圈, opens the repost screen.
        clickInRow(listShowing("今天学完了第一课，加油！"), 3, "tv_share");
        app.click("爱语圈");
        assertTrue(app.top() instanceof PublishRepeatActivity);
        // a failed translation leaves 翻译 and 发送 working
        app.type("et_input", "我今天在车站遇见了朋友");
        // The first sentence's translation fails with a toast. A second text then translates, and
        // the repost goes out.
        app.tap("翻译", null);
        waitFor(() -> toasted("翻译失败，请稍后再试!"));
        app.type("et_input", "今天我学习日语");
        app.tap("翻译", null);
        waitFor(() -> text("et_input").equals("today I study Japanese"));
        app.tap("发送", null);
        waitFor(() -> app.top() instanceof PersonalHomeActivity);
        assertEquals("发布成功！", app.newToast());
        app.click("fl_action");
        app.click("iv_back");
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 0));
        // The repost shows on xiaoming's page as @vipuser followed by the translated text.
        waitFor(() -> shows("@vipuser today I study Japanese"));
    }

    @Test
    public void sharingAPostCountsAndSendsItIntoAChat() throws Exception {
        signedIn();
        follow(me, vip, true);
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 3));
        waitFor(() -> shows("今天学完了第一课，加油！"));
        RecyclerView feed = listShowing("今天学完了第一课，加油！");
        // Sharing row 1 to 微信好友 raises its share count. The feed is reopened to read it back from
        // the server.
        clickInRow(feed, 1, "tv_share");
        app.click("微信好友");
        app.waitMs(300);
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 3));
        waitFor(() -> shows("今天学完了第一课，加油！"));
        RecyclerView again = listShowing("今天学完了第一课，加油！");
        assertEquals("1", ((TextView) inRow(again, 1, "tv_share")).getText().toString());
        clickInRow(again, 1, "tv_share");
        // 聊天 lists the chats, and the first, the group 五十音图打卡群, is chosen and confirmed.
        app.click("聊天");
        assertTrue(app.top() instanceof MessageActivity);
        waitFor(() -> shows("五十音图打卡群"));
        app.item(0, "recycler_view");
        app.click("tv_sure");
        waitFor(() -> app.top() instanceof PersonalHomeActivity);
        assertEquals("分享成功！", app.newToast());
        open(ChattingActivity.buildIntent(app.top(), 0, 2, "", "五十音图打卡群", "special"));
        // The shared post arrives as the group's fourth message, its note starting with Video.
        assertTrue(newChatRow("tv_share_note").startsWith("Video"));
    }

    @Test
    public void commentsAreListedRepliedToAndAgreedWith() throws Exception {
        signedIn();
        open(MyCommentsActivity.buildIntent(app.top()));
        app.click("tv_new_content");
        waitFor(() -> shows("这一课的语法讲得很清楚"));
        app.click("tv_reply");
        app.type("edit_comment", "Thank you");
        app.click("button_send");
        waitFor(() -> shows("Thank you"));
        assertEquals("评论发送成功!", app.newToast());
        // the reply's 翻译 lies on its placeholder button and translates
        assertTrue(((ImageView) app.find("ll_back_list").findViewById(personal.iyuba.presonalhomelibrary.R.id.ib_translate)).getDrawable() != null);
        // The tap on 翻译 is aimed inside ll_back_list, so it reaches the reply's own button.
        app.tap("ll_back_list", "翻译");
        waitFor(() -> shows("谢谢你"));
        // a second reply stands under the first
        app.click("tv_reply");
        app.type("edit_comment", "See you in class tomorrow");
        app.click("button_send");
        waitFor(() -> shows("See you in class tomorrow"));
        ViewGroup replies = (ViewGroup) app.find("ll_back_list");
        assertEquals(2, replies.getChildCount());
        // The second reply's top is at or below the first one's bottom, so the two stack
        // vertically.
        assertTrue(replies.getChildAt(1).getTop() >= replies.getChildAt(0).getBottom());
        app.tap("iv_agree", null);
        // Agreeing raises the comment's tv_up_vote from 0 to 1.
        waitFor(() -> text("tv_up_vote").equals("1"));
    }

    @Test
    public void publishedRecordingsAreListedAndAgreedWith() throws Exception {
        signedIn();
        // A type 1 work of vipuser's with score 80. It is the only work, so works().get(0) below
        // is this one.
        Store.addWork(vip, "biaori", "1", 1, 0, "wav/" + vip + "/1.wav", 80);
        open(MySpeechActivity.buildIntent(app.top()));
        app.click("tv_new_content");
        waitFor(() -> shows("vipuser"));
        assertEquals("0", text("tv_up_vote"));
        // 播放 lies on its placeholder, which looks different while the recording plays
        ImageView play = (ImageView) app.find("iv_play");
        // getCurrent picks the drawable the placeholder draws now. A different one while playing
        // shows that its state changed.
        Drawable resting = play.getDrawable().getCurrent();
        app.tap("播放", null);
        assertTrue(shows("停止"));
        assertNotSame(resting, play.getDrawable().getCurrent());
        // played to its end (10 s) it rests, one tap plays it again, and 停止 stops it
        app.waitMs(10500);
        assertTrue(shows("播放"));
        assertSame(resting, play.getDrawable().getCurrent());
        app.tap("播放", null);
        assertTrue(shows("停止"));
        app.tap("停止", null);
        assertTrue(shows("播放"));
        app.tap("点赞", null);
        waitFor(() -> text("tv_up_vote").equals("1"));
        // The agree count is stored on the work in Store, not only shown.
        assertEquals(1, Store.works().get(0).agree);
    }

    @Test
    public void groupChatShowsMessagesAndTakesBackOwnMessage() throws Exception {
        signedIn();
        open(new Intent(app.top(), MessageActivity.class));
        waitFor(() -> shows("五十音图打卡群"));
        // The chat list previews the last message as sender, full-width colon, text.
        assertEquals("vipuser：大家好，今天打卡了吗？", text("text_last_message"));
        app.item(0, "recycler_view");
        assertTrue(app.top() instanceof ChattingActivity);
        waitFor(() -> shows("大家好，今天打卡了吗？"));
        // "Hello everyone! " is 16 characters. Twenty of them make 320, and trim drops the
        // trailing space, leaving 319, enough to fill a row.
        String mine = "Hello everyone! ".repeat(20).trim();
        // an empty box offers 更多, a typed one 发送
        assertTrue(shows("iv_chatting_add") && !shows("chatting_send_btn"));
        app.type("chatting_content_edt", mine);
        assertTrue(shows("chatting_send_btn") && !shows("iv_chatting_add"));
        app.click("chatting_send_btn");
        waitFor(() -> shows(mine));
        // one's own message, however long (this one fills the row), keeps its avatar on the right
        TextView text = (TextView) app.find(mine);
        // The avatar is found through the text view's grandparent, the row, using the library's R
        // id.
        View avatar = ((View) text.getParent().getParent()).findViewById(personal.iyuba.presonalhomelibrary.R.id.chatting_content_iv);
        // A non-zero width shows the avatar was laid out, and its left edge at or past the text's
        // container keeps it on the right.
        assertTrue(avatar.getWidth() > 0 && avatar.getLeft() >= ((View) text.getParent()).getRight());
        app.longClick(mine);
        // The first entry of the long-press menu takes the message back, and a notice takes its
        // place.
        app.item(0, null);
        waitFor(() -> shows("xiaoming撤回了一条消息"));
        // a closing bracket before an opening one is text, not an emotion
        app.type("chatting_content_edt", "a]b[c");
        app.click("chatting_send_btn");
        waitFor(() -> shows("a]b[c"));

        // a finger on each word reaches its button
        app.tap("表情", null);
        assertTrue(shows("rl_emotion"));
        app.tap("更多", null);
        assertTrue(shows("rl_chat_add") && !shows("rl_emotion"));
        app.tap("群信息", null);
        assertTrue(app.top() instanceof GroupChatManageActivity);
        app.back();
        // a voice message: its row shows its icon and plays to its end
        app.tap("语音", null);
        // In voice mode the toggle's word turns to 键盘.
        assertEquals("键盘", text("chatting_voice_word"));
        // Holding tv_voice_send for two seconds records and sends a voice message.
        app.hold("tv_voice_send", 2000);
        waitFor(() -> shows("ll_voice"));
        // The first 返回 goes back to MessageActivity, and the second leaves it.
        app.tap("返回", null);
        assertTrue(app.top() instanceof MessageActivity);
        app.tap("返回", null);
        assertFalse(app.top() instanceof MessageActivity);
        // Reopening the chat builds its rows from the server. The voice message's icon is then an
        // AnimationDrawable.
        open(ChattingActivity.buildIntent(app.top(), 0, 2, "", "五十音图打卡群", "special"));
        waitFor(() -> shows("ll_voice"));
        assertTrue(((ImageView) app.find("iv_voice_image")).getDrawable() instanceof AnimationDrawable);
        app.tap("ll_voice", "播放");
        waitFor(this::voicePlaying);
        // Waits up to 300 × 50 ms, fifteen seconds, for the voice message to stop playing by
        // itself.
        for (int i = 0; i < 300 && voicePlaying(); i++) {
            app.waitMs(50);
        }
        assertFalse(voicePlaying());
    }

    /** Whether a message of the chat shown is marked playing (the chat's poll may have redrawn its rows). */
    private boolean voicePlaying() {
        // Scans the adapter's MessageBean list, not the rows, and is true if any message is
        // flagged playing.
        for (MessageBean message : ((ChatAdapter) ((RecyclerView) app.find("recycler_chatting_history")).getAdapter()).getList()) {
            if (message.isAudioCommentPlaying) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void privateChatWithAFanStartsAConversation() throws Exception {
        signedIn();
        open(PersonalHomeActivity.buildIntent(app.top(), vip, "vipuser", 0));
        waitFor(() -> text("fans_fans").equals("粉丝 0"));
        // vipuser is xiaoming's fan in the seed, so personal_fix opens a chat even though xiaoming
        // is not VIP.
        app.click("personal_fix");
        waitFor(() -> app.top() instanceof ChattingActivity);
        app.type("chatting_content_edt", "Hi");
        app.click("chatting_send_btn");
        waitFor(() -> shows("Hi"));
        app.tap("返回", null);
        assertTrue(app.top() instanceof PersonalHomeActivity);
        app.back();
        open(new Intent(app.top(), MessageActivity.class));
        // The message list now has the new conversation, showing Hi as its last message.
        waitFor(() -> shows("Hi"));
    }

    @Test
    public void chatPictureOpensInTheGalleryAndIsSaved() throws Exception {
        signedIn();
        open(ChattingActivity.buildIntent(app.top(), 0, 2, "", "五十音图打卡群", "special"));
        waitFor(() -> shows("大家好，今天打卡了吗？"));
        // Row 1 of the seeded group chat is a picture, and it opens in GalleryActivity.
        clickInRow("recycler_chatting_history", 1, "rl_image_video");
        assertTrue(app.top() instanceof GalleryActivity);
        ViewGroup pager = (ViewGroup) app.find("photo_viewpager");
        // A long press on the pager's first page, the first menu entry and 确定 save the picture. A
        // .jpg then appears in the folder checked below.
        pager.getChildAt(0).performLongClick();
        app.item(0, null);
        app.click("确定");
        File saved = new File(Environment.getExternalStorageDirectory(), "zaldenix");
        waitFor(() -> saved.list() != null && List.of(saved.list()).stream().anyMatch(name -> name.endsWith(".jpg")));
    }

    @Test
    public void chatPictureFromTheGalleryIsSent() throws Exception {
        signedIn();
        open(ChattingActivity.buildIntent(app.top(), 0, 2, "", "五十音图打卡群", "special"));
        waitFor(() -> shows("大家好，今天打卡了吗？"));
        app.click("iv_chatting_add");
        app.click("tv_send_image");
        // The second choice asks the gallery, answered with a file Uri. The picture is sent as the
        // chat's fourth message.
        app.item(1, null);
        File photo = new File(Environment.getExternalStorageDirectory(), "desk.jpg");
        Files.write(photo.toPath(), picture());
        app.answerOutside(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        RecyclerView chat = (RecyclerView) app.find("recycler_chatting_history");
        waitFor(() -> chat.getAdapter().getItemCount() == 4);
        // a camera cancelled sends nothing, though an earlier shot is still on the device
        Files.write(new File(Environment.getExternalStorageDirectory(), "temp.jpg").toPath(), picture());
        app.click("iv_chatting_add");
        app.click("tv_send_image");
        app.item(0, null);
        app.answerOutside(Activity.RESULT_CANCELED, null);
        // Two seconds pass and the count stays at 4, so nothing was sent after the cancel.
        app.waitMs(2000);
        assertEquals(4, chat.getAdapter().getItemCount());
    }

    @Test
    public void chatLocationIsSentAndOpensOnTheMap() throws Exception {
        signedIn();
        open(ChattingActivity.buildIntent(app.top(), 0, 2, "", "五十音图打卡群", "special"));
        waitFor(() -> shows("大家好，今天打卡了吗？"));
        // The location in the chat's first row opens LocationCoderActivity, titled with its
        // address.
        clickInRow("recycler_chatting_history", 0, "v_local");
        assertTrue(app.top() instanceof LocationCoderActivity);
        assertEquals("北京市海淀区", text("tv_title"));

        // the device's position, sent from 位置, shows by its address and opens on the map there
        app.back();
        // Sets the device position and the address it resolves to before 位置 is used.
        app.location(31.2304, 121.4737, "上海市黄浦区人民大道200号");
        app.click("iv_chatting_add");
        app.click("tv_send_location");
        waitFor(() -> shows("上海市黄浦区人民大道200号"));
        app.click("tv_send");
        // The sent location is the fourth message and shows by its address.
        assertEquals("上海市黄浦区人民大道200号", newChatRow("tv_location"));
        clickInRow("recycler_chatting_history", 3, "v_local");
        assertEquals("上海市黄浦区人民大道200号", text("tv_title"));
        MapView map = (MapView) app.find("map");
        // The map camera is centred within 1e-4 degrees of the longitude that was sent.
        waitFor(() -> Math.abs(map.getMap().getCameraPosition().target.longitude - 121.4737) < 1e-4);
    }

    @Test
    public void articleIsPickedAndSentIntoAChat() throws Exception {
        signedIn();
        open(ChattingActivity.buildIntent(app.top(), 0, 2, "", "五十音图打卡群", "special"));
        waitFor(() -> shows("大家好，今天打卡了吗？"));
        app.click("iv_chatting_add");
        app.click("tv_send_art");
        waitFor(() -> shows("一种新电池"));
        // The first article, 一种新电池, is sent as the fourth message.
        app.item(0, null);
        assertEquals("一种新电池", newChatRow("tv_art_title"));
        clickInRow("recycler_chatting_history", 3, "rl_art");
        waitFor(() -> app.top() instanceof AudioContentActivityNew);
        assertEquals("A New Kind of Battery", text("center_title"));
        // The article body shows somewhere in the view tree once loaded, so the whole tree is
        // searched.
        waitFor(() -> app.tree().contains("Scientists made a battery from salt water."));
        // a finger on the title bar's words works their buttons
        app.tap("toolbar", "更多");
        assertNotNull(app.find("发送爱语圈"));
        app.back();
        app.tap("toolbar", "返回");
        assertTrue(app.top() instanceof ChattingActivity);
    }

    @Test
    public void groupIsJoinedOnceTheAdminAgrees() throws Exception {
        signedIn();
        // Group 1 is one xiaoming has not joined, so the screen offers 申请加入该群 and no mute box or
        // member management.
        GroupChatManageActivity.start(app.top(), 1, true);
        app.settle();
        waitFor(() -> text("tv_apply_login").equals("申请加入该群"));
        assertFalse(shows("check_box") || shows("成员管理"));
        // an outsider sees the group's members too
        app.click("tv_group_member_all");
        assertTrue(app.top() instanceof GroupMemberActivity);
        waitFor(() -> shows("vipuser"));
        app.back();
        app.click("tv_apply_login");
        assertTrue(app.top() instanceof GroupApplyActivity);
        app.type("et_reason", "一起学习");
        app.click("tv_apply");
        waitFor(() -> app.top() instanceof GroupChatManageActivity);
        assertEquals("申请已发送，请等待群主同意", app.newToast());

        // Signs in as vipuser, the admin. The request shows among the system group notices.
        assertTrue(app.signIn("vipuser", "123456"));
        open(new Intent(app.top(), MessageActivity.class));
        waitFor(() -> shows("系统群消息"));
        app.click("系统群消息");
        assertTrue(app.top() instanceof GroupNoticeListActivity);
        waitFor(() -> shows("xiaoming 申请加入 标日学习交流群"));
        app.click("tv_agree");
        // toasted also counts toasts shown earlier, so this passes as soon as 已同意请求 has shown
        // once.
        waitFor(() -> toasted("已同意请求"));
        GroupChatManageActivity.start(app.top(), 1, false);
        app.settle();
        // After the agreement the group lists one member, xiaoming.
        waitFor(() -> text("tv_group_member_all").equals("1人"));
        app.click("tv_group_member_all");
        assertTrue(app.top() instanceof GroupMemberActivity);
        waitFor(() -> shows("xiaoming"));
    }

    @Test
    public void adminRenamesTheGroupAndRemovesAMember() throws Exception {
        signedIn();
        // signedIn fills me and vip first. The switch to vipuser then makes the admin the
        // signed-in user for group 2.
        assertTrue(app.signIn("vipuser", "123456"));
        GroupChatManageActivity.start(app.top(), 2, false);
        app.settle();
        waitFor(() -> text("tv_group_name").equals("五十音图打卡群"));
        // 成员管理 shows for the admin, unlike for the outsider in groupIsJoinedOnceTheAdminAgrees.
        assertTrue(shows("成员管理"));
        app.click("tv_group_member_all");
        waitFor(() -> shows("xiaoming"));
        // 管理 in the member list offers 删除成员. Two backs return to the group screen.
        app.tap("管理", null);
        assertNotNull(app.find("删除成员"));
        app.back();
        app.back();
        app.click("rl_member_manage");
        assertTrue(app.top() instanceof EditGroupActivity);
        assertTrue(shows("群名称") && shows("成员管理"));
        app.click("rl_group_name");
        assertTrue(app.top() instanceof EditGroupTextActivity);
        // Editing the name offers no picture choices.
        assertFalse(shows("拍照") || shows("从相册选择"));
        app.type("et_text", "五十音图每日打卡");
        app.click("tv_send");
        waitFor(() -> app.top() instanceof EditGroupActivity);
        assertEquals("修改成功!", app.newToast());
        app.click("rl_group_explain");
        app.type("et_text", "每天一起打卡");
        app.click("tv_send");
        waitFor(() -> app.top() instanceof EditGroupActivity);
        app.click("rl_member_manage");
        assertTrue(app.top() instanceof MemberManageActivity);
        waitFor(() -> shows("xiaoming"));
        assertTrue(shows("删除"));
        app.tap("iv_delete", null);
        // Tapping iv_delete hides the 删除 word before a row is chosen.
        assertFalse(shows("删除"));
        // Checks row 1's delete box, then 完成 sends the removal.
        clickInRow("recycler_view", 1, "cb_delete");
        app.click("tv_accomplish");
        waitFor(() -> toasted("删除成功！"));
        app.back();
        app.back();
        GroupChatManageActivity.start(app.top(), 2, false);
        app.settle();
        // Reopened, the group shows both the new name and a member count of 0人.
        waitFor(() -> text("tv_group_name").equals("五十音图每日打卡") && text("tv_group_member_all").equals("0人"));
    }

    @Test
    public void groupOpensAfterAnUpdateFromTheFirstDatabaseVersion() throws Exception {
        signedIn();
        // personal.db as its first version left it: no chat name or group member tables
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(
                app.top().getDatabasePath("personal.db").getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READWRITE);
        // Drops the two tables and sets the version back to 1, so the restarted app finds
        // personal.db as its first version left it.
        db.execSQL("drop table chatName");
        db.execSQL("drop table groupUserInfo");
        db.setVersion(1);
        db.close();
        app.restart();
        app.click("btn_skip");
        // The restart signs xiaoming in again, which is awaited through the module's user name.
        waitFor(() -> "xiaoming".equals(com.zaldenix.module.user.IyuUserManager.getInstance().getUsername()));
        GroupChatManageActivity.start(app.top(), 2, "五十音图打卡群", true);
        app.settle();
        // The group screen works after the upgrade: xiaoming is a member and is offered 退出群聊.
        waitFor(() -> text("tv_apply_login").equals("退出群聊"));
    }

    @Test
    public void memberSetsNicknameMutesAndLeavesTheGroup() throws Exception {
        signedIn();
        GroupChatManageActivity.start(app.top(), 2, false);
        app.settle();
        waitFor(() -> text("tv_apply_login").equals("退出群聊"));
        assertTrue(shows("接收群消息") && shows("我在本群的昵称"));
        app.click("check_box");
        // Unticking 接收群消息 turns the group's notices off.
        waitFor(() -> toasted("已关闭群通知!"));
        app.click("rl_edit_my_name");
        // The nickname dialog's edit box is found by searching the dialog's views for the first
        // EditText.
        firstEdit(app.root()).setText("小明");
        app.click("确定");
        waitFor(() -> text("tv_group_my_name").equals("小明"));
        // The renamed nickname shows, and the notice box stays unticked.
        assertFalse(((CheckBox) app.find("check_box")).isChecked());
        app.click("tv_apply_login");
        app.click("确定");
        waitFor(() -> !(app.top() instanceof GroupChatManageActivity));
        assertEquals("退出成功!", app.newToast());
        open(ChattingActivity.buildIntent(app.top(), 0, 2, "", "五十音图打卡群", "special"));
        // After leaving, opening the group chat shows the not-a-member notice instead of the chat.
        waitFor(() -> shows("您已不是该群成员，请先加群再开始聊天"));
    }

    private static android.widget.EditText firstEdit(View view) {
        // Depth-first in child order, so the first EditText met is returned. Null if the tree has
        // none.
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = firstEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedVideosPlayAndTheirAuthorIsFollowed() throws Exception {
        signedIn();
        open(new Intent(app.top(), ContainActivity.class));
        waitFor(() -> shows("五十音图跟读"));
        app.item(0, "recyclerview_video");
        assertTrue(app.top() instanceof VideoPlayActivity);
        // The VideoView's path comes from the Robolectric shadow, since nothing really plays.
        waitFor(() -> "http://static1.learnapp.example/data/attachment/album/video/1.mp4"
                .equals(shadowOf((VideoView) app.find("videoView")).getVideoPath()));
        app.back();
        // The author's name on the feed opens that author's video home.
        app.click("text_username");
        assertTrue(app.top() instanceof VideoHomeActivity);
        waitFor(() -> text("tv_follow").equals("+ 关注"));
        assertEquals("0", text("tv_fans"));
        // Following raises the author's fans from 0 to 1 and turns the button into 取消关注.
        app.click("tv_follow");
        waitFor(() -> text("tv_follow").equals("取消关注"));
        assertEquals("1", text("tv_fans"));
    }

    @Test
    public void blogPostOpensFromTheFeed() throws Exception {
        signedIn();
        follow(me, vip, true);
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 3));
        waitFor(() -> shows("今天学完了第一课，加油！"));
        // Row 2's message opens in WebBlogActivity with its title.
        clickInRow(listShowing("今天学完了第一课，加油！"), 2, "text_message");
        assertTrue(app.top() instanceof WebBlogActivity);
        waitFor(() -> text("tv_art_title").equals("我的日语学习计划"));
    }

    @Test
    public void articleInTheFeedOpensInTheHost() throws Exception {
        signedIn();
        SkipRecorder recorder = new SkipRecorder();
        EventBus.getDefault().register(recorder);
        try {
            open(PersonalHomeActivity.buildIntent(app.top(), vip, "vipuser", 0));
            waitFor(() -> shows("今天学完了第一课，加油！"));
            clickInRow(listShowing("今天学完了第一课，加油！"), 3, "rl_art");
            // Two events, PersonalSkipEvent first and then ArtDataSkipEvent, each read by its
            // index.
            waitFor(() -> recorder.events.size() == 2);
            PersonalSkipEvent skip = (PersonalSkipEvent) recorder.events.get(0);
            assertEquals("voa", skip.type);
            assertEquals(2001, skip.id);
            ArtDataSkipEvent data = (ArtDataSkipEvent) recorder.events.get(1);
            assertEquals("voa", data.name);
            assertEquals("Robots Learn to Cook", data.voa.title);
            assertEquals("audio", data.voa.playType);
            assertEquals("http://staticvip.zaldenix.cn/sounds/voa/202405/2001.mp3", data.voa.sound);
            // The host acts on these events and opens the article in AudioContentActivityNew.
            waitFor(() -> app.top() instanceof AudioContentActivityNew);
            assertEquals("Robots Learn to Cook", text("center_title"));
            waitFor(() -> app.tree().contains("Robots are learning to cook simple meals."));
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }

    @Test
    public void socialActionsNeedSignIn() throws Exception {
        app.launch();
        waitFor(() -> shows("btn_skip"));
        app.click("btn_skip");
        // Only vip is set, since signedIn is not called and nobody signs in.
        vip = Store.userByName("vipuser").uid;
        open(PersonalHomeActivity.buildIntent(app.top(), vip, "vipuser", 0));
        waitFor(() -> text("name_text").equals("vipuser"));
        app.click("publish_doing");
        assertTrue(toasted("请先登录！"));
        // Signed out, the group screen does not open, and PersonalHomeActivity stays on top.
        GroupChatManageActivity.start(app.top(), 2, false);
        app.settle();
        assertTrue(app.top() instanceof PersonalHomeActivity);
    }

    @Test
    public void nonVipChatsOnlyWithFansVipWithAnyone() throws Exception {
        signedIn();
        // vipuser stops following xiaoming, so the non-VIP xiaoming may no longer message them.
        follow(vip, me, false);
        open(PersonalHomeActivity.buildIntent(app.top(), vip, "vipuser", 0));
        waitFor(() -> text("fans_attention").equals("关注 0"));
        app.click("personal_fix");
        waitFor(() -> shows("您只能和您的粉丝聊天! \n开通会员可以和其他人聊天"));
        app.back();
        // As vipuser, a VIP, a chat with xiaoming opens even though xiaoming does not follow
        // vipuser.
        assertTrue(app.signIn("vipuser", "123456"));
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 0));
        waitFor(() -> text("name_text").equals("xiaoming"));
        app.click("personal_fix");
        assertTrue(app.top() instanceof ChattingActivity);
    }

    @Test
    public void takenNameAndUnknownUserAreRefused() throws Exception {
        signedIn();
        open(InfoFullFillActivity.buildIntent(app.top(), me, "xiaoming"));
        waitFor(() -> text("text_sex").equals("男"));
        app.click("relative_name_container");
        app.type("edit_username", "vipuser");
        app.click("button_submit");
        // A taken name is refused, and text_username keeps xiaoming.
        waitFor(() -> toasted("用户名已存在或不合规"));
        assertEquals("xiaoming", text("text_username"));
        app.back();
        app.back();
        // 9999 belongs to no seeded user, so the home page shows 获取数据失败!.
        open(PersonalHomeActivity.buildIntent(app.top(), 9999, "nobody", 0));
        waitFor(() -> shows("获取数据失败!"));
    }

    @Test
    public void agreeingTakingBackAndApplyingAreLimited() throws Exception {
        signedIn();
        open(PersonalHomeActivity.buildIntent(app.top(), vip, "vipuser", 0));
        waitFor(() -> shows("今天学完了第一课，加油！"));
        app.click("tv_agree");
        waitFor(() -> text("tv_agree").equals("1"));
        // A second agree on the same post is refused with a toast.
        app.click("tv_agree");
        assertTrue(toasted("您已经点过赞了"));

        open(ChattingActivity.buildIntent(app.top(), 0, 2, "", "五十音图打卡群", "special"));
        waitFor(() -> shows("大家好，今天打卡了吗？"));
        // A long press on another user's message cannot take it back.
        app.longClick("大家好，今天打卡了吗？");
        assertTrue(toasted("无法撤回"));

        GroupChatManageActivity.start(app.top(), 1, false);
        app.settle();
        waitFor(() -> text("tv_apply_login").equals("申请加入该群"));
        app.click("tv_apply_login");
        app.type("et_reason", "一起学习");
        app.click("tv_apply");
        waitFor(() -> app.top() instanceof GroupChatManageActivity);
        app.back();
        GroupChatManageActivity.start(app.top(), 1, false);
        app.settle();
        // After the application, reopening group 1 shows 正在等待审核, and clicking it again only
        // repeats that as a toast.
        waitFor(() -> text("tv_apply_login").equals("正在等待审核"));
        app.click("tv_apply_login");
        assertTrue(toasted("正在等待审核"));
    }
}
