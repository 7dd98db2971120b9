package com.garderel.jplistensimple;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;


/**
 * Every test runs the app from its start on a fresh device: the stand-in server with fresh stores,
 * driven through {@link AppDriver}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMicrophone.class, ShadowDeviceGeocoder.class, ShadowRealTabHost.class, ShadowRealTabHost.Spec.class})
public abstract class AppTestBase {
    protected AppDriver app;

    /** The app's data folder exists before the application starts. */
    @BeforeClass
    public static void makeDataFolder() {
        AppDriver.makeDataFolder();
    }

    @Before
    public void startDevice() throws Exception {
        AppDriver.prepareDevice();
        app = new AppDriver();
    }

    @After
    public void endProcess() throws Exception {
        AppDriver.endProcess();
    }

    /** The control shows its word beside or over it, and a finger's tap on the control still reaches it. */
    protected void tapWorded(String control, String word) throws Exception {
        ViewGroup parent = (ViewGroup) app.find(control).getParent();
        boolean worded = false;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            worded |= child.isShown() && child instanceof TextView && word.contentEquals(((TextView) child).getText());
        }
        assertTrue(control + " shows no " + word, worded);
        app.tap(control, null);
    }
}
