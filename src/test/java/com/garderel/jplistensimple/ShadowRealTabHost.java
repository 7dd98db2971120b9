package com.garderel.jplistensimple;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets TabHost run its own code under Robolectric, whose default TabHost shadow keeps the tabs in
 * a list and never adds their indicator views to the TabWidget (VipCenter colours those views).
 * Register it with {@link Spec}.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

    /** The tab specs' own code, for the same reason. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
