package com.garderel.jplistensimple;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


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
}
