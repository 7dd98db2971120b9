/*
 * Checks the splash screen by launching the app and letting time pass. It checks the outcome when
 * the skip button is clicked, when the countdown runs out, and when back is pressed.
 */
package com.garderel.jplistensimple;

import android.widget.Button;
import android.widget.RadioButton;

import com.garderel.jplistensimple.activity.IniActivity;
import com.garderel.jplistensimple.activity.MainActivity;
import com.garderel.jplistensimple.util.SPUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestBase {

    @Test
    public void splashShowsTheAdAndSkipOpensTheTabs() throws Exception {
        app.launch();
        app.waitMs(1500);
        assertTrue(app.top() instanceof IniActivity);
        // The pattern accepts 3 or 4 seconds left, so the check does not hinge on the exact tick
        // reached after 1.5 s.
        assertTrue(((Button) app.find("btn_skip")).getText().toString().matches("跳过\\([34]s\\)"));
        assertEquals("http://m.example/ad/biaori.html", SPUtil.Instance().loadString(SPUtil.AD_SPLASH_URL));

        app.click("btn_skip");
        assertTrue(app.top() instanceof MainActivity);
        assertTrue(((RadioButton) app.find("tab_lesson")).isChecked());
        // find throws when no view matches, so this line asserts that the 我的 tab is present.
        app.find("我的");
    }

    @Test
    public void backOnTheSplashLeavesTheApp() throws Exception {
        app.launch();
        app.waitMs(1500);
        IniActivity splash = (IniActivity) app.top();
        app.back();
        // Waits through the countdown; getNextStartedActivity stays null only if nothing was
        // started after back.
        app.waitMs(6000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void countdownRunsOutIntoTheTabs() throws Exception {
        app.launch();
        app.waitMs(6500);
        assertTrue(app.top() instanceof MainActivity);
    }
}
