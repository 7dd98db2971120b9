/*
 * Signs in from the start screen and checks that one sign-in reaches all three places the account
 * is kept: the app's AccountManager, the user module's IyuUserManager and the saved "username"
 * preference. The 自动登录 box decides whether a restart signs the same account in again. A wrong
 * password and an unknown name each end in their own toast, with nobody signed in.
 */
package com.garderel.jplistensimple;

import android.content.Intent;

import com.garderel.jplistensimple.activity.LoginActivity;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.zaldenix.module.user.IyuUserManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void signInSavesTheAccountForTheAppAndTheModules() throws Exception {
        app.launch();
        app.click("btn_skip");
        // app.signIn reports success as a boolean. The later asserts read the shared singletons
        // directly rather than the screen.
        assertTrue(app.signIn("vipuser", "123456"));
        assertTrue(AccountManager.newInstance().isLogin());
        assertTrue(AccountManager.newInstance().isVip());
        assertEquals("vipuser", IyuUserManager.getInstance().getUsername());
        assertEquals("vipuser", SPUtil.Instance().loadString("username"));
        // with 自动登录 ticked the next start signs the account in again
        app.restart();
        app.click("btn_skip");
        // Polls through LessonsTest.waitUntil until the module's user name is back. The restored
        // sign-in is not asserted at once after the skip.
        LessonsTest.waitUntil(app, () -> "vipuser".equals(IyuUserManager.getInstance().getUsername()));
        // unticked: signed in until the app ends, and nobody at the next start
        app.top().startActivity(new Intent(app.top(), LoginActivity.class));
        app.settle();
        app.type("editText_userId", "goldvip");
        app.type("editText_userPwd", "123456");
        // The click turns 自动登录 off before tv_login is pressed, so this sign-in is not kept past
        // the restart below.
        app.click("auto_login");
        app.click("tv_login");
        app.click("我的");
        // The name is read from the 我的 tab's tv_username once it has redrawn, not from the account
        // objects.
        LessonsTest.waitUntil(app, () -> "goldvip".equals(LessonsTest.text(app.find("tv_username"))));
        assertTrue(AccountManager.newInstance().isVip());
        app.restart();
        app.click("btn_skip");
        app.click("我的");
        assertEquals("点击登录", LessonsTest.text(app.find("tv_username")));
        assertFalse(AccountManager.newInstance().isLogin());
    }

    @Test
    public void wrongPasswordAndUnknownUserAreTold() throws Exception {
        app.launch();
        app.click("btn_skip");
        assertFalse(app.signIn("xiaoming", "1234567"));
        assertEquals("密码错误", app.newToast());
        // Only the user name is typed again. The password box keeps what the failed attempt left
        // in it, so this second try can fail only on the name.
        app.type("editText_userId", "nobody");
        app.click("tv_login");
        // Waits a fixed second before reading the newest toast, because the login answer arrives
        // after the click returns.
        app.waitMs(1000);
        assertEquals("用户名不存在", app.newToast());
        assertFalse(AccountManager.newInstance().isLogin());
    }
}
