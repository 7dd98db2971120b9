package com.garderel.jplistensimple;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.ui.info.InfoFullFillActivity;
import personal.iyuba.personalhomelibrary.ui.info.UploadImageActivity;
import personal.iyuba.personalhomelibrary.ui.list.SimpleListActivity;
import personal.iyuba.personalhomelibrary.ui.my.comment.reply.ReplyActivity;
import personal.iyuba.personalhomelibrary.ui.publish.PublishDoingActivity;
import personal.iyuba.personalhomelibrary.utils.PathUtils;
import stubserver.Store;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The social library's jobs, each started the way its caller starts it, from the main tabs with
 * xiaoming signed in.
 */
public class PersonalTest extends AppTestBase {

    private int me;
    private int vip;

    private void signedIn() throws Exception {
        app.launch();
        app.click("btn_skip");
        assertTrue(app.signIn("xiaoming", "123456"));
        me = Store.userByName("xiaoming").uid;
        vip = Store.userByName("vipuser").uid;
    }

    private void open(Intent intent) throws Exception {
        app.top().startActivity(intent);
        app.settle();
    }

    private void waitFor(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            app.waitMs(50);
        }
        if (!condition.getAsBoolean()) {
            System.out.println("[test] toast " + app.newToast() + "\n" + app.tree());
        }
        assertTrue(condition.getAsBoolean());
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private boolean shows(String name) {
        try {
            app.find(name);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Clicks the view childId inside row n of the list listId, after scrolling it into view. */
    private void clickInRow(String listId, int n, String childId) throws Exception {
        RecyclerView list = (RecyclerView) app.find(listId);
        list.scrollToPosition(n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(n).itemView;
        row.findViewById(row.getResources().getIdentifier(childId, "id", RuntimeEnvironment.getApplication().getPackageName())).performClick();
        app.settle();
    }

    /** What another app (camera, gallery, cropper) hands back to the top activity. */
    private void resultFromOutside(int requestCode, Intent data) throws Exception {
        ReflectionHelpers.callInstanceMethod(Activity.class, app.top(), "onActivityResult",
                ClassParameter.from(int.class, requestCode), ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(Intent.class, data));
        app.settle();
    }

    /** Permissions the screens ask for beyond what the manifest requests (camera, phone state, accounts). */
    private void grantMore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS);
    }

    private static byte[] picture() {
        return new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, 5, 6, 7, 8, (byte) 0xFF, (byte) 0xD9};
    }

    private static byte[] get(String url) throws Exception {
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
        waitFor(() -> text("fans_fans").equals("粉丝 0"));
        assertEquals("vipuser", text("name_text"));
        assertEquals("关注 1", text("fans_attention"));
        assertEquals("+ 关注", text("publish_doing"));
        app.find("今天学完了第一课，加油！");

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
        app.item(1, null);
        app.click("relative_province_container");
        app.item(2, null);
        app.click("relative_school_container");
        app.type("edit_university", "清华");
        app.item(0, "recycler_university");
        assertEquals("清华大学", text("text_school"));
        app.click("button_commit");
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
        waitFor(() -> text("text_school").equals("北京大学"));
        assertFalse(app.find("relative_sex_container").isEnabled());
        assertFalse(shows("button_commit"));
    }

    @Test
    public void croppedAvatarIsUploadedAndServed() throws Exception {
        signedIn();
        grantMore();
        open(InfoFullFillActivity.buildIntent(app.top(), me, "xiaoming"));
        app.click("user_image");
        assertTrue(app.top() instanceof UploadImageActivity);
        File crop = new File(PathUtils.getAvatarPath(app.top()), "temp_crop.jpg");
        crop.getParentFile().mkdirs();
        Files.write(crop.toPath(), picture());
        app.click("button_submit");
        waitFor(() -> app.top() instanceof InfoFullFillActivity);
        assertEquals("头像上传成功", app.newToast());
        assertArrayEquals(picture(), get("http://api.user.example/v2/api.user?protocol=10005&uid=" + me + "&size=big"));
    }

    @Test
    public void followersAndFollowingAreListed() throws Exception {
        signedIn();
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 0));
        waitFor(() -> text("fans_fans").equals("粉丝 1"));
        app.click("fans_fans");
        assertTrue(app.top() instanceof SimpleListActivity);
        waitFor(() -> shows("vipuser"));
        app.item(0, "recycler_view");
        assertTrue(app.top() instanceof PersonalHomeActivity);
        waitFor(() -> text("name_text").equals("vipuser"));
        app.back();
        app.back();
        app.click("fans_attention");
        app.waitMs(500);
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
        assertTrue(app.dialog() != null);
        app.back();
        app.click("iv_translate");
        waitFor(() -> text("et_input").equals("I like Japanese"));
        app.click("iv_submit");
        waitFor(() -> app.top() instanceof PersonalHomeActivity);
        assertEquals("发送成功!", app.newToast());
        waitFor(() -> shows("I like Japanese"));
    }

    @Test
    public void photoFromTheGalleryIsPosted() throws Exception {
        signedIn();
        grantMore();
        open(new Intent(app.top(), PublishDoingActivity.class));
        app.click("image_pic");
        app.item(0, null);
        app.item(1, null);
        File photo = new File(Environment.getExternalStorageDirectory(), "desk.jpg");
        Files.write(photo.toPath(), picture());
        resultFromOutside(PublishDoingActivity.REQUEST_GALLERY, new Intent().setData(Uri.fromFile(photo)));
        app.type("et_input", "My desk");
        app.click("iv_submit");
        waitFor(() -> !(app.top() instanceof PublishDoingActivity));
        assertEquals("上传成功!", app.newToast());
        open(PersonalHomeActivity.buildIntent(app.top(), me, "xiaoming", 0));
        waitFor(() -> shows("My desk"));
    }

    @Test
    public void replyToAMoodIsListed() throws Exception {
        signedIn();
        open(PersonalHomeActivity.buildIntent(app.top(), vip, "vipuser", 0));
        waitFor(() -> shows("今天学完了第一课，加油！"));
        clickInRow("recycler_view", 0, "tv_comment");
        assertTrue(app.top() instanceof ReplyActivity);
        app.click("text_write_comment");
        app.type("edit_comment", "Thank you");
        app.click("button_send");
        waitFor(() -> shows("Thank you"));
        assertEquals("发送成功！", app.newToast());
    }
}
