/*
 * Holds the mutable static app id and name, whose defaults stand until IHeadline.init overwrites
 * them.
 */
package com.zaldenix.headlinelibrary;

public class IHeadlineManager {
    public static String appId = "201";

    public static String appName = "voa";
}
