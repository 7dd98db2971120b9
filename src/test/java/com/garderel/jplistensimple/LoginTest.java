package com.garderel.jplistensimple;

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
        assertTrue(app.signIn("vipuser", "123456"));
        assertTrue(AccountManager.newInstance().isLogin());
        assertTrue(AccountManager.newInstance().isVip());
        assertEquals("vipuser", IyuUserManager.getInstance().getUsername());
        assertEquals("vipuser", SPUtil.Instance().loadString("username"));
    }

    @Test
    public void wrongPasswordAndUnknownUserAreTold() throws Exception {
        app.launch();
        app.click("btn_skip");
        assertFalse(app.signIn("xiaoming", "1234567"));
        assertEquals("密码错误", app.newToast());
        app.type("editText_userId", "nobody");
        app.click("tv_login");
        app.waitMs(1000);
        assertEquals("用户名不存在", app.newToast());
        assertFalse(AccountManager.newInstance().isLogin());
    }
}
