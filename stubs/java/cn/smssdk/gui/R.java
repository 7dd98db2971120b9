/*
 * Stand-in for the resource ids of the SMSSDK GUI library (not served by a registry); only names
 * the project's annotations mention.
 */
package cn.smssdk.gui;

public final class R {
    public static final class layout {
        public static final int smssdk_avatar_picker_page = 0x7f0b0001;
    }
}
