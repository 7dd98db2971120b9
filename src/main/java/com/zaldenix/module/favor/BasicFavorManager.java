/*
 * Holds the app id shared by the favorites code; it stays "0" until BasicFavor.init sets it.
 */
package com.zaldenix.module.favor;

/**
 * 基础功能模块收藏功能辅助参数
 *
 */

public class BasicFavorManager {
    public static String appId = "0";
}
